// Stand-in for the QiYu customer-service SDK (com.qiyukf.unicorn, not served by any registry):
// the app's image loader, handed to Unicorn.init.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
