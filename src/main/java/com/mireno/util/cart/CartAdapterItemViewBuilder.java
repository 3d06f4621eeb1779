/*
 * Binds each row type of a shopping-cart list: store headers, gift and promotion bars, single,
 * suit, promotion-group and invalid goods rows, suit footers, a login prompt and a two-column
 * recommendation grid. Each public init method takes a view holder and a RebuilderBean, and it
 * only acts when the bean's o value is the type it expects. Every view it touches is set or reset
 * on each bind, because the holders are reused between rows. Clicks go out through
 * OnItemViewEventListener. With status 1 a checkbox tap sends a check status of 1 or 2, and with
 * any other status it flips the bean's isChecked and works out the store and select-all state
 * again from the shared CartDataRebuildFactory singleton. The dialog fields are reused for every
 * row, so only one of each can be open at a time.
 */
package com.mireno.util.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.cart.BestbuyGoods;
import com.dalbelix.service.bean.cart.Cart;
import com.dalbelix.service.bean.cart.CartItem;
import com.dalbelix.service.bean.cart.CartPromotionItem;
import com.dalbelix.service.bean.cart.Goods;
import com.dalbelix.service.bean.cart.PromotionsInfo;
import com.dalbelix.service.bean.cart.StoreInfo;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.usercenter.LoginActivity;
import com.mireno.adapter.viewholder.BuyAgainBuyViewHolder;
import com.mireno.adapter.viewholder.GiftSelectBarViewHolder;
import com.mireno.adapter.viewholder.InvalidBtnViewHolder;
import com.mireno.adapter.viewholder.ProGroupHeaderViewHolder;
import com.mireno.adapter.viewholder.SingleMainGiftViewHolder;
import com.mireno.adapter.viewholder.SingleViewHolder;
import com.mireno.adapter.viewholder.StoreGroupHeaderViewHolder;
import com.mireno.adapter.viewholder.SuitFooterViewHolder;
import com.mireno.adapter.viewholder.SuitHeaderViewHolder;
import com.mireno.adapter.viewholder.TopLoginViewHolder;
import com.mireno.dialog.CartDelDialog;
import com.mireno.dialog.CartEditDialog;
import com.mireno.dialog.CartModifyGoodsNumDialog;
import com.mireno.dialog.CartPromoRuleDialog;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.cart.CartDataRebuildFactory.RebuilderBean;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;

import java.util.List;

public class CartAdapterItemViewBuilder {
    /**
     * Store id that is compared with RebuilderBean.storeId. A match makes a long press open the
     * edit dialog with type 1 instead of 2, and it is required before the coupon and
     * modify-promotion buttons can show at all.
     */
    private static final String BANGGONET_STORE_ID = "HQ01S116";//官网店铺的id

    /**
     * Upper bound on quantity in the number editor. The real maximum is the lower of this and the
     * item's inventory, and never less than 1. For example, inventory 80 gives 50, inventory 12
     * gives 12, and inventory 0 gives 1.
     */
    private int buyUpLimit = 50;

    /**
     * Kept as fields so that a second trigger while a dialog is still showing reuses the check
     * isShowing() instead of stacking another dialog. A new instance is only built when the field
     * is null or the last one has been dismissed.
     */
    private CartDelDialog mCartDelDialog;
    private CartEditDialog mCartEditDialog;
    private CartPromoRuleDialog mCartPromoRuleDialog;

    /**
     * Target for every event a row raises. It stays null with the no-argument constructor, and
     * then most click handlers return without doing anything.
     */
    private OnItemViewEventListener mOnItemViewEventListener;

    /**
     * Builds an instance with no listener. Clicks that check the listener then have no effect.
     */
    public CartAdapterItemViewBuilder() {
    }

    /**
     * The listener given here receives all checkbox, quantity, promotion, coupon, dialog and
     * navigation events from the rows this instance binds.
     */
    public CartAdapterItemViewBuilder(OnItemViewEventListener mOnItemViewEventListener) {
        this.mOnItemViewEventListener = mOnItemViewEventListener;
    }


    /**
     * Formats a price as text through AndroidUtil.numberFormat. Callers prepend the currency sign
     * themselves, so the result is only the number part.
     */
    public static String formartPrice(double price) {
        return String.valueOf(AndroidUtil.numberFormat(price));
    }

    /**
     * Shows the top login prompt only when the current user's id is empty. Otherwise the view is
     * set to GONE so that a holder reused after login does not keep the prompt.
     */
    public void initTopLoginView(final Context context, TopLoginViewHolder mViewHolder, final RebuilderBean mRebuilderBean) {
        String userId = UserService.getCurrentUser(context).getUserId();
        if (TextUtils.isEmpty(userId)) {
            // Spans are built on the TextView's current text, so the layout text must already hold
            // the login word before this runs.
            intTopLoginView(context, mViewHolder.tv_cart_top_login);
            mViewHolder.tv_cart_top_login.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.tv_cart_top_login.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the login word inside the TextView's existing text into a tappable image button. A
     * ClickableSpan and an ImageSpan cover the same character range, so the picture takes the
     * word's place and tapping it opens LoginActivity.
     */
    private void intTopLoginView(final Context context, TextView tv_cart_top_login) {
        String text = tv_cart_top_login.getText().toString();
        SpannableString spannableString = new SpannableString(text);
        String loginWord = "登录";
        // The span covers exactly the two characters of the login word. For example, if the word
        // starts at index 4, the range is 4 to 6 with an exclusive end.
        int start = text.indexOf(loginWord);
        int end = start + loginWord.length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent login = new Intent(context, LoginActivity.class);
                context.startActivity(login);
            }

            // The empty override keeps the link paint unchanged, so the covered text gets no link
            // colour or underline that a default ClickableSpan would apply.
            @Override
            public void updateDrawState(TextPaint ds) {
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Drawable d = context.getResources().getDrawable(R.drawable.cart_top_login_btn);
        // Bounds must be set before the drawable goes into an ImageSpan, or it would draw with
        // zero size. Here it is 70 by 25 dp, converted to pixels for this screen.
        d.setBounds(0, 0, AndroidUtil.dip2px(context, 70), AndroidUtil.dip2px(context, 25));//设置图片的显示大小
        ImageSpan imageSpan = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);
        // Placed after the click span over the same range. The image replaces the word visually,
        // and taps on it still reach the click span.
        spannableString.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touch events to the
        // ClickableSpan, and the image would not respond to taps.
        tv_cart_top_login.setMovementMethod(LinkMovementMethod.getInstance());
        tv_cart_top_login.setText(spannableString);
    }


    /**
     * 初始化店铺组头部
     *
     * @param context
     * @param mViewHolder
     * @param mRebuilderBean
     */
    public void initStoreGroupHeaderView(Context context, StoreGroupHeaderViewHolder mViewHolder, final RebuilderBean mRebuilderBean) {
        // Any o value that is not a Cart leaves the holder exactly as it was.
        if (mRebuilderBean.o instanceof Cart) {
            Cart mCart = (Cart) mRebuilderBean.o;
            // The store info may be null. It is still captured for the header click, which then
            // passes null to goStoreGoodsList.
            final StoreInfo mStoreInfo = mCart.getStoreInfoBean();
            if (mStoreInfo != null) {
                mViewHolder.tv_cart_store_group_name.setText(mStoreInfo.getStoreName());///店铺名称
            } else {
                mViewHolder.tv_cart_store_group_name.setText("");///店铺名称
            }

            // Picks the first store-level promotion whose id equals "000" and shows its rule text.
            // If there is no such entry, or the list is null, the text is cleared.
            PromotionsInfo mPromotionsInfo = null;
            if (mCart.getPromotionInfos() != null) {
                for (int i = 0; i < mCart.getPromotionInfos().size(); i++) {
                    PromotionsInfo info = mCart.getPromotionInfos().get(i);
                    // The null check on info lets a list that has null entries be scanned without
                    // an exception.
                    if (info != null && "000".equals(info.getPromoId())) {
                        mPromotionsInfo = info;
                        break;
                    }
                }
            }
            if (mPromotionsInfo != null) {
                mViewHolder.tv_cart_store_promo_info.setText(mPromotionsInfo.getPromoRuleInfo());
            } else {
                mViewHolder.tv_cart_store_promo_info.setText("");
            }
            // With status 1 the checkbox mirrors the cart's server check status, where only 1
            // counts as checked. With any other status it shows the bean's local isChecked flag.
            if (1 == mRebuilderBean.status) {
                if (1 == mCart.getCheckStatus()) {
                    mViewHolder.tv_cart_store_group_checkbox.setChecked(true);
                } else {
                    mViewHolder.tv_cart_store_group_checkbox.setChecked(false);
                }
            } else {
                mViewHolder.tv_cart_store_group_checkbox.setChecked(mRebuilderBean.isChecked);
            }
            // Tapping the left area flips the checkbox first and then reports the change. For
            // example, a checked box becomes unchecked and sends status 2, and an unchecked one
            // becomes checked and sends 1.
            mViewHolder.rl_cart_store_group_top_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            boolean isChecked = mViewHolder.tv_cart_store_group_checkbox.isChecked();
                            int checkStatus;
                            if (isChecked) {
                                checkStatus = 2;
                                mViewHolder.tv_cart_store_group_checkbox.setChecked(false);
                            } else {
                                checkStatus = 1;
                                mViewHolder.tv_cart_store_group_checkbox.setChecked(true);
                            }
                            mOnItemViewEventListener.onModifyGroupCheckedStatus(mRebuilderBean.storeId, checkStatus);
                        } else {
                            // Outside status 1 nothing is sent to the server. The bean's flag is
                            // flipped and pushed into the factory's store group, and the
                            // select-all state is then worked out again.
                            boolean isChecked = mViewHolder.tv_cart_store_group_checkbox.isChecked();
                            if (isChecked) {
                                mViewHolder.tv_cart_store_group_checkbox.setChecked(false);
                                mRebuilderBean.isChecked = false;
                            } else {
                                mViewHolder.tv_cart_store_group_checkbox.setChecked(true);
                                mRebuilderBean.isChecked = true;
                            }
                            //修改本地数据
                            CartDataRebuildFactory.getInstance().updateStoreGroupItemCheckStatus(mRebuilderBean.storeId, mRebuilderBean.isChecked);
                            onAllCheckedStatus();
                        }
                    }
                }
            });
            // Tapping the header body opens the store's goods list with the StoreInfo captured at
            // bind time.
            mViewHolder.rl_cart_store_group_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        mOnItemViewEventListener.goStoreGoodsList(mStoreInfo);
                    }
                }
            });
        }
    }

    /**
     * 选择赠品
     *
     * @param context
     * @param mViewHolder
     * @param mRebuilderBean
     */
    public void intGiftSelectBarView(Context context, GiftSelectBarViewHolder mViewHolder,
                                     final RebuilderBean mRebuilderBean) {
        // Only a PromotionsInfo that is not selected changes the bar. For a selected one, the
        // holder keeps whatever a previous bind left in it.
        if (mRebuilderBean.o instanceof PromotionsInfo) {
            final PromotionsInfo gift = (PromotionsInfo) mRebuilderBean.o;

            if (!gift.isSelected()) {//取消勾选的情况
                mViewHolder.tv_promo_label.setText("满赠");
                mViewHolder.tv_promo_desc.setText(gift.getPromoName());
                // Status 2 shows the button as selected and disabled with white text. Any other
                // status gives black, enabled and unselected, so a reused holder is always reset.
                if (2 == mRebuilderBean.status) {
                    mViewHolder.tv_select_gif.setTextColor(Color.parseColor("#ffffff"));
                    mViewHolder.tv_select_gif.setEnabled(false);
                    mViewHolder.tv_select_gif.setSelected(true);
                } else {
                    mViewHolder.tv_select_gif.setTextColor(Color.parseColor("#000000"));
                    mViewHolder.tv_select_gif.setEnabled(true);
                    mViewHolder.tv_select_gif.setSelected(false);
                }
                // A triggered promotion offers gift selection. One that is not yet triggered
                // offers "go gather" instead, which sends the same store id and promotion to
                // onGatherBill.
                if (gift.isTrigger()) {
                    mViewHolder.tv_select_gif.setText("选择赠品");
                    mViewHolder.tv_select_gif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemViewEventListener != null) {
                                mOnItemViewEventListener.onSelectGift(mRebuilderBean.storeId, gift);
                            }
                        }
                    });


                } else {
                    mViewHolder.tv_select_gif.setText("去凑单");
                    mViewHolder.tv_select_gif.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemViewEventListener != null) {
                                mOnItemViewEventListener.onGatherBill(mRebuilderBean.storeId, gift);
                            }
                        }
                    });

                }
            }
        }
    }

    /*******************************************************************************************
     * 注意：
     * 1.赠送商品的value都为CartItem对象
     * 2.以赠送标记的单个商品 其value为Goods对象
     ********************************************************************************************/
    /**
     * 赠品
     *
     * @param context
     * @param mViewHolder
     * @param mRebuilderBean
     */
    public void initMainGiftView(Context context, SingleMainGiftViewHolder mViewHolder, final RebuilderBean mRebuilderBean) {
        // Gift rows here take a Goods directly, not a CartItem. The price label is always fixed at
        // zero, and the crossed-out price is hidden, whatever the goods' real price.
        if (mRebuilderBean.o instanceof Goods) {
            Goods mGoods = (Goods) mRebuilderBean.o;
            mViewHolder.tv_goods_name.setText(mGoods.getGoodsName());///商品名称
            // Later checks overwrite this label, so the last match wins. With price 0 and not a
            // prize it stays as the gift label. With price above 0 it becomes the swap label. A
            // prize overrides both, so price 9.9 with isPrize true shows the prize label.
            mViewHolder.tv_gift.setText("赠品");
            mViewHolder.tv_goods_color.setText(mGoods.getSaleAttr1Value());
            mViewHolder.tv_goods_size.setText(mGoods.getSaleAttr2Value());
            mViewHolder.tv_goods_trading_price.setText("￥0.00");
            mViewHolder.tv_goods_trading_price.setTextColor(Color.parseColor("#333333"));
            mViewHolder.tv_goods_price.setVisibility(View.GONE);
            mViewHolder.tv_goods_num.setText("x" + mGoods.getGoodsNum());///数量
            if (mGoods.getPrice() > 0) {
                mViewHolder.tv_gift.setText("换购");
            }
            if (mGoods.isPrize()) {//奖品
                mViewHolder.tv_gift.setText("奖品");
            }
            // Loads the picture last. displayPicture first puts the placeholder in place, so the
            // old image of a reused holder never shows.
            displayPicture(context, mViewHolder.iv_goods_picture, mGoods.getImageUrl());
        }
    }

    /**
     * 正常情况下的商品条目
     *
     * @param context
     * @param mViewHolder
     * @param mRebuilderBean
     */
    public void initCommonView(Context context, SingleViewHolder mViewHolder, RebuilderBean mRebuilderBean) {
        // Sends a single-goods holder to a binder by itemViewType: 3 and 4 go to the gift/swap
        // row, 8 to a suit member, 11 to a promotion-group member, 13 to an invalid single, 5 to a
        // valid single and 15 to an invalid suit member. Any other type leaves the holder
        // unchanged.
        if (3 == mRebuilderBean.itemViewType || 4 == mRebuilderBean.itemViewType) {//赠品换购
            initWithAGiftView(context, mViewHolder, mRebuilderBean);

        } else if (8 == mRebuilderBean.itemViewType) {//套装中的每个商品
            initSuitGroupItem(context, mViewHolder, mRebuilderBean);

        } else if (11 == mRebuilderBean.itemViewType) {//多买优惠 商品
            initProGroupItemView(context, mViewHolder, mRebuilderBean);
        } else if (13 == mRebuilderBean.itemViewType) {//无效 商品
            initInvalidSingleView(context, mViewHolder, mRebuilderBean);

        } else if (5 == mRebuilderBean.itemViewType) {//有效 单个商品

            initValidSingleView(context, mViewHolder, mRebuilderBean);

        } else if (15 == mRebuilderBean.itemViewType) {//无效 套装中的每个商品
            initInvalidSuitGroupItem(context, mViewHolder, mRebuilderBean);
        }

    }

    /**
     * 猜你喜欢
     *
     * @param context
     * @param mViewHolder
     * @param mRebuilderBean
     */
    public void initBuyAgainBuyView(Context context, BuyAgainBuyViewHolder mViewHolder, final RebuilderBean mRebuilderBean) {
        // Binds one cell of a two-column grid. groupPosition is the cell's index in the grid, and
        // its parity chooses the column.
        if (mRebuilderBean.o instanceof BestbuyGoods) {
            final BestbuyGoods mGoods = (BestbuyGoods) mRebuilderBean.o;
            int gridPosition = mRebuilderBean.groupPosition;
            // Cell width is half the screen less 21 dp, and height is 1.5 times that in integer
            // arithmetic. For example, on a 1080-pixel screen at density 3, the width is 540 - 63
            // = 477 and the height is 477 * 3 / 2 = 715.
            int TrulyW = AndroidUtil.getScreenWidth(context) / 2 - AndroidUtil.dip2px(context, 21);
            int TrulyH = Math.round((TrulyW * 3) / 2);
            // The image URL asks for a size from AndroidUtil.getWidthFix with the same 2:3 ratio.
            // This can differ from the layout size the view uses.
            int fixImgW = AndroidUtil.getWidthFix(TrulyW);
            int fixImgH = (fixImgW * 3) / 2;

            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(TrulyW, TrulyH);

            // Positions 0 and 1 form the first row and get 10 dp above them. Every later row gets
            // 22 dp.
            if (gridPosition == 0 || gridPosition == 1) {////第一行
                p.topMargin = AndroidUtil.dip2px(context, 10);
            } else {
                p.topMargin = AndroidUtil.dip2px(context, 22);
            }
            // Even positions sit in the left column with 15 dp outside and 6 dp inside, and odd
            // positions mirror that. The outer edges get 15 dp and the gap between the columns
            // adds up to 12 dp.
            if (gridPosition % 2 == 0) {//偶数
                p.leftMargin = AndroidUtil.dip2px(context, 15);
                p.rightMargin = AndroidUtil.dip2px(context, 6);
            } else {
                p.leftMargin = AndroidUtil.dip2px(context, 6);
                p.rightMargin = AndroidUtil.dip2px(context, 15);
            }
            mViewHolder.iv_goods_icon.setLayoutParams(p);

            if (mGoods.getProductName() != null) {
                // The name may hold HTML. fromHtml reduces it to plain text before cutWords
                // shortens it. A null name leaves the previous cell's title in place.
                String mGoodsName = Html.fromHtml(mGoods.getProductName()).toString();
                mViewHolder.tv_goods_name.setText(AndroidUtil.cutWords(mGoodsName));///商品名称
            }
            // The sale price is text parsed with Double.valueOf. Text that is not a number, or a
            // null value, throws here, and the catch leaves the old price on screen.
            try {
                mViewHolder.tv_goods_price.setText("¥" + AndroidUtil.numberFormat(Double.valueOf(mGoods.getSalePrice())));///价格

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clicks report the BestbuyGoods captured at bind time together with the bean's store
            // id.
            mViewHolder.rl_goods_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        mOnItemViewEventListener.onBuyAgainBuyItemOnclick(mRebuilderBean.storeId, mGoods);
                    }
                }
            });
            String url = mGoods.getProductUrl();
            url = ImageUrlUtil.getImgUrl(url, String.valueOf(fixImgW), String.valueOf(fixImgH), context);
            GlideUtils.loadImage(Glide.with(context), url, mViewHolder.iv_goods_icon, 1);
        }
    }

    /**
     * Only wires the button. The ids are read from the factory when the button is tapped, so they
     * match the cart data at that moment, not at bind time.
     */
    public void initInvalidBtnView(final InvalidBtnViewHolder mInvalidBtnViewHolder) {
        mInvalidBtnViewHolder.btn_clearn_invalid_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemViewEventListener != null) {
                    String storeGroupIds = CartDataRebuildFactory.getInstance().getStoreGroupInvalidCartItemIds();
                    mOnItemViewEventListener.onCleanInvalidCartItem(storeGroupIds);
                }
            }
        });
    }

    /**
     * 初始化商品条目的内容
     *
     * @param context
     * @param mViewHolder
     * @param mRebuilderBean
     */
    private void initValidSingleView(Context context, SingleViewHolder mViewHolder, final RebuilderBean mRebuilderBean) {
        // Binds a valid single-goods row from the first Goods of the CartItem. This expects the
        // goods list to have at least one entry.
        if (mRebuilderBean.o instanceof CartItem) {
            final CartItem mCartItem = (CartItem) mRebuilderBean.o;
            final Goods mGoods = mCartItem.getGoodsList().get(0);
            // A null first goods leaves the whole holder unbound, including its click listeners.
            if (mGoods != null) {
                mViewHolder.tv_goods_name.setText(mGoods.getGoodsName());///商品名称
                mViewHolder.tv_goods_color.setText(mGoods.getSaleAttr1Value());
                mViewHolder.tv_goods_size.setText(mGoods.getSaleAttr2Value());
                mViewHolder.tv_goods_trading_price.setText("￥" + formartPrice(mGoods.getPrice()));///价格
                mViewHolder.tv_goods_trading_price.setTextColor(Color.parseColor("#333333"));//恢复颜色
                mViewHolder.tv_goods_price.setText("￥" + formartPrice(mGoods.getMarketPrice()));///价格
                // setFlags replaces the paint's whole flag set with strike-through, so the
                // crossed-out style is set again on every bind.
                mViewHolder.tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                mViewHolder.tv_goods_num.setText("x" + mGoods.getGoodsNum());///数量
                // Puts the coupon button back to its plain look first. initCouponBtn may later
                // mark it selected with white text, and without this reset a reused holder would
                // keep that look.
                mViewHolder.tv_used_coupon.setSelected(false);
                mViewHolder.tv_used_coupon.setBackgroundResource(R.drawable.use_coupons_bg);
                mViewHolder.tv_used_coupon.setTextColor(Color.parseColor("#333333"));
                displayPicture(context, mViewHolder.iv_goods_picture, mGoods.getImageUrl());
                // The two doubles are compared exactly. Only identical values hide the crossed-out
                // market price, so 99.0 against 99.0 hides it and 99.0 against 129.0 shows it.
                if (mGoods.getMarketPrice() == mGoods.getPrice()) {
                    mViewHolder.tv_goods_price.setVisibility(View.GONE);
                } else {
                    mViewHolder.tv_goods_price.setVisibility(View.VISIBLE);

                }


                // The checkbox is shown and the invalid tag hidden here, because invalid rows
                // bound earlier in the same holder set them the other way.
                mViewHolder.cb_goods_checkbox.setVisibility(View.VISIBLE);
                mViewHolder.tv_goods_invalidtag.setVisibility(View.GONE);///隐藏失效
                if (mCartItem.isFullToGift()) {//满赠
                    mViewHolder.tv_gift.setText("满赠");
                    mViewHolder.tv_gift.setVisibility(View.VISIBLE);
                } else {
                    mViewHolder.tv_gift.setVisibility(View.GONE);
                }

                initInventoryWarnLabel(mViewHolder.tv_stock_warn, mCartItem);
                // Status 1 shows the title and quantity with the coupon button. Any other status
                // hides them and shows the quantity editor, with the same button acting as "modify
                // promotion".
                if (1 == mRebuilderBean.status) {
                    if (1 == mCartItem.getCheckStatus()) {
                        mViewHolder.cb_goods_checkbox.setChecked(true);
                    } else {
                        mViewHolder.cb_goods_checkbox.setChecked(false);
                    }
                    mViewHolder.tv_goods_num.setVisibility(View.VISIBLE);///数量
                    mViewHolder.tv_goods_name.setVisibility(View.VISIBLE);//商品标题显示
                    mViewHolder.ll_goods_num_edit_toolbox.setVisibility(View.GONE);//编辑框
                    initCouponBtn(context, mViewHolder.tv_used_coupon, mRebuilderBean);
                } else {
                    if (mRebuilderBean.isChecked) {
                        mViewHolder.cb_goods_checkbox.setChecked(true);
                    } else {
                        mViewHolder.cb_goods_checkbox.setChecked(false);
                    }

                    // INVISIBLE keeps the title's space in the layout while the edit box is shown,
                    // whereas GONE on the quantity frees its space.
                    mViewHolder.tv_goods_name.setVisibility(View.INVISIBLE);//商品标题隐藏
                    mViewHolder.tv_goods_num.setVisibility(View.GONE);///数量隐藏
                    mViewHolder.tv_used_coupon.setVisibility(View.INVISIBLE);
                    mViewHolder.ll_goods_num_edit_toolbox.setVisibility(View.VISIBLE);//编辑框
                    initNumEditBox(context, mViewHolder.tv_goods_num_sub, mViewHolder.tv_goods_num_add, mViewHolder.tv_goods_num_input, mCartItem, mRebuilderBean.storeId);
                    initModifyProBtn(context, mViewHolder.tv_used_coupon, mRebuilderBean);
                }

                // In status 1 a row that is short of stock cannot be checked. The box is forced
                // off and a toast is shown instead of any status change. Otherwise the box is
                // flipped and 1 or 2 is sent for checked or unchecked.
                mViewHolder.fl_left_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemViewEventListener != null) {
                            if (1 == mRebuilderBean.status) {
                                if (isNotEnoughInventory(mCartItem)) {//库存不足时 不能点勾选框
                                    mViewHolder.cb_goods_checkbox.setChecked(false);
                                    mOnItemViewEventListener.showToast_("库存不足请编辑商品数量后再来哦。");
                                } else {
                                    boolean isChecked = mViewHolder.cb_goods_checkbox.isChecked();
                                    int checkStatus;
                                    if (isChecked) {
                                        checkStatus = 2;
                                        mViewHolder.cb_goods_checkbox.setChecked(false);
                                    } else {
                                        checkStatus = 1;
                                        mViewHolder.cb_goods_checkbox.setChecked(true);
                                    }
                                    mOnItemViewEventListener.onModifyCartItemCheckedStatus(mRebuilderBean.storeId, mCartItem, checkStatus);
                                }
                            } else {
                                // Outside status 1 only the bean's local flag changes. The store
                                // header and select-all state are then derived again from all the
                                // beans.
                                boolean isChecked = mViewHolder.cb_goods_checkbox.isChecked();
                                if (isChecked) {
                                    mViewHolder.cb_goods_checkbox.setChecked(false);
                                    mRebuilderBean.isChecked = false;
                                } else {
                                    mViewHolder.cb_goods_checkbox.setChecked(true);
                                    mRebuilderBean.isChecked = true;
                                }
                                // Order matters here. onGroupCheckedStatus writes the store
                                // header's flag, and onAllCheckedStatus reads that flag.
                                onGroupCheckedStatus(mRebuilderBean.storeId);//编辑状态下 本地 修改 选择状态
                                onAllCheckedStatus();//编辑状态下 本地 修改 全选状态
                            }

                        }
                    }
                });

                // Opening the goods only works in status 1, so taps on the row body do nothing
                // while the row is in the edit layout.
                mViewHolder.rl_main_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemViewEventListener != null) {
                            if (1 == mRebuilderBean.status) {
                                mOnItemViewEventListener.onCartItemViewOnClick(mRebuilderBean.storeId, mGoods);
                            }
                        }

                    }
                });
                // Returning true consumes the long press, so no ordinary click follows it. The
                // dialog type is 1 only for the store id in BANGGONET_STORE_ID.
                mViewHolder.rl_main_layout.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (mOnItemViewEventListener != null) {
                            if (1 == mRebuilderBean.status) {
                                if (BANGGONET_STORE_ID.equals(mRebuilderBean.storeId)) {
                                    onItemLongClick(context, mRebuilderBean.storeId, mCartItem, mGoods, 1);
                                } else {
                                    onItemLongClick(context, mRebuilderBean.storeId, mCartItem, mGoods, 2);
                                }
                            }
                        }
                        return true;
                    }
                });
            }
        }
    }

    /**
     * 单个商品 无效试图
     */
    private void initInvalidSingleView(Context context, SingleViewHolder mViewHolder, final RebuilderBean mRebuilderBean) {
        // Binds a row for a goods that can no longer be bought. The price is greyed, the checkbox
        // and editor are hidden, the invalid tag is shown, and tapping the left side does nothing.
        if (mRebuilderBean.o instanceof CartItem) {
            final CartItem mCartItem = (CartItem) mRebuilderBean.o;
            // Uses the first Goods of the item, with no null check. The list must not be empty.
            final Goods mGoods = mCartItem.getGoodsList().get(0);
            mViewHolder.tv_goods_name.setText(mGoods.getGoodsName());///商品名称
            mViewHolder.tv_goods_color.setText(mGoods.getSaleAttr1Value());
            mViewHolder.tv_goods_size.setText(mGoods.getSaleAttr2Value());
            mViewHolder.tv_goods_trading_price.setText("￥" + formartPrice(mGoods.getPrice()));///价格
            mViewHolder.tv_goods_trading_price.setTextColor(Color.parseColor("#919191"));///无效-置灰
            mViewHolder.tv_goods_price.setText("￥" + formartPrice(mGoods.getMarketPrice()));///价格
            mViewHolder.tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHolder.tv_goods_num.setText("x" + mGoods.getGoodsNum());///数量

            displayPicture(context, mViewHolder.iv_goods_picture, mGoods.getImageUrl());

            // Here an equal market price uses INVISIBLE, so the price area keeps its space, unlike
            // the GONE used in the valid single row.
            if (mGoods.getMarketPrice() == mGoods.getPrice()) {
                mViewHolder.tv_goods_price.setVisibility(View.INVISIBLE);
            } else {
                mViewHolder.tv_goods_price.setVisibility(View.VISIBLE);
            }
            mViewHolder.tv_goods_name.setVisibility(View.VISIBLE);//商品标题显示
            mViewHolder.tv_gift.setVisibility(View.GONE);
            mViewHolder.tv_goods_num.setVisibility(View.VISIBLE);///数量显示
            mViewHolder.cb_goods_checkbox.setVisibility(View.GONE);
            mViewHolder.tv_used_coupon.setVisibility(View.INVISIBLE);
            mViewHolder.ll_goods_num_edit_toolbox.setVisibility(View.GONE);
            mViewHolder.tv_goods_invalidtag.setVisibility(View.VISIBLE);///显示失效
            mViewHolder.tv_stock_warn.setVisibility(View.GONE);
            // Clears any checkbox listener a valid row left on this reused holder, so a tap on the
            // left area cannot toggle an invalid item.
            mViewHolder.fl_left_layout.setOnClickListener(null);

            mViewHolder.rl_main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            mOnItemViewEventListener.onCartItemViewOnClick(mRebuilderBean.storeId, mGoods);

                        }
                    }

                }
            });

            // Invalid rows always open the edit dialog with type 2, whatever the store.
            mViewHolder.rl_main_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            onItemLongClick(context, mRebuilderBean.storeId, mCartItem, mGoods, 2);
                        }
                    }
                    return true;
                }
            });
        }
    }

    /*******************************************
     * 多买优惠
     *****************************************/
    public void initProGroupHeaderView(Context context, ProGroupHeaderViewHolder mViewHolder, final RebuilderBean mRebuilderBean) {
        // Binds the header of a group of goods that share a multi-buy or full-reduction promotion.
        // Promo type 2 and type 6 each get their own label. Any other type leaves the label text
        // from the last bind.
        if (mRebuilderBean.o instanceof CartPromotionItem) {
            final CartPromotionItem mCartPromotionItem = (CartPromotionItem) mRebuilderBean.o;
            if (2 == mCartPromotionItem.getPromoType()) {
                mViewHolder.tv_progroup_promo_label.setText("满减");
            } else if (6 == mCartPromotionItem.getPromoType()) {
                mViewHolder.tv_progroup_promo_label.setText("多买优惠");
            }

            if (!TextUtils.isEmpty(mCartPromotionItem.getPromoName())) {
                mViewHolder.tv_progroup_promo_desc.setText(mCartPromotionItem.getPromoName());
            } else {
                mViewHolder.tv_progroup_promo_desc.setText("");
            }

            // The modify-promotion icon shows only in status 1, which matches the click handler
            // below that also acts only in status 1.
            if (1 == mRebuilderBean.status) {
                mViewHolder.iv_progroup_mofidy_promo.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.iv_progroup_mofidy_promo.setVisibility(View.GONE);
            }

            // In status 1 a tap asks for other goods in the same store under this promotion. The
            // rule text comes from the first cart item's first selected PromotionsInfo, and it is
            // null when none is selected.
            mViewHolder.rl_progroup_top_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            //取第一个商品选中的优惠规则
                            CartItem mCartItem0 = mCartPromotionItem.getCartItems().get(0);

                            String promoId = mCartPromotionItem.getPromoId();
                            String promoRuleInfo = null;
                            if (mCartItem0.getPromotionInfos() != null && mCartItem0.getPromotionInfos().size() > 0) {
                                for (int k = 0; k < mCartItem0.getPromotionInfos().size(); k++) {
                                    PromotionsInfo info = mCartItem0.getPromotionInfos().get(k);
                                    if (info.isSelected()) {
                                        promoRuleInfo = info.getPromoRuleInfo();
                                        break;
                                    }
                                }
                            }
                            mOnItemViewEventListener.onGetSamePromoTypeGoodsList(mRebuilderBean.storeId, promoId, promoRuleInfo);
                        }
                    }
                }
            });
        }
    }

    /**
     * 多买优惠单个商品
     */
    private void initProGroupItemView(Context context, SingleViewHolder mViewHolder, final RebuilderBean mRebuilderBean) {
        // Binds a member of a promotion group. It follows the valid single row except that an
        // equal market price uses INVISIBLE, and there is no null check on the first Goods.
        if (mRebuilderBean.o instanceof CartItem) {
            final CartItem mCartItem = (CartItem) mRebuilderBean.o;
            final Goods mGoods = mCartItem.getGoodsList().get(0);

            mViewHolder.tv_goods_name.setText(mGoods.getGoodsName());///商品名称
            mViewHolder.tv_goods_color.setText(mGoods.getSaleAttr1Value());
            mViewHolder.tv_goods_size.setText(mGoods.getSaleAttr2Value());
            mViewHolder.tv_goods_trading_price.setText("￥" + formartPrice(mGoods.getPrice()));///价格
            mViewHolder.tv_goods_trading_price.setTextColor(Color.parseColor("#333333"));//恢复颜色
            mViewHolder.tv_goods_price.setText("￥" + formartPrice(mGoods.getMarketPrice()));///价格
            mViewHolder.tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHolder.tv_goods_num.setText("x" + mGoods.getGoodsNum());///数量
            mViewHolder.tv_used_coupon.setSelected(false);
            mViewHolder.tv_used_coupon.setBackgroundResource(R.drawable.use_coupons_bg);
            mViewHolder.tv_used_coupon.setTextColor(Color.parseColor("#333333"));
            displayPicture(context, mViewHolder.iv_goods_picture, mGoods.getImageUrl());
            if (mGoods.getMarketPrice() == mGoods.getPrice()) {
                mViewHolder.tv_goods_price.setVisibility(View.INVISIBLE);
            } else {
                mViewHolder.tv_goods_price.setVisibility(View.VISIBLE);
            }
            if (mCartItem.isFullToGift()) {//满赠
                mViewHolder.tv_gift.setText("满赠");
                mViewHolder.tv_gift.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.tv_gift.setVisibility(View.GONE);
            }
            // Sets the stock label from the item's error code and inventory. It must run on every
            // bind, since it also hides the label when neither case applies.
            initInventoryWarnLabel(mViewHolder.tv_stock_warn, mCartItem);

            mViewHolder.cb_goods_checkbox.setVisibility(View.VISIBLE);
            mViewHolder.tv_goods_invalidtag.setVisibility(View.GONE);///隐藏失效
            // Status 1 checks the box from the server value 1. Other statuses use the local flag
            // and switch to the quantity editor and modify-promotion button.
            if (1 == mRebuilderBean.status) {
                if (1 == mCartItem.getCheckStatus()) {
                    mViewHolder.cb_goods_checkbox.setChecked(true);
                } else {
                    mViewHolder.cb_goods_checkbox.setChecked(false);
                }
                mViewHolder.tv_goods_name.setVisibility(View.VISIBLE);//商品标题显示
                mViewHolder.ll_goods_num_edit_toolbox.setVisibility(View.GONE);//编辑框
                mViewHolder.tv_goods_num.setVisibility(View.VISIBLE);///数量
                initCouponBtn(context, mViewHolder.tv_used_coupon, mRebuilderBean);
            } else {
                if (mRebuilderBean.isChecked) {
                    mViewHolder.cb_goods_checkbox.setChecked(true);
                } else {
                    mViewHolder.cb_goods_checkbox.setChecked(false);
                }
                mViewHolder.tv_goods_name.setVisibility(View.INVISIBLE);//商品标题隐藏
                mViewHolder.ll_goods_num_edit_toolbox.setVisibility(View.VISIBLE);//编辑框
                mViewHolder.tv_goods_num.setVisibility(View.GONE);///数量隐藏

                initNumEditBox(context, mViewHolder.tv_goods_num_sub, mViewHolder.tv_goods_num_add, mViewHolder.tv_goods_num_input, mCartItem, mRebuilderBean.storeId);
                initModifyProBtn(context, mViewHolder.tv_used_coupon, mRebuilderBean);
            }

            // Same rules as the valid single row: stock shortage blocks checking in status 1, and
            // other statuses toggle locally and then update the group and select-all state.
            mViewHolder.fl_left_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            if (isNotEnoughInventory(mCartItem)) {//库存不足时 不能点勾选框
                                mViewHolder.cb_goods_checkbox.setChecked(false);
                                mOnItemViewEventListener.showToast_("库存不足请编辑商品数量后再来哦。");
                            } else {
                                boolean isChecked = mViewHolder.cb_goods_checkbox.isChecked();
                                int checkStatus;
                                if (isChecked) {
                                    checkStatus = 2;
                                    mViewHolder.cb_goods_checkbox.setChecked(false);
                                } else {
                                    checkStatus = 1;
                                    mViewHolder.cb_goods_checkbox.setChecked(true);
                                }
                                mOnItemViewEventListener.onModifyCartItemCheckedStatus(mRebuilderBean.storeId, mCartItem, checkStatus);
                            }
                        } else {
                            boolean isChecked = mViewHolder.cb_goods_checkbox.isChecked();
                            if (isChecked) {
                                mViewHolder.cb_goods_checkbox.setChecked(false);
                                mRebuilderBean.isChecked = false;
                            } else {
                                mViewHolder.cb_goods_checkbox.setChecked(true);
                                mRebuilderBean.isChecked = true;
                            }
                            onGroupCheckedStatus(mRebuilderBean.storeId);//编辑状态下 本地 修改 选择状态
                            onAllCheckedStatus();//编辑状态下 本地 修改 全选状态
                        }

                    }
                }
            });
            mViewHolder.rl_main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            mOnItemViewEventListener.onCartItemViewOnClick(mRebuilderBean.storeId, mGoods);
                        }

                    }
                }
            });
            // A long press consumes the event. It uses dialog type 1 for the matching store id and
            // 2 for any other.
            mViewHolder.rl_main_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            if (BANGGONET_STORE_ID.equals(mRebuilderBean.storeId)) {
                                onItemLongClick(context, mRebuilderBean.storeId, mCartItem, mGoods, 1);
                            } else {
                                onItemLongClick(context, mRebuilderBean.storeId, mCartItem, mGoods, 2);
                            }

                        }

                    }
                    return true;
                }
            });
        }
    }

    /**
     * 赠品/换购
     *
     * @param context
     * @param mViewHolder
     * @param mRebuilderBean
     */
    private void initWithAGiftView(Context context, SingleViewHolder mViewHolder,
                                   RebuilderBean mRebuilderBean) {
        // Binds gift or swap rows for item view types 3 and 4, using the first Goods. There is no
        // checkbox, quantity editor or coupon button, and type 4 also shows the invalid tag.
        if (mRebuilderBean.o instanceof CartItem) {
            final CartItem mCartItem = (CartItem) mRebuilderBean.o;
            final Goods mGoods = mCartItem.getGoodsList().get(0);

            mViewHolder.tv_goods_name.setText(mGoods.getGoodsName());///商品名称
            // The label follows the same order as in the main gift row: gift by default, swap when
            // the price is above zero, and prize over both.
            mViewHolder.tv_gift.setText("赠品");
            mViewHolder.tv_gift.setVisibility(View.VISIBLE);///显示标签
            mViewHolder.tv_goods_color.setText(mGoods.getSaleAttr1Value());
            mViewHolder.tv_goods_size.setText(mGoods.getSaleAttr2Value());
            mViewHolder.tv_goods_trading_price.setText("￥" + formartPrice(mGoods.getPrice()));///价格
            mViewHolder.tv_goods_trading_price.setTextColor(Color.parseColor("#333333"));//恢复颜色
            mViewHolder.tv_goods_price.setText("￥" + formartPrice(mGoods.getMarketPrice()));///价格
            mViewHolder.tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHolder.tv_goods_num.setText("x" + mGoods.getGoodsNum());///数量

            displayPicture(context, mViewHolder.iv_goods_picture, mGoods.getImageUrl());
            if (mGoods.getPrice() > 0) {
                mViewHolder.tv_gift.setText("换购");
            }

            if (mGoods.isPrize()) {//奖品
                mViewHolder.tv_gift.setText("奖品");
            }

            mViewHolder.cb_goods_checkbox.setVisibility(View.GONE);
            mViewHolder.tv_goods_name.setVisibility(View.VISIBLE);//商品标题显示
            mViewHolder.tv_used_coupon.setVisibility(View.INVISIBLE);
            mViewHolder.ll_goods_num_edit_toolbox.setVisibility(View.GONE);

            initInventoryWarnLabel(mViewHolder.tv_stock_warn, mCartItem);//显示 库存不足的标签
            if (4 == mRebuilderBean.itemViewType) {
                mViewHolder.tv_goods_invalidtag.setVisibility(View.VISIBLE);///显示失效
            } else {
                mViewHolder.tv_goods_invalidtag.setVisibility(View.GONE);///隐藏失效
            }
            // Clears a checkbox listener left by a reused holder, so tapping the left area of a
            // gift row does nothing.
            mViewHolder.fl_left_layout.setOnClickListener(null);

            mViewHolder.rl_main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            mOnItemViewEventListener.onCartItemViewOnClick(mRebuilderBean.storeId, mGoods);
                        }

                    }
                }
            });
            // Gift rows always open the edit dialog with type 2, which differs from the valid
            // single row for the matching store.
            mViewHolder.rl_main_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            onItemLongClick(context, mRebuilderBean.storeId, mCartItem, mGoods, 2);
                        }

                    }
                    return true;
                }
            });
        }
    }
    /*******************************************
     * 套装的headview
     *****************************************/

    public void initSuitGroupHeader(Context context, SuitHeaderViewHolder mViewHolder, final RebuilderBean mRebuilderBean) {
        // Binds the suit header from a CartPromotionItem. The suit's check status and quantity are
        // taken from its first CartItem, so the group must hold at least one item.
        if (mRebuilderBean.o instanceof CartPromotionItem) {
            final CartPromotionItem mCartPromotionItem = (CartPromotionItem) mRebuilderBean.o;
            final CartItem mCartItem = mCartPromotionItem.getCartItems().get(0);
            mViewHolder.tv_suit_promo_label.setText("套装促销");
            if (!TextUtils.isEmpty(mCartPromotionItem.getPromoName())) {
                mViewHolder.tv_suit_promo_desc.setText(mCartPromotionItem.getPromoName());
            } else {
                mViewHolder.tv_suit_promo_desc.setText("");
            }
            if (1 == mRebuilderBean.status) {
                if (1 == mCartItem.getCheckStatus()) {
                    mViewHolder.cb_suit_checkbox.setChecked(true);
                } else {
                    mViewHolder.cb_suit_checkbox.setChecked(false);
                }
                // The suit quantity is the cart item's quantity, not the count of goods in the
                // suit.
                mViewHolder.tv_suit_num.setText("x" + mCartItem.getQuantity());//数量
                mViewHolder.tv_suit_num.setVisibility(View.VISIBLE);///显示数量
                mViewHolder.tv_suit_promo_desc.setVisibility(View.VISIBLE);//优惠信息显示

                mViewHolder.ll_suit_num_edit_toolbox.setVisibility(View.GONE);//编辑框总布局

            } else {
                if (mRebuilderBean.isChecked) {
                    mViewHolder.cb_suit_checkbox.setChecked(true);
                } else {
                    mViewHolder.cb_suit_checkbox.setChecked(false);
                }

                // In the edit layout the promotion text and quantity are hidden. The number editor
                // is bound to the first cart item, so its changes apply to the whole suit.
                mViewHolder.tv_suit_promo_desc.setVisibility(View.GONE);//优惠信息隐藏 编辑不显示促销信息
                mViewHolder.tv_suit_num.setVisibility(View.GONE);///隐藏数量
                mViewHolder.ll_suit_num_edit_toolbox.setVisibility(View.VISIBLE);//编辑框总布局
                initNumEditBox(context, mViewHolder.tv_suit_num_sub, mViewHolder.tv_suit_num_add, mViewHolder.tv_suit_num_input, mCartItem, mRebuilderBean.storeId);
            }

            // The listener check and the status check are combined here. The local toggle branch
            // runs when either one fails, not only outside status 1.
            mViewHolder.fl_suit_top_left_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null && 1 == mRebuilderBean.status) {

                        // As for single rows, a suit that is short of stock cannot be checked in
                        // status 1. The box is forced off and the user is told to edit the
                        // quantity.
                        if (isNotEnoughInventory(mCartItem)) {//库存不足时 不能点勾选框
                            mViewHolder.cb_suit_checkbox.setChecked(false);
                            mOnItemViewEventListener.showToast_("库存不足请编辑商品数量后再来哦。");
                        } else {
                            boolean isChecked = mViewHolder.cb_suit_checkbox.isChecked();
                            int checkStatus;
                            if (isChecked) {
                                checkStatus = 2;
                                mViewHolder.cb_suit_checkbox.setChecked(false);
                            } else {
                                checkStatus = 1;
                                mViewHolder.cb_suit_checkbox.setChecked(true);
                            }
                            mOnItemViewEventListener.onModifyCartItemCheckedStatus(mRebuilderBean.storeId, mCartItem, checkStatus);
                        }
                    } else {
                        boolean isChecked = mViewHolder.cb_suit_checkbox.isChecked();
                        if (isChecked) {
                            mViewHolder.cb_suit_checkbox.setChecked(false);
                            mRebuilderBean.isChecked = false;
                        } else {
                            mViewHolder.cb_suit_checkbox.setChecked(true);
                            mRebuilderBean.isChecked = true;
                        }
                        onGroupCheckedStatus(mRebuilderBean.storeId);//编辑状态下 本地 修改 选择状态
                        onAllCheckedStatus();//编辑状态下 本地 修改 全选状态
                    }
                }
            });


        }

    }

    /***********************
     * 套装的footview
     ***************************/
    public void initSuitGroupFooter(Context context, SuitFooterViewHolder mViewHolder, RebuilderBean mRebuilderBean) {
        // Shows the suit subtotal. The discount line is cleared when the total discount is exactly
        // 0.0, so any non-zero value, even a negative one, is shown.
        if (mRebuilderBean.o instanceof CartPromotionItem) {
            CartPromotionItem mCartPromotionItem = (CartPromotionItem) mRebuilderBean.o;
            mViewHolder.tv_suit_totalprice.setText("小计：￥" + formartPrice(mCartPromotionItem.getTotalPrice()));//小计
            if (0.00D != mCartPromotionItem.getTotalDiscountPrice()) {//为0则不显示优惠
                mViewHolder.tv_suit_couponprice.setText("优惠：￥" + formartPrice(mCartPromotionItem.getTotalDiscountPrice()));///优惠
            } else {
                mViewHolder.tv_suit_couponprice.setText("");
            }
        }
    }

    /***********************
     * 套装的商品
     ****************************/
    private void initSuitGroupItem(Context context, SingleViewHolder mViewHolder, RebuilderBean mRebuilderBean) {
        // Binds one goods of a suit. groupPosition chooses which Goods in the cart item's list
        // this row shows, so it must be a valid index into that list.
        if (mRebuilderBean.o instanceof CartItem) {
            final CartItem mCartItem = (CartItem) mRebuilderBean.o;
            final Goods mGoods = mCartItem.getGoodsList().get(mRebuilderBean.groupPosition);

            mViewHolder.tv_goods_name.setText(mGoods.getGoodsName());///商品名称
            mViewHolder.tv_goods_color.setText(mGoods.getSaleAttr1Value());
            mViewHolder.tv_goods_size.setText(mGoods.getSaleAttr2Value());
            mViewHolder.tv_goods_trading_price.setText("￥" + formartPrice(mGoods.getPrice()));///价格
            mViewHolder.tv_goods_trading_price.setTextColor(Color.parseColor("#333333"));//恢复颜色
            mViewHolder.tv_goods_price.setText("￥" + formartPrice(mGoods.getMarketPrice()));///价格
            mViewHolder.tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHolder.tv_goods_num.setText("x" + mGoods.getGoodsNum());///数量

            // Suit members never carry a gift label, so any label a reused holder had is hidden.
            mViewHolder.tv_gift.setVisibility(View.GONE);//套装
            displayPicture(context, mViewHolder.iv_goods_picture, mGoods.getImageUrl());
            if (mGoods.getMarketPrice() == mGoods.getPrice()) {
                mViewHolder.tv_goods_price.setVisibility(View.INVISIBLE);
            } else {
                mViewHolder.tv_goods_price.setVisibility(View.VISIBLE);
            }

            //显示 库存不足的标签
            if (mRebuilderBean.groupPosition == 0) {
                initInventoryWarnLabel(mViewHolder.tv_stock_warn, mCartItem);
            } else {
                mViewHolder.tv_stock_warn.setVisibility(View.GONE);
            }

            mViewHolder.tv_goods_name.setVisibility(View.VISIBLE);//商品标题显示
            // Members have no checkbox or editor of their own, because checking and quantity are
            // handled on the suit header.
            mViewHolder.cb_goods_checkbox.setVisibility(View.GONE);
            mViewHolder.tv_goods_invalidtag.setVisibility(View.GONE);///隐藏失效
            mViewHolder.tv_used_coupon.setVisibility(View.INVISIBLE);
            mViewHolder.ll_goods_num_edit_toolbox.setVisibility(View.GONE);
            // The member quantity shows only in status 1. In the edit layout the header's editor
            // takes its place.
            if (1 == mRebuilderBean.status) {
                mViewHolder.tv_goods_num.setVisibility(View.VISIBLE);///数量显示
            } else {
                mViewHolder.tv_goods_num.setVisibility(View.GONE);///数量隐藏
            }
            // Clears the checkbox listener from reused holders, so tapping the left area of a
            // member does nothing.
            mViewHolder.fl_left_layout.setOnClickListener(null);

            mViewHolder.rl_main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            mOnItemViewEventListener.onCartItemViewOnClick(mRebuilderBean.storeId, mGoods);
                        }

                    }
                }
            });
            // A long press on any member opens the edit dialog with type 2 for the whole cart
            // item, with this member's Goods passed as the goods.
            mViewHolder.rl_main_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            onItemLongClick(context, mRebuilderBean.storeId, mCartItem, mGoods, 2);
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Binds one goods of an invalid suit. The price is greyed and the stock label hidden, while
     * the quantity stays visible in every status.
     */
    private void initInvalidSuitGroupItem(Context context, SingleViewHolder mViewHolder, RebuilderBean mRebuilderBean) {
        if (mRebuilderBean.o instanceof CartItem) {
            final CartItem mCartItem = (CartItem) mRebuilderBean.o;
            // groupPosition indexes the suit's goods list, just as it does for valid suit members.
            final Goods mGoods = mCartItem.getGoodsList().get(mRebuilderBean.groupPosition);

            mViewHolder.tv_goods_name.setText(mGoods.getGoodsName());///商品名称
            mViewHolder.tv_goods_color.setText(mGoods.getSaleAttr1Value());
            mViewHolder.tv_goods_size.setText(mGoods.getSaleAttr2Value());
            mViewHolder.tv_goods_trading_price.setText("￥" + formartPrice(mGoods.getPrice()));///价格
            mViewHolder.tv_goods_trading_price.setTextColor(Color.parseColor("#919191"));///无效-置灰
            mViewHolder.tv_goods_price.setText("￥" + formartPrice(mGoods.getMarketPrice()));///价格
            mViewHolder.tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mViewHolder.tv_goods_num.setText("x" + mGoods.getGoodsNum());///数量

            mViewHolder.tv_gift.setVisibility(View.GONE);
            displayPicture(context, mViewHolder.iv_goods_picture, mGoods.getImageUrl());
            if (mGoods.getMarketPrice() == mGoods.getPrice()) {
                mViewHolder.tv_goods_price.setVisibility(View.INVISIBLE);
            } else {
                mViewHolder.tv_goods_price.setVisibility(View.VISIBLE);
            }

            mViewHolder.tv_stock_warn.setVisibility(View.GONE);

            mViewHolder.tv_goods_name.setVisibility(View.VISIBLE);//商品标题显示
            mViewHolder.cb_goods_checkbox.setVisibility(View.GONE);
            // The invalid tag is hidden on each member even though the suit is invalid. The greyed
            // price is what marks these rows.
            mViewHolder.tv_goods_invalidtag.setVisibility(View.GONE);///隐藏失效
            mViewHolder.tv_used_coupon.setVisibility(View.INVISIBLE);
            mViewHolder.ll_goods_num_edit_toolbox.setVisibility(View.GONE);
            mViewHolder.tv_goods_num.setVisibility(View.VISIBLE);///数量显示

            // Removes any checkbox listener left from an earlier bind of this holder.
            mViewHolder.fl_left_layout.setOnClickListener(null);

            mViewHolder.rl_main_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            mOnItemViewEventListener.onCartItemViewOnClick(mRebuilderBean.storeId, mGoods);
                        }

                    }
                }
            });
            // Long press opens the same type 2 edit dialog as valid suit members, but only in
            // status 1.
            mViewHolder.rl_main_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            onItemLongClick(context, mRebuilderBean.storeId, mCartItem, mGoods, 2);
                        }
                    }
                    return true;
                }
            });
        }
    }

    private void initCommonView(Goods mGoods) {
    }

    /**
     * 判断是不是 库存不足
     *
     * @param mCartItem
     * @return
     */
    private boolean isNotEnoughInventory(CartItem mCartItem) {
        if (mCartItem.getErrorCode() == 506 && mCartItem.getInventory() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Chooses the stock label. Code 0 with inventory 5 or less shows the "tight" text, code 506
     * with inventory above 0 shows the "short" text, and every other case hides the label. For
     * example, code 0 with inventory 3 shows it and code 0 with inventory 8 hides it.
     */
    private void initInventoryWarnLabel(TextView tv_stock_warn, CartItem mCartItem) {
        if (mCartItem.getErrorCode() == 0) {//0情况下显示 库存紧张
            tv_stock_warn.setText("库存紧张");

            if (mCartItem.getInventory() <= 5) {
                tv_stock_warn.setVisibility(View.VISIBLE);
            } else {
                tv_stock_warn.setVisibility(View.GONE);
            }
        } else if (mCartItem.getErrorCode() == 506 && mCartItem.getInventory() > 0) {//库存不足
            tv_stock_warn.setText("库存不足");
            tv_stock_warn.setVisibility(View.VISIBLE);
        } else {
            tv_stock_warn.setVisibility(View.GONE);
        }
    }

    /**
     * The coupon button shows only when the store id matches the constant, a user is logged in and
     * the cached hasCoupon flag is true. Otherwise it is made invisible and disabled, and the
     * method returns before any listener is set.
     */
    private void initCouponBtn(final Context context, final TextView tv_used_coupon, final RebuilderBean mRebuilderBean) {
        if (mRebuilderBean.o instanceof CartItem) {
            final CartItem mCartItem = (CartItem) mRebuilderBean.o;
            Boolean hasCoupon = SharedPreferencesHelper.getCacheObject(context, "hasCoupon", Boolean.class);
            // A missing cache entry comes back as null and is treated as no coupons, which hides
            // the button.
            if (hasCoupon == null) hasCoupon = false;
            if (!BANGGONET_STORE_ID.equals(mRebuilderBean.storeId) || TextUtils.isEmpty(
                    UserService.getCurrentUser(context).getUserId()) || !hasCoupon) {
                tv_used_coupon.setVisibility(View.INVISIBLE);
                tv_used_coupon.setEnabled(false);
                return;
            }
            // The used-coupon count is the size of the product's card coupon list, and it is 0
            // when the product or list is null.
            int uesdCouponNum = 0;
            if (mCartItem.getProduct() != null && mCartItem.getProduct().getCardCoupon() != null) {
                uesdCouponNum = mCartItem.getProduct().getCardCoupon().size();
            }

            tv_used_coupon.setText("使用打折券");
            tv_used_coupon.setVisibility(View.VISIBLE);
            tv_used_coupon.setEnabled(true);
            // A count above 0 switches the button to its selected look with white text and adds
            // the count. For example, 2 coupons show the used text followed by "(2)".
            if (uesdCouponNum > 0) {//已用打折券数量
                tv_used_coupon.setText("已用打折券" + "(" + uesdCouponNum + ")");
                tv_used_coupon.setSelected(true);
                tv_used_coupon.setTextColor(context.getResources().getColor(R.color.white));
            }
            // The handler also checks status 1, although this method is only called for status 1
            // rows.
            tv_used_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (1 == mRebuilderBean.status) {
                            mOnItemViewEventListener.onUsingCoupon(mRebuilderBean.storeId, mCartItem);
                        }
                    }
                }
            });
        }
    }

    /**
     * Makes the shared button act as "modify promotion" in the edit layout. It shows only for the
     * matching store, when some promotions exist and when not every unit already uses a coupon.
     */
    private void initModifyProBtn(final Context context, final TextView tv_used_coupon, final RebuilderBean mRebuilderBean) {
        if (mRebuilderBean.o instanceof CartItem) {
            final CartItem mCartItem = (CartItem) mRebuilderBean.o;
            int uesdCouponNum = 0;
            int goodNum = 0;
            boolean showingPromotion;
            if (mCartItem.getProduct() != null && mCartItem.getProduct().getCardCoupon() != null) {
                uesdCouponNum = mCartItem.getProduct().getCardCoupon().size();
            }
            // The quantity is read only when the goods list is not null. Otherwise it stays 0, and
            // it then equals a zero coupon count.
            if (mCartItem.getGoodsList() != null) {
                goodNum = mCartItem.getQuantity();
            }
            //如果数量全部用了打折券，则不显示
            if (goodNum == uesdCouponNum) {
                showingPromotion = false;
            } else {
                showingPromotion = true;
            }
            tv_used_coupon.setBackgroundResource(R.drawable.use_coupons_bg);
            tv_used_coupon.setTextColor(Color.parseColor("#333333"));
            tv_used_coupon.setText("修改优惠");
            // getPromotionInfos() is read without a null check here. It is only reached after the
            // store id matches and showingPromotion is true.
            if (BANGGONET_STORE_ID.equals(mRebuilderBean.storeId) && showingPromotion && mCartItem.getPromotionInfos().size() > 0) {
                // A single promotion whose ruleVersion is -1 gives no choice to make, so the
                // button stays hidden and disabled. Two or more promotions always show it.
                if (mCartItem.getPromotionInfos().size() == 1 && mCartItem.getPromotionInfos().get(0).getRuleVersion() == -1) {
                    //只有一个ruleVersion为-1的优惠时，不显示“修改优惠”按钮
                    tv_used_coupon.setVisibility(View.INVISIBLE);
                    tv_used_coupon.setEnabled(false);
                } else {
                    tv_used_coupon.setVisibility(View.VISIBLE);
                    tv_used_coupon.setEnabled(true);
                }
            } else {
                tv_used_coupon.setVisibility(View.INVISIBLE);
                tv_used_coupon.setEnabled(false);
            }
            // The listener is set whatever the visibility is, but a disabled, invisible button
            // does not fire it. Taps act only with status 2.
            tv_used_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemViewEventListener != null) {
                        if (2 == mRebuilderBean.status) {
                            // A new rule dialog is built from the item's promotions on each tap,
                            // unless one is already showing. Choosing a rule closes it and reports
                            // the chosen PromotionsInfo.
                            if (mCartPromoRuleDialog == null || !mCartPromoRuleDialog.isShowing()) {
                                mCartPromoRuleDialog = new CartPromoRuleDialog(context, mCartItem.getPromotionInfos());
                                mCartPromoRuleDialog.setListener(new CartPromoRuleDialog.OnCheckedListener() {
                                    @Override
                                    public void onChecked(PromotionsInfo pis) {
                                        mCartPromoRuleDialog.dismiss();
                                        mOnItemViewEventListener.onModifyPromotion(mRebuilderBean.storeId, mCartItem, pis);
                                    }
                                });
                                mCartPromoRuleDialog.show();
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Binds the minus, plus and input controls of a quantity editor. The bound is min 1 and max
     * equal to the lower of buyUpLimit and inventory, but at least 1. A control turns grey at its
     * limit. For example, quantity 1 greys minus, and quantity 20 with inventory 20 greys plus.
     */
    private void initNumEditBox(final Context context, final TextView tv_goods_num_sub, final TextView tv_goods_num_add, final TextView tv_goods_num_input, final CartItem mCartItem, final String mStoreId) {
        final int mGray = Color.parseColor("#eeeeee");
        final int mBlack = Color.parseColor("#333333");

        int min = 1;
        int max = buyUpLimit;
        if (max >= mCartItem.getInventory()) {
            max = mCartItem.getInventory();
        }
        if (max < min) {
            max = min;
        }
        int num = mCartItem.getQuantity();

        if (num == min) {
            tv_goods_num_sub.setTextColor(mGray);
        } else {
            tv_goods_num_sub.setTextColor(mBlack);
        }

        // Uses >= so that a quantity already above the cap, such as 8 with inventory 5, also greys
        // the plus control.
        if (num >= max) {
            tv_goods_num_add.setTextColor(mGray);
        } else {
            tv_goods_num_add.setTextColor(mBlack);
        }

        tv_goods_num_input.setText(String.valueOf(num));

        // Minus works out the bounds again from the current inventory and the text in the input.
        // Each change writes into the CartItem's quantity before onModifyGoodsNum, so the listener
        // sees the new value.
        tv_goods_num_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = tv_goods_num_input.getText().toString();
                // Empty input text is ignored. Text that is not a number would make parseInt
                // throw.
                if (!TextUtils.isEmpty(numStr)) {
                    int num = Integer.parseInt(numStr);
                    int min = 1;
                    int max = buyUpLimit;
                    if (max >= mCartItem.getInventory()) {
                        max = mCartItem.getInventory();
                    }
                    if (max < min) {
                        max = min;
                    }
                    if (num > min) {
                        // With error code 506 a press jumps straight to the inventory, never below
                        // 1, instead of subtracting one. For example, quantity 8 with inventory 5
                        // becomes 5 in one press.
                        if (mCartItem.getErrorCode() == 506) {
                            //数量超过库存时直接设为库存数
                            num = Math.max(mCartItem.getInventory(), min);
                            tv_goods_num_input.setText(String.valueOf(num));
                        } else {
                            tv_goods_num_input.setText(String.valueOf(--num));
                        }
                        tv_goods_num_sub.setTextColor(mBlack);
                        tv_goods_num_add.setTextColor(mBlack);
                        // Grey is applied only at exact equality with a limit, after both controls
                        // were first reset to black.
                        if (num == min) {
                            tv_goods_num_sub.setTextColor(mGray);
                        }
                        if (num == max) {
                            tv_goods_num_add.setTextColor(mGray);
                        }
                        mCartItem.setQuantity(num);
                        if (mOnItemViewEventListener != null) {
                            mOnItemViewEventListener.onModifyGoodsNum(mStoreId, mCartItem);
                        }
                    }
                }
            }
        });

        // Plus works only below the current max and adds exactly one. For example, 49 with
        // inventory 100 becomes 50 and greys plus, and a further press does nothing.
        tv_goods_num_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = tv_goods_num_input.getText().toString();
                if (!TextUtils.isEmpty(numStr)) {
                    int num = Integer.parseInt(numStr);
                    int min = 1;
                    int max = buyUpLimit;
                    if (max >= mCartItem.getInventory()) {
                        max = mCartItem.getInventory();
                    }
                    if (max < min) {
                        max = min;
                    }
                    if (num < max) {
                        tv_goods_num_input.setText(String.valueOf(++num));
                        tv_goods_num_add.setTextColor(mBlack);
                        tv_goods_num_sub.setTextColor(mBlack);
                        if (num == min) {
                            tv_goods_num_sub.setTextColor(mGray);
                        }
                        if (num == max) {
                            tv_goods_num_add.setTextColor(mGray);
                        }
                        mCartItem.setQuantity(num);
                        if (mOnItemViewEventListener != null) {
                            mOnItemViewEventListener.onModifyGoodsNum(mStoreId, mCartItem);
                        }
                    }
                }
            }
        });

        // Tapping the number opens an input dialog that gets the TextView and the inventory. The
        // chosen number is then stored on the CartItem and reported, and the control colours
        // follow the same limits.
        tv_goods_num_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String numStr = tv_goods_num_input.getText().toString();
                if (!TextUtils.isEmpty(numStr)) {
                    new CartModifyGoodsNumDialog(context, tv_goods_num_input, mCartItem.getInventory(), new CartModifyGoodsNumDialog.onSureLinstener() {
                        @Override
                        public void onSure(int num) {
                            // The bounds here only decide the colours. The number from the dialog
                            // is stored without being clamped in this method.
                            int min = 1;
                            int max = buyUpLimit;
                            if (max >= mCartItem.getInventory()) {
                                max = mCartItem.getInventory();
                            }
                            if (max < min) {
                                max = min;
                            }

                            tv_goods_num_sub.setTextColor(mBlack);
                            tv_goods_num_add.setTextColor(mBlack);
                            if (num == min) {
                                tv_goods_num_sub.setTextColor(mGray);
                            }
                            if (num == max) {
                                tv_goods_num_add.setTextColor(mGray);
                            }
                            mCartItem.setQuantity(num);
                            if (mOnItemViewEventListener != null) {
                                mOnItemViewEventListener.onModifyGoodsNum(mStoreId, mCartItem);
                            }
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * Opens the edit dialog for a long-pressed row, unless one is already showing. The type
     * argument is passed through unchanged, and the dialog gets the cart item id and the goods
     * serial number.
     */
    private void onItemLongClick(final Context context, final String mStoreId, final CartItem mCartItem, final Goods mGoods, int type) {
        if (mCartEditDialog == null || !mCartEditDialog.isShowing()) {
            mCartEditDialog = new CartEditDialog(context, type, mCartItem.getId(), mGoods.getGoodsSn());
            mCartEditDialog.setEditLinstener(new CartEditDialog.OnEditLinstener() {
                @Override
                public void onMoveFavorites(String goodsSn) {
                    if (StringUtils.isNotBlank(goodsSn)) {
                        mOnItemViewEventListener.onMoveFavorites(mStoreId, mCartItem, mGoods);
                    }
                }

                @Override
                public void onDelete(String cartItemId) {
                    if (mCartDelDialog == null || !mCartDelDialog.isShowing()) {
                        mCartDelDialog = new CartDelDialog(context, cartItemId);
                        mCartDelDialog.setDeleteLinstener(new CartDelDialog.OnDeleteLinstener() {
                            @Override
                            public void onDelete(String cartItemId) {
                                mOnItemViewEventListener.onDelete(mStoreId, mCartItem);
                            }
                        });
                        mCartDelDialog.show();
                    }
                }
            });
            mCartEditDialog.show();
        }
    }

    /**
     * 所有商品，商家头，优惠信息 的勾选
     *
     * @param storeId 商家Id
     */
    private void onGroupCheckedStatus(String storeId) {
        boolean isSelectedStoreGroup = true;
        List<RebuilderBean> mRebuilderBeans = CartDataRebuildFactory.getInstance().getStoreGroupItemCheckedStatus().get(storeId);

        // A missing or empty list leaves the header flag unchanged. The loop stops at the first
        // unchecked bean, because one is enough to clear the header.
        if (mRebuilderBeans != null && mRebuilderBeans.size() > 0) {
            for (RebuilderBean r : mRebuilderBeans) {
                if (r.itemViewType != 1) {//排除掉 店铺头部信息
                    if (!r.isChecked) {
                        isSelectedStoreGroup = false;
                        break;
                    }
                }
            }
            // The result is written to the bean at index 0, so the store's list must keep its
            // header bean first.
            CartDataRebuildFactory.getInstance().
                    getStoreGroupItemCheckedStatus().get(storeId).get(0).isChecked = isSelectedStoreGroup;//店铺
        }
    }

    /**
     * Select-all is true only if, in every store list, the first bean with itemViewType 1 is
     * checked. Lists with no such bean, and null lists, do not affect the result. The result is
     * then passed to the listener.
     */
    private void onAllCheckedStatus() {
        boolean isAllSelected = true;

        for (List<RebuilderBean> mRebuilderBeans : CartDataRebuildFactory.getInstance().
                getStoreGroupItemCheckedStatus().values()) {
            if (mRebuilderBeans == null) {
                continue;
            }
            //只看每组的第一个店铺头
            for (RebuilderBean mRebuilderBean : mRebuilderBeans) {
                if (mRebuilderBean.itemViewType == 1) {
                    if (!mRebuilderBean.isChecked) {//店铺
                        isAllSelected = false;
                    }
                    break;
                }
            }
        }
        mOnItemViewEventListener.onAllCheckedStatus(isAllSelected);
    }

    /**
     * Sets the placeholder first so a reused ImageView does not show the previous row's picture
     * while Glide loads. The URL is built for a 75 dp square in pixels.
     */
    private static void displayPicture(Context context, ImageView iv, String url) {
        iv.setImageResource(R.mipmap.default_image_square);
        int value = AndroidUtil.dip2px(context, 75);

        url = ImageUrlUtil.getImgUrl(url, String.valueOf(value), String.valueOf(value), context);
        GlideUtils.loadImage(Glide.with(context), url, iv, 3);

    }


    /**
     * Callbacks through which the rows report taps, check changes, quantity and promotion edits,
     * and dialog results. Most calls carry the row's store id so the receiver can find the group.
     */
    public interface OnItemViewEventListener {
        /**
         * Called after each local checkbox change, with true only if every store header is
         * checked.
         */
        void onAllCheckedStatus(boolean isAllSelected);//所有的 全选状态

        /**
         * Status is 1 for checked and 2 for unchecked, sent from a store header tap in status 1.
         */
        void onModifyGroupCheckedStatus(String storeId, int checkStatus);//修改 店铺分组状态

        /**
         * Uses the same 1 or 2 status values as the store group callback, for single, group member
         * and suit header rows.
         */
        void onModifyCartItemCheckedStatus(String storeId, CartItem cartItem, int checkStatus);//修改 单个商品的 选择状态

        /**
         * Receives the PromotionsInfo chosen in the rule dialog for one cart item.
         */
        void onModifyPromotion(String storeId, CartItem cartItem, PromotionsInfo info);//修改单个商品的 优惠

        /**
         * Called after the cart item's quantity has already been set to the new value.
         */
        void onModifyGoodsNum(String storeId, CartItem cartItem);//修改 单个商品的数量

        /**
         * Sent by the gift bar when its promotion is triggered and not selected.
         */
        void onSelectGift(String storeId, PromotionsInfo gifPro);//选择赠品
        void onGatherBill(String storeId, PromotionsInfo gifPro);//去凑单

        /**
         * Sent from the coupon button, which only shows for the matching store when the user is
         * logged in.
         */
        void onUsingCoupon(String storeId, CartItem cartItem);//使用打折券
        void onBuyAgainBuyItemOnclick(String storeId, BestbuyGoods mGoods);//猜你喜欢item 点击

        /**
         * 多买优惠 获取商家下同类优惠的其他商品
         *
         * @param promoId
         * @param storeId
         * @param promoRuleInfo
         */
        void onGetSamePromoTypeGoodsList(String storeId, String promoId, String promoRuleInfo);

        /**
         * 清除失效商品
         *
         * @param storeGroupIds
         */
        void onCleanInvalidCartItem(String storeGroupIds);

        /**
         * 商品条目点击事件
         *
         * @param mGoods
         */
        void onCartItemViewOnClick(String storeId, final Goods mGoods);

        /**
         * 弹窗操作删除商品
         */
        void onDelete(String mStoreId, CartItem mCartItem);

        /**
         * 弹窗操作移到收藏
         *
         * @param mCartItem
         */
        void onMoveFavorites(String mStoreId, CartItem mCartItem, Goods mGoods);

        /**
         * Used to explain why a checkbox tap was refused when the item is short of stock.
         */
        void showToast_(String message);

        /**
         * The argument may be null when the cart has no store info.
         */
        void goStoreGoodsList(StoreInfo storeInfoBean);
    }
}
