package com.vellanex.learnenglishforportugese.tab;

/** A quiz list entry (MenuItems1 row): title, view and type ("quiz" or "ref"). */
public class QuizBean {

	private String title;
	private String view;
	private String type;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getView() {
		return view;
	}

	public void setView(String view) {
		this.view = view;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
