/*
 * Flattens a map of store ids to carts into a list of typed rows for a list adapter: store
 * headers, suit headers, goods and gift rows, dividers and margin spaces. One shared instance
 * holds the cart info, the map and the built list. The cart info is only stored and handed back.
 * Callers set the map with fillOrderCartData or empty it with clearData, then call addAdapterData,
 * and only then read rows through getCommitOrderGoodsBean and getItemViewType. The fill and clear
 * methods return the shared instance so calls can be chained.
 */
package com.mireno.util.commitorder;

import com.dalbelix.service.bean.cart.Cart;
import com.dalbelix.service.bean.cart.CartInfo;
import com.dalbelix.service.bean.cart.CartItem;
import com.dalbelix.service.bean.cart.Goods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommitOrderDataRebuildFactory {

    /**
     * Monitor for the second null check in getInstance, so two threads racing on first use build
     * one instance.
     */
    private static Object lock = new Object();
    private static CommitOrderDataRebuildFactory instance;
    private CartInfo mCartInfo;
    private Map<String, Cart> mCartMap;
    /**
     * Built by addAdapterData and null until the first build, which is what getItemViewType
     * checks.
     */
    private List<CommitOrderGoodsBean> mCommitOrderGoodsBeans;

    private void init_() {
        mCartMap = new HashMap<>();
    }

    private CommitOrderDataRebuildFactory() {
        init_();
    }

    public static CommitOrderDataRebuildFactory getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new CommitOrderDataRebuildFactory();
                }
            }
        }
        return instance;
    }

    public void writeOrderCartInfo(CartInfo cartInfo) {
        mCartInfo = cartInfo;
    }

    public CartInfo readOrderCartInfo() {
        return mCartInfo;
    }

    /**
     * Puts a new empty HashMap in place of the map, so the next addAdapterData builds an empty
     * list; the cart info and any list already built are left as they are.
     */
    public CommitOrderDataRebuildFactory clearData() {
        init_();
        return instance;
    }

    /**
     * Keeps the caller's map object itself, so changes the caller makes to it later show up in the
     * next addAdapterData.
     */
    public CommitOrderDataRebuildFactory fillOrderCartData(Map<String, Cart> mCartMap) {
        this.mCartMap = mCartMap;
        return instance;
    }

    public List<CommitOrderGoodsBean> getCommitOrderGoodsBean() {
        return mCommitOrderGoodsBeans;
    }

    /**
     * Gives NONE (100) before any build; once built, a position outside the list makes
     * ArrayList.get throw IndexOutOfBoundsException.
     */
    public int getItemViewType(int position) {
        return mCommitOrderGoodsBeans != null ? mCommitOrderGoodsBeans.get(position).itemViewType : CommitOrderItemViewType.NONE;
    }

    /**
     * 每组商品里面分割线
     */
    private CommitOrderGoodsBean innerDividingLine() {
        // The size is read before the row is added, so it equals the index the row will take: with
        // 4 rows already present, this divider gets 4 and lands at index 4.
        return new CommitOrderGoodsBean(null, null, CommitOrderItemViewType.LINE_INNER_DIVIDING, mCommitOrderGoodsBeans.size());
    }

    /**
     * 支持、套装每组商品头尾分割线
     */
    private CommitOrderGoodsBean outterDividingLine() {
        return new CommitOrderGoodsBean(null, null, CommitOrderItemViewType.LINE_OUTTER_DIVIDING, mCommitOrderGoodsBeans.size());
    }

    /**
     * 支持、套装内部每组边距空间
     */
    private CommitOrderGoodsBean groupInnerMarginSpace() {
        return new CommitOrderGoodsBean(null, null, CommitOrderItemViewType.GROUP_INNER_MARGIN_SPACE, mCommitOrderGoodsBeans.size());
    }

    /**
     * 支持、套装外部每组边距空间
     */
    private CommitOrderGoodsBean groupOutterMarginSpace() {
        return new CommitOrderGoodsBean(null, null, CommitOrderItemViewType.GROUP_OUTTER_MARGIN_SPACE, mCommitOrderGoodsBeans.size());
    }

    /**
     * Rebuilds the list from scratch on each call, visiting stores in HashMap key order, which is
     * not insertion order. Each store starts with a header row holding its Cart (index -1) and an
     * outer divider. Cart items that are null or have no goods list add no rows.
     */
    public void addAdapterData() {
        mCommitOrderGoodsBeans = new ArrayList<>();
        if (mCartMap != null) {
            int mapIndex = 0;
            for (String storeId : mCartMap.keySet()) {
                Cart mCart = mCartMap.get(storeId);
                // mapIndex counts stores seen so far, so with 3 stores a trailing margin follows
                // the first and second but not the third.
                mapIndex++;
                int storeRowStart = mCommitOrderGoodsBeans.size();
                mCommitOrderGoodsBeans.add(new CommitOrderGoodsBean(mCart, storeId, CommitOrderItemViewType.SOTRE_GROUP_HEADER, -1));
                mCommitOrderGoodsBeans.add(outterDividingLine());
                int cartItemIndex = 0;
                // Tells the next suit whether the cart item just before it was also a suit.
                boolean isLastSuit = false;
                for (CartItem mCartItem : mCart.getCartItem()) {
                    cartItemIndex++;
                    List<Goods> goodsList = mCartItem != null ? mCartItem.getGoodsList() : null;
                    if (mCartItem != null && mCartItem.getGoodsList() != null) {
                        // Suit items (type 5) get their own header and dividers; every other type
                        // is listed goods by goods, each followed by its gifts.
                        if (5 == mCartItem.getCartItemType()) {//套装
                            // More than 2 rows since this store began means rows exist beyond its
                            // header and divider. A suit directly after another suit gets no
                            // leading space, because the previous suit already ended with one.
                            if (mCommitOrderGoodsBeans.size() - storeRowStart > 2 && !isLastSuit) {
                                mCommitOrderGoodsBeans.add(groupInnerMarginSpace());//内间距
                            }
                            isLastSuit = true;
                            mCommitOrderGoodsBeans.add(new CommitOrderGoodsBean(null, storeId, CommitOrderItemViewType.SUIT_GROUP_HEADER, -1));
                            mCommitOrderGoodsBeans.add(outterDividingLine());//头分割线
                            for (int i = 0; i < goodsList.size(); i++) {
                                Goods goods = goodsList.get(i);
                                if (goods != null) {
                                    GoodsPrizeGiftBean goodsSuitBean = new GoodsPrizeGiftBean();
                                    goodsSuitBean.setType(5);
                                    goodsSuitBean.setGoods(goods);
                                    // Goods inside a suit are tagged type 5 whatever else they
                                    // are, and carry their index within the suit.
                                    mCommitOrderGoodsBeans.add(new CommitOrderGoodsBean(goodsSuitBean, storeId, CommitOrderItemViewType.GOODS, i));
                                    if (i < goodsList.size()) {
                                        mCommitOrderGoodsBeans.add(innerDividingLine());//内分割线
                                    }
                                    // cartItemIndex counts every cart item of the store, matching
                                    // the store's total item count.
                                    if (cartItemIndex < mCart.getCartItem().size() && i == goodsList.size() - 1) {
                                        // In a store of 3 items, a suit in second place gets this
                                        // margin and a suit in third place does not. Because the
                                        // check sits inside the null test, a null last goods adds
                                        // no margin.
                                        mCommitOrderGoodsBeans.add(groupInnerMarginSpace());//内间距
                                    }
                                }
                            }
                        } else {
                            // A non-suit item clears the flag, so a suit after it gets a leading
                            // margin again.
                            isLastSuit = false;
                            for (int j = 0; j < goodsList.size(); j++) {
                                Goods goods = goodsList.get(j);
                                if (goods != null) {
                                    GoodsPrizeGiftBean goodsPrizeGiftBean = new GoodsPrizeGiftBean();
                                    // Non-suit goods keep the cart item's own type and carry their
                                    // position in the item's goods list.
                                    goodsPrizeGiftBean.setType(mCartItem.getCartItemType());
                                    goodsPrizeGiftBean.setGoods(goods);
                                    mCommitOrderGoodsBeans.add(new CommitOrderGoodsBean(goodsPrizeGiftBean, storeId, CommitOrderItemViewType.GOODS, j));
                                    if (j < goodsList.size()) {
                                        mCommitOrderGoodsBeans.add(outterDividingLine());//外分割线
                                    }
                                    if (goods != null && goods.getMainGiftGoods() != null && goods.getMainGiftGoods().size() > 0) {//增加赠品
                                        // Each main gift becomes a GOODS row tagged type 3, placed
                                        // right after the goods it belongs to and indexed by its
                                        // place among the gifts, and is followed by an outer
                                        // divider.
                                        for (int k = 0; k < goods.getMainGiftGoods().size(); k++) {
                                            GoodsPrizeGiftBean giftGoodsPrizeGiftBean = new GoodsPrizeGiftBean();
                                            giftGoodsPrizeGiftBean.setType(3);
                                            giftGoodsPrizeGiftBean.setGoods(goods.getMainGiftGoods().get(k));
                                            mCommitOrderGoodsBeans.add(new CommitOrderGoodsBean(giftGoodsPrizeGiftBean, storeId, CommitOrderItemViewType.GOODS, k));
                                            if (k < goods.getMainGiftGoods().size()) {
                                                mCommitOrderGoodsBeans.add(outterDividingLine());//外分割线
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
                //如果不是最后一个，就增加间距
                if (mapIndex < mCartMap.size()) {
                    // Reached for every store except the last, since mapIndex equals the map size
                    // only on the final store.
                    mCommitOrderGoodsBeans.add(groupInnerMarginSpace());//内间距
                }
            }
        }
    }

    //订单确认item view type
    public final static class CommitOrderItemViewType {
        /**
         * Kept apart from the row types 1 to 12 and returned only by getItemViewType before a list
         * exists.
         */
        public final static int NONE = 100;                                 //无
        public final static int SOTRE_GROUP_HEADER = 1;                     //订单确认商品部门列表头
        public final static int GOODS = 2;                                  //订单商品列表
        public final static int SUIT_GROUP_HEADER = 3;                      //订单确认页套装商品列表头
        public final static int SUIT_GROUP_ITEM = 4;                        //订单确认页套装商品
        public final static int SUIT_GROUP_FOOTER = 5;                      //订单确认页套装商品列表尾
        public final static int PROMO_GROUP_HEADER = 6;                     //促销商品列表头
        public final static int PROMO_GROUP_ITME = 7;                       //促销商品
        public final static int PROMO_GROUP_FOOTER = 8;                     //促销商品列表尾
        public final static int LINE_OUTTER_DIVIDING = 9;                   //支持、套装之间分割线
        public final static int LINE_INNER_DIVIDING = 10;                   //每组之中商品之间分割线
        public final static int GROUP_INNER_MARGIN_SPACE = 11;              //支持、套装内部每组之间边距空间
        public final static int GROUP_OUTTER_MARGIN_SPACE = 12;             //支持、套装外部每组之间边距空间
    }

    /**
     * A non-static inner class, so each bean holds a reference to the factory. o is the Cart for a
     * store header, a GoodsPrizeGiftBean for goods and gift rows, and null for suit headers,
     * dividers and spaces.
     */
    public class CommitOrderGoodsBean {

        public Object o;
        public int itemViewType;
        public String storeId;
        /**
         * For goods and gift rows, the index within their own list; for dividers and spaces, the
         * list index at creation; -1 for both header kinds.
         */
        public int adapterPosition;

        public CommitOrderGoodsBean(Object o, String storeId, int itemViewType, int adapterPosition) {
            this.o = o;
            this.storeId = storeId;
            this.itemViewType = itemViewType;
            this.adapterPosition = adapterPosition;
        }
    }
}
