/*
 * Drives a sort bar with comprehensive, new-product and price tabs plus a button that opens the
 * filter panel. The state lives in sortValue, priceSortValue and filterType; filterType picks the
 * text shown on the comprehensive label. User taps change this state, recolor the tabs and report
 * through listener.onSortChanged. setSortOrder restores the tabs from values given by the caller
 * without notifying the listener, while setFilterType both restyles and notifies. resetTabStyles
 * runs first in most paths, returning all labels to gray before the chosen tab is highlighted.
 * clickEnabled gates every tap, but not the public setters.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import callback.FilterMenuListener;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;

import databinding.ActivityThemeFilterMenuBinding;

/**
 * 专题页 排序菜单
 */
public class ThemeFilterMenuView extends BaseView<ActivityThemeFilterMenuBinding> implements View.OnClickListener {

    /**
     * A value of 1 shows the up icon, and any other value shows the down icon. It is set to -2
     * when the view returns to comprehensive.
     */
    private Integer priceSortValue = -1;
    /**
     * -2 means comprehensive, 1 price, 2 sales and 3 new products. restoreTabSelection treats any
     * other value as comprehensive. Comparisons with int literals unbox it, so it must not be
     * null.
     */
    private Integer sortValue = -2;
    private FilterMenuListener listener;
    /**
     * 0, 1 and 2 select the label texts comprehensive, new products and sales.
     */
    private int filterType = 0;

    /**
     * Tracks the new-product toggle. resetTabStyles clears it, so any price tap or restore turns
     * the toggle off.
     */
    private boolean newProductSelected = false;
    private boolean clickEnabled = true;

    public ThemeFilterMenuView(Context context) {
        super(context);
    }

    public ThemeFilterMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeFilterMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_filter_menu;
    }

    @Override
    protected void initView() {
        // Resets all tabs to gray, then highlights the comprehensive label to match the initial
        // sortValue of -2.
        mBinding.setClickListener(this);
        resetTabStyles();
        //默认综合选中，颜色为红色
        mBinding.comprehensiveLabel.setTextColor(getResources()
                .getColor(R.color.ff6a6a));
    }

    @Override
    public void onClick(View v) {
        // While disabled, every tab tap is ignored. setSortOrder and setFilterType still work.
        if (!clickEnabled) {
            return;
        }
        switch (v.getId()) {
            case R.id.tvComprehensive:
                handleComprehensiveTab();
                break;
            case R.id.tvNewProduct:
                toggleNewProductTab();
                break;
            case R.id.llPriceFilterTab:
                togglePriceTab();
                break;
            case R.id.flOpenFilter:
                handleFilterOpen();
                break;
        }
    }

    /**
     * 综合
     */
    private void handleComprehensiveTab() {
        // Only forwards the tap. Sort values and colors are left for the listener to change.
        if (listener != null) {
            listener.onComprehensiveClick();
        }
    }

    /**
     * 新品优先
     */
    private void toggleNewProductTab() {
        // The first tap sets sortValue 3, priceSortValue -1 and filterType 1. The next tap returns
        // to -2, -2 and 0. Each tap notifies the listener.
        newProductSelected = !newProductSelected;
        if (newProductSelected) {
            //选中新品优先
            sortValue = 3;
            priceSortValue = -1;

            mBinding.newProductLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
            filterType = 1;
            mBinding.comprehensiveLabel.setText("新品优先");
            mBinding.comprehensiveLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
            mBinding.priceLabel.setTextColor(getResources().getColor(R.color.e666666));
            setSortIconVisible(true);//tab跟textView切换
        } else {
            //回到默认的综合
            sortValue = -2;priceSortValue = -2;
            filterType = 0;
            mBinding.newProductLabel.setTextColor(getResources().getColor(R.color.e666666));
            mBinding.comprehensiveLabel.setText("综合");
            mBinding.comprehensiveLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
        }
        notifyFilterChanged();
    }

    /**
     * 价格
     */
    private void togglePriceTab() {
        // Grays every label and clears newProductSelected, so choosing price ends new-product
        // mode. The sort icon is then shown in place of the default image.
        resetTabStyles();

        setSortIconVisible(false);
        // Starting from comprehensive, the first tap sets sortValue 1, priceSortValue -1 and the
        // down icon. The next tap sets 1 and the up icon, and a third tap sets -1 again.
        if(sortValue == 1){
            //已处于价格排序，切换升降序
            if(priceSortValue == 1){
                priceSortValue = -1;
                mBinding.priceSortIcon.setImageResource(R.mipmap.icon_sort_bottom_selected);
            }else{
                priceSortValue = 1;
                mBinding.priceSortIcon.setImageResource(R.mipmap.icon_sort_top_selected);
            }
        }else{
            priceSortValue = -1;
            sortValue = 1;
            mBinding.priceSortIcon.setImageResource(R.mipmap.icon_sort_bottom_selected);
        }

        mBinding.priceLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
        notifyFilterChanged();
    }

    /**
     * 处理筛选打开
     */
    private void handleFilterOpen() {
        if (listener != null) {
            listener.onOpenFilterClick();
        }
    }

    /**
     * 通知筛选条件变化
     */
    private void notifyFilterChanged() {
        if (listener != null) {
            // The third argument is always -1 from this view.
            listener.onSortChanged(priceSortValue, sortValue, -1);
        }
    }

    /**
     * 设置排序方式
     */
    public void setSortOrder(Integer priceSortType, Integer sortType,int position) {
        // Only the view is restored; the listener is not called. The position argument is not
        // read.
        this.priceSortValue = priceSortType;
        this.sortValue = sortType;
        restoreTabSelection();
    }

    /**
     * 设置筛选类型
     */
    public void setFilterType(int filterType) {
        // A filterType outside 0 to 2 leaves both sort values unchanged and every label gray, but
        // the listener is still notified.
        resetTabStyles();
        this.filterType = filterType;

        switch (filterType) {
            case 0: // 综合
                priceSortValue = -2;
                sortValue = -2;//-2 代表综合
                mBinding.comprehensiveLabel.setText("综合");
                mBinding.comprehensiveLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
                break;
            case 1: // 新品优先
                priceSortValue = -1;
                sortValue = 3;

                mBinding.comprehensiveLabel.setText("新品优先");
                mBinding.comprehensiveLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
                mBinding.newProductLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
                break;
            case 2: // 销量排序
                priceSortValue = -1;
                sortValue = 2;

                mBinding.comprehensiveLabel.setText("销量排序");
                mBinding.comprehensiveLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
                break;
        }

        // Keeps the toggle in step, so a new-product tap after setFilterType(1) turns the mode
        // off.
        newProductSelected = filterType == 1;

        notifyFilterChanged();
    }

    /**
     * 重置所有Tab样式
     */
    private void resetTabStyles() {
        // 重置各Tab文字颜色
        mBinding.comprehensiveLabel.setTextColor(getResources().getColor(R.color.e666666));

        mBinding.priceLabel.setTextColor(getResources().getColor(R.color.e666666));
        mBinding.newProductLabel.setTextColor(getResources().getColor(R.color.e666666));

        // Hides the price sort icon and shows the default image, so no price direction appears
        // selected.
        setSortIconVisible(true);
        // 重置状态
        newProductSelected = false;
    }

    /**
     * 设置排序图标和标签的显示状态
     * 即切换tab跟textView（在未选中情况下）
     *
     * @param showIcon true隐藏价格排序图标，false显示价格排序图标
     */
    private void setSortIconVisible(boolean showIcon) {
        if (showIcon) {
            // The icon is made INVISIBLE, so it keeps its space, while the default image is made
            // GONE when the icon shows. This lets the two swap without doubling the width.
            mBinding.priceSortIcon.setVisibility(View.INVISIBLE);
            mBinding.priceSortDefault.setVisibility(View.VISIBLE);
        } else {
            mBinding.priceSortIcon.setVisibility(View.VISIBLE);
            mBinding.priceSortDefault.setVisibility(View.GONE);
        }
    }

    /**
     * 恢复之前的标签选择
     */
    private void restoreTabSelection() {
        // For example, setSortOrder(1, 1, 0) gives a red price label and the up icon. filterType
        // is left as it was, and the comprehensive label stays gray.
        resetTabStyles();
        if(sortValue == 1){
            updatePriceIcon(priceSortValue);
        }else if(sortValue == 2){
            //销量排序
            filterType = 2;
            // filterType is set first, so the label reads the sales text.
            refreshComprehensiveLabel();
            mBinding.comprehensiveLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
            newProductSelected = false;
        }else if(sortValue == 3){
            //新品优先
            filterType = 1;
            mBinding.comprehensiveLabel.setText("新品优先");
            mBinding.comprehensiveLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
            mBinding.newProductLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
            newProductSelected = true;
        }else{
            //默认 综合
            filterType = 0;
            refreshComprehensiveLabel();
            mBinding.comprehensiveLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
            newProductSelected = false;
        }
    }

    /**
     * 刷新综合标签显示
     */
    private void refreshComprehensiveLabel() {
        // Any other filterType leaves the current text unchanged.
        switch (filterType) {
            case 0:
                mBinding.comprehensiveLabel.setText("综合");
                break;
            case 1:
                mBinding.comprehensiveLabel.setText("新品优先");
                break;
            case 2:
                mBinding.comprehensiveLabel.setText("销量排序");
                break;
        }
    }

    /**
     * 更新价格图标状态
     */
    private void updatePriceIcon(Integer priceOrder) {
        mBinding.priceLabel.setTextColor(getResources().getColor(R.color.ff6a6a));
        setSortIconVisible(false);
        // priceOrder is unboxed for this comparison, so it must not be null.
        if (priceOrder == 1) {
            //上上
            mBinding.priceSortIcon.setImageResource(R.mipmap.icon_sort_top_selected);
        }else {
            //下下
            mBinding.priceSortIcon.setImageResource(R.mipmap.icon_sort_bottom_selected);
        }
    }

    /**
     * Blocks or allows all tab taps, as checked at the start of onClick.
     */
    public void setClickEnable(boolean isClickEnable) {
        clickEnabled = isClickEnable;
    }

    /**
     * Every callback checks for null, so taps before this is set only restyle the tabs.
     */
    public void setListener(FilterMenuListener listener) {
        this.listener = listener;
    }
}
