/*
 * Shows a coupon dialog when the server reports a level-based card, with at most one request per
 * user per day. SPUtil keeps a list under "uidDate" of entries made of the user id followed by a
 * date. isChecked prunes entries from other days and looks for today's entry, and sendCardByLevel
 * appends that entry after sending the request.
 */
package com.mireno.activity.ui.presenter;

import android.view.Gravity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.base.IBaseView;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.util.SPUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SendCardPresenter<V extends IBaseView> extends BasePresenter<V> {

    public SendCardPresenter(V view) {
        super(view);
    }

    private String getUserDateValue() {
        // For example, user id 42 and today's yyyy-MM-dd string D give 42 followed by D, and
        // isChecked prunes with the same date format.
        return UserCenter.getUserId() + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
    }

    private boolean isChecked() {
        List<String> dateList = SPUtil.getList("uidDate", String.class);
        if (CollectionUtils.isEmpty(dateList)) {
            return false;
        }
        String date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        Iterator<String> iterator = dateList.iterator();
        LogUtils.d("dateList::" + dateList.toString());
        while (iterator.hasNext()) {
            String userDate = iterator.next();
            // An entry survives only if it contains today's date string, so earlier days' entries
            // are dropped. The pruned list is stored after each removal.
            if (!userDate.contains(date)) {
                iterator.remove();
                SPUtil.putList("uidDate", dateList);
            }
        }
        String userDateValue = getUserDateValue();
        // The exact user-plus-date string is matched, so another user on the same device is not
        // blocked.
        return dateList.contains(userDateValue);
    }

    public void sendCardByLevel() {
        if (!UserCenter.isLogin()) {
            return;
        }
        //检查当天是否已请求过
        if (isChecked()) {
            return;
        }
        //当天未请求过，则请求接口，返回true时弹出领券提示
        HttpManager.sendCardByLevel(new ResultCallback<Boolean>() {
            @Override
            protected void onResult(Boolean bean) {
                // The dialog appears only for a true reply, and false leaves the screen unchanged.
                if (bean) {
                    CommonDialog.Builder.with(context)
                            .showClose(true)
                            .setTitle(R.string.benefits_arrived)
                            .setContentGravity(Gravity.CENTER)
                            .setTitleDrawable(R.mipmap.coupon_send)
                            .setContent(R.string.see_coupons)
                            .setPositiveText(R.string.i_know).show();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
        // Today's entry is written right after the request is sent, without waiting for the reply,
        // so a later call the same day returns early whatever the outcome.
        List<String> arrayList = SPUtil.getList("uidDate", String.class);
        if (CollectionUtils.isEmpty(arrayList)) {
            arrayList = new ArrayList<>();
        }
        arrayList.add(getUserDateValue());
        SPUtil.putList("uidDate", arrayList);
    }
}
