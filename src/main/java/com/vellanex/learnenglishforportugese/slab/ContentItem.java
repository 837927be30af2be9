/*
 * Holds one content entry's title, view name, content type and page count; the text setters trim,
 * so null throws NullPointerException.
 */
package com.vellanex.learnenglishforportugese.slab;

public class ContentItem {
	private String title;
	private String view;
   /**
    * Stays 0 until setContentType is called.
    */
   private int contentType = 0;
   private int pages;
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title.trim();
	}
	public String getview() {
		return view;
	}
	public void setview(String view) {
		this.view = view.trim();
	}
	public void setContentType(int contentType) {
	   this.contentType = contentType;
	}
	public int getContentType() {
	   return contentType;
	}
	
	public void setPages(int pages) {
	   this.pages = pages;
	}
	public int getPages() {
	   return pages;
	}
}
