/*
 * Upload outcome: the resulting image URLs on success, or a failure.
 */
package com.mireno.activity.ui.callback;

import java.util.List;

public interface UploadCallback {

    void onUploadSucceed(List<String> imgUrls);

    void onUploadFailed();
}
