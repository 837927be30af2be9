/*
 * Holds one app entry's name, logo, id and type as strings; every setter trims its argument, so
 * passing null throws NullPointerException instead of storing it.
 */
package com.vellanex.learnenglishforportugese.slab;

public class EduItem {
	private String name;
	private String logo;
	private String appid;
	private String type;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name.trim();
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo.trim();
	}
	public String getAppId() {
		return appid;
	}
	public void setAppId(String appid) {
		this.appid = appid.trim();
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type.trim();
	}
}
