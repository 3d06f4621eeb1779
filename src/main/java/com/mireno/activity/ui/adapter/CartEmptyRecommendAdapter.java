/*
 * Puts an empty-cart banner in front of the recommended goods that OrderItemAdapter shows.
 * Position 0 gets its own view type and holder, and the item count grows by one. Every other
 * position is shifted back by one before the superclass binds it. Tapping the banner is forwarded
 * to CartEmptyCallback.onEmptyGoClicked.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterCartEmptyLayoutBinding;
import com.mireno.activity.ui.callback.CartEmptyCallback;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;

import java.util.List;

public class CartEmptyRecommendAdapter extends OrderItemAdapter {

    private static final int TYPE_EMPTY = -1;
    private final CartEmptyCallback callback;

    public CartEmptyRecommendAdapter(List<SearchStoreGoodsInfo> data, CartEmptyCallback callback) {
        super(true, data, callback);
        this.callback = callback;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_EMPTY;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return new EmptyViewHolder((AdapterCartEmptyLayoutBinding) getHolderBinding(parent, R.layout.adapter_cart_empty_layout));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Adapter position 1 binds data index 0, position 2 binds index 1, and so on. Position 0
        // is passed through unchanged.
        super.onBindViewHolder(holder, position == 0 ? position : position - 1);
    }

    protected class EmptyViewHolder extends BaseViewHolder<Void, AdapterCartEmptyLayoutBinding> implements View.OnClickListener {

        public EmptyViewHolder(AdapterCartEmptyLayoutBinding itemView) {
            super(itemView);

            // The binding's listener variable is set to this holder, so clicks the layout routes
            // through it arrive in onClick.
            binding.setListener(this);

            // Layout params can be absent before the view is attached. When they exist,
            // setFullSpan stretches the banner across every column of the staggered grid.
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) binding.getRoot().getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setFullSpan(true);
            }
        }

        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onEmptyGoClicked();
            }
        }
    }
}
