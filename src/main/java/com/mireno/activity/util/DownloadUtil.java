/*
 * Offers two ways to download. downloadByManager hands the URL to the system DownloadManager,
 * which saves into the public Downloads folder and shows a notification. downloadFile fetches the
 * URL itself with OkHttp on an io thread, writes it in 8 KB chunks and reports percentages and
 * completion to the observer on the main thread.
 */
package com.mireno.activity.util;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads: an APK through the system DownloadManager (into Downloads, with its notification), and
 * a file to a path with its progress in percent.
 */
public class DownloadUtil {

    public static long downloadByManager(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        // The APK MIME type is set on every request, whatever file is fetched.
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager manager = (DownloadManager) Utils.getApp().getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id identifies this download to the DownloadManager for later queries or
        // removal.
        return manager.enqueue(request);
    }

    /**
     * Emits the percentage done (0..100) while writing url to path, completes when the file is whole.
     */
    public static void downloadFile(String url, String path, Observer<Integer> observer) {
        Observable.<Integer>create(emitter -> {
            Request request = new Request.Builder().url(url).build();
            // try-with-resources closes the response on every exit, including the throw below.
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body becomes an IOException, which
                // Observable.create passes to the observer's onError.
                if (!response.isSuccessful() || body == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length. In that case no percentages
                // are emitted, only completion.
                long total = body.contentLength();
                File file = new File(path);
                // A bare file name has no parent, so mkdirs is skipped.
                if (file.getParentFile() != null) {
                    file.getParentFile().mkdirs();
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // done * 100 is computed as a long before dividing, so it cannot
                            // overflow an int for large files; for example, 4096 of 8192 bytes
                            // gives 50.
                            emitter.onNext((int) (done * 100 / total));
                        }
                    }
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
