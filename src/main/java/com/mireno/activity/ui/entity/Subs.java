/*
 * A category tree node holding a name, a level, a checked flag and a list of child nodes of the
 * same type, so nesting has no fixed depth. Two naming sets exist side by side: cateName/cateId
 * with an int id, and catName/catId with a String id. Nothing here links them, so a caller reads
 * whichever pair was filled.
 */
package com.mireno.activity.ui.entity;

import java.util.ArrayList;

/**
 * Written from its callers; JSON keys = field names.
 */
public class Subs {
    private String cateName;
    private int level;
    /**
     * Null when the key is absent, which marks a leaf, so code that recurses must stop there.
     */
    private ArrayList<Subs> subs;
    private boolean checked;
    private int cateId;
    private String catName;
    private String catId;

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ArrayList<Subs> getSubs() {
        return subs;
    }

    public void setSubs(ArrayList<Subs> subs) {
        this.subs = subs;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }
}
