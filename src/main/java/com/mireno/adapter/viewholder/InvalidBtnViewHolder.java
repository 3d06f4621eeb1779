/*
 * Holds the single button that clears invalid goods. The button is declared with @ViewInject
 * rather than looked up here.
 */
package com.mireno.adapter.viewholder;

import android.view.View;
import android.widget.Button;

import com.mireno.activity.R;
import com.mireno.util.ViewInject;

public class InvalidBtnViewHolder extends BaseViewHolder {

    @ViewInject(R.id.btn_clearn_invalid_goods)
    public Button btn_clearn_invalid_goods;

    public InvalidBtnViewHolder(View itemView) {
        super(itemView);
    }
}
