package com.mireno.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mireno.util.ViewInjector;

/**
 * A recycler view holder whose {@link com.mireno.util.ViewInject} fields are filled from its
 * item view.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ViewInjector.inject(this, itemView);
    }
}
