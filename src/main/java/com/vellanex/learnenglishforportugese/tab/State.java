/*
 * Mutable holder pairing a display title with an integer index.
 */
package com.vellanex.learnenglishforportugese.tab;

public class State {
 
    public CharSequence title;
    public int index;
     
    
    
}
