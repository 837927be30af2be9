/*
 * Parses a menu XML stream into MenuItem objects in two passes over the DOM tree. The first pass
 * turns every voiceset element into an item of content type 1, with a title, a sort order and one
 * VoiceItem per voice child. Each VoiceItem's phrase, image and sound children set its title,
 * image and sound. The second pass turns every tutorial element into an item of content type 0
 * with a title, image and sort order. Both passes append to one instance list, which is returned.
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

public class PhraseDomParser {
//        <voiceset>
//        <title>
//        <sortorder>
//        <voice>
//        <phrase>
//        <sound>
//        <image>  

	  static final String VOICESET = "voiceset";
	  /**
	   * Element names are matched ignoring case. CONTENTITEM, ITEM and YLOC are not read by
	   * parseMenuItems.
	   */
	  static final String TITLE = "title";
	  static final String PHRASE = "phrase";
	  static final String VOICE = "voice";  
	  static final String CONTENTITEM = "contentitem";
	  
	  static final String SOUND = "sound";
	  static final String IMAGE = "image";
	  static final String ITEM = "item";
	  static final String YLOC = "yloc";
	  static final String SORTORDER = "sortorder";
	  static final String TUTORIAL = "tutorial";
	  private List<VoiceItem> mContents = new ArrayList<VoiceItem>();
	  /**
	   * Items from every call are appended here and never removed, so reusing a parser returns
	   * earlier results as well.
	   */
	  private List<MenuItem> mItems = new ArrayList<MenuItem>();

	  protected PhraseDomParser(){}

	  /**
	   * For example,
	   * <voiceset><title>A</title><sortorder>2</sortorder><voice><phrase>Hi</phrase></voice></voiceset>
	   * yields one type-1 MenuItem titled A with sort order 2, holding one VoiceItem titled Hi.
	   */
	  public  List<MenuItem> parseMenuItems(InputStream is){

	    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
	    DocumentBuilder builder = null;
	    try {
	      
	      builder =factory.newDocumentBuilder();
	      Document dom = builder.parse(is);
	      Element root = dom.getDocumentElement();
	      NodeList itemnodes = null;
	      NodeList itemnodes2 = null;
	           
	      itemnodes2 = root.getElementsByTagName(VOICESET);
	      Log.e("parse",""+itemnodes2.getLength());

	      for(int i=0;i<itemnodes2.getLength();i++){

	      MenuItem message = new MenuItem(); //create a new message instance and set its properties as we encounter them:
	      
	      Node item = itemnodes2.item(i);
	      NodeList properties = item.getChildNodes();
	      for(int j=0;j<properties.getLength();j++){
	        Node property = properties.item(j);
	        String name = property.getNodeName();
	        Log.e("parse","prop name"+name);
	        if(name.equalsIgnoreCase(TITLE)){
	          message.setTitle(property.getFirstChild().getNodeValue());
	        } else if (name.equalsIgnoreCase(SORTORDER)){
	          // Sort order must be integer text. "two" throws NumberFormatException, which leaves
	          // the method as a RuntimeException.
	          message.setSortOrder(Integer.parseInt(property.getFirstChild().getNodeValue()));
	        } else if (name.equalsIgnoreCase(VOICE)){
	          VoiceItem  contentitem = new VoiceItem();
	          NodeList contentproperties =property.getChildNodes();
                  Log.e("parse","properties length = "+contentproperties.getLength());

	          for(int k=0;k<contentproperties.getLength();k++){
	            Node contentproperty = contentproperties.item(k);
	            String contentname = contentproperty.getNodeName();
                    Log.e("parse","content prop name"+contentname);
	            if(contentname.equalsIgnoreCase(PHRASE)){
                      Log.e("parse","content prop inside title");

	              contentitem.setTitle(contentproperty.getFirstChild().getNodeValue());
                      Log.e("parse","content prop inside title exit");

	            }else if(contentname.equalsIgnoreCase(IMAGE)){
                      Log.i("vellanex","vie");

	              contentitem.setImage(contentproperty.getFirstChild().getNodeValue());

	            }else if(contentname.equalsIgnoreCase(SOUND)){
                      Log.i("vellanex","vie");

	              contentitem.setSound(contentproperty.getFirstChild().getNodeValue());
	            }
	          }
                  // A VoiceItem is added for each voice element even if it had no phrase, image or
                  // sound.
                  message.addVoiceItem(contentitem);
	        }


	      }
	        // Content type 1 marks items built from voicesets; tutorials get 0 below.
	        message.setContentType(1);
	        mItems.add(message);

	        }




	     // Because tutorials are gathered only after every voiceset, all voiceset items come first
	     // in the list, whatever the order in the XML.
	     itemnodes = root.getElementsByTagName(TUTORIAL);
           
            Log.e("parse",""+itemnodes.getLength());
            for(int i=0;i<itemnodes.getLength();i++){
             
              MenuItem message = new MenuItem(); //create a new message instance and set its properties as we encounter them:
              NodeList properties = itemnodes.item(i).getChildNodes();
              for(int j=0;j<properties.getLength();j++){
                Node property = properties.item(j);
                String name = property.getNodeName();
                if(name.equalsIgnoreCase(TITLE)){
                  message.setTitle(property.getFirstChild().getNodeValue());
                } else if (name.equalsIgnoreCase(IMAGE)){
                  message.setImage(property.getFirstChild().getNodeValue());
                } 
                else if (name.equalsIgnoreCase(SORTORDER)){
                  message.setSortOrder(Integer.parseInt(property.getFirstChild().getNodeValue()));
                }

               }
                message.setContentType(0);

                mItems.add(message);
               }

            }catch (Exception e) {
                  // Any parse or conversion failure is rethrown unchecked. Items added before it
                  // stay in mItems.
                  throw new RuntimeException(e);
                }
          return mItems;
        }
	}
