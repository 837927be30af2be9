package com.vellanex.learnenglishforportugese.slab;

/* tab.SearchItem plus the total page count the phone search table keeps */
public class SearchItem extends com.vellanex.learnenglishforportugese.tab.SearchItem {
	private String totalpage;

	public String getTotalpage() {
		return totalpage;
	}
	public void setTotalpage(String totalpage) {
		this.totalpage = totalpage.trim();
	}
}
