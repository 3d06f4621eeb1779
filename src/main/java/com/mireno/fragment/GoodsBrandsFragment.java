/*
 * Builds a horizontal strip of top-level category tabs and swaps the matching brand fragment into
 * a child container when a tab is selected. Tab 0 always shows GoodsBrandsHotspotFragment, and
 * each other tab shows GoodsBrandsCategoryFragment for its category. Tabs are first built from the
 * response cached under cacheKey4Label, and then the category list is requested from the network.
 * The strip is rebuilt only if the new response's JSON differs from the cached one. selectTab
 * highlights the chosen label, replaces the fragment and scrolls the strip so the label sits near
 * the screen centre.
 */
package com.mireno.fragment;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.SearchService;
import com.dalbelix.service.bean.goods.search.Level1Classify;
import com.dalbelix.service.bean.goods.search.Level1ClassifyResponse;
import com.mireno.activity.R;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;

import java.util.List;

/**
 * 品牌首页
 */
public class GoodsBrandsFragment extends AbBaseFragment {

    @ViewInject(R.id.fl_goods_brands_container)
    private ViewGroup mContainer;
    @ViewInject(R.id.hs_goods_brands_labe_lcontainer)
    private HorizontalScrollView mHorizontalScrollView;
    @ViewInject(R.id.ll_goods_brands_label_container)
    private LinearLayout mLabelContainer;

    /**
     * Index i in this list matches child i of mLabelContainer and the position held by that
     * child's LabelClickListener.
     */
    private List<Level1Classify> mLevel1Classifys;// 一级分类
    /**
     * -1 means no tab is selected. setLine reads it to un-highlight the old tab before setFragment
     * overwrites it.
     */
    private int prePostion = -1;// 记录选中的位置
    private String cacheKey4Label = "brand_category_label_data";// 品牌缓存标签

    private SearchService mSearchService;

    public static GoodsBrandsFragment newInstance() {
        GoodsBrandsFragment fragment = new GoodsBrandsFragment();
        return fragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_goods_brands;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onAbCreateView(View rootView) {
        mSearchService = new SearchService(mBaseGsonService);
        // Loading runs in mInitDataHandler on a later pass of the message loop.
        mInitDataHandler.sendEmptyMessage(0);
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    private Handler mInitDataHandler = new Handler() {
        public void handleMessage(Message msg) {
            Level1ClassifyResponse oldResponse = SharedPreferencesHelper.getCacheObject(getActivity(), cacheKey4Label,
                    Level1ClassifyResponse.class);
            // On a cache hit the tabs are drawn and tab 0 is selected at once; the network request
            // still follows to refresh them.
            if (oldResponse != null) {
                mLabelContainer.removeAllViews();
                mLevel1Classifys = oldResponse.getResult();
                for (int i = 0; i < oldResponse.getResult().size(); i++) {
                    ViewGroup item = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_brands_tab_layout,
                            null);
                    ((TextView) item.getChildAt(0)).setText(mLevel1Classifys.get(i).getSiteCateName());
                    item.setOnClickListener(new LabelClickListener(i));
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.leftMargin = 20;
                    p.rightMargin = 20;
                    mLabelContainer.addView(item, p);
                }
                selectTab(0);
                mSearchService.get1LevelClassify(mLevel1ClassifyHandler);
            } else {
                showLoadingLayout(mContainer);
                mSearchService.get1LevelClassify(mLevel1ClassifyHandler);
            }
        };
    };

    /**
     * 获取一级分类数据
     */
    Handler mLevel1ClassifyHandler = new Handler() {
        public void handleMessage(Message msg) {
            dismissLoadingLayout(mContainer);
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                // Starts true, so with no cached response the strip is always built.
                boolean isUpdate = true;
                if (msg.obj instanceof Level1ClassifyResponse && getActivity() != null) {
                    Level1ClassifyResponse mLevel1ClassifyResponse = (Level1ClassifyResponse) msg.obj;
                    // An empty or missing category list leaves the current tabs and cache
                    // untouched.
                    if ("0".equals(mLevel1ClassifyResponse.getIsOk()) && mLevel1ClassifyResponse.getResult() != null
                            && mLevel1ClassifyResponse.getResult().size() > 0) {
                        Level1ClassifyResponse oldResponse = SharedPreferencesHelper.getCacheObject(getActivity(), cacheKey4Label,
                                Level1ClassifyResponse.class);
                        if (oldResponse != null) {
                            String oldData = GsonUtils.getJsonStrByObj(oldResponse);
                            String newData = GsonUtils.getJsonStrByObj(mLevel1ClassifyResponse);

                            if (!oldData.equals(newData)) {
                                isUpdate = true;
                            } else {
                                isUpdate = false;
                            }
                        }
                        // The new response is cached before the rebuild, whether or not it
                        // changed.
                        SharedPreferencesHelper.cacheObject(getActivity(), cacheKey4Label, mLevel1ClassifyResponse);
                        if (isUpdate) {
                            mLabelContainer.removeAllViews();
                            // The old child views are gone, so a stale index could point past the
                            // new children in setLine. Resetting it also makes setFragment(0)
                            // replace the fragment again.
                            prePostion = -1;
                            mLevel1Classifys = mLevel1ClassifyResponse.getResult();
                            for (int i = 0; i < mLevel1ClassifyResponse.getResult().size(); i++) {
                                ViewGroup item = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.item_brands_tab_layout,
                                        null);
                                ((TextView) item.getChildAt(0)).setText(mLevel1Classifys.get(i).getSiteCateName());
                                item.setOnClickListener(new LabelClickListener(i));
                                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT);
                                p.leftMargin = 20;
                                p.rightMargin = 20;
                                mLabelContainer.addView(item, p);
                            }
                            selectTab(0);
                        }
                    }
                }
                break;
            default:
                break;
            }
        };
    };

    /**
     * 标签点击事件处理
     *
     */
    class LabelClickListener implements View.OnClickListener {
        /**
         * Index of this tab in mLabelContainer and in mLevel1Classifys.
         */
        private int position;

        public LabelClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            selectTab(position);
        }
    }

    /**
     * The order matters: setLine must run first because setFragment updates prePostion to the new
     * position.
     */
    private void selectTab(final int position) {
        // 点亮文字下方的Line
        setLine(position);
        // 加载Fragment
        setFragment(position);

        for (int i = 0; i < mLabelContainer.getChildCount(); i++) {
            View mView = mLabelContainer.getChildAt(position);
            int labelLength = mView.getMeasuredWidth();
            // Centres the chosen label. For example, left 600, width 200 and screen width 1080
            // give 600 + 100 - 540 = 160. The same view and offset are used on every pass of the
            // loop.
            final int scrollX = mView.getLeft() + labelLength / 2 - AndroidUtil.getScreenWidth(getActivity()) / 2;
            mHorizontalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    // The scroll is posted to the view's message queue rather than run
                    // immediately.
                    mHorizontalScrollView.smoothScrollTo(scrollX, 0);
                }
            });
        }
    }

    /**
     * In each tab, child 0 is the label text and child 1 is the underline. The previous tab goes
     * grey with a hidden line, and the new tab goes red with its line shown.
     */
    private void setLine(int position) {
        if (-1 != prePostion) {
            ((TextView) ((ViewGroup) mLabelContainer.getChildAt(prePostion)).getChildAt(0)).setTextColor(Color.parseColor("#919191"));
            ((ViewGroup) mLabelContainer.getChildAt(prePostion)).getChildAt(1).setVisibility(View.GONE);
        }
        ((TextView) ((ViewGroup) mLabelContainer.getChildAt(position)).getChildAt(0)).setTextColor(Color.parseColor("#f8584f"));
        ((ViewGroup) mLabelContainer.getChildAt(position)).getChildAt(1).setVisibility(View.VISIBLE);
    }

    /**
     * 添加fragment
     *
     * @param position
     */
    private void setFragment(int position) {
        // Re-selecting the current tab does nothing, so its fragment is not rebuilt.
        if (prePostion != position) {
            prePostion = position;
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            if (position == 0) {
                ft.replace(R.id.fl_fragment_container_4_goods_brands, GoodsBrandsHotspotFragment.newInstance());
            } else {
                ft.replace(R.id.fl_fragment_container_4_goods_brands,
                        GoodsBrandsCategoryFragment.newInstance(mLevel1Classifys.get(position)));
            }
            // Unlike commit(), this does not throw if the host state is already saved; the change
            // may then be lost.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the tab views and removes pending messages, so a queued cache load cannot run
        // after destruction. Both handlers are then released.
        if (mHorizontalScrollView != null) {
            mHorizontalScrollView.removeAllViews();
        }

        if (mInitDataHandler != null) {
            mInitDataHandler.removeCallbacksAndMessages(null);
            mInitDataHandler = null;
        }

        if (mLevel1ClassifyHandler != null) {
            mLevel1ClassifyHandler.removeCallbacksAndMessages(null);
            mLevel1ClassifyHandler = null;
        }

        if (mLevel1Classifys != null) {
            mLevel1Classifys = null;
        }
    }
}
