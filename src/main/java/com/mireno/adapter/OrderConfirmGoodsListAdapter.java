/*
 * A RecyclerView adapter for the order confirmation screen that renders a flat list of store
 * headers, suit headers, goods rows and spacer rows. It holds no list of its own: item count, view
 * type and row data all come from the CommitOrderDataRebuildFactory singleton, so that list must
 * be rebuilt before the adapter is notified. onCreateViewHolder maps each integer view type to a
 * layout and holder, and onBindViewHolder then tests the holder's class to decide how to read the
 * row object. The shipping fee is fixed when the adapter is built and shown on every store header.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbelix.service.bean.cart.Cart;
import com.dalbelix.service.bean.cart.Goods;
import com.dalbelix.service.bean.cart.StoreInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.adapter.viewholder.BaseViewHolder;
import com.mireno.adapter.viewholder.OrderConfirmGoodsViewHolder;
import com.mireno.adapter.viewholder.OrderConfirmStoreHeaderViewHolder;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.commitorder.CommitOrderDataRebuildFactory;
import com.mireno.util.commitorder.GoodsPrizeGiftBean;
import com.mireno.util.commitorder.OrderConfirmSuitHeaderViewHolder;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;

import java.util.List;

public class OrderConfirmGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The activity is used to convert dp to px for thumbnails and to build resized image URLs.
     */
    private Activity mContext;
    private LayoutInflater inflater;
    /**
     * Obtained from Glide.with(activity), so image loads follow the activity's lifecycle.
     */
    private RequestManager requestManager;

    /**
     * 运费
     */
    private double mShipFee = 0;

    /**
     * The fee given here applies to every store header; a fee of 0 makes every header read "免运费",
     * whatever the cart's flag says.
     */
    public OrderConfirmGoodsListAdapter(Activity context, double shipFee) {
        mContext = context;
        this.inflater = LayoutInflater.from(mContext);
        mShipFee = shipFee;
        requestManager = Glide.with(context);
    }

    /**
     * Inflates through the inflater created once in the constructor, so rows don't create one per
     * call.
     */
    private View inflate(int resource, ViewGroup parent, boolean attachToRoot) {
        return inflater.inflate(resource, parent, attachToRoot);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A view type not listed in the switch reaches default and leaves this null.
        RecyclerView.ViewHolder mViewHolder = null;
        View view = null;

        // These values must match those returned by CommitOrderDataRebuildFactory.getItemViewType:
        // 1 store header, 3 suit header, 2 goods row, 9 to 12 dividers and spacers.
        switch (viewType) {
            case 1:
                view = inflate(R.layout.orderconfirm_goods_list_store_name_header, parent, false);
                mViewHolder=new OrderConfirmStoreHeaderViewHolder(view);
                break;
            case 3:
                view = inflate(R.layout.orderconfirm_goods_list_suit_header, parent, false);
                mViewHolder=new OrderConfirmSuitHeaderViewHolder(view);
                break;
            case 2:
                view = inflate(R.layout.activity_order_goods_num_item, parent, false);
                mViewHolder=new OrderConfirmGoodsViewHolder(view);
                break;
            // Types 9 to 12 are static layouts in a plain BaseViewHolder, and onBindViewHolder has
            // no branch for them, so nothing is bound.
            case 9:
                view = inflate(R.layout.cart_item_outter_dividing_line, parent, false);
                mViewHolder=new BaseViewHolder(view);
                break;
            case 10:
                view = inflate(R.layout.orderconfirm_item_inner_dividing_line, parent, false);
                mViewHolder=new BaseViewHolder(view);
                break;
            case 11:
                view = inflate(R.layout.order_confirm_group_space, parent, false);
                mViewHolder=new BaseViewHolder(view);
                break;
            case 12:
                view = inflate(R.layout.cart_item_group_outter_margin_space, parent, false);
                mViewHolder=new BaseViewHolder(view);
                break;
            default:
                break;
        }

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if(viewHolder != null){
            // The list is read again on every bind, and position indexes the same list that
            // getItemCount sizes.
            List<CommitOrderDataRebuildFactory.CommitOrderGoodsBean> commitOrderGoodsBeans =
                    CommitOrderDataRebuildFactory.getInstance().getCommitOrderGoodsBean();
            //店铺头部
            if(viewHolder instanceof OrderConfirmStoreHeaderViewHolder){
                // A store header binds only when its row object is a Cart.
                if(commitOrderGoodsBeans.get(position).o instanceof Cart){
                    Cart cart = (Cart)commitOrderGoodsBeans.get(position).o;
                    // A missing StoreInfo gives an empty name. Shipping text is the fee only when
                    // the cart is not free-post and the fee is non-zero, e.g. 12.5 gives "运费：¥"
                    // plus numberFormat(12.5); otherwise "免运费".
                    StoreInfo storeInfo = cart.getStoreInfoBean();
                    ((OrderConfirmStoreHeaderViewHolder)viewHolder).tv_orderconfirm_store_name.setText(
                            storeInfo != null ? storeInfo.getStoreName() :"");
                    ((OrderConfirmStoreHeaderViewHolder)viewHolder).tv_orderconfirm_store_shipfee.setText(
                            !cart.isFreePost() && mShipFee != 0 ? "运费：¥"+
                                    AndroidUtil.numberFormat(mShipFee):"免运费");
                }
            }
            //套装标题
            else if(viewHolder instanceof OrderConfirmSuitHeaderViewHolder){
                ((OrderConfirmSuitHeaderViewHolder)viewHolder).tv_orderconfirm_suit_name.setText("套装搭配");
            } else if(viewHolder instanceof OrderConfirmGoodsViewHolder){
                // A goods row binds only when its row object is a GoodsPrizeGiftBean that holds a
                // non-null Goods.
                if(commitOrderGoodsBeans.get(position).o instanceof GoodsPrizeGiftBean){
                    GoodsPrizeGiftBean goodsPrizeGiftBean = (GoodsPrizeGiftBean)commitOrderGoodsBeans.get(position).o;
                    if(goodsPrizeGiftBean != null && goodsPrizeGiftBean.getGoods()!=null){
                        Goods goods = goodsPrizeGiftBean.getGoods();
                        // 100dp is converted to pixels and adjusted by getSmallGoodsPicWidthFix;
                        // that single number is passed as both width and height, asking for a
                        // square thumbnail.
                        int screenGoodsPicW = AndroidUtil.dip2px(mContext, 100);
                        int smallGoodsPicWidthFix = AndroidUtil.getSmallGoodsPicWidthFix(screenGoodsPicW);
                        String url = goods.getImageUrl();
                        if (StringUtils.isNotBlank(url)) {
                            // The resized URL is used when getImgUrl returns one; a null result
                            // falls back to the goods' raw URL.
                            if (ImageUrlUtil.getImgUrl(url, smallGoodsPicWidthFix + "", smallGoodsPicWidthFix + "", mContext) != null) {
                                url = ImageUrlUtil.getImgUrl(url, smallGoodsPicWidthFix + "", smallGoodsPicWidthFix + "", mContext);
                            } else {
                                url = goods.getImageUrl();
                            }
                            GlideUtils.loadImage(requestManager, url, ((OrderConfirmGoodsViewHolder) viewHolder).iv_confirmorer_order_goods_item, R.mipmap.default_image_square);
                        } else {
                            // A blank URL skips the request and loads the default image resource
                            // directly.
                            requestManager.load(R.mipmap.default_image).into(((OrderConfirmGoodsViewHolder) viewHolder).iv_confirmorer_order_goods_item);
                        }

                        ((OrderConfirmGoodsViewHolder)viewHolder).tv_order_goods_item_name.setText(goods.getGoodsName());
                        ((OrderConfirmGoodsViewHolder)viewHolder).tv_orderconfirm_goods_item_goodsn.setText(goods.getGoodsSn());
                        ((OrderConfirmGoodsViewHolder)viewHolder).tv_orderconfirm_goods_item_color.setText(goods.getSaleAttr1Value());
                        ((OrderConfirmGoodsViewHolder)viewHolder).tv_orderconfirm_goods_item_size.setText(goods.getSaleAttr2Value());
                        ((OrderConfirmGoodsViewHolder)viewHolder).tv_orderconfirm_goods_item_price.setText("¥"+
                                AndroidUtil.numberFormat(goods.getPrice()));
                        ((OrderConfirmGoodsViewHolder)viewHolder).tv_orderconfirm_goods_item_num.setText("X"+goods.getGoodsNum());
                        // Type 3 shows the tag: prizes read "奖品"; other goods read "换购" when
                        // priced above zero (e.g. 9.9) and "赠品" at 0. Any other type hides the
                        // tag.
                        if(goodsPrizeGiftBean.getType()== 3){
                            ((OrderConfirmGoodsViewHolder)viewHolder).tv_gift.setVisibility(View.VISIBLE);
                            if(goods.isPrize()){
                                ((OrderConfirmGoodsViewHolder)viewHolder).tv_gift.setText("奖品");
                            }else{
                                if(goods.getPrice()>0){
                                    ((OrderConfirmGoodsViewHolder)viewHolder).tv_gift.setText("换购");
                                }else{
                                    ((OrderConfirmGoodsViewHolder)viewHolder).tv_gift.setText("赠品");
                                }
                            }
                        }else{
                            ((OrderConfirmGoodsViewHolder)viewHolder).tv_gift.setVisibility(View.GONE);
                        }
                        // When the package label is shown, its left margin is 10 px only while the
                        // gift tag sits beside it; otherwise it is 0. When
                        // hidden, the label is INVISIBLE, so the row keeps its space.
                        if(goods.getAbandonPackages()==1){
                            // New WRAP_CONTENT params are built on every bind, so a margin set for
                            // one goods never carries over to a recycled row.
                            LinearLayout.LayoutParams laprams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                            if(goodsPrizeGiftBean.getType()== 3){
                                laprams.setMargins(10,0,0,0);
                                ((OrderConfirmGoodsViewHolder)viewHolder).tv_can_use_package.setLayoutParams(laprams);
                            }else{
                                laprams.setMargins(0,0,0,0);
                                ((OrderConfirmGoodsViewHolder)viewHolder).tv_can_use_package.setLayoutParams(laprams);
                            }
                            ((OrderConfirmGoodsViewHolder)viewHolder).tv_can_use_package.setVisibility(View.VISIBLE);
                        }else{
                            ((OrderConfirmGoodsViewHolder)viewHolder).tv_can_use_package.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegated to the factory, so types and rows always come from the same rebuilt list.
     */
    @Override
    public int getItemViewType(int position) {
        return CommitOrderDataRebuildFactory.getInstance().getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list from the factory counts as zero rows.
        return CommitOrderDataRebuildFactory.getInstance().getCommitOrderGoodsBean() == null ? 0
                : CommitOrderDataRebuildFactory.getInstance().getCommitOrderGoodsBean().size();
    }
}
