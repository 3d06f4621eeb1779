package com.mireno.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * Shares a page (title, text, link) to WeChat chats, WeChat moments or QQ through the system share
 * sheet of that app; the picture url travels in the text.
 */
public class ShareUtil {

    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    private static ShareUtil instance;

    private ShareUtil() {
    }

    public static synchronized ShareUtil getInstance(Activity context) {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /** To a WeChat chat. */
    public void shareWX(Activity context, String title, String description, String url, String imageUrl) {
        share(context, WECHAT, title, description, url, imageUrl);
    }

    /** To WeChat moments. */
    public void shareWXF(Activity context, String title, String description, String url, String imageUrl) {
        share(context, WECHAT, title, description, url, imageUrl);
    }

    /** To a QQ chat; the share sheet needs neither the listener nor the QQ instance. */
    public void shareToQQFriends(Activity context, String title, String summary, String url, String imageUrl,
            IUiListener listener, Tencent tencent) {
        share(context, QQ, title, summary, url, imageUrl);
    }

    private void share(Activity context, String packageName, String title, String text, String url,
            String imageUrl) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder body = new StringBuilder();
        if (title != null) {
            body.append(title).append('\n');
        }
        if (text != null && !text.equals(url)) {
            body.append(text).append('\n');
        }
        if (url != null) {
            body.append(url);
        }
        if (imageUrl != null) {
            body.append('\n').append(imageUrl);
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有安装可以分享的应用", Toast.LENGTH_SHORT).show();
        }
    }
}
