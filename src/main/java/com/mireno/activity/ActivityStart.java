/*
 * Runs the splash screen: it shows a full-screen loading image, checks external storage and the
 * network, and then a worker thread fetches the init model from the server. The worker posts its
 * outcome to handler on the UI thread, which either offers an upgrade or starts a second thread
 * that logs in again with cached credentials, loads the unread-message and cart counts into
 * CacheData, and opens the guide or index screen. The upgrade path downloads an APK off the UI
 * thread, accepts it only if its package name and signatures match the installed app, and reports
 * back through updateHandler. isDestroy, set in onDestroy, stops most dialogs from opening after
 * the activity is gone.
 */
package com.mireno.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.talnolin.dalbelix.net.DataManager;
import com.talnolin.dalbelix.net.result.GetMessageIsReadCountResult;
import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.ModelCartNumInfo;
import com.mireno.model.ModelInit;
import com.mireno.model.UserInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.FileUtil;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;
import com.albetor.sdk.proxy.Proxy;

import java.io.File;
import java.util.Arrays;

/**
 * 新应用启动页
 */
public class ActivityStart extends MyActivity {

	private static final String TAG = "ActivityStart";

	private DialogFactory dialogFactory;

	/**
	 * Written by the worker thread and read by handler; it is null when getInit returned nothing,
	 * and handler then shows the network error dialog.
	 */
	private ModelInit mInitModel;

	/**
	 * Shown on the UI thread when the upgrade download starts, and dismissed by updateHandler once
	 * the download thread finishes.
	 */
	private ProgressDialog pd;

	/**
	 * Set by the download thread to the downloaded APK, or left null when the download fails or
	 * the signature check rejects it; updateHandler installs only a non-null value.
	 */
	private Uri uri;

	/**
	 * Kept as a field so that onDestroy can recycle the same bitmap that backs the loading view.
	 */
	private Bitmap load_pic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		XLog.d(TAG, "2011.10.14  V1.1");
		XLog.d(TAG, "onCreate start");
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activitystart);
		dialogFactory = new DialogFactory(this);


		TextView tv = (TextView) findViewById(R.id.imageViewLoad);
		// Decoded once and wrapped in a BitmapDrawable as the view background; the bitmap is freed
		// in onDestroy.
		load_pic = ActivityUtil.readBitmap(this, R.drawable.dalbelix_load);
		tv.setBackgroundDrawable(new BitmapDrawable(load_pic));

		//判断SD卡是否可用 + 网络通断
		if (!validSdCard()) {
			// Only when both checks pass does init start; either error dialog closes the activity
			// on dismiss (see getDialog).
			this.getDialog(R.string.sdcarderror);
		} else if (!ActivityUtil.isNetworkAvailable(this)) {
			this.getDialog(R.string.netloaderror);
		} else {
			thread.start();
		}

		XLog.d(TAG, "onCreate end");
	}
	
	static boolean proxy = false;
	Thread proxyThread = new Thread(new Runnable() {
		@Override
		public void run() {
			// prepare gives this worker thread a Looper, which Android requires before a Handler
			// can be created on it; the elapsed time of Proxy.start is logged.
			Looper.prepare();
			long stime = System.currentTimeMillis();
			boolean result = Proxy.start(ActivityStart.this);
			long etime = System.currentTimeMillis();
			XLog.i(TAG, "proxy.start result:" + result + "[runtime:]"
					+ (etime - stime));
		}
	});

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * This worker clears cached data and fetches the init model off the UI thread. It sends what 0
	 * when it finishes, or EXCEPTION_NET on MException, which getExceptionDialog shows as the
	 * generic network message.
	 */
	Thread thread = new Thread(new Runnable() {
		@Override
		public void run() {
			try {
				CacheData.getInstance().clearInstance();
				mInitModel = ManageDataParse.getInit(ActivityStart.this);
				XLog.d(TAG, "服务器初始化完成");
				handler.sendEmptyMessage(0);
			} catch (MException e) {
				e.printStackTrace();
				handler.sendEmptyMessage(MException.EXCEPTION_NET);
			}
		}
	});

	/**
	 * Created during construction on the main thread, so it is bound to the main Looper and
	 * handleMessage runs on the UI thread, whichever thread sends.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				if (mInitModel != null) {//获取初始化数据成功
					if (!needUpgrade()) {
						// Login and the count requests are network calls, so they run on a new
						// thread; a failure is sent back to handler as EXCEPTION_NET.
						new Thread() {
							@Override
							public void run() {
						try {
							// 通过uid和pwd，重新得到用户信息
							UserInfo userInfo_cache = CacheData
									.getUserInfo(getBaseContext());

							String username = userInfo_cache.getUserId();
							String password = userInfo_cache.getPassword();
							// The re-login runs only when both the cached user id and the password
							// are non-empty; otherwise any login state already in CacheData is
							// left as it is.
							if (!TextUtils.isEmpty(username)
									&& !TextUtils.isEmpty(password)) {
								//入口接口调用
								UserInfo userInfo = ManageDataParse.login(
										getBaseContext(), password, username);
								// A null login result clears the stored user and reports code 500
								// to handler, but the thread carries on to the cart count and the
								// next screen.
								if (userInfo == null) {
									CacheData.clearUserInfo(getBaseContext());
									handler.sendEmptyMessage(500);//错误码为500
								} else {
									if (userInfo.getRsc().equals("1001")) {//登陆成功，页面中的用户信息
										CacheData.saveUserInfo(
												getBaseContext(),
												userInfo, true);
									} else {//登陆失败，清空用户信息
										CacheData.clearUserInfo(getBaseContext());
									}
								}
							}

							// Checked after the re-login, so it reflects a login that was just
							// saved or cleared.
							if (CacheData.isUserLogin(ActivityStart.this)) {
								try {
									String userId = CacheData
											.getTerNo(getBaseContext());
									String sessionId = CacheData
											.getWeblogId();
									GetMessageIsReadCountResult gmircr = DataManager
											.getInstance(getBaseContext())
											.getMessageIsReadCount(userId,
													sessionId, username);//得到没有读取的消息数目
									// The cached unread count changes only on a "1001" reply; any
									// other reply leaves the previous value.
									if ("1001".equals(gmircr.rsc)) {
										CacheData.getInstance().msgCount = gmircr.count.count;
									}
								} catch (StopException e) {
									e.printStackTrace();
									// Whatever code this carries, the catch below reports
									// EXCEPTION_NET to handler.
									throw new MException(
											StopException.convertStopExceptionCodeToMExceptionCode(e.getErrorCode()));
								}
							}

							ModelCartNumInfo modelCartNumInfo = ManageDataParse
									.geModelCartNumInfo(getBaseContext());
							if (modelCartNumInfo != null) {
								CacheData.getInstance().cartCount = modelCartNumInfo
										.getCartNum();//页面中购物车图标中的num个数
							}

							// A missing "isFirstLoad0830" key reads as true, so a fresh install
							// goes to the user guide and later launches go to the index page.
							SharedPreferences spf = getSharedPreferences(
									"firstLoad", MODE_PRIVATE);
							if (spf != null) {
								boolean isFirstLoad = spf.getBoolean(
										"isFirstLoad0830", true);
								// 判断是否是第一次load进入本应用，是的话显示guide页面，否则不显示
								if (!isFirstLoad) {
									startActivity(new Intent(
											ActivityStart.this,
											ActivityIndexThrid.class));
								} else {
									startActivity(new Intent(
											ActivityStart.this,
											ActivityUserGuide.class));
								}
							} else {
								startActivity(new Intent(ActivityStart.this,
										ActivityUserGuide.class));
							}
							finish();
						} catch (MException e) {
							e.printStackTrace();
							handler.sendEmptyMessage(MException.EXCEPTION_NET);
						}
							}
						}.start();
					} else if (!isDestroy) {
						// Confirming starts the download; dismissing goes straight to the index
						// page.
						dialogFactory
								.showDialog(
										DialogFactory.TYPE_OK_AND_CANCEL_DIALOG,
										"是否需要更新新版本，新版本包括：\n"
												+ mInitModel
														.getUpDesc());
						dialogFactory
								.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
									@Override
									public void btnOnClickListener(View view) {
										new Thread() {
											@Override
											public void run() {
												// Cached and stored files are deleted before the new
												// APK is downloaded.
												FileUtil.deleteCacheFiles(getBaseContext());//清除缓存
												FileUtil.deleteAllFiles();
												uri = FileUtil
														.downApk(mInitModel
																.getUpgradeUrl());//下载新版本安装包
												// A downloaded APK whose package or signatures
												// differ from this app is dropped, which sends the
												// user to the index page instead of the installer.
												if (uri != null
														&& !hasOwnSignature(uri)) {
													uri = null;
												}
												updateHandler
														.sendEmptyMessage(0);
											}
										}.start();
										// Shown after the thread starts; the thread reaches the UI
										// again only through updateHandler, which dismisses this
										// dialog.
										pd = ProgressDialog
												.show(ActivityStart.this,
														"更新", "新版本正在下载...");
									}
								});
						dialogFactory
								.setOnDismissListener(new DialogFactory.DialogDismissBtnClickListerner() {
									@Override
									public void dismissBtnOnClickListener(
											View view) {
										startActivity(new Intent(
												ActivityStart.this,
												ActivityIndexThrid.class));
										finish();
									}
								});
					}

				} else if (!isDestroy) {
					dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG,
							getString(R.string.neterror));

					dialogFactory
							.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
								@Override
								public void btnOnClickListener(View view) {
									finish();
								}
							});
				}

			}else if(msg.what == 500){
				// Unlike the branch below, this one shows the dialog without checking isDestroy.
				ActivityStart.this.getExceptionDialog(msg.what);
			} else {
				if (isDestroy) {
				} else {
					getExceptionDialog(msg.what);
				}
			}
		}
	};

	private Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				ActivityUtil.dismissDialog(pd);
				if (uri != null) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					// The installer opens as a separate task; this activity is not finished on
					// this path.
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.setDataAndType(uri,
							"application/vnd.android.package-archive");
					startActivity(i);
				} else {
					startActivity(new Intent(ActivityStart.this,
							ActivityIndexThrid.class));
					finish();
				}
			}
		}
	};

	/**
	 * 判断安装包的包名和签名是否与当前应用一致
	 */
	private boolean hasOwnSignature(Uri apkUri) {
		String path = apkUri.getPath();
		if (path == null) {
			return false;
		}
		PackageManager pm = getPackageManager();
		// Reads the APK file directly; a path that is not a valid package archive gives null and
		// the check fails.
		PackageInfo archive = pm.getPackageArchiveInfo(path,
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0
				|| !getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			// Arrays.equals needs the same number of signatures in the same order, each equal by
			// its encoded bytes.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Compares the versions as decimal numbers, e.g. server "1.3" against installed "1.2" gives
	 * 1.3 > 1.2, so true; a string that will not parse, such as "1.2.1", is caught and the result
	 * is false.
	 */
	private boolean needUpgrade() {

		/* 根据服务器给定的版本号判断是否要升级客户端 */
		String currentVerName = Utility.getAppVersionName(this);
		String serverVerName = mInitModel.getCurrentVer();

		try {
			double dCurrentVerName = Double.parseDouble(currentVerName);
			double dServerCurrentVer = Double.parseDouble(serverVerName);
			if (dServerCurrentVer > dCurrentVerName) {
				return true;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 判断SD卡是否已挂载
	 */
	private boolean validSdCard() {
		{

			XLog.i("", "~~sdka...::"
					+ android.os.Environment.getExternalStorageDirectory()
							.getAbsolutePath());
			// Only the MEDIA_MOUNTED state counts; read-only or shared storage returns false.
			if (android.os.Environment.getExternalStorageState().equals(
					android.os.Environment.MEDIA_MOUNTED)) {
				return true;// 表示有外存
			}
		}
		return false;// 表示没有外存
	}

	/**
	 * Shows a one-button dialog with the given string; for the SD card and network errors it also
	 * finishes the activity when the dialog is dismissed by any means.
	 */
	@Override
	protected DialogFactory getDialog(final int resid) {
		dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG,
				getString(resid)).setOnDismissListener(
				new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(final DialogInterface dialog) {
						if (resid == R.string.netloaderror
								|| resid == R.string.sdcarderror) {
							finish();
						}
					}
				});
		return dialogFactory;
	}

	@Override
	protected Dialog getExceptionDialog(int exceptionType) {
		String errorDialogText = "";
		// Any code not listed, including EXCEPTION_NET and 500, falls to the generic network message.
		if (exceptionType == MException.NOT_SD_CARD) {
			errorDialogText = "未安装SD卡";
		} else if (exceptionType == MException.NOT_ENOUGHT_SPACE) {
			errorDialogText = "SD卡存储空间不足10M";
		} else if (exceptionType == MException.EXCEPTION_JSON_PARSE) {
			errorDialogText = "数据读取出错";
		} else if (exceptionType == MException.EXCEPTION_NET_SOCKET_EXCEPTION) {
			errorDialogText = "网络连接异常";
		} else if (exceptionType == MException.EXCEPTION_NET_TIMEOUT) {
			errorDialogText = "网络连接超时";
		} else {
			errorDialogText = "网络异常";
		}
		// Its button always finishes the activity, whichever message is shown.
		Dialog dialog = dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG, errorDialogText);
		dialogFactory
				.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
					@Override
					public void btnOnClickListener(View view) {
						finish();
					}
				});

		return dialog;
	}

	private static boolean deleteDir(File dir) {
		// Deletes the children depth-first before the directory itself, since File.delete removes
		// only empty directories; it returns false at the first failure and leaves the rest.
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * Read by handler so that it does not open dialogs for an activity that has already been
	 * destroyed.
	 */
	private boolean isDestroy = false;

	@Override
	public void onDestroy() {
		XLog.d(TAG, "onDestroy()");
		// Set before the bitmap is recycled and before super, so any handler message that arrives
		// later sees it.
		isDestroy = true;

		if (!load_pic.isRecycled()) {
			load_pic.recycle();
		}

		super.onDestroy();
	}
}
