/*
 * Lists point history entries, one row for each ResultsBean, showing the comment, time and signed
 * point change from a single layout.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterIntegralItemBinding;
import com.mireno.activity.ui.entity.UserPointsBean;

import java.util.List;

/**
 * @Description 积分明细Adapter
 */
public class IntegralInfoAdapter extends BaseSingleHolderAdapter<UserPointsBean.ResultsBean,IntegralInfoAdapter.ViewHolder> {
    public IntegralInfoAdapter(List<UserPointsBean.ResultsBean> data) {
        super(data);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder((AdapterIntegralItemBinding) getHolderBinding(parent,R.layout.adapter_integral_item));
    }
    class ViewHolder extends BaseViewHolder<UserPointsBean.ResultsBean,AdapterIntegralItemBinding> implements View.OnClickListener {
        public ViewHolder(AdapterIntegralItemBinding integraiBinding) {
            super(integraiBinding);
        }
        @Override
        public void setData(UserPointsBean.ResultsBean data, int position) {
            super.setData(data, position);
            binding.tvContent.setText(data.getComment());
            binding.tvTime.setText(data.getAddTime());
            // Points arrive as a string. A value that already starts with a minus is shown as is,
            // and any other value gets a plus, so "20" shows "+20" and "-5" stays "-5". The string
            // must be non-null and non-empty for charAt(0).
            if (data.getPoints().charAt(0)=='-'){
                binding.tvIntegralNum.setText(data.getPoints());
            }else {
                binding.tvIntegralNum.setText("+"+data.getPoints());
            }
            // The same colour is applied to gains and deductions alike, and it is set again on
            // every bind.
            binding.tvIntegralNum.setTextColor(context.getResources().getColor(R.color.f8584f));

        }
        @Override
        public void onClick(View v) {

        }
    }

}
