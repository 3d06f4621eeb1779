/*
 * Shows the line items of an order in a return request as RecyclerView rows, each inflated from
 * item_goods_order_apply_return and bound by ServiceGoodsViewHolder. A row shows the thumbnail,
 * unit price, brand-plus-title name, SKU properties and count. When a refund is under way it also
 * shows a status icon chosen from the adapter's type and the refund status. The promotion type
 * decides which label appears, and each gift in the item's present list is inflated as a sub-row
 * beneath it. Tapping a gift sub-row builds a detail view of that gift and shows it in a
 * CommonDialog.
 */
package com.mireno.activity.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseRecyclerAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.ItemApplyReturnGiftBinding;
import com.mireno.activity.databinding.ItemGoodsOrderApplyReturnBinding;
import com.mireno.activity.databinding.ItemGoodsOrderServiceBinding;
import com.mireno.activity.dialog.CommonDialog;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.util.BrandConvertUtil;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.OrderStatusUtil;
import com.mireno.activity.util.StringConcatUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyReturnGoodsAdapter extends BaseRecyclerAdapter<OrderInfoItemsBean, BaseViewHolder> {
    private onItemGoodsClick onItemGoodsClick;

    // 商品
    private static int TYPT_GOODS = 0;
    //    赠品
    private static int TYPE_GIFT = 1;
    //    0元送赠品
    private static int TYPE_ZERO = 2;
    private int type;

    /**
     * type is later passed to OrderStatusUtil to pick the refund status icon.
     */
    public ApplyReturnGoodsAdapter(List<OrderInfoItemsBean> list, onItemGoodsClick onItemGoodsClick, int type) {
        super(list);
        this.onItemGoodsClick = onItemGoodsClick;
        this.type = type;
    }

    public ApplyReturnGoodsAdapter(List<OrderInfoItemsBean> list,
                                   onItemGoodsClick onItemGoodsClick,
                                   int type,
                                   boolean ZERO) {
        super(list);
        this.onItemGoodsClick = onItemGoodsClick;
        this.type = type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGoodsOrderApplyReturnBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_goods_order_apply_return, parent, false);
        return new ServiceGoodsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder gets both the bean and its position through its two-argument setData.
        OrderInfoItemsBean itemsBean = list.get(position);
        holder.setData(itemsBean, position);
    }

    public interface onItemGoodsClick {
        void onClick(OrderInfoItemsBean bean);
    }

    class ServiceGoodsViewHolder extends BaseViewHolder<OrderInfoItemsBean, ItemGoodsOrderApplyReturnBinding> {

        private final CharSequence defaultPrizeText;

        public ServiceGoodsViewHolder(ItemGoodsOrderApplyReturnBinding binding) {
            super(binding);
            // The layout's own prize text is saved once per holder, so a lucky-draw row can
            // restore it after a recycled holder showed the new-user text.
            defaultPrizeText = binding.prize.getText();
        }

        @Override
        public void setData(OrderInfoItemsBean bean) {
            super.setData(bean);
            // Recycled holders may still show labels from an earlier row, so both promotion labels
            // start hidden and are only turned on below.
            binding.fullFree.setVisibility(View.GONE);
            binding.prize.setVisibility(View.GONE);
            if (bean != null) {
                String picPath = bean.getPicPath();
                // A quarter of the screen width despite the name; a 1080 px screen gives a 270 px
                // square thumbnail and image request.
                int screenHalf = ScreenUtils.getScreenWidth() / 4;
                binding.ivGoodsIcon.getLayoutParams().width = screenHalf;
                binding.ivGoodsIcon.getLayoutParams().height = screenHalf;
                GlideUtil.loadImage(binding.ivGoodsIcon, ImageUrlUtil.getImageUrl(picPath, screenHalf, screenHalf), GlideUtil.HolderType.SQUARE_IMAGE);
                // Unit price is payment divided by num through NumberUtil.div with 3 as its last
                // argument, e.g. payment "30" and num 3 show 10. A null or non-numeric payment
                // makes Double.valueOf throw.
                binding.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(NumberUtil.div(Double.valueOf(bean.getPayment()), Double.valueOf(bean.getNum()), 3)));
                binding.tvOrderItemGoodName.setVisibility(View.VISIBLE);
                // The name shown joins the converted brand code with the title.
                binding.tvOrderItemGoodName.setText(StringConcatUtil.concatGoodsName(BrandConvertUtil.convertBrandStr(bean.getBrandCode()), bean.getTitle()));
                String skuPropertiesName = bean.getSkuPropertiesName();
                binding.tvDesc.setText(skuPropertiesName == null ? "" : skuPropertiesName);
                binding.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                binding.tvOrderItemTotalNumber.setText(StringUtils.getString(R.string.goods_count, bean.getNum()));
                String statusStr = bean.getRefundStatus();
                binding.imgStatus.setVisibility(View.GONE);
                binding.btnDrawback.setVisibility(View.VISIBLE);
                // A status icon appears only for statuses other than NO_REFUND and CLOSED; a null
                // refund status throws here.
                if (!statusStr.equals("NO_REFUND") && !statusStr.equals("CLOSED")) {
                    binding.imgStatus.setVisibility(View.VISIBLE);
                    binding.imgStatus.setImageDrawable(context.getResources().getDrawable(OrderStatusUtil.getRefundStatusIcon(type, statusStr)));
                }
            } else {
                binding.tvOrderItemGoodName.setVisibility(View.GONE);
                binding.tvOrderItemGoodPrice.setVisibility(View.GONE);
            }
            // Applies to every row, null or not, so the refund button ends up hidden whatever was
            // set above.
            binding.btnDrawback.setVisibility(View.GONE);

            // The present icon shows only for a non-null bean whose isPresent is not 0.
            binding.imgPresent.setVisibility(View.VISIBLE);
            if (bean == null || bean.getIsPresent() == 0) {
                binding.imgPresent.setVisibility(View.GONE);
            }
            // A null bean clears any gift sub-rows left by a recycled holder and stops, leaving
            // the promotion labels hidden.
            if (bean == null) {
                binding.presentList.removeAllViews();
                return;
            }
            // The three promotion checks compare against different strings, so at most one of them
            // matches a row.
            if (!TextUtils.isEmpty(bean.getPromotionType()) && bean.getPromotionType().equals("luckDrawgGive")) {
                binding.prize.setVisibility(View.VISIBLE);
                binding.prize.setText(defaultPrizeText);
            }

            if (!TextUtils.isEmpty(bean.getPromotionType()) && bean.getPromotionType().equals("newUserGive")) {
                binding.prize.setVisibility(View.VISIBLE);
                binding.prize.setText(context.getResources().getString(R.string.text_prizes_newuser));
            }

            if (!TextUtils.isEmpty(bean.getPromotionType()) && bean.getPromotionType().equals("fullToFree")) {
                binding.fullFree.setVisibility(View.VISIBLE);
                // Shows the promotion count after the prefix, e.g. promotionNum 2 gives 免x2.
                binding.fullFree.setText(String.format("免x%d", bean.getPromotionNum()));
                // A zero payment, as judged by isZero, also hides the refund button.
                if (isZero(bean.getPayment())) {
                    binding.btnDrawback.setVisibility(View.GONE);
                }
            }

            ArrayList<OrderInfoItemsBean.PresentBean> presentTorder = bean.getPresentTorder();
            // Cleared before inflating, so a recycled holder does not keep the previous row's gift
            // sub-rows.
            binding.presentList.removeAllViews();
            if (CollectionUtils.isNotEmpty(presentTorder)) {
                for (int i = 0; i < presentTorder.size(); i++) {
                    OrderInfoItemsBean.PresentBean presentBean = presentTorder.get(i);

                    // attachToRoot is true, so each gift row is added straight into presentList in
                    // list order.
                    ItemApplyReturnGiftBinding inflate = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_apply_return_gift, binding.presentList, true);
                    inflate.tvGoodsName.setText(StringConcatUtil.concatGoodsName(BrandConvertUtil.convertBrandStr(presentBean.getBrandCode()), presentBean.getTitle()));
                    inflate.tvGoodsNum.setText(StringUtils.getString(R.string.goods_count, presentBean.getNum()));
                    // presentBean is a fresh local in each loop pass, so each sub-row opens the
                    // gift it shows.
                    inflate.rootView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A fresh detail view is inflated on each tap, with no parent, because
                            // it becomes the dialog's content.
                            ItemGoodsOrderServiceBinding inflateDialog = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_goods_order_service, null, false);
                            if (presentBean != null) {
                                String picPath = presentBean.getPicPath();
                                int screenHalf = ScreenUtils.getScreenWidth() / 4;
                                inflateDialog.ivGoodsIcon.getLayoutParams().width = screenHalf;
                                inflateDialog.ivGoodsIcon.getLayoutParams().height = screenHalf;
                                GlideUtil.loadImage(inflateDialog.ivGoodsIcon, ImageUrlUtil.getImageUrl(picPath, screenHalf, screenHalf), GlideUtil.HolderType.SQUARE_IMAGE);
                                inflateDialog.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(NumberUtil.div(Double.valueOf(presentBean.getPayment()), Double.valueOf(presentBean.getNum()), 3)));
                                inflateDialog.tvOrderItemGoodName.setVisibility(View.VISIBLE);
                                inflateDialog.tvOrderItemGoodName.setText(StringConcatUtil.concatGoodsName(BrandConvertUtil.convertBrandStr(presentBean.getBrandCode()), presentBean.getTitle()));
                                String skuPropertiesName = presentBean.getSkuPropertiesName();
                                inflateDialog.tvDesc.setText(skuPropertiesName == null ? "" : skuPropertiesName);
                            }
                            inflateDialog.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
                            inflateDialog.tvOrderItemTotalNumber.setText(StringUtils.getString(R.string.goods_count, presentBean.getNum()));
                            // The dialog is full width, with the close control hidden and
                            // cancelable set to false. Its positive button uses the platform's
                            // standard OK text.
                            CommonDialog.Builder.with(context)
                                    .showClose(false)
                                    .setContentView(inflateDialog.getRoot())
                                    .setCancelable(false)
                                    .setWidthPercent(1.0)
                                    .setPositiveText(android.R.string.ok)
                                    .show();
                        }
                    });
                }
            }
        }
    }

    /**
     * True only for non-empty text that parses to zero, such as "0" or "0.00". Null or empty text
     * gives false, and non-numeric text makes Double.valueOf throw.
     */
    private boolean isZero(String price) {
        return !TextUtils.isEmpty(price) && Double.valueOf(price) == 0;
    }
}
