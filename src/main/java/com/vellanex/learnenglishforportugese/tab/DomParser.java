package com.vellanex.learnenglishforportugese.tab;

import android.util.Log;

import com.vellanex.learnenglishforportugese.ui.AppItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Parses several XML layouts into item lists. parseItems, parseContents and parseCategoryItems add
 * to instance fields, so repeated calls on one instance keep adding to, and return, the same list.
 * parseAppStats and parse_search build a new list on each call. No method here closes the stream
 * it is given.
 */
public class DomParser
{

	static final String ITEM = "item";
	static final String CONTENTITEM = "contentitem";
	static final String TITLE = "title";
	static final String YLOC = "yloc";
	static final String VIEW = "view";
	/**
	 * Same text as VIEW; both match the view tag.
	 */
	static final String VIEW1 = "view";

	static final String PRODUCT = "product";
	static final String PAGES = "pages";
	static final String IMAGE = "image";
	static final String CONTENT = "content";
	static final String PURCHASED = "purchased";
	static final String UIFILE = "uifile";
	static final String SEARCHFILE = "searchfile";
	static final String PRODUCTID = "productid";
	static final String QUIZFILE = "quizfile";
	static final String TYPE = "type";
	static final String TOTALPAGE = "totalpage";

	private List<Item> mItems = new ArrayList<Item>();
	private List<ContentItem> mContents = new ArrayList<ContentItem>();
	private List<CategoryItem> category = new ArrayList<CategoryItem>();
	private List<ProductItem> product = new ArrayList<ProductItem>();

	protected DomParser()
	{

	}

	/* returns a list of Item objects */

	public List<Item> parseItems(InputStream is)
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// use the factory to create a documentbuilder
			DocumentBuilder builder = factory.newDocumentBuilder();
			// create a new document from the input stream

			Document dom = builder.parse(is);
			Element root = dom.getDocumentElement();

			// Every item element at any depth is matched in document order, including an item
			// nested inside another item.
			NodeList itemnodes = root.getElementsByTagName(ITEM);
			Log.e("parse", "" + itemnodes.getLength());

			for (int i = 0; i < itemnodes.getLength(); i++)
			{

				// the item i
				Item message = new Item();
				Node item = itemnodes.item(i);

				// get the title value and set the title in the Item object

				// build and add [ContentItem] objects

				// iterate through every child node of the current item node e.g.
				// <title></title>
				NodeList properties = item.getChildNodes();

				// Whitespace between tags appears as #text child nodes, which match no name and
				// are ignored. Tag names compare case-insensitively, and a repeated tag overwrites
				// the earlier value.
				for (int j = 0; j < properties.getLength(); j++) {
					Node property = properties.item(j);

					String name = property.getNodeName();

					if (name.equalsIgnoreCase(TITLE)) {
						// An empty element has no first child, so this read throws
						// NullPointerException, which leaves the method as a wrapped
						// RuntimeException. Every getFirstChild read in this class behaves the
						// same.
						message.setTitle(property.getFirstChild()
								.getNodeValue());
					}

					else if (name.equalsIgnoreCase(CONTENTITEM))

					{
						// build and add [ContentItem] objects

						ContentItem contentitem = new ContentItem();
						NodeList contentproperties = property.getChildNodes();
						// Only title and view are read from a contentitem inside an item; pages
						// and type are read only by parseContents.
						for (int k = 0; k < contentproperties.getLength(); k++)

						{
							Node contentproperty = contentproperties.item(k);

							String contentname = contentproperty.getNodeName();

							if (contentname.equalsIgnoreCase(TITLE)) {
								contentitem.setTitle(contentproperty
										.getFirstChild().getNodeValue());
							} else if (contentname.equalsIgnoreCase(VIEW)) {
								contentitem.setview(contentproperty
										.getFirstChild().getNodeValue());
							}

						}
						// One ContentItem per contentitem block, appended in document order even
						// if no field was set.
						message.addContentItem(contentitem);

						// add the ContentItem (i.e. the current <contentitem>
						// block) inside the <item> i
					}

				}

				// add whole block stored in [message] (which has its
				// contentItem inside) to mItems {...}

				mItems.add(message);
			}

		} catch (Exception e) {
			// if there is any problem with reading the XML file or similar,
			// return a runtime exception

			throw new RuntimeException(e);

		}

		return mItems;
	}

	public List<AppItem> parseAppStats(InputStream is) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		List<AppItem> mApps = new ArrayList<AppItem>();
		try {
			// use the factory to create a documentbuilder
			DocumentBuilder builder = factory.newDocumentBuilder();
			// create a new document from the input stream

			Document dom = builder.parse(is);
			Element root = dom.getDocumentElement();

			// Each content element at any depth becomes one AppItem. Every field, purchased
			// included, is stored as the raw text of the element.
			NodeList itemnodes = root
					.getElementsByTagName(CONTENT);
			Log.e("parse", "nContents = " + itemnodes.getLength());

			for (int i = 0; i < itemnodes.getLength(); i++)
			{
				Node item = itemnodes.item(i);
				AppItem message = new AppItem();
				NodeList properties = item.getChildNodes();
				Node property;

				for (int j = 0; j < properties.getLength(); j++) {
					property = properties.item(j);

					String name = property.getNodeName();

					if (name.equalsIgnoreCase(TITLE)) {
						Log.i("Robin", "Testint Appstaate");
						message.setTitle(property.getFirstChild()
								.getNodeValue());
					}

					else if (name.equalsIgnoreCase(PURCHASED)) {
						message.setPurchased(property.getFirstChild()
								.getNodeValue());
					}

					else if (name.equalsIgnoreCase(UIFILE)) {
						message.setuifile(property.getFirstChild()
								.getNodeValue());
					}
					else if (name.equalsIgnoreCase(SEARCHFILE)) {
						message.setsearchfile(property.getFirstChild()
								.getNodeValue());
					}
					else if (name.equalsIgnoreCase(PRODUCTID)) {
						message.setproductid(property.getFirstChild()
								.getNodeValue());
					}
					else if (name.equalsIgnoreCase(QUIZFILE)) {
						message.setquizfile(property.getFirstChild()
								.getNodeValue());
					}

				}
				mApps.add(message);
			}
			return mApps;

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public List<ContentItem> parseContents(InputStream is) {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// use the factory to create a documentbuilder
			DocumentBuilder builder = factory.newDocumentBuilder();
			// create a new document from the input stream

			Document dom = builder.parse(is);
			Element root = dom.getDocumentElement();

			// This matches contentitem elements anywhere in the document, so the ones nested
			// inside item blocks are returned here as well.
			NodeList itemnodes = root
					.getElementsByTagName(CONTENTITEM);
			Log.e("parse", "nContents = " + itemnodes.getLength());

			for (int i = 0; i < itemnodes.getLength(); i++)
			{
				Node item = itemnodes.item(i);
				ContentItem message = new ContentItem();
				NodeList properties = item.getChildNodes();
				Node property;

				for (int j = 0; j < properties.getLength(); j++) {
					property = properties.item(j);

					String name = property.getNodeName();

					if (name.equalsIgnoreCase(TITLE)) {
						message.setTitle(property.getFirstChild()
								.getNodeValue());
					}

					else if (name.equalsIgnoreCase(VIEW)) {
						message.setview(property.getFirstChild().getNodeValue());
					}
					else if (name.equalsIgnoreCase(PAGES)) {
						// parseInt rejects whitespace and non-digits, so "<pages>12</pages>" gives
						// 12 but "<pages> 12</pages>" ends the parse with a RuntimeException.
						message.setpages(Integer.parseInt(property.getFirstChild().getNodeValue()));
					}

					else if (name.equalsIgnoreCase(TYPE)) {
						message.settype(property.getFirstChild().getNodeValue());
					}

				}
				mContents.add(message);
			}
			return mContents;

		} catch (Exception e) {
			throw new RuntimeException(e);
		}

	}

	public List<SearchItem> parse_search(InputStream is)
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		List<SearchItem> messages = new ArrayList<SearchItem>();

		try {
			// use the factory to create a documentbuilder
			DocumentBuilder builder = factory.newDocumentBuilder();
			// create a new document from the input stream

			Document dom = builder.parse(is);
			Element root = dom.getDocumentElement();

			NodeList itemnodes = root.getElementsByTagName(ITEM);
			Log.e("parse", "" + itemnodes.getLength());
			for (int i = 0; i < itemnodes.getLength(); i++)
			{

				// the item i
				SearchItem message = new SearchItem();
				Node item = itemnodes.item(i);

				// iterate through every child node of the current item node e.g.
				// <title></title>
				NodeList properties = item.getChildNodes();
				Node property;
				Log.e("parse", "properties length = " + properties.getLength());

				for (int j = 0; j < properties.getLength(); j++) {
					property = properties.item(j);

					String name = property.getNodeName();
					Log.e("parse", "prop name" + name);
					if (name.equalsIgnoreCase(TITLE)) {
						message.setTitle(property.getFirstChild()
								.getNodeValue());
					}

					else if (name.equalsIgnoreCase(IMAGE)) {
						message.setImage(property.getFirstChild()
								.getNodeValue());
					}
					else if (name.equalsIgnoreCase(PAGES)) {
						// Pages stays text here, whereas parseContents converts it to an int.
						message.setPages(property.getFirstChild()
								.getNodeValue());
					}

					else if (name.equalsIgnoreCase(YLOC)) {
						message.setYloc(property.getFirstChild()
								.getNodeValue());
					}

				}
				messages.add(message);

			}

			return messages;

		} catch (Exception e) {
			// if there is any problem with reading the XML file or similar,
			// return a runtime exception

			throw new RuntimeException(e);

		}

	}

	static final String CATEGORY = "category";
	static final String NAME = "name";
	static final String IMG = "img";
	static final String LINK = "link";

	public List<CategoryItem> parseCategoryItems(InputStream is)
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Log.i("startdom", "moreappparserindom");
		try {
			// use the factory to create a documentbuilder
			DocumentBuilder builder = factory.newDocumentBuilder();
			// create a new document from the input stream

			Document dom = builder.parse(is);
			Element root = dom.getDocumentElement();

			// Each category at any depth yields one CategoryItem. Its product children become
			// ProductItems, in document order.
			NodeList itemnodes2 = root.getElementsByTagName(CATEGORY);
			Log.i("moreapps", "" + itemnodes2.getLength());
			for (int i = 0; i < itemnodes2.getLength(); i++)
			{
				Log.i("moreqappsdom", "for i");
				// the item i
				CategoryItem citem = new CategoryItem();
				Node item = itemnodes2.item(i);

				// get the title value and set the title in the Item object

				// build and add [ProductItem] objects

				// iterate through every child node of the current item node e.g.
				// <title></title>
				NodeList properties = item.getChildNodes();
				Log.e("moreapps", "" + properties.getLength());

				for (int j = 0; j < properties.getLength(); j++) {
					Log.i("moreqappsdom", "for j");
					Node inneritem = properties.item(j);

					String name = inneritem.getNodeName();

					if (name.equalsIgnoreCase(TITLE)) {
						citem.setTitle(inneritem.getFirstChild().getNodeValue());
					}
					else if (name.equalsIgnoreCase(VIEW1)) {
						// VIEW1 and VIEW are the same string, so this matches the view tag.
						citem.setView(inneritem.getFirstChild().getNodeValue());
					}
					else if (name.equalsIgnoreCase(PRODUCT)) {

						// build and add [ProductItem] objects

						ProductItem contentitem = new ProductItem();
						NodeList contentproperties = inneritem.getChildNodes();
						Log.e("product", "" + contentproperties.getLength());
						for (int k = 0; k < contentproperties.getLength(); k++)

						{
							Log.i("moreqappsdom", "for k");
							Node contentproperty = contentproperties.item(k);

							String contentname = contentproperty.getNodeName();

							if (contentname.equalsIgnoreCase(NAME)) {
								contentitem.setName(contentproperty
										.getFirstChild().getNodeValue());
							} else if (contentname.equalsIgnoreCase(IMG)) {
								contentitem.setImg(contentproperty
										.getFirstChild().getNodeValue());

							} else if (contentname.equalsIgnoreCase(LINK)) {
								contentitem.setLink(contentproperty
										.getFirstChild().getNodeValue());

							}

						}

						// One ProductItem per product block, added even when name, img and link
						// are all absent.
						citem.addProductItem(contentitem);

						// add the ProductItem (i.e. the current <product>
						// block) inside the <category> i
					}
				}
				Log.i("moreqappsdom", "end");
				category.add(citem);
				// add the [CategoryItem] object to the list [category]

			}

		} catch (Exception e) {
			// if there is any problem with reading the XML file or similar,
			// return a runtime exception
			Log.i("hello", "end");
			throw new RuntimeException(e);

		}
		// This is the field list, so categories from earlier calls on this instance come first.
		return category;
	}

}
