/*
 * Lets the user edit their nickname, sex and birthday, and refresh their avatar and nickname from
 * WeChat. initView copies the stored user into the labels and into the baseline fields. The
 * nickname is edited in EditNickNameActivity, sex in an options picker and birthday in pvTime, and
 * each pending value waits in a label or a temp field. On leaving, isCheckInfo compares the
 * pending values with the baseline, then either finishes or saves through the presenter, uploading
 * `image` first when it is set. The WeChat path runs weChatAuth, then onCodeReturn, then a
 * presenter lookup or bind, then download, upload and updateUserInfo;
 * mIsGetInfoByAuthCodeInterface picks the branch and is read again in sendUpdateResult.
 */
package com.mireno.activity.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityEditInfoBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.callback.UploadSingleCallback;
import com.mireno.activity.ui.data.BindWxBean;
import com.mireno.activity.ui.data.WechatBean;
import com.mireno.activity.ui.entity.UserBean;
import com.mireno.activity.ui.iView.IEditInfoView;
import com.mireno.activity.ui.presenter.EditInfoPresenter;
import com.mireno.activity.util.AliUploadUtil;
import com.mireno.activity.util.DownloadUtil;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.ToastUtil;
import com.mireno.activity.util.BusTags;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class EditInfoActivity extends BaseActivity<ActivityEditInfoBinding, EditInfoPresenter> implements IEditInfoView {
    static {
        // WXEntryActivity posts WeChat's sign-in answer as "wechatAuth"
        BusTags.register("wechatAuth", EditInfoActivity.class, "onCodeReturn", String.class);
    }

    /**
     * Baseline nickname from UserCenter; isCheckInfo compares the pending nickname against it.
     */
    private String mNickname;
    /**
     * Nickname returned by EditNickNameActivity; null means the user has not edited it, so
     * mNickname is used instead.
     */
    private String mTempNickname;
    /**
     * Baseline sex from UserCenter, where 1 shows 男 and any other value shows 女.
     */
    private int mSex;
    private long mBirthday;
    /**
     * Birthday in millis picked in pvTime; 0 means nothing was picked, so the save paths fall back
     * to mBirthday.
     */
    private long mTempTime;
    private String mAvatarUrl;
    private TimePickerView pvTime;
    private static final int REQUEST_CODE = 1024;
    private static final String TAG = "EditInfoActivity";
    /**
     * Local path of a new avatar; when non-empty, isCheckInfo uploads it before saving the
     * profile.
     */
    private String image;
    /**
     * 通过授权码查询接口返回的微信用户信息
     */
    private WechatBean mWechatBean;

    /**
     * Created on the first weChatAuth call and reused for later requests.
     */
    private IWXAPI api;
    /**
     * 绑定微信接口返回的微信用户信息
     */
    private BindWxBean mBindWxBean;
    /**
     * true : 微信授权登录获取code后调用查询用户信息接口
     * false : 微信授权登录获取code后调用绑定微信接口
     */
    private boolean mIsGetInfoByAuthCodeInterface;

    /**
     * Remote path of the uploaded WeChat avatar, set in uploadWeixinHeadImg and loaded into
     * imHeader by sendUpdateResult.
     */
    private String mServerPath;

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    protected EditInfoPresenter setupPresenter() {
        return new EditInfoPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        initTime();


        // A birthday of 0 leaves the label blank; otherwise the millis are shown with the same
        // pattern getTimes uses for picked dates.
        UserBean userInfo = UserCenter.getUserInfo();
        binding.tvUserName.setText(userInfo.getBgCardNo());
        binding.tvUserNickname.setText(StringUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname());
        binding.tvUserSex.setText(userInfo.getSex() == 1 ? "男" : "女");
        binding.tvUserBirthday.setText(userInfo.getBirthday() == 0 ? "" : TimeUtils.millis2String(userInfo.getBirthday(), "yyyy年MM月dd日"));

        mNickname = userInfo.getNickname();
        mSex = userInfo.getSex();
        mBirthday = userInfo.getBirthday();
        mAvatarUrl = userInfo.getAvatarUrl();
        // A stored avatar replaces the camera hint, the same way a successful WeChat refresh does
        // in sendUpdateResult.
        if (mAvatarUrl != null) {
            String imageUrl = ImageUrlUtil.getImageUrl(mAvatarUrl);
            GlideUtil.loadCircleImage(binding.imHeader, imageUrl, GlideUtil.HolderType.LAND_IMAGE);
            //图片、箭头隐藏
            binding.imCamera.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Taps arriving too soon after the previous one are dropped, so one tap cannot open two
        // pickers or run two saves.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.im_back:
                isCheckInfo();
                break;
            case R.id.container_user_nickname:
                // The current label text is passed in, and the edited name comes back through
                // onActivityResult under request code 10001.
                Intent intent = new Intent(EditInfoActivity.this, EditNickNameActivity.class);
                intent.putExtra("nickName", binding.tvUserNickname.getText().toString());
                ActivityUtils.startActivityForResult(EditInfoActivity.this, intent, 10001);
                break;
            case R.id.container_sex:
                OptionsPickerView sexView;
                // The list order decides the index: 0 is 女 and 1 is 男. Only the label changes
                // here, and the save paths later map a label containing 男 to 1 and anything else
                // to 2.
                ArrayList<String> list = new ArrayList<>();
                list.add("女");
                list.add("男");
                sexView = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
                    //返回的分别是三个级别的选中位置
                    binding.tvUserSex.setText(list.get(options1));
                }).build();
                sexView.setPicker(list);
                sexView.show();
                break;
            case R.id.container_birthday:
                pvTime.show();
                break;
        }
    }

    /**
     * 请求权限
     */
    private void requestPermission() {
        //检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android R on, the all-files setting is checked. If it is missing, the settings
            // page opens, and its return reaches onActivityResult with REQUEST_CODE, which only
            // reports the outcome.
            if (Environment.isExternalStorageManager()) {
                Log.d("权限判断--------》", "含有权限");
                getCodeOrLoadFile();
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, REQUEST_CODE);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//大于6.0版本才动态申请权限
            // From Android M up to Q, both read and write storage must be granted, and the
            // system's answer arrives in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                //没有权限，申请权限
                ActivityCompat.requestPermissions(EditInfoActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            } else {
                Log.d("权限判断--------》", "含有权限");
                getCodeOrLoadFile();
            }
        } else {
            Log.d("权限判断--------》", "含有权限");
            getCodeOrLoadFile();
        }
    }

    /**
     * 权限返回
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions are checked again through checkSelfPermission rather than read from
        // grantResults.
        if (requestCode == REQUEST_CODE) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.d("权限判断--------》", "含有权限");
                getCodeOrLoadFile();
            } else {  //否则已拒绝授权
                Log.d("权限判断--------》", "获取权限失败");
                ToastUtil.show("获取权限失败");
            }
        }
    }

    /**
     * Marks in UserCenter that the avatar is being changed. A non-empty unionId means a WeChat
     * account is already bound, so the auth code is used only to look up that account; otherwise a
     * dialog asks first and the code is used to bind.
     */
    private void getCodeOrLoadFile() {
        UserCenter.setIsModifyHead(true);
        if (!UserCenter.getUserInfo().getUnionId().isEmpty()) {
            mIsGetInfoByAuthCodeInterface = true;
            weChatAuth();
        } else {
            CommonDialog.Builder
                    .with(this)
                    .showClose(true)
                    .setTitle(R.string.bind_wx)
                    .setContent(R.string.is_refresh_head_to_wx)
                    .setContentGravity(Gravity.CENTER)
                    .setNegativeText(android.R.string.cancel)
                    .setPositiveText(R.string.confirm)
                    .setPositiveClickListener(view -> {
                        mIsGetInfoByAuthCodeInterface = false;
                        weChatAuth();
                    })
                    .show();
        }
    }

    /**
     * 跳转微信授权登录
     */
    private void weChatAuth() {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(EditInfoActivity.this, "YOUR_WECHAT_APP_ID", true);
        }
        // Asks WeChat for the snsapi_userinfo scope with state "wx_login"; the answer arrives in
        // onCodeReturn as "code,status".
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    //上传图片
    private void upload() {
        // On success this collects nickname, sex and birthday exactly as isCheckInfo does. The
        // presenter call goes through runOnUiThread so it runs on the main thread, and its final
        // false matches the plain save.
        AliUploadUtil.upload("sources/pusher/headimg/", image, new UploadSingleCallback() {
            @Override
            public void onUploadFailed(String text) {
                hideLoading();
                showToast(text);
            }

            @Override
            public void onUploadSucceed(String path) {
                String nickName;
                int sex;
                long birthday;
                nickName = mTempNickname == null ? mNickname : mTempNickname;
                sex = binding.tvUserSex.getText().toString().contains("男") ? 1 : 2;
                birthday = mTempTime != 0 ? mTempTime : mBirthday;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.updateUserInfo(nickName, String.valueOf(sex), String.valueOf(birthday), path, false);
                    }
                });
            }
        });
    }

    /**
     * 初始化时间控件
     */
    private void initTime() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so (1960, 1, 1) is 1 February 1960. The picker allows dates
        // from then to now and opens on today.
        startDate.set(1960, 1, 1);
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            String times = getTimes(date);
            binding.tvUserBirthday.setText(times);
            // Only mTempTime and the label change here; the birthday is stored when the user
            // leaves through isCheckInfo.
            mTempTime = date.getTime();
        })
                .setTitleText("")
                .isCyclic(false)
                .setOutSideCancelable(true)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, Calendar.getInstance())
                .build();
    }

    /**
     * Finishes without saving only when nickname, sex and birthday match the baseline and no image
     * is pending. Example: the stored sex is 1 and the label now reads 女, so sex becomes 2 and
     * differs, and with no image updateUserInfo is sent with the existing mAvatarUrl.
     */
    private void isCheckInfo() {
        String nickName;
        int sex;
        long birthday;
        nickName = mTempNickname == null ? mNickname : mTempNickname;
        sex = binding.tvUserSex.getText().toString().contains("男") ? 1 : 2;
        birthday = mTempTime != 0 ? mTempTime : mBirthday;
        if (mNickname == nickName && sex == mSex && birthday == mBirthday && isEmpty(image)) {
            finish();
        } else {
            if (!isEmpty(image)) {
                upload();
                // The loading view shown here is hidden by the upload's failure callback.
                showLoading();
            } else {
                presenter.updateUserInfo(nickName, String.valueOf(sex), String.valueOf(birthday), mAvatarUrl, false);
            }
        }
    }

    private String getTimes(Date d) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy年MM月dd日");
        return fmt.format(d);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed edit (RESULT_OK) replaces the pending nickname, so backing out of the
        // editor keeps the earlier value.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            String editNickName = data.getStringExtra("editNickName");
            mTempNickname = editNickName;
            binding.tvUserNickname.setText(editNickName);
        } else if (requestCode == REQUEST_CODE) { //申请权限之后的处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    Log.d("权限判断--------》", "含有权限");
                } else {
                    Log.d("权限判断--------》", "获取权限失败");
                    ToastUtil.show("获取权限失败");
                }
            }
        }
    }

    @Override
    public void sendUpdateResult(boolean result) {
        // On success, the same flag that chose lookup or bind picks which bean supplies the
        // nickname and unionId. The unionId is written into the cached user and mServerPath is
        // shown as the avatar. A false result closes the screen.
        if (result) {
            ToastUtil.show("邦购账号头像昵称更新成功");
            String nickName;
            String unionId;
            if (mIsGetInfoByAuthCodeInterface) {
                nickName = mWechatBean.getNickName();
                unionId = mWechatBean.getUnionId();//微信号unionId
            } else {
                nickName = mBindWxBean.getWxNickName();
                unionId = mBindWxBean.getUnionId();//微信号unionId
            }
            binding.tvUserNickname.setText(nickName);
            UserCenter.getUserInfo().setUnionId(unionId);
            GlideUtil.loadCircleImage(binding.imHeader, mServerPath, GlideUtil.HolderType.LAND_IMAGE);
            //图片、箭头隐藏
            binding.imCamera.setVisibility(View.GONE);
        } else {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event (repeat count 0) runs isCheckInfo, so holding the key does
        // not start several saves. It returns false without calling super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            isCheckInfo();
        }
        return false;
    }

    /**
     * 通过ShareSDK微信授权后查询信息
     */
    public void getCodeFromWechat() {
        // A ShareSDK-based sign-in. Any existing authorization is removed so WeChat asks again,
        // and a missing client only raises a toast before the request continues. showUser(null)
        // starts the sign-in, and the listener only logs the returned map.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

        if (wechat.isAuthValid()) {
            //删除授权
            wechat.removeAccount(true);
        }

        if (!wechat.isClientValid()) {
            ToastUtil.show("微信未安装,请先安装微信");
        }
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.i(TAG, "onComplete: " + hashMap);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        ShareSDK.setActivity(this);
        wechat.showUser(null);
    }

    /**
     * 通过授权码查询微信用户信息的返回
     */
    @Override
    public void sendUserInfoByAuthCode(WechatBean result) {
        // A null result shows an error. Otherwise the bean is kept, and the avatar is fetched only
        // when the returned unionId equals the one already bound. For example, a bound "A" and a
        // returned "B" only raise a toast.
        if (result != null) {
            mWechatBean = result;
            String unionId = UserCenter.getUserInfo().getUnionId();
            if (unionId.equals(result.getUnionId())) {
                downloadHeadImgFile(result.getHeadImgUrl());
            } else {
                ToastUtil.show("邦购账号绑定的微信号与登录的微信号不一致，无法获取微信头像昵称");
            }
        } else {
            ToastUtil.show("返回数据错误");
        }

    }

    /**
     * 绑定微信账号的返回
     */
    @Override
    public void sendBindWxAccountReturn(BindWxBean result) {
        // Kept for sendUpdateResult and uploadWeixinHeadImg, which read it when the flag is false.
        mBindWxBean = result;
        //下载微信图片
        downloadHeadImgFile(result.getWxAvatarUrl());
    }

    /**
     * 下载微信头像
     */
    private void downloadHeadImgFile(String url) {
        // The file name is built from the current millis, so each download writes a new file under
        // external storage. Progress and errors are only logged, and only onComplete moves on to
        // the upload and media scan.
        String path = PathUtils.getExternalStoragePath() + File.separator + System.currentTimeMillis() + ".jpg";
        DownloadUtil.downloadFile(url, path, new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                Log.i(TAG, "" + integer);
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, e.getMessage());
            }

            @Override
            public void onComplete() {
                Log.i(TAG, path);
                //上传到阿里云
                uploadWeixinHeadImg(path);
                FileUtils.notifySystemToScan(path);
            }
        });
    }

    /**
     * 上传微信头像到阿里云
     */
    private void uploadWeixinHeadImg(String path) {
        AliUploadUtil.upload("sources/pusher/headimg/", path, new UploadSingleCallback() {
            @Override
            public void onUploadFailed(String text) {
                showToast(text);
                Log.i(TAG, text);
            }

            @Override
            public void onUploadSucceed(String path) {
                // The remote path is kept so sendUpdateResult can show it once the save succeeds.
                // Sex and birthday come from the pending values, the nickname comes from the
                // WeChat bean chosen by the flag, and the final argument is true.
                mServerPath = path;
                Log.i(TAG, "onUploadSucceed: ");
                int sex;
                long birthday;
                sex = binding.tvUserSex.getText().toString().contains("男") ? 1 : 2;
                birthday = mTempTime != 0 ? mTempTime : mBirthday;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mIsGetInfoByAuthCodeInterface) {
                            presenter.updateUserInfo(mWechatBean.getNickName(), String.valueOf(sex), String.valueOf(birthday), path, true);
                        } else {
                            presenter.updateUserInfo(mBindWxBean.getWxNickName(), String.valueOf(sex), String.valueOf(birthday), path, true);
                        }
                    }
                });

            }
        });
    }

    /**
     * 微信授权登录返回，格式为"code,状态"
     */
    public void onCodeReturn(String code) {
        // Splits "code,status" at the first comma. For "abc,0" the code is "abc" and a status of 0
        // goes to the presenter. Statuses -2 and -4 end with a toast, and any other status is only
        // logged.
        String realCode = code.split(",")[0];
        String status = code.split(",")[1];
        if (status.equals("-2") || status.equals("-4")) {
            ToastUtil.show("未更新头像昵称，操作结束");
        } else if (status.equals("0")) {
            //授权登录成功
            if (mIsGetInfoByAuthCodeInterface) {
                presenter.getUserInfoByAuthCode(realCode);
            } else {
                presenter.bindWxAccount(realCode);
            }
        }
        Log.i(TAG, realCode + "||" + code);
    }
}
