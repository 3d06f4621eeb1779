/*
 * Handles JPush broadcasts by action. Custom messages become a notification with a custom layout
 * whose tap target comes from the message extras. A notification-opened broadcast starts
 * MainActivity first and then hands the parsed extras to AndroidUtil.webUrlHandler. Both paths
 * read the same extras JSON fields and fill a missing title from word, tags, brandCode or cid, in
 * that order. skipActivity maps those fields to a goods detail, promotion, web or search list
 * screen, and BGApplication.NotifyId is the shared counter that picks which notification slot is
 * reused.
 */
package com.mireno.reciver.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import cn.jpush.android.api.JPushInterface;

import com.blueware.agent.android.instrumentation.JSONObjectInstrumentation;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.activity.goods.NMPromotionActivity;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.activity.goods.WebViewActivity;
import com.mireno.activity.home.MainActivity;
import com.mireno.base.BGApplication;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * 推送通知接收器
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "Dalbelix_JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A blank action could match no branch below, so the receiver returns without even
        // logging.
        if (context == null || intent == null || StringUtils.isBlank(intent.getAction())) return;

        Bundle bundle = intent.getExtras();
        // Logs every extra before dispatch; printBundle gives an empty string when there are no
        // extras.
        XLog.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            // The registration id is only logged here, not stored.
            XLog.d(TAG, "[MyReceiver] 接收Registration Id : " + (bundle != null ? bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID) : null));

        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // Without extras there is no message text or payload to build a notification from.
            if (bundle == null) return;
            XLog.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            receivingNotification(context, bundle);

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            if (bundle == null) return;
            XLog.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // Only logged; this branch posts nothing and starts nothing.
            int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            XLog.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            XLog.d(TAG, "[MyReceiver] 用户点击打开了通知");
            //for webview，打开我们的Activity，并传递网页地址
            if (bundle == null) { // bundle为null：直接打开首层Activity
                // With no extras there is nothing to route on, so only the main screen opens;
                // NEW_TASK is needed to start an activity from a receiver context.
                Intent i = new Intent(context, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else {// bundle不为null：根据推送参数跳转不同的Activity
                String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                // MainActivity starts before the extras are read, so any page webUrlHandler opens
                // lands on top of it; CLEAR_TOP drops screens above an existing MainActivity.
                Intent i = new Intent(context, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);//无论有没有为“null”都必须启动一个Activity
                if (StringUtils.isNotBlank(extras)) {
                    // Every field starts as an empty string, so an absent key never leaves a null
                    // for the checks in the finally block.
                    String pageUrl = "", titleName = "", imageUrl = "", brandCode = "", cid = "", word = "", tags = "";
                    try {
                        JSONObject extrasJson = JSONObjectInstrumentation.init(extras);
                        // Returning here still runs the finally block, which finds every field
                        // empty and routes nothing.
                        if (extrasJson == null) return;
                        // Each field is read only when its key is present in the json object.
                        if (extrasJson.has("pageUrl")) pageUrl = extrasJson.getString("pageUrl");
                        if (extrasJson.has("titleName")) titleName = extrasJson.getString("titleName");
                        if (extrasJson.has("imageUrl")) imageUrl = extrasJson.getString("imageUrl");
                        if (extrasJson.has("brandCode")) brandCode = extrasJson.getString("brandCode");
                        if (extrasJson.has("cid")) cid = extrasJson.getString("cid");
                        if (extrasJson.has("word")) word = extrasJson.getString("word");
                        if (extrasJson.has("tags")) tags = extrasJson.getString("tags");
                    } catch (Exception e) {
                        // A failure part way through keeps the fields already read, and the
                        // finally block still routes on them.
                        XLog.d(TAG, "Unexpected: extras is not a valid json" + e);
                    } finally {
                        // Routing needs at least one of pageUrl, brandCode, cid, word or tags;
                        // titleName or imageUrl alone do nothing.
                        if (StringUtils.isNotBlank(pageUrl) || StringUtils.isNotBlank(brandCode) || StringUtils.isNotBlank(cid) || StringUtils.isNotBlank(word) || StringUtils.isNotBlank(tags)) {
                            // Fallback example: {"cid":"12","word":"shoes"} has no titleName, so
                            // word is checked first and the title becomes shoes; pageUrl is never
                            // used as a title.
                            if (StringUtils.isBlank(titleName)) {
                                if (StringUtils.isNotBlank(word)) {
                                    titleName = word;
                                } else if (StringUtils.isNotBlank(tags)) {
                                    titleName = tags;
                                } else if (StringUtils.isNotBlank(brandCode)) {
                                    titleName = brandCode;
                                } else if (StringUtils.isNotBlank(cid)) {
                                    titleName = cid;
                                }
                            }//if()---统计---
                            // The chosen title is the event argument, and it can still be empty
                            // when only pageUrl was sent.
                            TCAgent.onEvent(context, titleName);//TalkingData事件统计（传递参数）
                            // The true flag and the field order match the skipActivity call in
                            // receivingNotification.
                            AndroidUtil.webUrlHandler(context, true, pageUrl, titleName, imageUrl, brandCode, cid, word, tags);
                        }
                    }//try
                }//if()--有通知跳转事件
            }
        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            // Rich push callbacks without an extra payload are ignored; a present payload is only
            // logged.
            if (bundle == null || StringUtils.isBlank(bundle.getString(JPushInterface.EXTRA_EXTRA)))
                return;
            XLog.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // A missing extra reads as false, so the log then reports a disconnected state.
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            XLog.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {// 忽略处理的事件
            // Any other action is logged and otherwise ignored.
            XLog.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * Builds one log line per extra: the notification id is read as an int, the connection flag as
     * a boolean and every other key as a String, because Bundle's typed getters return a default
     * for a value of another type.
     */
    private String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                } else {
                    sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 接收通知并展示通知
     *
     * @param context
     * @param bundle
     */
    public void receivingNotification(Context context, Bundle bundle) {
        // 设置通知图标、标题、时间
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        long when = System.currentTimeMillis();
        // The icon and ticker text show in the status bar; the expanded view comes from the custom
        // layout assigned below.
        Notification n = new Notification(R.drawable.icon_dalbelix, "有新消息", when);
        String packageName = context.getPackageName();
        RemoteViews contentView = new RemoteViews(packageName, R.layout.jpush_notification);
        n.contentView = contentView;
        contentView.setImageViewResource(R.id.push_icon, R.drawable.icon_dalbelix);
        // The title is the app name from the core library's resources, and the body is the pushed
        // message text.
        contentView.setTextViewText(R.id.push_title, context.getResources().getString(com.mbcore.R.string.app_name));
        contentView.setTextViewText(R.id.push_content, bundle.getString(JPushInterface.EXTRA_MESSAGE));
        contentView.setTextViewText(R.id.push_time, AndroidUtil.getSystemTime(context));
        // 动态根据推送的URL启动 webview打开
        Intent intent = null;
        // intent stays null when extras are blank, yield no routable field, or name a url
        // skipActivity rejects; the block below then falls back to MainActivity.
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if (StringUtils.isNotBlank(extras)) {
            String pageUrl = "", titleName = "", imageUrl = "", brandCode = "", cid = "", word = "", tags = "";
            try {
                // Same field reads and title fallback as the notification-opened branch, but a
                // null parse result skips the reads instead of returning.
                JSONObject extrasJson = JSONObjectInstrumentation.init(extras);
                if (extrasJson != null) {
                    if (extrasJson.has("pageUrl")) pageUrl = extrasJson.getString("pageUrl");
                    if (extrasJson.has("titleName")) titleName = extrasJson.getString("titleName");
                    if (extrasJson.has("imageUrl")) imageUrl = extrasJson.getString("imageUrl");
                    if (extrasJson.has("brandCode")) brandCode = extrasJson.getString("brandCode");
                    if (extrasJson.has("cid")) cid = extrasJson.getString("cid");
                    if (extrasJson.has("word")) word = extrasJson.getString("word");
                    if (extrasJson.has("tags")) tags = extrasJson.getString("tags");
                }

            } catch (Exception e) {
                XLog.d(TAG, "Unexpected: extras is not a valid json" + e);
            } finally {
                if (StringUtils.isNotBlank(pageUrl) || StringUtils.isNotBlank(brandCode) || StringUtils.isNotBlank(cid) || StringUtils.isNotBlank(word) || StringUtils.isNotBlank(tags)) {
                    if (StringUtils.isBlank(titleName)) {
                        if (StringUtils.isNotBlank(word)) {
                            titleName = word;
                        } else if (StringUtils.isNotBlank(tags)) {
                            titleName = tags;
                        } else if (StringUtils.isNotBlank(brandCode)) {
                            titleName = brandCode;
                        } else if (StringUtils.isNotBlank(cid)) {
                            titleName = cid;
                        }
                    }//if()
                    // TalkingData事件统计（传递参数）
                    TCAgent.onEvent(context, titleName);
                    // Unlike the tap branch, the target is not started now; it only becomes the
                    // notification's tap intent.
                    intent = skipActivity(context, true, pageUrl, titleName, imageUrl, brandCode, cid, word,
                            tags);
                }
            }
        }

        if (intent == null) {
            intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Intents that differ only in extras count as equal, so with request code 0 and
        // FLAG_UPDATE_CURRENT they would share one PendingIntent and overwrite earlier
        // notifications' extras; a timestamp action keeps each one distinct.
        intent.setAction(String.valueOf(System.currentTimeMillis()));// 设置唯一标识，防止Extras无效
        PendingIntent pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        n.contentIntent = pi;
        // Tapping the notification dismisses it, and sound, vibration and lights use the system
        // defaults.
        n.flags = Notification.FLAG_AUTO_CANCEL;
        n.defaults = Notification.DEFAULT_ALL;
        n.defaults |= Notification.DEFAULT_VIBRATE;
        n.defaults |= Notification.DEFAULT_SOUND;
        // The counter rises while below 15 and resets to 0 after posting with 15, so once it
        // cycles, 16 ids are reused and a new notification replaces the one posted 16 earlier.
        nm.notify(BGApplication.NotifyId, n);
        // 通知ID循环使用
        if (BGApplication.NotifyId < 15) {
            BGApplication.NotifyId++;
        } else {
            BGApplication.NotifyId = 0;
        }
    }


    /**
     * 跳转到WebView页面
     */
    private Intent skipActivity(Context context, boolean isNewFlag, String... activitiePara) {
        // Parameters are positional as passed by the caller: [0] pageUrl, [1] titleName, [2]
        // imageUrl, [3] brandCode, [4] cid, [5] word, [6] tags. Returns null for a non-dalbelix url,
        // so the caller falls back to MainActivity.
        Intent i = null;
        if (activitiePara.length > 0) {
            String url = activitiePara[0];
            // A blank url skips the domain check and builds the search list intent from the other
            // fields.
            if (StringUtils.isNotBlank(url)) {
                // 根据url是否包含特点的字符串区别开htm和webview，并传递相应的参数
                if (isDalbelixUrl(url)) {
                    // Matches goods_sn=, goodsSn= or Goods/ followed by six digits; only the first
                    // match is used, and a longer number is cut to its first six digits.
                    Pattern p = Pattern.compile("\\b(goods_sn=|goodsSn=|Goods/)(\\d{6})");
                    Matcher m = p.matcher(url);
                    List<String> result = new ArrayList<String>();
                    while (m.find()) {
                        result.add(m.group());
                    }
                    if (result.size() >= 1) {
                        String match = result.get(0);
                        // Only a Goods/ match contains this capitalised word, so goods_sn= and
                        // goodsSn= links fall through to the promotion or web page choice.
                        if (match.contains("Goods")) {
                            // 如果是推送的具体路径，先关闭之前的商品详情页面，再跳转到新的商品详情页面
                            String goodSn = match.substring(6, match.length());
                            // Walks the stack from the top and pops each GoodsDetailActivity by
                            // index; removing from the end first keeps the indexes still to visit
                            // valid.
                            for (int index = ActivityStackManager.getService().getActivityStack().size() - 1; index >= 0; index--) {//逆序循环，解决有异常
                                Activity activity = ActivityStackManager.getService().getActivityStack().get(index);
                                if (activity instanceof GoodsDetailActivity) {
                                    ActivityStackManager.getService().popActivity(index);
                                }
                            }
                            i = new Intent(context, GoodsDetailActivity.class);
                            i.putExtra("productId", goodSn);
                            i.putExtra("from", 0);
                            Map<String, Object> pullData = new HashMap<String, Object>();
                            pullData.put("position", 1);
                            pullData.put("plist", "");
                            pullData.put("condition", "");
                            i.putExtra("pullData", "");
                            i.putExtra("isIndex", true);
                            // imageUrl comes from slot 2 only when more than three values were
                            // passed.
                            i.putExtra("imageUrl", activitiePara.length > 3 ? activitiePara[2] : "");
                        }
                    }

                    // 获取是否nmpromotion
                    Map<String, String> map = AndroidUtil.urlRequest(url);
                    String promotionId = "";
                    if (map != null) {
                        promotionId = map.get("promotionId");
                    }
                    // Without a goods detail intent, a promotionId selects the promotion page as
                    // the returned intent, otherwise the web page.
                    if (i == null && !StringUtils.isBlank(promotionId)) {
                        Intent nmPromotionIntent = new Intent();
                        nmPromotionIntent.putExtra("promotionId", promotionId);
                        nmPromotionIntent.setClass(context, NMPromotionActivity.class);
                        i = nmPromotionIntent;
                    } else if (i == null) {
                        // Web page fallback: the title comes from slot 1 when at least three
                        // values were passed, and the url is passed on unchanged.
                        i = new Intent(context, WebViewActivity.class);
                        i.putExtra("title", activitiePara.length > 2 ? activitiePara[1] : "");
                        i.putExtra("url", url);
                        i.putExtra("imageUrl", activitiePara.length > 3 ? activitiePara[2] : "");
                    }
                }
            } else {
                // 如果页面存在主页面的具体实现路线，则进行关闭操作，重新生成新的实现界面
                for (int index = ActivityStackManager.getService().getActivityStack().size() - 1; index >= 0; index--) {//逆序循环，解决有异常
                    Activity activity = ActivityStackManager.getService().getActivityStack().get(index);
                    if (activity instanceof SearchGoodsListActivity) {
                        ActivityStackManager.getService().popActivity(index);
                    }
                }
                i = new Intent(context, SearchGoodsListActivity.class);
                Bundle bundle = new Bundle();
                // Keys take slots 1, 3, 4, 5 and 6 (title, brandCode, cid, word, tags); a slot
                // beyond the passed length is stored as null, and imageUrl in slot 2 is not used.
                bundle.putString("cname", activitiePara.length > 1 ? activitiePara[1] : null);
                bundle.putString("bc", activitiePara.length > 3 ? activitiePara[3] : null);
                bundle.putString("cid", activitiePara.length > 4 ? activitiePara[4] : null);
                bundle.putString("word", activitiePara.length > 5 ? activitiePara[5] : null);
                bundle.putString("tags", activitiePara.length > 6 ? activitiePara[6] : null);
                i.putExtras(bundle);
            }
        }
        return i;
    }

    /**
     * 判断url的主机是否属于banggo.com或banggo.tn域名
     */
    private static boolean isDalbelixUrl(String url) {
        String value = url.trim();
        Uri uri = Uri.parse(value);
        String host = uri.getHost();
        if (host == null && uri.getScheme() == null) {
            host = Uri.parse("http://" + value).getHost();
        }
        if (host == null) return false;
        // A fixed locale for lower-casing keeps the comparison independent of the device language.
        host = host.toLowerCase(Locale.US);
        for (String domain : new String[]{"dalbelix.com", "dalbelix.tn"}) {
            // The leading dot makes "m.dalbelix.com" match but not "xbanggo.com".
            if (host.equals(domain) || host.endsWith("." + domain)) return true;
        }
        return false;
    }

}
