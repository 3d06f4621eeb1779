/*
 * Value object for one custom event. Its toString renders the JSON text CacheEvent stores, and its
 * equality looks only at the event ID.
 */
package com.mireno.stat;

import java.util.Map;

public class SEvent {
    public String eventId;
    public Map<String, String> attrs;
    public long du;

    public SEvent(String eventId, long du, Map<String, String> attrs) {
        this.eventId = eventId;
        this.du = du;
        this.attrs = attrs;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (o instanceof SEvent) {
            SEvent cmp = (SEvent) o;
            // Only eventId is compared, so two events with different du or attrs are equal. An
            // argument whose eventId is null is never equal.
            return cmp.eventId == null ? false : cmp.eventId.equals(this.eventId);
        }
        return false;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("\"eventId\":").append("\"" + eventId + "\"")
                .append(",");
        sb.append("\"du\":").append(this.du).append(",");
        // parseAttr returns null for null or empty attrs, and StringBuilder appends that as the
        // literal null, e.g. {"eventId":"pay","du":0,"attrs":null}.
        sb.append("\"attrs\":").append(parseAttr(attrs)).append("}");
        return sb.toString();
    }

    String parseAttr(Map<String, String> attrs) {
        StringBuilder sb = new StringBuilder();
        // Example: {k=v} gives {"k":"v"}. Keys and values are quoted as given, and the order
        // follows the map's iteration.
        if (attrs != null && attrs.size() != 0) {
            sb.append("{");
            for (String key : attrs.keySet()) {
                String value = attrs.get(key);
                sb.append("\"" + key + "\"").append(":");
                sb.append("\"" + value + "\"");
                sb.append(",");
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.append("}");
            return sb.toString();
        }
        return null;

    }
}
