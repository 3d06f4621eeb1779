/*
 * A single-choice list of return reasons. Each row shows a reason's text with a selected or
 * unselected icon, and tapping a row makes that reason the selection. The adapter holds the
 * selected index in currentSelect, which starts at 0. setCurrentSelect changes it and redraws
 * every row, and getSeleced returns the reason at that index to the caller.
 */
package com.mireno.activity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.DialogReturnReasonItemBinding;
import com.mireno.activity.ui.entity.ReturnGoodsReason;

import java.util.List;

public class ReturnReasonAdapter extends BaseRecyclerAdapter<ReturnGoodsReason, ReturnReasonAdapter.ReturnReasonViewHolder> {

    /**
     * Starts at 0, so the first reason is selected before the user taps anything.
     */
    private int currentSelect=0;

    public ReturnReasonAdapter(List<ReturnGoodsReason> list) {
        super(list);
    }

    public void setCurrentSelect(int currentSelect) {
        if(this.currentSelect!=currentSelect){
            this.currentSelect = currentSelect;
        }
        // Redraws every row, even when the index is unchanged. This way the old row loses its
        // selected icon and the new row gains it. For example, moving from 0 to 3 rebinds row 0 as
        // unselected and row 3 as selected.
        notifyDataSetChanged();
    }

    public ReturnGoodsReason getSeleced(){
        // Needs a non-empty list and an index in range. Otherwise list.get throws
        // IndexOutOfBoundsException.
        return list.get(currentSelect);
    }

    public int getCurrentSelect() {
        return currentSelect;
    }

    @NonNull
    @Override
    public ReturnReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        DialogReturnReasonItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.dialog_return_reason_item, parent, false);
        return new ReturnReasonViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ReturnReasonViewHolder holder, int position) {
        holder.setData(list.get(position), position);
    }

    public class ReturnReasonViewHolder extends BaseViewHolder<ReturnGoodsReason, DialogReturnReasonItemBinding> {
        public ReturnReasonViewHolder(DialogReturnReasonItemBinding binding) {
            super(binding);
        }

        @Override
        public void setData(ReturnGoodsReason returnGoodsReason) {
            super.setData(returnGoodsReason);
            // position is the holder's field from BaseViewHolder. It is compared with the
            // adapter's selected index to choose the icon.
            if (position == currentSelect) {
                binding.imgSelect.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.icon_channel_selected));
            } else {
                binding.imgSelect.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.icon_channel_unselected));
            }
            binding.tvTip.setText(returnGoodsReason.getReasonContent());

            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap calls the outer adapter's setCurrentSelect with this row's position,
                    // which triggers the full redraw.
                    setCurrentSelect(position);
                }
            });
        }
    }
}
