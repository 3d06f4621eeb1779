/*
 * Lists search filter groups as rows. A group whose code is "brand" is a single tappable row
 * reported to the linear listener. Every other group shows its name and a NoScrollGridView of
 * values backed by SearchGoodsListFilterValueAdapter. Tapping a value clears the checked flag on
 * every other value in that group and toggles the tapped one, so at most one value per group is
 * checked. The change is then reported to the grid listener and the grid is redrawn. The checked
 * state lives on the SubFilterValue objects themselves, so it survives rebinding.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.SubFilter;
import com.dalbelix.service.bean.goods.search.SubFilterValue;
import com.mireno.activity.R;
import com.mireno.view.NoScrollGridView;

import java.util.List;

public class SearchGoodsListFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int TYPE_LINEAR = 1;
    private int TYPE_GRID = 2;
    private Context context;
    private List<SubFilter> filters;

    public SearchGoodsListFilterAdapter(Context context, List<SubFilter> filters) {
        this.context = context;
        this.filters = filters;
    }

    /**
     * Only swaps the reference. The caller must notify the adapter for rows to refresh.
     */
    public void setFilters(List<SubFilter> filters) {
        this.filters = filters;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns TYPE_LINEAR or TYPE_GRID, so one of the branches always
        // creates the holder.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_LINEAR) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_linear_filter, parent, false);
            holder = new LinearViewHolder(view);
        } else if (viewType == TYPE_GRID) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list_grid_filter, parent, false);
            holder = new GridViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hodler, final int pposition) {
        // Null filter entries leave the recycled row as it was.
        if (filters == null || filters.get(pposition) == null) return;
        if (hodler instanceof LinearViewHolder) {
            LinearViewHolder lHodler = (LinearViewHolder) hodler;

            // The brand row's title is a fixed label, not the group's own name.
            lHodler.mFilterName.setText("品牌");
            lHodler.mFilterValue.setText(filters.get(pposition).getShowName());

            lHodler.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lilistener.onLinearItemClick(pposition, filters.get(pposition));
                }
            });

        } else if (hodler instanceof GridViewHolder) {
            GridViewHolder gHodler = (GridViewHolder) hodler;

            final SubFilter subFilter = filters.get(pposition);
            gHodler.mFilterName.setText(subFilter.getName());

            // A new value adapter is created on each bind around the group's own value list. The
            // flags the click handler sets on those objects are therefore what this adapter draws.
            final SearchGoodsListFilterValueAdapter adapter = new SearchGoodsListFilterValueAdapter(context, subFilter.getValues());
            gHodler.mFilterValues.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int cposition, long id) {
                    if (parent.getItemAtPosition(cposition) instanceof SubFilterValue) {
                        // Clears every other value in the group so that at most one stays checked.
                        for (int i = 0; i < subFilter.getValues().size(); i++) {
                            if (i != cposition) {
                                (subFilter.getValues().get(i)).setChecked(false);
                            }
                        }

                        SubFilterValue value = (SubFilterValue) (parent.getItemAtPosition(cposition));
                        // Tapping a checked value unchecks it. Example: with A checked, tapping B
                        // clears A, checks B and reports true with B's code. Tapping B again
                        // reports false with a null value.
                        value.setChecked(!value.isChecked());

                        if (value.isChecked()) {
                            if (gilistener != null)
                                gilistener.onGridItemClick(pposition, cposition, true, subFilter.getCode(), value.getCode());
                        } else {
                            if (gilistener != null)
                                gilistener.onGridItemClick(pposition, cposition, false, subFilter.getCode(), null);
                        }
                        // Redraws the grid so the red highlight moves to match the flags.
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            // The listener and adapter are both replaced on every bind, so a recycled row never
            // keeps the previous group's values.
            gHodler.mFilterValues.setAdapter(adapter);
        }

    }

    @Override
    public int getItemCount() {
        // One row per filter group.
        return filters.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only an exact code of "brand" gets the single-line row.
        return ("brand".equals(filters.get(position).getCode()) ? TYPE_LINEAR : TYPE_GRID);
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        TextView mFilterName;
        NoScrollGridView mFilterValues;

        public GridViewHolder(View view) {
            super(view);
            mFilterName = (TextView) view.findViewById(R.id.tv_filter_name);
            mFilterValues = (NoScrollGridView) view.findViewById(R.id.nsg_filter_values);
        }
    }

    public class LinearViewHolder extends RecyclerView.ViewHolder {
        TextView mFilterName;
        TextView mFilterValue;
        ViewGroup mContainer;

        public LinearViewHolder(View view) {
            super(view);
            mFilterName = (TextView) view.findViewById(R.id.tv_filter_name);
            mFilterValue = (TextView) view.findViewById(R.id.tv_filter_value);
            mContainer = (ViewGroup) view.findViewById(R.id.rl_filter_container);
        }
    }

    private OnGridItemClickListener gilistener;

    public void setOnGridItemClickListener(OnGridItemClickListener listener) {
        this.gilistener = listener;
    }

    public interface OnGridItemClickListener {
        /**
         * When the tap leaves the value checked, value is its code; otherwise value is null.
         */
        void onGridItemClick(int position, int valuePostion, boolean isChush, String filterCode, String value);
    }

    private OnLinearItemClickListener lilistener;

    public void setOnLinearItemClickListener(OnLinearItemClickListener listener) {
        this.lilistener = listener;
    }

    public interface OnLinearItemClickListener {
        void onLinearItemClick(int position, SubFilter filter);
    }
}
