/*
 * Shows refund requests as RecyclerView rows, one per RootBean, and sends taps back to the host
 * screen. onCreateViewHolder inflates the return_order_list_item binding, and onBindViewHolder
 * hands the row's bean and position to OrderListViewHolder. Its setData fills the goods block from
 * getOrderInfo(), then picks the status text and which buttons show from getStatus(). Taps on the
 * left and action buttons go to the OnReturnMoneyItemClick given to the constructor. Taps on the
 * detail button or on the whole row open OrderReturnDetailActivity through shikDetail, using the
 * row's refund id.
 */
package com.mireno.activity.ui.adapter;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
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

public class ReturnMoneyOrderListAdapter extends BaseRecyclerAdapter<ReturnOrderListBeanNew.RootBean, ReturnMoneyOrderListAdapter.OrderListViewHolder> {

    /**
     * Host callbacks for the cancel and acknowledge taps. The constructor sets them once, and
     * every bound row's listeners call them.
     */
    private OnReturnMoneyItemClick onReturnMoneyItemClick;

    public ReturnMoneyOrderListAdapter(List<ReturnOrderListBeanNew.RootBean> list, OnReturnMoneyItemClick onReturnMoneyItemClick) {
        super(list);
        this.onReturnMoneyItemClick = onReturnMoneyItemClick;
    }

    @NonNull
    @Override
    public ReturnMoneyOrderListAdapter.OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself when it lays out
        // the holder.
        ReturnOrderListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.return_order_list_item, parent, false);
        return new OrderListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderListViewHolder holder, int position) {
        holder.setData(list.get(position), position);
    }

    class OrderListViewHolder extends BaseViewHolder<ReturnOrderListBeanNew.RootBean, ReturnOrderListItemBinding> {

        /**
         * Keeps the prize badge text as the layout defines it. The new-user branch overwrites the
         * badge text, so a recycled holder needs this copy to restore the lucky-draw wording.
         */
        private final CharSequence defaultPrizeText;

        public OrderListViewHolder(ReturnOrderListItemBinding binding) {
            super(binding);
            // Read once, when the holder is built and before any bind has changed the badge text.
            defaultPrizeText = binding.lyGoods.prize.getText();
        }
        @Override
        public void setData(ReturnOrderListBeanNew.RootBean rootBean) {
            super.setData(rootBean);
            if (rootBean != null){
                binding.tvOrderItemTime.setText(rootBean.getCreated());
                // The action button starts visible on each bind. Of the status branches below,
                // only the refused one leaves it showing.
                binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                OrderReturnItemsBean orderInfo = rootBean.getOrderInfo();
                String goodsIcon = orderInfo.getPicPath();
                // The goods icon is a square a quarter of the screen wide. For example, a 1080 px
                // wide screen gives 270 by 270.
                int size = ScreenUtils.getScreenWidth() / 4;
                binding.lyGoods.ivGoodsIcon.getLayoutParams().width = size;
                binding.lyGoods.ivGoodsIcon.getLayoutParams().height = size;
                // The image URL asks for the same width and height as the view, so the loaded
                // picture fits the square set just above.
                GlideUtil.loadImage(binding.lyGoods.ivGoodsIcon, ImageUrlUtil.getImageUrl(goodsIcon, size, size), GlideUtil.HolderType.SQUARE_IMAGE);

                binding.lyGoods.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                // The unit price shown comes from NumberUtil.div applied to payment and num, both
                // converted to double, with 3 as its last argument. The result is then formatted
                // by StringConcatUtil.concatMoney.
                double payment= Double.valueOf(orderInfo.getPayment()).doubleValue();
                double number =Double.valueOf(orderInfo.getNum()).doubleValue();;
                    binding.lyGoods.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(NumberUtil.div(payment,number,3)));

                binding.lyGoods.tvOrderItemGoodName.setVisibility(View.VISIBLE);
                binding.lyGoods.tvOrderItemGoodName.setText(StringConcatUtil.concatGoodsName(orderInfo.getBrandName(), orderInfo.getTitle()));

                String propertiesName = orderInfo.getSkuPropertiesName();
                // A null properties name shows as blank.
                binding.lyGoods.tvDesc.setText(propertiesName == null ? "" : propertiesName);
                // The goods_count string resource is formatted with the item count from getNum().
                binding.lyGoods.tvOrderItemTotalNumber.setText(StringUtils.getString(R.string.goods_count, orderInfo.getNum()));

                binding.btnOrderItemDetail.setVisibility(View.VISIBLE);



                // Both promotion badges are hidden before the checks because holders are recycled.
                // Without this reset, a badge from an earlier row would stay on a row with no
                // promotion.
                binding.lyGoods.fullFree.setVisibility(View.GONE);
                binding.lyGoods.prize.setVisibility(View.GONE);
                // The %d format needs getPromotionNum to be an integer type. String.format throws
                // IllegalFormatConversionException for any other argument type.
                if (!TextUtils.isEmpty(orderInfo.getPromotionType()) && orderInfo.getPromotionType().equals("fullToFree")) {
                    binding.lyGoods.fullFree.setVisibility(View.VISIBLE);
                    binding.lyGoods.fullFree.setText(String.format("免x%d", orderInfo.getPromotionNum()));
                }
                // A lucky-draw promotion shows the badge with the layout text. A new-user promotion
                // sets its own text.
                if (!TextUtils.isEmpty(orderInfo.getPromotionType())&&orderInfo.getPromotionType().equals("luckDrawgGive")) {
                    //抽奖
                    binding.lyGoods.prize.setVisibility(View.VISIBLE);
                    binding.lyGoods.prize.setText(defaultPrizeText);
                }
                  // The three promotion types are distinct strings, so at most one of the badge
                  // branches runs for a given order.
                  if (!TextUtils.isEmpty(orderInfo.getPromotionType())&&orderInfo.getPromotionType().equals("newUserGive")) {
                    //新手
                    binding.lyGoods.prize.setVisibility(View.VISIBLE);
                    binding.lyGoods.prize.setText(context.getResources().getString(R.string.text_prizes_newuser));
                }


                // Both branches set the gift icon's visibility so that a recycled row never keeps
                // the icon from a previous order.
                if (orderInfo.getIsPresent()>0) {
                        binding.lyGoods.imgPresent.setVisibility(View.VISIBLE);
                }else {
                    binding.lyGoods.imgPresent.setVisibility(View.GONE);
                }



                String status = rootBean.getStatus();
                // The status line is cleared first, so a status that matches none of the branches
                // shows no leftover text.
                binding.tvReturnStatus.setText("");
                // The two waiting statuses share one branch. The left button gets the cancel label
                // but is hidden again, so only the detail button remains.
                if (status.equals("WAIT_SELLER_AGREE")||status.equals("WAIT_CS_AGREE")) {
                    //等待审核
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.VISIBLE);

                    binding.tvOrderItemState.setText(R.string.return_waitting);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    binding.btnOrderItemLeft.setText(R.string.cancel_return_money);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    // Builds a two-part line: a bold dark title, then a lighter body. Each color
                    // and typeface call applies to the piece appended just before it.
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.return_money_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.your_request_is_returning))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                } else if ("SELLER_REFUSE_BUYER".equals(status)) {
                    //已拒绝
                    binding.tvOrderItemState.setText(R.string.confirm_money_failure);

                    // Refused is the only branch where the action button stays visible, labelled
                    // i_know. It is therefore the only state in which the iKnow callback can be
                    // reached.
                    binding.btnOrderItemAction.setVisibility(View.VISIBLE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    binding.btnOrderItemAction.setText(R.string.i_know);
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.confirm_money_failure_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.order_detail_sended))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                }else if (status.equals("SELLER_AGREE_REFUND")) {
                    //已同意
                    binding.tvOrderItemState.setText(R.string.return_status_success);

                    // Agreed hides both the action and left buttons, leaving only the detail
                    // button and the success text.
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);

                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.return_status_success_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.money_is_returning))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                } else if ("CLOSED".equals(status)) {
                    //已取消
                    binding.tvOrderItemState.setText(R.string.return_status_close);
                    // Closed uses the same button layout as agreed, with the cancellation title
                    // and tip.
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.cancel_confirm_money_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.cancle_request_goods_tip))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();
                }else if ("SUCCESS".equals(status)) {
                    //已完成
                    binding.tvOrderItemState.setText(R.string.over);
                    // Completed also shows only the detail button, with the refund-success title
                    // and tip.
                    binding.btnOrderItemAction.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setVisibility(View.VISIBLE);
                    binding.btnOrderItemLeft.setVisibility(View.GONE);
                    binding.btnOrderItemDetail.setText(R.string.order_view_detail);
                    SpanUtils.with(binding.tvReturnStatus)
                            .append(context.getString(R.string.return_money_success_title))
                            .setForegroundColor(context.getResources().getColor(R.color.e333333))
                            .setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            .append(context.getString(R.string.return_money_success_tip))
                            .setForegroundColor(context.getResources().getColor(R.color.e666666))
                            .create();

                }
            }

            // The listeners are set again on each bind so each one captures the bean now shown. A
            // recycled holder would otherwise report the row it showed before.
            binding.btnOrderItemLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReturnMoneyItemClick.cancle(rootBean);
                }
            });

            binding.btnOrderItemAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onReturnMoneyItemClick.iKnow(rootBean);
                }
            });

            // The detail button and a tap anywhere on the row lead to the same detail screen.
            binding.btnOrderItemDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shikDetail(rootBean);
                }
            });
            binding.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shikDetail(rootBean);
                }
            });
        }
    }

    //退款详情
    private void shikDetail(ReturnOrderListBeanNew.RootBean rootBean) {
        // Passes type 1 and the refund id under the key returnSn. ActivityUtils starts the detail
        // activity from the current top activity, so the adapter needs no Context of its own.
        Bundle bundle=new Bundle();
        bundle.putInt("type",1);
        bundle.putString("returnSn",rootBean.getRefundId());
        ActivityUtils.startActivity(bundle, OrderReturnDetailActivity.class);
    }

    /**
     * Implemented by the host screen. The adapter only forwards the bean of the row that was
     * tapped.
     */
    public interface OnReturnMoneyItemClick {
        void cancle(ReturnOrderListBeanNew.RootBean rootBean);

        void iKnow(ReturnOrderListBeanNew.RootBean rootBean);
    }

}
