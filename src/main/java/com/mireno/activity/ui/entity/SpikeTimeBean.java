/*
 * Describes one time slot: start and end times as text, a current time as a long, two flags and
 * two codes. Nothing here parses or compares the times. The String times and the long currentTime
 * are separate forms, and a caller must convert between them itself.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of second/getSecondList (JSON keys = field names).
 */
public class SpikeTimeBean {
    private String startTime;
    private boolean first;
    /**
     * A long rather than an int, so values beyond 2,147,483,647 keep their full size.
     */
    private long currentTime;
    private int sid;
    /**
     * select and first are plain booleans, false until set. setSelect lets a caller mark a slot in
     * place.
     */
    private boolean select;
    private String endTime;
    private String scode;
    private String secondGallery;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getSecondGallery() {
        return secondGallery;
    }

    public void setSecondGallery(String secondGallery) {
        this.secondGallery = secondGallery;
    }
}
