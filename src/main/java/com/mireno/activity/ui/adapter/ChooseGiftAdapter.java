/*
 * Shows one row per gift group, each filling a container with gift views that can be picked only
 * when the group's gift type is 0, and turns the picked gifts into a JSON string. The ViewHolder
 * rebuilds a row's gift views on every bind, and its check method marks only the tapped view as
 * checked. getGoods reads the isCheck flag of every gift bean across all rows in the adapter's
 * list. Clicks routed through the row binding go to the callback's onOrderClicked.
 */
package com.mireno.activity.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.CollectionUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.AdapterChooseGiftItemLayoutBinding;
import com.mireno.activity.ui.entity.GiftBean;
import com.mireno.activity.ui.entity.GoodsParamBean;
import com.mireno.activity.ui.entity.ShoppingGiftBean;
import com.mireno.activity.util.GsonUtil;
import com.mireno.activity.view.ChooseGiftView;

import java.util.ArrayList;
import java.util.List;

public class ChooseGiftAdapter extends BaseSingleHolderAdapter<ShoppingGiftBean, ChooseGiftAdapter.ViewHolder> {

    private final ChooseGiftAdapterCallback callback;

    public ChooseGiftAdapter(List<ShoppingGiftBean> list, ChooseGiftAdapterCallback callback) {
        super(list);
        this.callback = callback;
    }

    /**
     * Walks every group and every gift, keeping those whose isCheck is set. If at least one is
     * checked, each becomes a GoodsParamBean with rule version 3, colour code as attribute 1 and
     * size code as attribute 2, and the list of params is serialised. When nothing is checked, the
     * empty gift list is serialised instead. For example, two checked gifts where only one has a
     * size code yield a serialised list holding one param.
     */
    public String getGoods() {
        List<GiftBean> gifts = new ArrayList<>();
        for (ShoppingGiftBean bean : list) {
            for (GiftBean gift : bean.getGiftList()) {
                if (gift.isCheck()) {
                    gifts.add(gift);
                }
            }
        }
        if (!isListEmpty(gifts)) {
            List<GoodsParamBean> goodsParams = new ArrayList<>();
            for (GiftBean gift : gifts) {
                GoodsParamBean param = new GoodsParamBean();
                param.setRuleVersion(3);
                param.setSaleAttr2ValueCode(gift.getSizeCode());
                param.setSaleAttr1ValueCode(gift.getColorCode());
                param.setProductSysCode(gift.getProductSysCode());
                // only gifts with both colour and size chosen are submitted
                if (!isEmpty(param.getSaleAttr1ValueCode()) && !isEmpty(param.getSaleAttr2ValueCode())) {
                    goodsParams.add(param);
                }
            }
            // This list is empty when every checked gift lacks a colour or a size code.
            return GsonUtil.object2Json(goodsParams);
        }
        return GsonUtil.object2Json(gifts);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getHolderBinding(parent, R.layout.adapter_choose_gift_item_layout));
    }

    public interface ChooseGiftAdapterCallback {

        void onOrderClicked();
    }

    public class ViewHolder extends BaseViewHolder<ShoppingGiftBean, AdapterChooseGiftItemLayoutBinding> implements View.OnClickListener {

        public ViewHolder(AdapterChooseGiftItemLayoutBinding binding) {
            super(binding);
            this.binding.setListener(this);
        }

        @Override
        public void setData(ShoppingGiftBean item, int position) {
            super.setData(item, position);
            binding.title.setText(item.getNextGiftMsg());
            // For selectable (type 0) groups the order button stays laid out but hidden; other
            // groups show it.
            binding.order.setVisibility(item.getGiftType() == 0 ? View.INVISIBLE : View.VISIBLE);
            // Holders are recycled, so the previous row's gift views must be cleared first, or
            // they would stay next to this item's gifts.
            binding.giftLayout.removeAllViews();
            for (int i = 0; i < CollectionUtils.size(item.getGiftList()); i++) {
                GiftBean gift = item.getGiftList().get(i);
                boolean couldCheck = item.getGiftType() == 0;
                // The loop index is copied to a final local for the lambda. It matches the child
                // index that check compares against because the container was just emptied and
                // views are added in list order.
                final int index = i;
                // Non-selectable groups get gift views with no click handler.
                ChooseGiftView giftView = new ChooseGiftView(context, couldCheck, gift, couldCheck ? v -> check(index) : null);
                binding.giftLayout.addView(giftView);
            }
            // The deliver view shows only for a selectable group when the list has more than one
            // row.
            binding.deliver.setVisibility(getItemCount() > 1 && item.getGiftType() == 0 ? View.VISIBLE : View.GONE);
        }

        /**
         * Checks the child at the tapped index and unchecks every other ChooseGiftView in this
         * row's container.
         */
        private void check(int index) {
            for (int i = 0; i < binding.giftLayout.getChildCount(); i++) {
                View view = binding.giftLayout.getChildAt(i);
                if (view instanceof ChooseGiftView) {
                    ChooseGiftView giftView = (ChooseGiftView) view;
                    giftView.setChecked(index == i);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // With no callback the click is dropped.
            if (callback != null) {
                callback.onOrderClicked();
            }
        }
    }
}
