/*
 * Parses a flashcard deck file in one pass. It builds a DOM from the stream, takes every
 * contentitem element and copies its title, view and pages children into a FlashContentItem. Any
 * parse or number failure comes back as a RuntimeException, so the caller gets either every deck
 * or none.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.util.Log;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class FlashDomParser {

	static final String CONTENTITEM = "contentitem";
	static final String TITLE = "title";
	static final String VIEW = "view";
	static final String PAGES = "pages";

	public FlashDomParser() {
	}

	/* returns the flashcard decks: <contentitem><title/><view/><pages/></contentitem>, pages = number of cards */
	public List<FlashContentItem> parseContents(InputStream is) {
		List<FlashContentItem> contents = new ArrayList<FlashContentItem>();
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			Document dom = builder.parse(is);
			Element root = dom.getDocumentElement();
			// Matches contentitem elements at any depth in document order; each one becomes a deck
			// even when children are missing, leaving those fields null or 0.
			NodeList itemnodes = root.getElementsByTagName(CONTENTITEM);
			Log.e("parse", "nContents = " + itemnodes.getLength());
			for (int i = 0; i < itemnodes.getLength(); i++) {
				FlashContentItem message = new FlashContentItem();
				NodeList properties = itemnodes.item(i).getChildNodes();
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);
					String name = property.getNodeName();
					if (name.equalsIgnoreCase(TITLE)) {
						message.setTitle(property.getFirstChild().getNodeValue());
					} else if (name.equalsIgnoreCase(VIEW)) {
						message.setview(property.getFirstChild().getNodeValue());
					} else if (name.equalsIgnoreCase(PAGES)) {
						// The card count must be a plain integer such as "24"; surrounding spaces
						// make parseInt throw, and the catch rethrows it unchecked.
						message.setTotalCount(Integer.parseInt(property.getFirstChild().getNodeValue()));
					}
				}
				contents.add(message);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return contents;
	}
}
