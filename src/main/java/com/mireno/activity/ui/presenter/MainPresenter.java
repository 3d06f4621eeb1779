/*
 * Drives the main screen's startup pop-ups plus a few separate requests. checkUpdate starts the
 * chain, and each path shown there leads to checkNotification: an update dialog's dismissal, no
 * newer version, an unparsable config, or a server error. checkNotification may show a
 * notification prompt and then calls getAdvertisement. That may show today's advert and ends in
 * sendCardByLevel from SendCardPresenter. Each dialog is opened from the previous one's dismiss
 * listener, so they appear one at a time. Values kept in preferences decide whether the update and
 * advert dialogs are shown again.
 */
package com.mireno.activity.ui.presenter;

import android.content.DialogInterface;

import androidx.core.app.NotificationManagerCompat;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.dialog.AdvertisementDialog;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.dialog.ThemeNotificationTipDialog;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.AdvertisementBean;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.UpdateBean;
import com.mireno.activity.ui.iView.IMainView;
import com.mireno.activity.util.DownloadUtil;
import com.mireno.activity.util.GsonUtil;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.util.TimeUtil;

import io.reactivex.disposables.Disposable;

public class MainPresenter extends SendCardPresenter<IMainView> {
    public MainPresenter(IMainView view) {
        super(view);
    }

    /**
     * 获取购物车中商品数量
     */
    public void getCartGoodsNum() {
        HttpManager.getCartGoodsNum(new ResultCallback<Integer>() {
            @Override
            protected void onResult(Integer result) {
                view.onCartCountReturn(result);
            }

            // onSubscribe is overridden with an empty body, so whatever the base callback does on
            // subscribe is not done for this request.
            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 检查更新
     */
    public void checkUpdate() {
        // The update info arrives as a JSON string inside the "BGUpdateAndroid" config value and
        // is parsed into UpdateBean.
        HttpManager.getConfigByKeyGoods("BGUpdateAndroid", new ResultCallback<ConfigKeyResponse>() {
            @Override
            protected void onResult(ConfigKeyResponse result) {
                String value = result.getConfigValue();
                UpdateBean bean = GsonUtil.json2Object(value, UpdateBean.class);
                // If the config value does not parse, the chain goes straight to the notification
                // step.
                if (bean != null) {
                    // The last version code received from the server, or 0 when none has been
                    // stored yet.
                    int versionCode = SPUtils.getInstance().getInt("versionCode", 0);
                    // The dialog shows only when the server's version differs from the stored one
                    // and is above 105. Example: stored 0 and server 110 shows the dialog. On the
                    // next call, stored 110 and server 110 go straight to checkNotification. A
                    // server value of 100 never shows it.
                    if (bean.getVersionCode() != versionCode && bean.getVersionCode() > 105) {
                        showUpdateDialog(bean.getVersionName(),bean.getUpdateDes(),
                                bean.getForce(),bean.getDownloadAddress());
                    } else {
                        checkNotification();
                    }
                    // Stored after the decision in either branch, so a later call with the same
                    // server version skips the dialog.
                    SPUtils.getInstance().put("versionCode", bean.getVersionCode());
                } else {
                    checkNotification();
                }
            }

            @Override
            protected void onServerError(String errorMsg) {
                checkNotification();
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 显示升级对话框
     */
    public void showUpdateDialog( String versionName,String updateDes,int isForce,String downloadAddress) {
        // An isForce of 1 makes the dialog non-cancelable and drops the negative button; any other
        // value allows both. Dismissing it continues the chain with checkNotification.
        CommonDialog.Builder.with(context)
                .setWidthPercent(0.8)
                .setCancelable(isForce != 1)
                .setTitle(R.string.version_update_title)
                .setTitleDrawable(R.mipmap.img_update_dialog)
                .setDesc(versionName)
                .setDescTextColor(android.R.color.white)
                .setDescBackground(R.drawable.update_dialog_red_shape)
                .setContent(updateDes)
                .setNegativeText(isForce == 1 ? null : context.getString(R.string.version_update_next))
                .setPositiveText(R.string.version_update)
                .setPositiveClickListener(view -> {
                    // Saves the download under a name built from the version, e.g. "6.2.0" gives
                    // "dalbelix_6.2.0.apk".
                    DownloadUtil.downloadByManager(downloadAddress, "dalbelix_" + versionName + ".apk");
                })
                .setDismissListener(dialog -> checkNotification())
                .show();
    }
    /**
     * 获取主题配置
     */
    public void getThemeCode(){
        // The theme config response is passed to the view without parsing.
        HttpManager.getConfigByKeyGoods("pop_channel_code", new ResultCallback<ConfigKeyResponse>() {
            @Override
            protected void onResult(ConfigKeyResponse result) {
                view.getThemeCode(result);
            }
        });
    }

    /**
     * Prefixing today's date means the same config value gives a different string on a different
     * day, so an unchanged advert can show once per day.
     */
    private String getDateContent(String content) {
        return TimeUtil.getTodayDate() + content;
    }

    /**
     * 检测通知
     */
    private void checkNotification() {
        // The prompt appears only for a logged-in user whose notifications are off for this app.
        // Either way getAdvertisement runs next, at once or after the prompt is dismissed.
        if (UserCenter.isLogin() && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            ThemeNotificationTipDialog dialog = new ThemeNotificationTipDialog(context);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getAdvertisement();
                }
            });
            dialog.show();
        } else {
            getAdvertisement();
        }
    }

    /**
     * 广告
     */
    public void getAdvertisement() {
        String localAdvertisement = SPUtil.getInstance().getString("advertisementDate");
        // When "advertisementDate" holds today's date (compared ignoring case), the advert request
        // is skipped and card sending starts at once.
        if (!isEmpty(localAdvertisement) && localAdvertisement.equalsIgnoreCase(TimeUtil.getTodayDate())) {
            sendCardByLevel();
        } else {
            HttpManager.getConfigByKeyGoods("BGindexAdvertPopup", new ResultCallback<ConfigKeyResponse>() {
                @Override
                protected void onResult(ConfigKeyResponse result) {
                    // The date-prefixed value is compared with the last one saved; equal means
                    // this exact advert was already shown today.
                    String dateContent = getDateContent(result.getConfigValue());
                    String localContent = SPUtil.getInstance().getString("advertisementContent");
                    // When today's content was already shown, or the value does not parse,
                    // card sending runs directly.
                    if (!StringUtils.equals(localContent, dateContent)) {
                        AdvertisementBean bean = GsonUtil.json2Object(result.getConfigValue(), AdvertisementBean.class);
                        if (bean != null) {
                            AdvertisementDialog dialog = new AdvertisementDialog(context, bean);
                            dialog.setOnDismissListener(dialog1 -> sendCardByLevel());
                            dialog.show();
                            // Saved right after showing, so a second call today with the same
                            // config value skips the dialog, while a changed value shows it again.
                            SPUtil.getInstance().put("advertisementContent", dateContent);
                        } else {
                            sendCardByLevel();
                        }
                    } else {
                        sendCardByLevel();
                    }
                }

                @Override
                protected void onServerError(String errorMsg) {
                    // A server error still continues the chain to card sending.
                    sendCardByLevel();
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
    }

    /**
     * app通知奖励
     */
    public void appNoticeReward(){
        HttpManager.appNoticeReward(new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {
                view.appNoticeReward(result);
            }

            @Override
            public void onError(Throwable e) {
                // On error it hides loading and passes the exception message to the same view
                // method as a success result, so the view receives a string either way.
                hideLoading();
                view.appNoticeReward(e.getMessage());
            }
        });
    }

    /**
     * 上传token
     */
    public void updateDeviceToken(){
        String deviceToken = SPUtil.getObject("deviceToken",String.class);
        // The token request is sent only when a non-blank "deviceToken" is stored; the result is
        // ignored, and an error only hides loading.
        if(anet.channel.util.StringUtils.isNotBlank(deviceToken)) {
            HttpManager.updateDeviceToken(new ResultCallback<String>() {
                @Override
                protected void onResult(String result) {

                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                }
            });
        }
    }
}
