/*
 * Lists points-exchange records, one row for each ResultsBean, using a single layout inflated
 * through the base adapter's getHolderBinding.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterIntegralExchangeRecordItemBinding;
import com.mireno.activity.ui.entity.ExchangeRecordBean;

import java.util.List;

/**
 * @Description 兑换记录Adapter
 */
public class IntegralEchangeRecordAdapter extends BaseSingleHolderAdapter<ExchangeRecordBean.ResultsBean,IntegralEchangeRecordAdapter.ViewHolder> {
    /**
     * The list given here is the adapter's data source and is held by the base class.
     */
    public IntegralEchangeRecordAdapter(List<ExchangeRecordBean.ResultsBean> data) {
        super(data);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast relies on getHolderBinding inflating the exchange record layout passed here.
        return new ViewHolder((AdapterIntegralExchangeRecordItemBinding) getHolderBinding(parent,R.layout.adapter_integral_exchange_record_item));
    }
    class ViewHolder extends BaseViewHolder<ExchangeRecordBean.ResultsBean, AdapterIntegralExchangeRecordItemBinding> implements View.OnClickListener {
        public ViewHolder(AdapterIntegralExchangeRecordItemBinding integraiBinding) {
            super(integraiBinding);
        }
        @Override
        public void setData(ExchangeRecordBean.ResultsBean data, int position) {
            super.setData(data, position);
            // Each bind writes all three fields, so a recycled row keeps nothing from its previous
            // record.
            binding.tvName.setText(data.getGoodsName());
            binding.tvTime.setText(data.getExchangeDate());
            // The cost is shown as spent points with a leading minus, so 50 becomes "-50".
            binding.tvNum.setText("-"+data.getCostpoints());
        }

        @Override
        public void onClick(View v) {

        }
    }
}
