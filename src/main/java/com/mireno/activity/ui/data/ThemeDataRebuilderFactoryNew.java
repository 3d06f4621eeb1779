/*
 * Turns a theme page's decoration templates, description entries and goods list into flat lists of
 * RebuilderBean items tagged with view types, which a list adapter then renders. Callers feed data
 * through the fill and add methods and set layout and sort state through setters. They then call
 * build(), which rebuilds mRebuildBeans from the templates and description, and
 * goodsInfoListRebuild and groupEntities from the goods. All state lives in the one instance
 * returned by getInstance(), so every caller shares the same data until clear() or the next fill,
 * and getItemViewType answers from the last build.
 */
package com.mireno.activity.ui.data;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.ui.entity.GroupEntity;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.entity.ResultThemeData;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;

import java.util.ArrayList;
import java.util.List;

public class ThemeDataRebuilderFactoryNew {

    /**
     * View-type codes stored in each RebuilderBean; NONE is what getItemTypeByTemplate returns for
     * an unrecognized template, and buildAdapterData adds no bean for it.
     */
    public static final class ItemViewType {
        /**
         * 轮播图
         */
        public static final int ITEM_TYPE_BANNER = 0;
        /**
         * ICON
         */
        public static final int ITEM_TYPE_TEMPLATE_ICON = 1;
        /**
         * 品牌
         */
        public static final int ITEM_TYPE_TEMPLATE_BRAND = 2;
        /**
         * 热卖榜
         */
        public static final int ITEM_TYPE_TEMPLATE_SELL_HOT = 3;
        /**
         * 活动专区
         */
        public static final int ITEM_TYPE_TEMPLATE_ACTIVITY_AREA = 4;
        /**
         * 单图
         */
        public static final int ITEM_TYPE_TEMPLATE_SINGLE = 5;
        /**
         * 单一活动专区
         */
        public static final int ITEM_TYPE_TEMPLATE_ACTIVITY_AREA_SINGLE = 6;

        /**
         * 热销专区
         */
        public static final int ITEM_TYPE_TEMPLATE_HOT_SALE_AREA = 7;
        /**
         * 上下新品组合(普通list)
         */
        public static final int ITEM_TYPE_TEMPLATE_SINGLE_GOODS_TWO = 8;

        /**
         * 标题描述
         */
        public static final int ITEM_TYPE_TEMPLATE_DESC_TITLE = 9;
        /**
         * POP排序
         */
        public static final int ITEM_TYPE_TEMPLATE_FILTER = 10;

        /**
         * 上下新品组合(单列list)
         */
        public static final int ITEM_TYPE_TEMPLATE_SINGLE_GOODS_ONE = 11;

        /**
         * 视频
         */
        public static final int ITEM_TYPE_TEMPLATE_SINGLE_VIDEO = 12;

        /**
         * 特卖活动专区(商品)
         */
        public static final int ITEM_TYPE_TEMPLATE_SPECIAL_ACTIVITY = 13;

        /**
         * 品牌6
         */
        public static final int ITEM_TYPE_TEMPLATE_BRAND_SIX = 14;

        /**
         * 品牌7
         */
        public static final int ITEM_TYPE_TEMPLATE_BRAND_SEVEN = 15;

        /**
         * 商品券
         */
        public static final int ITEM_TYPE_TEMPLATE_GOODS_COUPON = 16;

        /**
         * 分组第一个为空
         */
        public static final int ITEM_TYPE_TEMPLATE_GOODS_TOP = 17;

        /**
         * 热区商品
         */
        public static final int ITEM_TYPE_TEMPLATE_HOTZONE = 18;

        /**
         * 限时抢购
         */
        public static final int ITEM_TYPE_SECKILL = 19;

        /**
         * 未定义
         */
        public static final int NONE = -1;

    }

    /**
     * Shared instance, created lazily by getInstance() under the lock object below.
     */
    private static ThemeDataRebuilderFactoryNew instance;
    private static Object lock = new Object();
    // 装饰模板
    private List<ResultByThemeCode.MallPlateContentBeanListBean> mTemplates = new ArrayList<>();
    /**
     * Description entries; when non-empty, build() appends one DESC_TITLE bean that holds the
     * whole list.
     */
    private List<ResultThemeData.DescBean> descBeans = new ArrayList<>();
    /**
     * Raw goods for the goods section; fillSingleGoodsData replaces them and addSingleGoodsData
     * appends to them.
     */
    private ArrayList<SearchStoreGoodsInfo> goodsInfoList = new ArrayList<>();
    /**
     * Output of build() for the goods section: an optional coupon bean first, then one bean per
     * goods item; this same list becomes the items of the goods GroupEntity.
     */
    private ArrayList<RebuilderBean> goodsInfoListRebuild = new ArrayList<>();
    /**
     * Refilled by build(): a top group with one GOODS_TOP placeholder, then a goods group when
     * goods exist.
     */
    private ArrayList<GroupEntity> groupEntities = new ArrayList<>();

    /**
     * Read only by build(); setHasCoupon rebuilds at once so the coupon bean appears or
     * disappears.
     */
    private boolean hasCoupon = false;
    /**
     * Sort field and type are only stored here; -2 is the value clear() restores.
     */
    private int sortField = -2;
    private int sortType = -2;
    private int tab = 0;
    private int currentPriceSortType = -1;
    private int currentNumSortType = -1;
    private int stock = -1;
    /**
     * When true, the next build() wraps every goods item as SINGLE_GOODS_ONE, otherwise as
     * SINGLE_GOODS_TWO.
     */
    private boolean isSingle = false;
    /**
     * Recomputed from 0 by every build(): dp2px(40) when a description bar exists plus dp2px(45)
     * when the filter bar exists, so a value set through setPopHeight lasts only until the next
     * build.
     */
    private int popHeight = 0;
    /**
     * setChannelCode falls back to this same default for null or empty input.
     */
    private String channelCode = "HQ01S116";

    /**
     * Template beans in template order, followed by the description and filter beans;
     * getItemViewType indexes into this list.
     */
    private List<RebuilderBean> mRebuildBeans = new ArrayList<>();

    private ThemeDataRebuilderFactoryNew() {
        // Replaces the field-initialized template list with another empty list; the other lists
        // keep their initializers.
        init_();
    }

    private void init_() {
        mTemplates = new ArrayList<>();
    }

    /**
     * Checks for null outside and again inside the lock, so callers after creation skip
     * synchronization and only one instance is created under the lock.
     */
    public static ThemeDataRebuilderFactoryNew getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ThemeDataRebuilderFactoryNew();
                }
            }
        }
        return instance;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = StringUtils.isEmpty(channelCode) ? "HQ01S116" : channelCode;
    }

    public int getCurrentPriceSortType() {
        return currentPriceSortType;
    }

    public void setCurrentPriceSortType(int currentPriceSortType) {
        this.currentPriceSortType = currentPriceSortType;
    }

    public int getCurrentNumSortType() {
        return currentNumSortType;
    }

    public void setCurrentNumSortType(int currentNumSortType) {
        this.currentNumSortType = currentNumSortType;
    }

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }

    public int getPopHeight() {
        return popHeight;
    }

    public void setPopHeight(int popHeight) {
        this.popHeight = popHeight;
    }

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    /**
     * Flips between one- and two-column goods; the goods beans change only on the next build().
     */
    public void updateSingle() {
        isSingle = !isSingle;
    }

    public int getSortField() {
        return sortField;
    }

    public void setSortField(int sortField) {
        this.sortField = sortField;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Returns the live list; build() clears and refills it in place, so a holder sees every
     * rebuild.
     */
    public ArrayList<GroupEntity> getGroupEntities() {
        return groupEntities;
    }

    /**
     * Unlike the other setters, this rebuilds immediately.
     */
    public void setHasCoupon(boolean hasCoupon) {
        this.hasCoupon = hasCoupon;
        build();
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public ArrayList<SearchStoreGoodsInfo> getGoodsInfoList() {
        return goodsInfoList;
    }

    /**
     * Live list, cleared and refilled in place by build().
     */
    public ArrayList<RebuilderBean> getGoodsInfoListRebuild() {
        return goodsInfoListRebuild;
    }

    /**
     * Empties the inputs, template and description beans and groups, and resets the sort pair to
     * -2. goodsInfoListRebuild, hasCoupon, isSingle, tab, the price and count sort types, stock,
     * popHeight and channelCode keep their values. Because fillTemplateData stores the caller's
     * list, clearing mTemplates empties that list too.
     */
    public void clear() {
        if (mTemplates != null) {
            mTemplates.clear();
        }
        if (mRebuildBeans != null) {
            mRebuildBeans.clear();
        }
        if (descBeans != null) {
            descBeans.clear();
        }
        if (goodsInfoList != null) {
            goodsInfoList.clear();
        }
        if (groupEntities != null) {
            groupEntities.clear();
        }
        sortField = -2;
        sortType = -2;
    }

    /**
     * Synchronized on the instance, the same monitor as getItemViewType, so a lookup never runs in
     * the middle of a rebuild.
     */
    public synchronized void build() {
        buildAdapterData();
    }

    /**
     * 填充模板数据
     */
    public ThemeDataRebuilderFactoryNew fillTemplateData(List<ResultByThemeCode.MallPlateContentBeanListBean> templates) {
        // Keeps the caller's list itself; nothing is read until build(), so changes the caller
        // makes before then are included.
        this.mTemplates = templates;
        // Returns the shared instance so fill calls can be chained before build().
        return instance;
    }

    public ThemeDataRebuilderFactoryNew fillDescData(List<ResultThemeData.DescBean> descBean) {
        // Null or empty input leaves the previous description entries in place.
        if (descBean != null && descBean.size() > 0) {
            descBeans.clear();
            descBeans.addAll(descBean);
        }
        return instance;
    }

    public ThemeDataRebuilderFactoryNew fillSingleGoodsData(ArrayList<SearchStoreGoodsInfo> infos) {
        // Cleared first, so null or empty input leaves the goods section empty at the next build.
        goodsInfoList.clear();
        if (infos != null && infos.size() > 0) {
            goodsInfoList.addAll(infos);
        }
        return instance;
    }

    public ThemeDataRebuilderFactoryNew addSingleGoodsData(ArrayList<SearchStoreGoodsInfo> infos) {
        // Appends to the existing goods, for example a further page; nothing is wrapped until
        // build().
        if (infos != null && infos.size() > 0) {
            goodsInfoList.addAll(infos);
        }
        return instance;
    }

    public List<RebuilderBean> getRebuildBeans() {
        // Created on demand so callers never receive null.
        if (mRebuildBeans == null) {
            mRebuildBeans = new ArrayList<>();
        }
        return mRebuildBeans;
    }

    private void buildAdapterData() {

        if (mRebuildBeans == null) {
            mRebuildBeans = new ArrayList<>();
        }

        // Cleared in place rather than replaced, so lists already handed out by getRebuildBeans
        // stay current.
        mRebuildBeans.clear();

        if (mTemplates != null && mTemplates.size() > 0) {
            for (int i = 0; i < mTemplates.size(); i++) {
                ResultByThemeCode.MallPlateContentBeanListBean m = mTemplates.get(i);
                // Plate type 2 is kept even with an empty content list; any other template needs
                // at least one content entry.
                if (m.getMallPlate().getPlateType() == 2 || (m != null) && (m.getMallPlateContentList() != null) && m.getMallPlateContentList().size() > 0) {
                    int type = getItemTypeByTemplate(m);
                    // Every case adds a bean with the type it matched, so the switch amounts to
                    // adding a bean unless the type is NONE. The position is the index in
                    // mTemplates, so skipped templates leave gaps; for example, templates [banner,
                    // unknown, icon] give beans with positions 0 and 2.
                    switch (type) {
                        case ItemViewType.ITEM_TYPE_BANNER:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_BANNER, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_ICON:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_ICON, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_BRAND:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_BRAND, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SIX:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SIX, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SEVEN:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SEVEN, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_SELL_HOT:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_SELL_HOT, i));
                            break;
                        case ItemViewType.ITEM_TYPE_SECKILL:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_SECKILL, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA_SINGLE:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA_SINGLE, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_HOT_SALE_AREA:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_HOT_SALE_AREA, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE_VIDEO:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE_VIDEO, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_SPECIAL_ACTIVITY:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_SPECIAL_ACTIVITY, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_HOTZONE:
                            mRebuildBeans.add(rebuildObejct(m, ItemViewType.ITEM_TYPE_TEMPLATE_HOTZONE, i));
                            break;
                        default:
                            break;
                    }
                }
            }
        }

        // Groups are rebuilt from scratch on every call.
        groupEntities.clear();


        // The top group is added only when at least one template produced a bean; this runs before
        // the description and filter beans are appended, so those two alone never create it.
        if (mRebuildBeans.size() > 0) {
            ArrayList<RebuilderBean> topItems = new ArrayList<RebuilderBean>() {{
                add(new RebuilderBean(new SearchStoreGoodsInfo(), ItemViewType.ITEM_TYPE_TEMPLATE_GOODS_TOP, 0));
            }};
            GroupEntity topGroupEntity = new GroupEntity(false, false, topItems);
            groupEntities.add(topGroupEntity);
        }

        // Reset so repeated builds do not add the bar heights twice.
        popHeight = 0;

        if (descBeans != null && descBeans.size() > 0) {
            // One bean carries the whole description list, and its position is its index in
            // mRebuildBeans, unlike template beans.
            mRebuildBeans.add(rebuildObejct(descBeans, ItemViewType.ITEM_TYPE_TEMPLATE_DESC_TITLE, mRebuildBeans.size()));
            popHeight += SizeUtils.dp2px(40);
        }

        goodsInfoListRebuild.clear();
        // The coupon bean goes first in the goods items, even though its position is 0 like the
        // first goods item's. With a coupon but no goods, this bean is built but no goods group is
        // added.
        if (hasCoupon) {
            goodsInfoListRebuild.add(rebuildObejct(new SearchStoreGoodsInfo(), ItemViewType.ITEM_TYPE_TEMPLATE_GOODS_COUPON, 0));
        }
        if (CollectionUtils.isNotEmpty(goodsInfoList)) {
            // The filter bar bean has null data and exists only when there are goods. Example: 2
            // template beans, a description and 6 goods give 4 beans, with the filter at index 3
            // and popHeight = dp2px(40) + dp2px(45).
            mRebuildBeans.add(rebuildObejct(null, ItemViewType.ITEM_TYPE_TEMPLATE_FILTER, mRebuildBeans.size()));
            popHeight += SizeUtils.dp2px(45);
            // Goods positions are indexes into goodsInfoList, not into goodsInfoListRebuild.
            for (int i = 0; i < goodsInfoList.size(); i++) {
                SearchStoreGoodsInfo info = goodsInfoList.get(i);
                if (isSingle) {
                    goodsInfoListRebuild.add(rebuildObejct(info, ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE_GOODS_ONE, i));
                } else {
                    goodsInfoListRebuild.add(rebuildObejct(info, ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE_GOODS_TWO, i));
                }
            }
            if (goodsInfoListRebuild != null) {
                GroupEntity groupEntity;
                // The second GroupEntity flag is false for 5 or more goods and true for fewer; for
                // example, 4 goods give (true, true) and 5 give (true, false).
                if (goodsInfoList.size() >= 5) {
                    groupEntity = new GroupEntity(true, false, goodsInfoListRebuild);
                } else {
                    groupEntity = new GroupEntity(true, true, goodsInfoListRebuild);
                }
                groupEntities.add(groupEntity);
            }
        }
    }

    /**
     * 根据板块类型和名称获取条目类型
     */
    private int getItemTypeByTemplate(ResultByThemeCode.MallPlateContentBeanListBean template) {
        int viewType = ItemViewType.NONE;
        // Plate types 2, 6 and 4 map by type alone. Types 7, 3, 1 and 8 also need a matching plate
        // name, and one name can map differently by type, as activity_area does for 7 and 3. Any
        // other pair stays NONE.
        int type = template.getMallPlate().getPlateType();
        String code = template.getMallPlate().getPlateName();
        if (template.getMallPlate().getPlateType() == 2) {
            // 限时抢购
            viewType = ItemViewType.ITEM_TYPE_SECKILL;
        } else if (template.getMallPlate().getPlateType() == 6) {
            // banner
            viewType = ItemViewType.ITEM_TYPE_BANNER;
        } else if (template.getMallPlate().getPlateType() == 4) {
            // 热区
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_HOTZONE;
        } else if (type == 7 && StringUtils.equals(code, "activity_area")) {
            // 活动专区
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA;
        } else if (type == 7 && StringUtils.equals(code, "hot_sales_area")) {
            // 热销专区
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_HOT_SALE_AREA;
        } else if (type == 3 && StringUtils.equals(code, "activity_area")) {
            //  单一活动专区
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA_SINGLE;
        } else if (type == 1 && StringUtils.equals(code, "referrer_menu")) {
            // ICON
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_ICON;
        } else if (type == 1 && StringUtils.equals(code, "referrer_brand")) {
            // 品牌
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_BRAND;
        } else if (type == 1 && StringUtils.equals(code, "image_row_2_column_3")) {
            //两行三列
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SIX;
        } else if (type == 1 && StringUtils.equals(code, "image_lf_1_rt_6")) {
            //左一右六
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SEVEN;
        } else if (type == 1 && StringUtils.equals(code, "ranking_list")) {
            //热销榜
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_SELL_HOT;
        } else if (type == 1 && StringUtils.equals(code, "single_image")) {
            // 单图
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE;
        } else if (type == 8 && StringUtils.equals(code, "single_video")) {
            // 视频
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE_VIDEO;
        } else if (type == 3 && StringUtils.equals(code, "special_activity")) {
            // 特卖活动专区
            viewType = ItemViewType.ITEM_TYPE_TEMPLATE_SPECIAL_ACTIVITY;
        }
        return viewType;
    }


    /**
     * 包装对象
     *
     * @param data         数据
     * @param itemViewType 类型
     * @param position     位置
     * @return RebuilderBean
     */
    private RebuilderBean rebuildObejct(Object data, int itemViewType, int position) {
        return new RebuilderBean(data, itemViewType, position);
    }

    /**
     * 获取x位置对应的type 对外提供的方法
     *
     * @param position x位置
     * @return itemType
     */
    public synchronized int getItemViewType(int position) {
        // Null, negative or out-of-range positions return NONE instead of throwing; only
        // mRebuildBeans is consulted, never goodsInfoListRebuild or groupEntities.
        if (mRebuildBeans == null) {
            return ItemViewType.NONE;
        }
        if (position >= mRebuildBeans.size() || position < 0) {
            return ItemViewType.NONE;
        }
        return mRebuildBeans.get(position).itemViewType;
    }

}
