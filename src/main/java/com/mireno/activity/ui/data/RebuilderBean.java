/*
 * One adapter row: an untyped payload, its view type, and the group position it came from.
 */
package com.mireno.activity.ui.data;

public class RebuilderBean {

    public Object o;

    public int itemViewType;

    public int groupPosition;

    public RebuilderBean(){}

    public RebuilderBean(Object o, int itemViewType, int groupPosition) {
        this.o = o;
        this.itemViewType = itemViewType;
        this.groupPosition = groupPosition;
    }
}
