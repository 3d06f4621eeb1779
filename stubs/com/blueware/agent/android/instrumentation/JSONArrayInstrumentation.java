// Stand-in for the OneAPM agent (com.blueware.agent, not served by any registry):
// measures nothing and writes the array as org.json does.
package com.blueware.agent.android.instrumentation;

import org.json.JSONArray;

public class JSONArrayInstrumentation {

    public static String toString(JSONArray array) {
        return array.toString();
    }
}
