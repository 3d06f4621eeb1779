/*
 * Fetches store page content and configuration values for the store view. The first load and a
 * later refresh send the same themed-content request and differ only in the view method that gets
 * the result. Two config lookups use the same request with different fixed keys, one for search
 * and one for the tab list.
 */
package com.mireno.activity.ui.presenter;

import com.mireno.activity.base.BasePresenter;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.iView.IStoreView;

import io.reactivex.disposables.Disposable;

public class StorePresenter extends BasePresenter<IStoreView> {
    public StorePresenter(IStoreView view) {
        super(view);
    }

    public void initStoreData() {
        HttpManager.resultByThemeCode(new ResultCallback<ResultByThemeCode>() {
            @Override
            protected void onResult(ResultByThemeCode data) {
                view.initStoreData(data);
            }
        });
    }

    public void refreshStoreData() {
        HttpManager.resultByThemeCode(new ResultCallback<ResultByThemeCode>() {
            @Override
            protected void onResult(ResultByThemeCode data) {
                view.update(data);
            }
        });
    }

    public void getConfigByKeyGoods() {
        HttpManager.getConfigByKeyGoods("searchProductKey", new ResultCallback<ConfigKeyResponse>() {
            @Override
            protected void onResult(ConfigKeyResponse data) {
                view.getConfigByKeyGoods(data);
            }
        });
    }

    /**
     * Unlike the other calls, a server error here still calls the view, with null, so the view can
     * fall back when the tab config is missing.
     */
    public void getConfigByKeyTab() {
        HttpManager.getConfigByKeyGoods("BGstoreTab", new ResultCallback<ConfigKeyResponse>() {
            @Override
            protected void onResult(ConfigKeyResponse data) {
                view.getConfigByKeyTab(data);
            }

            @Override
            protected void onServerError(String errorMsg) {
                view.getConfigByKeyTab(null);
            }

            // Left empty so the base subscription handling is skipped for this request.
            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }
}
