// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// told when an image the SDK asked for is loaded.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
