/*
 * Static helpers used across the app: device and SIM identity, a random signed request id,
 * dp-to-pixel conversion, MD5 and Base64 text encoding, network-type checks, AsyncTask
 * cancellation, file persistence of serialized objects, and conversion between the User bean and
 * the UserInfo model. getWeblogId builds on getMD5Str and getRandString. writeObject and
 * readObject form a pair addressed by the same directory and file name. Many helpers print caught
 * exceptions and return a default value (false, null or an empty string) rather than throwing.
 */
package com.talnolin.dalbelix.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.mireno.activity.MyApplication;
import com.talnolin.dalbelix.bean.User;
import com.mireno.activity.background.ApnManager;
import com.mireno.model.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

import org.apache.commons.codec.binary.Base64;

public final class Utility {
	private static final String TAG = Utility.class.getSimpleName();

	/**
	 * Either id can be null, e.g. with no SIM card or when the system denies access to it.
	 * Concatenation then puts the text "null" into the result.
	 */
	public static String getTerNo(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = null;
		String imsi = null;
		try {
			imei = tm.getDeviceId();
			imsi = tm.getSubscriberId();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		return imei + imsi;
	}

	/**
	 * The result is md5(md5(COMPANY_STR) + code) + ":" + code, using a fresh 5-character code each
	 * call: 32 hex digits, a colon, then the code, 38 characters in all.
	 */
	public static String getWeblogId() {
		String companymd5 = getMD5Str(Constant.COMPANY_STR);
		String vCode = getRandString(5);
		String vCodeMD5 = getMD5Str(companymd5 + vCode);
		return vCodeMD5 + ":" + vCode;
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to nearest: 3dp at density 1.5 gives 4.5 + 0.5 = 5
		// px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 获取MD5编码字符串。<br>
	 * 
	 * @param sourcestr
	 * @return
	 */
	public static String getMD5Str(String sourcestr) {
		MessageDigest messageDigest = null;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.reset();
			messageDigest.update(sourcestr.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		byte[] byteArray = messageDigest.digest();
		StringBuffer md5StrBuff = new StringBuffer();
		for (int i = 0; i < byteArray.length; i++) {
			// A byte below 0x10 gives a single hex digit and gets a leading zero, so the 16 digest
			// bytes yield 32 characters.
			if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
				md5StrBuff.append("0").append(Integer.toHexString(0xFF & byteArray[i]));
			else
				md5StrBuff.append(Integer.toHexString(0xFF & byteArray[i]));
		}
		return md5StrBuff.toString().toLowerCase();
	}

	/**
	 * 随机数方法
	 */
	private static String getRandString(int length) {
		String charList = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
		String rev = "";
		Random random = new SecureRandom();
		for (int i = 0; i < length; i++) {
			// Each of the length characters is drawn from the 62-character alphabet using
			// SecureRandom.
			rev += charList.charAt(Math.abs(random.nextInt(500)) % charList.length());
		}
		return rev;
	}

	/**
	 * log DisplayMetrics的相关信息，主要是密度
	 * 
	 * @param context
	 */
	public static void printDisplayMetrics(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		String TAG = "DisplayMetrics";
		XLog.d(TAG, "======================");
		XLog.d(TAG, "density:" + dm.density);
		XLog.d(TAG, "densityDpi:" + dm.densityDpi);
		XLog.d(TAG, "heightPixels:" + dm.heightPixels);
		XLog.d(TAG, "scaledDensity:" + dm.scaledDensity);
		XLog.d(TAG, "widthPixels:" + dm.widthPixels);
		XLog.d(TAG, "xdpi:" + dm.xdpi);
		XLog.d(TAG, "ydpi:" + dm.ydpi);
		XLog.d(TAG, "======================");
	}

	/**
	 * 取消线程，允许中断正在运行的线程
	 * 
	 * @param task
	 */
	public static void cancelTaskInterrupt(final AsyncTask<?, ?, ?> task) {
		cancelTask(task, true);
	}

	/**
	 * 取消线程
	 * 
	 * @param task
	 * @param mayInterruptIfRunning
	 */
	public static void cancelTask(final AsyncTask<?, ?, ?> task, final boolean mayInterruptIfRunning) {
		// Null and finished tasks are ignored. The flag decides whether a running task's thread is
		// interrupted.
		if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
			task.cancel(mayInterruptIfRunning);
		}
	}

	/**
	 * The URL on the server the setting names (BG.SERVER.URL of the prefs dalbelix.local.config)
	 * in place of the host the code writes: "https://mobile.shop.example/MobileSrv/api/x.do"
	 * becomes "<BG.SERVER.URL>MobileSrv/api/x.do".
	 */
	public static String toServer(String url) {
		String server = MyApplication.getMbApp().getSharedPreferences("dalbelix.local.config", Context.MODE_PRIVATE)
				.getString("BG.SERVER.URL", "http://127.0.0.1:18080/");
		// Only a leading scheme and host, up to the first slash, is replaced. A URL with no http
		// or https scheme comes back unchanged.
		return url.replaceFirst("^https?://[^/]+/", server);
	}

	public static String getAppVersionName(Context context) {
		String versionName = "";
		try {
			// ---get the package info---
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			// The result stays empty if the package lookup throws.
			versionName = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	public static boolean isWifiOr3G(Context context) {
		return isWifi(context) || is3G(context);
	}

	public static boolean isWifi(Context context) {
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// Reports only whether the Wi-Fi radio is switched on, not whether a network is connected.
		return wifi.isWifiEnabled();
	}

	private static boolean is3G(Context context) {
		ApnManager apnManager = ApnManager.getInstance(context);
		ApnManager.APN apn = apnManager.getCurrentApn();
		// Compares both the APN value and its name, ignoring case, against the three ApnManager
		// constants. With no current APN the answer is false.
		if (apn != null && (ApnManager.CMNET.equalsIgnoreCase(apn.apn) || ApnManager.CTNET.equalsIgnoreCase(apn.apn) || ApnManager.GNET_3.equalsIgnoreCase(apn.apn)
				|| ApnManager.CMNET.equalsIgnoreCase(apn.name) || ApnManager.CTNET.equalsIgnoreCase(apn.name) || ApnManager.GNET_3.equalsIgnoreCase(apn.name))) {
			return true;

		} else {
			return false;
		}
	}

	/**
	 * BASE64方式加密
	 * 
	 * @param data
	 * @return encodeToString
	 */
	public static String encodeBase64(String data) {
		if (data != null) {
			try {
				// The text is encoded as UTF-8 bytes and the Base64 output is read back as UTF-8,
				// so "abc" gives "YWJj". Null input returns null.
				byte[] binaryData = Base64.encodeBase64(data.getBytes("utf-8"));
				String encodeToString = new String(binaryData, "utf-8");
				return encodeToString;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * BASE64方式解密
	 * 
	 * @param data
	 * @return decodeToString
	 */
	public static String decodeBase64(String data) {
		if (data != null) {
			try {
				// Reverses encodeBase64: "YWJj" gives "abc", with the decoded bytes read as UTF-8.
				byte[] binaryData = Base64.decodeBase64(data.getBytes("utf-8"));
				String decodeToString = new String(binaryData, "utf-8");
				return decodeToString;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public static boolean isSimCardValid(Context mContext) {
		boolean isCardValid = true;
		XLog.d(TAG, "getSimState()");
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = tm.getSimState();
		// Only the absent and unknown states count as no card; other states, such as a SIM that
		// needs a PIN, still count as valid.
		if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
			XLog.d(TAG, "no sim card");
			isCardValid = false;
		}
		return isCardValid;
	}

	/**
	 * 根据路径存贮文件
	 * 
	 * @param path
	 * @param filename
	 * @param object
	 * @return
	 */
	public static boolean writeObject(String path, String filename, Object object) {
		boolean result = false;
		ObjectOutputStream dos = null;
		try {
			File f = new File(path);
			// A missing directory is created first; if that fails, nothing is written and false is
			// returned. An existing file of the same name is overwritten.
			if (!f.exists() && !f.mkdirs()) {

			} else {
				dos = new ObjectOutputStream(new FileOutputStream(new File(f, filename)));
				// The object must be serializable; otherwise the write throws an IOException,
				// which is caught below, and the result stays false.
				dos.writeObject(object);
				dos.flush();
				result = true;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (dos != null) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * 根据路径读取文件
	 * 
	 * @param path
	 * @param fileName
	 * @return
	 */
	public static Object readObject(String path, String fileName) {
		Object o = null;
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStream(new FileInputStream(new File(path, fileName)));
			// Returns null when the file is missing, unreadable or corrupted, or holds a class
			// that cannot be found. Callers must cast the result.
			o = ois.readObject();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (ois != null) {
					ois.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return o;
	}
	
	public static UserInfo convertUserToUserInfo(User user){
		UserInfo userInfo = new UserInfo();
		userInfo.setPassword(user.password);
		userInfo.setBindMobile(user.bindMobile);
		userInfo.setBirthday(user.birthday);
		userInfo.setEmail(user.email);
		userInfo.setLastLogin(user.lastLogin);
		userInfo.setLevelNote(user.levelNote);
		userInfo.setMobile(user.mobile);
		userInfo.setRankPoints(user.rankPoints);
		userInfo.setTypeNote(user.typeNote);
		userInfo.setUserId(user.userId);
		userInfo.setUserLevel(user.userLevel);
		userInfo.setUserMoney(user.userMoney);
		userInfo.setUserName(user.userName);
		// A null type becomes 0; a non-numeric type makes Integer.valueOf throw
		// NumberFormatException.
		userInfo.setUserType(user.userType == null ? 0 : Integer
				.valueOf(user.userType));
		userInfo.availableCard = user.availableCard;
		userInfo.availablePackage = user.availablePackage;
		userInfo.commentCount = user.commentCount;
		userInfo.messageCount = user.messageCount;
		return userInfo;
	}
	
	public static User convertUserInfoToUser(UserInfo userInfo){
		User user = new User();
		user.password = userInfo.getPassword();
		user.bindMobile = userInfo.getBindMobile();
		user.birthday = userInfo.getBirthday();
		user.email = userInfo.getEmail();
		user.lastLogin = userInfo.getLastLogin();
		user.levelNote = userInfo.getLevelNote();
		user.mobile = userInfo.getMobile();
		user.rankPoints = userInfo.getRankPoints();
		user.typeNote = userInfo.getTypeNote();
		user.userId = userInfo.getUserId();
		user.userLevel = userInfo.getUserLevel();
		user.userMoney = userInfo.getUserMoney();
		user.userName = userInfo.getUserName();
		// The int type is written back as text, so a type that was null before conversion comes
		// back as "0".
		user.userType = String.valueOf(userInfo.getUserType());
		user.availableCard = userInfo.availableCard;
		user.availablePackage = userInfo.availablePackage;
		user.commentCount = userInfo.commentCount;
		user.messageCount = userInfo.messageCount;
		return user;
	}
}
