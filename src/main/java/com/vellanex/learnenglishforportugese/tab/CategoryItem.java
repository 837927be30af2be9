/*
 * Holds one category; both setters trim their argument, so null throws NullPointerException, and
 * products keeps ProductItem objects in the order addProductItem receives them.
 */
package com.vellanex.learnenglishforportugese.tab;

import java.util.ArrayList;
import java.util.List;

/** A more-apps category: title, icon (view) and its products. */
public class CategoryItem {

	private String title;
	private String view;
	private List<ProductItem> products = new ArrayList<ProductItem>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title.trim();
	}

	public String getView() {
		return view;
	}

	public void setView(String view) {
		this.view = view.trim();
	}

	public void addProductItem(ProductItem productitem) {
		this.products.add(productitem);
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<ProductItem> getProductItem() {
		return products;
	}

}
