/*
 * Lists the styles (colours) of a gift as image chips where at most one is checked, and greys out
 * styles with no stock in the chosen size. The size code, attribute 2, comes in through
 * setSizeCode, which rebinds all rows so isEnable matches each style against the shared sku list.
 * A tap goes from the holder's onClick to setChecked, which flips the beans' checked flags and
 * reports the style code, or null, to the callback. getStyleCode reads the current choice back
 * from the same flags.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterChooseStyleItemLayoutBinding;
import com.mireno.activity.ui.entity.GiftBean;
import com.mireno.activity.util.GlideUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ChooseGiftStyleAdapter extends BaseSingleHolderAdapter<GiftBean.ColorListBean, ChooseGiftStyleAdapter.ViewHolder> {

    private final List<GiftBean.SkuInfoBean> skuInfo;
    private final ChooseStyleCallback callback;
    private String sizeCode;

    public ChooseGiftStyleAdapter(List<GiftBean.ColorListBean> list, List<GiftBean.SkuInfoBean> skuInfo, ChooseStyleCallback callback) {
        super(list);
        this.skuInfo = skuInfo;
        this.callback = callback;
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.adapter_choose_style_item_layout));
    }

    /**
     * Toggles the tapped style and unchecks any other checked one, keeping at most one selected.
     * Only rows whose flag changed are notified. The callback receives the attribute 1 code if the
     * tapped style ends up checked, or null if the tap deselected it.
     */
    private void setChecked(int position) {
        for (int i = 0; i < getItemCount(); i++) {
            GiftBean.ColorListBean item = getItem(i);
            if (i == position) {
                item.setChecked(!item.isChecked());
                notifyItemChanged(i);
                if (callback != null) {
                    callback.onStyleChoose(item.isChecked() ? item.getSaleAttr1ValueCode() : null);
                }
            } else if (item.isChecked()) {
                item.setChecked(false);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Returns the code of the first checked style, or null when none is checked.
     */
    public String getStyleCode() {
        for (GiftBean.ColorListBean bean : list) {
            if (bean.isChecked()) {
                return bean.getSaleAttr1ValueCode();
            }
        }
        return null;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
        // Enablement of every row depends on sizeCode, so the whole list is rebound.
        notifyDataSetChanged();
    }

    /**
     * An empty size code enables all styles. Otherwise a style is enabled only when a sku has this
     * size and this style, both compared ignoring case, and stock above zero. For example, with
     * size M and skus (red, M, 2) and (blue, M, 0), red stays enabled and blue is greyed out.
     */
    private boolean isEnable(String saleAttr1ValueCode) {
        if (isEmpty(sizeCode)) {
            return true;
        }
        for (GiftBean.SkuInfoBean bean : skuInfo) {
            if (bean.getSaleAttr2ValueCode().equalsIgnoreCase(sizeCode)
                    && bean.getSaleAttr1ValueCode().equalsIgnoreCase(saleAttr1ValueCode)
                    && bean.getStockNum() > 0) {
                return true;
            }
        }
        return false;
    }

    public interface ChooseStyleCallback {

        void onStyleChoose(String styleCode);
    }

    protected class ViewHolder extends BaseViewHolder<GiftBean.ColorListBean, AdapterChooseStyleItemLayoutBinding> implements View.OnClickListener {

        public ViewHolder(AdapterChooseStyleItemLayoutBinding binding) {
            super(binding);
        }

        @Override
        public void setData(GiftBean.ColorListBean item, int position) {
            super.setData(item, position);
            // Loads the style image with all four corners rounded by 2dp, converted to pixels.
            GlideUtil.loadImage(binding.image, item.getImageUrl(), GlideUtil.HolderType.SQUARE_IMAGE, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(2));
            // The name is set before the enabled branch, so both enabled and disabled rows show
            // it.
            binding.style.setText(item.getSaleAttr1Value());
            if (isEnable(item.getSaleAttr1ValueCode())) {
                binding.setListener(this);
                binding.style.setTextColor(ColorUtils.getColor(item.isChecked() ? R.color.ff4554 : R.color.e666666));
                binding.layout.setBackgroundResource(item.isChecked() ? R.drawable.choose_gift_checked_shape : R.drawable.choose_gift_normal_shape);
            } else {
                // A disabled style cannot be tapped and is drawn grey with the normal background,
                // even if its bean is still checked.
                binding.setListener(null);
                binding.style.setTextColor(ColorUtils.getColor(R.color.bcbcbc));
                binding.layout.setBackgroundResource(R.drawable.choose_gift_normal_shape);
            }
        }

        @Override
        public void onClick(View view) {
            // Delegates to setChecked, which also clears the other rows.
            setChecked(position);
        }
    }
}
