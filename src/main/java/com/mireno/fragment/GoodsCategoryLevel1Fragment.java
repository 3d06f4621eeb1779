/*
 * Shows a vertical strip of first-level goods categories and, for the selected one, a
 * GoodsCategoryLevel2Fragment in a child container. onAbCreateView calls loadData, which draws
 * tabs from the shared-preferences cache when one exists and then always requests fresh data
 * through SearchService. The reply arrives in mLevel1ClassifyHandler, which re-caches and rebuilds
 * the tabs only when the server's list serializes differently from the cached one. Tab taps and
 * rebuilds both go through selectTab, which tracks the highlighted index in prePosition, restyles
 * the tabs, scrolls to the new tab and swaps the child fragment via repalceFgt.
 */
package com.mireno.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.SearchService;
import com.dalbelix.service.bean.goods.search.Level1Classify;
import com.dalbelix.service.bean.goods.search.Level1ClassifyResponse;
import com.mireno.activity.R;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.stat.StatAgent;
import com.mireno.util.ViewInject;

import java.util.List;

public class GoodsCategoryLevel1Fragment extends AbBaseFragment {

    /**
     * Index of the highlighted tab, or -1 when none is highlighted yet; selectTab uses it to
     * restyle the previous tab and to ignore repeat selections.
     */
    private int prePosition = -1;
    @ViewInject(R.id.scrollview_categorys)
    private ScrollView mScrollView;
    @ViewInject(R.id.ll_categorys_container)
    private LinearLayout mCategorysContainer;
    private SearchService mSearchService;
    @ViewInject(R.id.fl_level1classfify_container)
    private ViewGroup mContainer;
    /**
     * Kept parallel to the tab views: item i backs child i of mCategorysContainer, and repalceFgt
     * looks up the selected item by that same index.
     */
    private List<Level1Classify> mLevel1Classifys;


    public GoodsCategoryLevel1Fragment() {

    }

    public static GoodsCategoryLevel1Fragment newInstance() {
        GoodsCategoryLevel1Fragment fragment = new GoodsCategoryLevel1Fragment();
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_goods_category_level1;
    }

    @Override
    protected void onAbCreateView(View mainLayout) {
        mSearchService = new SearchService(mBaseGsonService);
        loadData();
    }

    private void loadData() {
        // Uses the same cache key the handler writes, so a previous successful response is shown
        // at once on the next launch.
        Level1ClassifyResponse temp = SharedPreferencesHelper.getCacheObject(getActivity(), "level1_classify_data", Level1ClassifyResponse.class);
        if (temp != null) {
            mLevel1Classifys = temp.getResult();
            for (int i = 0; i < temp.getResult().size(); i++) {

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_category_tab_layout, null);
                TextView tb_label = (TextView) view.findViewById(R.id.tv_tb_label);
                ImageView left_line = (ImageView) view.findViewById(R.id.tv_tb_leftline);
                ImageView right_line = (ImageView) view.findViewById(R.id.tv_tb_rightline);
                view.setOnClickListener(new TbLabelClickListener(i));
                left_line.setVisibility(View.GONE);
                tb_label.setText(temp.getResult().get(i).getSiteCateName());
                mCategorysContainer.addView(view);
            }
            // With cached data the first tab is selected right away, then the network request
            // still runs without a loading overlay so the tabs can be refreshed.
            selectTab(0);
            mSearchService.get1LevelClassify(mLevel1ClassifyHandler);
        } else {
            // Without a cache the overlay covers mContainer until the handler dismisses it on the
            // reply.
            showLoadingLayout(mContainer);
            mSearchService.get1LevelClassify(mLevel1ClassifyHandler);
        }
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return "一级分类";
    }

    /**
     * Created with the default constructor, so it is bound to the looper of the thread that
     * constructs the fragment and handleMessage runs there.
     */
    Handler mLevel1ClassifyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before any check, so the overlay goes away on failure codes and on a
            // detached fragment as well.
            dismissLoadingLayout(mContainer);
            switch (msg.what) {
                case ResponseCode.SUCCESS:

                    if (msg.obj instanceof Level1ClassifyResponse) {
                        // The reply can arrive after the fragment has left its activity; without
                        // an activity the cache and the inflater cannot be used.
                        if (getActivity() == null) {
                            return;
                        }

                        Level1ClassifyResponse tResult = (Level1ClassifyResponse) msg.obj;
                        if ("0".equals(tResult.getIsOk())) {

                            // An empty or missing list leaves the current tabs and the cache
                            // unchanged.
                            if (tResult.getResult() != null && tResult.getResult().size() > 0) {
                                boolean isUpdate = true;
                                Level1ClassifyResponse temp = SharedPreferencesHelper.getCacheObject(getActivity(), "level1_classify_data", Level1ClassifyResponse.class);
                                if (temp != null) {
                                    String newValue = GsonUtils.getJsonStrByObj(tResult);
                                    String oldValue = GsonUtils.getJsonStrByObj(temp);
                                    // Comparing the serialized JSON decides whether anything
                                    // changed: if the cached and new lists serialize identically,
                                    // the tabs and the current selection are left alone; otherwise
                                    // the cache is overwritten and the strip is rebuilt.
                                    if (!oldValue.equals(newValue)) {
                                        isUpdate = true;
                                    } else {
                                        isUpdate = false;
                                    }
                                }


                                if (isUpdate) {
                                    SharedPreferencesHelper.cacheObject(getActivity(), "level1_classify_data", tResult);
                                    mLevel1Classifys = tResult.getResult();
                                    mCategorysContainer.removeAllViews();
                                    // The old tab views were just removed, so the saved index must
                                    // be cleared; if prePosition stayed 0, selectTab(0) would skip
                                    // its work and leave no tab highlighted and no second-level
                                    // fragment for the new data.
                                    prePosition = -1;
                                    for (int i = 0; i < tResult.getResult().size(); i++) {

                                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_category_tab_layout, null);
                                        TextView tb_label = (TextView) view.findViewById(R.id.tv_tb_label);
                                        ImageView left_line = (ImageView) view.findViewById(R.id.tv_tb_leftline);
                                        ImageView right_line = (ImageView) view.findViewById(R.id.tv_tb_rightline);
                                        view.setOnClickListener(new TbLabelClickListener(i));
                                        left_line.setVisibility(View.GONE);
                                        right_line.setVisibility(View.VISIBLE);
                                        tb_label.setText(tResult.getResult().get(i).getSiteCateName());
                                        mCategorysContainer.addView(view);
                                    }
                                    selectTab(0);
                                }
                            }
                        }
                    }

                    break;
            }
        }
    };

    @Override
    protected View getLayoutView() {
        return null;
    }

    class TbLabelClickListener implements View.OnClickListener {

        private int position;

        public TbLabelClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            selectTab(position);
        }
    }


    private void selectTab(int position) {
        // Tapping the tab that is already highlighted does nothing. Example: with prePosition 2
        // and a tap on tab 5, child 2 is restyled as unselected, child 5 as selected, prePosition
        // becomes 5, the strip scrolls to child 5 and its second-level fragment replaces the
        // current one.
        if (prePosition != position) {
            if (-1 != prePosition) {
                // Each tab layout must have a TextView at child index 0 and ImageViews at indices
                // 2 and 3, because those indices are cast directly.
                ViewGroup vg = (ViewGroup) mCategorysContainer.getChildAt(prePosition);
                ((TextView) vg.getChildAt(0)).setTextColor(Color.parseColor("#919191"));
                vg.setBackgroundColor(Color.parseColor("#FAFAFA"));
                ((ImageView) vg.getChildAt(3)).setVisibility(View.GONE);
                ((ImageView) vg.getChildAt(2)).setVisibility(View.VISIBLE);
            }
            final ViewGroup vg = (ViewGroup) mCategorysContainer.getChildAt(position);
            ((TextView) vg.getChildAt(0)).setTextColor(Color.parseColor("#F84646"));
            vg.setBackgroundColor(Color.parseColor("#FFFFFF"));
            ((ImageView) vg.getChildAt(3)).setVisibility(View.VISIBLE);
            ((ImageView) vg.getChildAt(2)).setVisibility(View.GONE);
            prePosition = position;

            // Posted so that the scroll runs after layout, when getTop of the new tab reflects its
            // real offset in the strip.
            mScrollView.post(new Runnable() {
                @Override
                public void run() {
                    mScrollView.smoothScrollTo(0, vg.getTop());
                }
            });
            repalceFgt(position);
        }
    }

    /**
     * Records a stat event named after the category, then puts a new second-level fragment for
     * that category into the child container.
     */
    private void repalceFgt(int position) {
        try {
            StatAgent.onEvent(getActivity(), mLevel1Classifys.get(position).getSiteCateName());

            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_goodscategory_container, GoodsCategoryLevel2Fragment.newInstance(mLevel1Classifys.get(position)));
            // Allows the commit after the host state has been saved, for example when a network
            // reply selects a tab late; the change may then be lost on restore.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the tab views when the fragment is destroyed; the container can be null if the
        // view was never created.
        if (mCategorysContainer != null) {
            mCategorysContainer.removeAllViews();
        }
    }
}
