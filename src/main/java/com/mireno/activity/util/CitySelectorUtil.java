/*
 * Loads three levels of region lists (provList, cityList, qList) from the server and feeds them to
 * a CitySelector, keeping them so that later shows reuse them. The first onSelectorShow runs a
 * chain of requests: TYPE_ZONE_P, then the first entry's TYPE_ZONE_Q children, then the first of
 * those entries' TYPE_ZONE_S children. The selector is shown only after all three lists arrive.
 * After that, cityChange and qChange events from the selector each start one request whose result
 * replaces a single list. The final pick is passed to the caller's ICallBack.
 */
package com.mireno.activity.util;

import android.content.Context;

import com.mireno.activity.base.BaseModel;
import com.mireno.activity.dialog.LoadingDialog;
import com.mireno.activity.http.HttpManager;
import com.mireno.activity.ui.entity.CityBean;
import com.mireno.activity.view.CitySelector;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CitySelectorUtil {
    private CompositeDisposable compositeDisposable;
    private CitySelector selector;
    private LoadingDialog mLoadingDialog;
    private Context mContext;
    private ICallBack iCallBack;
    /**
     * Names of the latest selection; the second constructor sets them and the selector's events
     * update them.
     */
    private String mProv;
    private String mCity;
    private String Merc_prov;
    private String Merc_city;
    private String mQName;
    boolean mIsLocation = false;

    /**
     * Builds the selector and wires its listeners right away, but loads nothing until
     * onSelectorShow.
     */
    public CitySelectorUtil(Context context, ICallBack iCallBack) {
        this.mContext = context;
        this.iCallBack = iCallBack;
        init();
    }

    //prov：选中的省，city：选中的市，qName：选中的区
    public CitySelectorUtil(Context context, ICallBack iCallBack, boolean isLocation, String prov, String city, String qName) {
        this.mContext = context;
        this.iCallBack = iCallBack;
        this.mIsLocation = isLocation;
        this.mProv = prov;
        this.mCity = city;
        this.mQName = qName;
        init();
    }

    private void init() {
        // On the final pick, stores the first bean's name in mProv and passes all three beans to
        // the caller unchanged.
        selector = new CitySelector(mContext, new CitySelector.ICallBack() {
            @Override
            public void callBack(CityBean prov, CityBean city,CityBean qName) {
                mProv = prov.getRegionName();
                iCallBack.onCallBack(prov, city,qName);
            }
        });
        // A cityChange event uses the bean's code to fetch a replacement cityList (TYPE_ZONE_Q),
        // which goes back to the selector through cityChange(List).
        selector.cityChange(new CitySelector.ICityChange() {
            @Override
            public void cityChange(CityBean cityBean) {
                mCity = cityBean.getRegionName();
                getZoneList(cityBean.getRegionCode(), TYPE_ZONE_Q);
            }
        });
        // A qChange event uses the bean's code to fetch a replacement qList (TYPE_ZONE_S), which
        // goes back through qChange(List).
        selector.qChange(new CitySelector.IQChange() {
            @Override
            public void qChange(CityBean qName) {
                mQName = qName.getRegionName();
                getZoneList(qName.getRegionCode(), TYPE_ZONE_S);
            }
        });

    }

    /**
     * Null means not yet loaded. A null cityList or qList steers getZoneList into the first-load
     * branches; non-null values take the update branches.
     */
    List<CityBean> provList;
    List<CityBean> cityList;
    List<CityBean> qList;

    /**
     * The type decides what happens to the result: TYPE_ZONE_P stores provList and chains to its
     * first entry. TYPE_ZONE_Q chains again on first load, and later only pushes the new list to
     * the selector. TYPE_ZONE_S sets all the data and shows the selector on first load, and later
     * only pushes qList. First show: P, then Q for provList[0], then S for cityList[0], then show.
     */
    public void getZoneList(final String regionCode, final int type) {
        // provinces are requested without a parent code
        String code = type != TYPE_ZONE_P ? String.valueOf(regionCode) : null;
        HttpManager.getZoneList(code, new ResultCallback<List<CityBean>>() {
            @Override
            protected void onResult(List<CityBean> result) {
                if (type == TYPE_ZONE_P) {
                    provList = result;
                    // ResultCallback.onNext dismisses the dialog before calling onResult, so the
                    // dialog is reopened here for the chained request.
                    showLoadingDialog();
                    // Chains to the first entry, so this level must return at least one region.
                    getZoneList(provList.get(0).getRegionCode(), TYPE_ZONE_Q);
                } else if (type == TYPE_ZONE_Q) {
                    // cityList is null only during a first load, because onSelectorShow resets it.
                    if (cityList == null) {
                        cityList = result;
                        showLoadingDialog();
                        getZoneList(cityList.get(0).getRegionCode(), TYPE_ZONE_S);
                    } else {
                        cityList = result;
                        selector.cityChange(cityList);
                    }
                } else if (type == TYPE_ZONE_S) {
                    // Closes the dialog once the last list in the chain has arrived.
                    dismissDialog();
                    if (qList == null) {
                        qList = result;
                        selector.setData(provList, cityList, qList);
                        selector.show();
                    } else {
                        qList = result;
                        selector.qChange(qList);
                    }
                }
            }
        });
    }

    /**
     * Shows the cached selector once the lists are loaded. Otherwise it clears cityList so the
     * chain takes its first-load branches, and starts from TYPE_ZONE_P.
     */
    public void onSelectorShow() {
        if (qList != null) {
            selector.show();
        } else {
            cityList = null;
            showLoadingDialog();
            getZoneList(null, TYPE_ZONE_P);
        }
    }

    private static final int TYPE_ZONE_P = 0;
    private static final int TYPE_ZONE_Q = 1;
    private static final int TYPE_ZONE_S = 2;

    /**
     * Adapts HttpManager's Observer to a single onResult call. A response counts only when it is
     * non-null, isOk and carries a result. Anything else becomes an error that dismisses the
     * dialog and shows a toast. It is an inner class so that it can reach this instance's dialog.
     */
    public abstract class ResultCallback<T> implements Observer<BaseModel<T>> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(BaseModel<T> result) {
            if (result != null && result.isOk() && result.getResult() != null) {
                dismissDialog();
                onResult(result.getResult());
            } else {
                // A missing model reports "Model is empty"; otherwise the model's own message is
                // reported.
                onError(new Throwable(result == null ? "Model is empty" : result.getMessage()));
            }
        }

        @Override
        public void onError(Throwable e) {
            dismissDialog();
            ToastUtil.show(e.getMessage());
        }

        @Override
        public void onComplete() {

        }

        protected abstract void onResult(T result);
    }

    public interface ICallBack {
        void onCallBack(CityBean province, CityBean city, CityBean qName);
    }

    public void showLoadingDialog() {
        showLoadingDialog("加载中...");
    }

    /**
     * Creates the dialog once per instance and shows it only when it is hidden, so repeated calls
     * during the chain open one dialog.
     */
    public void showLoadingDialog(String string) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Can be called before any dialog exists.
     */
    public void dismissDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }
}
