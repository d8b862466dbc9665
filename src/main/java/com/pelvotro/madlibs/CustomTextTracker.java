/*
 * Saved custom texts as two parallel lists, names and word counts, matched by position.
 */
package com.pelvotro.madlibs;

import java.util.ArrayList;

public class CustomTextTracker {

    public ArrayList<String> texts;
    public ArrayList<String> wordAmounts;
    public CustomTextTracker(){
        texts = new ArrayList<String>();
        wordAmounts = new ArrayList<String>();
    }
}
