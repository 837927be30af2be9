package com.vellanex.learnenglishforportugese.slab;

/* Flags the phone screens pass to each other; value and value1 rest at 1, the others at 0 / false */
public class Global {
	public static int id = 0;
	public static int value = 1;
	public static int value1 = 1;
	public static int val_id = 0;
	public static int a = 0;
	public static int pa = 0;
	public static int phrase = 0;
	public static int phrase1 = 0;
	public static int pb = 0;
	public static int visual = 0;
	public static int visual1 = 0;
	public static int visual2 = 0;
	public static int trans = 0;
	public static int trans1 = 0;
	public static int check = 0;
	public static int chkrate = 0;
	public static int promoNoOfApps = 0;
	public static boolean flag = false;
	public static boolean innoORmoreEdu_slab = false;
	public static boolean promoAppVisibility = false;
	public static boolean InAppCheck = com.vellanex.learnenglishforportugese.tab.Global.InAppCheck;

	/* same rule as the tablet screens */
	public static boolean isForbidden(String word) {
		return com.vellanex.learnenglishforportugese.tab.Global.isForbidden(word);
	}
}
