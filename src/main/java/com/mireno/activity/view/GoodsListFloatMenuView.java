/*
 * Keeps the sort and stock state of a goods search list's floating filter bar, and shows that
 * state through the tab colours and the price icon. Each tap arrives in onClick and changes
 * sortField, sortType or stock. It then restyles the tabs and sends the new triple to the
 * OnFloatMenuClick listener through goSearch, while the open-filter and choose-type taps only
 * notify the listener. update restores a given state without calling the listener. setChooseType
 * switches between the default and publish-time modes and then searches.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ActivitySearchGoodsFloatMenuNewBinding;
import com.mireno.activity.ui.listener.OnFloatMenuClick;

public class GoodsListFloatMenuView extends BaseView<ActivitySearchGoodsFloatMenuNewBinding> implements View.OnClickListener {
    private OnFloatMenuClick onFloatMenuClick;
    private int chooseType = Constant.SearchListChooseType.ALL;
    /**
     * sortType and sortField both start at -2, the same value defaultSort writes for the default
     * order. stock starts at -1, the unselected state that haveStock toggles with 1.
     */
    private Integer sortType, sortField = sortType = -2, stock = -1;

    /**
     * When false, every tab except the open-filter one ignores taps.
     */
    private boolean isClickEnable = true;

    public GoodsListFloatMenuView(Context context) {
        super(context);
    }

    public GoodsListFloatMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsListFloatMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_search_goods_float_menu_new;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
    }

    public void setListener(OnFloatMenuClick onFloatMenuClick) {
        this.onFloatMenuClick = onFloatMenuClick;
    }

    /**
     * Restores state without notifying the listener. The branch picked in updateSort can overwrite
     * sortType: update(5, 3, 1) ends with sortField 3, sortType -1 and the stock tab highlighted,
     * and a sortField of 0 resets both fields to -2.
     */
    public void update(Integer sortType, Integer sortField, int stock) {
        this.sortType = sortType;
        this.sortField = sortField;
        this.stock = stock;
        updateSort();
    }

    //更新当前按钮状态
    private void updateSort() {
        // sortField 1 is price, 2 is sales, 3 is publish time, and any other value falls back to
        // the default tab.
        if (sortField == 1) {
            updatePrice();
        } else if (sortField == 2) {
            updateSell();
        } else if (sortField == 3) {
            publishtimeSort();
        } else {
            defaultSort();
        }

        // Stock is styled separately because resetFilterBtnState leaves the stock tab alone, so
        // its highlight combines with any sort. Values other than 1 and -1 leave its colour
        // unchanged.
        hasStock();
    }

    private void updatePrice() {
        resetFilterBtnState();
        showFilterPriceIcon(false);
        // sortType 1 shows the top arrow, and every other value, including -1, shows the bottom
        // arrow.
        if (sortType == 1) {
            binding.imgPriceSingle.setImageResource(R.mipmap.icon_sort_top_selected);
        } else {
            binding.imgPriceSingle.setImageResource(R.mipmap.icon_sort_bottom_selected);
        }
    }

    private void updateSell() {
        resetFilterBtnState();
        binding.tvSaleNumFilterTab.setTextColor(getResources().getColor(R.color.ff6a6a));
    }

    private void hasStock() {
        if (1 == stock) {
            binding.tvhasStockFilterTab.setTextColor(getResources().getColor(R.color.ff6a6a));
        }else if (-1 == stock){
            binding.tvhasStockFilterTab.setTextColor(getResources().getColor(R.color.e333333));
        }
    }

    public void setClickEnable(boolean b) {
        isClickEnable = b;
    }

    @Override
    public void onClick(View view) {
        // flOpenFilter is not gated by isClickEnable, so the filter panel still opens while the
        // sort taps are disabled.
        switch (view.getId()) {

            case R.id.flOpenFilter:
                goFilter();
                break;
            case R.id.tvFilterDefault:
                if (isClickEnable) {
                    goChoose();
                }
                break;
            case R.id.tvSaleNumFilterTab:
                if (isClickEnable) {
                    sellnumSort();
                }
                break;
            case R.id.tvhasStockFilterTab:
                if (isClickEnable) {
                    haveStock();
                }
                break;
            case R.id.llPriceFilterTab:
                if (isClickEnable) {
                    priceSort();
                }
                break;

                default:
                break;
        }

    }

    private void sellnumSort() {
        resetFilterBtnState();
        binding.tvSaleNumFilterTab.setTextColor(getResources().getColor(R.color.ff6a6a));
        // Sales sort always reports sortType -1, so tapping it again resends the same request.
        sortType = -1;
        sortField = 2;
        goSearch();
    }

    private void haveStock() {
        // Toggles between 1 and -1. Any other stock value is left as it is, but a search is still
        // sent.
        if (1 == stock) {
            //恢复默认样式
            stock = -1;
            binding.tvhasStockFilterTab.setTextColor(getResources().getColor(R.color.e333333));
        }else if (-1== stock){
            stock = 1;
            binding.tvhasStockFilterTab.setTextColor(getResources().getColor(R.color.ff6a6a));
        }
        goSearch();
    }

    private void priceSort() {
        resetFilterBtnState();
        showFilterPriceIcon(false);
        // The current sortType only counts while price is the active field. Example: from sales
        // (field 2), the first tap gives field 1 and type 1 with the top arrow, the second gives
        // type -1 with the bottom arrow, and the third goes back to type 1.
        if ((sortField == 1 ? sortType : -1) == 1) {
            binding.imgPriceSingle.setImageResource(R.mipmap.icon_sort_bottom_selected);
            sortField = 1;
            sortType = -1;
        } else {
            binding.imgPriceSingle.setImageResource(R.mipmap.icon_sort_top_selected);
            sortField = sortType = 1;
        }
        goSearch();
    }


    /**
     * Greys the default, sales and price tabs and shows the unselected price icon group, so each
     * caller then highlights only its own tab.
     */
    private void resetFilterBtnState() {
        binding.tvFilterDefault.setTextColor(getResources().getColor(R.color.e666666));
        binding.tvSaleNumFilterTab.setTextColor(getResources().getColor(R.color.e666666));
        showFilterPriceIcon(true);
        binding.tvPriceFilterTab.setTextColor(getResources().getColor(R.color.e666666));
    }

    //价格筛选按钮选中与未选中两种icon：true时显示未选中icon
    private void showFilterPriceIcon(boolean isShowGroup) {
        if (isShowGroup) {
            // INVISIBLE keeps the single icon's space while the group shows, and GONE removes the
            // group when the single icon takes over.
            binding.imgPriceSingle.setVisibility(INVISIBLE);
            binding.groupPrice.setVisibility(VISIBLE);
        } else {
            binding.imgPriceSingle.setVisibility(VISIBLE);
            binding.groupPrice.setVisibility(GONE);
        }
    }

    /**
     * Any type other than ALL selects publish-time sorting. Either way the new state goes to the
     * listener at once.
     */
    public void setChooseType(int type) {
        chooseType = type;
        if (chooseType == Constant.SearchListChooseType.ALL) {
            defaultSort();
        } else {
            publishtimeSort();
        }
        goSearch();
    }

    private void defaultSort() {
        resetFilterBtnState();
        binding.tvFilterDefault.setTextColor(getResources().getColor(R.color.ff6a6a));
        binding.tvFilterDefault.setText(getContext().getString(R.string.search_type_all));
        // -2 in both fields marks the default order.
        sortType = sortField = -2;
    }

    private void publishtimeSort() {
        resetFilterBtnState();
        binding.tvFilterDefault.setTextColor(getResources().getColor(R.color.ff6a6a));
        binding.tvFilterDefault.setText(getContext().getString(R.string.search_type_new));
        sortField = 3;
        sortType = -1;
    }

    private void goChoose() {
        if (onFloatMenuClick != null) {
            onFloatMenuClick.chooseTypeClick();
        }
    }

    /**
     * Without a listener the state still changes locally, but nothing is reported.
     */
    private void goSearch() {
        if (onFloatMenuClick != null) {
            onFloatMenuClick.filterSearch(sortType, sortField, stock);
        }
    }

    private void goFilter() {
        if (onFloatMenuClick != null) {
            onFloatMenuClick.openFilter();
        }
    }
}
