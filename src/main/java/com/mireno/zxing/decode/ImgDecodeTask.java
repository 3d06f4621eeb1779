/*
 * Decodes a barcode or QR code from an image behind a content Uri on a background thread and
 * reports the outcome to a Handler. doInBackground reads the image bounds first, decodes a
 * downsampled bitmap and runs ZXing's MultiFormatReader over its pixels. onPostExecute turns the
 * decoded text, or null for any failure, into a message.
 */
package com.mireno.zxing.decode;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;

/**
 * Reads a barcode or QR code from a picture: the handler hears what 1 with "result" in its data,
 * or what 2 when no code is found.
 */
public class ImgDecodeTask extends AsyncTask<Uri, Void, String> {

    /**
     * Longest side, in pixels, a decoded bitmap may keep; larger images are sampled down by powers
     * of two.
     */
    private static final int MAX_SIDE = 1024;

    private final Handler mHandler;
    private final ContentResolver mResolver;

    public ImgDecodeTask(Context context, Handler handler, ContentResolver resolver) {
        mHandler = handler;
        mResolver = resolver;
    }

    @Override
    protected String doInBackground(Uri... uris) {
        // Only the first Uri is used. A missing one returns null, which is reported as no code
        // found.
        if (uris == null || uris.length == 0 || uris[0] == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size, without allocating pixels, to choose the
            // sample size.
            options.inJustDecodeBounds = true;
            InputStream in = mResolver.openInputStream(uris[0]);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sample = 1;
            // Doubles until the longest side fits: a 4000x3000 image gives 4000, then 2000, then
            // 1000, so sample 4 and about 1000x750.
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            in = mResolver.openInputStream(uris[0]);
            // The stream is opened again because the bounds pass already consumed the first one.
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            if (bitmap == null) {
                return null;
            }
            // Copies the bitmap's ARGB pixels row by row into one array that RGBLuminanceSource
            // reads.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (Exception e) {
            // Any exception, including ZXing finding no code, ends as null.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String result) {
        // Message 1 carries the text under "result"; message 2 carries no data.
        Message msg = mHandler.obtainMessage(result == null ? 2 : 1);
        if (result != null) {
            Bundle data = new Bundle();
            data.putString("result", result);
            msg.setData(data);
        }
        msg.sendToTarget();
    }
}
