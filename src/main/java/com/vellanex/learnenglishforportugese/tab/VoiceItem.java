package com.vellanex.learnenglishforportugese.tab;

/** One phrase of a voice set: its text, picture and sound file name. */
public class VoiceItem {

	private String title;
	private String image;
	private String sound;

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

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound.trim();
	}

}
