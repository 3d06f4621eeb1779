/*
 * Renders a View to a bitmap and saves it to the photo album as JPEG, reporting the absolute path
 * or a failure through SaveCallback. When the storage write permission is missing it is requested
 * first, and the save runs only if it is granted.
 */
package com.mireno.activity.util;

import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;

/**
 * View工具类
 */

public class ViewUtil {

    /**
     * view保存到相册
     * @param view need save to album
     */
    public static void save2Album(final View view, final SaveCallback callback) {
        // With the permission already held, the save and the callback run immediately on the
        // calling thread.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String path = save(view);
            if (!StringUtils.isTrimEmpty(path)) {
                callback.onSaveSucceed(path);
            } else {
                callback.onSaveFailed();
            }
        } else {
            // The callback fires later, once the user answers the permission prompt; a denial
            // reports failure without trying to save.
            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    String path = save(view);
                    if (!StringUtils.isTrimEmpty(path)) {
                        callback.onSaveSucceed(path);
                    } else {
                        callback.onSaveFailed();
                    }
                }

                @Override
                public void onDenied() {
                    callback.onSaveFailed();
                }
            }).request();
        }
    }

    private static String save(View view) {
        File file = ImageUtils.save2Album(ImageUtils.view2Bitmap(view), Bitmap.CompressFormat.JPEG);
        // A null file from ImageUtils becomes "", which save2Album treats as a failed save.
        return file != null ? file.getAbsolutePath() : "";
    }

    /**
     * onSaveSucceed receives the absolute path of the saved image file.
     */
    public interface SaveCallback {
        void onSaveSucceed(String name);
        void onSaveFailed();
    }

}
