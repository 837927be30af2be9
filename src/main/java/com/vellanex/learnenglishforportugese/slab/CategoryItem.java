/*
 * Holds one category's title, image, sound and icon strings and an ordered list of EduItem entries
 * appended one at a time.
 */
package com.vellanex.learnenglishforportugese.slab;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CategoryItem {
	private String title;
	private String image;
	private String sound;
	private String icon;
	
	private List<EduItem> contents = new ArrayList<EduItem>();
	
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		// Each setter trims its argument, so a null argument throws NullPointerException and "
		// Animals " is stored as "Animals".
		this.title = title.trim();
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image.trim();
	}
	public String getSound() {
		return sound;
	}
	public void setSound(String sound) {
		this.sound = sound.trim();
	}
	public String getIcon() {
		return icon;
	}
	public void setIcon(String icon) {
		this.icon = icon.trim();
	}
	public void addEduItem(EduItem contentitems) {
		Log.e("Item","inside addContentItem");
		this.contents.add(contentitems);		
		Log.e("Item","inside addContentItem exit");
	}
	/**
	 * Returns the internal list itself, so changes made through it change this item's contents.
	 */
	public List<EduItem> getEduItems() {
		return this.contents;
	}
}
