/*
 * Lists goods picked as related items, each showing image, name and a price formatted with a
 * currency sign, and removes an item when its row is clicked. An optional callback gets the
 * current list once at construction, again after resetList and after each removal, so a caller can
 * keep counts or empty states in step with what is shown. getProductIds turns the shown items into
 * a comma-joined id string.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.RelatedItemViewLayoutBinding;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;

import java.util.List;

public class PublishRelatedAdapter extends BaseSingleHolderAdapter<SearchStoreGoodsInfo, PublishRelatedAdapter.ViewHolder> {

    private final OnListChangeCallback callback;

    public PublishRelatedAdapter(List<SearchStoreGoodsInfo> list, OnListChangeCallback callback) {
        super(list);
        this.callback = callback;
        // Fired once here so the listener sees the starting list without waiting for a change.
        if (null != callback) {
            callback.onListChanged(getList());
        }
    }

    @Override
    public void resetList(List<SearchStoreGoodsInfo> list) {
        super.resetList(list);
        if (callback != null) {
            callback.onListChanged(getList());
        }
    }

    /**
     * Matches by reference rather than equals, so only the exact bean bound to the clicked row is
     * removed. The index is kept so the removal animation targets that row, and the loop stops
     * after the first hit.
     */
    private void removeItem(SearchStoreGoodsInfo info) {
        for (int i = 0; i < getItemCount(); i++) {
            SearchStoreGoodsInfo that = list.get(i);
            if (info == that) {
                list.remove(that);
                notifyItemRemoved(i);
                if (null != callback) {
                    callback.onListChanged(getList());
                }
                break;
            }
        }
    }

    /**
     * For ids 11, 12 and 13 this builds "11,12,13" with no trailing comma; an empty list gives an
     * empty string.
     */
    public String getProductIds() {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < getItemCount(); i++) {
            buffer.append(list.get(i).getProductId());
            if (i != getItemCount() - 1) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.related_item_view_layout));
    }

    class ViewHolder extends BaseViewHolder<SearchStoreGoodsInfo, RelatedItemViewLayoutBinding> implements View.OnClickListener {

        public ViewHolder(RelatedItemViewLayoutBinding binding) {
            super(binding);
            binding.setListener(this);
        }


        @Override
        public void setData(SearchStoreGoodsInfo bean) {
            super.setData(bean);
            GlideUtil.loadImage(binding.image, bean.getImgUrl());
            binding.title.setText(bean.getProductName());
            binding.content.setText(NumberUtil.formatMoneyWithRmb(bean.getSalesPrice()));
        }

        @Override
        public void onClick(View v) {
            // bean is the item this holder was bound to in setData.
            removeItem(bean);
        }
    }

    public interface OnListChangeCallback {
        void onListChanged(List<SearchStoreGoodsInfo> list);
    }
}
