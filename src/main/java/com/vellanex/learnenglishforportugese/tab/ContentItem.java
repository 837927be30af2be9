package com.vellanex.learnenglishforportugese.tab;

/** A topic of a menu: title, view (drawable prefix), number of pages and type ("ref" or "quiz"). */
public class ContentItem {

	private String title;
	private String view;
	private int pages;
	private String type;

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

	public int getpages() {
		return pages;
	}

	public void setpages(int pages) {
		this.pages = pages;
	}

	public String gettype() {
		return type;
	}

	public void settype(String type) {
		this.type = type.trim();
	}

}
