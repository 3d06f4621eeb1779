/*
 * Shows a row of text tabs in which the tab at currentSelected gets black text and a visible
 * underline, while the others get grey text with the underline kept INVISIBLE. Tapping a tab that
 * is not selected stores its position, calls the OnStoreTabItemClick callback and then rebinds the
 * whole list so the highlight moves. setCurrentSelected moves the highlight from outside without
 * calling the callback.
 */
package com.mireno.activity.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.FragmentStoreTablayoutBinding;

import java.util.ArrayList;

public class StoreTabAdapter extends BaseSingleHolderAdapter<String, StoreTabAdapter.TabViewHolder> {
    private OnStoreTabItemClick onStoreTabItemClick;
    /**
     * Starts at 0, so the first tab is highlighted until a tap or setCurrentSelected changes it.
     */
    private int currentSelected=0;
    /**
     * A color resource id, not a color value; it is resolved through getColor on each bind.
     */
    private  int color= R.color.white;

    public StoreTabAdapter(ArrayList<String> arrayList,int color,OnStoreTabItemClick onStoreTabItemClick) {
        super(arrayList);
        this.onStoreTabItemClick=onStoreTabItemClick;
        this.color=color;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(getHolderBinding(parent, R.layout.fragment_store_tablayout));
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {

        holder.setData(list.get(position), position);
    }

    public class TabViewHolder extends BaseViewHolder<String, FragmentStoreTablayoutBinding> {

        public TabViewHolder(FragmentStoreTablayoutBinding binding) {
            super(binding);
        }

        @Override
        public void setData(String name, int position) {
            super.setData(name, position);
            binding.rootView.setBackgroundColor(context.getResources().getColor(color));
            if(position == currentSelected){
                binding.name.setTextColor(Color.parseColor("#000000"));
                binding.line.setBackgroundColor(Color.parseColor("#000000"));
                binding.line.setVisibility(View.VISIBLE);
            }else{
                binding.name.setTextColor(Color.parseColor("#333333"));
                binding.line.setBackgroundColor(Color.parseColor("#000000"));
                // INVISIBLE rather than GONE keeps each tab's underline space, so tabs keep the
                // same height whether or not they are selected.
                binding.line.setVisibility(View.INVISIBLE);

            }
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the tab that is already selected does nothing; the callback runs
                    // before the rebind and is skipped when it is null.
                    if (currentSelected != position) {
                        currentSelected = position;

                        if (onStoreTabItemClick!=null){
                            onStoreTabItemClick.click(position,name);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
            binding.name.setText(name);
        }
    }

    /**
     * Changes the highlight without calling the callback and rebinds every tab.
     */
    public void setCurrentSelected(int postion){
        currentSelected=postion;
        notifyDataSetChanged();
    }

    public interface OnStoreTabItemClick{
        void click(int position,String name);
    }
}
