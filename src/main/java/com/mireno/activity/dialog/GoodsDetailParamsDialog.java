/*
 * Bottom sheet, full width and 60% of the height, that lists product attributes as key and value
 * rows. The constructor inflates one item_params_one row for each map entry, in the map's
 * insertion order, and appends it to linParams; the map keys are not shown. The confirm text
 * dismisses the dialog.
 */
package com.mireno.activity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseDialog;
import com.mireno.activity.databinding.LayoutDialogGoodsDetailParamsItemBinding;
import com.mireno.activity.ui.entity.DetailImageBean;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class GoodsDetailParamsDialog extends BaseDialog<LayoutDialogGoodsDetailParamsItemBinding> implements View.OnClickListener {
    private LayoutInflater mInflater;


    @Override
    protected int setupLayoutId() {
        return R.layout.layout_dialog_goods_detail_params_item;
    }

    @Override
    protected double setupHeightPercent() {
        return 0.6;
    }

    @Override
    protected double setupWidthPercent() {
        return 1.0;
    }

    @Override
    protected int setupAnimStyle() {
        return R.style.base_anim;
    }

    @Override
    protected int setupGravity() {
        return Gravity.BOTTOM;
    }

    public GoodsDetailParamsDialog(Context context, LinkedHashMap<Integer, DetailImageBean.AttrBean> linkedHashMap) {
        super(context);

        // The inflater is created from the given context before any row is built, because
        // getParamsViewNew uses it.
        if (mInflater == null) {
            mInflater = LayoutInflater.from(context);
        }
        // A null map leaves the container as laid out and adds no rows.
        if (linkedHashMap != null) {
            // Clears existing children so that only rows built from the map remain.
            binding.linParams.removeAllViews();
            Set<Map.Entry<Integer, DetailImageBean.AttrBean>> entries = linkedHashMap.entrySet();
            for (Map.Entry<Integer, DetailImageBean.AttrBean> entry : entries) {
                getParamsViewNew(entry.getValue(), binding.linParams);
            }

        }
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void getParamsViewNew(DetailImageBean.AttrBean attr, LinearLayout mLinParams) {
        // The row is inflated with the container as parent so its layout params apply, but it is
        // not attached; addView below attaches it once its texts are set.
        View mView = mInflater.inflate(R.layout.item_params_one, mLinParams, false);

        TextView mTvParamsKey = mView.findViewById(R.id.tv_params_key);
        TextView mTvParamsValue = mView.findViewById(R.id.tv_params_value);
        // The attribute name gets a trailing colon, so Color is shown as "Color:".
        mTvParamsKey.setText(attr.getAttrName() + ":");

        // Builds the value text by appending each value followed by one space: values Red and Blue
        // give "Red Blue ", and an empty value list gives an empty string.
        String textValue = "";
        for (int i = 0; i < attr.getAttrValue().size(); i++) {
            mTvParamsValue.setText(attr.getAttrValue().get(i) + " ");
            textValue += attr.getAttrValue().get(i) + " ";

        }
        mTvParamsValue.setText(textValue);
        mLinParams.addView(mView);
    }


    @Override
    public void onClick(View v) {
        dismiss();
    }
}
