/*
 * Turns a category tree into a flat list of display rows, each a BuilderBean that pairs a payload
 * object with an ItemViewType code. One shared instance holds the header image URL, the tree last
 * passed to fillData and the rows built from them. Callers set the image URL first and then call
 * fillData, which rebuilds the rows. The position-based getters then read those rows.
 */
package com.mireno.activity.ui.entity;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 填充
 */
public class CategoryDataFactory {
    /**
     * Read only inside build, so a new URL shows up at the next fillData call; a null or empty URL
     * means no image row.
     */
    private String imageUrl;
    private List<Level123Children> level123Children;
    private List<BuilderBean> builderBeans;

    public static class ItemViewType {
        public static final int NONE = -1;
        public static final int ITEM_VIEW_TYPE_TITLE_IMG = 0;
        public static final int ITEM_VIEW_TYPE_TITLE_TEXT = 1;
        public static final int ITEM_VIEW_TYPE_GRID_ITEM = 2;
    }

    /**
     * Every getInstance caller shares this one object, so any fillData call replaces the rows that
     * all other readers see.
     */
    private static CategoryDataFactory instance;

    private CategoryDataFactory() {
        builderBeans = new ArrayList<>();
    }

    public static CategoryDataFactory getInstance() {
        if (instance == null) {
            synchronized (CategoryDataFactory.class) {
                if (instance == null)
                    instance = new CategoryDataFactory();
            }

        }
        return instance;

    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void fillData(List<Level123Children> level123Children) {
        this.level123Children = level123Children;
        build();
    }

    public BuilderBean getItem(int position) {
        return builderBeans.get(position);
    }

    public int getItemCount() {
        return CollectionUtils.size(builderBeans);
    }

    /**
     * Example: with an image URL and two level-1 entries holding 3 and 2 children, this yields 8
     * rows: the image at 0, a title at 1, grids at 2–4, a title at 5 and grids at 6–7. A null or
     * empty tree leaves only the image row, if there is one. Each level-1 children list is
     * iterated without a null check, so it must be non-null.
     */
    private void build() {
        builderBeans = new ArrayList<>();
        //头部图片
        if (!StringUtils.isEmpty(imageUrl)) {
            builderBeans.add(getBuildBean(imageUrl, ItemViewType.ITEM_VIEW_TYPE_TITLE_IMG));
        }
        if (CollectionUtils.isNotEmpty(level123Children)) {
            for (Level123Children level1 : level123Children) {
                Level1Classify level1MallExtendCategory = level1.getMallExtendCategory();
                //一级文字标题
                builderBeans.add(getBuildBean(level1MallExtendCategory, ItemViewType.ITEM_VIEW_TYPE_TITLE_TEXT));
                List<Level123SubChildren> level1MallExtendChildrenCategories = level1.getChildren();
                for (Level123SubChildren level2 : level1MallExtendChildrenCategories) {
                    //二级分类格子
                    Level1Classify level2MallExtendCategory = level2.getMallExtendCategory();
                    builderBeans.add(getBuildBean(level2MallExtendCategory, ItemViewType.ITEM_VIEW_TYPE_GRID_ITEM));
                }
            }

        }
    }

    private BuilderBean getBuildBean(Object object, int itemViewType) {
        return new BuilderBean(object, itemViewType);
    }

    public static class BuilderBean {
        private Object object;
        private int itemViewType;

        public BuilderBean(Object object, int itemViewType) {
            this.object = object;
            this.itemViewType = itemViewType;
        }

        public Object getObject() {
            return object;
        }

        public int getItemViewType() {
            return itemViewType;
        }
    }

    public List<BuilderBean> getBuilderBeans() {
        return builderBeans;
    }

    public void setBuilderBeans(List<BuilderBean> builderBeans) {
        this.builderBeans = builderBeans;
    }

    /**
     * Returns true for every non-grid row, and also for a null list or an out-of-range position,
     * so only a real grid row gives false.
     */
    public boolean isCombineColumn(int position) {
        return null == builderBeans ||
                position >= builderBeans.size() ||
                position < 0 ||
                ItemViewType.ITEM_VIEW_TYPE_GRID_ITEM != builderBeans.get(position).getItemViewType();
    }

    /**
     * Gives NONE (-1) instead of throwing when the list is null or the position is out of range;
     * getItem has no such guard.
     */
    public int getItemViewType(int position) {
        int itemViewType = ItemViewType.NONE;
        if (null != builderBeans && position < builderBeans.size() && position >= 0)
            itemViewType = builderBeans.get(position).getItemViewType();
        return itemViewType;
    }

}
