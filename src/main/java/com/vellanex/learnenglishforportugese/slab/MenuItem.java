/*
 * Holds one menu entry: its title, image name, content type and sort order, plus a growing list of
 * voice items added one at a time and read back as a list.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.util.Log;
import com.vellanex.learnenglishforportugese.tab.VoiceItem;

import java.util.ArrayList;
import java.util.List;

public class MenuItem{
	private String mTitle;
	private String mImage;
	private int mType=0;
	private int mSort;
	
	
	/**
	 * Starts empty, never null; getVoiceItems returns this same list, so changes a caller makes to
	 * it show up in this item.
	 */
	private List<VoiceItem> mVoiceItems= new ArrayList<VoiceItem>();
	//getter setter
	public String getTitle(){ return mTitle; }
	/**
	 * The value is trimmed before it is stored, so a null argument throws NullPointerException;
	 * setImage behaves the same way.
	 */
	public void setTitle(String Title){ mTitle = Title.trim(); }
	public String getImage(){ return mImage; }
	public void setImage(String Title){ mImage = Title.trim(); }
	
	
	public void setContentType(int type){ mType=type; }
	public int getContentType(){ return mType; }
	public void setSortOrder(int sort){ mSort=sort; }
	public int getSortOrder(){ return mSort; }
	
	public void addVoiceItem(VoiceItem contentitem){
		Log.e("Item", "inside addContentItem");
		
		mVoiceItems.add(contentitem); 
		Log.e("Item", "inside addContentItem exit");
		}

	public List<VoiceItem> getVoiceItems(){
		return mVoiceItems; 
		}
}
