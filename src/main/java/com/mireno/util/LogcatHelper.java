/*
 * Keeps one helper per process, whose start() runs a daemon thread that reads the logcat error
 * stream and appends each line containing this process's id to a per-day file under the app's
 * files directory. stop() ends that thread by clearing its flag and killing the logcat child.
 * start and stop share the dumper field under the helper's lock, so repeated start calls run only
 * one reader at a time.
 */
package com.mireno.util;

import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Copies this process's error log lines from logcat into files/log/logcat-yyyy-MM-dd.log.
 */
public class LogcatHelper {

    private static LogcatHelper instance;

    private final File logDir;
    private LogDumper dumper;

    private LogcatHelper(Context context) {
        logDir = new File(context.getFilesDir(), "log");
    }

    public static synchronized LogcatHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LogcatHelper(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void start() {
        if (dumper == null) {
            dumper = new LogDumper(String.valueOf(Process.myPid()));
            dumper.start();
        }
    }

    public synchronized void stop() {
        if (dumper != null) {
            dumper.stopLogs();
            // Clearing the field lets a later start() create a new thread, since a Thread that has
            // finished cannot be started again.
            dumper = null;
        }
    }

    private class LogDumper extends Thread {
        private final String pid;
        private volatile boolean running = true;
        private java.lang.Process logcat;

        LogDumper(String pid) {
            super("LogcatHelper");
            setDaemon(true);
            this.pid = pid;
        }

        void stopLogs() {
            running = false;
            if (logcat != null) {
                // Destroying the child ends its output, so a readLine that is blocked waiting for
                // the next line returns and the loop can stop.
                logcat.destroy();
            }
        }

        @Override
        public void run() {
            FileOutputStream out = null;
            try {
                if (!logDir.exists() && !logDir.mkdirs()) {
                    return;
                }
                String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
                logcat = Runtime.getRuntime().exec(new String[] {"logcat", "-v", "time", "*:E"});
                BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
                // Append mode lets runs on the same day add to one file. The date is fixed when
                // the thread starts, so a run that goes past midnight keeps writing to the earlier
                // day's file.
                out = new FileOutputStream(new File(logDir, "logcat-" + day + ".log"), true);
                String line;
                while (running && (line = reader.readLine()) != null) {
                    // The pid is matched as a substring anywhere in the line; in the time format
                    // that text includes the tag and pid prefix.
                    if (line.contains(pid)) {
                        out.write((line + "\n").getBytes());
                    }
                }
            } catch (Exception e) {
                // no logcat on this system
            } finally {
                if (logcat != null) {
                    logcat.destroy();
                }
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }
}
