/*
 * Shows a full-width popup for choosing between all goods and new goods, marking the current
 * choice with a text color and an image. Unlike a report on dismiss, ChooseTypeClick is told only
 * when an option is tapped: select updates the highlight, calls the listener, then closes. Closing
 * through rootView or by touching outside does not notify anyone.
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
import com.mireno.activity.databinding.PopupSearchGoodsListChooseTypeBinding;

public class SearchGoodsListChooseTypePopup extends PopupWindow implements View.OnClickListener {
    PopupSearchGoodsListChooseTypeBinding binding;
    ChooseTypeClick chooseTypeClick;

    public SearchGoodsListChooseTypePopup(Activity context, ChooseTypeClick chooseTypeClick, int currentType) {
        super(context);
        this.chooseTypeClick = chooseTypeClick;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_search_goods_list_choose_type, null, false);
        binding.setListener(this);
        setContentView(binding.getRoot());
        // The starting highlight comes from the caller, because the popup keeps no field of its
        // own for the current type.
        updateType(currentType);
        init();
    }

    private void init() {
        setWidth(ScreenUtils.getScreenWidth());
        // The default height leaves 100dp plus the status bar uncovered. For example, at density 2
        // that is 200px plus the bar height.
        setHeight(ScreenUtils.getScreenHeight()-SizeUtils.dp2px(100)-BarUtils.getStatusBarHeight());
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        setAnimationStyle(R.style.base_visible_anim);
    }

    /**
     * height is in pixels and replaces the 100dp offset used by init.
     */
    public void setPopHeight(int height){
        setHeight(ScreenUtils.getScreenHeight()-height-BarUtils.getStatusBarHeight());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rootView:
                dismiss();
                break;
            case R.id.type_all:
                select(Constant.SearchListChooseType.ALL);
                break;
            case R.id.type_new:
                select(Constant.SearchListChooseType.NEW);
                break;
        }
    }

    /**
     * The listener runs before dismiss, so it sees the new type while the popup is still showing.
     */
    private void select(int type) {
        updateType(type);
        if (chooseTypeClick != null) {
            chooseTypeClick.select(type);
        }
        dismiss();
    }

    /**
     * ALL highlights typeAll and shows imgAll; any other value, NEW included, highlights typeNew.
     */
    private void updateType(int type) {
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
