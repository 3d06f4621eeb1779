/*
 * Builds a store page header as a vertical stack of plate views, rebuilt from the plate list held
 * by the StoreDataRebuilderFactory singleton. update() recreates every child, placing each plate
 * view above a spacer whose height comes from its template. Banner and seckill views are kept in
 * lists so callers can reach banners through getBannarList and refresh countdowns through
 * updateSecKill. setCallback must run before update, because the countdown callback is handed to
 * seckill and hot-zone views only when they are constructed.
 */
package com.mireno.activity.ui.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.mireno.activity.databinding.ActivityThemeItemTopBinding;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.data.RebuilderBean;
import com.mireno.activity.ui.data.StoreDataRebuilderFactory;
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
import com.mireno.activity.view.store.StoreNoticeView;
import com.mireno.activity.view.store.StoreSeckillView;
import com.mireno.activity.view.store.StoreSingleVedioView;
import com.mireno.activity.view.store.StoreSingleViewView;
import com.mireno.activity.view.store.StoreViewDistance;

import java.util.ArrayList;
import java.util.List;

public class StoreTopViewHolder extends BaseViewHolder {
    /**
     * The container that receives every plate view and spacer; it is the llTopview child of the
     * bound layout.
     */
    private LinearLayout ll_topview;
    private ActivityThemeItemTopBinding binding;
    private Context context;
    /**
     * Null until setCallback is called; views built before then keep whatever value was present at
     * construction.
     */
    private CountDownCallback countDownCallback;

    /**
     * Returns the live list rather than a copy, so its contents change on the next update.
     */
    public List<StoreBannarView> getBannarList() {
        return bannarList;
    }

    /**
     * Both lists are cleared and refilled on each rebuild and hold only the views currently in the
     * container.
     */
    private List<StoreBannarView> bannarList = new ArrayList<>();
    private List<StoreSeckillView> seckillViewList = new ArrayList<>();

    public StoreTopViewHolder(ActivityThemeItemTopBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        ll_topview = binding.llTopview;
        context = binding.getRoot().getContext();
    }

    public void setCallback(CountDownCallback callback) {
        this.countDownCallback = callback;
    }

    /**
     * A full rebuild: every existing child is replaced, so view state such as banner position is
     * lost.
     */
    public void update() {
        initTopView();
    }

    /**
     * Refreshes only views built for plate type 9; hot-zone views also get the countdown callback
     * but are not tracked here.
     */
    public void updateSecKill() {
        if (seckillViewList.size() > 0) {
            for (StoreSeckillView view : seckillViewList) {
                view.update();
            }
        }
    }

    /**
     * Tracking lists are cleared before the data check, so an empty or null plate list leaves the
     * old child views on screen while both lists are empty.
     */
    private void initTopView() {
        bannarList.clear();
        seckillViewList.clear();
        List<RebuilderBean> list = StoreDataRebuilderFactory.getInstance().getRebuildBeans();
        if (list != null && list.size() > 0) {
            if (ll_topview.getChildCount() > 0) {
                ll_topview.removeAllViews();
            }
            // Children are added in list order, so the plate order from the factory is the
            // on-screen order.
            for (int i = 0; i < list.size(); i++) {
                RebuilderBean bean = list.get(i);
                addItem(bean);
            }
        }
    }

    /**
     * The bean's payload must be a MallPlateContentBeanListBean, since the cast has no type check.
     * The factory's channel code is written onto every plate before its view is built, so views
     * can read it in their constructors.
     */
    private void addItem(RebuilderBean bean) {
        ResultByThemeCode.MallPlateContentBeanListBean listBean = (ResultByThemeCode.MallPlateContentBeanListBean) bean.o;
        int type = bean.itemViewType;
        listBean.setChannelCode(StoreDataRebuilderFactory.getInstance().getChannelCode());
        // Types 0 to 10 and 12 to 15 each map to one view class; 11 or any other value adds
        // nothing, not even a spacer.
        switch (type) {
            case 0:
                // Every plate view fills the container width and sizes its height to its content;
                // each case builds its own params object.
                LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreBannarView bannarView = new StoreBannarView(context, listBean);
                bannarView.setLayoutParams(params0);
                // Only banner views are kept in bannarList so the owner can reach them later
                // through getBannarList.
                bannarList.add(bannarView);
                ll_topview.addView(bannarView);
                // The spacer after each plate takes its height from the plate template's foot
                // distance.
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 1:
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreIconView iconView = new StoreIconView(context, listBean);
                iconView.setLayoutParams(params1);
                ll_topview.addView(iconView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 2:
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreBrandView brandView = new StoreBrandView(context, listBean);
                brandView.setLayoutParams(params2);
                ll_topview.addView(brandView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 3:
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreHotView hotView = new StoreHotView(context, listBean);
                hotView.setLayoutParams(params3);
                ll_topview.addView(hotView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 4:
                LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreAreaView areaView = new StoreAreaView(context, listBean);
                areaView.setLayoutParams(params4);
                ll_topview.addView(areaView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 5:
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreSingleViewView singleViewView = new StoreSingleViewView(context, listBean);
                singleViewView.setLayoutParams(params5);
                ll_topview.addView(singleViewView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 6:
                LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreAreaSingleViewView areaSingleViewView = new StoreAreaSingleViewView(context, listBean);
                areaSingleViewView.setLayoutParams(params6);
                ll_topview.addView(areaSingleViewView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 7:
                LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreAreaHotSaleView areaHotSaleView = new StoreAreaHotSaleView(context, listBean);
                areaHotSaleView.setLayoutParams(params7);
                ll_topview.addView(areaHotSaleView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 8:
                LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreSingleVedioView singleVedioView = new StoreSingleVedioView(context, listBean);
                singleVedioView.setLayoutParams(params8);
                ll_topview.addView(singleVedioView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 9:
                LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Seckill views get the countdown callback and are tracked so updateSecKill can
                // refresh them.
                StoreSeckillView seckillView = new StoreSeckillView(context, listBean, countDownCallback);
                seckillView.setLayoutParams(params9);
                ll_topview.addView(seckillView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                seckillViewList.add(seckillView);
                break;
            case 10:
                LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreAreaSpecialViewView areaSpecialViewView = new StoreAreaSpecialViewView(context, listBean);
                areaSpecialViewView.setLayoutParams(params10);
                ll_topview.addView(areaSpecialViewView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 12:
                LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreBrandSixView brandSixView = new StoreBrandSixView(context, listBean);
                brandSixView.setLayoutParams(params12);
                ll_topview.addView(brandSixView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 13:
                LinearLayout.LayoutParams params13 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreBrandSevenView brandSevenView = new StoreBrandSevenView(context, listBean);
                brandSevenView.setLayoutParams(params13);
                ll_topview.addView(brandSevenView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 14:
                LinearLayout.LayoutParams params14 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The hot-zone view also takes the countdown callback but is not added to any
                // tracking list.
                HotZoneView hotZoneView = new HotZoneView(context, listBean, countDownCallback);
                hotZoneView.setLayoutParams(params14);
                ll_topview.addView(hotZoneView);
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance()));
                break;
            case 15:
                LinearLayout.LayoutParams params15 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                StoreNoticeView noticeView = new StoreNoticeView(context, listBean);
                noticeView.setLayoutParams(params15);
                ll_topview.addView(noticeView);
                // Only the notice plate has a fallback spacer height: a foot distance of 0 or less
                // becomes 10, while 16 stays 16.
                ll_topview.addView(new StoreViewDistance(context, listBean.getMallPlateTemplate().getFootDistance() > 0 ? listBean.getMallPlateTemplate().getFootDistance() : 10));
                break;
        }
    }
}
