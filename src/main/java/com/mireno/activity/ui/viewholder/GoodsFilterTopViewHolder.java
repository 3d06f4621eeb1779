/*
 * Wraps an already-inflated filter header binding as a holder and exposes that binding so the
 * adapter can fill its views directly.
 */
package com.mireno.activity.ui.viewholder;

import com.mireno.activity.base.BaseModel;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemFragmentFilterGoodsTopBinding;

public class GoodsFilterTopViewHolder extends BaseViewHolder<BaseModel, ItemFragmentFilterGoodsTopBinding> {

    public GoodsFilterTopViewHolder(ItemFragmentFilterGoodsTopBinding binding) {
        super(binding);
    }

    public ItemFragmentFilterGoodsTopBinding getBinding() {
        return binding;
    }

}
