/*
 * Delivers the one local media item picked in the picture library.
 */
package com.mireno.activity.ui.callback;

import com.luck.picture.lib.entity.LocalMedia;

public interface SelectSingleCallback {
    void onImageSelected(LocalMedia media);
}
