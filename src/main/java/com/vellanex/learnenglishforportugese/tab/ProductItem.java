/*
 * Holds a product's name, image and link; each setter trims surrounding whitespace, so passing
 * null to a setter throws NullPointerException.
 */
package com.vellanex.learnenglishforportugese.tab;

public class ProductItem {
	
	private String name;
	private String img;
	private String link;
	
	
	public String getName() {
		return name;
	}
	
	public void setName(String name){
		this.name = name.trim();
	}
	
	
	public String getImg() {
		return img;
	}
	
	public void setImg(String img){
		this.img = img.trim();
	}
	
	public String getLink() {
		return link;
	}
	
	public void setLink(String link){
		this.link = link.trim();
	}


}
