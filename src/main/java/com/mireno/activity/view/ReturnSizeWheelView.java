/*
 * Shows a bottom PopupWindow holding a WheelView picker and reports the chosen item through
 * OnSizeChangeListener when the confirm button is pressed. Each data setter fills two parallel
 * lists, titles shown on the wheel and values returned, then rebinds the wheel adapter from the
 * titles. defaultValue and centerIndex move the wheel within the current data, and defaultValue
 * needs a setter to have run first. show dims the host Activity window to 0.6 alpha, and the
 * dismiss listener restores it to 1 whichever way the popup closes.
 */
package com.mireno.activity.view;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.mireno.activity.R;
import com.mireno.activity.ui.entity.CommentGoodsInfo;
import com.mireno.activity.ui.entity.ExchangeGoodsReturnShip;
import com.mireno.activity.ui.listener.OnSizeChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the wheel's selection listener, but the selection is read from the wheel at
 * confirm time instead of being tracked here.
 */
public class ReturnSizeWheelView implements OnItemSelectedListener{
    private Activity context;
    private PopupWindow popupWindow = null;
    private WheelView size_wheel;
    private static int ITEM_COUNTS = 7;
    private WindowManager.LayoutParams layoutParams = null;
    private LayoutInflater layoutInflater = null;
    private View parentView = null;
    private TextView confirm_button; // 确定
    private TextView cancel_button; // 取消

    /**
     * Parallel to mDatas_value: the title at index i is shown on the wheel and the value at the
     * same index is returned on confirm.
     */
    private ArrayList<String> mDatas_title = null;
    private ArrayList<String> mDatas_value = null;
    private OnSizeChangeListener onSizeChangeListener = null;
    private LinearLayout ll_wheelview;

    /**
     * Reads the wheel's current index and passes the title and value at that index, then closes
     * the popup whether or not a listener is set.
     */
    private View.OnClickListener onConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onSizeChangeListener != null) {
                int index = size_wheel.getCurrentItem();
                onSizeChangeListener.onSizeChange(mDatas_title.get(index),
                        mDatas_value.get(index));
            }
            cancel();
        }

    };
    private View.OnClickListener onCancle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancel();
        }
    };

    public ReturnSizeWheelView(Activity context) {
        this.context = context;
        init();
    }

    private void init() {
        layoutParams = context.getWindow().getAttributes();
        layoutInflater = LayoutInflater.from(context);
        initView();
        initPopupWindow();
    }

    private void initView() {
        // Inflated with no parent because the PopupWindow below takes this view as its content.
        parentView = layoutInflater.inflate(R.layout.wheel_size, null);
        ll_wheelview = (LinearLayout) parentView.findViewById(R.id.ll_wheelview);
        // The WheelView is created in code and added to the ll_wheelview container with
        // MATCH_PARENT in both directions, so it fills it.
        size_wheel = new WheelView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll_wheelview.addView(size_wheel);
        size_wheel.setLayoutParams(params);
        confirm_button = (TextView) parentView.findViewById(R.id.confirm_button);
        confirm_button.setOnClickListener(onConfirm);
        cancel_button = (TextView) parentView.findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(onCancle);
        size_wheel.setOnItemSelectedListener(this);
        size_wheel.setTextSize(20f);
    }


    public void cancel() {
        popupWindow.dismiss();
    }

    private void initPopupWindow() {
        // Full width and 250 dp high, converted to pixels for the screen density.
        popupWindow = new PopupWindow(parentView, LinearLayout.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(250));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 显示动画
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Outside touches are not delivered to the popup; being focusable, it takes key input
        // while shown.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // 添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full opacity that show dimmed; this runs on every dismissal,
                // including after confirm and cancel.
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 数据源(标题对应展示，值对应返回的参数)
     */
    public void setData(ArrayList<String> mDatas_title) {
        // Titles and values become the same list, so confirm reports the shown string as both
        // title and value.
        mDatas_value = this.mDatas_title = mDatas_title;
        bindData();
    }

    /**
     * 退货快递
     */
    public void setReturnData(List<ExchangeGoodsReturnShip> shipList) {
        // Ship names are displayed and ship codes returned, index for index.
        ArrayList<String> mDatas_title = new ArrayList<>();
        ArrayList<String> mDatas_value = new ArrayList<>();
        for (ExchangeGoodsReturnShip ship : shipList) {
            mDatas_title.add(ship.getShipName());
            mDatas_value.add(ship.getShipCode());
        }
        this.mDatas_title = mDatas_title;
        this.mDatas_value = mDatas_value;
        bindData();
    }

    /**
     * 身高
     */
    public void setHeightData(ArrayList<CommentGoodsInfo.HeightObj> mDatas) {
        // Same pairing as the other setters: show titles go on the wheel and show values are
        // returned on confirm.
        ArrayList<String> mDatas_title = new ArrayList<>();
        ArrayList<String> mDatas_value = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas_title.add(mDatas.get(i).getShowTitle());
            mDatas_value.add(mDatas.get(i).getShowValue());
        }
        this.mDatas_title = mDatas_title;
        this.mDatas_value = mDatas_value;
        bindData();
    }

    /**
     * 体重
     */
    public void setWeightData(ArrayList<CommentGoodsInfo.WeightObj> mDatas) {
        ArrayList<String> mDatas_title = new ArrayList<>();
        ArrayList<String> mDatas_value = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas_title.add(mDatas.get(i).getShowTitle());
            mDatas_value.add(mDatas.get(i).getShowValue());
        }
        this.mDatas_title = mDatas_title;
        this.mDatas_value = mDatas_value;
        bindData();

    }

    private void bindData() {
        // Only titles reach the adapter; values are looked up by the wheel index on confirm.
        ArrayWheelAdapter<String> arrayWheelAdapter = new ArrayWheelAdapter<>(mDatas_title);
        size_wheel.setAdapter(arrayWheelAdapter);
    }


    /**
     * 指定位置
     */
    public void defaultValue(String item) {
        // A null or empty item leaves the wheel where it is. Matching ignores case and stops at
        // the first hit, so "m" selects the first "M". With no match the position is unchanged,
        // and the title list is read without a null check.
        if (TextUtils.isEmpty(item)) return;
        for (int i = 0; i < mDatas_title.size(); i++) {
            if (mDatas_title.get(i) != null
                    && mDatas_title.get(i).equalsIgnoreCase(item)) {
                size_wheel.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * 设置默认居中
     */
    public void centerIndex() {
        if (mDatas_title == null || mDatas_title.size() <= 0) {
            return;
        }
        // Even sizes pick size/2, so 4 items select index 2; odd sizes use integer division, so 5
        // items give 5/2 = 2, the exact middle.
        if (mDatas_title.size() % 2 == 0) {
            size_wheel.setCurrentItem(mDatas_title.size() / 2);
        } else {
            int index = Math.round(mDatas_title.size() / 2);
            size_wheel.setCurrentItem(index);
        }
    }

    public void show(View view) {
        // Dims the host window to 0.6 alpha while the popup shows at the bottom of the window
        // containing view; the dismiss listener undoes this.
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        // 在底部显示
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    public void setOnTestChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }

    @Override
    public void onItemSelected(int index) {

    }
}
