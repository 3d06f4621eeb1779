/*
 * Shows the values of one goods filter as a two-column grid in a full-width popup. The constructor
 * inflates the layout, stores its inputs and then sizes the window and fills the list. The current
 * selection is read from the QueryBuilder for color, size, saleDate and promo, and from the
 * GoodsFilterRebuilderFactory singleton for any other code. Pipe-joined selections are split, and
 * the adapter reports choices through the callback. When the filter has no values, an empty state
 * appears, with a chip that clears an existing selection in both stores and reports the change.
 */
package com.mireno.activity.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import anet.channel.util.StringUtils;

import utils.CollectionChecker;
import utils.DensityConverter;
import utils.ScreenInfo;
import utils.SystemBarInfo;
import utils.TextChecker;

import callback.FilterChooseCallback;

import com.mireno.activity.R;
import com.mireno.activity.ui.data.GoodsFilterRebuilderFactory;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SubFilter;

import java.util.ArrayList;
import java.util.Arrays;

import databinding.PopupThtmeFilterChooseBinding;

import adapter.FilterValueAdapter;

/**
 * 筛选弹窗
 */
public class ThemeFilterChoosePopup extends PopupWindow implements View.OnClickListener {

    /**
     * Created in the constructor and used by every later step, so it must exist before initViews
     * runs.
     */
    PopupThtmeFilterChooseBinding binding;
    private GridLayoutManager layoutManager;

    QueryBuilder queryBuilder;
    private String filterCode;
    private FilterChooseCallback callback;

    /**
     * Checked in setData against the current selected value. While it stays empty, setData always
     * builds the adapter through its second branch.
     */
    private ArrayList<String> multiValueCodes = new ArrayList<String>(){};

    /**
     * Cleared and refilled from the current selection on every setData call, then handed to the
     * adapter.
     */
    private ArrayList<String> selectedValues = new ArrayList<>();
    private boolean singleSelect = true;

    /**
     * Fields are assigned before initViews because setData reads filterCode, queryBuilder and
     * callback. The binding must already be the content view, because initViews calls
     * getContentView.
     */
    public ThemeFilterChoosePopup(Activity context, String filterCode, QueryBuilder queryBuilder, FilterChooseCallback callback) {
        super(context);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_thtme_filter_choose, null, false);
        binding.setClickListener(this);
        setContentView(binding.getRoot());
        this.queryBuilder = queryBuilder;
        this.filterCode=filterCode;
        this.callback = callback;
        initViews();
    }

    private void initViews() {
        setWidth(ScreenInfo.getScreenWidth());
        // The popup fills the screen except 140dp and the status bar. For example, with a 2340px
        // screen, density 3 and a 90px status bar: 2340 - 420 - 90 = 1830px. adjustHeight can
        // replace this value later.
        setHeight(ScreenInfo.getScreenHeight() - DensityConverter.dpToPx(140) - SystemBarInfo.getStatusBarHeight());
        setOutsideTouchable(true);
        // A translucent black drawable dims everything behind the list.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#44000000")));
        setAnimationStyle(R.style.base_visible_anim);
        layoutManager = new GridLayoutManager(getContentView().getContext(), 2);
        binding.filterList.setLayoutManager(layoutManager);
        setData();
    }

    private void setData() {
        // The filter is looked up by code in the shared factory. The empty branch below also reads
        // its code and name.
        SubFilter filter = GoodsFilterRebuilderFactory.getInstance().getSubFilter(filterCode);
        if (CollectionChecker.isNotEmpty(filter.getValues())) {
            binding.emptyLayout.setVisibility(View.GONE);
            binding.selectedLayout.setVisibility(View.GONE);
            selectedValues.clear();
            String selectedValue;
            // These four codes keep their selection in the QueryBuilder, and every other code
            // keeps it in the factory.
            if(filterCode.equals("color")){
                selectedValue = queryBuilder.getColor();
            }else if(filterCode.equals("size")){
                selectedValue = queryBuilder.getSizeCode();
            }else if(filterCode.equals("saleDate")){
                selectedValue = queryBuilder.getSaleDate();
            }else if(filterCode.equals("promo")){
                selectedValue = queryBuilder.getPromoType();
            }else {
                selectedValue = GoodsFilterRebuilderFactory.getInstance().getSelectedValue(filterCode);
            }

            // "|" is escaped because split takes a regex. "S|M|L" becomes three entries, "S"
            // becomes one, and an empty selection adds nothing.
            if (!TextChecker.isEmpty(selectedValue)) {
                if(selectedValue.contains("|")){
                    String[] values = selectedValue.split("\\|");
                    selectedValues.addAll(Arrays.asList(values));
                }else{
                    selectedValues.add(selectedValue);
                }
            }

            singleSelect = true;
            FilterValueAdapter valueAdapter;

            // The first adapter form gets false and no single-select flag. The second gets true
            // plus singleSelect, which was just reset to true.
            if (multiValueCodes.contains(selectedValue)) {
                valueAdapter = new FilterValueAdapter(filter, selectedValues, queryBuilder, false, callback);
            } else {
                valueAdapter = new FilterValueAdapter(filter, selectedValues, queryBuilder, true, callback, singleSelect);
            }
            binding.filterList.setAdapter(valueAdapter);
        } else {
            // Reached when CollectionChecker does not report the filter's values as non-empty.
            binding.emptyLayout.setVisibility(View.VISIBLE);

            //已选中的筛选项，点击后清除
            if(StringUtils.isNotBlank(GoodsFilterRebuilderFactory.getInstance().getSelectedName( filter.getCode()))){
                binding.selectedLayout.setVisibility(View.VISIBLE);
                // The chip reads "<filter name>-<selected name>", for example "Size-XL", using the
                // selected name stored in the factory.
                binding.selectedText.setText(filter.getName()+"-"+ GoodsFilterRebuilderFactory.getInstance().getSelectedName(filter.getCode()));
                binding.selectedText.setBackground(getContentView().getContext().getDrawable(R.drawable.bg_item_filter_selected));
                binding.selectedText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Brand is cleared here although setData reads no brand from the
                        // QueryBuilder. The default case clears only the factory state.
                        switch (filter.getCode()){
                            case "size":
                                queryBuilder.setSizeCode("");
                                break;
                            case "saleDate":
                                queryBuilder.setSaleDate("");
                                break;
                            case "brand":
                                queryBuilder.setBrand("");
                                break;
                            case "color":
                                queryBuilder.setColor("");
                                break;
                            case "promo":
                                queryBuilder.setPromoType("");
                                break;
                            default:
                                GoodsFilterRebuilderFactory.getInstance().setSelectedName(filter.getCode(), "");
                                GoodsFilterRebuilderFactory.getInstance().setSelectedValue(filter.getCode(), "");
                                break;
                        }
                        // Runs for every code, so the factory's selection is always wiped,
                        // repeating the default case's calls.
                        GoodsFilterRebuilderFactory.getInstance().setSelectedValue(filter.getCode(),"");
                        GoodsFilterRebuilderFactory.getInstance().setSelectedName(filter.getCode(),"");
                        // The updated builder goes to the callback. The popup itself stays open
                        // and keeps showing the chip.
                        callback.onFilterChanged(queryBuilder);
                    }
                });
            }
        }
    }

    /**
     * 根据筛选栏高度调整popup的高度
     */
    public void adjustHeight(int filterBarHeight){
        // Also subtracts the navigation bar and 55dp. For example, with a 2340px screen, a 150px
        // bar, a 90px status bar, a 130px navigation bar and density 3: 2340 - 150 - 90 - 130 -
        // 165 = 1805px.
        setHeight(ScreenInfo.getScreenHeight() - filterBarHeight - SystemBarInfo.getStatusBarHeight() - SystemBarInfo.getNavigationBarHeight() - DensityConverter.dpToPx(45 + 10));
    }

    @Override
    public void onClick(View view) {
        // Only a click on the root view dismisses the popup; other views sent here are ignored.
        switch (view.getId()) {
            case R.id.rootView:
                dismiss();
                break;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The window is shown first, so the content view is attached when its animation starts.
        super.showAsDropDown(anchor);

        // 获取动画
        AnimationSet set = new AnimationSet(true);
        Animation animation = AnimationUtils.loadAnimation(getContentView().getContext(), R.anim.filter_top_enter);
        set.addAnimation(animation);
        //设置动画持续时间
        set.setDuration(500);
        set.setFillAfter(true);
        // 开启动画
        binding.contentLayout.startAnimation(set);
    }
}
