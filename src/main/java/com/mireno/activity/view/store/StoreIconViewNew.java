/*
 * A store item view typed on StoreItemBinding; its two constructors hand their arguments to
 * BaseView, and getLayoutId names the layout resource it uses.
 */
package com.mireno.activity.view.store;

import android.content.Context;
import android.util.AttributeSet;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;

import databinding.StoreItemBinding;

public class StoreIconViewNew extends BaseView<StoreItemBinding> {
    public StoreIconViewNew(Context context) {
        super(context);
    }

    public StoreIconViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store_item1_new;
    }
}
