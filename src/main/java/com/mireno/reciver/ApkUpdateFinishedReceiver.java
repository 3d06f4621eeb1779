/*
 * Reacts to finished system downloads. When the download id matches the one stored under
 * apk_update_id, it rebuilds the expected APK path and opens the package installer on it in a new
 * task. Any exception in the body is caught, and only its message is logged.
 */
package com.mireno.reciver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.mireno.base.BGApplication;
import com.elrelio.core.util.XLog;

import java.io.File;

/**
 * 应用程序更新接收器
 */
public class ApkUpdateFinishedReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
				// A missing extra reads as -1 and a missing preference as 0, so the two defaults
				// alone never match.
				long myAppDwonloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				SharedPreferences sPreferences = context.getSharedPreferences("apk_update", Context.MODE_PRIVATE);
				long refernece = sPreferences.getLong("apk_update_id", 0);
				if (refernece == myAppDwonloadID) {
					DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
					// 打开文件
					Intent install = new Intent(Intent.ACTION_VIEW);
					Uri downloadFileUri = downloadManager.getUriForDownloadedFile(myAppDwonloadID);
					if (downloadFileUri != null) {
						XLog.d("com.mireno.activity", "application下载路径:" + downloadFileUri);
						// 如果SD卡存在则存放在SD卡中，不存在则默认存放在手机卡中
						String apkDir = "download";
						// Mounted external storage gives <external root>/download; otherwise the
						// app's internal files directory plus download is used.
						boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
						File sdDir = null;
						if (sdCardExist) {
							sdDir = Environment.getExternalStorageDirectory().getAbsoluteFile();
							sdDir = new File(sdDir, apkDir);
						} else {
							sdDir = new File(context.getFilesDir().getAbsolutePath(), apkDir);
						}
						// Created when absent so the rebuilt path has a parent directory; the
						// mkdirs result is not checked.
						if (!sdDir.exists() || !sdDir.isDirectory()) {
							sdDir.mkdirs();
						}
						// 取出简写版本号
						String vf = ((BGApplication) context.getApplicationContext()).getVersionFlag();
						String apkName = "dalbelix.apk";
						if (!TextUtils.isEmpty(vf)) {
							apkName = "dalbelix_" + vf + ".apk";
						}
						File apkFile = new File(sdDir, apkName);
						// The installer gets the rebuilt path, not downloadFileUri, so this
						// directory and name have to agree with where the download was stored. A
						// version flag "v2" gives dalbelix_v2.apk; an empty flag gives dalbelix.apk.
						install.setDataAndType(Uri.parse("file://" + apkFile.getAbsolutePath()), "application/vnd.android.package-archive");
						// 在新任务中打开安装界面
						install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// Starting an intent that no activity resolves would throw, so the
						// installer is launched only when one is found.
						if (install.resolveActivity(context.getPackageManager()) != null) {// 安全校验
							context.startActivity(install);
						}
					}
				}
			}
		} catch (Exception e) {
			XLog.e("apkupdateFinished", e.getMessage());
		}
	}
}
