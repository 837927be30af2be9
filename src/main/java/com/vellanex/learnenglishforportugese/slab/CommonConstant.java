/*
 * Two non-final static strings, so any code can reassign them.
 */
package com.vellanex.learnenglishforportugese.slab;

public class CommonConstant {

	public static String SELECTION = "v";
	
	public static String SELECTION_SOUND = "s";
	
}
