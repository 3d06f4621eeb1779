/*
 * Single upload outcome: one resulting URL, or an error message.
 */
package com.mireno.activity.ui.callback;

public interface UploadSingleCallback {

    void onUploadSucceed(String imgUrls);

    void onUploadFailed(String errorMsg);
}
