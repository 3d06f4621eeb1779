/*
 * Shows a row of sale time slots, each with its start time, a running or about-to-start status,
 * and a today or tomorrow label on slots flagged as first. Selection flows from initSelect or a
 * tap into changeStatus. changeStatus sets the select flags, refreshes the changed rows and
 * reports the chosen slot's details through OnItemSelectCallback. Every today and running decision
 * compares against currentTime, which is fixed at construction. Before changeStatus first runs,
 * isInit is false. During that time, binding a row that arrives already selected also fires the
 * callback from setData.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterSpikeTimeLayoutBinding;
import com.mireno.activity.ui.entity.SpikeTimeBean;

import java.util.Calendar;
import java.util.List;

public class SpikeTimeAdapter extends BaseSingleHolderAdapter<SpikeTimeBean, SpikeTimeAdapter.ViewHolder> {

    /**
     * Reference time in millis, given once at construction. It is used in place of the device
     * clock for every today and running check.
     */
    private long currentTime;
    private OnItemSelectCallback callback;
    /**
     * Set to true the first time changeStatus runs. From then on, only changeStatus reports
     * selections, not setData.
     */
    private boolean isInit;

    public SpikeTimeAdapter(long currentTime,List<SpikeTimeBean> list, OnItemSelectCallback callback) {
        super(list);
        this.callback = callback;
        this.currentTime = currentTime;
    }

    /**
     * Selects the first slot. The list must be non-empty, otherwise get(0) throws.
     */
    public void initSelect() {
        changeStatus(list.get(0));
    }

    private void changeStatus(SpikeTimeBean item) {
        isInit = true;
        SpikeTimeBean selected = getSelected();
        // If the slot with this sid is already selected, nothing happens, so tapping it again does
        // not fire the callback again.
        if (selected == null || (selected.getSid() != item.getSid())) {
            for (int i = 0; i < getItemCount(); i++) {
                SpikeTimeBean bean = getItem(i);
                // Slots are matched by sid rather than by object identity.
                if (bean.getSid() == item.getSid()) {
                    bean.setSelect(true);
                    notifyItemChanged(i);
                    if (callback != null) {
                        String time = bean.getStartTime();
                        // Any start time whose day differs from currentTime's day is labelled
                        // tomorrow.
                        String day = isToday(time) ? StringUtils.getString(R.string.today) :
                                StringUtils.getString(R.string.tomorrow);
                        // The time argument joins the day label and HH:mm, for example the today
                        // string followed by "10:00". The running flag uses the same half-open
                        // check as isSpike.
                        callback.onItemSelected(bean,bean.getScode(), bean.getSecondGallery(),
                                isSpike(time, bean.getEndTime()), bean.getEndTime(),
                                String.format("%s%s", day, getTime(time)),
                                String.valueOf(bean.getCurrentTime()));
                    }
                } else {
                    // Only rows that were selected before are refreshed, so deselecting does not
                    // rebind the whole list.
                    boolean select = bean.isSelect();
                    bean.setSelect(false);
                    if (select) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Returns the first selected bean in list order, or null when none is selected.
     */
    private SpikeTimeBean getSelected() {
        for (SpikeTimeBean bean : list) {
            if (bean.isSelect()) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The interval is half-open, starting at the start time and ending just before the end time.
     * With start 10:00, end 12:00 and currentTime exactly 12:00, it returns false.
     */
    private boolean isSpike(String startTime, String endTime) {
        long startLong = TimeUtils.string2Millis(startTime);
        long endLong = TimeUtils.string2Millis(endTime);
        return startLong <= currentTime && currentTime < endLong;
    }

    /**
     * Compares only the DAY_OF_YEAR field of currentTime and of the parsed time, both in the
     * default Calendar's time zone.
     */
    private boolean isToday(String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.millis2Date(currentTime));
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(TimeUtils.string2Date(time));
        return calendar.get(Calendar.DAY_OF_YEAR) == calendar1.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Reformats the parsed start time to 24-hour hours and minutes. For example, a 14:05 start
     * gives "14:05".
     */
    private String getTime(String time) {
        return TimeUtils.date2String(TimeUtils.string2Date(time), "HH:mm");
    }

    @Override
    public SpikeTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSpikeTimeLayoutBinding binding = getHolderBinding(parent, R.layout.adapter_spike_time_layout);
        return new ViewHolder(binding);
    }

    class ViewHolder extends BaseViewHolder<SpikeTimeBean, AdapterSpikeTimeLayoutBinding> implements View.OnClickListener {

        private SpikeTimeBean bean;

        public ViewHolder(AdapterSpikeTimeLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void setData(SpikeTimeBean item) {
            this.bean = item;
            String time = item.getStartTime();
            String endTime = item.getEndTime();
            // The same resource id sets the day label below and builds the callback's time text.
            int id = isToday(time) ? R.string.today : R.string.tomorrow;
            if (item.isFirst()) {
                binding.day.setVisibility(View.VISIBLE);
                binding.day.setText(id);
            } else {
                binding.day.setVisibility(View.GONE);
            }

            binding.time.setText(getTime(time));
            binding.status.setText(isSpike(time, endTime) ? R.string.spike_now : R.string.about_start);

            // Both branches set text size, status colour and status background. A recycled holder
            // would otherwise keep the selected look: 16sp and the highlight colour when selected,
            // 14sp and white when not.
            if (item.isSelect()) {
                binding.time.setTextSize(16);
                binding.status.setTextColor(ColorUtils.getColor(R.color.ff6a6a));
                binding.status.setBackgroundResource(R.drawable.spike_time_shape);
                // Covers data that arrives with a slot already selected before any changeStatus
                // call. That row reports itself each time it is bound until isInit becomes true.
                if (!isInit && callback != null) {
                    callback.onItemSelected(item,item.getScode(), item.getSecondGallery(),
                            isSpike(time, item.getEndTime()), item.getEndTime(),
                            String.format("%s%s", StringUtils.getString(id), getTime(time)),
                            String.valueOf(item.getCurrentTime()));
                }
            } else {
                binding.status.setBackground(null);
                binding.time.setTextSize(14);
                binding.status.setTextColor(ColorUtils.getColor(R.color.white));
            }
            binding.rootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Every tap goes through changeStatus, which ignores taps on the slot that is already
            // selected.
            changeStatus(bean);
        }
    }

    public interface OnItemSelectCallback {
        void onItemSelected(SpikeTimeBean bean,String scode, String secondDesc, boolean isSpike, String endTime, String time, String currentTime);
    }
}
