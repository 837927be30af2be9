/*
 * Process-wide mutable static fields, read and written directly through the class; nothing here
 * resets them, so values last until the process ends.
 */
package com.vellanex.learnenglishforportugese.scratch;

import android.os.Build;

public class global {

	public static boolean InAppCheck=false;
	public static String CurrentDataBase="math_db";
	public static boolean CurrentState=true;
	/**
	 * Read from the device once, when the class is first loaded.
	 */
	public static final String PhoneModel=Build.MODEL;
	public static int width_port;
	public static int width_land;
	public static float scale;
	public static boolean cbox=false;
	public static int clean=0;
	
	public static int deviceWidth=0;
	public static int deviceHeight=0;
	public static float scalevalue=0;
	
}
