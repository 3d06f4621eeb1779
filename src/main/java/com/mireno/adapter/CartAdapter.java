/*
 * Renders the shopping cart from rows held by the CartDataRebuildFactory singleton, not from
 * adapter-owned data. Item count, view types and bound beans are all read from getInstance() on
 * each call. getItemViewType folds several row types into one holder type, and onCreateViewHolder
 * inflates one layout per type. onBindViewHolder stamps the current status on the row bean and
 * dispatches on the holder's class to a CartAdapterItemViewBuilder method. The factory's bean list
 * must be rebuilt before notifying, because the adapter keeps no copy of it.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mireno.activity.R;
import com.mireno.adapter.viewholder.BaseViewHolder;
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
import com.mireno.util.cart.CartAdapterItemViewBuilder;
import com.mireno.util.cart.CartDataRebuildFactory;

public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Built with the event listener when the second constructor is used and without one in the
     * first, so row events reach a listener only in that case.
     */
    private CartAdapterItemViewBuilder mItemViewBuilder;

    private LayoutInflater inflater;
    private Context context;

    /**
     * Starts at 1 and is written into each row bean as it is bound, so a new value reaches a row
     * only when that row is rebound.
     */
    private int status = 1;

    public CartAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mItemViewBuilder = new CartAdapterItemViewBuilder();
    }

    public CartAdapter(Context context, CartAdapterItemViewBuilder.OnItemViewEventListener mOnItemViewEventListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mItemViewBuilder = new CartAdapterItemViewBuilder(mOnItemViewEventListener);
    }

    public void setStatus(int status) {
        this.status = status;
        // A full refresh rebinds every visible row, which is how each bean receives the new
        // status.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // The bean is looked up by adapter position, so the factory's list must line up exactly
        // with getItemCount and getItemViewType.
        CartDataRebuildFactory.RebuilderBean mRebuilderBean = CartDataRebuildFactory.getInstance().getRebuildBeans().get(pos);
        // This writes into the shared bean itself, so the factory's data carries the status after
        // binding.
        mRebuilderBean.status = status;
        // Holders created as a plain BaseViewHolder (types 14, 17, 19, 20, 21 and 22) match none
        // of these checks and get no binding, which leaves their layouts static.
        if (holder instanceof GiftSelectBarViewHolder) {
            GiftSelectBarViewHolder mViewHolder = (GiftSelectBarViewHolder) holder;
            mItemViewBuilder.intGiftSelectBarView(context, mViewHolder, mRebuilderBean);
        } else if (holder instanceof SingleMainGiftViewHolder) {
            SingleMainGiftViewHolder mViewHolder = (SingleMainGiftViewHolder) holder;
            mItemViewBuilder.initMainGiftView(context, mViewHolder, mRebuilderBean);
        } else if (holder instanceof SingleViewHolder) {
            SingleViewHolder mViewHolder = (SingleViewHolder) holder;
            mItemViewBuilder.initCommonView(context, mViewHolder, mRebuilderBean);
        } else if (holder instanceof SuitHeaderViewHolder) {
            SuitHeaderViewHolder mViewHolder = (SuitHeaderViewHolder) holder;
            mItemViewBuilder.initSuitGroupHeader(context, mViewHolder, mRebuilderBean);
        } else if (holder instanceof SuitFooterViewHolder) {
            SuitFooterViewHolder mViewHolder = (SuitFooterViewHolder) holder;
            mItemViewBuilder.initSuitGroupFooter(context, mViewHolder, mRebuilderBean);
        } else if (holder instanceof ProGroupHeaderViewHolder) {
            ProGroupHeaderViewHolder mViewHolder = (ProGroupHeaderViewHolder) holder;
            mItemViewBuilder.initProGroupHeaderView(context, mViewHolder, mRebuilderBean);
        } else if (holder instanceof BuyAgainBuyViewHolder) {
            BuyAgainBuyViewHolder mViewHolder = (BuyAgainBuyViewHolder) holder;
            mItemViewBuilder.initBuyAgainBuyView(context, mViewHolder, mRebuilderBean);
        } else if (holder instanceof InvalidBtnViewHolder) {
            InvalidBtnViewHolder mViewHolder = (InvalidBtnViewHolder) holder;
            // The invalid-items button is bound without the context or the row bean.
            mItemViewBuilder.initInvalidBtnView(mViewHolder);
        } else if (holder instanceof TopLoginViewHolder) {
            TopLoginViewHolder mViewHolder = (TopLoginViewHolder) holder;
            mItemViewBuilder.initTopLoginView(context, mViewHolder, mRebuilderBean);
        } else if (holder instanceof StoreGroupHeaderViewHolder) {
            StoreGroupHeaderViewHolder mViewHolder = (StoreGroupHeaderViewHolder) holder;
            mItemViewBuilder.initStoreGroupHeaderView(context, mViewHolder, mRebuilderBean);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The folded type values 5 and 9 come from getItemViewType; every single-goods type shares
        // the single layout and both suit footer types share the footer layout.
        switch (viewType) {
            case 0:
                return new TopLoginViewHolder(
                        inflate(R.layout.cart_item_top_login, parent, false));
            case 1:
                return new StoreGroupHeaderViewHolder(
                        inflate(R.layout.cart_item_store_group_header, parent, false));
            case 2:
                return new GiftSelectBarViewHolder(
                        inflate(R.layout.cart_item_gift_bar, parent, false));
            case 3:
            case 4:
            case 5:
            case 8:
            case 11:
            case 13:
            case 15:
                return new SingleViewHolder(
                        inflate(R.layout.cart_item_single, parent, false));

            case 6:
                return new SingleMainGiftViewHolder(
                        inflate(R.layout.cart_item_goods_main_gift, parent, false));

            case 7:
                return new SuitHeaderViewHolder(
                        inflate(R.layout.cart_item_suit_header, parent, false));
            case 9:
            case 12:
                return new SuitFooterViewHolder(
                        inflate(R.layout.cart_item_suit_footer, parent, false));
            case 10:
                return new ProGroupHeaderViewHolder(
                        inflate(R.layout.cart_item_progroup_header, parent, false));
            case 14:
                return new BaseViewHolder(
                        inflate(R.layout.cart_item_suit_invalid_header, parent, false));
            case 16:
                return new InvalidBtnViewHolder(
                        inflate(R.layout.cart_item_clean_invalid_item, parent, false));
            case 17:
                return new BaseViewHolder(
                        inflate(R.layout.cart_item_buy_again_buy_title, parent, false));
            case 18:
                return new BuyAgainBuyViewHolder(
                        inflate(R.layout.cart_item_buy_again_buy, parent, false));
            case 19:
                return new BaseViewHolder(
                        inflate(R.layout.cart_item_outter_dividing_line, parent, false));
            case 20:
                return new BaseViewHolder(
                        inflate(R.layout.cart_item_inner_dividing_line, parent, false));
            case 21:
                return new BaseViewHolder(
                        inflate(R.layout.cart_item_group_inner_margin_space, parent, false));
            case 22:
                return new BaseViewHolder(
                        inflate(R.layout.cart_item_group_outter_margin_space, parent, false));
        }
        // A type not listed above yields null, so the factory must only produce the listed type
        // values.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // all single goods types share one view type, both suit footer types share another
        int itemType = CartDataRebuildFactory.getInstance().getItemViewType(position);
        switch (itemType) {
            case 3:
            case 4:
            case 5:
            case 8:
            case 11:
            case 13:
            case 15:
                // Example: a row of type 11 reports 5, so it reuses SingleViewHolder instances
                // from the same recycled pool as types 3 and 13.
                return 5;
            case 9:
            case 12:
                return 9;
            default:
                // Asks the factory again and returns the unchanged type for every unfolded value.
                return CartDataRebuildFactory.getInstance().getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null bean list counts as an empty cart.
        return CartDataRebuildFactory.getInstance().getRebuildBeans() == null ? 0 :
                CartDataRebuildFactory.getInstance().getRebuildBeans().size();
    }

    private View inflate(int layoutId, ViewGroup viewGroup, boolean attachToRoot) {
        // Callers pass attachToRoot false because RecyclerView attaches the item itself; the
        // parent only supplies layout params.
        return inflater.inflate(layoutId, viewGroup, attachToRoot);
    }
}
