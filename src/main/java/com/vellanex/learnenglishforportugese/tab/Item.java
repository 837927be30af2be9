package com.vellanex.learnenglishforportugese.tab;

import java.util.ArrayList;
import java.util.List;

/** An &lt;item&gt; block: a title and its content items. */
public class Item {

	private String title;
	private List<ContentItem> contents = new ArrayList<ContentItem>();

	public void setTitle(String title) {
		this.title = title.trim();
	}

	public void addContentItem(ContentItem contentitem) {
		this.contents.add(contentitem);
	}

}
