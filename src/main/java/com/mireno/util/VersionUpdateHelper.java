/*
 * Checks the server for a newer app version and runs the APK download. checking() sends an init
 * request, and mCheckingVersionHandler normalises the server version with getServiceVersion and
 * compares it in isUpadate. When the server version is newer and a URL is present, it stores the
 * version in the application and shows an update dialog whose listener either quits or starts a
 * download. Optional updates use download(), which shows a system notification. Forced updates use
 * forceDownload(), which registers a ContentObserver and shows a progress dialog fed by
 * queryDownloadStatus. isForce, isDownloadFinished and sVersion are shared between the handler,
 * the download code and exit().
 */
package com.mireno.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.BaseGsonService;
import com.dalbelix.service.api.IndexService;
import com.mireno.activity.R;
import com.mireno.base.BGApplication;
import com.mireno.dialog.CommonDialog;
import com.mireno.dialog.GrayAndBlackButtonDialog;
import com.mireno.dialog.VersionUpdateProgressDialog;
import com.mireno.listener.DialogOnClickListener;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.response.InitResponse;

import java.io.File;

public class VersionUpdateHelper {

    /**
     * Becomes true when the server marks the update as required, and is cleared only by exit().
     */
    private boolean isForce = false;
    /**
     * Becomes true only when queryDownloadStatus sees STATUS_SUCCESSFUL for the forced download.
     */
    private boolean isDownloadFinished = false;
    /**
     * Id of the forced download. Only forceDownload sets it; queryDownloadStatus and the progress
     * dialog's dismiss listener read it.
     */
    private long lastDownloadId;
    private Activity context;
    private IndexService indexService;

    /**
     * updateDialog 描述:更新版本对话框
     */
    private GrayAndBlackButtonDialog updateDialog;
    /**
     * The normalised server version from the last successful check, used by exit().
     */
    private String sVersion;
    /**
     * 处理检测版本的Handler
     */
    private Handler mCheckingVersionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof InitResponse) {
                        InitResponse response = (InitResponse) msg.obj;
                        if (response != null && (StringUtils.equals(response.getIsOk(), "0"))) {
                            String url = response.getUpgradeUrl();
                            // 版本更新版本比较时，需处理"V2.4.2"字符串。
                            String serviceVersion = response.getCurrentVer();
                            // Normalises the value, for example "V2.4.2" becomes "2.4.2".
                            serviceVersion = getServiceVersion(serviceVersion);
                            sVersion = serviceVersion;
                            Integer isNeedReset = response.getIsNeedReset();
                            // Only 1 forces the update. null or any other value leaves isForce as
                            // it was, and the check never sets it back to false.
                            if (isNeedReset != null && isNeedReset == 1) {
                                isForce = true;
                            }
                            String updateDesc = response.getUpDesc();

                            // isUpadate normalises again; normalising an already normalised string
                            // returns it unchanged.
                            if (StringUtils.isNotBlank(url)
                                    && isUpadate(serviceVersion, Tools.getAppVersion(context))) {

                                // 将版本号存入全局变量以作为更新记录。
                                ((BGApplication) (context.getApplication())).setVersionFlag(serviceVersion);
                                if (StringUtils.isNotEmpty(updateDesc)) {
                                    updateDesc = "检测到新版本，是否需要更新，新版本包括：\n" + updateDesc;
                                } else {
                                    updateDesc = context.getResources().getString(R.string.updata_context);
                                }
                                String leftText = "";
                                // A forced update passes an empty left label instead of "取消".
                                if (!isForce) {
                                    leftText = "取消";
                                }
                                updateDialog = new GrayAndBlackButtonDialog(context, "升级", updateDesc, leftText,
                                        "更新", new UpdateViewOnClickListener(isNeedReset == null ? -1 : isNeedReset, url), true);
                                updateDialog.show();
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * context must be an Activity whose Application is a BGApplication, because the handler and
     * the download methods cast to it.
     */
    public VersionUpdateHelper(Activity context, BaseGsonService baseGsonService) {
        this.context = context;
        indexService = new IndexService(baseGsonService);
    }


    /**
     * 是否允许退出
     */
    public boolean exit() {
        boolean exit = false;
        if (isForce && isDownloadFinished) {
            isForce = false;
            if (!Tools.getAppVersion(context).equals(sVersion)) {
                exit = true;
            } else {
                exit = false;
            }
        }

        return exit;
    }

    /**
     * 检测APP版本更新
     */
    public void checking() {
        // Asynchronous: the result arrives later in mCheckingVersionHandler.
        indexService.init(mCheckingVersionHandler);
    }

    /**
     * 截取服务器的版本号。
     */
    private String getServiceVersion(String serviceVersion) {
        // Collects each run of digits and joins the runs with dots. For example "V2.4.2" builds
        // "2.4.2." and "v10-3b" builds "10.3.", and the trailing dot is then removed. Blank input
        // returns "1.0". Non-blank input must contain a digit, otherwise the substring end is -1
        // and it throws StringIndexOutOfBoundsException.
        String sVersion = "1.0";
        StringBuffer version = new StringBuffer();

        if (StringUtils.isNotBlank(serviceVersion)) {
            char num[] = serviceVersion.toCharArray();
            for (int i = 0; i < num.length; i++) {
                if (Character.isDigit(num[i])) {
                    version.append(num[i]);
                    // A run of digits ends at the last character or before a non-digit, and a dot
                    // is appended there.
                    if (i + 1 == num.length || !Character.isDigit(num[i + 1])) {
                        version.append(".");
                    }
                }
            }
            // Drops the dot added after the final run of digits.
            sVersion = version.toString().substring(0, version.length() - 1);
        }

        return sVersion;
    }

    /**
     * 判断是否需要更新版本
     *
     * @param serviceVersion 服务器版本
     * @param localVersion   本地版本
     */
    private boolean isUpadate(String serviceVersion, String localVersion) {

        serviceVersion = getServiceVersion(serviceVersion);
        localVersion = getServiceVersion(localVersion);
        XLog.e("版本更新版本名称", "serverversion:" + serviceVersion + "  localVersion:" + localVersion);

        // The ordering comes from Tools.versionCompare; only a positive result, meaning the server
        // version is higher, counts as an update.
        int value = Tools.versionCompare(serviceVersion, localVersion);
        return value > 0;
    }

    /**
     * Holds the reset flag and URL for a single update dialog, and works on the outer updateDialog
     * and context.
     */
    private class UpdateViewOnClickListener implements DialogOnClickListener {
        private int isNeedReset;
        private String updateUrl;

        public UpdateViewOnClickListener(int isNeedReset, String updateUrl) {
            this.isNeedReset = isNeedReset;
            this.updateUrl = updateUrl;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.common_dialog_left_btn: // 取消
                    UIDataUtil.dismissDialog(updateDialog);
                    // When the update is forced, cancelling finishes the activity and ends the
                    // process, so the outdated version cannot keep running.
                    if (isNeedReset == 1) {
                        if (context instanceof Activity) {
                            context.finish();
                            System.exit(0);
                        } else {
                            System.exit(0);
                        }
                    }
                    break;
                case R.id.common_dialog_right_btn: // 更新
                    if (StringUtils.isBlank(updateUrl)) {
                        UIDataUtil.dismissDialog(updateDialog);
                    } else {
                        // Reads the enabled state of the system downloads provider package. If it
                        // is disabled in any of the three ways tested, the enqueue below cannot
                        // work, so instructions are shown instead.
                        int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
                        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED ||
                                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                            // The update dialog is left open here, so the user can tap "更新" again
                            // after enabling the download list.
                            mEnableDownloadManagerDialog = new CommonDialog(context,
                                    "提示",
                                    "您的手机禁用了下载列表功能，请开启该功能，步骤如下： 设置->应用程序管理->全部->下载列表->启动",
                                    "", "确定",
                                    new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            mEnableDownloadManagerDialog.dismiss();
                                        }
                                    });
                            mEnableDownloadManagerDialog.show();
                        } else {
                            UIDataUtil.dismissDialog(updateDialog);
                            // 1 takes the forced path with tracked progress; every other value
                            // takes the plain notification download.
                            if (isNeedReset == 1) {
                                forceDownload(updateUrl);
                            } else {
                                download(updateUrl);
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onBack() {
            // In forced mode, back quits the same way cancel does; an optional update ignores back
            // here.
            if (isNeedReset == 1) {
                if (context instanceof Activity) {
                    context.finish();
                    System.exit(0);
                } else {
                    System.exit(0);
                }
            }
        }

    }

    private CommonDialog mEnableDownloadManagerDialog;

    @SuppressLint("NewApi")
    private void download(String url) {
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Request down = new Request(Uri.parse(url));
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        down.setShowRunningNotification(true);
        down.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        down.setVisibleInDownloadsUi(true);
        down.setTitle("邦购商城正在下载");
        down.setDescription("邦购商城");
        down.setMimeType(UIDataUtil.downloadMimeType);
        down.allowScanningByMediaScanner();
        String apkDir = "download";
        // Uses the external "download" folder when storage is mounted, otherwise a "download"
        // folder under the app's files directory. The folder is created if needed.
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory()
                    .getAbsoluteFile();
            sdDir = new File(sdDir, apkDir);
        } else {
            sdDir = new File(context.getFilesDir().getAbsolutePath(),
                    apkDir);
        }
        if (!sdDir.exists() || !sdDir.isDirectory()) {
            sdDir.mkdirs();
        }
        String vf = ((BGApplication) context.getApplication()).getVersionFlag();
        String apkName = "dalbelix.apk";
        // The file name carries the stored version flag, for example flag "2.4.2" gives
        // "dalbelix_2.4.2.apk"; without a flag it is "dalbelix.apk".
        if (!TextUtils.isEmpty(vf)) {
            apkName = "dalbelix_" + vf + ".apk";
        }
        File apkFile = new File(sdDir, apkName);
        // Deletes an earlier file with the same name before enqueuing.
        if (apkFile.exists() && apkFile.isFile()) {
            apkFile.delete();
        }
        down.setDestinationInExternalPublicDir(apkDir, apkName);
        long refernece = mDownloadManager.enqueue(down);
        SharedPreferences sPreferences = context.getSharedPreferences(
                "apk_update", Context.MODE_PRIVATE);
        // Stores the download id under "apk_update_id" in the "apk_update" preferences; commit
        // writes it synchronously.
        sPreferences.edit().putLong("apk_update_id", refernece).commit();
    }

    /**
     * Same request setup as download(), but the notification is hidden and the download is kept
     * out of the Downloads UI. Progress is shown in the app's own dialog instead.
     */
    private void forceDownload(String url) {
        mDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Request down = new Request(Uri.parse(url));
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        down.setNotificationVisibility(Request.VISIBILITY_HIDDEN);
        down.setVisibleInDownloadsUi(false);
        down.setMimeType(UIDataUtil.downloadMimeType);
        down.allowScanningByMediaScanner();
        String apkDir = "download";
        boolean sdCardExist = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
        File sdDir = null;
        if (sdCardExist) {
            sdDir = Environment.getExternalStorageDirectory()
                    .getAbsoluteFile();
            sdDir = new File(sdDir, apkDir);
        } else {
            sdDir = new File(context.getFilesDir().getAbsolutePath(),
                    apkDir);
        }
        if (!sdDir.exists() || !sdDir.isDirectory()) {
            sdDir.mkdirs();
        }
        String vf = ((BGApplication) context.getApplication()).getVersionFlag();
        String apkName = "dalbelix.apk";
        if (!TextUtils.isEmpty(vf)) {
            apkName = "dalbelix_" + vf + ".apk";
        }
        File apkFile = new File(sdDir, apkName);
        if (apkFile.exists() && apkFile.isFile()) {
            apkFile.delete();
        }
        down.setDestinationInExternalPublicDir(apkDir, apkName);
        long refernece = mDownloadManager.enqueue(down);
        lastDownloadId = refernece;
        SharedPreferences sPreferences = context.getSharedPreferences(
                "apk_update", Context.MODE_PRIVATE);
        sPreferences.edit().putLong("apk_update_id", refernece).commit();

        // With a null handler, onChange is not posted to any Handler.
        mDownloadObserver = new DownloadChangeObserver(null);
        // notifyForDescendants is true, so a change to any row under the URI triggers a query, and
        // the query then filters by lastDownloadId.
        context.getContentResolver().registerContentObserver(CONTENT_URI, true, mDownloadObserver);
        // The progress dialog is created once and reused on later forced downloads.
        if (mVersionUpdateProgressDialog == null) {
            mVersionUpdateProgressDialog = new VersionUpdateProgressDialog(context);
        }

        mVersionUpdateProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing from failure, success or the user stops observing and finishes the
                // activity. An unfinished download is removed, so only a completed APK stays.
                if (context instanceof Activity) {
                    context.getContentResolver().unregisterContentObserver(mDownloadObserver);
                    if (!isDownloadFinished) {
                        mDownloadManager.remove(lastDownloadId);
                    }
                    context.finish();

                }
            }
        });
        // Keeps a second forced download from showing the dialog again while it is already open.
        if (!mVersionUpdateProgressDialog.isShowing())
            mVersionUpdateProgressDialog.show();
    }

    private DownloadManager mDownloadManager;
    /**
     * The download provider's URI for this app's own downloads, which the observer watches.
     */
    private final static Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    private VersionUpdateProgressDialog mVersionUpdateProgressDialog;

    private DownloadChangeObserver mDownloadObserver;

    /**
     * Reads the row for lastDownloadId and copies its total and downloaded byte counts into the
     * progress dialog. A failed download is removed and the dialog closed, while a successful one
     * sets the flag and closes it. Paused, pending and running only update the progress.
     */
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(lastDownloadId);
        Cursor c = mDownloadManager.query(query);
        if (c != null && c.moveToFirst()) {
            int statusIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
            int reasonIndex = c.getColumnIndex(DownloadManager.COLUMN_REASON);
            int titleIndex = c.getColumnIndex(DownloadManager.COLUMN_TITLE);
            int fileSizeIndex = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int bytesDLIndex = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            String title = c.getString(titleIndex);
            // DownloadManager reports -1 for the total size until it is known.
            int fileSize = c.getInt(fileSizeIndex);
            int bytesDL = c.getInt(bytesDLIndex);
            int status = c.getInt(statusIndex);
            int reason = c.getInt(reasonIndex);
            mVersionUpdateProgressDialog.setMax(fileSize);
            mVersionUpdateProgressDialog.setProgress(bytesDL);

            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    mDownloadManager.remove(lastDownloadId);
                    mVersionUpdateProgressDialog.dismiss();
                    break;
                case DownloadManager.STATUS_PAUSED:
                    break;
                case DownloadManager.STATUS_PENDING:
                    break;
                case DownloadManager.STATUS_RUNNING:
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    // Set before dismiss because the dismiss listener removes the download
                    // whenever this flag is still false.
                    isDownloadFinished = true;
                    mVersionUpdateProgressDialog.dismiss();
                    break;
            }
        }
        // The cursor is closed even when it holds no row.
        if (c != null) {
            c.close();
        }
    }

    /**
     * Each reported change to the download rows triggers a fresh status query for the forced
     * download.
     */
    final class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            queryDownloadStatus();
        }
    }
}
