package com.mireno.activity.util;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's caches (settings' clear-cache entry).
 */
public class DataCleanManager {
    private static final DataCleanManager INSTANCE = new DataCleanManager();

    public static DataCleanManager getInstance() {
        return INSTANCE;
    }

    /** Deletes what is under the internal cache folder. */
    public void cleanInternalCache(Context context) {
        deleteChildren(context.getCacheDir());
    }

    /** Deletes what is under the external cache folder, when there is one. */
    public void cleanExternalCache(Context context) {
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
