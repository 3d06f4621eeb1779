/*
 * Shows store goods search results either as a list or as a grid, and adds an add-to-cart button
 * to each row. The grid flag picks the view type, so the RecyclerView creates a vertical or a
 * horizontal holder. Each holder enables its button from the goods' stock and sends the goods'
 * store id and product code to the callback when the button is tapped.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ButtonAddCartLayoutBinding;
import com.mireno.activity.ui.callback.AddCartCallback;
import com.mireno.activity.ui.entity.BaseGoodsBean;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.ui.viewholder.BaseGoodsHorizontalHolder;
import com.mireno.activity.ui.viewholder.BaseGoodsVerticalHolder;

import java.util.List;

public class OrderItemAdapter extends BaseRecyclerAdapter<SearchStoreGoodsInfo, BaseViewHolder> {

    /**
     * These two view types must differ so that holders built for one layout are never reused for
     * the other.
     */
    private final static int TYPE_LIST = 0x01;
    private final static int TYPE_GRID = 0x02;

    private final AddCartCallback callback;
    private boolean isGrid;

    public OrderItemAdapter(List<SearchStoreGoodsInfo> searchStoreGoodsInfos, AddCartCallback callback) {
        super(searchStoreGoodsInfos);
        this.callback = callback;
    }

    public OrderItemAdapter(boolean isGrid, List<SearchStoreGoodsInfo> searchStoreGoodsInfos, AddCartCallback callback) {
        super(searchStoreGoodsInfos);
        this.isGrid = isGrid;
        this.callback = callback;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
        // Every row is rebound, because changing the flag changes the view type of all positions
        // at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one type at any time, decided only by the grid flag and not by the
        // position.
        return isGrid ? TYPE_GRID : TYPE_LIST;
    }

    @Override
    public BaseViewHolder<? extends BaseGoodsBean, ? extends ViewDataBinding> onCreateViewHolder(ViewGroup parent, int i) {
        if (i == TYPE_GRID) {
            return new VerticalHolder(parent);
        }
        return new HorizontalHolder(parent);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int i) {
        // getItem supplies the goods for this position, and the holder picks the layout it was
        // created with.
        baseViewHolder.setData(getItem(i));
    }

    class VerticalHolder extends BaseGoodsVerticalHolder {

        private final ButtonAddCartLayoutBinding binding;

        public VerticalHolder(ViewGroup parent) {
            super(parent);
            // The cart button layout is added to the base holder's content area, and the holder
            // itself receives its clicks.
            binding = setContentLayout(R.layout.button_add_cart_layout);
            binding.add.setOnClickListener(this);
        }

        @Override
        public void setData(BaseGoodsBean goods) {
            super.setData(goods);
            // Recomputed on every bind so a recycled holder does not keep the enabled state of
            // earlier goods.
            binding.add.setEnabled(hasStock());
        }

        @Override
        public void onClick(View v) {
            // The base click handling runs first; the cart callback fires only for the add button
            // and only when a callback was given.
            super.onClick(v);
            if (v.getId() == R.id.add && callback != null) {
                callback.onAddedCart(bean.getStoreId(), bean.getProductCode());
            }
        }
    }

    /**
     * Same cart button and callback logic as VerticalHolder, but used for the list layout.
     */
    class HorizontalHolder extends BaseGoodsHorizontalHolder {

        private final ButtonAddCartLayoutBinding binding;

        public HorizontalHolder(ViewGroup parent) {
            super(parent);
            binding = setContentLayout(R.layout.button_add_cart_layout);
            binding.add.setOnClickListener(this);
        }

        @Override
        public void setData(BaseGoodsBean goods) {
            super.setData(goods);
            binding.add.setEnabled(hasStock());
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            if (v.getId() == R.id.add && callback != null) {
                callback.onAddedCart(bean.getStoreId(), bean.getProductCode());
            }
        }
    }
}
