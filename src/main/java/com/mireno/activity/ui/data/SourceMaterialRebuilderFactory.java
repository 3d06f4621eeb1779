/*
 * Turns a source-material response into a flat list of RebuilderBean rows, one per result, each
 * tagged with a view type chosen by how many media items that result holds. Callers load results
 * with fillTemplateData, may append more with addSourceMaterResults, then call build. After that,
 * getRebuildBeans and getItemViewType read the built rows. One shared instance holds all this
 * state, so every caller of getInstance sees the same results and rows.
 */
package com.mireno.activity.ui.data;

import com.mireno.activity.ui.entity.SourceMaterialResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材中心
 */
public class SourceMaterialRebuilderFactory {
    private static SourceMaterialRebuilderFactory instance;
    private static Object lock = new Object();

    private SourceMaterialRebuilderFactory() {
        init_();
    }

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test under the lock keeps two first callers from each making one.
     */
    public static SourceMaterialRebuilderFactory getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new SourceMaterialRebuilderFactory();
                }
            }
        }
        return instance;
    }
    /**
     * Drops the stored response and empties the built rows in place, but leaves the results list
     * untouched. A build after clear therefore rebuilds the same rows until fillTemplateData
     * replaces the results.
     */
    public void clear() {
        sourceMaterialResponse =null;
        if (mRebuildBeans != null) {
            mRebuildBeans.clear();
        }
    }

    public static final class ItemViewType {
        public static final int NONE = -1;
        public static final int ITEM_TYPE_ZERO = 0;
        public static final int ITEM_TYPE_ONE = 1;
        public static final int ITEM_TYPE_TWO = 2;
        public static final int ITEM_TYPE_THREE = 3;
        public static final int ITEM_TYPE_FOUR = 4;
        public static final int ITEM_TYPE_FIVE = 5;
    }

    /**
     * Synchronized on the instance, like getItemViewType, so a lookup does not run in the middle
     * of a rebuild.
     */
    public synchronized void build() {
        buildAdapterData();
    }

    private void init_() {

    }

    private SourceMaterialResponse sourceMaterialResponse = null;
    private List<SourceMaterialResponse.SourceMaterialResultsBean> results = new ArrayList<>();
    private boolean hasTopTimer = false;
    private boolean hasTopTip = false;

    private List<RebuilderBean> mRebuildBeans = new ArrayList<>();

    /**
     * Replaces the result list rather than appending to it: the list is cleared and then refilled
     * from the response, so a null response or one with no results leaves it empty. Returns the
     * shared instance for chaining; the rows change only on the next build.
     */
    public SourceMaterialRebuilderFactory fillTemplateData(SourceMaterialResponse templates) {
        this.sourceMaterialResponse = templates;
        results.clear();
        if (templates != null) {
            if (templates.getResults() != null && templates.getResults().size() > 0) {
                results.addAll(templates.getResults());
            }
        }
        return instance;
    }

    /**
     * Appends to whatever fillTemplateData loaded, and ignores null or empty input; the rows stay
     * as they are until build runs.
     */
    public void addSourceMaterResults(List<SourceMaterialResponse.SourceMaterialResultsBean> data){
        if (data != null && data.size() > 0) {
            results.addAll(data);
        }
    }

    public SourceMaterialRebuilderFactory fillTopTimer(boolean isFowllow) {
        hasTopTimer = isFowllow;
        return instance;
    }

    public List<RebuilderBean> getRebuildBeans() {
        if (mRebuildBeans == null) {
            mRebuildBeans = new ArrayList<>();
        }
        return mRebuildBeans;
    }


    public SourceMaterialRebuilderFactory fillTopTips(boolean isSubtitle) {
        hasTopTip = isSubtitle;
        return instance;
    }


    private void buildAdapterData() {
        // A new list is assigned on each build rather than the old one being cleared, so a
        // reference taken earlier from getRebuildBeans keeps the old rows.
        mRebuildBeans = new ArrayList<>();
        int type;
        if (results != null && results.size()>0){
            // Each result yields exactly one row, whose index is its position in results. Example:
            // media counts 0, 2 and 7 give types ZERO, TWO and FIVE, with indexes 0, 1 and 2.
            for (int i=0;i <results.size() ;i++) {
                 SourceMaterialResponse.SourceMaterialResultsBean templateData = results.get(i);
                List<SourceMaterialResponse.SourceMaterialResultsBean.MediaListBean> mediaList = templateData.getMediaList();
                if (mediaList != null && mediaList.size() > 0) {
                    int size = mediaList.size();
                    switch (size){
                        case 1:
                            type = ItemViewType.ITEM_TYPE_ONE;
                            mRebuildBeans.add(new RebuilderBean(templateData, type, i));
                            break;
                        case 2:
                            type = ItemViewType.ITEM_TYPE_TWO;
                            mRebuildBeans.add(new RebuilderBean(templateData, type, i));
                            break;
                        case 3:
                            type = ItemViewType.ITEM_TYPE_THREE;
                            mRebuildBeans.add(new RebuilderBean(templateData, type, i));
                            break;
                        // Four or more media items all map to ITEM_TYPE_FIVE.
                        default:
                            type = ItemViewType.ITEM_TYPE_FIVE;
                            mRebuildBeans.add(new RebuilderBean(templateData, type, i));
                            break;
                    }

                }else {
                    //素材数量为0
                    type = ItemViewType.ITEM_TYPE_ZERO;
                    mRebuildBeans.add(new RebuilderBean(templateData, type, i));
                }
            }
        }


    }




    private RebuilderBean rebuildObejct(Object templateData, int type, int index) {
        return new RebuilderBean(templateData, type, index);
    }


    /**
     * Returns NONE for any position outside the built rows, including negative positions and any
     * call made before the first build.
     */
    public synchronized int getItemViewType(int position) {
        if (mRebuildBeans != null && position < mRebuildBeans.size() && position >= 0) {
            return mRebuildBeans.get(position).itemViewType;
        }
        return ItemViewType.NONE;
    }




}
