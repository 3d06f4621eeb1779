// Stand-in for the OneAPM agent (com.blueware.agent, not served by any registry):
// measures nothing and hands the connection back as it is.
package com.blueware.agent.android.instrumentation;

import java.net.URLConnection;

public class HttpInstrumentation {

    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
