package com.vellanex.learnenglishforportugese.tab;

import com.vellanex.learnenglishforportugese.slab.CommonConstant;

public class Constant {

	/** "MAIN" is the full version; anything else is the preview. */
	public static String selection="MAIN";

	/** The edition, as on the phone: "v"/"l"/"r" + "s"/"d" sound (e.g. "vs" visual dictionary, single sound). */
	public static String constantvalue=CommonConstant.SELECTION+CommonConstant.SELECTION_SOUND;

}
