/*
 * Holds the promotion label, the promotion description and the select-gift text views of a gift
 * selection bar. It finds them by id in the constructor instead of using annotations.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.mireno.activity.R;

public class GiftSelectBarViewHolder extends BaseViewHolder {
    public TextView tv_promo_label;
    public TextView tv_promo_desc;
    public TextView tv_select_gif;
    public GiftSelectBarViewHolder(View view) {
        super(view);
        tv_promo_label = view.findViewById(R.id.tv_promo_label);
        tv_promo_desc = view.findViewById(R.id.tv_promo_desc);
        tv_select_gif = view.findViewById(R.id.tv_select_gif);
    }

}
