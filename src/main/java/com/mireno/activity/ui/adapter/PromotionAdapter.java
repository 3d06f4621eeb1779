/*
 * Shows promotion rules as single-choice rows, each with its rule text and a checked or unchecked
 * image taken from the bean's own selected flag. A click on a row makes it the only selected one.
 * Selection lives in the beans, not in the adapter, so getRuleVersion reads it back by scanning
 * the list for the first selected bean.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterChoosePromotionLayoutBinding;
import com.mireno.activity.ui.entity.PromotionInfoBean;

import java.util.List;

public class PromotionAdapter extends BaseSingleHolderAdapter<PromotionInfoBean, PromotionAdapter.ViewHolder> {
    public PromotionAdapter(List<PromotionInfoBean> list) {
        super(list);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.adapter_choose_promotion_layout));
    }

    /**
     * Sets every bean's flag, true only at the given position, and redraws only the rows whose
     * flag changed. For example, moving the choice from row 1 to row 3 notifies rows 1 and 3 and
     * leaves the others alone.
     */
    private void setSelected(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            PromotionInfoBean promotionInfoBean = getItem(i);
            boolean oldSelected = promotionInfoBean.isSelected();
            promotionInfoBean.setSelected(i == position);
            if (oldSelected != promotionInfoBean.isSelected()) {
                notifyItemChanged(i);
            }
        }
    }

    public int getRuleVersion() {
        for (PromotionInfoBean promotionInfoBean : list) {
            if (promotionInfoBean.isSelected()) {
                return promotionInfoBean.getRuleVersion();
            }
        }
        // Zero is returned when no bean is selected, including for an empty list.
        return 0;
    }

    class ViewHolder extends BaseViewHolder<PromotionInfoBean, AdapterChoosePromotionLayoutBinding> implements View.OnClickListener {
        public ViewHolder(AdapterChoosePromotionLayoutBinding binding) {
            super(binding);
            binding.setListener(this);
        }

        @Override
        public void setData(PromotionInfoBean bean, int position) {
            super.setData(bean, position);
            binding.content.setText(bean.getPromoRuleInfo());
            binding.image.setImageResource(bean.isSelected() ? R.mipmap.select_checked : R.mipmap.select_unchecked );
        }

        @Override
        public void onClick(View view) {
            // position is the row index this holder was last bound with through setData.
            setSelected(position);
        }
    }
}
