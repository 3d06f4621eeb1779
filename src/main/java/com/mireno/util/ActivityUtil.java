package com.mireno.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.elrelio.core.util.Connectivity;
import com.mireno.activity.R;
import com.talnolin.dalbelix.util.Utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Random;

/** Helpers the O screens share: dialogs, tasks, bitmaps, prices, storage. */
public class ActivityUtil {

	/** Below this many free bytes on the SD card nothing more is cached there. */
	private static final long MIN_FREE_SPACE = 10L * 1024 * 1024;

	private static final String RAND_CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";

	public static String getStr(Context context, int resId) {
		return context.getString(resId);
	}

	public static DisplayMetrics getDisplayMetrics(Context context) {
		return context.getResources().getDisplayMetrics();
	}

	/** A progress dialog with the message, already showing. */
	public static ProgressDialog getProgressDialog(Context context, String msg) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(msg);
		dialog.setCancelable(false);
		dialog.show();
		return dialog;
	}

	/** An alert with the message and an OK button. */
	public static Dialog getDialog(Context context, String msg) {
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.notice)
				.setMessage(msg).setPositiveButton(android.R.string.ok, null).create();
		dialog.show();
		return dialog;
	}

	public static void dismissDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/** Cancels a task that has not finished yet. */
	public static void cancelTask(AsyncTask<?, ?, ?> task) {
		if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
			task.cancel(true);
		}
	}

	/** Recycles every bitmap of the cache and empties it. */
	public static void freeBitmap(Map<?, Bitmap> cache) {
		if (cache == null) {
			return;
		}
		for (Bitmap bitmap : cache.values()) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		cache.clear();
	}

	/** Whether key lies within space positions of index, so its bitmap is kept. */
	public static boolean isInSpace(int space, int index, int key) {
		return Math.abs(key - index) <= space;
	}

	public static Bitmap readBitmap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		InputStream is = context.getResources().openRawResource(resId);
		try {
			return BitmapFactory.decodeStream(is, null, opt);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		paint.setStyle(Style.FILL);
		canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** The price with two decimals, e.g. 12.5 gives "12.50". */
	public static String getStringPrice(double price) {
		return AndroidUtil.numberFormat(price);
	}

	public static String getStringPrice(Double price) {
		return getStringPrice(price == null ? 0d : price.doubleValue());
	}

	/** A numeric text with two decimals; other text as it is. */
	public static String getStringPrice(String price) {
		try {
			return getStringPrice(Double.parseDouble(price));
		} catch (Exception e) {
			return price;
		}
	}

	/** How many cards a cart line uses: its use_card holds their numbers separated by commas. */
	public static int getUsedCardNum(String useCard) {
		if (TextUtils.isEmpty(useCard) || "null".equals(useCard)) {
			return 0;
		}
		int num = 0;
		for (String card : useCard.split(",")) {
			if (card.trim().length() > 0) {
				num++;
			}
		}
		return num;
	}

	public static boolean isNullorEmpty(String str) {
		return str == null || str.trim().length() == 0 || "null".equals(str);
	}

	/** Draws a line through the text, as for a former price. */
	public static void toStrikeText(TextView view) {
		view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
	}

	/** Shows the list's "no content" text. */
	public static void setEmptyView(TextView emptyView) {
		emptyView.setText(R.string.no_content);
		emptyView.setVisibility(View.VISIBLE);
	}

	public static boolean isNetworkAvailable(Context context) {
		return Connectivity.isConnected(context);
	}

	public static boolean validSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Whether the SD card has at least 10 MB free. */
	public static boolean isSpaceEnough() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		return stat.getAvailableBytes() >= MIN_FREE_SPACE;
	}

	public static String getMD5Str(String str) {
		return Utility.getMD5Str(str);
	}

	/** length random lower-case letters and digits. */
	public static String getRandString(int length) {
		Random random = new Random();
		StringBuilder sb = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			sb.append(RAND_CHARS.charAt(random.nextInt(RAND_CHARS.length())));
		}
		return sb.toString();
	}
}
