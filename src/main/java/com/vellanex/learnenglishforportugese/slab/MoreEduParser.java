/*
 * Reads an XML stream with the platform DOM parser and turns each eduset element into an
 * EduSetItem. Inside each set, a title child sets the set's title, and each category child becomes
 * a CategoryItem. A category's phrase and icon children set its title and icon, and each of its
 * edu children becomes an EduItem with a name, logo, app id and type. Matching is by element name,
 * ignoring case. Results collect in an instance list, and that same list is returned.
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

public class MoreEduParser {
        
  /**
   * These are compared, ignoring case, with DOM node names. Only EDUSET, TITLE, CATEGORY, PHRASE,
   * ICON, EDU, NAME, LOGO, APPID and TYPE are read by parseEduItems.
   */
  static final String EDUSET = "eduset";
  static final String TITLE = "title";
  static final String CATEGORY = "category";
  static final String PHRASE = "phrase";
  static final String ICON = "icon";  
  static final String EDU = "edu";
  static final String CONTENTITEM= "contentitem";
  static final String NAME = "name";
  static final String LOGO = "logo";
  static final String APPID  = "appid";
  static final String TYPE  = "type";
  static final String IMAGE  = "image";
  
  static final String ITEM = "item";
  static final String YLOC = "yloc";
  static final String SORTORDER = "sortorder";
  static final String TUTORIAL = "tutorial";
  
   static final String SOUND = "sound";
   static final String VOICESET = "voiceset";  
   static final String VOICE = "voice";

  
  private List<CategoryItem> mCategory = new ArrayList<CategoryItem>();
  /**
   * Every parsed set is appended here and the list is never cleared, so a second call on the same
   * parser returns the earlier sets followed by the new ones.
   */
  private List<EduSetItem> mEduSet = new ArrayList<EduSetItem>();

  private List<EduItem> eContents = new ArrayList<EduItem>();



   protected MoreEduParser(){}

   /**
    * Builds the result in three nested levels. For example,
    * <eduset><title>T</title><category><phrase>P</phrase><edu><name>N</name></edu></category></eduset>
    * gives one EduSetItem titled T, holding one CategoryItem titled P, which holds one EduItem
    * named N.
    */
   public  List<EduSetItem> parseEduItems(InputStream is){
       DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
       DocumentBuilder builder = null;
       try {
         builder =factory.newDocumentBuilder();
         Document dom = builder.parse(is);
         Element root = dom.getDocumentElement();
         NodeList itemnodes2 = null;
              
         // getElementsByTagName returns matching descendants at any depth in document order, so an
         // eduset nested inside another would also be visited as its own set.
         itemnodes2 = root.getElementsByTagName(EDUSET);
         Log.e("parse",""+itemnodes2.getLength());

         for(int i=0;i<itemnodes2.getLength();i++){
         
            EduSetItem message = new EduSetItem(); //create a new message instance and set its properties as we encounter them:
            Node item = itemnodes2.item(i);
            // Child lists also hold whitespace text nodes named "#text", which match none of the
            // tags and so fall through every branch unchanged.
            NodeList properties = item.getChildNodes();
            for(int j=0;j<properties.getLength();j++){
              Node property = properties.item(j);
              String name = property.getNodeName();
              Log.e("parse","prop name"+name);
              if(name.equalsIgnoreCase(TITLE)){
                // The value is the element's first child text. An empty element has no first
                // child, which raises a NullPointerException that the outer catch rethrows.
                message.setTitle(property.getFirstChild().getNodeValue());
              } else if (name.equalsIgnoreCase(CATEGORY)){
                CategoryItem  contentitem = new CategoryItem();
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

                  } else if(contentname.equalsIgnoreCase(ICON)){
                    Log.i("vellanex","icon iamge");

                    contentitem.setIcon(contentproperty.getFirstChild().getNodeValue());

                  }else if(contentname.equalsIgnoreCase(EDU)){
                     Log.e("parse","properties lengthjjjjjjj");
                    EduItem contentitems = new EduItem();
                    NodeList contentpropertiess =contentproperty.getChildNodes();
                    Log.e("parse","properties lengthjjjjjjj = "+contentpropertiess.getLength());

                    for(int l=0;l<contentpropertiess.getLength();l++){
                    Node contentpropertys = contentpropertiess.item(l);
                    String contentnames = contentpropertys.getNodeName();
                     Log.e("edu1","content prop name");
                    if(contentnames.equalsIgnoreCase(NAME)){

                      Log.e("edu2","content prop inside title");

                      contentitems.setName(contentpropertys.getFirstChild().getNodeValue());

                    } else if(contentnames.equalsIgnoreCase(LOGO)){

                        Log.i("edu2","vie");
                      contentitems.setLogo(contentpropertys.getFirstChild().getNodeValue());
                    }
                    else if(contentnames.equalsIgnoreCase(APPID)){

                        Log.i("edu3","icon iamge");
                      contentitems.setAppId(contentpropertys.getFirstChild().getNodeValue());
                    }
                    else if(contentnames.equalsIgnoreCase(TYPE)){

                        Log.i("edu4","icon iamge");
                      contentitems.setType(contentpropertys.getFirstChild().getNodeValue());
                    }

                    }

                     
                    // Each edu element yields its own EduItem, which is added even when none of
                    // its four fields was present.
                    contentitem.addEduItem(contentitems);

                  } 





                }
                message.addEduItem(contentitem);

              }


            }
              mEduSet.add(message);
              }
        } catch (Exception e) {
          // Parse errors and null-pointer failures surface as an unchecked exception. Sets added
          // to mEduSet before the failure stay in the list.
          throw new RuntimeException(e);
        }

        return mEduSet;

   }

}
