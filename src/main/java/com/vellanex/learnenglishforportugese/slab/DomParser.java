/*
 * Reads XML menu files from a stream into model objects. parse builds a DOM and returns its root
 * element. Then one of the three public methods walks the elements it needs and copies the text of
 * their child elements into ContentItem, Item or SearchItem objects. parseContentItem is shared by
 * parseContents and parseItems, so both read a contentitem element the same way. Any parse or
 * number failure is rethrown as a RuntimeException, so a caller gets either the whole list or
 * none.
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

public class DomParser {

	/**
	 * Tag names: outer elements are looked up by exact case, while child elements are compared
	 * ignoring case.
	 */
	static final String ITEM = "item";
	static final String CONTENTITEM = "contentitem";
	static final String TITLE = "title";
	static final String VIEW = "view";
	static final String PAGES = "pages";
	static final String TYPE = "type";
	static final String IMAGE = "image";
	static final String YLOC = "yloc";
	static final String TOTALPAGE = "totalpage";

	public DomParser() {
	}

	/* returns the <contentitem> blocks of the file */
	public List<ContentItem> parseContents(InputStream is) {
		List<ContentItem> contents = new ArrayList<ContentItem>();
		try {
			Element root = parse(is);
			// getElementsByTagName searches every depth in document order, so contentitem elements
			// nested inside item elements are returned here too, flattened into one list.
			NodeList itemnodes = root.getElementsByTagName(CONTENTITEM);
			Log.e("parse", "nContents = " + itemnodes.getLength());
			for (int i = 0; i < itemnodes.getLength(); i++) {
				contents.add(parseContentItem(itemnodes.item(i)));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return contents;
	}

	/* returns the <item> blocks of the file, each with its <contentitem> blocks */
	public List<Item> parseItems(InputStream is) {
		List<Item> items = new ArrayList<Item>();
		try {
			Element root = parse(is);
			NodeList itemnodes = root.getElementsByTagName(ITEM);
			Log.e("parse", "" + itemnodes.getLength());
			for (int i = 0; i < itemnodes.getLength(); i++) {
				Item message = new Item();
				NodeList properties = itemnodes.item(i).getChildNodes();
				// Child nodes include text nodes such as the whitespace between tags (named
				// #text); their names match no tag and are skipped, and a repeated title
				// overwrites the earlier one.
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);
					String name = property.getNodeName();
					if (name.equalsIgnoreCase(TITLE)) {
						// An empty title element has no first child, so this call throws and the
						// catch below turns that into a RuntimeException.
						message.setTitle(property.getFirstChild().getNodeValue());
					} else if (name.equalsIgnoreCase(CONTENTITEM)) {
						message.addContentItem(parseContentItem(property));
					}
				}
				items.add(message);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return items;
	}

	/* returns the <item> blocks of the search file */
	public List<SearchItem> parse_search(InputStream is) {
		List<SearchItem> messages = new ArrayList<SearchItem>();
		try {
			Element root = parse(is);
			NodeList itemnodes = root.getElementsByTagName(ITEM);
			Log.e("parse", "" + itemnodes.getLength());
			for (int i = 0; i < itemnodes.getLength(); i++) {
				SearchItem message = new SearchItem();
				NodeList properties = itemnodes.item(i).getChildNodes();
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);
					String name = property.getNodeName();
					if (name.equalsIgnoreCase(TITLE)) {
						message.setTitle(property.getFirstChild().getNodeValue());
					} else if (name.equalsIgnoreCase(IMAGE)) {
						message.setImage(property.getFirstChild().getNodeValue());
					} else if (name.equalsIgnoreCase(YLOC)) {
						message.setYloc(property.getFirstChild().getNodeValue());
					} else if (name.equalsIgnoreCase(PAGES)) {
						message.setPages(property.getFirstChild().getNodeValue());
					} else if (name.equalsIgnoreCase(TOTALPAGE)) {
						message.setTotalpage(property.getFirstChild().getNodeValue());
					}
				}
				messages.add(message);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return messages;
	}

	/**
	 * Builds a new DocumentBuilder on each call, so one DomParser can parse several streams one
	 * after another.
	 */
	private Element parse(InputStream is) throws Exception {
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		Document dom = builder.parse(is);
		return dom.getDocumentElement();
	}

	private ContentItem parseContentItem(Node item) {
		ContentItem contentitem = new ContentItem();
		NodeList properties = item.getChildNodes();
		for (int j = 0; j < properties.getLength(); j++) {
			Node property = properties.item(j);
			String name = property.getNodeName();
			if (name.equalsIgnoreCase(TITLE)) {
				contentitem.setTitle(property.getFirstChild().getNodeValue());
			} else if (name.equalsIgnoreCase(VIEW)) {
				contentitem.setview(property.getFirstChild().getNodeValue());
			} else if (name.equalsIgnoreCase(PAGES)) {
				// pages and type are parsed without trimming and must be plain integers such as
				// "12"; spaces or other text make parseInt throw NumberFormatException, which the
				// calling method rethrows.
				contentitem.setPages(Integer.parseInt(property.getFirstChild().getNodeValue()));
			} else if (name.equalsIgnoreCase(TYPE)) {
				contentitem.setContentType(Integer.parseInt(property.getFirstChild().getNodeValue()));
			}
		}
		return contentitem;
	}
}
