package com.vellanex.learnenglishforportugese.tab;

/** A search entry: title, view it is found in (image), page and vertical position (as text). */
public class SearchItem {

	private String title;
	private String image;
	private String pages;
	private String yloc;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title.trim();
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image.trim();
	}

	public String getPages() {
		return pages;
	}

	public void setPages(String pages) {
		this.pages = pages.trim();
	}

	public String getYloc() {
		return yloc;
	}

	public void setYloc(String yloc) {
		this.yloc = yloc.trim();
	}

}
