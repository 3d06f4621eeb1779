/*
 * Binds goods beans with one holder kind for every row, chosen at construction: a vertical holder
 * by default, a horizontal holder, or a vertical holder built with a true flag for
 * VERTICAL_HORIZONTAL.
 */
package com.mireno.activity.ui.adapter;

import android.view.ViewGroup;

import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.ui.entity.BaseGoodsBean;
import com.mireno.activity.ui.viewholder.BaseGoodsHorizontalHolder;
import com.mireno.activity.ui.viewholder.BaseGoodsVerticalHolder;

import java.util.List;

public class BaseGoodsAdapter<T extends BaseGoodsBean> extends BaseSingleHolderAdapter<T, BaseViewHolder> {

    public enum ViewType {
        VERTICAL,
        VERTICAL_HORIZONTAL,
        HORIZONTAL
    }

    private final ViewType viewType;

    public BaseGoodsAdapter(List<T> list) {
        super(list);
        viewType = ViewType.VERTICAL;
    }

    public BaseGoodsAdapter(List<T> list, ViewType viewType) {
        super(list);
        this.viewType = viewType;
    }

    /**
     * Ignores the int viewType passed in and uses the adapter's fixed ViewType, so all rows share
     * one holder kind.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case VERTICAL:
                return new BaseGoodsVerticalHolder(parent);
            case HORIZONTAL:
                return new BaseGoodsHorizontalHolder(parent);
            case VERTICAL_HORIZONTAL:
                return new BaseGoodsVerticalHolder(parent, true);
            default:
                break;
        }
        return null;
    }
}
