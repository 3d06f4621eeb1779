/*
 * Holds four numbers, two as int and two as float, each with a getter and setter and no other
 * logic, all starting at 0. The float pair keeps fractions, while the int pair holds whole numbers
 * only.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class ZoneBean {
    private int w;
    private int h;
    private float x;
    private float y;

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
