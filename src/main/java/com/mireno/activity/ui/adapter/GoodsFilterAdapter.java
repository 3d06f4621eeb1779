/*
 * Renders the goods filter panel: a top row supplied by the caller, followed by one row for each
 * filter group, each holding a nested grid of values. Row count, type and payload all come from
 * the shared GoodsFilterRebuilderFactory instance, so that list must be rebuilt before this
 * adapter is notified. The QueryBuilder is consulted only to find which values are already
 * selected. Each group row builds a SearchFilterGoodsAdapter from the selected codes and the
 * listener, and tapping the title folds or unfolds groups that have many values.
 */
package com.mireno.activity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ListItemGoodsfilterListBinding;
import com.mireno.activity.ui.data.GoodsFilterRebuilderFactory;
import com.mireno.activity.ui.data.RebuilderBean;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.SubFilter;
import com.mireno.activity.ui.entity.SubFilterValue;
import com.mireno.activity.ui.listener.OnFilterSelectListener;
import com.mireno.activity.ui.viewholder.GoodsFilterTopViewHolder;
import com.mireno.activity.view.MarginDecoration;

import java.util.ArrayList;
import java.util.Arrays;

public class GoodsFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private GoodsFilterTopViewHolder topViewHolder;//顶部筛选view
    /**
     * Codes in this list are always shown unfolded and get a child adapter built without the fold
     * state.
     */
    private ArrayList<String> keyArr = new ArrayList<String>() {
    };//需要特殊处理的key
    private QueryBuilder query;
    private OnFilterSelectListener onFilterSelectListener;

    public GoodsFilterAdapter(GoodsFilterTopViewHolder goodsFilterTopViewHolder, QueryBuilder query,
                              OnFilterSelectListener onFilterSelectListener) {
        this.topViewHolder = goodsFilterTopViewHolder;
        this.query = query;
        this.onFilterSelectListener = onFilterSelectListener;
    }

    /**
     * Swaps in a new query and rebinds every row so the selected values are worked out again from
     * it.
     */
    public void update(QueryBuilder query) {
        this.query = query;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case GoodsFilterRebuilderFactory.ItemViewType.ITEM_TYPE_TOP://顶部布局
                // The top row reuses the single holder created by the caller rather than inflating
                // one; view types other than the two handled here get no holder.
                return topViewHolder;//这个在外面实例化
            case GoodsFilterRebuilderFactory.ItemViewType.ITEM_TYPE_ITEM://筛选项布局
                ListItemGoodsfilterListBinding filterListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.list_item_goodsfilter_list, parent, false);
                return new FilterItemViewHolder(filterListBinding);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Only group rows are bound here. The payload at this position is cast to SubFilter, so
        // group rows in the factory list must carry one.
        if (viewHolder instanceof FilterItemViewHolder) {
            ((FilterItemViewHolder) viewHolder).setData((SubFilter)
                    GoodsFilterRebuilderFactory.getInstance().getRebuildBeans().get(position).o);
        }
    }

    @Override
    public int getItemCount() {
        return GoodsFilterRebuilderFactory.getInstance().getRebuildBeans().size();
    }

    @Override
    public int getItemViewType(int position) {
        return GoodsFilterRebuilderFactory.getInstance().getRebuildBeans().get(position).itemViewType;
    }

    //其他筛选项
    public class FilterItemViewHolder extends BaseViewHolder<SubFilter, ListItemGoodsfilterListBinding> {

        private boolean isOpen = false;//是否开启显示更多
        /**
         * Set only by hasCode; while it is true, the title tap does not fold the group.
         */
        private boolean isSelected = false;//当前分类是否有选中项
        /**
         * Codes currently selected for the bound group; this same list is handed to the child
         * adapter.
         */
        private ArrayList<String> codeList = new ArrayList<>();

        public FilterItemViewHolder(ListItemGoodsfilterListBinding listItemGoodsfilterListBinding) {
            super(listItemGoodsfilterListBinding);
            binding.griview.addItemDecoration(new MarginDecoration(binding.getRoot().getContext(), 0));
        }

        @Override
        public void setData(SubFilter data) {
            super.setData(data);
            binding.griview.setAdapter(null);

            codeList.clear();
            String selectedCode = "";
            // Colour, size, launch date and promotion selections are stored as dedicated fields on
            // the query; every other group's selection is looked up by its code in the factory.
            if (data.getCode().equals("color")) {
                selectedCode = query.getColor();// 颜色
            } else if (data.getCode().equals("size")) {
                selectedCode = query.getSizeCode();//尺寸
            } else if (data.getCode().equals("saleDate")) {
                selectedCode = query.getSaleDate();//上市时间
            } else if (data.getCode().equals("promo")) {
                selectedCode = query.getPromoType();//活动
            } else {
                selectedCode = GoodsFilterRebuilderFactory.getInstance().getSelectedByCode(data.getCode());
            }
            if (!StringUtils.isEmpty(selectedCode)) {
                // Several selections arrive joined by a pipe: "a|b" becomes [a, b], while a single
                // code is added whole.
                if (selectedCode.contains("|")) {
                    String[] string = selectedCode.split("\\|");
                    codeList.addAll(Arrays.asList(string));
                } else {
                    codeList.add(selectedCode);
                }

            }

            SearchFilterGoodsAdapter filterGoodsAdapter;

            if (keyArr.contains(data.getCode())) {
                isOpen = true;//常开的
                filterGoodsAdapter = new SearchFilterGoodsAdapter(data, codeList, query, false, onFilterSelectListener);
            } else {
                // hasCode runs before the child adapter is built, and when nothing matches it
                // empties codeList, so the child adapter then receives no selections.
                if (hasCode(data)) {//有选中的code
                    isOpen = true;
                } else {
                    isOpen = false;
                }
                filterGoodsAdapter = new SearchFilterGoodsAdapter(data, codeList, query, true, onFilterSelectListener, isOpen);
            }
            // The arrow appears only for groups with more than six values, the same rule that
            // allows folding.
            if (canClick(data)) {
                binding.imgArrow.setVisibility(View.VISIBLE);
            } else {
                binding.imgArrow.setVisibility(View.GONE);
            }

            updateShow(isOpen);
            binding.griview.setAdapter(filterGoodsAdapter);
            binding.tvTitle.setText(data.getName());
            binding.tvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap folds or unfolds only a group that has more than six values and no
                    // selection. For example, seven values with none selected toggles both this
                    // row's arrow and the child grid.
                    if(!isSelected && canClick(data)){
                        isOpen = !isOpen;
                        updateShow(isOpen);
                        filterGoodsAdapter.updateShow(isOpen);
                    }

                }
            });
        }

        private boolean canClick(SubFilter subFilter) {//是否可点击
            // Seven or more values make a group foldable; a null or empty value list does not.
            return CollectionUtils.isNotEmpty(subFilter.getValues()) && subFilter.getValues().size() > 6;
        }

        //更新显示
        private void updateShow(boolean show) {
            if (show) {//打开
                // An unfolded group with a selection hides the arrow, since it cannot be folded
                // back.
                if(isSelected){
                    binding.imgArrow.setVisibility(View.GONE);
                }else {
                    binding.imgArrow.setVisibility(View.VISIBLE);
                    binding.imgArrow.setImageResource(R.mipmap.arrow_up);
                }

                binding.griview.setVisibility(View.VISIBLE);


            } else {//收起
                binding.imgArrow.setImageResource(R.mipmap.arrow_down);
                binding.griview.setVisibility(View.VISIBLE);

            }

        }

        //当前分类是否有选中项
        private boolean hasCode(SubFilter subFilter) {
            if (CollectionUtils.isNotEmpty(subFilter.getValues()) && CollectionUtils.isNotEmpty(codeList)) {
                for (SubFilterValue subFilterValue : subFilter.getValues()) {
                    // Only the first selected code is checked; the group counts as selected if any
                    // of its values has that code.
                    if (subFilterValue.getCode().equals(codeList.get(0))) {
                        isSelected = true;
                        return true;
                    }
                }
            }
            isSelected = false;
            codeList.clear();
            return false;
        }
    }


}
