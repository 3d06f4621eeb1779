// Stand-in for the OneAPM agent (com.blueware.agent, not served by any registry):
// measures nothing and runs the task as it is.
package com.blueware.agent.android.instrumentation;

import android.os.AsyncTask;

public class AsyncTaskInstrumentation {

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.execute(params);
    }
}
