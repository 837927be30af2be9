package com.vellanex.learnenglishforportugese.tab;

public class Global {

	public static boolean InAppCheck=true;
	public static String marketname="google";
	public static String inapptype="clientside";
	public static boolean tab=true;
	public static boolean cbox=false;
	public static boolean innoORmoreedu=false;
	public static boolean promoAppVisibility=false;
	public static int promoNoOfApps=0;
	public static String g_imagename="blankbutton";

	/**
	 * A search text holding a LIKE wildcard ('%' or '_') is not queried:
	 * it would match other rows than the ones the user typed.
	 */
	public static boolean isForbidden(String word){
		return word.indexOf('%')>=0 || word.indexOf('_')>=0;
	}

}
