package com.mireno.activity.util;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.Constant;

/**
 * Turns the image and video paths the server gives into URLs: a relative path goes under the image
 * host (Constant.Http.IMG_URL); a size asks the host for "--w_W_h_H" before the extension (PNGs
 * keep their size).
 */
public class ImageUrlUtil {

    /** Asks the image host for a frame of a video instead of the video. */
    public static final String VIDEO_SNAPSHOT = "?x-oss-process=video/snapshot,t_0,f_jpg";

    public static String getImageUrl(String url) {
        if (StringUtils.isTrimEmpty(url) || url.startsWith("http")) {
            return url;
        }
        return Constant.Http.IMG_URL + (url.startsWith("/") ? "" : "/") + url;
    }

    public static String getImageUrl(String url, int width, int height) {
        String full = getImageUrl(url);
        if (StringUtils.isTrimEmpty(full)) {
            return full;
        }
        int dot = full.lastIndexOf('.');
        if (dot <= full.lastIndexOf('/') || full.substring(dot).toLowerCase().startsWith(".png")) {
            return full;
        }
        return full.substring(0, dot) + "--w_" + width + "_h_" + height + full.substring(dot);
    }

    public static String getImageUrlByWidth(String url, int width) {
        return getImageUrl(url, width, 0);
    }

    public static String getGlideUrl(String url, int width, int height) {
        return getImageUrl(url, width, height);
    }

    public static String getVedioUrl(String url) {
        return getImageUrl(url);
    }

    /**
     * A frame of the video as a picture of the given size.
     */
    public static String getVedioImageUrl(String url, int width, int height) {
        String full = getVedioUrl(url);
        if (StringUtils.isTrimEmpty(full)) {
            return full;
        }
        return full + VIDEO_SNAPSHOT + ",w_" + width + ",h_" + height;
    }
}
