/*
 * Gives theme holders a shared subclass of the grouped adapter's BaseViewHolder that passes the
 * item view straight through.
 */
package com.mireno.activity.ui.viewholder.theme;

import android.view.View;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public class BaseViewHolderGroup extends BaseViewHolder {
    public BaseViewHolderGroup(View itemView) {
        super(itemView);
    }
}
