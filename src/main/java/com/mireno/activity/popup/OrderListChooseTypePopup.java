/*
 * Shows a full-width popup for choosing between two order-list time ranges, marking the current
 * one with a text color and an image. currentChooseType holds the choice, and dismiss reports it
 * to ChooseTypeClick. Because of this the callback fires on every close, including a tap on
 * rootView where nothing changed, and not only when an option is picked.
 */
package com.mireno.activity.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.databinding.PopupOrderListChooseTypeBinding;

public class OrderListChooseTypePopup extends PopupWindow implements View.OnClickListener {
    PopupOrderListChooseTypeBinding binding;
    ChooseTypeClick chooseTypeClick;
    private int currentChooseType;

    public OrderListChooseTypePopup(Activity context, ChooseTypeClick chooseTypeClick, int currentChooseType) {
        super(context);
        this.chooseTypeClick = chooseTypeClick;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_order_list_choose_type, null, false);
        binding.setListener(this);
        setContentView(binding.getRoot());
        // updateType also stores the passed type in currentChooseType, which is how the
        // constructor argument is kept.
        updateType(currentChooseType);
        init();
    }

    private void init() {
        setWidth(ScreenUtils.getScreenWidth());
        // The height is the screen height minus 100dp minus the status bar. For example, at
        // density 3 on a 2340px screen with a 72px bar it is 2340 - 300 - 72 = 1968px.
        setHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(100) - BarUtils.getStatusBarHeight());
        setOutsideTouchable(true);
        // "#44000000" is black at alpha 0x44, giving a translucent backdrop behind the content.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        setAnimationStyle(R.style.base_visible_anim);
    }

    /**
     * height is in pixels and replaces the default 100dp offset in the same formula.
     */
    public void setPopHeight(int height) {
        setHeight(ScreenUtils.getScreenHeight() - height - BarUtils.getStatusBarHeight());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rootView:
                dismiss();
                break;
            case R.id.type_all:
                select(Constant.OrderListChooseType.THREE_MONTH);
                break;
            case R.id.type_new:
                select(Constant.OrderListChooseType.THREE_MONTH_AGO);
                break;
        }
    }

    /**
     * The field is set before dismiss because dismiss is what reports it to the listener.
     */
    private void select(int type) {
        updateType(type);
        currentChooseType=type;
        dismiss();
    }

    /**
     * Reports the current type on every close, so the callback may get a value that did not
     * change.
     */
    @Override
    public void dismiss() {
        if (chooseTypeClick != null) {
            chooseTypeClick.select(currentChooseType);
        }
        super.dismiss();
    }

    /**
     * Only SearchListChooseType.ALL highlights typeAll; any other value highlights typeNew and
     * shows its image.
     */
    private void updateType(int type) {
        currentChooseType=type;
        if (type == Constant.SearchListChooseType.ALL) {
            binding.typeAll.setTextColor(Utils.getApp().getResources().getColor(R.color.ff6a6a));
            binding.typeNew.setTextColor(Utils.getApp().getResources().getColor(R.color.e333333));
            binding.imgAll.setVisibility(View.VISIBLE);
            binding.imgNew.setVisibility(View.GONE);
        } else {
            binding.typeNew.setTextColor(Utils.getApp().getResources().getColor(R.color.ff6a6a));
            binding.typeAll.setTextColor(Utils.getApp().getResources().getColor(R.color.e333333));
            binding.imgAll.setVisibility(View.GONE);
            binding.imgNew.setVisibility(View.VISIBLE);
        }
    }

    public interface ChooseTypeClick {
        void select(int type);
    }
}
