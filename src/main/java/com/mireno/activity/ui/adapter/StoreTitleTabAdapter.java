/*
 * Binds a list of store tabs into a RecyclerView. Each tab appears as its name text or, when it
 * has an image address, as an image loaded through GlideUtil. Binding and clicks both read the
 * adapter's inherited list by position. A tap passes the tab's index and URL to the callback given
 * at construction, then rebinds every row.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemStoreTitleTablayoutBinding;
import com.mireno.activity.ui.entity.StoreTabBean;
import com.mireno.activity.util.GlideUtil;

import java.util.ArrayList;

public class StoreTitleTabAdapter extends BaseSingleHolderAdapter<StoreTabBean, StoreTitleTabAdapter.TabViewHolder> {

    private Context mContext;

    /**
     * May be null; a tap then only triggers the redraw.
     */
    private OnStoreTabItemClick onStoreTabItemClick;

    public StoreTitleTabAdapter(Context context, ArrayList<StoreTabBean> data, OnStoreTabItemClick onStoreTabItemClick) {
        super(data);
        this.mContext = context;
        this.onStoreTabItemClick = onStoreTabItemClick;
    }

    /**
     * Hands the new data to the base class's resetList.
     */
    public void updateList(ArrayList<StoreTabBean> data) {
        resetList(data);
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemStoreTitleTablayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_store_title_tablayout, parent, false);
        return new TabViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        // The position is passed too because setData below reads the adapter list by index rather
        // than using the passed bean.
        holder.setData(list.get(position), position);
    }

    public class TabViewHolder extends BaseViewHolder<StoreTabBean, ItemStoreTitleTablayoutBinding> {

        public TabViewHolder(ItemStoreTitleTablayoutBinding binding) {
            super(binding);
        }

        @Override
        public void setData(StoreTabBean storeTabBean, int position) {
            super.setData(storeTabBean, position);
            // Hiding the text and clearing the image first matters because holders are recycled;
            // without it a row could keep the previous tab's picture.
            binding.tvDetail.setVisibility(View.GONE);
            binding.image.setImageDrawable(null);
            // A null or empty name is shown as an empty string.
            binding.tvDetail.setText(StringUtils.isEmpty(list.get(position).getName()) ? "" : list.get(position).getName());
            // Without an image, the text is shown and the image hidden. With one, the text stays
            // hidden from the reset above.
            if (StringUtils.isEmpty(list.get(position).getImage())) {
                binding.tvDetail.setVisibility(View.VISIBLE);
                binding.image.setVisibility(View.GONE);
            } else {
                binding.image.setVisibility(View.VISIBLE);
                GlideUtil.loadImage(binding.image, list.get(position).getImage(), GlideUtil.HolderType.LAND_IMAGE);
            }
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStoreTabItemClick != null) {
                        // The index is the position captured when this row was last bound.
                        onStoreTabItemClick.click(position, list.get(position).getUrl());
                    }
                    // Runs even when there is no callback, and rebinds all rows, not just the
                    // tapped one.
                    notifyDataSetChanged();
                }
            });
        }
    }

    public interface OnStoreTabItemClick {
        void click(int index, String url);
    }
}
