/*
 * Value object for one timed page visit. Its toString produces the JSON object that CachePage
 * stores.
 */
package com.mireno.stat;

public class SPage {
    public String curPage;
    public String prePage;
    /**
     * reqTime is startTime rendered by CachePage.getTimeStr, so both fields describe the same
     * instant; duration is in milliseconds.
     */
    public String reqTime;
    public long startTime;
    public long duration;

    public SPage(String curPage, String prePage, long duration,
                 String reqTime, long startTime) {
        this.curPage = curPage;
        this.prePage = prePage;
        this.duration = duration;
        this.reqTime = reqTime;
        this.startTime = startTime;
    }

    /**
     * Text fields are quoted and numeric fields are written bare, e.g.
     * {"curPage":"home",...,"startTime":1000,"duration":3500}.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"" + "curPage" + "\"").append(":")
                .append("\"" + curPage + "\"").append(",");
        sb.append("\"" + "prePage" + "\"").append(":")
                .append("\"" + prePage + "\"").append(",");
        sb.append("\"" + "reqTime" + "\"").append(":")
                .append("\"" + reqTime + "\"").append(",");
        sb.append("\"" + "startTime" + "\"").append(":").append(startTime)
                .append(",");
        sb.append("\"" + "duration" + "\"").append(":").append(duration)
                .append("}");
        return sb.toString();
    }
}
