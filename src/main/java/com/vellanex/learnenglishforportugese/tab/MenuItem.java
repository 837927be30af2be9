/*
 * Holds one parsed menu entry: a trimmed title and image, a content type, a page count, a sort
 * order, and an ordered list of voice items. calculatorparsexml stores that list as VoiceItems
 * rows under this entry's title.
 */
package com.vellanex.learnenglishforportugese.tab;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MenuItem {
	
    private int sortorder;
    private int pages;
    private String title;
    private String image;
    /**
     * Defaults to 0 until a parser sets it, so a menu with no type is stored with _type 0.
     */
    private int contentType = 0;
    
    /**
     * Created here, so getVoiceItems never returns null; an item with no voices gives an empty
     * list.
     */
    private List<VoiceItem> contents = new ArrayList<VoiceItem>();

    public int getPages() {
		return pages;
	}

	public void setPages(int pages) {
		this.pages = pages;
	}
	
	public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        // trim() requires a non-null title, since a null argument throws NullPointerException;
        // surrounding whitespace is removed.
        this.title = title.trim();
    }

    public String getImage() {
        return image;
    }
    /**
     * Like setTitle, the argument must be non-null and is stored trimmed.
     */
    public void setImage(String title) {
        this.image = title.trim();
    }
    
    public void setContentType(int contentType) {
       this.contentType = contentType;
    }

    public int getContentType() {
       return contentType;
    }
    
    public void setSortOrder(int sort) {
       this.sortorder = sort;
    }

    public int getSortOrder() {
       return sortorder;
    }

    public void addVoiceItem(VoiceItem contentitem) {
        Log.e("Item", "inside addContentItem");
        this.contents.add(contentitem);
        Log.e("Item", "inside addContentItem exit");
    }
     
    public List<VoiceItem> getVoiceItems() {
        // Returns the live list itself, so a caller that adds to or removes from it changes this
        // item's contents.
        return contents;
    }
    
    
}
