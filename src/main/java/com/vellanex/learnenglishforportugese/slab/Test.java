/*
 * Immutable holder of one string whose toString returns it unchanged.
 */
package com.vellanex.learnenglishforportugese.slab;

public class Test {
	public final String text;
   
    public Test(String text) {
       this.text = text;
    }
    
    public String toString() {
        return text;
    }
}
