/*
 * Shows a promotion header with its name, description, gift rows and one action button, and routes
 * the button tap to CartClickCallback. The constructor reads everything from the PromoBean at
 * once. The trigger flag decides which callback onClick uses, and the cart item id passed along
 * comes from the last cart item in the promo.
 */
package com.mireno.activity.view;

import android.content.Context;
import android.view.View;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseView;
import com.mireno.activity.databinding.ShoppingPromoTitleLayoutBinding;
import com.mireno.activity.ui.callback.CartClickCallback;
import com.mireno.activity.ui.entity.CartItemBean;
import com.mireno.activity.ui.entity.GoodBean;
import com.mireno.activity.ui.entity.ProductBean;
import com.mireno.activity.ui.entity.PromoBean;

import java.util.List;

public class ShoppingPromoTitleView extends BaseView<ShoppingPromoTitleLayoutBinding> implements View.OnClickListener {

    private final CartClickCallback callback;
    private final boolean trigger;
    private final String channelCode;
    private final String promoId;
    private String cartItemId;

    public ShoppingPromoTitleView(Context context, String channelCode, PromoBean bean, CartClickCallback callback) {
        super(context);
        this.callback = callback;
        binding.setListener(this);
        this.channelCode = channelCode;
        this.trigger = bean.isTrigger();
        this.promoId = bean.getPromoId();
        binding.title.setText(bean.getPromoName());
        binding.content.setText(bean.getPromoDesc());
        List<CartItemBean> cartItems = bean.getCartItems();
        if (isListEmpty(cartItems)) {
            // With no cart items, the button asks the user to choose a giveaway when the promo is
            // triggered, and otherwise to go and order.
            cartItemId = null;
            binding.function.setText(bean.isTrigger() ? R.string.choose_giveaway : R.string.go_order);
        } else {
            initGift(cartItems);
            binding.function.setText(R.string.replace_giveaway);
        }

    }

    private void initGift(List<CartItemBean> cartItems) {
        binding.giftLayout.removeAllViews();
        // cartItemId is overwritten on each pass, so the last item's id remains even if that item
        // has no product. For items A then B, it ends as B's id.
        for (CartItemBean item : cartItems) {
            cartItemId = item.getId();
            ProductBean product = item.getProduct();
            if (product != null) {
                GoodBean goodBean = product.getGoods();
                if (goodBean != null) {
                    GiftView view = new GiftView(getContext(), channelCode, cartItemId, goodBean, callback);
                    binding.giftLayout.addView(view);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            if (trigger) {
                callback.onChooseGiveawayClicked(channelCode, cartItemId, promoId);
            } else {
                // Sends a fixed 3 in the slot where the promotion-goods view sends its rule
                // version.
                callback.onOrderClicked(channelCode, promoId, cartItemId,3);
            }
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.shopping_promo_title_layout;
    }
}
