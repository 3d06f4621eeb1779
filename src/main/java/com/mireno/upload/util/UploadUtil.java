/*
 * Uploads one file as multipart/form-data built by hand. The form fields come first, then the file
 * part, then the closing boundary. onProgress is called after each chunk of the file is written,
 * and the call ends with onSuccess carrying the reply text or with onFail. It blocks the calling
 * thread, so call it off the main thread. The listener's methods run on the thread that calls
 * uploadFile.
 */
package com.mireno.upload.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Sends a file with form fields as a multipart POST, reporting the share sent (0-100).
 */
public class UploadUtil {

    /**
     * Callbacks run on the uploading thread; to touch views, post to the UI thread from within
     * them.
     */
    public interface OnProgressListener {
        void onProgress(int progress);

        /** response: the reply body. */
        void onSuccess(String response);

        void onFail();
    }

    /**
     * Multipart bodies separate their lines with CRLF.
     */
    private static final String LINE = "\r\n";

    public static void uploadFile(String url, Map<String, String> params, File file, OnProgressListener listener) {
        // A missing file fails at once, and no connection is opened.
        if (file == null || !file.exists()) {
            listener.onFail();
            return;
        }
        // A random UUID as the boundary makes a clash with the file's bytes unlikely.
        String boundary = UUID.randomUUID().toString();
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // params may be null; then only the file part is sent.
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    out.writeBytes("--" + boundary + LINE);
                    // writeBytes keeps only the low byte of each char, so keys must be ASCII;
                    // values are written as UTF-8 on the next line.
                    out.writeBytes("Content-Disposition: form-data; name=\"" + e.getKey() + "\"" + LINE + LINE);
                    // A null value is sent as the text "null".
                    out.write(String.valueOf(e.getValue()).getBytes("UTF-8"));
                    out.writeBytes(LINE);
                }
            }
            out.writeBytes("--" + boundary + LINE);
            // Encoded as UTF-8 so non-ASCII file names survive.
            out.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE).getBytes("UTF-8"));
            out.writeBytes("Content-Type: application/octet-stream" + LINE + LINE);
            // sent is a long, so sent * 100 does not overflow. Example: a 20000-byte file in
            // 8192-byte chunks reports 40, 81 and then 100.
            long total = file.length();
            long sent = 0;
            byte[] buffer = new byte[8192];
            InputStream in = new FileInputStream(file);
            try {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    sent += n;
                    // For an empty file the loop never runs and no progress is reported; the zero
                    // check only guards the division.
                    listener.onProgress(total == 0 ? 100 : (int) (sent * 100 / total));
                }
            } finally {
                in.close();
            }
            // The leading CRLF ends the file data, and the trailing "--" marks the last part.
            out.writeBytes(LINE + "--" + boundary + "--" + LINE);
            out.flush();
            out.close();
            // Any status other than 200 fails without reading the reply.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                listener.onFail();
                return;
            }
            InputStream body = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            int n;
            // Reuses the upload buffer to read the reply.
            while ((n = body.read(buffer)) != -1) {
                reply.write(buffer, 0, n);
            }
            body.close();
            listener.onSuccess(reply.toString("UTF-8"));
        } catch (Exception e) {
            // Any I/O error fails, and so does an exception thrown from onProgress or onSuccess,
            // which means onFail can follow onSuccess.
            listener.onFail();
        } finally {
            // Releases the connection on every path.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
