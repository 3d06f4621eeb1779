// Stand-in for the OneAPM agent (com.blueware.agent, not served by any registry):
// measures nothing and parses with org.json.
package com.blueware.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectInstrumentation {

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
