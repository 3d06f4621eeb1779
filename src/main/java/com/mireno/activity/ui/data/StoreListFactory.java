/*
 * Builds the list for the top of a store page from the rows StoreDataRebuilderFactory last built:
 * one ITEM_TYPE_TOP row when that list has rows, and none when it is empty.
 * StoreDataRebuilderFactory.build must therefore run before build here for the row to match
 * current data.
 */
package com.mireno.activity.ui.data;

import com.mireno.activity.ui.entity.ResultByThemeCode;

import java.util.ArrayList;
import java.util.List;

public class StoreListFactory {
    private static StoreListFactory instance;
    private static Object lock = new Object();

    private StoreListFactory() {
        init_();
    }

    private void init_() {
        mRebuildBeans = new ArrayList<>();
    }

    public static StoreListFactory getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new StoreListFactory();
                }
            }
        }
        return instance;
    }

    public static final class ItemViewType {
        public static final int NONE = -1;
        public static final int ITEM_TYPE_TOP = 0;

    }

    public void clear() {
        if (mRebuildBeans != null) {
            mRebuildBeans.clear();
        }
    }

    public synchronized void build() {
        buildAdapterData();
    }


    private ArrayList<RebuilderBean> mRebuildBeans = new ArrayList<>();


    public ArrayList<RebuilderBean> getRebuildBeans() {
        if (mRebuildBeans == null) {
            mRebuildBeans = new ArrayList<>();
        }
        return mRebuildBeans;
    }


    /**
     * Clears the existing list in place rather than assigning a new one, so a list taken earlier
     * from getRebuildBeans sees the update. Because StoreDataRebuilderFactory adds a trailing NONE
     * row, any non-empty plate list yields the top row, even when no plate was recognised.
     */
    private void buildAdapterData() {
        List<RebuilderBean> rebuildBeans = StoreDataRebuilderFactory.getInstance().getRebuildBeans();
        mRebuildBeans.clear();
        if (rebuildBeans != null && rebuildBeans.size() > 0) {
            ResultByThemeCode.MallPlateContentBeanListBean bean = new ResultByThemeCode.MallPlateContentBeanListBean();
            mRebuildBeans.add(rebuildObejct(bean, ItemViewType.ITEM_TYPE_TOP, 0));
        }
    }


    private RebuilderBean rebuildObejct(Object templateData, int type, int index) {
        return new RebuilderBean(templateData, type, index);
    }


    /**
     * Gives ITEM_TYPE_TOP for position 0 when the row exists, and NONE for every other case.
     */
    public synchronized int getItemViewType(int position) {
        if (mRebuildBeans != null && position < mRebuildBeans.size() && position >= 0) {
            return mRebuildBeans.get(position).itemViewType;
        }
        return ItemViewType.NONE;
    }
}
