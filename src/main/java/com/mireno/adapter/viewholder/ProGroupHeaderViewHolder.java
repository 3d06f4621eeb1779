/*
 * Holds the views of a promotion group header row: a label, a description, an edit icon and the
 * top layout. None of them is assigned in this class; each field carries only a ViewInject
 * resource id.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

// 加价购组头
public class ProGroupHeaderViewHolder extends BaseViewHolder {

    // 促销标签
    @ViewInject(R.id.tv_progroup_promo_label)
    public TextView tv_progroup_promo_label;
    // 促销说明
    @ViewInject(R.id.tv_progroup_promo_desc)
    public TextView tv_progroup_promo_desc;
    // 修改促销活动
    @ViewInject(R.id.iv_progroup_mofidy_promo)
    public ImageView iv_progroup_mofidy_promo;

    /**
     * Root layout of the header's top area, bound by resource id like the other fields.
     */
    @ViewInject(R.id.rl_progroup_top_layout)
    public ViewGroup rl_progroup_top_layout;

    /**
     * Passes the row view to the base holder and sets no field itself.
     */
    public ProGroupHeaderViewHolder(View itemView) {
        super(itemView);
    }
}
