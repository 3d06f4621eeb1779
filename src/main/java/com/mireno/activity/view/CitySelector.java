/*
 * Bottom-sheet dialog with three linked pickers for province, city and q columns, which returns
 * the three selected CityBean values through ICallBack. The constructor builds the dialog once and
 * wires its buttons. setData then fills the columns, sets the initial beans and attaches the
 * picker listeners. Picking a new province fires ICityChange and picking a new city fires
 * IQChange. cityChange(List) and qChange(List) reload a column, select its first row and pulse it,
 * and cityChange(List) also fires IQChange so the q column follows. Both change listeners must be
 * registered before the user scrolls, because they are called without a null check.
 */
package com.mireno.activity.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.mireno.activity.R;
import com.mireno.activity.ui.entity.CityBean;

import java.util.List;

public class CitySelector {

    private ICallBack iCallBack;
    private Context context;
    private Dialog seletorDialog;
    private PickerView2 prov_pv;
    private PickerView2 city_pv;
    private PickerView2 q_pv;
    private TextView tv_cancle;
    private TextView tv_select;
    //保存的选择好的数据
    private CityBean cityBean;
    private CityBean provBean;
    private CityBean qBean;
    /**
     * Passed to excuteAnimator as the animation duration in milliseconds, not as a start delay.
     */
    private final long ANIMATORDELAY = 200L;

    public CitySelector(Context context, ICallBack iCallBack) {
        this.context = context;
        this.iCallBack = iCallBack;
        //初始化dialog
        initDialog();
        initView();
    }

    //setData进行对应的刷新ui操作
    public void setData(List<CityBean> mProvinceData, List<CityBean> cityDataBeans, List<CityBean> qBeans) {
        // Each list must be non-empty, because initData reads index 0 of each. Listeners are
        // attached only once provBean and cityBean exist, since they compare against those beans.
        initData(mProvinceData, cityDataBeans, qBeans);
        addListener();
    }

    /**
     * This variant preselects rows by region name when isCurrent is true and falls back to index 0
     * otherwise.
     */
    public void setData(List<CityBean> mProvinceData, List<CityBean> cityData, List<CityBean> qBeans, boolean isCurrent, String prov, String city, String q) {
        initData(mProvinceData, cityData, qBeans, isCurrent, prov, city, q);
        Log.i("NAr", "ddd");
        addListener();
    }

    //显示dailog的方法
    public void show() {
        // The dialog is created once and reused, so show only opens it when it is not already
        // visible.
        if (!seletorDialog.isShowing()) {
            seletorDialog.show();

        }
    }

    //初始化dialog的方法
    private void initDialog() {
        if (seletorDialog == null) {
            seletorDialog = new Dialog(context, R.style.time_dialog);

            // Back presses and outside taps do not close the dialog; only the cancel and select
            // buttons dismiss it.
            seletorDialog.setCancelable(false);
            seletorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            seletorDialog.setContentView(R.layout.city_sel_view);
            //获取当前Activity所在的窗体
            Window dialogWindow = seletorDialog.getWindow();
            //设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            // The dialog spans the full screen width and is pinned to the bottom of the window.
            params.width = ScreenUtils.getScreenWidth();
            dialogWindow.setAttributes(params);
        }
    }

    //初始化view的各个控件
    private void initView() {
        prov_pv = (PickerView2) seletorDialog.findViewById(R.id.prov_pv);
        city_pv = (PickerView2) seletorDialog.findViewById(R.id.city_pv);
        q_pv = (PickerView2) seletorDialog.findViewById(R.id.q_pv);
        tv_cancle = (TextView) seletorDialog.findViewById(R.id.tv_cancle);
        tv_select = (TextView) seletorDialog.findViewById(R.id.tv_select);


        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                seletorDialog.dismiss();
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands back the beans as last set by initData, the pickers or the reload methods;
                // cancel returns nothing.
                iCallBack.callBack(provBean, cityBean, qBean);
                seletorDialog.dismiss();
            }
        });


    }

    //给选择器添加监听
    private void addListener() {
        prov_pv.setOnSelectListener(new PickerView2.onSelectListener() {
            @Override
            public void onSelect(CityBean region) {
                // Re-selecting the province already held is ignored, so iCityChange is not fired
                // again for the same region.
                if (provBean.getRegionId() == region.getRegionId()) {
                    return;
                }
                provBean = region;
                iCityChange.cityChange(provBean);

            }
        });


        city_pv.setOnSelectListener(new PickerView2.onSelectListener() {
            @Override
            public void onSelect(CityBean region) {
                if (cityBean.getRegionId() == region.getRegionId()) {
                    return;
                }
                cityBean = region;
                iqChange.qChange(cityBean);

            }
        });

        q_pv.setOnSelectListener(new PickerView2.onSelectListener() {
            @Override
            public void onSelect(CityBean region) {
                // No same-value guard is needed here, because selecting a q row only updates qBean
                // and fires no callback.
                qBean = region;
            }
        });
    }

    //数据的初始化方法
    private void initData(List<CityBean> mProvinceData, List<CityBean> cityData, List<CityBean> qBeans) {
        provBean = mProvinceData.get(0);
        cityBean = cityData.get(0);
        qBean = qBeans.get(0);
        prov_pv.setData(mProvinceData);
        city_pv.setData(cityData);
        q_pv.setData(qBeans);
        prov_pv.setSelected(0);
        city_pv.setSelected(0);
        q_pv.setSelected(0);

    }

    private void initData(List<CityBean> mProvinceData, List<CityBean> cityData, List<CityBean> qBeans, boolean isCurrent, String prov, String city, String q) {
        Log.i("NAA", "ddd" + isCurrent);
        prov_pv.setData(mProvinceData);
        city_pv.setData(cityData);
        q_pv.setData(qBeans);

        // Loops do not break, so the last name match wins. With no match the picker and the bean
        // both take index 0.
        if (isCurrent) {
            Log.i("NAL", "LLL");
            int mProv = 0;
            int mCity = 0;
            int mQ = 0;
            // When a list is empty its loop never runs, so the bean keeps its earlier value while
            // the picker is still set to index 0.
            for (int i = 0; i < mProvinceData.size(); i++) {
                Log.i("NAOO", "LLL");
                if (i == 0 || mProvinceData.get(i).getRegionName().equals(prov)) {
                    provBean = mProvinceData.get(i);
                    mProv = i;
                    Log.i("NAp", provBean.getRegionName() + i);

                }
            }

            for (int i = 0; i < cityData.size(); i++) {

               if (i == 0 || cityData.get(i).getRegionName().equals(city)) {
                    cityBean = cityData.get(i);
                    mCity = i;
                    Log.i("NAs", cityBean.getRegionName() + i);

                }
            }

            for (int i = 0; i < qBeans.size(); i++) {

               if (i == 0 || qBeans.get(i).getRegionName().equals(q)) {
                    qBean = qBeans.get(i);
                    mQ = i;
                    Log.i("NAn", qBean.getRegionName() + i);

                }
            }


            // Selections are applied after setData so that each index refers to the newly supplied
            // list.
            prov_pv.setSelected(mProv);
            city_pv.setSelected(mCity);
            q_pv.setSelected(mQ);

        } else {
            provBean = mProvinceData.get(0);
            cityBean = cityData.get(0);
            qBean = qBeans.get(0);
            prov_pv.setSelected(0);
            city_pv.setSelected(0);
            q_pv.setSelected(0);
            Log.i("NAB", "SSS");
        }


    }

    /**
     * Receives the province, city and q beans, in that order, when select is tapped.
     */
    public interface ICallBack {
        void callBack(CityBean provCode, CityBean cityCode, CityBean qCode);
    }

    private ICityChange iCityChange;

    public void cityChange(ICityChange iCityChange) {
        this.iCityChange = iCityChange;
    }

    public interface ICityChange {
        void cityChange(CityBean provCode);
    }

    private IQChange iqChange;

    public void qChange(IQChange iqChange) {
        this.iqChange = iqChange;
    }

    public interface IQChange {
        void qChange(CityBean cityCode);
    }

    /**
     * Resets the city column to mCityData with its first entry selected, then fires IQChange with
     * that entry so the q column reloads for it; mCityData must be non-empty.
     */
    public void cityChange(List<CityBean> mCityData) {
        cityBean = mCityData.get(0);
        city_pv.setData(mCityData);
        city_pv.setSelected(0);
        excuteAnimator(ANIMATORDELAY, city_pv);
        iqChange.qChange(cityBean);
    }

    /**
     * Performs the same reload for the q column but fires no further callback, since q is the last
     * column; qCode must be non-empty.
     */
    public void qChange(List<CityBean> qCode) {
        qBean = qCode.get(0);
        q_pv.setData(qCode);
        q_pv.setSelected(0);
        excuteAnimator(ANIMATORDELAY, q_pv);
    }

    /**
     * Fades the view out and back in while scaling it to 1.3 and back, all within delay
     * milliseconds; with ANIMATORDELAY that is a 200 ms pulse.
     */
    private void excuteAnimator(long delay, View view) {
        ObjectAnimator animator =
                ObjectAnimator.ofPropertyValuesHolder(
                        view,
                        PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f),
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f));
        animator.setDuration(delay).start();
    }


}
