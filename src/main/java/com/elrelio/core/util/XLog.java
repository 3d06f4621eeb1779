/*
 * Routes log calls to android.util.Log at the matching level, and can append lines to a daily file
 * on external storage. The public static DEBUG flag gates both paths, so setting it false silences
 * logcat output and file writes together.
 */
package com.elrelio.core.util;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Log wrapper: writes to logcat only while DEBUG is on.
 */
public class XLog {

    /**
     * Read afresh on every call, so assigning it at run time takes effect from the next call
     * onward; it starts true.
     */
    public static boolean DEBUG = true;

    /**
     * Relative to the external storage root, so the full path depends on the device.
     */
    private static final String LOG_DIR = "dalbelix/log";

    public static void v(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log always receives a
        // string.
        if (DEBUG) Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (DEBUG) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (DEBUG) Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        if (DEBUG) Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (DEBUG) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * Appends a time-stamped line to dalbelix/log/yyyy-MM-dd.log on external storage, while DEBUG
     * is on and the storage is mounted.
     */
    public static void dumpLogToSDCard(String msg) {
        // Returns quietly when logging is off or storage is not mounted, so callers need no checks
        // of their own.
        if (!DEBUG || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return;
        }
        // One Date feeds both the file name and the line's timestamp, so a line written just
        // before midnight lands in the file of the day it shows.
        Date now = new Date();
        File dir = new File(Environment.getExternalStorageDirectory(), LOG_DIR);
        // When the folder is missing and cannot be created, the message is dropped without any
        // report.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Locale.US keeps the formatted output independent of the device locale, so file names
        // stay the same across devices.
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        FileWriter writer = null;
        try {
            // true opens the file in append mode, so each call adds a line instead of replacing
            // the day's file.
            writer = new FileWriter(file, true);
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + msg + "\n");
        } catch (Exception e) {
            Log.e("XLog", "dumpLogToSDCard", e);
        } finally {
            // Closing flushes the written line; an error while closing is ignored.
            if (writer != null) {
                try {
                    writer.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
