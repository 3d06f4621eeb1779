/*
 * Shows theme tabs as a RecyclerView list, one row per DescBean with its title. The row at
 * currentSelected is drawn black with its underline visible, and the others grey with the line
 * hidden. Taps only report position and bean to OnStoreTabItemClick; the highlight moves only when
 * the owner calls setCurrentSelected.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.FragmentThemeTablayoutBinding;
import com.mireno.activity.ui.entity.ResultThemeData;

import java.util.List;

public class ThemeTabAdapter extends BaseSingleHolderAdapter<ResultThemeData.DescBean, ThemeTabAdapter.TabViewHolder> {
    private OnStoreTabItemClick onStoreTabItemClick;
    /**
     * Starts at 0, so the first tab is highlighted until the owner sets another; an index outside
     * the list highlights no row.
     */
    private int currentSelected = 0;
    private Context mContext;

    public ThemeTabAdapter(Context context, List<ResultThemeData.DescBean> list, OnStoreTabItemClick onStoreTabItemClick) {
        super(list);
        this.mContext = context;
        this.onStoreTabItemClick = onStoreTabItemClick;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FragmentThemeTablayoutBinding binding = (FragmentThemeTablayoutBinding) getHolderBinding(parent, R.layout.fragment_theme_tablayout);
        return new TabViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        holder.setData(list.get(position), position);
    }

    public class TabViewHolder extends BaseViewHolder<ResultThemeData.DescBean, FragmentThemeTablayoutBinding> {

        public TabViewHolder(FragmentThemeTablayoutBinding binding) {
            super(binding);
        }

        @Override
        public void setData(ResultThemeData.DescBean descBean, int position) {
            super.setData(descBean, position);
            // Selection is matched by adapter position, so reordering the list without updating
            // currentSelected moves the highlight.
            if (position == currentSelected) {
                binding.name.setTextColor(mContext.getResources().getColor(R.color.black));
                binding.line.setVisibility(View.VISIBLE);
            } else {
                binding.name.setTextColor(mContext.getResources().getColor(R.color.e666666));
                // INVISIBLE rather than GONE keeps the underline's space, so titles do not shift
                // when the selection changes.
                binding.line.setVisibility(View.INVISIBLE);
            }

            // The listener is replaced on each bind to capture this row's position and bean; a
            // null callback makes taps do nothing.
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onStoreTabItemClick != null) {
                        onStoreTabItemClick.click(position,descBean);
                    }
                }
            });
            binding.name.setText(descBean.getThemeTitle());
        }
    }
    /**
     * A full refresh rebinds every row, since both the old and the new selected tab must be
     * redrawn.
     */
    public void setCurrentSelected(int currentSelected) {
        this.currentSelected = currentSelected;
        notifyDataSetChanged();
    }

    public interface OnStoreTabItemClick {
        void click(int position, ResultThemeData.DescBean desc);
    }
}
