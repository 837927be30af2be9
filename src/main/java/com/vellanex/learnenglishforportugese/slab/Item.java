/*
 * Groups a trimmed title with ContentItem objects in the order they are added; getContents hands
 * back the live list, so a caller that changes it changes the item.
 */
package com.vellanex.learnenglishforportugese.slab;

import java.util.ArrayList;
import java.util.List;

public class Item {
	private String title;
	private List<ContentItem> contents = new ArrayList<ContentItem>();

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title.trim();
	}
	public void addContentItem(ContentItem contentitem) {
		this.contents.add(contentitem);
	}
	public List<ContentItem> getContents() {
		return this.contents;
	}
}
