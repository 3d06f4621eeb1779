/*
 * Flattens a per-store cart map and a list of recommended goods into one ordered list of
 * RebuilderBean rows, each tagged with an ItemViewType code that a list adapter reads by position.
 * Callers set the inputs with fillCartData and fillBuyAgainBuyData, then call build(), which
 * resets the derived state and rebuilds the rows. Valid store groups come first. Rows for invalid
 * items are buffered in a temporary list and appended after all stores, followed by an optional
 * clean button and the recommendation section. While rows are created, rebuildObejct also records
 * per-store selectable rows, low-inventory flags and a coupon count. The selection, id and flag
 * getters read those records until the next build. dataVerify wipes everything through recovery
 * when the cached user key no longer matches the current user.
 */
package com.mireno.util.cart;

import android.content.Context;
import android.text.TextUtils;

import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.service.api.UserService;
import com.dalbelix.service.bean.cart.BestbuyGoods;
import com.dalbelix.service.bean.cart.Cart;
import com.dalbelix.service.bean.cart.CartInfo;
import com.dalbelix.service.bean.cart.CartItem;
import com.dalbelix.service.bean.cart.CartPromotionItem;
import com.dalbelix.service.bean.cart.Goods;
import com.dalbelix.service.bean.cart.PromotionsInfo;
import com.mireno.bean.StoreGroupID;
import com.elrelio.core.util.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Used as a process-wide singleton. The constructor is private, so getInstance is the only way to
 * obtain it, and every chaining method hands back that same object.
 */
public class CartDataRebuildFactory {
    /**
     * Created lazily by getInstance. It is never cleared afterwards; recovery resets its contents
     * instead.
     */
    private static CartDataRebuildFactory instance;

    /**
     * Monitor used only by getInstance to guard creation of the singleton.
     */
    private static Object lock = new Object();

    /**
     * Row type codes stored in RebuilderBean.itemViewType. The real types run from 0 to 23 with no
     * gaps, and NONE (-1) is returned by getItemViewType when there is no row list.
     */
    public static final class ItemViewType {
        public static final int NONE = -1;
        public static final int TOP_LOGIN = 0;
        public static final int SOTRE_GROUP_HEADER = 1;
        public static final int GIFT_BAR = 2;
        public static final int WITH_A_GIFT = 3;
        public static final int INVALID_WITH_A_GIFT = 4;
        public static final int SINGLE = 5;
        public static final int MAIN_GIFT = 6;
        public static final int SUIT_GROUP_HEADER = 7;
        public static final int SUIT_GROUP_ITEM = 8;
        public static final int SUIT_GROUP_FOOTER = 9;
        public static final int PROMO_GROUP_HEADER = 10;
        public static final int PROMO_GROUP_ITME = 11;
        public static final int PROMO_GROUP_FOOTER = 12;
        public static final int INVALID_SINGLE = 13;
        public static final int INVALID_SUIT_GROUP_HEADER = 14;
        public static final int INVALID_SUIT_GROUP_ITEM = 15;
        public static final int CLEAN_INVALID_BUTTON = 16;
        public static final int BUY_AGAIN_BUY_TITLE = 17;
        public static final int BUY_AGAIN_BUY_ITME = 18;
        public static final int LINE_OUTTER_DIVIDING = 19;
        public static final int LINE_INNER_DIVIDING = 20;
        public static final int GROUP_INNER_MARGIN_SPACE = 21;
        public static final int GROUP_OUTTER_MARGIN_SPACE = 22;
        public static final int ITEM_TYPE_LAST_SAPCE = 23;
    }

    /**
     * 重新构造的缓存数据
     */
    public static class RebuilderBean {

        public Object o; // 原始数据对象
        public String storeId;// 门店ID
        public int itemViewType;// 标识其在RebuilderBean的类型
        public boolean isChecked;// 是否被选中
        /**
         * Every bean created in this file gets 1 here, from rebuildObejct and from the four
         * divider and space helpers alike.
         */
        public int status;
        /**
         * Captured as mRebuildBeans.size() when the bean is created. A bean buffered in
         * mTempRebuildBeans therefore keeps the list size from the time it was buffered, not its
         * index after the merge.
         */
        public int adapterPosition;// 位置标识
        /**
         * Index of the row inside its parent collection, or -1 for headers, footers, dividers and
         * spaces. addBuyAgainBuyItems continues numbering from the last row's value.
         */
        public int groupPosition;// 在分组中的位置

        public RebuilderBean(Object o, String storeId, int itemViewType, boolean isChecked, int status,
                             int adapterPosition, int groupPosition) {
            this.o = o;
            this.storeId = storeId;
            this.itemViewType = itemViewType;
            this.isChecked = isChecked;
            this.status = status;
            this.adapterPosition = adapterPosition;
            this.groupPosition = groupPosition;
        }
    }

    /**
     * 服务端接口返回的原始数据源
     */
    private Map<String, Cart> mCartMap;
    /**
     * Input for the recommendation section. If it is null or empty, build adds no title or
     * recommendation rows.
     */
    private List<BestbuyGoods> mBuyAgainBuys;

    /**
     * 转换过后的 RebuilderBean
     */
    private List<RebuilderBean> mRebuildBeans;

    /**
     * 用户标示
     */
    private String mCacheKey;

    /**
     * 组内无效物品
     */
    private Map<String, List<CartItem>> mStoreInvalidCartItems;

    /**
     * 记录某门店构造RebuilderBean时,里面的数据是否被全部选中,无效商品不计在内
     */
    private Map<String, List<RebuilderBean>> mStoreGroupItemCheckedStatus;
    /**
     * 购物车-合计
     */
    private CartInfo mCartInfo;

    /**
     * 是否显示'清除无效商品'按钮
     */
    private boolean showCleanInvalidBtn = false;
    /**
     * 已使用的优惠券张数,只包含被选中的有效商品使用的优惠券
     */
    private int uesdCouponNum = 0;
    /**
     * 是否存在 未被选中的 带赠品的商品
     */
    private boolean hasUnSelectWithAGift;
    /**
     * 记录某门店商品的库存是否不够了
     */
    private Map<String, Boolean> mStoreInventoryNotEnough;

    /**
     * 是否已经构造了BuyAgainBuy标题数据
     */
    private boolean initBuyAgainBuyTitle = false;

    /**
     * insert 缓存无效数据,需逐条遍历判断,故临时放在此处
     */
    private List<RebuilderBean> mTempRebuildBeans;

    private CartDataRebuildFactory() {
        init_();
    }

    /**
     * Replaces every collection, including both inputs, with a new empty one. mCacheKey and
     * mCartInfo are left as they were.
     */
    private void init_() {
        mCartMap = new HashMap<String, Cart>();
        mBuyAgainBuys = new ArrayList<BestbuyGoods>();

        mStoreInvalidCartItems = new HashMap<String, List<CartItem>>();
        mStoreGroupItemCheckedStatus = new HashMap<String, List<RebuilderBean>>();
        uesdCouponNum = 0;
        hasUnSelectWithAGift = false;
        showCleanInvalidBtn = false;
        initBuyAgainBuyTitle = false;

        mRebuildBeans = new ArrayList<CartDataRebuildFactory.RebuilderBean>();
        mTempRebuildBeans = new ArrayList<CartDataRebuildFactory.RebuilderBean>();
        mStoreInventoryNotEnough = new HashMap<String, Boolean>();
    }

    /**
     * Double-checked creation: the unsynchronized null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both passed the first
     * test from creating two instances.
     */
    public static CartDataRebuildFactory getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new CartDataRebuildFactory();
                }
            }
        }

        return instance;
    }

    /**
     * 构建需要展示的数据
     */
    public synchronized void build() {
        // Synchronized together with addBuyAgainBuyItems, so a rebuild and a page append on the
        // same instance never interleave. The other public methods take no lock.
        buildAdapterData();
    }

    /**
     * 某位置的item是否合并列(猜你喜欢的商品项除外)
     *
     * @param position
     * @return
     */
    public boolean isCombineColumn(int position) {
        // Only a BUY_AGAIN_BUY_ITME row returns false. Any other row returns true, and so does any
        // position while the list is null. position must be a valid index, or List.get throws.
        return null == mRebuildBeans || ItemViewType.BUY_AGAIN_BUY_ITME != mRebuildBeans.get(position).itemViewType;
    }

    /**
     * 获取某位置的item类型
     *
     * @param position
     * @return
     */
    public int getItemViewType(int position) {
        // Reads the code that build or addBuyAgainBuyItems stored for that row. Like
        // isCombineColumn, it throws for a position outside the list.
        return null != mRebuildBeans ? mRebuildBeans.get(position).itemViewType : ItemViewType.NONE;
    }

    /**
     * 先填充购物车数据
     *
     * @param mCartMap
     * @return
     */
    public CartDataRebuildFactory fillCartData(Map<String, Cart> mCartMap) {
        // Only swaps the reference. getRebuildBeans shows nothing new until build() runs.
        this.mCartMap = mCartMap;
        // Returning the singleton lets a caller chain into fillBuyAgainBuyData and then build().
        return instance;
    }

    /**
     * 再填充猜你喜欢数据
     *
     * @param mBuyAgainBuys
     * @return
     */
    public CartDataRebuildFactory fillBuyAgainBuyData(List<BestbuyGoods> mBuyAgainBuys) {
        // Same contract as fillCartData. Pages added later through addBuyAgainBuyItems are not
        // stored in this field.
        this.mBuyAgainBuys = mBuyAgainBuys;
        return instance;
    }

    /**
     * null 代表对应的有关总价的数据都归零
     *
     * @param mCartInfo
     */
    public void writeCartInfo(CartInfo mCartInfo) {
        // Kept only for readCartInfo. build never reads it, and recovery does not reset it.
        this.mCartInfo = mCartInfo;
    }

    /**
     * NOTE null 代表对应的有关总价的数据都归零
     *
     * @return
     */
    public CartInfo readCartInfo() {
        return this.mCartInfo;
    }

    /**
     * 缓存数据正确性校验
     */
    public void dataVerify(String userId) {
        // Three cases are handled. If the user is logged out but the cache holds a key, the cache
        // is wiped. If both the user and the key are present but differ, the cache is wiped. If
        // the user is logged in and the key is empty, only the key is stored. Example: the cache
        // key is "a" and userId is "b", so the second test calls recovery and the key becomes "b".
        XLog.i("cart dataVerify", "dataVerify:" + userId + " --- " + getKey());
        if (TextUtils.isEmpty(userId // 用户当前状态
        ) && !TextUtils.isEmpty(getKey()// 缓存数据当前状态
        )) { // 用户处于登出状态,且缓存处于登陆状态
            XLog.i("cart dataVerify", "用户登出");
            // 清除缓存
            recovery();
        }

        if (!TextUtils.isEmpty(userId // 用户当前状态
        ) && !TextUtils.isEmpty(getKey()// 缓存数据当前状态
        ) && !userId.equals(getKey())) {
            XLog.i("cart dataVerify", "更换用户");
            // 清除缓存
            recovery();
        }
        if (TextUtils.isEmpty(userId) && TextUtils.isEmpty(getKey())) {
        }
        // 缓存用户号
        setKey(userId);
    }

    private void setKey(String key) {
        this.mCacheKey = key;
    }

    private String getKey() {
        return this.mCacheKey;
    }

    /**
     * 获取变形过的cart数据
     *
     * @return
     */
    public List<RebuilderBean> getRebuildBeans() {
        return mRebuildBeans;
    }

    /**
     * 某门店商品的库存是否不够用了
     *
     * @return
     */
    public boolean isNotEnoughStoreInventory(String storeId) {
        // A store that was never flagged has no entry and reads as false. Flags come only from
        // rebuildObejct during the last build.
        return null == mStoreInventoryNotEnough.get(storeId) ? false
                : mStoreInventoryNotEnough.get(storeId).booleanValue();
    }

    /**
     * 更新选中状态,storeId 为空时更新全部门店
     *
     * @param isChecked true 代表全选中, false 代表全部都不选中
     */
    public void updateStoreGroupItemCheckStatus(String storeId, boolean isChecked) {
        // Changes isChecked on the same bean objects that mRebuildBeans holds, so the adapter sees
        // the change without a rebuild. The next build creates fresh beans, and all of them start
        // unchecked.
        List<RebuilderBean> mRebuilderBeans;

        // With a store id, only that store's list is touched, and an unknown id does nothing. With
        // null or empty, every store's list is touched. The lists hold the store header and that
        // store's SINGLE, PROMO_GROUP_ITME and SUIT_GROUP_HEADER rows.
        if (!TextUtils.isEmpty(storeId)) {
            mRebuilderBeans = getStoreGroupItemCheckedStatus().get(storeId);

            if (null != mRebuilderBeans && mRebuilderBeans.size() > 0) {
                for (RebuilderBean r : mRebuilderBeans) {
                    r.isChecked = isChecked;
                }
            }
        } else {
            for (List<RebuilderBean> rbs : getStoreGroupItemCheckedStatus().values()) {
                mRebuilderBeans = rbs;

                if (null != mRebuilderBeans && mRebuilderBeans.size() > 0) {
                    for (RebuilderBean r : mRebuilderBeans) {
                        r.isChecked = isChecked;
                    }
                }
            }
        }
    }

    /**
     * 获取被选中的有效商品,为空说明都未选中
     *
     * @return
     */
    public List<StoreGroupID> getCheckedStoreGroupIds() {
        // Walks each store's selectable rows and keeps only the checked ones. A CartItem row
        // contributes its own id. A checked suit header contributes the id of the first cart item
        // in its promotion, which is the same item the suit rows were built from. Stores with no
        // collected ids are left out, so an empty result means nothing valid is checked.
        List<StoreGroupID> mStoreGroupIDs = new ArrayList<StoreGroupID>();

        for (String storeId : getStoreGroupItemCheckedStatus().keySet()) {
            StoreGroupID mStoreGroupID = new StoreGroupID(storeId);
            List<RebuilderBean> mRebuilderBeans = getStoreGroupItemCheckedStatus().get(storeId);

            for (RebuilderBean mRebuilderBean : mRebuilderBeans) {
                if (mRebuilderBean.o instanceof CartItem && mRebuilderBean.isChecked) {
                    CartItem mCartItem = (CartItem) mRebuilderBean.o;
                    mStoreGroupID.cartItemIdList.add(mCartItem.getId());
                } else if (mRebuilderBean.o instanceof CartPromotionItem && mRebuilderBean.isChecked
                        && ItemViewType.SUIT_GROUP_HEADER == mRebuilderBean.itemViewType) {
                    CartPromotionItem mCartPromotionItem = (CartPromotionItem) mRebuilderBean.o;
                    // Requires a non-empty item list, which build already needed in order to
                    // create the suit header.
                    CartItem mCartItem = mCartPromotionItem.getCartItems().get(0);
                    mStoreGroupID.cartItemIdList.add(mCartItem.getId());
                }
            }

            if (mStoreGroupID.cartItemIdList.size() > 0) {
                mStoreGroupIDs.add(mStoreGroupID);
            }
        }

        return mStoreGroupIDs;
    }


    /**
     * 获取全部无效商品ID串
     * @return
     */
    public String getStoreGroupInvalidCartItemIds() {
        // Each store in the invalid map gets one entry. The lists that isValidItem builds are
        // never empty, because each one is created just before its first item is added.
        List<StoreGroupID> mStoreGroupIDs = new ArrayList<StoreGroupID>();

        for (String storeId : getStoreInvalidCartItems().keySet()) {
            StoreGroupID mStoreGroupID = new StoreGroupID(storeId);
            mStoreGroupIDs.add(mStoreGroupID);
            List<CartItem> mCartItems = getStoreInvalidCartItems().get(storeId);

            if (null != mCartItems) {
                for (CartItem ci : mCartItems) {
                    mStoreGroupID.cartItemIdList.add(ci.getId());
                }
            }
        }

        // An empty invalid map yields an empty list here. The string returned is whatever
        // GsonUtils.getJsonStrByListObj1 produces for that list.
        return GsonUtils.getJsonStrByListObj1(mStoreGroupIDs);
    }

    /**
     * Returns the live map rather than a copy, so a caller that changes it changes this object's
     * state until the next build replaces the map.
     */
    public Map<String, List<CartItem>> getStoreInvalidCartItems() {
        if (null == mStoreInvalidCartItems) {
            mStoreInvalidCartItems = new HashMap<String, List<CartItem>>();
        }

        return mStoreInvalidCartItems;
    }

    /**
     * Returns the live map whose beans are shared with mRebuildBeans. build replaces the map on
     * each run, so a reference held across a rebuild goes stale.
     */
    public Map<String, List<RebuilderBean>> getStoreGroupItemCheckedStatus() {
        if (null == mStoreGroupItemCheckedStatus) {
            mStoreGroupItemCheckedStatus = new HashMap<String, List<CartDataRebuildFactory.RebuilderBean>>();
        }

        return mStoreGroupItemCheckedStatus;
    }

    public boolean isHasUnSelectWithAGift() {
        return hasUnSelectWithAGift;
    }

    public int getUesdCouponNum() {
        return uesdCouponNum;
    }

    /**
     * Returns 2 only when the current user's type is 2 and the last build counted at least one
     * coupon on checked items. Every other combination returns 1.
     */
    public int getUserAddressType(Context mContext) {
        return (2 == UserService.getCurrentUser(mContext).getUserType().intValue()) && uesdCouponNum > 0 ?
                2 : 1;
    }

    /**
     * @param mCartItem
     * @return 错误标识 0 库存紧张, 1:库存不足
     */
    public int getInventoryWarnType(CartItem mCartItem) {
        // Worked cases: error 0 with inventory 3 gives 0. Error 0 with inventory 8 gives -1. Error
        // 506 with inventory 2 gives 1. Error 506 with inventory 0, or any other error code, gives
        // -1. The threshold of 5 includes zero and negative inventory.
        int type = -1;

        if (mCartItem.getErrorCode() == 0 && mCartItem.getInventory() <= 5) {
            type = 0;
        } else if (mCartItem.getErrorCode() == 506 && mCartItem.getInventory() > 0) {
            type = 1;
        }

        return type;
    }

    /**
     * An item is valid if its error code is 0 at any inventory, or if its code is 506 with
     * inventory above 0. As a side effect, each invalid item is appended to its store's list in
     * mStoreInvalidCartItems, which the clean-invalid id string is built from. build calls this
     * once per item, so nothing is listed twice.
     */
    private boolean isValidItem(String storeId, CartItem mCartItem) {
        boolean isValidItem = mCartItem.getErrorCode() == 0
                || (mCartItem.getErrorCode() == 506 && mCartItem.getInventory() > 0);


        if (!isValidItem) {
            if (null == mStoreInvalidCartItems.get(storeId)) {
                mStoreInvalidCartItems.put(storeId, new ArrayList<CartItem>());
            }

            mStoreInvalidCartItems.get(storeId).add(mCartItem);
        }

        return isValidItem;
    }

    /**
     * 恢复初始状态
     */
    public CartDataRebuildFactory recovery() {
        // Clears both inputs as well as the derived state, so a later build produces an empty list
        // until new data is filled in.
        init_();

        return instance;
    }

    /**
     * 处理需要展示的数据
     */
    private void buildAdapterData() {
        // Each build starts from fresh derived state. mCartMap, mBuyAgainBuys, mCartInfo and
        // mCacheKey carry over from before.
        mStoreInvalidCartItems = new HashMap<String, List<CartItem>>();
        mStoreInventoryNotEnough = new HashMap<String, Boolean>();
        mStoreGroupItemCheckedStatus = new HashMap<String, List<CartDataRebuildFactory.RebuilderBean>>();
        uesdCouponNum = 0;
        hasUnSelectWithAGift = false;
        showCleanInvalidBtn = false;
        initBuyAgainBuyTitle = false;

        // New list objects are created here, so a list obtained earlier from getRebuildBeans keeps
        // the old rows.
        mRebuildBeans = new ArrayList<CartDataRebuildFactory.RebuilderBean>();
        mTempRebuildBeans = new ArrayList<CartDataRebuildFactory.RebuilderBean>();

        // With a null or empty cart map, the top login row, the store groups and the invalid
        // section are all skipped. Only the recommendation rows can appear.
        if (null != mCartMap && mCartMap.size() > 0) {
            // 顶部登入 -1
            mRebuildBeans.add(rebuildObejct(null, null, ItemViewType.TOP_LOGIN, -1));
            // 外部分割线
            mRebuildBeans.add(outterDividingLine());

            // Stores appear in the iteration order of the supplied map. Each store gets a header
            // and an outer divider, then one bar plus divider per unselected gift promotion, then
            // the rows for its promotion items.
            for (String storeId : mCartMap.keySet()) {
                Cart mCart = mCartMap.get(storeId);
                // 门店组标题头
                mRebuildBeans.add(rebuildObejct(mCart, storeId, ItemViewType.SOTRE_GROUP_HEADER, -1));
                // 外部分割线
                mRebuildBeans.add(outterDividingLine());

                Map<String, PromotionsInfo> mGiftMap = mCart.getFullToGiftPromoMap();
                // 组头赠品展示栏
                if (null != mGiftMap) {
                    for (String promoId : mGiftMap.keySet()) {
                        // hasUnSelectWithAGift is set by any store's promotion that is unselected
                        // but both triggered and in stock. It stays true until the next build.
                        PromotionsInfo mGiftInfo = mGiftMap.get(promoId);

                        // 未被选中到,则需进行展示
                        if ((null != mGiftInfo) && !mGiftInfo.isSelected()) {
                            // 带赠品但未被选中
                            if (mGiftInfo.isTrigger() && mGiftInfo.isStock()) {
                                hasUnSelectWithAGift = true;
                            }

                            mRebuildBeans.add(rebuildObejct(mGiftInfo, storeId, ItemViewType.GIFT_BAR, -1));
                            // 外部分割线
                            mRebuildBeans.add(outterDividingLine());
                        }
                    }
                }

                List<CartPromotionItem> mCartPromotionItems = mCart.getCartPromotionItem();

                if (null != mCartPromotionItems) {
                    for (CartPromotionItem mCartPromotionItem : mCartPromotionItems) {
                        // Promo types 2 and 6 become a header, item and footer group. Type 4
                        // becomes gift-carrying items. Type 5 becomes a suit built from its first
                        // cart item. Any other type becomes plain single items. Only types 4, 5
                        // and the default path check validity, so rows of types 2 and 6 always
                        // land in the valid part.
                        int type = mCartPromotionItem.getPromoType();

                        switch (type) {
                            case 2:
                            case 6: {
                                // An empty promotion is skipped entirely, so a header never
                                // appears without items.
                                if (null != mCartPromotionItem.getCartItems() && mCartPromotionItem.getCartItems().size() > 0) {
                                    // 优惠套装标题
                                    mRebuildBeans.add(rebuildObejct(mCartPromotionItem, storeId,
                                            ItemViewType.PROMO_GROUP_HEADER, -1));

                                    // 内部分割线
                                    mRebuildBeans.add(innerDividingLine());

                                    // The loop index becomes each item's groupPosition. A null
                                    // item is skipped, but its index is still consumed.
                                    for (int i = 0; i < mCartPromotionItem.getCartItems().size(); i++) {
                                        CartItem mCartItem = mCartPromotionItem.getCartItems().get(i);

                                        if (null != mCartItem) {
                                            // 优惠套装子项(具体某一商品项)
                                            mRebuildBeans.add(rebuildObejct(mCartItem, storeId,
                                                    ItemViewType.PROMO_GROUP_ITME, i));

                                            // 内部分割线
                                            mRebuildBeans.add(innerDividingLine());

                                            // 具体主赠品商品详情
                                            if (null != mCartItem.getGoodsList() && mCartItem.getGoodsList().size() > 0) {
                                                // Only the main gifts of the first Goods entry are
                                                // shown under each item.
                                                Goods mGoods = mCartItem.getGoodsList().get(0);

                                                if (null != mGoods && null != mGoods.getMainGiftGoods()) {
                                                    for (int j = 0; j < mGoods.getMainGiftGoods().size(); j++) {
                                                        Goods mGift = mGoods.getMainGiftGoods().get(j);

                                                        if (mGift != null) {
                                                            mRebuildBeans.add(rebuildObejct(mGift, storeId,
                                                                    ItemViewType.MAIN_GIFT, j));
                                                            // 内部分割线
                                                            mRebuildBeans.add(innerDividingLine());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }


                                    // 优惠套装底部
                                    mRebuildBeans.add(rebuildObejct(mCartPromotionItem, storeId,
                                            ItemViewType.PROMO_GROUP_FOOTER, -1));

                                    // 组内间距
                                    mRebuildBeans.add(groupInnerMarginSpace());
                                }
                            }
                            break;
                            // Valid items get an inner divider before every index except 0.
                            // Invalid items go to the buffer, each with its own margin. After the
                            // loop, a margin is added only if the last valid row is a WITH_A_GIFT
                            // item, so a promotion whose items are all invalid adds nothing to the
                            // store block.
                            case 4: {
                                // 带赠品的商品
                                if (null != mCartPromotionItem.getCartItems()) {
                                    for (int i = 0; i < mCartPromotionItem.getCartItems().size(); i++) {
                                        CartItem mCartItem = mCartPromotionItem.getCartItems().get(i);
                                        if (null != mCartItem) {
                                            if (isValidItem(storeId, mCartItem)) {
                                                if (0 != i) {
                                                    mRebuildBeans.add(innerDividingLine());
                                                }

                                                mRebuildBeans.add(rebuildObejct(mCartItem, storeId,
                                                        ItemViewType.WITH_A_GIFT, i));
                                            } else {
                                                // Any invalid item makes the clean button appear
                                                // below the merged invalid rows.
                                                showCleanInvalidBtn = true;
                                                // insert 缓存
                                                mTempRebuildBeans.add(rebuildObejct(mCartItem, storeId,
                                                        ItemViewType.INVALID_WITH_A_GIFT, i));
                                                // 组内间距
                                                mTempRebuildBeans.add(groupInnerMarginSpace());
                                            }
                                        }
                                    }

                                    // 上一个商品类型为带赠品商品(有效)
                                    if (ItemViewType.WITH_A_GIFT == mRebuildBeans.get(mRebuildBeans.size() - 1).itemViewType) {
                                        // 组内间距
                                        mRebuildBeans.add(groupInnerMarginSpace());
                                    }
                                }
                            }
                            break;
                            case 5:
                            {
                                // Requires a non-null, non-empty item list. Only this first cart
                                // item decides validity, and it backs every suit row.
                                CartItem mCartItem0 = mCartPromotionItem.getCartItems().get(0);
                                if (null != mCartItem0) {
                                    // A valid suit has a selectable header holding the promotion,
                                    // then one SUIT_GROUP_ITEM row per Goods entry, all holding
                                    // the same cart item with the Goods index as groupPosition.
                                    // Each of those rows is followed by its main gifts, then a
                                    // footer and a margin.
                                    if (isValidItem(storeId, mCartItem0)) {
                                        // 套装组头
                                        mRebuildBeans.add(rebuildObejct(mCartPromotionItem, storeId,
                                                ItemViewType.SUIT_GROUP_HEADER, -1));

                                        // 组内分割线
                                        mRebuildBeans.add(innerDividingLine());
                                        // 具体所属商品信息
                                        if (null != mCartItem0.getGoodsList()) {
                                            for (int i = 0; i < mCartItem0.getGoodsList().size(); i++) {
                                                Goods mGoods = mCartItem0.getGoodsList().get(i);
                                                if (null != mGoods) {
                                                    // 套装子项(多项)
                                                    mRebuildBeans.add(rebuildObejct(mCartItem0, storeId,
                                                            ItemViewType.SUIT_GROUP_ITEM, i));
                                                    // 组内分割线
                                                    mRebuildBeans.add(innerDividingLine());

                                                    // 主赠品列表
                                                    if (null != mGoods.getMainGiftGoods()) {
                                                        for (int j = 0; j < mGoods.getMainGiftGoods().size(); j++) {
                                                            Goods mGift = mGoods.getMainGiftGoods().get(j);
                                                            if (mGift != null) {
                                                                mRebuildBeans.add(rebuildObejct(mGift, storeId,
                                                                        ItemViewType.MAIN_GIFT, j));
                                                                // 组内分割线
                                                                mRebuildBeans.add(innerDividingLine());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // 套装组尾
                                        mRebuildBeans.add(rebuildObejct(mCartPromotionItem, storeId,
                                                ItemViewType.SUIT_GROUP_FOOTER, -1));

                                        // 组内间距
                                        mRebuildBeans.add(groupInnerMarginSpace());
                                    } else {
                                        // In the invalid layout, the header carries no object and
                                        // no store id, so it is never added to any store's
                                        // selectable list.
                                        showCleanInvalidBtn = true;
                                        // 无效套装组头(用于占位)
                                        mTempRebuildBeans.add(rebuildObejct(null, null,
                                                ItemViewType.INVALID_SUIT_GROUP_HEADER, -1));
                                        // 组内分割线
                                        mTempRebuildBeans.add(innerDividingLine());
                                        // 具体所属商品信息
                                        if (null != mCartItem0.getGoodsList()) {
                                            for (int i = 0; i < mCartItem0.getGoodsList().size(); i++) {
                                                Goods mGoods = mCartItem0.getGoodsList().get(i);
                                                if (null != mGoods) {
                                                    // 无效套装子项(多项)
                                                    mTempRebuildBeans.add(rebuildObejct(mCartItem0, storeId,
                                                            ItemViewType.INVALID_SUIT_GROUP_ITEM, i));
                                                    // 组内分割线
                                                    mTempRebuildBeans.add(innerDividingLine());

                                                    // 主赠品列表
                                                    if (null != mGoods.getMainGiftGoods()) {
                                                        for (int j = 0; j < mGoods.getMainGiftGoods().size(); j++) {
                                                            Goods mGift = mGoods.getMainGiftGoods().get(j);
                                                            if (mGift != null) {
                                                                mTempRebuildBeans.add(rebuildObejct(mGift, storeId,
                                                                        ItemViewType.MAIN_GIFT, j));
                                                                // 组内分割线
                                                                mTempRebuildBeans.add(innerDividingLine());
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Every row added above is followed by an inner divider,
                                        // so the block always ends with one at this point. It is
                                        // removed so that the margin closes the block instead.
                                        RebuilderBean mLastBean = mTempRebuildBeans.get(mTempRebuildBeans.size() - 1);

                                        // 上一个为组内分隔线
                                        if (ItemViewType.LINE_INNER_DIVIDING == mLastBean.itemViewType) {
                                            mTempRebuildBeans.remove(mTempRebuildBeans.size() - 1);
                                        }

                                        // 组内边距
                                        mTempRebuildBeans.add(groupInnerMarginSpace());
                                    }
                                }
                            }

                            break;
                            // Expects a non-null item list, because the enhanced for loop throws
                            // on null. Every item gets groupPosition 0.
                            default: {
                                // 单品(区分是否有效)
                                for (CartItem mCartItem : mCartPromotionItem.getCartItems()) {

                                    if (null != mCartItem) {
                                        if (isValidItem(storeId, mCartItem)) {
                                            // 单品
                                            mRebuildBeans.add(rebuildObejct(mCartItem, storeId, ItemViewType.SINGLE, 0));

                                            // TODO 检查下是否合理
                                            // 主赠品列表
                                            if (null != mCartItem.getGoodsList()) {
                                                // A non-null goods list must also be non-empty, or
                                                // get(0) throws.
                                                Goods mGoods = mCartItem.getGoodsList().get(0);

                                                if (null != mGoods && null != mGoods.getMainGiftGoods()) {
                                                    for (int i = 0; i < mGoods.getMainGiftGoods().size(); i++) {
                                                        Goods mGift = mGoods.getMainGiftGoods().get(i);
                                                        if (mGift != null) {
                                                            // 内部分割线
                                                            mRebuildBeans.add(innerDividingLine());
                                                            // 主赠品
                                                            mRebuildBeans.add(rebuildObejct(mGift, storeId,
                                                                    ItemViewType.MAIN_GIFT, i));
                                                        }
                                                    }
                                                }
                                            }


                                            // Each valid single closes with its own inner margin.
                                            // The last margin in a store is turned into an outer
                                            // margin after the loop.
                                            mRebuildBeans.add(groupInnerMarginSpace());
                                        } else {
                                            // Mirrors the valid layout with an INVALID_SINGLE row,
                                            // and adds the rows to the buffer that is appended
                                            // after all stores.
                                            showCleanInvalidBtn = true;
                                            // insert 缓存
                                            // 单品
                                            mTempRebuildBeans.add(rebuildObejct(mCartItem, storeId, ItemViewType.INVALID_SINGLE, 0));

                                            // TODO 检查下是否合理
                                            // 主赠品列表
                                            if (null != mCartItem.getGoodsList()) {
                                                Goods mGoods = mCartItem.getGoodsList().get(0);

                                                if (null != mGoods && null != mGoods.getMainGiftGoods()) {
                                                    for (int i = 0; i < mGoods.getMainGiftGoods().size(); i++) {
                                                        Goods mGift = mGoods.getMainGiftGoods().get(i);

                                                        if (mGift != null) {
                                                            // 内部分割线
                                                            mTempRebuildBeans.add(innerDividingLine());
                                                            // 主赠品
                                                            mTempRebuildBeans.add(rebuildObejct(mGift, storeId,
                                                                    ItemViewType.MAIN_GIFT, i));
                                                        }
                                                    }
                                                }
                                            }

                                            mTempRebuildBeans.add(groupInnerMarginSpace());
                                        }
                                    }
                                }

                            }
                            break;
                        }
                    }

                    // 组内分割线: 组中边距
                    if (mRebuildBeans.size() > 0) {
                        // After a store's promotion items, a trailing inner margin is replaced by
                        // an outer margin to close the group. Then, if the store header is second
                        // to last, meaning only its divider follows it, the header and divider are
                        // dropped together with the store's selectable list. That store's invalid
                        // rows stay buffered. Both steps run only when the store's promotion list
                        // is non-null.
                        int lastIndex = mRebuildBeans.size() - 1;
                        RebuilderBean mLast = mRebuildBeans.get(lastIndex);

                        if (ItemViewType.GROUP_INNER_MARGIN_SPACE == mLast.itemViewType) {
                            // 组间边距
                            mRebuildBeans.remove(lastIndex);
                            mRebuildBeans.add(groupOutterMarginSpace());
                        }
                    }

                    // 门店组下没有一件活着的商品
                    if ((mRebuildBeans.size() > 2) && ItemViewType.SOTRE_GROUP_HEADER ==
                            mRebuildBeans.get(mRebuildBeans.size() - 2).itemViewType) {
                        // 外部分隔线
                        mRebuildBeans.remove(mRebuildBeans.size() - 1);
                        // 移除上一个门店
                        RebuilderBean mStoreHeader = mRebuildBeans.remove(mRebuildBeans.size() - 1);
                        // 移除上一个门店的商品选中状态
                        mStoreGroupItemCheckedStatus.remove(mStoreHeader.storeId);
                    }
                }
            }
        }
        // 有效商品插入完毕,插入无效商品
        mRebuildBeans.addAll(mTempRebuildBeans);
        // The buffer is emptied so that a later addBuyAgainBuyItems or build does not see these
        // rows again.
        mTempRebuildBeans.clear();

        // 无效商品插入完毕,尾部边距替换为外部分隔线
        if (mRebuildBeans.size() > 0) {
            int lastIndex = mRebuildBeans.size() - 1;
            RebuilderBean mLast = mRebuildBeans.get(lastIndex);

            // Example: a tail of single, outer margin becomes single, outer divider. If invalid
            // rows were appended, their final inner margin is replaced in the same way.
            if (ItemViewType.GROUP_OUTTER_MARGIN_SPACE == mLast.itemViewType
                    || ItemViewType.GROUP_INNER_MARGIN_SPACE == mLast.itemViewType
            ) {
                mRebuildBeans.remove(lastIndex);
                mRebuildBeans.add(outterDividingLine());
            }
        }


        // The button is followed by an outer divider, which is created through rebuildObejct.
        // Because that type is not selectable, it gets no other side effects.
        if (showCleanInvalidBtn) {
            // 清除无效商品按钮 插入
            mRebuildBeans.add(rebuildObejct(null, null, ItemViewType.CLEAN_INVALID_BUTTON, -1));
            mRebuildBeans.add(rebuildObejct(null, null, ItemViewType.LINE_OUTTER_DIVIDING, -1));
        }

        // 插入猜你喜欢的商品
        if (null != mBuyAgainBuys && mBuyAgainBuys.size() > 0) {
            // The flag tells addBuyAgainBuyItems that the title exists. This path adds no
            // ITEM_TYPE_LAST_SAPCE row, so later pages are appended at the very end.
            initBuyAgainBuyTitle = true;

            // 猜你喜欢标题
            mRebuildBeans.add(rebuildObejct(null, null, ItemViewType.BUY_AGAIN_BUY_TITLE, -1));

            for (int i = 0; i < mBuyAgainBuys.size(); i++) {
                BestbuyGoods mGoods = mBuyAgainBuys.get(i);
                // 商品项
                mRebuildBeans.add(rebuildObejct(mGoods, null, ItemViewType.BUY_AGAIN_BUY_ITME, i));
            }
        }
    }

    /**
     * 在已有数据基础上添加猜你喜欢的物品
     *
     * @param mBuyAgainBuys
     */
    public synchronized void addBuyAgainBuyItems(List<BestbuyGoods> mBuyAgainBuys) {
        // A null or empty page changes nothing. If build ran with recommendations, the flag is
        // already set, so the else branch runs even for the first extra page.
        if (null != mBuyAgainBuys && mBuyAgainBuys.size() > 0) {
            // The first batch adds the title, the items and a trailing space. Later batches are
            // inserted just before that trailing space, or at the end when build() added none.
            if (!initBuyAgainBuyTitle) {
                initBuyAgainBuyTitle = true;
                // 猜你喜欢标题
                mRebuildBeans.add(rebuildObejct(null, null, ItemViewType.BUY_AGAIN_BUY_TITLE, -1));

                for (int i = 0; i < mBuyAgainBuys.size(); i++) {
                    // 商品项
                    mRebuildBeans.add(rebuildObejct(mBuyAgainBuys.get(i), null, ItemViewType.BUY_AGAIN_BUY_ITME, i));
                }

                // 尾部间距
                mRebuildBeans.add(rebuildObejct(null, null, ItemViewType.ITEM_TYPE_LAST_SAPCE, 0));
            } else { // 分页数据 且 猜你喜欢的数据排在最后面
                // 移除尾部的数据项
                RebuilderBean mLast = ItemViewType.ITEM_TYPE_LAST_SAPCE == mRebuildBeans.get(mRebuildBeans.size() - 1).itemViewType
                        ? mRebuildBeans.remove(mRebuildBeans.size() - 1) : null;
                // 在往前找
                int deff = mRebuildBeans.get(mRebuildBeans.size() - 1).groupPosition + 1;
                // Example: if the last row has groupPosition 9, a three-item page is numbered 10,
                // 11 and 12, then any trailing space row is put back after them.
                for (int i = 0; i < mBuyAgainBuys.size(); i++) {
                    mRebuildBeans.add(rebuildObejct(mBuyAgainBuys.get(i), null, ItemViewType.BUY_AGAIN_BUY_ITME, deff + i));
                }
                if (mLast != null) {
                    mRebuildBeans.add(mLast);
                }
            }
        }
    }

    /**
     * @param o             数据原始对象
     * @param storeId       对应门店ID
     * @param itemViewType  重构后的type
     * @param groupPosition 在分组中的位置
     * @return
     */
    private RebuilderBean rebuildObejct(Object o, String storeId, int itemViewType, int groupPosition) {
        // Besides building the bean, this records side effects in per-store maps that build has
        // just reset, so it must be called only during build or a page append. The bean always
        // starts unchecked with status 1.
        RebuilderBean mRebuilderBean = new RebuilderBean(o, storeId, itemViewType, false, 1,
                mRebuildBeans.size(), groupPosition);

        if (o instanceof CartItem) {
            CartItem mCartItem = ((CartItem) o);

            // A store is flagged once any CartItem returns type 1, and after that no more checks
            // are made for it. Type 1 needs error 506 with stock above 0, which isValidItem also
            // treats as valid, so rows of invalid items never set the flag.
            if (null == mStoreInventoryNotEnough.get(storeId)
                    || !mStoreInventoryNotEnough.get(storeId).booleanValue()) {
                int type = getInventoryWarnType(mCartItem);
                // 库存不足
                if (1 == type) {
                    mStoreInventoryNotEnough.put(storeId, true);
                }
            }
        }

        // These four types make up a store's selectable list, which is used for select-all and for
        // collecting checked ids. The store header is included, so it is toggled along with its
        // items.
        if ((itemViewType == ItemViewType.SINGLE) // Item 单项
                || (itemViewType == ItemViewType.PROMO_GROUP_ITME)
                || (itemViewType == ItemViewType.SUIT_GROUP_HEADER)
                || (itemViewType == ItemViewType.SOTRE_GROUP_HEADER) // Store header
                ) { // 可被全选子项
            if (null == mStoreGroupItemCheckedStatus.get(storeId)) {
                mStoreGroupItemCheckedStatus.put(storeId, new ArrayList<CartDataRebuildFactory.RebuilderBean>());
            }

            mStoreGroupItemCheckedStatus.get(storeId).add(mRebuilderBean);

            // Coupons are counted only for SINGLE and PROMO_GROUP_ITME rows whose item has
            // checkStatus 1. Example: two such items holding 1 and 2 coupons give uesdCouponNum 3.
            // Suit headers are never counted.
            if ((itemViewType == ItemViewType.SINGLE) // 单项
                    || (itemViewType == ItemViewType.PROMO_GROUP_ITME)//组合商品
                    ) {
                if (o instanceof CartItem) {
                    CartItem mCartItem = (CartItem) o;
                    // 被选中的商品
                    if (1 == mCartItem.getCheckStatus()) {
                        // 被选中的商品使用的优惠券数
                        if (null != mCartItem.getProduct() && null != mCartItem.getProduct().getCardCoupon()) {
                            uesdCouponNum += mCartItem.getProduct().getCardCoupon().size();
                        }
                    }
                }
            }
        }

        return mRebuilderBean;
    }

    // 商品子项之间的分割线
    private RebuilderBean innerDividingLine() {
        // Layout-only rows like this one never reach rebuildObejct, so they have no side effects,
        // and their groupPosition is -1.
        return new RebuilderBean(null, null, ItemViewType.LINE_INNER_DIVIDING, false, 1, mRebuildBeans.size(), -1);
    }

    // 商品组之间的分隔线
    private RebuilderBean outterDividingLine() {
        // Same as innerDividingLine, but marks a break between groups. build also places one after
        // the top login row and after each store header.
        return new RebuilderBean(null, null, ItemViewType.LINE_OUTTER_DIVIDING, false, 1, mRebuildBeans.size(), -1);
    }

    /**
     * 组内各项之间的间隔
     *
     * @return
     */
    private RebuilderBean groupInnerMarginSpace() {
        // build later replaces a trailing one with an outer margin at the end of a store, or with
        // an outer divider at the end of the whole cart section.
        return new RebuilderBean(null, null, ItemViewType.GROUP_INNER_MARGIN_SPACE, false, 1, mRebuildBeans.size(), -1);
    }

    /**
     * 组间边距
     *
     * @return
     */
    private RebuilderBean groupOutterMarginSpace() {
        // Used only to close a store group, replacing that store's final inner margin.
        return new RebuilderBean(null, null, ItemViewType.GROUP_OUTTER_MARGIN_SPACE, false, 1, mRebuildBeans.size(), -1);
    }
}
