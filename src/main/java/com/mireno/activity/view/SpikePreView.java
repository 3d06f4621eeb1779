/*
 * Shows one line made of the given date string followed by the grab_on_time text, fixed at
 * construction.
 */
package com.mireno.activity.view;

import android.content.Context;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewSpikePreBinding;

public class SpikePreView extends BaseView<ViewSpikePreBinding> {
    public SpikePreView(Context context, String date) {
        super(context);
        binding.content.setText(String.format("%s%s",date,getContext().getString(R.string.grab_on_time)));
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_spike_pre;
    }
}
