/*
 * Starts an upload of all backed-up sessions by queuing a PutDatasTask over a page cache and an
 * event cache, with no listener, and then running the executor queue.
 */
package com.mireno.stat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {

    public static void update(Context context) {
        List<ICache> mCaches = new ArrayList<ICache>();
        // CachePage must come before CacheEvent, because getPostParamsJsonStr writes the pages
        // block with a trailing comma and the events block without one.
        mCaches.add(new CachePage());
        mCaches.add(new CacheEvent());
        ThreadExecutor.addTask(new PutDatasTask(context, mCaches, null));
        ThreadExecutor.excute();
    }

}
