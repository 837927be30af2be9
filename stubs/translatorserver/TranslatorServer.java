// Stands in for Microsoft's translation server (api.microsofttranslator.com), which the
// com.memetix microsoft-translator-java-api library calls with
// GET /V2/Ajax.svc/Translate?appId=KEY&from=en&to=pt&text=TEXT and whose answer it parses as one JSON string.
// A local HTTP server that translates English <-> Portuguese word by word from glossary.txt beside this file
// (lines "english=portuguese", lower case but for "I"), leaving unknown words as they are; blank text is answered
// 400 as a bad request.
// The library's requests reach it through the JVM's http.proxyHost/http.proxyPort.
package translatorserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslatorServer {

	private static final Pattern WORD = Pattern.compile("\\p{L}+");

	private final Map<String, String> toPortuguese = new HashMap<String, String>();
	private final Map<String, String> toEnglish = new HashMap<String, String>();

	/** Starts the server on 127.0.0.1 on a free port and returns that port. */
	public static int start() throws IOException {
		final TranslatorServer glossary = new TranslatorServer();
		for (String line : Files.readAllLines(Paths.get("stubs/translatorserver/glossary.txt"))) {
			String[] pair = line.split("=");
			glossary.toPortuguese.put(pair[0].toLowerCase(), pair[1]);
			glossary.toEnglish.put(pair[1], pair[0]);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/V2/Ajax.svc/Translate", exchange -> glossary.answer(exchange));
		server.start();
		return server.getAddress().getPort();
	}

	private void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		for (String param : exchange.getRequestURI().getRawQuery().split("&")) {
			String[] pair = param.split("=", 2);
			query.put(pair[0], URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8"));
		}
		String text = query.getOrDefault("text", "");
		if (text.trim().isEmpty()) {
			exchange.sendResponseHeaders(400, -1);
			exchange.close();
			return;
		}
		Map<String, String> words = query.get("from").equals(query.get("to")) ? new HashMap<String, String>()
				: "pt".equals(query.get("from")) ? toEnglish : toPortuguese;
		StringBuffer out = new StringBuffer();
		Matcher m = WORD.matcher(text);
		while (m.find()) {
			String word = m.group();
			String translated = words.getOrDefault(word.toLowerCase(), word);
			if (Character.isUpperCase(word.charAt(0))) {
				translated = Character.toUpperCase(translated.charAt(0)) + translated.substring(1);
			}
			m.appendReplacement(out, Matcher.quoteReplacement(translated));
		}
		m.appendTail(out);
		byte[] body = ("\"" + out.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"")
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream os = exchange.getResponseBody();
		os.write(body);
		os.close();
	}
}
