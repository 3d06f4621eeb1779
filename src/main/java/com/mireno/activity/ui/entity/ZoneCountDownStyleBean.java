/*
 * Carries a font size as an int and a font colour as a String. The colour text is stored unparsed,
 * so a bad value fails only where a caller parses it.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class ZoneCountDownStyleBean {
    private int fontSize;
    private String fontColor;

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }
}
