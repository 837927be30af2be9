package com.vellanex.learnenglishforportugese.tab;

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

/**
 * Builds MenuItem objects from an XML document made of voiceset and tutorial blocks. Results go
 * into the field mItems, so a second parse on the same instance appends to the first results and
 * returns that same list. The stream is read but never closed here.
 */
public class DictionaryParser
{

	static final String ITEM = "item";

	static final String TITLE = "title";
	static final String YLOC = "yloc";
	static final String CONTENTITEM = "contentitem";
	static final String VIEW = "view";
	static final String VOICESET = "voiceset";
	static final String PHRASE = "phrase";
	static final String SORTORDER = "sortorder";
	static final String VOICE = "voice";
	static final String TUTORIAL = "tutorial";
	static final String IMAGE = "image";
	static final String PAGES = "pages";

	static final String CATEGORY = "category";
	static final String NAME = "name";
	static final String PRODUCT = "product";
	static final String IMG = "img";
	static final String LINK = "link";
	static final String SOUND = "sound";

	private List<MenuItem> mItems = new ArrayList<MenuItem>();
	private List<VoiceItem> mContents = new ArrayList<VoiceItem>();

	private List<CategoryItem> category = new ArrayList<CategoryItem>();
	private List<ProductItem> product = new ArrayList<ProductItem>();

	protected DictionaryParser()
	{

	}

	/* returns a list of MenuItem objects */
	public List<MenuItem> parseMenuItems(InputStream is)
	{

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		try

		{

			// use the factory to create a documentbuilder

			DocumentBuilder builder = factory.newDocumentBuilder();

			// create a new document from the input stream

			Document dom = builder.parse(is);

			// get the root elememt

			Element root = dom.getDocumentElement();
			MenuItem message;
			Node item;
			Node property;

			// getElementsByTagName matches voiceset elements at any depth, in document order. All
			// voicesets are added before any tutorial is read, so every voiceset item precedes
			// every tutorial item in the result, whatever their order in the file.
			NodeList itemnodes2 = root.getElementsByTagName(VOICESET);

			// and iterate through the voiceset blocks
			Log.e("parse", "" + itemnodes2.getLength());

			for (int i = 0; i < itemnodes2.getLength(); i++)
			{

				// the item i
				message = new MenuItem();
				item = itemnodes2.item(i);
				// get the title value and set the title in the Item object
				// get the sortorder value and set the sort order in the Item object
				// iterate through every child node of the current item node
				NodeList properties = item.getChildNodes();

				// Whitespace between tags shows up as #text child nodes, which match no tag name
				// and are skipped. Tag names compare case-insensitively, and a repeated child tag
				// overwrites the earlier value.
				for (int j = 0; j < properties.getLength(); j++) {
					property = properties.item(j);

					String name = property.getNodeName();

					Log.e("parse", "prop name" + name);

					if (name.equalsIgnoreCase(TITLE)) {
						// An empty element has no first child, so this read throws
						// NullPointerException, which the catch below rethrows wrapped in a
						// RuntimeException. Every getFirstChild read in this method behaves the
						// same.
						message.setTitle(property.getFirstChild()
								.getNodeValue());

					} else if (name.equalsIgnoreCase(SORTORDER)) {
						// parseInt rejects surrounding whitespace, so "<sortorder>3</sortorder>"
						// gives 3 but "<sortorder> 3 </sortorder>" ends the parse with a
						// RuntimeException.
						message.setSortOrder(Integer.parseInt(property
								.getFirstChild().getNodeValue()));

					} else if (name.equalsIgnoreCase(VOICE))

					{
						// build and add [VoiceItem] objects

						VoiceItem contentitem = new VoiceItem();
						NodeList contentproperties = property.getChildNodes();
						Log.e("parse", "properties length = "
								+ contentproperties.getLength());
						for (int k = 0; k < contentproperties.getLength(); k++)

						{
							Node contentproperty = contentproperties.item(k);

							String contentname = contentproperty.getNodeName();
							Log.e("parse", "content prop name" + contentname);

							if (contentname.equalsIgnoreCase(PHRASE)) {
								Log.e("parse", "content prop inside title");
								contentitem.setTitle(contentproperty
										.getFirstChild().getNodeValue());
								Log.e("parse", "content prop inside title exit");
							}

							else if (contentname.equalsIgnoreCase(IMAGE)) {
								Log.i("vellanex", "vie");

								contentitem.setImage(contentproperty
										.getFirstChild().getNodeValue());

							}

							else if (contentname.equalsIgnoreCase(SOUND)) {
								Log.i("vellanex", "vie");

								contentitem.setSound(contentproperty
										.getFirstChild().getNodeValue());

							}
						}

						// Each voice block yields exactly one VoiceItem, even one with no phrase,
						// image or sound child, whose fields then stay unset.
						message.addVoiceItem(contentitem);
						// add the VoiceItem (i.e. the current <voice></voice>
						// block) inside the returned [MenuItem object]

					}

				}
				// voiceset entries get content type 1
				message.setContentType(1);
				mItems.add(message);
				// add the [MenuItem] object to the root list [mItems]
			}

			NodeList itemnodes = root.getElementsByTagName(TUTORIAL);
			Log.e("parse", "" + itemnodes.getLength());
			for (int i = 0; i < itemnodes.getLength(); i++)
			{

				// the item i
				message = new MenuItem();
				item = itemnodes.item(i);

				// get the title value and set the title in the Item object
				// get the image value and set the image in the Item object
				// get the pages value and set the pages in the Item object
				// get sortOrder of the object

				// iterate through every child node of the current item node e.g.
				// <title></title>
				NodeList properties = item.getChildNodes();

				for (int j = 0; j < properties.getLength(); j++) {
					property = properties.item(j);

					String name = property.getNodeName();

					if (name.equalsIgnoreCase(TITLE)) {
						message.setTitle(property.getFirstChild()
								.getNodeValue());
					}

					else if (name.equalsIgnoreCase(IMAGE)) {
						message.setImage(property.getFirstChild()
								.getNodeValue());

						Log.i("parsed complete*******", "");
					}

					else if (name.equalsIgnoreCase(SORTORDER)) {
						message.setSortOrder(Integer.parseInt(property
								.getFirstChild().getNodeValue()));
					}

					else if (name.equalsIgnoreCase(PAGES)) {
						// Pages must be plain digits, under the same whitespace rule as sortorder.
						message.setPages(Integer.parseInt(property
								.getFirstChild().getNodeValue()));

						Log.i("parsed complete", "");

					}

				}
				// tutorial entries get content type 0
				message.setContentType(0);
				mItems.add(message);
				// add the [MenuItem] object to the root list [mItems]
			}

		} catch (Exception e) {
			// if there is any problem with reading the XML file or similar,
			// return a runtime exception

			throw new RuntimeException(e);

		}

		// return my array of built menu items

		return mItems;
	}
}
