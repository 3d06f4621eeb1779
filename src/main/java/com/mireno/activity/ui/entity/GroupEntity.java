/*
 * Groups a raw list of children with two flags saying whether the group has a header and a footer.
 */
package com.mireno.activity.ui.entity;

import java.util.ArrayList;

public class GroupEntity {
    /**
     * The only constructor assigns both flags after these true initializers run, so every instance
     * ends up with the values passed in.
     */
    private boolean hasHeader = true;
    private boolean hasFooter = true;
    /**
     * Raw ArrayList, so element types are unchecked. The constructor and setter keep the caller's
     * list reference rather than a copy.
     */
    private ArrayList children;


    public GroupEntity(boolean hasHeader, boolean hasFooter, ArrayList children) {
        this.children = children;
        this.hasHeader = hasHeader;
        this.hasFooter = hasFooter;
    }

    public boolean isHasHeader() {
        return hasHeader;
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    public ArrayList getChildren() {
        return children;
    }

    public void setChildren(ArrayList children) {
        this.children = children;
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    public void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }
}
