/*
 * Static helpers that the screens of an Android shop app call directly. They cover screen metrics
 * and pixel sizing, bucketing of image widths, input checks, and labels for order, return and fit
 * codes. They also parse link query strings and route links to in-app screens, load images lazily
 * through view tags, cache the app version, copy fields by reflection, check network, process and
 * SIM state, prompt for permissions and build user data for the customer-service chat.
 * webUrlHandler sends links through urlRequest and truncateUrlPage, and getStatus produces the
 * labels that getAction and getLastStatus take as input. State shared with other code lives
 * outside the class: the view tags template_url and template_url_isloaded, the "appVersionName"
 * entry in the "myandroid" preferences, and the activity stack that webUrlHandler prunes.
 */
package com.mireno.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.cart.CartActivity;
import com.mireno.activity.cart.ExchangeActivity;
import com.mireno.activity.cart.GiftActivity;
import com.mireno.activity.commitorder.PaySuccessActivity;
import com.mireno.activity.goods.BrandsA_ZActivity;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.activity.goods.NMPromotionActivity;
import com.mireno.activity.goods.SearchActivity;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.activity.goods.WebViewActivity;
import com.mireno.activity.order.OrderDetailActivity;
import com.mireno.activity.order.OrderListActivity;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.bean.PackageForCartAttach;
import com.mireno.util.constant.DirManager;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.NumberUtils;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.order.OrderInfo;
import com.talnetra.bg.bean.user.UserInfo;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class AndroidUtil {

    public static final int SHOW_BACK_TOP = 1000022;
    public static final int HIDE_BACK_TOP = 1000023;
    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Request code sent with the camera permission prompt, so the activity can tell its result
     * apart from the storage prompt, which uses 1.
     */
    private static final int REQUEST_EXTERNAL_CAMERA = 2;

    /**
     * The one permission requested by verifyRequestCameraPermissions.
     */
    private static String[] PERMISSIONS_CAMERA = {Manifest.permission.CAMERA};
    /**
     * Read and write storage are requested together, although verifyStoragePermissions checks only
     * the write permission before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Casts the context to Activity to reach its window manager, so an application or service
     * context throws ClassCastException. The result is the pixel height of the default display as
     * that window manager reports it.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Width counterpart of getScreenHeight with the same Activity cast; getWith depends on it.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Display density factor: 1.0 at the 160 dpi baseline, e.g. 3.0 on a 480 dpi screen.
     */
    public static float getDensity(Context context) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.density;
    }

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. 10 dip at
        // density 1.5 gives 15.0 + 0.5 = 15.5, truncated to 15. 11 dip gives 16.5 + 0.5 = 17.0, so
        // 17.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * 根据设备像素密度，缩放图片大小
     * 适配图片 retina屏像素密度
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int imgpx2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Only screens denser than 2 shrink the value, scaling it as if the density were 2. 300 px
        // at density 3 gives 300 * 2 / 3 + 0.5 = 200.5, cast to 200. At density 2 or less the
        // value comes back with only its fraction dropped.
        if (scale > 2) {
            return (int) (pxValue * 2 / scale + 0.5f);
        } else
            return (int) pxValue;
    }

    // 图片适配
    public static int getWidthFix(int width) {
        // Rounds a width up to one of three image sizes, 160, 280 or 480, e.g. 200 becomes 280.
        // Anything above 280 becomes 480, so 600 also gives 480, and zero or negative input gives
        // 160.
        int widthAfterFix;

        if (width <= 160) {
            widthAfterFix = 160;
        } else if (width <= 280) {
            widthAfterFix = 280;
        } else {
            widthAfterFix = 480;
        }
        return widthAfterFix;
    }

    /**
     * Three-bucket rounding with the steps 360, 640 and 830: 500 becomes 640 and 900 becomes 830.
     */
    public static int getGoodsDetailTopWidthFix(int width) {
        int widthAfterFix;

        if (width <= 360) {
            widthAfterFix = 360;
        } else if (width <= 640) {
            widthAfterFix = 640;
        } else {
            widthAfterFix = 830;
        }
        return widthAfterFix;
    }

    /**
     * Buckets 330, 580 and 990: 331 becomes 580 and 2000 becomes 990.
     */
    public static int getGoodsDetailsWidthFix(int width) {
        int widthAfterFix;
        if (width <= 330) {
            widthAfterFix = 330;
        } else if (width <= 580) {
            widthAfterFix = 580;
        } else {
            widthAfterFix = 990;
        }
        return widthAfterFix;
    }

    /**
     * Buckets 100, 180 and 300: 150 becomes 180.
     */
    public static int getDiscoverWidthFix(int width) {
        int widthAfterFix;
        if (width <= 100) {
            widthAfterFix = 100;
        } else if (width <= 180) {
            widthAfterFix = 180;
        } else {
            widthAfterFix = 300;
        }
        return widthAfterFix;
    }

    /**
     * Buckets 75, 150 and 225: 76 becomes 150.
     */
    public static int getSmallGoodsPicWidthFix(int width) {
        int widthAfterFix;
        if (width <= 75) {
            widthAfterFix = 75;
        } else if (width <= 150) {
            widthAfterFix = 150;
        } else {
            widthAfterFix = 225;
        }
        return widthAfterFix;
    }

    /**
     * Buckets 40, 80 and 120: 90 becomes 120.
     */
    public static int getGoodsListIcon(int width) {
        int widthAfterFix;
        if (width <= 40) {
            widthAfterFix = 40;
        } else if (width <= 80) {
            widthAfterFix = 80;
        } else {
            widthAfterFix = 120;
        }
        return widthAfterFix;
    }

    /**
     * 获取SD卡路径
     *
     * @return SD卡的完整路径
     */
    public static String getSDPath() {
        File sdDir = null;
        // The root directory is read only when the state string equals MEDIA_MOUNTED. Read-only,
        // removed or shared storage all give null, so callers must handle a null path.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
        }
        if (sdDir != null) {
            return sdDir.toString();
        } else {
            return null;
        }
    }

    /**
     * 根据给定的view,计算view的宽度和高度
     *
     * @param v
     * @return
     */
    public static View measureView(View v) {
        // Both specs are UNSPECIFIED with size 0, so the view takes whatever size it asks for.
        // Afterwards getMeasuredWidth and getMeasuredHeight hold that size, and the same view is
        // returned so calls can be chained.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return v;
    }

    /**
     * @param OffsetLeft：左偏移量;OffsetRight：右偏移量;ratio：宽度比例系数;distance：左右间距;
     * @return 根据宽度系数, 计算宽度
     */
    public static int getWith(int OffsetLeft, int OffsetRight, int ratio, int distance, Context context) {
        // Splits the screen width into ratio equal columns after removing both offsets and the
        // ratio - 1 gaps between columns. Width 1080, offsets 20 and 20, ratio 3 and gap 10 give
        // (1080 - 40 - 20) / 3 = 340. Integer division drops any remainder, ratio must not be 0
        // and the context must be an Activity.
        return (AndroidUtil.getScreenWidth(context) - OffsetLeft - OffsetRight - (ratio - 1) * distance) / ratio;
    }

    /**
     * @param OffsetAbove：上偏移量;OffsetBelow：下偏移量;ratio：高度比例系数;distance：上下间距;
     * @return 根据高度系数, 计算高度
     */
    public static int getHeight(int OffsetAbove, int OffsetBelow, int ratio, int distance, Context context) {
        // The same split applied to the screen height: height 1920, offsets 100 and 100, ratio 2
        // and gap 20 give (1920 - 200 - 20) / 2 = 850.
        return (AndroidUtil.getScreenHeight(context) - OffsetAbove - OffsetBelow - (ratio - 1) * distance) / ratio;
    }

    /**
     * @param num：双精度数值;
     * @return 将双精度数值保留两位小数
     */
    public static String numberFormat(double num) {
        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 becomes
        // "0.50" and 3.14159 becomes "3.14". DecimalFormat rounds half-even by default and uses
        // the default locale's symbols, so the decimal separator can differ by device.
        DecimalFormat df = new DecimalFormat("#0.00");
        String filesize = df.format(num);
        return filesize;
    }

    /**
     * 用途：关键字过滤
     */
    public static String cutWords(String words) {
        // Terms are removed in list order, each as an exact case-sensitive substring, so the
        // upper- and lower-case spellings are listed separately. Longer entries come before the
        // shorter entries they contain, so a longer term is removed whole before a shorter one
        // could take out part of it. A null input throws NullPointerException.
        String[] cWords = new String[]{"Examplewear", "examplewear", "CH'IN祺", "ch'in祺", "ME&CITY",
                "me&city", "AMPMAMPM", "ampmampm", "Mini Moomoo", "mini moomoo", "MooMoo", "moomoo", "MCK", "mck",
                "AMPM", "ampm", "Mini", "mini", "KIDS", "kids", "米喜迪", "ME&amp;CITY"};
        for (int i = 0; i < cWords.length; i++) {
            words = words.replace(cWords[i], "");
        }
        return words;
    }

    /**
     * 验证手机号码
     */
    public static boolean IsMobilePhone(String str) {
        // The length guard runs first. With the pattern's three fixed leading characters, the
        // trailing run of digits must then be exactly 8 long. A null input throws
        // NullPointerException.
        if (str.length() != 11)
            return false;
        String regex = "^1{1}[3|4|5|7｜8]{1}[0-9]{1}[0-9]{4,8}$";
        return match(regex, str);
    }

    /**
     * 是否是Email
     */
    public static boolean isEmail(String email) {
        String regex = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * Pattern 正则表达式
     */
    private static boolean match(String regex, String str) {
        // A new Pattern is compiled on every call. matches() requires the whole string to fit, not
        // just part of it.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 判断邮编格式
     */
    public static boolean isZipCode(String str) {
        // The digit check passes for an empty string, so the length test is what rejects it.
        // "200030" passes; "20003" and "2000a3" fail.
        if (isNumberic(str) && str.length() == 6)
            return true;
        return false;
    }

    /**
     * 判断str是否全为数字
     */
    public static boolean isNumberic(String str) {
        // Walks from the last character to the first and stops at the first non-digit.
        // Character.isDigit also accepts digits from other scripts, such as full-width ones, and
        // an empty string returns true.
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i)))
                return false;
        }
        return true;
    }

    /**
     * 订单状态
     */
    public static String getStatus(OrderInfo orderInfo) {
        String status = "";
        // The four codes are read as ints and tested in a fixed priority: closed orders first,
        // then unpaid orders of trans type 1, then shipping state, then review state.
        int orderStatus = NumberUtils.toInt(orderInfo.getOrderStatus());// 订单状态
        int transType = NumberUtils.toInt(orderInfo.getTransType());// 交易类型
        int shipStatus = NumberUtils.toInt(orderInfo.getShipStatus());// 物流状态
        int payStatus = NumberUtils.toInt(orderInfo.getPayStatus());// 支付状态
        // Order status 2, 3 or 4 gives 已关闭 whatever the other three codes are.
        if (orderStatus > 1 && orderStatus < 5) {
            status = "已关闭";
        } else if (transType == 1 && payStatus < 2) {
            // 0未付款
            // 1付款中
            // 2已付款
            if (payStatus == 1) {
                // A pay status below 0 passes the outer test but matches neither inner branch, so
                // the label stays empty.
                status = "继续付款";
            } else if (payStatus == 0) {
                status = "付款";
            }
        } else if (shipStatus < 5) {
            // Reached when payment is not pending or the trans type is not 1, and ship status is
            // below 5. Ship status 0 or 1 gives 查看详情, 2 gives 部分发货, and 3 or 4 gives 确认收货. For
            // example, order 1, trans type 1, pay 2 and ship 3 give 确认收货.
            if (shipStatus <= 1) {
                status = "查看详情";
            } else if (shipStatus == 2) {
                status = "部分发货";
            } else {
                status = "确认收货";
            }
        } else {
            // Ship status 5 or above: order status 12 gives 已评价 and any other value gives 评价.
            if (orderStatus == 12) {
                status = "已评价";
            } else {
                status = "评价";
            }
        }
        return status;
    }

    /**
     * 订单物流信息
     *
     * @param status
     * @return
     */
    public static String getAction(String status) {
        String action = "";
        // Takes a label from getStatus. 已关闭 stays 已关闭, the two payment labels get no action, and
        // every other label, an empty one included, maps to 物流.
        if ("已关闭".equals(status)) {
            action = "已关闭";
        } else if ("继续付款".equals(status) || "付款".equals(status)) {
            action = "";
        } else {
            action = "物流";
        }
        return action;
    }

    /**
     * 订单状态名称
     */
    public static String getLastStatus(String status, OrderInfo orderInfo) {
        String lastStatus = "";
        // A null order or a blank label returns "". The ship status is read again from the order
        // instead of from the label, and a blank value counts as 0.
        if (orderInfo != null && StringUtils.isNotBlank(status)) {
            int shipStatus = 0;
            String ss = orderInfo.getShipStatus();
            if (StringUtils.isNotBlank(ss)) {
                shipStatus = NumberUtils.toInt(ss);// 物流状态
            }
            // 继续付款 becomes 部分付款 and 付款 becomes 等待付款. The three shipping labels get a name chosen
            // by ship status: 1 or less gives 等待发货, 2 gives 部分发货, anything higher gives 已发货. The
            // two review labels give 交易成功, and any other text, 已关闭 included, ends as 已关闭.
            if ("继续付款".equals(status)) {
                lastStatus = "部分付款";
            } else if ("付款".equals(status)) {
                lastStatus = "等待付款";
            } else if ("确认收货".equals(status) || "查看详情".equals(status) || StringUtils.equals("部分发货", status)) {
                // 已发货状态
                if (shipStatus <= 1) {
                    lastStatus = "等待发货";
                } else if (shipStatus == 2) {
                    lastStatus = "部分发货";
                } else {
                    lastStatus = "已发货";
                }
            } else if ("评价".equals(status) || "已评价".equals(status)) {
                lastStatus = "交易成功";
            } else {
                lastStatus = "已关闭";
            }
        }

        return lastStatus;
    }

    /**
     * @category 覆盖手机号
     */
    public static String CoverdPhoneNumber(String mobile) {
        // Only 11-character values are masked: the first three and last four characters stay and
        // the four between become asterisks, so "13812345678" becomes "138****5678". Other lengths
        // come back unchanged, and null throws.
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7, 11) : mobile;
    }

    /**
     * Indexes cart attachments by the card number of their package. A null list gives an empty map
     * and entries with a null package are skipped. When two entries share a card number the later
     * one wins, because put replaces the earlier value.
     */
    public static Map<String, PackageForCartAttach> getMapByPackAgeForCartAttach(
            List<PackageForCartAttach> redDataList) {
        Map<String, PackageForCartAttach> maps = new HashMap<String, PackageForCartAttach>();
        if (redDataList != null) {
            for (PackageForCartAttach packageCart : redDataList) {
                if (packageCart.getPackageForCart() != null) {
                    String key = packageCart.getPackageForCart().getCardNo();
                    maps.put(key, packageCart);
                }
            }
        }
        return maps;
    }

    public static Boolean isNetWorkAvilizable(Context context) {

        ConnectivityManager cm = null;
        if (null == cm) {
            cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        // Returns true as soon as any network reported by the deprecated getAllNetworkInfo is
        // CONNECTED. Connecting, suspended and disconnected networks do not count.
        NetworkInfo[] infos = cm.getAllNetworkInfo();
        for (NetworkInfo info : infos) {
            if (info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint("SimpleDateFormat")
    public static String getSystemTime(Context context) {
        // The TIME_12_24 setting holds "24" when 24-hour time is chosen. Any other value,
        // including null when the setting was never written, picks the 12-hour pattern. At 15:05
        // the result is "15:05" or the default locale's am/pm marker followed by "3:05".
        String strTimeFormat = android.provider.Settings.System.getString(
                context.getContentResolver(),
                android.provider.Settings.System.TIME_12_24);
        String time = "";
        if ("24".equals(strTimeFormat)) {
            SimpleDateFormat sd = new SimpleDateFormat("HH:mm");
            time = sd.format(new Date());
        } else {
            SimpleDateFormat sd = new SimpleDateFormat("a h:mm");
            time = sd.format(new Date());
        }
        return time;
    }

    /**
     * One-argument form; null or unparsable text gives 0.
     */
    public static double toDouble(String str) {
        return toDouble(str, 0);
    }

    /**
     * Null or unparsable text gives the default. Double.parseDouble ignores surrounding whitespace
     * and also accepts forms such as "1e3" (1000.0), "NaN" and "Infinity".
     */
    public static double toDouble(String str, double defaultValue) {
        if (str == null) {
            return defaultValue;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 保留小数
     *
     * @param v
     * @param scale
     * @return
     */
    public static double round(double v, int scale) {
        // Negative scales are rejected before any arithmetic.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Building from Double.toString uses the shortest decimal text of the double, so 2.675
        // becomes "2.675" and rounds half up to 2.68. new BigDecimal(2.675) would hold the binary
        // value just below and round to 2.67.
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        // Dividing by one with a scale and a rounding mode performs the rounding; with scale 0,
        // 2.5 becomes 3.0 and -2.5 becomes -3.0.
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static void sendMessage(Handler handler, int what) {
        // obtainMessage takes a Message from the shared pool with only what and the target handler
        // set. It is delivered on the handler's looper thread, not the caller's.
        Message msg = handler.obtainMessage(what);
        handler.sendMessage(msg);
    }

    /**
     * 功能简述: 格式化时间 <br>
     *
     * @return
     */
    public static String getStringDateTime(Date date) {
        // Month, day and 24-hour time without a year, e.g. "03-07 14:05:09", formatted in the
        // default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
        return formatter.format(date);
    }

    public static File cameraPic(Activity context) {
        String pathRecv = DirManager.getInstance(context).getPath("receive", context);
        File cameraTempFile = new File(pathRecv, System.currentTimeMillis()
                + ".jpg");
        // EXTRA_OUTPUT tells the camera app where to write the full-size photo, so the picture is
        // read from the returned File, not from the result intent. The result reaches the activity
        // with request code 0.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后的照片存储的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraTempFile));
        // If the launch throws, the error is printed and a "camera unavailable" toast is shown,
        // but the File is still returned. It holds data only if a camera wrote to it.
        try {
            context.startActivityForResult(intent, 0);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "相机不可用", Toast.LENGTH_SHORT).show();
        }
        return cameraTempFile;
    }

    public static File startCutPic(Activity context, Uri uri, final int size) {
        String pathRecv = DirManager.getInstance(context).getPath("receive", context);
        File cutTempFile = new File(pathRecv, System.currentTimeMillis()
                + ".jpg");
        // Uses the system crop action with a 1:1 aspect and a size by size output. The output is
        // written to a new millisecond-named file in the same "receive" directory. The result
        // arrives with request code 3, and the cropped image is read from the returned File.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("output", Uri.fromFile(cutTempFile));
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        context.startActivityForResult(intent, 3);
        return cutTempFile;
    }

    public static void startLoginActivity(Context context, String clazz) {
        Intent loginIntent = new Intent(context, LoginActivity.class);

        // The caller's class name travels as the "clazz" extra only when it is non-empty.
        if (!StringUtils.isEmpty(clazz)) {
            loginIntent.putExtra("clazz", clazz);
        }
        context.startActivity(loginIntent);
    }

    /**
     * @param context
     * @param isNewFlag 是否覆盖当前界面
     * @param params
     * @return void
     * @description web url信息跳转
     */
    public static void webUrlHandler(Context context, boolean isNewFlag, String... params) {
        // Everything runs inside one catch-all, so any failure while parsing or launching is
        // printed and the method returns without navigating. params[0] is the link, and params[1]
        // and params[2] are the title and share image for web pages. When the link is blank,
        // params[1] and params[3] to params[6] feed the search list instead.
        try {
            // With no arguments nothing happens.
            if (params.length > 0) {
                String url = params[0];
                // A blank link skips to the final else, which opens the search list from the
                // positional arguments. A non-blank link that starts with "#" opens nothing.
                if (StringUtils.isNotBlank(url)) {
                    if (!url.startsWith("#")) {
                        // Links on the two listed hosts are routed to native screens; links on any
                        // other host go straight to WebViewActivity.
                        if (url.contains("aikego.example") || url.contains("aikego-test.example")) {
                            // 商品详情
                            Matcher m1 = Pattern.compile("\\b(goods_sn=|Goods_sn=|Goods_Sn=|goods_Sn=|goodsSn=|GoodsSn=|goods_|Goods_|GOODS_|GOODS/|Goods/|goods/)([a-zA-Z0-9]{6})").matcher(url);
                            if (m1.find()) {
                                // This takes the six letters or digits that follow the key. For
                                // "goods/ABC123" that run is "ABC123".
                                Matcher m2 = Pattern.compile("[a-zA-Z0-9]{6}").matcher(m1.group(2));
                                if (m2.find()) {
                                    String goodSn = m2.group();
                                    // The store id comes from a channelCode query parameter. Four
                                    // spellings are checked in turn, a later spelling found in the
                                    // link overwrites an earlier one, and values are used as
                                    // written, not URL-decoded.
                                    Map<String, String> storeMap = urlRequest(url);
                                    String storeId = "";
                                    if (storeMap != null) {
                                        if (StringUtils.contains(url, "channelCode")) {
                                            storeId = storeMap.get("channelCode");
                                        }
                                        if (StringUtils.contains(url, "ChannelCode")) {
                                            storeId = storeMap.get("ChannelCode");
                                        }
                                        if (StringUtils.contains(url, "channelcode")) {
                                            storeId = storeMap.get("channelcode");
                                        }
                                        if (StringUtils.contains(url, "CHANNELCODE")) {
                                            storeId = storeMap.get("CHANNELCODE");
                                        }
                                    }
                                    XLog.d("goodSn------------", goodSn);
                                    if (StringUtils.isNotBlank(goodSn) && goodSn.length() >= 6) {
                                        // Walks the activity stack from top to bottom and pops
                                        // each GoodsDetailActivity found before the new one
                                        // starts. Counting down means that, when popActivity
                                        // removes the entry at that index, the lower entries still
                                        // to be checked keep their positions.
                                        for (int index = ActivityStackManager.getService()
                                                .getActivityStack()
                                                .size() - 1; index >= 0; index--) {
                                            Activity activity = ActivityStackManager.getService()
                                                    .getActivityStack()
                                                    .get(index);
                                            if (activity instanceof GoodsDetailActivity) {
                                                ActivityStackManager.getService().popActivity(index);
                                            }
                                        }
                                        Intent intent = new Intent(context, GoodsDetailActivity.class);
                                        intent.putExtra("productId", goodSn);
                                        intent.putExtra("storeId", storeId);
                                        // NEW_TASK lets the launch work from a context that is not
                                        // an Activity, which Android requires, and CLEAR_TOP
                                        // removes activities above an existing instance in the
                                        // task.
                                        if (isNewFlag) {
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }
                                        context.startActivity(intent);
                                    }
                                }
                            } else {
                                // 优惠券商品列表
                                Map<String, String> promotionMap = urlRequest(url);
                                // Without a goods code, a promotionId query parameter takes
                                // priority and opens the promotion screen.
                                String promotionId = "";
                                if (promotionMap != null) {
                                    promotionId = promotionMap.get("promotionId");
                                }
                                if (!StringUtils.isBlank(promotionId)) {
                                    Intent nmPromotionIntent = new Intent();
                                    nmPromotionIntent.putExtra("promotionId", promotionId);
                                    nmPromotionIntent.setClass(context, NMPromotionActivity.class);
                                    if (isNewFlag) {
                                        nmPromotionIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    context.startActivity(nmPromotionIntent);
                                } else if (url.contains("searchBrand") || url.contains("search") || url.contains("Search")) {
                                    // 过滤商品搜索地址
                                    String cname = "";
                                    // Search links fill these from the title, brandCode, cid,
                                    // word, sortField and sortType parameters. A parameter that is
                                    // absent leaves null from map.get, not "".
                                    String bc = "";
                                    String cid = "";
                                    String word = "";
                                    String sortField = "";
                                    String sortType = "";
                                    if (promotionMap != null) {
                                        cname = promotionMap.get("title");
                                        bc = promotionMap.get("brandCode");
                                        cid = promotionMap.get("cid");
                                        word = promotionMap.get("word");
                                        sortField = promotionMap.get("sortField");
                                        sortType = promotionMap.get("sortType");
                                    }
                                    // At least one of brand, category or keyword must be present
                                    // to open the native search list; otherwise the link opens as
                                    // a web page.
                                    if (StringUtils.isNotBlank(bc) || StringUtils.isNotBlank(cid)
                                            || StringUtils.isNotBlank(word)) {
                                        // The keyword is URL-decoded because urlRequest leaves
                                        // values encoded, and a failed decode clears it. Only when
                                        // there is no keyword are hyphens in the brand code
                                        // replaced by underscores, e.g. "ab-cd" becomes "ab_cd".
                                        if (StringUtils.isNotBlank(word)) {
                                            try {
                                                word = URLDecoder.decode(word, "UTF-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                                word = "";
                                            }
                                        } else if (StringUtils.isNotBlank(bc)) {
                                            if (StringUtils.contains(bc, "-")) {
                                                bc = bc.replaceAll("-", "_");
                                            }
                                        }
                                        // The caller's title params[1] is used only when at least
                                        // three arguments were passed. After that the label falls
                                        // back to the keyword, then the brand code, then the
                                        // category id, and is finally URL-decoded. A link ending
                                        // "search?brandCode=ab-cd" with one argument gives both bc
                                        // and cname "ab_cd".
                                        if (StringUtils.isBlank(cname) && params.length > 2) {
                                            cname = params[1];
                                        }
                                        if (StringUtils.isBlank(cname)) {
                                            if (StringUtils.isNotBlank(word)) {
                                                cname = word;
                                            } else if (StringUtils.isNotBlank(bc)) {
                                                cname = bc;
                                            } else if (StringUtils.isNotBlank(cid)) {
                                                cname = cid;
                                            }
                                        }
                                        if (StringUtils.isNotBlank(cname)) {
                                            try {
                                                cname = URLDecoder.decode(cname, "UTF-8");
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                                cname = "";
                                            }
                                        }

                                        Intent intent = new Intent(context, SearchGoodsListActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString("cname", cname);
                                        bundle.putString("bc", bc);
                                        bundle.putString("cid", cid);
                                        bundle.putString("word", word);
                                        bundle.putString("sortField", sortField);
                                        bundle.putString("sortType", sortType);
                                        intent.putExtras(bundle);
                                        if (isNewFlag) {
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }
                                        context.startActivity(intent);

                                    } else {
                                        // Pops each WebViewActivity on the stack, top down, before
                                        // the link opens in a new one.
                                        for (int index = ActivityStackManager.getService()
                                                .getActivityStack()
                                                .size() - 1; index >= 0; index--) {
                                            Activity activity = ActivityStackManager.getService()
                                                    .getActivityStack()
                                                    .get(index);
                                            if (activity instanceof WebViewActivity) {
                                                ActivityStackManager.getService().popActivity(index);
                                            }
                                        }
                                        // wap web 跳转
                                        Intent intent = new Intent(context, WebViewActivity.class);
                                        // The title needs at least three arguments and the share
                                        // image at least four, so with exactly two arguments
                                        // params[1] is ignored.
                                        intent.putExtra("title", params.length > 2 ? params[1] : "");// 标题
                                        intent.putExtra("url", url);// 链接地址
                                        intent.putExtra("imageUrl", params.length > 3 ? params[2] : "");// 分享图标
                                        if (isNewFlag) {
                                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                    | Intent.FLAG_ACTIVITY_NEW_TASK);
                                        }
                                        context.startActivity(intent);
                                    }
                                } else {
                                    // Host links with no goods code, no promotion and no search
                                    // keyword open as web pages after the same pruning of earlier
                                    // web pages.
                                    for (int index = ActivityStackManager.getService()
                                            .getActivityStack()
                                            .size() - 1; index >= 0; index--) {
                                        Activity activity = ActivityStackManager.getService()
                                                .getActivityStack()
                                                .get(index);
                                        if (activity instanceof WebViewActivity) {
                                            ActivityStackManager.getService().popActivity(index);
                                        }
                                    }
                                    // wap web 跳转
                                    Intent intent = new Intent(context, WebViewActivity.class);
                                    intent.putExtra("title", params.length > 2 ? params[1] : "");// 标题
                                    intent.putExtra("url", url);// 链接地址
                                    intent.putExtra("imageUrl", params.length > 3 ? params[2] : "");// 分享图标
                                    if (isNewFlag) {
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    }
                                    context.startActivity(intent);
                                }

                            }
                        } else {
                            // 聚合页面资源
                            Intent intent = new Intent(context, WebViewActivity.class);
                            // Links on other hosts open in WebViewActivity without pruning
                            // existing web pages, using the same argument-count rules for title
                            // and image.
                            intent.putExtra("title", params.length > 2 ? params[1] : "");// 标题
                            intent.putExtra("url", url);// 链接地址
                            intent.putExtra("imageUrl", params.length > 3 ? params[2] : "");// 分享图标
                            if (isNewFlag) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        }
                    }
                } else

                {
                    // Blank link: search lists already on the stack are popped and a new one opens
                    // with "iswap" true. Its extras are taken by position, params[2] is not used,
                    // and missing positions give null.
                    for (int index = ActivityStackManager.getService()
                            .getActivityStack()
                            .size() - 1; index >= 0; index--) {
                        Activity activity = ActivityStackManager.getService()
                                .getActivityStack()
                                .get(index);
                        if (activity instanceof SearchGoodsListActivity) {
                            ActivityStackManager.getService().popActivity(index);
                        }
                    }
                    // 商品列表页面搜索框url跳转
                    Intent intent = new Intent(context, SearchGoodsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("iswap", true);
                    bundle.putString("cname", params.length > 1 ? params[1]
                            : null);
                    bundle.putString("bc", params.length > 3 ? params[3] : null);
                    bundle.putString("cid", params.length > 4 ? params[4] : null);
                    bundle.putString("word", params.length > 5 ? params[5]
                            : null);
                    bundle.putString("tags", params.length > 6 ? params[6]
                            : null);
                    intent.putExtras(bundle);
                    if (isNewFlag) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImage(View view) {
        // The loaded flag is the view's template_url_isloaded tag and counts as false when absent.
        // The URL comes from the template_url tag. Both tags are set by whoever binds the view,
        // and the flag must be a Boolean or the cast throws.
        boolean isLoaded = view.getTag(R.id.template_url_isloaded)
                == null ? false : (Boolean) view
                .getTag(R.id.template_url_isloaded);
        // A load starts only while part of the view is on screen and no load has been flagged.
        // This method does not set the flag itself, unlike loadImage2.
        if (isVisiblity(view)) {
            if (view instanceof ImageView) {
                String url = (String) view.getTag(R.id.template_url);
                if (!TextUtils.isEmpty(url) && !isLoaded) {
                    GlideUtils.loadImage(Glide.with(view.getContext()), url,
                            (ImageView) view, 1);
                }

                // An empty URL resets the flag and shows the default image.
                if (TextUtils.isEmpty(url)) {
                    view.setTag(R.id.template_url_isloaded, false);
                    ((ImageView) view).setImageBitmap(null);
                    ((ImageView) view).setImageResource(R.mipmap.default_image);
                }
            }
        } else if ((view instanceof ImageView) && isLoaded) {
            // An off-screen view flagged as loaded drops its bitmap and shows the default image.
            // The flag is cleared so the image loads again when the view is back on screen.
            view.setTag(R.id.template_url_isloaded, false);
            ((ImageView) view).setImageBitmap(null);
            ((ImageView) view).setImageResource(R.mipmap.default_image);
        }
    }

    /**
     * Works like loadImage, but sizes the image through GlideUtils.resizeImgByPic and leaves the
     * view empty instead of showing the default placeholder.
     */
    public static void loadImage2(View view, boolean isDetailPicture) {
        boolean isLoaded = view.getTag(R.id.template_url_isloaded)
                == null ? false : (Boolean) view
                .getTag(R.id.template_url_isloaded);
        if (isVisiblity(view)) {
            if (view instanceof ImageView) {
                String url = (String) view.getTag(R.id.template_url);
                if (!TextUtils.isEmpty(url) && !isLoaded) {
                    // The flag is set before the request starts, so later calls while the view
                    // stays visible do not start a second load.
                    view.setTag(R.id.template_url_isloaded, true);
                    GlideUtils.resizeImgByPic(view.getContext(),
                            Glide.with(view.getContext()),
                            (ImageView) view, url);
                }

                if (TextUtils.isEmpty(url)) {
                    view.setTag(R.id.template_url_isloaded, false);
                    ((ImageView) view).setImageBitmap(null);
                }
            }
        } else if ((view instanceof ImageView) && isLoaded) {
            view.setTag(R.id.template_url_isloaded, false);
            ((ImageView) view).setImageBitmap(null);
        }
    }

    /**
     * Same tag protocol as loadImage, for a view already typed as ImageView.
     */
    public static void displayImage(ImageView mImageView) {
        boolean isLoaded = mImageView.getTag(R.id.template_url_isloaded)
                == null ? false : (Boolean) mImageView
                .getTag(R.id.template_url_isloaded);
        if (isVisiblity(mImageView)) {
            String url = (String) mImageView.getTag(R.id.template_url);
            if (!TextUtils.isEmpty(url) && !isLoaded) {
                GlideUtils.loadImage(Glide.with(mImageView.getContext()),
                        url, mImageView, 1);
            }
            if (TextUtils.isEmpty(url)) {
                mImageView.setTag(R.id.template_url_isloaded, false);
                mImageView.setImageBitmap(null);
                mImageView.setImageResource(R.mipmap.default_image);
            }
        } else {
            if (isLoaded) {
                mImageView.setTag(R.id.template_url_isloaded, false);
                mImageView.setImageBitmap(null);
                mImageView.setImageResource(R.mipmap.default_image);
            }
        }

    }

    public static boolean isVisiblity(View view) {
        // getGlobalVisibleRect fills the given Rect with the visible area and returns false when
        // the view is fully clipped or off screen. The starting coordinates passed here are
        // overwritten, and only the boolean is used.
        boolean isVisiblity = view.getGlobalVisibleRect(new Rect(view.getLeft(), view.getTop(), view.getRight(),
                view.getBottom()));
        return isVisiblity;
    }

    /**
     * 解析url参数
     */
    public static Map<String, String> urlRequest(String URL) {
        // Never returns null. Values are stored exactly as written in the link, without URL
        // decoding.
        Map<String, String> mapRequest = new HashMap<String, String>();
        String[] arrSplit = null;
        String strUrlParam = truncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        // 每个键值为一组, 按照&分割每个参数对, 放到arrSplit数组里
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual;
            // Only the first "=" separates name from value, and text after a second "=" is
            // dropped, so "t=a=b" gives t → "a". A later repeat of a name replaces the earlier
            // value.
            arrSplitEqual = strSplit.split("[=]");
            // 解析出键值
            if (arrSplitEqual.length > 1) {
                // 正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // A piece without "=" is stored, with an empty value, only when the piece itself
                // is empty; a lone "flag" is dropped.
                if (StringUtils.isEmpty(arrSplitEqual[0])) {
                    // 空参数名
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * @category 去掉url中的路径,留下请求参数部分
     */
    private static String truncateUrlPage(String strURL) {
        // Returns "" when the link has no "?".
        String strAllParam = "";
        String[] arrSplit = null;
        // Trimming first keeps surrounding whitespace out of the pieces and out of the length
        // check below.
        strURL = strURL.trim();

        // 将url以'?'分割
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i <= (arrSplit.length - 1); i++) {
                    if (arrSplit[i] != null) {
                        if (arrSplit[i].startsWith("&")) {
                            strAllParam = arrSplit[i] + strAllParam;
                        } else {
                            strAllParam = strAllParam + "&" + arrSplit[i] + strAllParam;
                        }
                        // Removing "amp;" turns HTML-escaped separators into plain ones, so
                        // "a=1&amp;b=2" reads as "a=1&b=2". The same text is removed anywhere else
                        // in the query too.
                        strAllParam = strAllParam.replaceAll("amp;", "");
                    }
                }
            }
        }
        return strAllParam;
    }

    /**
     * Description <br>
     * 判断是否为安装新版本后第一次进入app
     * <p>
     * boolean
     */
    public static boolean isFirst(Context context) {
        // The cached name defaults to "1.0" when nothing has been stored, so a first install
        // compares its own version with 1.0.
        String cacheVersion = SharedPreferencesHelper
                .getCacheObject(context, "myandroid",
                        "appVersionName", "1.0", String.class);
        // Both names are reduced to dotted digit runs before Tools.versionCompare, and a positive
        // result counts as the first run of a newer version.
        cacheVersion = getNumberVersion(cacheVersion);
        String localVersion = getCurrentAppVersion(context);
        localVersion = getNumberVersion(localVersion);
        XLog.e("版本更新版本名称",
                "cacheVersion:" + cacheVersion + "  localVersion:"
                        + localVersion);
        // 本地版本名称是否比缓存版本大
        int value = Tools.versionCompare(localVersion, cacheVersion);
        return value > 0 ? true : false;
    }

    public static String getCurrentAppVersion(Context context) {
        return Tools.getAppVersion(context);
    }

    /**
     * 获取数字版本
     *
     * @param serviceVersion
     * @return
     */
    public static String getNumberVersion(String serviceVersion) {
        // Blank input gives "1.0".
        String sVersion = "1.0";
        StringBuffer version = new StringBuffer();
        if (StringUtils.isNotBlank(serviceVersion)) {
            char[] num = serviceVersion.toCharArray();
            for (int i = 0; i < num.length; i++) {
                if (Character.isDigit(num[i])) {
                    version.append(num[i]);
                    // Each run of digits is copied and followed by a dot, every other character is
                    // dropped, and the last dot is then cut off. "v2.10.3-beta" becomes "2.10.3."
                    // and then "2.10.3".
                    if (i + 1 >= num.length || !Character.isDigit(num[i + 1])) {
                        version.append(".");
                    }
                }
            }
            sVersion = version.toString().substring(0, version.length() - 1);
        }

        return sVersion;
    }

    public static void putCurrentVersionToCache(Context context) {
        // The full version name is stored, not the reduced digits. Once it is stored, later
        // isFirst calls compare the running version with itself.
        if (isFirst(context)) {
            SharedPreferencesHelper.cacheObject(context, "myandroid", "appVersionName",
                    getCurrentAppVersion(context));
        }
    }

    /**
     * 描述：<br>
     * 自定义弹框位置
     * <p>
     * void
     *
     * @return
     */
    public static Toast showCenterToast(Context context, String contentText, int duration) {
        Toast toast = Toast.makeText(context, contentText, duration);
        // Centred and shifted 10 px along y. The toast is returned so the caller can cancel it
        // early.
        toast.setGravity(Gravity.CENTER, 0, 10);
        toast.show();
        return toast;
    }

    /**
     * @param context
     * @param uri
     * @param activityName
     * @return Intent
     * @category 解析uri跳转
     */
    public static Intent jsSkipToActivity(Context context, Uri uri, String activityName) {
        // Returns null when the uri is null or activityName matches none of the listed names, so
        // callers must check before starting it. Names are compared exactly, letter case included.
        Intent intent = null;
        Bundle bundle = new Bundle();// Bundle传递数据
        if (uri != null) {
            if (StringUtils.equals("SearchActivity", activityName)) {
                intent = new Intent(context, SearchActivity.class);
            } else if (StringUtils.equals("SearchGoodsListActivity", activityName)) {
                intent = new Intent(context, SearchGoodsListActivity.class);
                // getQueryParameter gives a decoded value or null, and a missing or blank
                // parameter becomes "", so the screen always gets a string. Only this branch uses
                // the bundle.
                bundle.putString("bc",
                        StringUtils.isNotBlank(uri.getQueryParameter("brandCode")) ? uri
                                .getQueryParameter("brandCode") : "");// 品牌Code
                bundle.putString("cid", StringUtils.isNotBlank(uri.getQueryParameter("cid")) ? uri
                        .getQueryParameter("cid") : "");// 分类id
                bundle.putString(
                        "cname",
                        StringUtils.isNotBlank(uri.getQueryParameter("cname")) ? uri
                                .getQueryParameter("cname") : "");// 返回搜索字段
                bundle.putString(
                        "word",
                        StringUtils.isNotBlank(uri.getQueryParameter("word")) ? uri
                                .getQueryParameter("word") : "");// 搜索字段
                bundle.putString(
                        "tags",
                        StringUtils.isNotBlank(uri.getQueryParameter("tags")) ? uri
                                .getQueryParameter("tags") : "");// 标签
                bundle.putString(
                        "promotionId",
                        StringUtils.isNotBlank(uri.getQueryParameter("promotionId")) ? uri
                                .getQueryParameter("promotionId") : "");
                intent.putExtras(bundle);
            } else if (StringUtils.equals("WebViewActivity", activityName)) {
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", StringUtils.isNotBlank(uri.getQueryParameter("url")) ? uri
                        .getQueryParameter("url") : "");
                intent.putExtra("title", StringUtils.isNotBlank(uri.getQueryParameter("title")) ? uri
                        .getQueryParameter("title") : "");
                intent.putExtra("imageUrl",
                        StringUtils.isNotBlank(uri.getQueryParameter("imageUrl")) ? uri
                                .getQueryParameter("imageUrl") : "");
            } else if (StringUtils.equals("NMPromotionActivity", activityName)) {
                intent = new Intent(context, NMPromotionActivity.class);
                intent.putExtra("promotionId",
                        StringUtils.isNotBlank(uri.getQueryParameter("promotionId")) ? uri
                                .getQueryParameter("promotionId")
                                : "");
            } else if (StringUtils.equals("GoodsDetailActivity", activityName)) {
                // GoodsDetailActivity and BrandsA_ZActivity receive the same productId and
                // secondCode extras.
                intent = new Intent(context, GoodsDetailActivity.class);
                intent.putExtra("productId",
                        StringUtils.isNotBlank(uri.getQueryParameter("productId")) ? uri
                                .getQueryParameter("productId")
                                : "");
                intent.putExtra("secondCode",
                        StringUtils.isNotBlank(uri.getQueryParameter("secondCode")) ? uri
                                .getQueryParameter("secondCode")
                                : "");
            } else if (StringUtils.equals("BrandsA_ZActivity", activityName)) {
                intent = new Intent(context, BrandsA_ZActivity.class);
                intent.putExtra("productId",
                        StringUtils.isNotBlank(uri.getQueryParameter("productId")) ? uri
                                .getQueryParameter("productId")
                                : "");
                intent.putExtra("secondCode",
                        StringUtils.isNotBlank(uri.getQueryParameter("secondCode")) ? uri
                                .getQueryParameter("secondCode")
                                : "");
            } else if (StringUtils.equals("CartActivity", activityName)) {
                intent = new Intent(context, CartActivity.class);
            } else if (StringUtils.equals("ExchangeActivity", activityName)) {
                intent = new Intent(context, ExchangeActivity.class);
            } else if (StringUtils.equals("GiftActivity", activityName)) {
                intent = new Intent(context, GiftActivity.class);
            } else if (StringUtils.equals("LoginActivity", activityName)) {
                intent = new Intent(context, LoginActivity.class);
            } else if (StringUtils.equals("OrderListActivity", activityName)) {
                intent = new Intent(context, OrderListActivity.class);
            } else if (StringUtils.equals("OrderDetailActivity", activityName)) {
                // Order detail receives isHistory, orderSn and userId as strings, with blank ones
                // sent as "".
                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("isHistory",
                        StringUtils.isNotBlank(uri.getQueryParameter("isHistory")) ? uri
                                .getQueryParameter("isHistory")
                                : "");
                intent.putExtra("orderSn",
                        StringUtils.isNotBlank(uri.getQueryParameter("orderSn")) ? uri
                                .getQueryParameter("orderSn")
                                : "");
                intent.putExtra("userId",
                        StringUtils.isNotBlank(uri.getQueryParameter("userId")) ? uri
                                .getQueryParameter("userId")
                                : "");
            }
        }
        return intent;
    }

    /**
     * Description <br>
     * 支付成功页面跳转<br>
     * <p>
     * void
     */
    public static void startPaySuccessActivity(Context context, String payMethodName, String userId, String payM) {
        // Clears the shared UIDataUtil.fromIntegralClick flag before the success screen opens. The
        // three values travel as strings under payMoney, userId and payMethod.
        UIDataUtil.fromIntegralClick = false;
        Intent intent = new Intent(context, PaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("payMoney", payM);
        bundle.putString("userId", userId);
        bundle.putString("payMethod", payMethodName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * <p>
     * 描述：将源对象中的属性拷贝到目标对象<br>
     * 1、拷贝不同类型的属性值  <br>
     * 2、源对象属性值为null则不拷贝 <br>
     * 3、目标对象属性名没有匹配到，排除<br>
     * <p>
     * void
     */
    public static void copyFields(Object source, Object target) {
        // 取出所有源对象的字段
        Field[] sourceFields = source.getClass().getDeclaredFields();
        // 遍历字段赋值
        for (Field sourceField : sourceFields) {
            // Only fields declared on the source's own class are scanned, static ones included;
            // inherited fields are not copied.
            String sourceFiedName = sourceField.getName();
            // Each field is tried on its own. A missing target field, an unparsable string or an
            // access failure throws inside this block, is caught, and only that field is skipped.
            try {
                // 取得源字段的值
                sourceField.setAccessible(true);
                Object sourceFieldValue = sourceField.get(source);
                // Null source values are skipped, so the target keeps its current value.
                if (sourceFieldValue != null) {
                    // 判断源字段值是否和目标字段的类型一致，不一致则进行转换后再赋值
                    Field field = target.getClass().getDeclaredField(sourceFiedName);
                    // A value that getAdapterValue cannot convert comes back null and is not
                    // written.
                    sourceFieldValue = getAdapterValue(sourceFieldValue, field);
                    if (field != null && sourceFieldValue != null) {
                        field.setAccessible(true);
                        field.set(target, sourceFieldValue);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private static Object getAdapterValue(Object value, Field field) {
        Class fieldType = field.getType();
        Class objClass = value.getClass();
        // A value whose class equals the field type passes through untouched. For a primitive
        // field the value is always a wrapper, so it always takes the conversion path: an Integer
        // for an int field is unboxed by intValue and boxed again.
        if (objClass != fieldType) {
            // Numeric wrappers are narrowed with the usual Java conversions, so a Long of 300 into
            // a byte field gives 44 and a Double of 3.9 into an int gives 3. Strings are parsed
            // and throw on bad text, and any other class becomes null.
            if (fieldType == byte.class || fieldType == Byte.class) {
                if (objClass == String.class) {
                    value = Byte.parseByte((String) value);
                } else if (objClass == Byte.class) {
                    value = ((Byte) value).byteValue();
                } else if (objClass == Short.class) {
                    value = ((Short) value).byteValue();
                } else if (objClass == Integer.class) {
                    value = ((Integer) value).byteValue();
                } else if (objClass == Long.class) {
                    value = ((Long) value).byteValue();
                } else if (objClass == Float.class) {
                    value = ((Float) value).byteValue();
                } else if (objClass == Double.class) {
                    value = ((Double) value).byteValue();
                } else {
                    value = null;
                }
            } else if (fieldType == short.class || fieldType == Short.class) {
                if (objClass == String.class) {
                    value = Short.parseShort((String) value);
                } else if (objClass == Byte.class) {
                    value = ((Byte) value).shortValue();
                } else if (objClass == Short.class) {
                    value = ((Short) value).shortValue();
                } else if (objClass == Integer.class) {
                    value = ((Integer) value).shortValue();
                } else if (objClass == Long.class) {
                    value = ((Long) value).shortValue();
                } else if (objClass == Float.class) {
                    value = ((Float) value).shortValue();
                } else if (objClass == Double.class) {
                    value = ((Double) value).shortValue();
                } else {
                    value = null;
                }
            } else if (fieldType == int.class || fieldType == Integer.class) {
                if (objClass == String.class) {
                    value = Integer.parseInt((String) value);
                } else if (objClass == Byte.class) {
                    value = ((Byte) value).intValue();
                } else if (objClass == Short.class) {
                    value = ((Short) value).intValue();
                } else if (objClass == Integer.class) {
                    value = ((Integer) value).intValue();
                } else if (objClass == Long.class) {
                    value = ((Long) value).intValue();
                } else if (objClass == Float.class) {
                    value = ((Float) value).intValue();
                } else if (objClass == Double.class) {
                    value = ((Double) value).intValue();
                } else {
                    value = null;
                }
            } else if (fieldType == long.class || fieldType == Long.class) {
                if (objClass == String.class) {
                    value = Long.parseLong((String) value);
                } else if (objClass == Byte.class) {
                    value = ((Byte) value).longValue();
                } else if (objClass == Short.class) {
                    value = ((Short) value).longValue();
                } else if (objClass == Integer.class) {
                    value = ((Integer) value).longValue();
                } else if (objClass == Long.class) {
                    value = ((Long) value).longValue();
                } else if (objClass == Float.class) {
                    value = ((Float) value).longValue();
                } else if (objClass == Double.class) {
                    value = ((Double) value).longValue();
                } else {
                    value = null;
                }
            } else if (fieldType == float.class || fieldType == Float.class) {
                if (objClass == String.class) {
                    value = Float.parseFloat((String) value);
                } else if (objClass == Byte.class) {
                    value = ((Byte) value).floatValue();
                } else if (objClass == Short.class) {
                    value = ((Short) value).floatValue();
                } else if (objClass == Integer.class) {
                    value = ((Integer) value).floatValue();
                } else if (objClass == Long.class) {
                    value = ((Long) value).floatValue();
                } else if (objClass == Float.class) {
                    value = ((Float) value).floatValue();
                } else if (objClass == Double.class) {
                    value = ((Double) value).floatValue();
                } else {
                    value = null;
                }
            } else if (fieldType == double.class || fieldType == Double.class) {
                if (objClass == String.class) {
                    value = Double.parseDouble((String) value);
                } else if (objClass == Byte.class) {
                    value = ((Byte) value).doubleValue();
                } else if (objClass == Short.class) {
                    value = ((Short) value).doubleValue();
                } else if (objClass == Integer.class) {
                    value = ((Integer) value).doubleValue();
                } else if (objClass == Long.class) {
                    value = ((Long) value).doubleValue();
                } else if (objClass == Float.class) {
                    value = ((Float) value).doubleValue();
                } else if (objClass == Double.class) {
                    value = ((Double) value).doubleValue();
                }else if (objClass == BigDecimal.class) {
                    // BigDecimal is accepted only for double fields and is rounded half up to two
                    // decimals: 1.005 becomes 1.01 and 2.344 becomes 2.34.
                    BigDecimal bd = new BigDecimal(value.toString());
                    bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);//保留2位小数
                    value = bd.doubleValue();
                }else {
                    value = null;
                }
            } else if (fieldType == String.class) {
                // Any value of a different class becomes its String.valueOf text.
                value = String.valueOf(value);
            } else if (fieldType == Date.class) {
                // Only a Timestamp converts for a Date field; a value whose class is exactly Date
                // matches the field type and never gets here.
                if (objClass == Timestamp.class) {
                    value = (Date) value;
                } else {
                    value = null;
                }
            } else {
                // Every other field type with a differing value class yields null and is not
                // copied. This covers primitive boolean fields and fields declared as a supertype,
                // such as a List field given an ArrayList.
                value = null;
            }
        }
        return value;
    }

    /**
     * <p>
     * 描述：判断SIM卡是否可用<br>
     * <p>
     * boolean
     */
    public static boolean isTelephonyEnabled(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // True only when the service exists and the SIM reports SIM_STATE_READY; absent, locked or
        // unknown SIM states give false.
        return tm != null
                && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static String getReturnListStatus(int status, boolean comment, boolean isNeedDisplayCommon) {
        String s;
        switch (status) {
            // Status 0 shows action text only when isNeedDisplayCommon is true: 申请售后 when comment
            // is true, 申请退货 otherwise. Codes 3 and 4 share 审核完成, and unknown codes give "".
            case 0:
                String text = comment ? "申请售后" : "申请退货";
                s = isNeedDisplayCommon ? text : "";
                break;
            case 1:
                s = "退货中";
                break;
            case 2:
                s = "换货中";
                break;
            case 3:
                s = "审核完成";
                break;
            case 4:
                s = "审核完成";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    /**
     * <p>
     * 功能简述: 退换货详情状态 <br>
     *
     * @param status
     */
    public static String getReturnDetailsStatus(int status) {
        String statusString = "";
        // Codes 0 to 15 map to labels except 4, which, like any unlisted code, gives "".
        switch (status) {
            case 0:
                statusString = "已取消";
                break;
            case 1:
                statusString = "待联系";
                break;
            case 2:
                statusString = "已完成";
                break;
            case 3:
                statusString = "待处理";
                break;
            case 5:
                statusString = "商品寄回";
                break;
            case 6:
                statusString = "艾科收货";
                break;
            case 7:
                statusString = "退货成功";
                break;
            case 8:
                statusString = "退货失败";
                break;
            case 9:
                statusString = "退款成功";
                break;
            case 10:
                statusString = "换货中";
                break;
            case 11:
                statusString = "换货完成";
                break;
            case 12:
                statusString = "换货失败";
                break;
            case 13:
                statusString = "待发货";
                break;
            case 14:
                statusString = "待收货";
                break;
            case 15:
                statusString = "已签收";
                break;
        }
        return statusString;
    }

    /**
     * Description <br>
     *
     * @param d
     * @return
     */
    public static double getPrice(Double d) {
        // Null, zero and negative prices become 0, so -5.0 gives 0 and 19.9 gives 19.9. NaN is not
        // at most 0, so it is returned unchanged.
        return (d != null && (d != null && !(d <= 0))) ? d : 0;// 现价
    }

    /**
     * 判断App是否在前台运行
     *
     * @param context
     * @return
     */
    public static boolean checkAppRunning(Context context) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks up to 100 tasks from the deprecated getRunningTasks, which on recent Android
        // releases lists only the caller's own tasks. A task counts when both its top and base
        // activity belong to the package "com.mireno.activity", a fixed name here, not
        // context.getPackageName().
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals("com.mireno.activity") && info.baseActivity.getPackageName().equals("com.mireno.activity")) {
                isAppRunning = true;
                break;
            }
        }
        return isAppRunning;
    }

    /**
     * 判断apk是否处于后台
     *
     * @param context
     * @return
     */

    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process named exactly like the package is checked. Only
            // IMPORTANCE_BACKGROUND returns true; other levels such as visible or service give
            // false.
            if (appProcess.processName.equals(context.getPackageName())) {
                XLog.i(context.getPackageName(), "此appimportace ="
                        + appProcess.importance
                        + ",context.getClass().getName()="
                        + context.getClass().getName());
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    XLog.i(context.getPackageName(), "处于后台"
                            + appProcess.processName);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param context
     * @return true:显示, false:不显示
     */
    public static boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the
        // device
        boolean flag = false;
        ActivityManager activityManager = (ActivityManager) context
                .getApplicationContext().getSystemService(
                        Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // A null process list is treated as not in the foreground.
        if (appProcesses == null)
            return flag;
        // True only for the process named like the package at IMPORTANCE_FOREGROUND; a process
        // that is visible but not in the foreground gives false.
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return flag;
    }

    /**
     * 得到星期几
     *
     * @param year
     * @param month
     * @param day
     * @return { 0: 星期日 , 1: 星期一 , 2: 星期二 , 3: 星期三 , 4: 星期四 , 5: 星期五 , 6: 星期六 }
     */
    public static int getWeekForDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // The month argument is 1-based and Calendar months are 0-based, hence month - 1. Calendar
        // is lenient, so month 13 rolls into January of the next year.
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting one gives 0 for Sunday
        // through 6 for Saturday.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return week;
    }

    /**
     * 在线客服
     *
     * @param context
     */
    public static void consultService(final Context context, String uri, String title) {
        // When the service is unavailable, a dialog gives the reason. It shows the network message
        // if isNetWorkAvilizable finds no connection and the app-key message otherwise. The
        // context must be able to host a dialog, such as an Activity.
        if (!Unicorn.isServiceAvailable()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            if (!isNetWorkAvilizable(context)) {
                dialog.setMessage("网络状况不佳，请重试。");
                dialog.setPositiveButton("确定", null);
            } else {
                dialog.setMessage("未成功绑定 AppKey 无法联系客服");
                dialog.setPositiveButton("确定", null);
            }
            dialog.show();
        } else {
            // The consult source carries the caller's uri and title, and the window title is the
            // fixed name from staffName.
            ConsultSource source = new ConsultSource(uri,
                    title, null);
            Unicorn.openServiceActivity(context, staffName(), source);
        }
    }

    /**
     * 判断当前是不是在主线上
     *
     * @return
     */
    public static boolean isInMainThread() {
        // Compares this thread's Looper with the main Looper; a thread without a Looper gets null
        // and so returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /*
     * 是否拥有摄像头权限
     */

    public static void verifyRequestCameraPermissions(Activity activity) {
        // Check if we have camera permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        // Asks only when the camera permission is missing; the answer reaches the activity's
        // onRequestPermissionsResult with request code 2.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat
                    .requestPermissions(activity,
                            PERMISSIONS_CAMERA,
                            REQUEST_EXTERNAL_CAMERA);
        }
    }

    /**
     * Checks if the app has permission to write to device storage
     * <p>
     * If the app does not has permission then the user will be prompted to
     * grant permissions
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Only the write permission is checked, but read and write are requested together, with
        // the answer coming back under code 1.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat
                    .requestPermissions(activity,
                            PERMISSIONS_STORAGE,
                            REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Fixed staff title passed to the customer-service window.
     */
    private static String staffName() {
        return "艾科购客服";
    }

    /**
     * Description <br>
     * 给客服传用户信息
     * <p>
     * JSONArray
     */
    public static JSONArray userInfoData(UserInfo userInfo) {
        // A null user gives a null array, not an empty one.
        JSONArray array = null;
        if (userInfo != null) {
            array = new JSONArray();

            // 昵称
            String nickname = userInfo.getUserId();
            // The real_name entry is filled from the user id.
            if (StringUtils.isBlank(nickname)) {
                nickname = "";
            }
            array.put(userInfoDataItem("real_name", nickname, false, -1, null,
                    null));

            // 隐藏 手机号
            String mobile;
            mobile = userInfo.getMobile();
            if (StringUtils.isBlank(mobile)) {
                mobile = "";
            }
            // Mobile and email are the only entries sent with hidden set.
            array.put(userInfoDataItem("mobile_phone", mobile, true, -1, null, null));

            String email;
            email = userInfo.getEmail();
            if (StringUtils.isBlank(email)) {
                email = "";
            }
            array.put(userInfoDataItem("email", email, true, -1, null, null));

            // 用户名
            String userId;
            userId = userInfo.getUserId();
            if (StringUtils.isBlank(userId)) {
                userId = "";
            }
            // Entries with an index also carry a label: user id 0, sex 2, birthday 3, level 4,
            // type 5, last login 6 and points 7. Index 1 is not used.
            array.put(userInfoDataItem("userId", userId, false, 0, "用户名", null));

            // 保密/男/女
            String sex;
            sex = "保密";
            // Sex code 1 gives 男, 2 gives 女, and any other value keeps 保密.
            int sexInt = userInfo.getSex();
            if (sexInt == 1) {
                sex = "男";
            } else if (sexInt == 2) {
                sex = "女";
            }
            array.put(userInfoDataItem("sex", sex, false, 2, "性别", null));

            // 生日
            String birthday;
            birthday = userInfo.getBirthday();
            if (StringUtils.isNotBlank(birthday)) {
                try {
                    // The birthday arrives as epoch milliseconds in text and is shifted by
                    // 28,800,000 ms (eight hours) before it is formatted as yyyy-MM-dd in the
                    // default time zone. Text that does not parse gives "".
                    Date date = new Date(Long.parseLong(birthday) + 28800000);
                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd");
                    birthday = formatter.format(date);
                } catch (Exception e) {
                    XLog.e("exception", e != null ? e.getMessage() : "");
                    birthday = "";
                }

            } else {
                birthday = "";
            }
            array.put(userInfoDataItem("birthday", birthday, false, 3, "生日",
                    null));

            // 用户等级
            String userLevel;
            userLevel = userInfo.getLevelName();
            if (StringUtils.isBlank(userLevel)) {
                userLevel = "";
            }
            array.put(userInfoDataItem("userLevel", userLevel, false, 4,
                    "用户等级", null));

            // 用户类型
            int userTypeInt = userInfo.getUserType();
            // User types 1 and 2 get labels; any other code gives "".
            String userType = "";
            if (userTypeInt == 1) {
                userType = "普通会员";
            }
            if (userTypeInt == 2) {
                userType = "内部员工";
            }
            if (StringUtils.isBlank(userType)) {
                userType = "";
            }
            array.put(userInfoDataItem("userType", userType, false, 5, "用户类型",
                    null));

            // 上次登录时间
            String lastTime;
            lastTime = userInfo.getLastTime();
            if (StringUtils.isNotBlank(lastTime)) {
                try {
                    // The last login time is formatted like the birthday but without the
                    // eight-hour shift.
                    Date date = new Date(Long.parseLong(lastTime));
                    SimpleDateFormat formatter = new SimpleDateFormat(
                            "yyyy-MM-dd");
                    lastTime = formatter.format(date);
                } catch (Exception e) {
                    XLog.e("exception", e != null ? e.getMessage() : "");
                    lastTime = "";
                }

            } else {
                lastTime = "";
            }
            array.put(userInfoDataItem("lastTime", lastTime, false, 6,
                    "上次登录时间", null));

            // 用户积分
            double userPoints;
            // intValue drops any fraction before the value is stored as a double, so 12.8 becomes
            // 12.0. getPoints must not return null here.
            userPoints = userInfo.getPoints().intValue();
            array.put(userInfoDataItem("userPoints", userPoints, false, 7,
                    "用户积分", null));
        }
        return array;
    }

    public static JSONObject userInfoDataItem(String key, Object value, boolean hidden, int index, String label,
                                              String href) {
        // key and value are always present. hidden is added only when true, index only when
        // non-negative, and label and href only when non-empty. A JSON error is swallowed, and the
        // item keeps whatever was added before it.
        JSONObject item = new JSONObject();
        try {
            item.put("key", key);
            item.put("value", value);
            if (hidden) {
                item.put("hidden", true);
            }

            if (index >= 0) {
                item.put("index", index);
            }
            if (!TextUtils.isEmpty(label)) {
                item.put("label", label);
            }
            if (!TextUtils.isEmpty(href)) {
                item.put("href", href);
            }
        } catch (Exception e) {
        }
        return item;
    }

    /**
     * Description <br>
     * 释放imageView占用的图片资源
     * <p>
     * void
     */
    public static void releaseImageViewResouce(ImageView imageView) {
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                // Recycles the bitmap unless it is already recycled. The drawable stays on the
                // view, so the view needs a new image before it next draws, because a recycled
                // bitmap cannot be drawn.
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * Description <br>
     * 释放背景图片
     * <p>
     * void
     */
    public static void unbindDrawables(View view) {
        if (view != null) {
            // A view with a background has its Glide request cleared and the background's callback
            // removed, so the drawable no longer refers back to the view.
            if (view.getBackground() != null) {
                Glide.with(view.getContext().getApplicationContext()).clear(view);
                view.getBackground().setCallback(null);
            }
            // Children are released first and only then removed from the group. AdapterView is
            // excluded because its removeAllViews throws UnsupportedOperationException.
            if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        }
    }

    /**
     * 根据的fitType值判断
     * @param type
     * @return
     */
    public static String getFitByType(int type) {
        // Code 1 gives 偏大, 2 gives 偏小, and every other code keeps the default 合适.
        String fit = "合适";
        switch (type) {
            case 1:
                fit = "偏大";
                break;
            case 2:
                fit = "偏小";
                break;
        }
        return fit;
    }
}
