/*
 * Runs the user settings screen. onResume reflects the stored push preference and the account
 * security level, and onClick routes each row to its screen or action. Cache size is measured by
 * two background tasks, one for the internal cache directory and one for the external one. They
 * write shared size fields and completion flags, and once both flags are set the summed size is
 * shown. The tasks are kept in taskList so onDestroy can cancel them. Logout clears the user data,
 * opens login and closes this screen.
 */
package com.mireno.activity.ui.activity;

import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityUserSettingsBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.iView.IUserSettingsView;
import com.mireno.activity.ui.presenter.UserSettingsPresenter;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.DataCleanManager;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class UserSettingsActivity extends BaseActivity<ActivityUserSettingsBinding, UserSettingsPresenter> implements IUserSettingsView {
    /**
     * dataSizeIn and dataSizeOut hold the last measured byte totals of the internal and external
     * cache directories. Both stay 0 until a measurement completes, and cleanCurrAppCache decides
     * what to clean from them.
     */
    private long dataSizeIn = 0;
    private long dataSizeOut = 0;
    private long dataSizeToal = 0;
    /**
     * Completion flags for the two measurements. A flag is also set true when its directory is
     * skipped, so the total can still be shown from one side alone.
     */
    private boolean sizeInCacular = false;
    private boolean sizeOutCacular = false;
    private List<getCurrDataSizeAsyncTask> taskList = new ArrayList<>();

    @Override
    protected UserSettingsPresenter setupPresenter() {
        return new UserSettingsPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_user_settings;
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        getCurrAppCacheSize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing agreed_ts key defaults to 1, so push counts as on until the user turns it off.
        if (SPUtils.getInstance().getInt("agreed_ts", 1) > 0) {
            binding.imTuijianRight.setImageDrawable(getResources().getDrawable(R.drawable.select_open));
        } else {
            binding.imTuijianRight.setImageDrawable(getResources().getDrawable(R.drawable.select_close));
        }
        // The security level reads high only when isBindBgPay is true on the current user info;
        // otherwise it reads medium.
        if (UserCenter.getUserInfo().isBindBgPay()) {
            binding.tvSecurityLevel.setText("账号安全级别 高");
        } else {
            binding.tvSecurityLevel.setText("账号安全级别 中");
        }
    }

    @Override
    protected void onDestroy() {
        // A task cancelled before it finishes reports through onCancelled instead of
        // onPostExecute, so it does not write to tvCache after destruction.
        for (getCurrDataSizeAsyncTask task : taskList) {
            task.cancel(true);
        }
        taskList.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (FastClickUtil.isFastClick()) return;

        switch (view.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.container_address:
                ActivityUtils.startActivity(AddressManageActivity.class);
                break;
            case R.id.container_shopping_introduction:
                UserShoppingIntroductionActivity.start("购买须知");
                break;
            case R.id.container_security:
                ActivityUtils.startActivity(AccountSecurityActivity.class);
                break;
            case R.id.container_clear_cache:
                // Clearing uses the sizes from the last measurement, so a cache whose recorded
                // size is still 0 is not cleaned. After clearing, the sizes are measured again by
                // a new pair of tasks.
                cleanCurrAppCache();
                getCurrAppCacheSize();
                ToastUtil.show("清除缓存完毕");
                break;
            case R.id.container_app_mark:
                ToastUtil.show("应用评分正在维护中");
                break;
            case R.id.container_protocol:
                WebActivity.start(R.string.privacy, Constant.H5.USER_STATEMENT);
                break;
            case R.id.container_privacy:
                WebActivity.start(R.string.privacy, Constant.H5.PRIVACY);
                break;
            case R.id.container_about:
                ActivityUtils.startActivity(AboutActivity.class);
                break;
            case R.id.container_tuijian:
                // agree is read when the row is tapped and captured by the listener. With 1, the
                // dialog asks about turning push off, and confirming stores 0 and shows the closed
                // icon. With 0, it stores 1 and shows the open icon.
                int agree = SPUtils.getInstance().getInt("agreed_ts", 1);
                CommonDialog.Builder.with(this).setWidthPercent(0.8).setTitle(R.string.sure_tip)
                        .setDesc(agree > 0 ? R.string.tuisong_tip_1 : R.string.tuisong_tip_0)
                        .setDescTextColor(android.R.color.white)
                        .setDescBackground(R.drawable.update_dialog_red_shape)
                        .setNegativeText(R.string.cancel)
                        .setPositiveText(R.string.sure)
                        .setPositiveClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (agree > 0) {
                                    SPUtils.getInstance().put("agreed_ts", 0);
                                    binding.imTuijianRight.setImageDrawable(getResources().getDrawable(R.drawable.select_close));
                                } else {
                                    SPUtils.getInstance().put("agreed_ts", 1);
                                    binding.imTuijianRight.setImageDrawable(getResources().getDrawable(R.drawable.select_open));
                                }
                            }
                        }).show();
                break;
            //退出登录
            case R.id.tv_login_out:
                // Logout clears the stored user first, then opens login, then finishes this
                // screen.
                UserCenter.clearCache();
                ActivityUtil.startLogin();
                finish();
                break;
        }
    }

    public void cleanCurrAppCache() {
        DataCleanManager instance = DataCleanManager.getInstance();
        if (dataSizeOut > 0) {
            instance.cleanExternalCache(this);
        }
        if (dataSizeIn > 0) {
            instance.cleanInternalCache(this);
        }
    }

    public void getCurrAppCacheSize() {
        try {
            // The external cache is measured only when storage is mounted and getExternalCacheDir
            // is non-null. Otherwise its flag is set true at once and dataSizeOut keeps its
            // previous value.
            if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                if (getExternalCacheDir() != null) {
                    // Each flag is reset to false before its task starts, so the total waits until
                    // every running measurement has reported.
                    sizeOutCacular = false;
                    getCurrDataSizeAsyncTask getCurrDataSizeAsyncTask = new getCurrDataSizeAsyncTask(false);
                    getCurrDataSizeAsyncTask.execute();
                    taskList.add(getCurrDataSizeAsyncTask);
                } else {
                    sizeOutCacular = true;
                }
            } else {
                sizeOutCacular = true;
            }
            if (getCacheDir() != null) {
                sizeInCacular = false;
                getCurrDataSizeAsyncTask getCurrDataSizeAsyncTask = new getCurrDataSizeAsyncTask(true);
                getCurrDataSizeAsyncTask.execute();
                taskList.add(getCurrDataSizeAsyncTask);
            } else {
                sizeInCacular = true;
            }
        } catch (Exception e) {
            Log.e("Test", e.getMessage());
        }
    }

    /**
     * Measures one cache directory off the main thread. isMemoryDataCache true selects
     * getCacheDir; false selects getExternalCacheDir.
     */
    private class getCurrDataSizeAsyncTask extends AsyncTask<Void, Void, Void> {
        private boolean isMemoryDataCache;

        public getCurrDataSizeAsyncTask(boolean isMemoryDataCache) {
            this.isMemoryDataCache = isMemoryDataCache;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            if (isMemoryDataCache) {
                try {
                    // If measuring throws, the flag stays false and no total is shown for this
                    // round, so tvCache keeps its old text.
                    dataSizeIn = getFileSizes(new File(getCacheDir().getAbsolutePath()));
                    sizeInCacular = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    dataSizeOut = getFileSizes(new File(getExternalCacheDir().getAbsolutePath()));
                    sizeOutCacular = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after each task and writes the label only when both flags
            // are true. For example, 2048 internal bytes plus 1000 external bytes gives 3048,
            // which Formatter.formatFileSize turns into readable text.
            if (sizeInCacular && sizeOutCacular) {
                dataSizeToal = dataSizeIn + dataSizeOut;
                binding.tvCache.setText(Formatter.formatFileSize(UserSettingsActivity.this, dataSizeToal));
            }
        }
    }

    /**
     * Recursively deletes every file under the directory but leaves the directories themselves. A
     * plain file passed in is deleted directly, and a null or missing path does nothing.
     */
    private void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            if (directory.listFiles() != null && directory.listFiles().length > 0) {
                for (File item : directory.listFiles()) {
                    if (item.isDirectory()) {
                        deleteFilesByDirectory(item);
                    } else {
                        item.delete();
                    }
                }

            }
        } else if (directory != null && directory.exists() && !directory.isDirectory()) {
            directory.delete();
        }
    }

    /**
     * Size comes from FileInputStream.available on a freshly opened stream, which for a regular
     * file is its length. A missing file is created empty and reported as 0. I/O errors propagate
     * to the caller.
     */
    private static long getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            size = fis.available();
            fis.close();
        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    /**
     * Sums file sizes recursively, and a path that lists no children gives 0. Example: a directory
     * holding a 100-byte file and a subfolder with a 50-byte file returns 150.
     */
    public static long getFileSizes(File f) throws Exception {
        long size = 0;
        File flist[] = f.listFiles();
        if (flist != null && flist.length > 0) {
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSizes(flist[i]);
                } else {
                    size = size + getFileSize(flist[i]);
                }
            }
        }
        return size;
    }
}
