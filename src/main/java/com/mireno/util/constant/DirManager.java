/*
 * Builds app folders under external storage and makes sure they exist: getPath maps a folder name
 * to a path, joins segments with addPath and calls checkDir on the result before returning it.
 * Account-specific names look up the current user through UserService. A single instance is built
 * on first use from the context passed in at that point.
 */
package com.mireno.util.constant;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.dalbelix.service.api.UserService;
import com.elrelio.core.util.StringUtils;

import java.io.File;

public class DirManager {

    private static DirManager sDirManager;

    public static final String PATH_APP_ROOT = "dalbelix";
    /**
     * Resolves to /dalbelix/cache; unlike the other names, it is a full path rather than a single
     * segment.
     */
    public static final String PATH_CACHE = String.format("/%s/%s", PATH_APP_ROOT, "cache");
    public static final String PATH_LOG = "log";
    public static final String PATH_TEMP = "tmp";
    public static final String PATH_ACCOUNT_ROOT = "account_root";
    public static final String PATH_PLUGIN = "plugin";
    public static final String PATH_HTTP_DURATION = "path_http_duration";
    public static final String PATH_RECV_FILE = "receive";
    public static final String PATH_SNS_FILE = "sns";

    private Context mContext;

    /**
     * Later calls ignore their context argument; the context from the first call is kept.
     */
    public static DirManager getInstance(Context context) {
        if (sDirManager == null) {
            synchronized (DirManager.class) {
                if (sDirManager == null) {
                    sDirManager = new DirManager(context);
                }
            }
        }
        return sDirManager;
    }

    private DirManager(Context context) {
        mContext = context;
    }

    /**
     * Shared folders sit under external storage plus "dalbelix", for example .../dalbelix/log. Other
     * names go under a folder named by the current user's id, or fall back to the root when there
     * is no id. Unknown names give the account folder.
     */
    public String getPath(String name, Activity context) {

        String path = "";
        String rootPath = addPath(
                Environment.getExternalStorageDirectory().getPath(),
                PATH_APP_ROOT);
        if (PATH_APP_ROOT.equals(name)) {
            path = checkDir(rootPath);
        } else if (PATH_TEMP.equals(name)) {
            path = checkDir(addPath(rootPath, PATH_TEMP));
        } else if (PATH_LOG.equals(name)) {
            path = checkDir(addPath(rootPath, PATH_LOG));
        } else if (PATH_SNS_FILE.equals(name)) {
            // Gives .../dalbelix/sns/file/ with a trailing slash, the only shared folder two
            // levels below the root.
            path = checkDir(addPath(rootPath, PATH_SNS_FILE + "/file/"));
        } else {
            // The user lookup uses the Activity passed in, not the stored context.
            String rootAccount = UserService.getCurrentUser(context).getUserId();
            if (StringUtils.isEmpty(rootAccount)) {
                return checkDir(rootPath);
            }
            rootPath = addPath(rootPath, rootAccount);

            if (PATH_ACCOUNT_ROOT.equals(name)) {
                path = checkDir(rootPath);
            } else if (PATH_PLUGIN.equals(name)) {
                path = checkDir(addPath(rootPath, PATH_PLUGIN));
            } else if (PATH_RECV_FILE.equals(name)) {
                path = checkDir(addPath(rootPath, PATH_RECV_FILE));
            } else {
                path = checkDir(rootPath);
            }
        }
        return path;
    }

    private String checkDir(String path) {
        // mkdirs also creates missing parent folders. Its result is not checked, so the path is
        // returned whether or not the folder exists afterwards.
        final File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    private String addPath(String rootPath, String subPath) {
        // Joins with one slash and trims nothing, so addPath("/sdcard", "tmp") gives
        // "/sdcard/tmp".
        return String.format("%s/%s", rootPath, subPath);
    }
}
