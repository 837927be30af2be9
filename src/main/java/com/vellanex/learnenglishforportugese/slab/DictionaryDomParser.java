/*
 * Builds menu entries from an XML stream with the JDK DOM parser. Each voiceset element becomes a
 * MenuItem of content type 1 that carries its title, sort order and one VoiceItem per voice child.
 * Each tutorial element then becomes a MenuItem of content type 0 with title, image and sort
 * order. Both kinds go into one instance-level list, which is also the return value, so calling
 * parseMenuItems again on the same parser appends to and returns the same list.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.util.Log;
import com.vellanex.learnenglishforportugese.tab.VoiceItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DictionaryDomParser {
    static final String VOICE = "voice";
    static final String PHRASE = "phrase";
    static final String SOUND = "sound";
    static final String IMAGE = "image";
    static final String CONTENTITEM = "contentitem";
    static final String TITLE = "title";
    static final String YLOC="yloc";
    static final String SORTORDER="sortorder";
    static final String VOICESET="voiceset";
    static final String TUTORIAL = "tutorial";
    static final String ITEM = "item";
    
    
    /**
     * Kept across calls and never cleared.
     */
    private List<MenuItem> mItems = new ArrayList<MenuItem>();
    private List<VoiceItem> mContents = new ArrayList<VoiceItem>();
    /**
     * Protected, so only classes in this package or subclasses can create a parser.
     */
    protected DictionaryDomParser() {
        
    }
    public List<MenuItem> parseMenuItems(InputStream input) {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document dom = builder.parse(input);
            Element root = dom.getDocumentElement();
           
            // getElementsByTagName matches voiceset elements at any depth, in document order, not
            // only direct children of the root.
            NodeList items=root.getElementsByTagName(VOICESET);
            Log.e("parse",""+items.getLength());
            for (int i=0;i<items.getLength();i++){
                MenuItem message = new MenuItem();
                Node item = items.item(i);
                // Child nodes include whitespace text nodes named "#text", which match no tag
                // below and are skipped.
                NodeList properties = item.getChildNodes();
                for (int j=0;j<properties.getLength();j++){
                    Node property = properties.item(j);
                    String name = property.getNodeName();
                    Log.e("Dev Parsing","prop name"+name);
                    // Names compare case-insensitively, so <Title> and <TITLE> also match.
                    if (name.equalsIgnoreCase(TITLE)){
                        // An empty element such as <title/> has no first child, so this throws
                        // NullPointerException, which the catch below rethrows wrapped.
                        message.setTitle(property.getFirstChild().getNodeValue());
                    }
                    else if(name.equalsIgnoreCase(SORTORDER)){
                            // The text is parsed untrimmed, so "3" works while " 3 " throws
                            // NumberFormatException and aborts the whole parse.
                            message.setSortOrder(Integer.parseInt(property.getFirstChild().getNodeValue()));
                        }
                   
                    else if(name.equalsIgnoreCase(VOICE)){
                    	// A new VoiceItem is added for every voice element, even one with no
                    	// phrase, image or sound child.
                    	VoiceItem contentitem = new VoiceItem();
                        NodeList contentproperties=property.getChildNodes();
                        Log.e("Dev parse","properties length = " + contentproperties.getLength());
                        for(int k=0;k<contentproperties.getLength();k++){
                        	Node contentproperty=contentproperties.item(k);
                        	String contentname=contentproperty.getNodeName();
                        	Log.e("Dev parse","content prop name"+contentname);
                        	if(contentname.equalsIgnoreCase(PHRASE)){
                        		Log.e("Dev parse","content prop inside title");
                        		contentitem.setTitle(contentproperty.getFirstChild().getNodeValue());
                        		Log.e("Dev parse","content prop inside title exit");
                        	}
                        	else if(contentname.equalsIgnoreCase(IMAGE)){
                        		Log.i("Dev vellanex", "vie");
                				contentitem.setImage(contentproperty.getFirstChild().getNodeValue());                
                			} else if(contentname.equalsIgnoreCase(SOUND)){
                                Log.i("Dev vellanex", "vie");
                                contentitem.setSound(contentproperty.getFirstChild().getNodeValue());                 
                            } 
                        	
                        }
                        message.addVoiceItem(contentitem);  
                    }
               }
                // Type 1 marks a voice set, and 679 sets type 0 for a tutorial.
                message.setContentType(1);
                mItems.add(message);
            }
            
			// Tutorials are collected only after all voice sets, so a document listing a tutorial
			// before a voiceset still returns [voiceset, tutorial]; sort order is stored but not
			// applied.
			NodeList tutorials = root.getElementsByTagName(TUTORIAL);
			Log.e("parse",""+tutorials.getLength());

			for (int i = 0; i < tutorials.getLength(); i++) {
			    MenuItem message = new MenuItem();
			    Node item = tutorials.item(i);
			    NodeList properties = item.getChildNodes();
			    for (int j = 0; j < properties.getLength(); j++) {
			        Node property = properties.item(j);
			        String name = property.getNodeName();
			        if (name.equalsIgnoreCase(TITLE)) {
			                message.setTitle(property.getFirstChild().getNodeValue());
			            }
			            else if(name.equalsIgnoreCase(IMAGE)) {
			                message.setImage(property.getFirstChild().getNodeValue());
			            }
			            else if(name.equalsIgnoreCase(SORTORDER)){
			                message.setSortOrder(Integer.parseInt(property.getFirstChild().getNodeValue()));
			               }
			        		       
			    }
			    message.setContentType(0);
			    mItems.add(message);
			}
            
           
        } catch (Exception e) {
            // Any parse or read failure becomes an unchecked exception, and items added before the
            // failure stay in mItems for later calls.
            throw new RuntimeException(e);
        }
        // Returns the internal list itself, not a copy.
        return mItems;
    }
   
    
	
}
