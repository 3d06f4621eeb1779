/*
 * Binds each return-request row: the creation time, one product with its image, unit price, name
 * and promotion labels, and a status headline with buttons chosen by the return's status string.
 * The adapter creates a data-bound holder per row, and the holder's setData fills every view from
 * a RootBean and its OrderReturnItemsBean. Button taps are handed to the OnReturnGoodsItemClick
 * passed to the constructor, and a tap on the row itself opens OrderReturnDetailActivity. Each
 * bind resets the visibility and text of the views that the status branches change, because
 * holders are recycled between rows.
 */
package com.mireno.activity.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ReturnOrderListItemBinding;
import com.mireno.activity.ui.activity.OrderReturnDetailActivity;
import com.mireno.activity.ui.entity.OrderReturnItemsBean;
import com.mireno.activity.ui.entity.ReturnOrderListBeanNew;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.List;

public class ReturnGoodsOrderListAdapter extends BaseRecyclerAdapter<ReturnOrderListBeanNew.RootBean, ReturnGoodsOrderListAdapter.ReturnOrderListViewHolder> {

    private Activity context;
    private RequestManager requestManager;
    private OnReturnGoodsItemClick onReturnGoodsItemClick;

    /**
     * The data list goes to the base adapter, which onBindViewHolder reads by position; the
     * callback is kept for the action and cancel buttons.
     */
    public ReturnGoodsOrderListAdapter(List<ReturnOrderListBeanNew.RootBean> data, OnReturnGoodsItemClick onReturnGoodsItemClick) {
        super(data);
        this.onReturnGoodsItemClick = onReturnGoodsItemClick;
    }


    @Override
    public ReturnOrderListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        ReturnOrderListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.return_order_list_item, parent, false);
        return new ReturnOrderListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReturnOrderListViewHolder holder, int position) {
        ReturnOrderListBeanNew.RootBean bean = list.get(position);
        holder.setData(bean, position);
    }

    class ReturnOrderListViewHolder extends BaseViewHolder<ReturnOrderListBeanNew.RootBean, ReturnOrderListItemBinding> {

        /**
         * Keeps the prize label's text as inflated from the layout.
         */
        private final CharSequence defaultPrizeText;

        public ReturnOrderListViewHolder(ReturnOrderListItemBinding binding) {
            super(binding);
            // Read here, before any bind runs, so the layout's own text is still in the view even
            // after a new-user row has overwritten it.
            defaultPrizeText = binding.lyGoods.prize.getText();
        }

        @Override
        public void setData(final ReturnOrderListBeanNew.RootBean bean) {
            super.setData(bean);
            if (bean != null) {
                binding.tvOrderItemTime.setText(bean.getCreated());
                // Made visible first; most status branches then hide it again.
                binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                OrderReturnItemsBean orderInfo = bean.getOrderInfo();
                final String picPath = orderInfo.getPicPath();
                // The icon is a square one quarter of the screen wide, e.g. a 1080 px wide screen
                // gives 270 × 270, and the same size is asked for in the image URL.
                int width = ScreenUtils.getScreenWidth() / 4;
                binding.lyGoods.ivGoodsIcon.getLayoutParams().width = width;
                binding.lyGoods.ivGoodsIcon.getLayoutParams().height = width;
                GlideUtil.loadImage(binding.lyGoods.ivGoodsIcon, ImageUrlUtil.getImageUrl(picPath, width, width), GlideUtil.HolderType.SQUARE_IMAGE);
                // unit price = payment / quantity
                double price = NumberUtil.div(Double.valueOf(orderInfo.getPayment()), Double.valueOf(orderInfo.getNum()), 3);
                // For example, a payment of 100 over a quantity of 4 gives 25, which concatMoney
                // then formats as the price.
                binding.lyGoods.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(price));
                binding.lyGoods.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                binding.lyGoods.tvOrderItemGoodName.setVisibility(View.VISIBLE);
                binding.lyGoods.tvOrderItemGoodName.setText(StringConcatUtil.concatGoodsName(orderInfo.getBrandName(), orderInfo.getTitle()));
                // Both promotion labels are hidden first so that a recycled holder drops the
                // labels of its previous row; at most one of the checks below turns one back on,
                // since each needs a different type string.
                binding.lyGoods.fullFree.setVisibility(View.GONE);
                binding.lyGoods.prize.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(orderInfo.getPromotionType()) && orderInfo.getPromotionType().equals("fullToFree")) {
                    binding.lyGoods.fullFree.setVisibility(View.VISIBLE);
                    // With a promotion count of 2 the label reads 免x2.
                    binding.lyGoods.fullFree.setText(String.format("免x%d", orderInfo.getPromotionNum()));
                }
                // The lucky-draw label takes back the layout text, which a new-user row replaces.
                if (!TextUtils.isEmpty(orderInfo.getPromotionType()) && orderInfo.getPromotionType().equals("luckDrawgGive")) {
                    binding.lyGoods.prize.setVisibility(View.VISIBLE);
                    binding.lyGoods.prize.setText(defaultPrizeText);
                }
                if (!TextUtils.isEmpty(orderInfo.getPromotionType()) && orderInfo.getPromotionType().equals("newUserGive")) {
                    binding.lyGoods.prize.setVisibility(View.VISIBLE);
                    binding.lyGoods.prize.setText(context.getResources().getString(R.string.text_prizes_newuser));
                }
                // Both branches set the gift icon's visibility, so a recycled row never keeps the
                // previous row's icon.
                if (orderInfo.getIsPresent() > 0) {
                    binding.lyGoods.imgPresent.setVisibility(View.VISIBLE);
                } else {
                    binding.lyGoods.imgPresent.setVisibility(View.GONE);
                }
                String skuPropertiesName = orderInfo.getSkuPropertiesName();
                // A missing value is shown as empty text.
                binding.lyGoods.tvDesc.setText(skuPropertiesName == null ? "" : skuPropertiesName);
                // Uses the row's item count, not the order info's quantity used for the price; a
                // count of 3 shows x3.
                binding.lyGoods.tvOrderItemTotalNumber.setText("x" + bean.getItemNum());
                binding.btnOrderItemDetail.setVisibility(View.VISIBLE);

                // The status must not be null here because the first test calls equals on it.
                final String status = bean.getStatus();
                // Cleared first, so a status that matches none of the branches shows no headline.
                binding.tvReturnStatus.setText("");
                // Waiting for the seller or customer service to agree is the only state that shows
                // the left button, which carries the cancel action set further down.
                if (status.equals("WAIT_SELLER_AGREE") || status.equals("WAIT_CS_AGREE")) {
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.VISIBLE);
                    binding.tvOrderItemState.setText(R.string.return_waitting);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    binding.btnOrderItemLeft.setText(R.string.cancel_return_goods);
                    // Builds a two-part headline: a bold dark title followed by a lighter tip.
                    // Each colour and typeface call applies to the text appended just before it.
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.request_return_goods))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.your_request_is_returning))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                } else if ("WAIT_BUYER_RETURN_GOODS".equals(status)) {
                    // Waiting for the buyer to ship the goods back: only this state's action
                    // button leads to addShip.
                    binding.tvOrderItemState.setText(R.string.wait_return_goods);
                    binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    binding.btnOrderItemAction.setText(R.string.deal_with);
                    // Set again on every bind so that the button reports the bean of the row now
                    // shown and not that of a recycled one.
                    binding.btnOrderItemAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onReturnGoodsItemClick.addShip(bean);
                        }
                    });
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.wait_return_goods_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.order_return_list_agree))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                } else if ("WAIT_SELLER_CONFIRM_GOODS".equals(status)) {
                    // The goods are waiting for the seller's confirmation, so no action button is
                    // offered.
                    binding.tvOrderItemState.setText(R.string.return_status_waitting_confirm);
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.return_status_waitting_confirm_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.return_goods_wait_confirm_tip))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                } else if ("SELLER_AGREE_REFUND".equals(status)) {
                    // The seller has agreed to the refund; only the detail button stays visible.
                    binding.tvOrderItemState.setText(R.string.return_status_confirm_success);
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.return_status_confirm_success_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.your_money_is_returning))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                } else if ("SELLER_REFUSE_BUYER".equals(status)) {
                    // A refused request shows the action button with the customer-service label,
                    // and taps go to iKnow.
                    binding.tvOrderItemState.setText(R.string.return_status_confirm_failure);
                    binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    binding.btnOrderItemAction.setText(R.string.return_kf);
                    binding.btnOrderItemAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onReturnGoodsItemClick.iKnow(bean);
                        }
                    });
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.return_status_confirm_failure_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.return_goods_confirm_failure_tip))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                } else if ("SELLER_REFUSE_BUYER_RETURN_GOODS".equals(status) || "CS_REFUSE_BUYER".equals(status)) {
                    // Refusal of the returned goods, or refusal by customer service, has the same
                    // buttons as the state above but its own texts.
                    binding.tvOrderItemState.setText(R.string.return_status_confirm_failure_sh);
                    binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    binding.btnOrderItemAction.setText(R.string.return_kf);
                    binding.btnOrderItemAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onReturnGoodsItemClick.iKnow(bean);
                        }
                    });
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.return_status_confirm_failure_title_sh))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.return_goods_confirm_failure_tip_sh))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                } else if ("CLOSED".equals(status)) {
                    // A closed request shows only the detail button.
                    binding.tvOrderItemState.setText(R.string.return_status_close);
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.cancle_request_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.cancle_request_goods_tip))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                } else if ("SUCCESS".equals(status)) {
                    // A finished return shows only the detail button and the success headline.
                    binding.tvOrderItemState.setText(R.string.over);
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.return_money_success_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.return_goods_success_tip))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                }

            }

            // The row tap opens the detail screen with type 2 and the row's refund id passed as
            // returnSn.
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OrderReturnDetailActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("returnSn", bean.getRefundId());
                    context.startActivity(intent);
                }
            });
            // Attached on every row, but the left button is made visible only in the
            // waiting-for-agreement state, so only those rows can reach cancle.
            binding.btnOrderItemLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReturnGoodsItemClick.cancle(bean);
                }
            });
        }

    }

    /**
     * Implemented by the host screen: iKnow for the two refusal branches, cancle for the left
     * button and addShip for the waiting-for-return branch.
     */
    public interface OnReturnGoodsItemClick {
        void iKnow(ReturnOrderListBeanNew.RootBean action);

        void cancle(ReturnOrderListBeanNew.RootBean action);

        void addShip(ReturnOrderListBeanNew.RootBean action);
    }
}
