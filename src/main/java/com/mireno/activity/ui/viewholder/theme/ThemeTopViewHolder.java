/*
 * Builds a vertical stack of store section views from the list that the
 * ThemeDataRebuilderFactoryNew singleton currently holds. On each update, the previous views are
 * discarded and one view per RebuilderBean is created, chosen by its itemViewType. Each created
 * view is followed by a StoreViewDistance spacer sized from the bean's template foot distance.
 * Banner and seckill views are also kept in lists, so callers can reach the banners and refresh
 * the seckill views without rebuilding. Call setCallback before update, because the callback is
 * handed to HotZoneView and StoreSeckillView only when they are constructed.
 */
package com.mireno.activity.ui.viewholder.theme;

import android.content.Context;
import android.widget.LinearLayout;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.mireno.activity.databinding.ActivityThemeItemTopBinding;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.data.RebuilderBean;
import com.mireno.activity.ui.data.ThemeDataRebuilderFactoryNew;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.view.store.HotZoneView;
import com.mireno.activity.view.store.StoreAreaHotSaleView;
import com.mireno.activity.view.store.StoreAreaSingleViewView;
import com.mireno.activity.view.store.StoreAreaSpecialViewView;
import com.mireno.activity.view.store.StoreAreaView;
import com.mireno.activity.view.store.StoreBannarView;
import com.mireno.activity.view.store.StoreBrandSevenView;
import com.mireno.activity.view.store.StoreBrandSixView;
import com.mireno.activity.view.store.StoreBrandView;
import com.mireno.activity.view.store.StoreHotView;
import com.mireno.activity.view.store.StoreIconView;
import com.mireno.activity.view.store.StoreSeckillView;
import com.mireno.activity.view.store.StoreSingleVedioView;
import com.mireno.activity.view.store.StoreSingleViewView;
import com.mireno.activity.view.store.StoreViewDistance;

import java.util.ArrayList;
import java.util.List;

public class ThemeTopViewHolder extends BaseViewHolder {
    private ActivityThemeItemTopBinding binding;
    /**
     * The llTopview container; all section views and spacers are added to it.
     */
    private LinearLayout ll_topview;
    private Context context;
    /**
     * This same list object is cleared and refilled on each rebuild, so a reference from
     * getBannarList sees the current banners after every update.
     */
    private List<StoreBannarView> bannarList = new ArrayList<>();
    /**
     * Tracks seckill views so updateSecKill can refresh them in place.
     */
    private List<StoreSeckillView> seckillViewList = new ArrayList<>();
    /**
     * Read only when hot-zone and seckill views are created. Changing it after update does not
     * reach views that already exist.
     */
    private CountDownCallback callback;

    public ThemeTopViewHolder(ActivityThemeItemTopBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        ll_topview = binding.llTopview;
        context = binding.getRoot().getContext();
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<StoreBannarView> getBannarList(){
        return bannarList;
    }
    public void setCallback(CountDownCallback callback) {
        this.callback = callback;
    }
    /**
     * Rebuilds every section from the factory's current data, discarding the views from the last
     * call.
     */
    public void update() {
        initTopView();
    }

    /**
     * Calls update on each seckill view from the latest rebuild without recreating any views. It
     * does nothing before the first update or when no type-19 section exists.
     */
    public void updateSecKill(){
        if (seckillViewList.size()>0){
            for (StoreSeckillView view:seckillViewList){
                view.update();
            }
        }
    }

    /**
     * The tracked lists and the container are emptied before re-adding, so repeated calls do not
     * duplicate views. Data is read from the singleton at call time.
     */
    private void initTopView() {
        bannarList.clear();
        seckillViewList.clear();
        List<RebuilderBean> rebuildList = ThemeDataRebuilderFactoryNew.getInstance().getRebuildBeans();
        ll_topview.removeAllViews();
        // A null or empty list leaves the container empty.
        if (rebuildList != null && rebuildList.size() > 0) {
            for (int i = 0; i < rebuildList.size(); i++) {
                addItem(rebuildList.get(i));
            }
        }
    }

    /**
     * Builds the view for one bean and appends it, followed by its spacer.
     */
    private void addItem(RebuilderBean rebuilderBean) {
        int type = rebuilderBean.itemViewType;
        // Full width and wrap-content height. A fresh params object is made per item and set on
        // that item's main view only.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The bean's payload must be a MallPlateContentBeanListBean, or this cast throws
        // ClassCastException.
        ResultByThemeCode.MallPlateContentBeanListBean bean = (ResultByThemeCode.MallPlateContentBeanListBean) rebuilderBean.o;
        // The channel code is written onto the shared bean before the view is built, so the view's
        // constructor can already read it.
        bean.setChannelCode(ThemeDataRebuilderFactoryNew.getInstance().getChannelCode());
        // Types with no case here, such as 8 to 11, 16 and 17, add neither a view nor a spacer.
        switch (type) {
            case 0:
                StoreBannarView storeBannarView = new StoreBannarView(context, bean);
                storeBannarView.setLayoutParams(params);
                // Banners are tracked before being added, so getBannarList reflects every banner
                // in the container.
                bannarList.add(storeBannarView);
                ll_topview.addView(storeBannarView);
                // The spacer's size comes from this section's template, so the gap follows the
                // section it belongs to.
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 1:
                StoreIconView storeIconView = new StoreIconView(context, bean);
                storeIconView.setLayoutParams(params);
                ll_topview.addView(storeIconView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 2:
                StoreBrandView storeBrandView = new StoreBrandView(context, bean);
                storeBrandView.setLayoutParams(params);
                ll_topview.addView(storeBrandView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 3:
                StoreHotView storeHotView = new StoreHotView(context, bean);
                storeHotView.setLayoutParams(params);
                ll_topview.addView(storeHotView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 4:
                StoreAreaView areaView = new StoreAreaView(context, bean);
                areaView.setLayoutParams(params);
                ll_topview.addView(areaView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 5:
                StoreSingleViewView singleViewView = new StoreSingleViewView(context, bean);
                singleViewView.setLayoutParams(params);
                ll_topview.addView(singleViewView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 6:
                StoreAreaSingleViewView areaSingleViewView = new StoreAreaSingleViewView(context, bean);
                areaSingleViewView.setLayoutParams(params);
                ll_topview.addView(areaSingleViewView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 7:
                StoreAreaHotSaleView storeAreaHotSaleView = new StoreAreaHotSaleView(context, bean);
                storeAreaHotSaleView.setLayoutParams(params);
                ll_topview.addView(storeAreaHotSaleView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 13:
                StoreAreaSpecialViewView areaSpecialViewView = new StoreAreaSpecialViewView(context, bean);
                areaSpecialViewView.setLayoutParams(params);
                ll_topview.addView(areaSpecialViewView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 14:
                StoreBrandSixView brandSixView = new StoreBrandSixView(context, bean);
                brandSixView.setLayoutParams(params);
                ll_topview.addView(brandSixView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 12:
                StoreSingleVedioView singleVedioView = new StoreSingleVedioView(context, bean);
                singleVedioView.setLayoutParams(params);
                ll_topview.addView(singleVedioView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 15:
                StoreBrandSevenView storeBrandSevenView = new StoreBrandSevenView(context, bean);
                storeBrandSevenView.setLayoutParams(params);
                ll_topview.addView(storeBrandSevenView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 18:
                // Receives the callback current at build time.
                HotZoneView hotZoneView = new HotZoneView(context, bean,callback);
                hotZoneView.setLayoutParams(params);
                ll_topview.addView(hotZoneView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                break;
            case 19:
                // Receives the same callback as the hot-zone view.
                StoreSeckillView storeSeckillView = new StoreSeckillView(context,bean,callback);
                storeSeckillView.setLayoutParams(params);
                ll_topview.addView(storeSeckillView);
                ll_topview.addView(new StoreViewDistance(context,bean.getMallPlateTemplate().getFootDistance()));
                // Tracked so updateSecKill can refresh this view later.
                seckillViewList.add(storeSeckillView);
                break;
        }
    }
}
