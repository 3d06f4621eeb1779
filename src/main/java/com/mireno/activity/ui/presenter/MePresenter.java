/*
 * Serves the "me" screen: it loads user info, reads the "helpActivityAd" config for a promotional
 * plate, and sends an auth code to the server. Each method issues one HttpManager request; the
 * first two pass their outcome to the view.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.LaxinUserPlateBean;
import com.mireno.activity.ui.entity.UserBean;
import com.mireno.activity.ui.iView.IMeFragmentView;
import com.mireno.activity.util.GsonUtil;

import io.reactivex.disposables.Disposable;

public class MePresenter extends BasePresenter<IMeFragmentView> {
    public MePresenter(IMeFragmentView view) {
        super(view);
    }

    public void getUserInfo(){
        HttpManager.getUserInfo(new ResultCallback<UserBean>() {
            @Override
            protected void onResult(UserBean result) {
                view.sendUserInfo(result);
            }
        });
    }

    public void checkLaxin() {
        HttpManager.getConfigByKeyGoods("helpActivityAd", new ResultCallback<ConfigKeyResponse>() {
            @Override
            protected void onResult(ConfigKeyResponse result) {
                String value = result.getConfigValue();
                // The config value is parsed as JSON into LaxinUserPlateBean and passed to
                // showLaxin as is.
                LaxinUserPlateBean bean = GsonUtil.json2Object(value, LaxinUserPlateBean.class);
                view.showLaxin(bean);
            }

            @Override
            protected void onServerError(String errorMsg) {
                // A server error reports null to showLaxin, so the view must handle a null plate.
                view.showLaxin(null);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    public void getUserInfoByAuthCode(String code){
        HttpManager.getUserInfoByAuthCode(code, new ResultCallback<String>() {
            @Override
            protected void onResult(String result) {

            }
        });
    }
}
