/*
 * Adapter for one holder type that hands each holder its item and its position.
 */
package com.mireno.activity.base;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.List;

/**
 *
 * 单个的holder基类
 */
public abstract class BaseSingleHolderAdapter<T, VH extends BaseViewHolder> extends BaseRecyclerAdapter<T, VH> {

    public BaseSingleHolderAdapter(List<T> items) {
        super(items);
    }


    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Passes null when the list is empty or the position is past its end, for example position
        // 2 of a two-item list.
        holder.setData(!ObjectUtils.isEmpty(list)&&position<list.size() ? list.get(position) : null, position);
    }



}
