/*
 * Lists the sizes of a gift as toggle chips where at most one is checked, and greys out sizes with
 * no stock for the chosen style code. A caller passes the chosen style (attribute 1) in through
 * setStyleCode, which rebinds all rows so isEnable checks each size against the shared sku list. A
 * tap goes from the holder's onClick to setChecked, which flips the checked flags and reports the
 * chosen size code, or null, to the callback. getSizeCode reads the current choice back from the
 * same flags.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterChooseSizeItemLayoutBinding;
import com.mireno.activity.ui.entity.GiftBean;

import java.util.List;

public class ChooseGiftSizeAdapter extends BaseSingleHolderAdapter<GiftBean.SizeListBean, ChooseGiftSizeAdapter.ViewHolder> {

    private final List<GiftBean.SkuInfoBean> skuInfo;
    private final ChooseSizeCallback callback;
    private String styleCode;

    public ChooseGiftSizeAdapter(List<GiftBean.SizeListBean> list, List<GiftBean.SkuInfoBean> skuInfo, ChooseSizeCallback callback) {
        super(list);
        this.skuInfo = skuInfo;
        this.callback = callback;
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.adapter_choose_size_item_layout));
    }

    /**
     * Tapping the checked size unchecks it, and tapping another checks it and clears the old one,
     * so at most one stays checked. Only rows whose flag changed are redrawn. The callback gets
     * the size code when the tapped row ends up checked and null when it was unchecked.
     */
    private void setChecked(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            GiftBean.SizeListBean item = getItem(i);
            if (i == position) {
                item.setChecked(!item.isChecked());
                notifyItemChanged(i);
                if (callback != null) {
                    callback.onSizeChoose(item.isChecked() ? item.getSaleAttr2ValueCode() : null);
                }
            } else if (item.isChecked()) {
                item.setChecked(false);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Returns the first checked size's code, or null when none is checked.
     */
    public String getSizeCode() {
        for (GiftBean.SizeListBean bean : list) {
            if (bean.isChecked()) {
                return bean.getSaleAttr2ValueCode();
            }
        }
        return null;
    }

    public void setStyleCode(String styleCode) {
        this.styleCode = styleCode;
        // Every row's enabled state depends on styleCode, so all rows must be rebound.
        notifyDataSetChanged();
    }

    /**
     * With no style chosen, every size is enabled. Otherwise a size is enabled only if some sku
     * matches both the style and this size, ignoring case, with stock above zero. For example,
     * style A with skus (A, M, stock 0) and (A, L, stock 3) enables L and disables M.
     */
    private boolean isEnable(String saleAttr2ValueCode) {
        if (isEmpty(styleCode)) {
            return true;
        }
        for (GiftBean.SkuInfoBean bean : skuInfo) {
            if (bean.getSaleAttr1ValueCode().equalsIgnoreCase(styleCode)
                    && bean.getSaleAttr2ValueCode().equalsIgnoreCase(saleAttr2ValueCode)
                    && bean.getStockNum() > 0) {
                return true;
            }
        }
        return false;
    }

    public interface ChooseSizeCallback {

        void onSizeChoose(String sizeCode);
    }

    protected class ViewHolder extends BaseViewHolder<GiftBean.SizeListBean, AdapterChooseSizeItemLayoutBinding> implements View.OnClickListener {

        public ViewHolder(AdapterChooseSizeItemLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void setData(GiftBean.SizeListBean item, int position) {
            super.setData(item, position);
            // Disabled rows lose their click listener and are drawn grey whatever their checked
            // flag is. Enabled rows show checked or normal colours.
            if (isEnable(item.getSaleAttr2ValueCode())) {
                binding.setListener(this);
                binding.text.setTextColor(ColorUtils.getColor(item.isChecked() ? R.color.ff4554 : R.color.e666666));
                binding.text.setBackgroundResource(item.isChecked() ? R.drawable.choose_gift_checked_shape : R.drawable.choose_gift_normal_shape);
            } else {
                binding.setListener(null);
                binding.text.setTextColor(ColorUtils.getColor(R.color.bcbcbc));
                binding.text.setBackgroundResource(R.drawable.choose_gift_normal_shape);
            }
            binding.text.setText(item.getSaleAttr2Value());
        }

        @Override
        public void onClick(View view) {
            // Delegates to setChecked, which also clears the other rows.
            setChecked(position);
        }
    }
}
