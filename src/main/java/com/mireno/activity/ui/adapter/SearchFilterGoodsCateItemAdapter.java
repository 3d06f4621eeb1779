/*
 * Shows the subcategories of one parent category as chips. Tapping one sets the shared query's
 * category id and hands the query straight to OnFilterSelectListener. No selection state is kept,
 * so every chip is drawn with the unselected background and with imgSelected hidden.
 */
package com.mireno.activity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemFilterSubBinding;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SubFilter;
import com.mireno.activity.ui.entity.Subs;
import com.mireno.activity.ui.listener.OnFilterSelectListener;

import java.util.ArrayList;
import java.util.List;

public class SearchFilterGoodsCateItemAdapter extends BaseRecyclerAdapter<Subs, SearchFilterGoodsCateItemAdapter.FilterViewHodler> {
    private SubFilter subFilter;
    private ArrayList<String> codeList = new ArrayList<>();
    private QueryBuilder query;
    private OnFilterSelectListener onFilterSelectListener;


    public SearchFilterGoodsCateItemAdapter(List<Subs> list, QueryBuilder query, OnFilterSelectListener onFilterSelectListener) {
        super(list);
        this.query = query;
        this.onFilterSelectListener = onFilterSelectListener;
    }

    @Override
    public FilterViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHodler(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_filter_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHodler holder, int position) {
        holder.setData(list.get(position));
    }

    class FilterViewHodler extends BaseViewHolder<Subs, ItemFilterSubBinding> {

        public FilterViewHodler(ItemFilterSubBinding binding) {
            super(binding);
        }

        @Override
        public void setData(Subs subs) {
            super.setData(subs);
            // Both the mark and the background are set on every bind because holders are recycled.
            binding.imgSelected.setVisibility(View.GONE);
            binding.tvItem.setText(subs.getCateName());
            binding.tvItem.setBackground(context.getResources().getDrawable(R.drawable.bg_item_filter_unselect));

            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category id becomes a string via String.valueOf, so 42 becomes "42". Any
                    // previous cid is overwritten, so only the last tapped subcategory counts.
                    query.setCid(String.valueOf(subs.getCateId()));
                    onFilterSelectListener.select(query);
                }
            });
        }
    }

    public interface OnItemSelect {
        public void select(int pos);
    }
}
