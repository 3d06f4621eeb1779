package com.mireno.upload.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Makes pictures small enough to upload.
 */
public class PictureUtil {

    private static final int MAX_SIDE = 1280;

    /**
     * A JPEG copy of the picture at path, at most MAX_SIDE pixels on its long side, written beside
     * it as small_&lt;name&gt;.jpg; the original when it cannot be read or written.
     */
    public static File compressSave(String path) {
        if (path != null && path.startsWith("file://")) {
            path = path.substring(7);
        }
        File original = new File(path);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return original;
        }
        File small = new File(original.getParentFile(), "small_" + original.getName() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(small);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return small;
        } catch (Exception e) {
            return original;
        } finally {
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
