/*
 * A node of a category tree: id, name, level, child nodes in subs, and checked and expanded flags.
 * QueryFilter holds two such nodes, each able to carry a whole subtree.
 */
package com.dalbelix.service.bean.goods.search;

import java.io.Serializable;
import java.util.ArrayList;

public class Subs implements Serializable {
    private static final long serialVersionUID = 1L;
    private String cateId;
    private String cateName;
    /**
     * Stored as given; nothing here checks it against the node's actual depth in the tree.
     */
    private int level;
    /**
     * Declared as ArrayList rather than List, so callers must supply an ArrayList; it stays null
     * until set, so code walking the tree has to test it before iterating.
     */
    private ArrayList<Subs> subs;
    private boolean checked;
    private boolean expanded;

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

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

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

}
