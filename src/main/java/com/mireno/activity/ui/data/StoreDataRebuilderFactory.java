/*
 * Sorts a list of store page plates into RebuilderBean rows, one per recognised plate, each tagged
 * with a view type decided by the plate's numeric type, its name and whether it has content.
 * Callers pass the plates to fillTemplateData, call build, then read rows through getRebuildBeans
 * and getItemViewType. StoreListFactory also reads these rows when it builds. A non-empty plate
 * list ends with an extra NONE row. The shared singleton also carries a channel code, which
 * setChannelCode keeps non-empty.
 */
package com.mireno.activity.ui.data;

import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.ui.entity.ResultByThemeCode;

import java.util.ArrayList;
import java.util.List;

public class StoreDataRebuilderFactory {
    private static StoreDataRebuilderFactory instance;
    private static Object lock = new Object();
    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        // A null or empty code falls back to the same default the field starts with, so
        // getChannelCode never returns null or an empty string.
        this.channelCode =StringUtils.isEmpty(channelCode)?"HQ01S116":channelCode;
    }
    private String channelCode="HQ01S116";
    private StoreDataRebuilderFactory() {
        init_();
    }

    private void init_() {
        mTemplates = new ArrayList<>();
    }

    /**
     * Same lazy double-checked creation as the other factories: the inner null test under the lock
     * stops a second instance from being made.
     */
    public static StoreDataRebuilderFactory getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new StoreDataRebuilderFactory();
                }
            }
        }
        return instance;
    }

    /**
     * These values become the row types stored in each RebuilderBean. NONE marks the trailing row,
     * plates that build skips, and lookups out of range.
     */
    public static final class ItemViewType {
        public static final int NONE = -1;
        public static final int ITEM_TYPE_BANNER = 0;
        //模板 -Icon
        public static final int ITEM_TYPE_TEMPLATE_ICON = 1;
        //模板 -品牌
        public static final int ITEM_TYPE_TEMPLATE_BRAND = 2;
        //模板 -卖点
        public static final int ITEM_TYPE_TEMPLATE_SELL_HOT = 3;
        //模板 -活动专区
        public static final int ITEM_TYPE_TEMPLATE_ACTIVITY_AREA = 4;
        //模板 -单图
        public static final int ITEM_TYPE_TEMPLATE_SINGLE = 5;
        //模板 -会员专享 单图
        public static final int ITEM_TYPE_TEMPLATE_ACTIVITY_AREA_SINGLE = 6;
        //模板 -热销专区
        public static final int ITEM_TYPE_TEMPLATE_HOT_SALE_AREA = 7;
        //模板 -专享专区 单视频
        public static final int ITEM_TYPE_TEMPLATE_SINGLE_VIDEO = 8;
        //模板 -Seckill
        public static final int ITEM_TYPE_SECKILL = 9;
        //模板 -特惠
        public static final int ITEM_TYPE_TEMPLATE_SPECIAL_ACTIVITY = 10;
        //模板 -热销专区商品
        public static final int ITEM_TYPE_TEMPLATE_HOT_SALE_AREA_GOODS = 11;

        public static final int ITEM_TYPE_TEMPLATE_BRAND_SIX = 12;

        public static final int ITEM_TYPE_TEMPLATE_BRAND_SEVEN = 13;

        //模板样式：帧图
        public static final int ITEM_TYPE_TEMPLATE_HOTZONE = 14;
        //通知
        public static final int ITEM_TYPE_TEMPLATE_NOTICE = 15;

    }

    /**
     * Empties both lists in place. After fillTemplateData, this also empties the caller's own
     * list, because that list is stored as it is.
     */
    public void clear() {
        if (mTemplates != null) {
            mTemplates.clear();
        }
        if (mRebuildBeans != null) {
            mRebuildBeans.clear();
        }
    }

    public synchronized void build() {
        buildAdapterData();
    }

    /**
     * Returns true for every position and for any state of the bean list.
     */
    public boolean isCombineColumn(int resultPosition) {
        boolean b = true;
        if (mRebuildBeans != null) {
            int size = mRebuildBeans.size();
        }
        return b;
    }


    private List<ResultByThemeCode.MallPlateContentBeanListBean> mTemplates = new ArrayList<>();
    private boolean hasTopTimer = false;
    private boolean hasTopTip = false;

    /**
     * A running index shared by banner rows and by the six- and seven-image brand rows; build
     * resets it to zero.
     */
    private int count = 0;

    private List<RebuilderBean> mRebuildBeans = new ArrayList<>();

    /**
     * Each entry's mall plate is dereferenced here, so templates must be non-null and every entry
     * needs a non-null mall plate, or this throws NullPointerException. The list is stored by
     * reference, not copied, and the rows change only on the next build.
     */
    public StoreDataRebuilderFactory fillTemplateData(List<ResultByThemeCode.MallPlateContentBeanListBean> templates) {
        for (int i = 0; i < templates.size(); i++) {
            ResultByThemeCode.MallPlateContentBeanListBean templateData = templates.get(i);
            int viewType = templateData.getMallPlate().getPlateType();

            String typeNam = templateData.getMallPlate().getPlateName();
        }
        this.mTemplates = templates;
        return instance;
    }

    public StoreDataRebuilderFactory fillTopTimer(boolean isFowllow) {
        hasTopTimer = isFowllow;
        return instance;
    }


    public List<RebuilderBean> getRebuildBeans() {
        if (mRebuildBeans == null) {
            mRebuildBeans = new ArrayList<>();
        }
        return mRebuildBeans;
    }


    public StoreDataRebuilderFactory fillTopTips(boolean isSubtitle) {
        hasTopTip = isSubtitle;
        return instance;
    }

    /**
     * Rebuilds from scratch: count goes back to zero and a new list is assigned, so references
     * taken earlier from getRebuildBeans keep the old rows.
     */
    private void buildAdapterData() {
        count = 0;
        mRebuildBeans = new ArrayList<>();
        if (mTemplates != null && mTemplates.size() > 0) {
            for (int i = 0; i < mTemplates.size(); i++) {
                ResultByThemeCode.MallPlateContentBeanListBean templateData = mTemplates.get(i);
                // Null entries, and plates classed as NONE, match no case and produce no row, so
                // row positions can differ from plate positions.
                if (templateData != null) {
                    int itemType = getItemTypeByTemplate(templateData);
                    switch (itemType) {
                        // Banner rows take the shared count as their index, while most other types
                        // take i, the plate's position in mTemplates. Example: the plates banner,
                        // icon, six-image brand, banner give indexes 0, 1, 1, 2.
                        case ItemViewType.ITEM_TYPE_BANNER:
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_BANNER, count));
                            count = count + 1;
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_ICON:
                            //模板 -Icon
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_ICON, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_BRAND:
                            //模板 -品牌
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_BRAND, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_SELL_HOT:
                            //模板 -卖点
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_SELL_HOT, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA:
                            //模板 -活动专区
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_SPECIAL_ACTIVITY:
                            //模板 -特惠
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_SPECIAL_ACTIVITY, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE:
                            //模板 -单图
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE_VIDEO:
                            //模板 -专享专区 单视频
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE_VIDEO, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA_SINGLE:
                            //模板 -会员专享 单图
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA_SINGLE, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_HOT_SALE_AREA:
                            //模板 -热销专享
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_HOT_SALE_AREA, i));
                            break;
                        case ItemViewType.ITEM_TYPE_SECKILL:
                            //模板 -秒杀
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_SECKILL, i));
                            break;
                        // Both brand layouts advance the same count as banners, so these three
                        // kinds are numbered together in plate order.
                        case ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SEVEN:
                            //模板 -品牌-7
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SEVEN, count));
                            count++;
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SIX:
                            //模板 -品牌-6
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SIX, count));
                            count++;
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_HOTZONE:
                            //模板 -帧图
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_HOTZONE, i));
                            break;
                        case ItemViewType.ITEM_TYPE_TEMPLATE_NOTICE:
                            //模板 -Notice
                            mRebuildBeans.add(rebuildObejct(templateData, ItemViewType.ITEM_TYPE_TEMPLATE_NOTICE, i));
                            break;



                    }
                }
            }
            // Added once after the loop, and only when mTemplates is non-empty: a row of type NONE
            // with index -1 around an empty plate. Even if no plate was recognised, the row list
            // then holds this one row.
            ResultByThemeCode.MallPlateContentBeanListBean mallPlate = new ResultByThemeCode.MallPlateContentBeanListBean();
            mRebuildBeans.add(rebuildObejct(mallPlate, ItemViewType.NONE, -1));
        }


    }

    /**
     * Checks run in order. A missing mall plate gives NONE, and any plate type except 2 must have
     * a non-empty content list or it also gives NONE. Types 2, 4 and 6 map by number alone. Types
     * 1, 3, 7, 8 and 9 also need a matching name, compared with the null-safe StringUtils.equals.
     * Example: type 1 named single_image with content gives ITEM_TYPE_TEMPLATE_SINGLE, the same
     * plate with an empty list gives NONE, and type 2 gives ITEM_TYPE_SECKILL even with no
     * content.
     */
    private int getItemTypeByTemplate(ResultByThemeCode.MallPlateContentBeanListBean templateData) {
        if (templateData != null) {
            if (templateData.getMallPlate() == null) return ItemViewType.NONE;
            int plateType = templateData.getMallPlate().getPlateType();
            if (plateType != 2) {
                if (templateData.getMallPlateContentList() == null || templateData.getMallPlateContentList().size() <= 0) {
                    return ItemViewType.NONE;
                }
            }
            String typeName = templateData.getMallPlate().getPlateName();
            //模板 -秒杀
            if (templateData.getMallPlate().getPlateType() == 2) {
                return ItemViewType.ITEM_TYPE_SECKILL;
            }
            //模板 -帧图
            if (templateData.getMallPlate().getPlateType() == 4) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_HOTZONE;
            }

            //模板 -banner
            if (templateData.getMallPlate().getPlateType() == 6) {
                return ItemViewType.ITEM_TYPE_BANNER;
            }
            //活动专区
            else if (plateType == 7 && StringUtils.equals(typeName, "activity_area")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA;
            }
            //热销专区
            else if (plateType == 7 && StringUtils.equals(typeName, "hot_sales_area")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_HOT_SALE_AREA;
            }
            //会员专享
            else if (plateType == 3 && StringUtils.equals(typeName, "activity_area")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_ACTIVITY_AREA_SINGLE;
            }
            //模板 -Icon
            else if (plateType == 1 && StringUtils.equals(typeName, "referrer_menu")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_ICON;
            }
            //模板 -品牌
            else if (plateType == 1 && StringUtils.equals(typeName, "referrer_brand")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_BRAND;
            }
            //模板 -品牌 6
            else if (plateType == 1 && StringUtils.equals(typeName, "image_row_2_column_3")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SIX;
            }
            //模板 -品牌 7
            else if (plateType == 1 && StringUtils.equals(typeName, "image_lf_1_rt_6")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_BRAND_SEVEN;
            }
            //模板 -卖点
            else if (plateType == 1 && StringUtils.equals(typeName, "ranking_list")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_SELL_HOT;
            }
            //模板 -单图
            else if (plateType == 1 && StringUtils.equals(typeName, "single_image")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE;
            }
            //模板 -专题视频
            else if (plateType == 8 && StringUtils.equals(typeName, "single_video")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_SINGLE_VIDEO;
            }
            //模板 -特惠
            else if (plateType == 3 && StringUtils.equals(typeName, "special_activity")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_SPECIAL_ACTIVITY;
            }
            //通知
            else if (plateType == 9 && StringUtils.equals(typeName, "notice")) {
                return ItemViewType.ITEM_TYPE_TEMPLATE_NOTICE;
            }else {
                return ItemViewType.NONE;
            }

        }
        return ItemViewType.NONE;
    }


    private RebuilderBean rebuildObejct(Object templateData, int type, int index) {
        return new RebuilderBean(templateData, type, index);
    }


    /**
     * Positions out of range give NONE, the same value the trailing row holds.
     */
    public synchronized int getItemViewType(int position) {
        if (mRebuildBeans != null && position < mRebuildBeans.size() && position >= 0) {
            return mRebuildBeans.get(position).itemViewType;
        }
        return ItemViewType.NONE;
    }

}
