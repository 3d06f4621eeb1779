/*
 * Renders one gift item as a row with an image, a brand-and-name title, two sale attributes, a
 * price line and a quantity, all filled once in the constructor from the given bean. A tap opens
 * the goods detail screen for the bean's product code and channel. A long press passes the cart
 * item id and the product data to the callback so the owner can act on that cart entry.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ViewGiftBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.callback.CartClickCallback;
import com.mireno.activity.ui.entity.GoodBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GiftView extends BaseView<ViewGiftBinding> implements View.OnClickListener, View.OnLongClickListener {
    private final CartClickCallback callback;

    private final GoodBean bean;
    private final String cartItemId;
    private final String channelCode;

    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        binding.setLongClickListener(this);
    }

    public GiftView(Context context, String channelCode, String cartItemId, GoodBean bean, CartClickCallback callback) {
        super(context);
        this.bean = bean;
        this.callback = callback;
        this.cartItemId = cartItemId;
        this.channelCode = channelCode;


        // The image loads with the square placeholder type and all four corners rounded by 4 dp.
        GlideUtil.loadImage(binding.image, bean.getImageUrl(), GlideUtil.HolderType.SQUARE_IMAGE, RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(4));
        binding.title.setText(String.format("%s | %s", bean.getBrandName(), bean.getGoodsName()));
        binding.content.setText(String.format("%s：%s", bean.getSaleAttr1Value(), bean.getSaleAttr2Value()));

        // Builds one styled string for the price view: the sale price at 14 sp in the highlight
        // color, optionally followed by the struck-through market price.
        SpanUtils utils = SpanUtils.with(binding.price)
                .append(StringUtils.getString(R.string.order_detail_money, NumberUtil.formatMoney(bean.getPrice())))
                .setForegroundColor(ColorUtils.getColor(R.color.ff4554))
                .setFontSize(14, true);

        // 市场价大于销售价则显示出来
        if (bean.getMarketPrice() > bean.getPrice()) {
            // Example: a price of 99 with a market price of 129 shows both amounts, 8 dp apart; a
            // market price of 99 or less shows only the sale price.
            utils.appendSpace(SizeUtils.dp2px(8))
                    .append(StringUtils.getString(R.string.order_detail_money, NumberUtil.formatMoney(bean.getMarketPrice())))
                    .setForegroundColor(ColorUtils.getColor(R.color.acacac))
                    .setFontSize(12, true)
                    .setStrikethrough();
        }
        // create() applies the built spans to binding.price; without it the price view keeps its
        // old text.
        utils.create();
        // A quantity of 3 shows as "X3".
        binding.count.setText(String.format("X%d", bean.getGoodsNum()));

    }

    @Override
    public void onClick(View v) {
        GoodsDetailsActivity.start(channelCode,bean.getProductSysCode());
    }

    @Override
    public boolean onLongClick(View v) {
        // The callback may be null, in which case a long press does nothing here.
        if (callback != null) {
            callback.onLongClicked(channelCode,cartItemId, bean.getProductSysCode(), bean.getSalesPrice(), bean.getMarketPrice(), bean.getImageUrl(), bean.getGoodsName());
        }
        // Returning false leaves the long press unconsumed by this listener.
        return false;
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.view_gift;
    }
}
