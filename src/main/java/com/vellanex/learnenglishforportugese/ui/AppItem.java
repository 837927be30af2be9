/*
 * Holds one app entry's title, purchase flag, file names and product id; each string setter trims
 * its input and so must not be given null.
 */
package com.vellanex.learnenglishforportugese.ui;

public class AppItem {
	private String title;
	private int purchased;
	private String uifile;
	private String searchfile;
	private String quizfile=null;
	
	/**
	 * getproductid returns this placeholder until setproductid is called.
	 */
	private String productid = "invalidproductid";
	
	public String getTitle()
	{
		return title;
	}
	public void setTitle(String t) {
    title =t.trim();
    }
	public int getPurchased()
	{
		return purchased;
	}
	public void setPurchased(String t) {
	    // Only true in any letter case, after trimming, gives 1: " TRUE " gives 1, "yes" gives 0.
	    if(t.trim().equalsIgnoreCase("true"))
	    {
		    purchased = 1;
	    }
	    else{
		    purchased = 0;
	    }
    }
	public String getuifile()
	{
		return uifile;
	}
	public void setuifile(String t) {
    uifile =t.trim();
    }
	public String getsearchfile()
	{
		return searchfile;
	}
	public void setsearchfile(String t) {
    searchfile =t.trim();
    }
	public String getproductid()
	{
		return productid;
	}
	public void setquizfile(String t) {
    quizfile =t.trim();
    }
	public String quizfile()
	{
		return quizfile;
	}
	public void setproductid(String t) {
    productid =t.trim();
    }

}
