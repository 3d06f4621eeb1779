/*
 * Shows a single placeholder row when the list is empty and otherwise defers to subclass row
 * types. getItemCount and getItemViewType test the same emptiness, so position 0 of an empty list
 * always maps to TYPE_EMPTY. onCreateViewHolder turns that type into an EmptyViewHolder, which is
 * styled by the setup hooks.
 */
package com.mireno.activity.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.mireno.activity.R;
import com.mireno.activity.databinding.HolderEmptyBinding;

import java.util.List;

public abstract class BaseEmptyAdapter<T> extends BaseRecyclerAdapter<T, RecyclerView.ViewHolder> {

    protected static final int TYPE_EMPTY = -1;

    public BaseEmptyAdapter(List<T> list) {
        super(list);
    }

    @Override
    public int getItemCount() {
        // An empty or null list reports one row so the placeholder has a slot; a list of 4 reports
        // 4.
        return isListEmpty(list) ? 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isListEmpty(list) && position == 0 ? TYPE_EMPTY : getViewType(position);
    }

    protected abstract int getViewType(int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_EMPTY is built here.
        if (viewType == TYPE_EMPTY)
            return new EmptyViewHolder(getHolderBinding(parent, R.layout.holder_empty));
        return null;
    }

    protected class EmptyViewHolder extends BaseViewHolder<Void, HolderEmptyBinding> {

        public EmptyViewHolder(HolderEmptyBinding binding) {
            super(binding);
            // Text and image come from the abstract setup hooks; the text color defaults to
            // setupTextColor's resource.
            binding.empty.setText(setupEmptyText());
            binding.empty.setTextColor(ColorUtils.getColor(setupTextColor()));
            // The image goes in the top slot, above the text.
            binding.empty.setCompoundDrawablesRelativeWithIntrinsicBounds(0, setupEmptyImage(), 0,
                    0);
        }

    }

    protected abstract int setupEmptyImage();

    protected abstract int setupEmptyText();

    protected int setupTextColor() {
        return R.color.e333333;
    }


}
