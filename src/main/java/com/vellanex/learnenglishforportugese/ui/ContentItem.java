/*
 * Holds a title, a view name and a content type that defaults to 0; the string setters trim their
 * input, so they must not be given null.
 */
package com.vellanex.learnenglishforportugese.ui;

public class ContentItem {
	private String title;
	private String view;
	private int contentType = 0;
	
	public String getTitle()
	{
		return title;
	}
	public void setTitle(String t) {
    title =t.trim();
    }
	public String getview()
	{
		return view;
	}
	public void setview(String t) {
    view =t.trim();
    }
	public void setContentType(int t)
	{
		contentType = t;
	}
	public int getContentType()
	{
		return contentType;
	}

}
