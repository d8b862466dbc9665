package com.pelvotro.madlibs;

/**
 * Defaults keep a template usable when fields are missing; wordAmount is stored as text, e.g. "3"
 * for three words.
 */
public class TextTemplate { // custom structure of custom made madlib loading and saving
    public String name = "";
    public String text = "";
    public String[] words = new String[0];
    public String wordAmount = "0";
}
