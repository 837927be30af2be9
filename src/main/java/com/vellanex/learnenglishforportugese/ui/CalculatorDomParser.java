/*
 * Reads XML content streams through the standard DOM parser and turns them into item lists:
 * parseMenuItems builds one MenuItem per voiceset element, each holding the VoiceItems of its
 * voice children, and parse_search builds one SearchItem per item element. Both search for their
 * element anywhere below the root in document order and read child elements by case-insensitive
 * tag name, taking each value from the element's first child node.
 */
package com.vellanex.learnenglishforportugese.ui;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.vellanex.learnenglishforportugese.tab.MenuItem;
import com.vellanex.learnenglishforportugese.tab.SearchItem;
import com.vellanex.learnenglishforportugese.tab.VoiceItem;

public class CalculatorDomParser {

    /**
     * Filled by parseMenuItems and never cleared, so each call on the same parser appends to the
     * list that earlier calls returned.
     */
    private List<MenuItem> mItems;
    private List<VoiceItem> mContents;
    
    // names of the XML tags
    static final String ITEM = "item";
    static final String VOICESET = "voiceset";
    static final String TITLE = "title";
    static final String VOICE = "voice";
    static final String PHRASE = "phrase";
    static final String IMAGE = "image";
    static final String SOUND = "sound";
    static final String CONTENTITEM = "contentitem";

    static final String TUTORIAL = "tutorial";
    static final String YLOC = "yloc";
    //Used to sort the voiceset
    static final String SORTORDER = "sortorder";

    public CalculatorDomParser() {
        mItems = new ArrayList<MenuItem>();
        mContents = new ArrayList<VoiceItem>();
    }

    /**
     * Any parse failure is caught and printed, and the shared list is still returned, so a bad
     * stream yields only the voicesets finished before the error; a voiceset is added only after
     * all its children are read, so the failing one is dropped.
     */
    public List<MenuItem> parseMenuItems(InputStream is) {

        DocumentBuilderFactory factory =
                DocumentBuilderFactory.newInstance();

        try {
            // Using factory get an instance of document builder
            DocumentBuilder builder = factory.newDocumentBuilder();
            // parse using builder to get DOM representation of the XML file
            Document dom = builder.parse(is);
            // get the root element
            Element docEle = dom.getDocumentElement();

       // get a nodelist  of message elements

            NodeList itemnodes2 = docEle.getElementsByTagName(VOICESET);
            // getElementsByTagName matches at any depth, so a voiceset nested inside another
            // element is still read as its own menu item.
            for (int i = 0; i < itemnodes2.getLength(); i++) {
                    // get the voiceset element
                    MenuItem message = new MenuItem();
                    Node item = itemnodes2.item(i);
                    // get the child elelemts of the voiceset node
                    NodeList properties = item.getChildNodes();
                    // Child nodes include whitespace text nodes named #text, which match no tag
                    // and are skipped.
                    for (int j = 0; j < properties.getLength(); j++) {
                        // Read the message elements
                        Node property = properties.item(j);
                        String name = property.getNodeName();
                        // set the appropriate properties
                        if (name.equalsIgnoreCase(TITLE)) {
                        	// An empty element such as <title/> has no first child and throws
                        	// here, which ends the whole parse through the catch below.
                        	message.setTitle(property.getFirstChild().getNodeValue());
                        } else if (name.equalsIgnoreCase(SORTORDER)) {
                        	// The text must be a bare integer: "3" gives 3, while " 3" or "three"
                        	// throws NumberFormatException and ends the parse.
                        	message.setSortOrder(Integer.parseInt(property.getFirstChild().getNodeValue()));
                        }else if (name.equalsIgnoreCase(VOICE)) {
                        	//parse the item elements
                        	VoiceItem contentitem  = new VoiceItem();
                        	NodeList contentproperties = property.getChildNodes();
                            // Each voice element becomes one VoiceItem built from its phrase,
                            // image and sound children; any other children are ignored.
                            for (int k = 0; k < contentproperties.getLength(); k++) {
                                Node contentproperty = contentproperties.item(k);
                                String contentname = contentproperty.getNodeName();
                                if (contentname.equalsIgnoreCase(PHRASE)) {
                                	contentitem.setTitle(contentproperty.getFirstChild().getNodeValue());
                                } else if (contentname.equalsIgnoreCase(IMAGE)) {
                                	contentitem.setImage(contentproperty.getFirstChild().getNodeValue());
                                } else if (contentname.equalsIgnoreCase(SOUND)) {
                                	contentitem.setSound(contentproperty.getFirstChild().getNodeValue());
                                }
                            }
                            message.addVoiceItem(contentitem);
                        }
                    }

                    // Every voiceset item is given content type 1, whatever its children held.
                    message.setContentType(1);
                    mItems.add(message);

            }
        } catch (Exception e){
        	e.printStackTrace();
        }  

        return mItems;
    }
    /**
     * Unlike parseMenuItems, this builds a fresh list on each call and rethrows any failure as a
     * RuntimeException, so callers get either every item element or nothing.
     */
    public List<SearchItem> parse_search(InputStream is) {

        DocumentBuilderFactory factory =
                DocumentBuilderFactory.newInstance();
        List<SearchItem> _messages = new ArrayList<SearchItem>();

        try {
            // Using factory get an instance of document builder
            DocumentBuilder builder = factory.newDocumentBuilder();
            // parse using builder to get DOM representation of the XML file
            Document dom = builder.parse(is);
            // get the root element
            Element docEle = dom.getDocumentElement();

        // get a nodelist  of message elements

            NodeList itemnodes = docEle.getElementsByTagName(ITEM);

            for (int i = 0; i < itemnodes.getLength(); i++) {
                    // get the item element
                    SearchItem message = new SearchItem();
                    Node item = itemnodes.item(i);
                    // get the child elelemts of the item node
                    NodeList properties = item.getChildNodes();
                    // Only title, image and yloc children are read; yloc is passed on as raw text
                    // without any conversion.
                    for (int j = 0; j < properties.getLength(); j++) {
                        // Read the item elements
                        Node property = properties.item(j);
                        String name = property.getNodeName();
                        // set the appropriate properties
                        if (name.equalsIgnoreCase(TITLE)) {
                        	message.setTitle(property.getFirstChild().getNodeValue());
                        } else if (name.equalsIgnoreCase(IMAGE)) {
                        	message.setImage(property.getFirstChild().getNodeValue());
                        } else if (name.equalsIgnoreCase(YLOC)){
                        message.setYloc(property.getFirstChild().getNodeValue());
                    }
                    }
                    _messages.add(message);
                    }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return _messages;
    }

}
