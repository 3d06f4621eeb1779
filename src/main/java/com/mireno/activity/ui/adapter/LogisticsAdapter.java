/*
 * Draws a vertical tracking timeline with one row per TrackInfo entry. Each row's lines, dot icon,
 * text colours and date visibility depend on its place in the list. The first row is the
 * highlighted head without date or time, the second joins it with a red upper line, later rows are
 * grey, and the last row drops its lower line. A list of one entry gets its own style, with both
 * lines hidden but still taking space.
 */
package com.mireno.activity.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.LogisticsProgressBinding;
import com.mireno.activity.ui.entity.TrackInfo;
import com.mireno.activity.util.DateUtils;

import java.text.ParseException;
import java.util.List;

public class LogisticsAdapter extends BaseRecyclerAdapter<TrackInfo, LogisticsAdapter.LogisticViewHolder> {
    public LogisticsAdapter(List<TrackInfo> list) {
        super(list);
    }


    /**
     * Null-safe size: an absent list counts as zero.
     */
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public LogisticViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogisticsProgressBinding logisticsProgressBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.logistics_progress, parent, false);
        return new LogisticViewHolder(logisticsProgressBinding);
    }

    @Override
    public void onBindViewHolder(LogisticViewHolder viewHolder, int position) {

        viewHolder.setData(list.get(position), position);


    }

    /**
     * With three entries only position 2 is last; an empty list has no last row.
     */
    private boolean isLast(int position) {
        if (list.size() > 0)
            return position == list.size() - 1;
        return false;

    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id follows the slot rather than the entry in it.
        return position;
    }

    class LogisticViewHolder extends BaseViewHolder<TrackInfo, LogisticsProgressBinding> {

        public LogisticViewHolder(LogisticsProgressBinding binding) {
            super(binding);
        }

        @Override
        public void setData(TrackInfo trackInfo) {
            // position here is the holder's inherited field, not a parameter, since this override
            // takes only the entry.
            super.setData(trackInfo);

            // Reset on each bind because a recycled row may have had lines, date or time hidden
            // for an earlier position.
            binding.lineTop.setVisibility(View.VISIBLE);
            binding.lineBottom.setVisibility(View.VISIBLE);
            binding.date.setVisibility(View.VISIBLE);
            binding.time.setVisibility(View.VISIBLE);

            if (trackInfo != null) {
                // Tests the size of the whole list, not anything about this entry.
                if (list.size() == 1) {
                    // INVISIBLE rather than GONE keeps the space the lines occupy.
                    binding.lineTop.setVisibility(View.INVISIBLE);
                    binding.lineBottom.setVisibility(View.INVISIBLE);
                    binding.point.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_ordership_recive_gray));
                } else {
                    // Grey text is the default for every row of a longer list; rows 0 and 1 then
                    // switch to dark text below.
                    binding.orderState.setTextColor(context.getResources().getColor(R.color.e999999));
                    binding.date.setTextColor(context.getResources().getColor(R.color.e999999));
                    if (position == 0) {
                        binding.lineTop.setVisibility(View.GONE);
                        binding.lineBottom.setBackgroundColor(context.getResources().getColor(R.color.ff6a6a));
                        binding.point.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_ordership_recive));
                        binding.orderState.setTextColor(context.getResources().getColor(R.color.e333333));
                        binding.date.setVisibility(View.GONE);
                        binding.time.setVisibility(View.GONE);
                    } else if (position == 1) {
                        binding.date.setTextColor(context.getResources().getColor(R.color.e333333));
                        binding.orderState.setTextColor(context.getResources().getColor(R.color.e333333));
                        binding.lineTop.setBackgroundColor(context.getResources().getColor(R.color.ff6a6a));
                        // Row 1 is red above, matching the head row's red lower line, and grey
                        // below toward the rows after it.
                        binding.lineBottom.setBackgroundColor(context.getResources().getColor(R.color.cccccc));
                        binding.point.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_ordership_recive1));
                        binding.orderState.setTextColor(context.getResources().getColor(R.color.e333333));
                    } else {
                        binding.lineBottom.setBackgroundColor(context.getResources().getColor(R.color.cccccc));
                        binding.lineTop.setBackgroundColor(context.getResources().getColor(R.color.cccccc));
                        binding.point.setImageDrawable(context.getResources().getDrawable(R.mipmap.icon_ordership_recive_point_gray));
                    }
                    // With two entries, row 1 is also last, so it keeps its red upper line but
                    // loses its lower one.
                    if (isLast(position))
                        binding.lineBottom.setVisibility(View.GONE);
                }
                binding.orderState.setText(trackInfo.getContext());
                // The head row never gets date or time text, since those views are hidden. If
                // parsing fails, the date and time text is cleared.
                if (position != 0) {
                    // The same time string is parsed twice. If getHM fails after getMD has
                    // succeeded, the catch also clears the date already set.
                    try {
                        binding.date.setText(DateUtils.getMD(trackInfo.getTime()));
                        binding.time.setText(DateUtils.getHM(trackInfo.getTime()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                        binding.date.setText("");
                        binding.time.setText("");
                    }
                }
            }
        }


    }
}
