/*
 * Holds one flashcard deck as FlashDomParser fills it: a trimmed title and view, plus totalcount,
 * taken from the pages element.
 */
package com.vellanex.learnenglishforportugese.slab;

public class FlashContentItem {
	private String title;
	private String view;
	private int totalcount;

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
	public int getTotalCount() {
		return totalcount;
	}
	public void setTotalCount(int totalcount) {
		this.totalcount = totalcount;
	}
}
