/*
 * Pairs a trimmed title with a list of CategoryItem entries; addEduItem appends them in call order
 * and getCategoryItems returns that same list, not a copy.
 */
package com.vellanex.learnenglishforportugese.slab;

import java.util.ArrayList;
import java.util.List;

public class EduSetItem {
	private String title;
	private List<CategoryItem> categories = new ArrayList<CategoryItem>();

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title.trim();
	}
	public void addEduItem(CategoryItem categoryitem) {
		this.categories.add(categoryitem);
	}
	public List<CategoryItem> getCategoryItems() {
		return this.categories;
	}
}
