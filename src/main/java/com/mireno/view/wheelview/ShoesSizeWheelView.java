/*
 * Shows a bottom popup with two wheels, one for a base entry and one for a .0 or .5 half step, and
 * reports their joined value through an OnSizeChangeListener. The constructor inflates the layout
 * and builds the popup. One of the data setters must then fill the parallel title and value lists
 * before defaultValue, centerIndex or confirm are used. show dims the host window while the popup
 * is up, and the dismiss listener restores it however the popup closes. The wheels are read only
 * when confirm is pressed.
 */
package com.mireno.view.wheelview;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.mireno.activity.R;
import com.mireno.listener.OnSizeChangeListener;
import com.mireno.util.AndroidUtil;
import com.talnetra.bg.bean.order.CommentGoodsInfo;

import java.util.ArrayList;

/**
 * 选择鞋码，并返回所选项的值
 */
public class ShoesSizeWheelView implements OnItemSelectedListener {

    private PopupWindow popupWindow = null;

    private Activity context;

    /**
     * The host window's attribute object, kept so show and the dismiss listener can change its
     * alpha and write it back.
     */
    private WindowManager.LayoutParams layoutParams;

    private LayoutInflater layoutInflater;

    private View parentView;

    /**
     * size_wheel displays mDatas_title and second_wheel displays second_title.
     */
    private WheelView size_wheel, second_wheel;

    private TextView confirm_button, cancel_button;

    private static int ITEM_COUNTS = 7;

    /**
     * Parallel lists: the wheel shows the title while confirm reports the value at the same index.
     */
    private ArrayList<String> mDatas_title = null;
    private ArrayList<String> mDatas_value = null;

    /**
     * Labels for the half-step wheel; index i here pairs with index i of second_value, whose text
     * confirm appends.
     */
    private ArrayList<String> second_title = new ArrayList<String>() {
        {
            add(".0码");
            add(".5码");
        }
    };
    private ArrayList<String> second_value = new ArrayList<String>() {
        {
            add(".0");
            add(".5");
        }
    };

    /**
     * Set through setOnTestChangeListener; while it is null, confirm only closes the popup.
     */
    private OnSizeChangeListener onSizeChangeListener = null;

    public ShoesSizeWheelView(Activity context) {
        this.context = context;
        init();
    }

    /**
     * The window attributes are captured before the popup is built, because its dismiss listener
     * writes them back.
     */
    private void init() {
        layoutParams = context.getWindow().getAttributes();
        layoutInflater = LayoutInflater.from(context);
        initView();
        initPopupWindow();
    }

    private void initView() {
        parentView  = layoutInflater.inflate(R.layout.shoes_size, null);
        size_wheel = (WheelView) parentView.findViewById(R.id.size_wheel);
        second_wheel = (WheelView) parentView.findViewById(R.id.second_wheel);
        second_wheel.setOnItemSelectedListener(this);
        second_wheel.setTextSize(20f);

        confirm_button = (TextView) parentView.findViewById(R.id.confirm_button);
        confirm_button.setOnClickListener(onConfirm);

        cancel_button = (TextView) parentView.findViewById(R.id.cancel_button);
        cancel_button.setOnClickListener(onCancle);

        // add listener
        size_wheel.setOnItemSelectedListener(this);
        size_wheel.setTextSize(20f);

    }

    /**
     * Scrolling either wheel changes nothing here; their positions are read only when confirm is
     * clicked.
     */
    @Override
    public void onItemSelected(int index) {

    }

    /**
     * Reports the value at the size wheel's position followed by the half-size value (".0" or
     * ".5") at the second wheel's, then closes the popup. A data setter must have run first,
     * because mDatas_value stays null until then.
     */
    private View.OnClickListener onConfirm = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onSizeChangeListener != null) {
                int index = size_wheel.getCurrentItem();
                int secondIndex = second_wheel.getCurrentItem();
                onSizeChangeListener.onSizeChange(
                        mDatas_value.get(index) + second_value.get(secondIndex));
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

    public void cancel() {
        popupWindow.dismiss();
    }

    private void initPopupWindow() {
        popupWindow = new PopupWindow(parentView, ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtil.dip2px(context, 250));
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.anim_push_bottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);

        // Runs however the popup closes and returns the host window to full opacity after show
        // dimmed it to 0.6.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                layoutParams.alpha = 1f;
                context.getWindow().setAttributes(layoutParams);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Titles and values are one list, so the reported value starts with the displayed label itself.
     */
    public void setData(ArrayList<String> datas) {
        mDatas_title = datas;
        mDatas_value = datas;
        bindData();
    }

    public void setHeightData(ArrayList<CommentGoodsInfo.HeightObj> datas) {

        ArrayList<String> title_arr = new ArrayList<String>();
        ArrayList<String> value_arr = new ArrayList<String>();
        // Titles gain a "厘米" suffix while values stay bare. Index i names the same entry in both
        // lists, which confirm relies on.
        for (int i = 0; i < datas.size(); i++) {
            title_arr.add(datas.get(i).getShowTitle() + "厘米");
            value_arr.add(datas.get(i).getShowValue());
        }
        mDatas_title = title_arr;
        mDatas_value = value_arr;
        bindData();

    }

    /**
     * Works like setHeightData, but titles gain a "kg" suffix, so a show title of 60 appears as
     * 60kg while confirm reports the entry's own show value.
     */
    public void setWeightData(ArrayList<CommentGoodsInfo.WeightObj> datas) {

        ArrayList<String> title_arr = new ArrayList<String>();
        ArrayList<String> value_arr = new ArrayList<String>();
        for (int i = 0; i < datas.size(); i++) {
            title_arr.add(datas.get(i).getShowTitle() + "kg");
            value_arr.add(datas.get(i).getShowValue());
        }
        mDatas_title = title_arr;
        mDatas_value = value_arr;
        bindData();

    }

    /**
     * Shoe titles are shown unchanged, but the reported value still comes from getShowValue, so a
     * label and its value can differ.
     */
    public void setShoesData(ArrayList<CommentGoodsInfo.ShoseObj> datas) {

        ArrayList<String> title_arr = new ArrayList<String>();
        ArrayList<String> value_arr = new ArrayList<String>();
        for (int i = 0; i < datas.size(); i++) {
            title_arr.add(datas.get(i).getShowTitle());
            value_arr.add(datas.get(i).getShowValue());
        }
        mDatas_title = title_arr;
        mDatas_value = value_arr;
        bindData();

    }

    /**
     * Rebuilds both adapters on each data change. The half-step wheel always gets the same two
     * labels and is non-cyclic, so it stops at .0 and .5 instead of wrapping.
     */
    private void bindData() {
        size_wheel.setAdapter(new ArrayWheelAdapter(mDatas_title, ITEM_COUNTS));
        second_wheel.setAdapter(new ArrayWheelAdapter(second_title, 2));
        second_wheel.setCyclic(false);
    }

    /**
     * Selects the first entry whose displayed title equals str, ignoring case. A null or empty
     * str, or no match, leaves the wheel where it was. Titles are compared, not values, so height
     * or weight data needs the 厘米 or kg suffix in str. Only the size wheel moves.
     */
    public void defaultValue(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        for (int i = 0; i < mDatas_title.size(); i++) {
            if (mDatas_title.get(i) != null && mDatas_title.get(i).equalsIgnoreCase(str)) {
                size_wheel.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * Both branches select size / 2 with integer division, because Math.round receives an already
     * truncated int. For example, 7 entries give index 3, the exact middle, and 6 entries give
     * index 3, the upper of the two middle items. A null or empty list is left alone.
     */
    public void centerIndex() {
        if (mDatas_title != null && mDatas_title.size() > 0) {
            if (mDatas_title.size() % 2 == 0) {
                size_wheel.setCurrentItem(mDatas_title.size() / 2);
            } else {
                size_wheel.setCurrentItem(Math.round(mDatas_title.size() / 2));
            }
        }
    }

    /**
     * Dims the host window to 0.6 alpha, then places the popup at the bottom of view's window.
     */
    public void show(View view) {
        layoutParams.alpha = 0.6f;
        context.getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Replaces any earlier listener; passing null makes confirm only close the popup.
     */
    public void setOnTestChangeListener(OnSizeChangeListener onSizeChangeListener) {
        this.onSizeChangeListener = onSizeChangeListener;
    }
}
