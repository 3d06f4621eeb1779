/*
 * Shows recommended goods in a two-column grid and tells the host activity, through its
 * OnBottomScrollListener, whether the grid sits at its top and whether the detail bottom bar
 * should show. The recommendation result comes in through the arguments bundle and is read in
 * onAbCreateView. There an empty item is appended to the list, and the adapter renders it as a
 * bottom view spanning both columns. The scroll listener keeps isTop and isBottom up to date.
 * show(), updateRecommendList and the no-data path report isTop again whenever visibility or data
 * changes, and touch events from the parent are forwarded to the grid.
 */
package com.mireno.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dalbelix.service.bean.recommend.GoodsDetailRecommendResult;
import com.dalbelix.service.bean.recommend.RecommendSeeAndSeesGoods;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.adapter.GoodsDetailRecommendAdapter;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐商品详情
 */
public class GoodsDetailRecommendDetailFragment extends DispatchBaseFragment {

    @ViewInject(R.id.gridview_good_image_recomm)
    private RecyclerView gridview_good_image_recomm;

    @ViewInject(R.id.rootView)
    private View rootView;

    @ViewInject(R.id.ll_fragment_no_goods_info)
    private View ll_fragment_no_goods_info;


    /**
     * Becomes true the first time the fragment is visible to the user, so setUserVisibleHint
     * refreshes the grid at most once.
     */
    private boolean isLoad = false;//数据是否获取


    private GoodsDetailRecommendResult goodsDetailRecommendResult;
    /**
     * Handed to the adapter when it is created, and after filling it always ends with one empty
     * RecommendSeeAndSeesGoods used as the full-width bottom item.
     */
    private List<RecommendSeeAndSeesGoods> recommendGoodsList;
    private GoodsDetailRecommendAdapter reImageAdapter;
    private GridLayoutManager manager;


    /**
     * isTop is true when the first child's top edge is at 0, and isBottom is true when the last
     * adapter item is laid out.
     */
    private boolean isTop;
    private boolean isBottom = false;


    private Context mContext;
    private GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener;


    /**
     * The result is stored under "recommendGoodsList", the key onAbCreateView reads back.
     */
    public static GoodsDetailRecommendDetailFragment newInstance(GoodsDetailRecommendResult goodsDetailRecommendResult) {
        GoodsDetailRecommendDetailFragment GoodsDetailRecommendDetailFragment = new GoodsDetailRecommendDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("recommendGoodsList", goodsDetailRecommendResult);
        GoodsDetailRecommendDetailFragment.setArguments(args);
        return GoodsDetailRecommendDetailFragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_goods_detail_recommend;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * 商品详情推荐中滚动监听
     */
    class ImageLoaderScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Idle always shows the detail bottom bar. While moving, it is shown only if the grid was
         * already at its end and the last child's bottom equals the grid's bottom, and hidden
         * otherwise.
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (onBottomScrollListener != null)
                    onBottomScrollListener.showDetailBottom();
            } else {
                if (isBottom) {
                    // Depends on isBottom having been set by onScrolled, which is what ensures the
                    // last adapter item has a child view here.
                    View lastItemView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    if (recyclerView.getBottom() == lastItemView.getBottom()) {
                        if (onBottomScrollListener != null)
                            onBottomScrollListener.showDetailBottom();
                    } else {
                        if (onBottomScrollListener != null)
                            onBottomScrollListener.hideDetailBottom();
                    }
                } else {
                    if (onBottomScrollListener != null)
                        onBottomScrollListener.hideDetailBottom();
                }
            }
            // Rechecks the top edge after every state change, but only reports when at the top;
            // clearing isTop is left to onScrolled.
            if (gridview_good_image_recomm != null) {
                View topchilView = gridview_good_image_recomm.getChildAt(0);
                if (topchilView != null && topchilView.getTop() == 0) {
                    isTop = true;
                    if (onBottomScrollListener != null)
                        onBottomScrollListener.isBottom(isTop);
                }
            }

        }

        /**
         * Recomputes both flags on every scroll step from the first visible position and the
         * number of attached children, then reports isTop.
         */
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (manager.findFirstVisibleItemPosition() == 0) {
                View topchilView = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
                if (topchilView != null && topchilView.getTop() == 0) {
                    isTop = true;
                } else {
                    isTop = false;
                }
                isBottom = false;

            } else {
                isTop = false;
                isBottom = false;
                // For example, first visible position 10 with 6 attached children gives 16, and
                // with 16 adapter items (the footer included) the grid counts as at its bottom.
                int lastItem = manager.findFirstVisibleItemPosition() + manager.getChildCount();
                if (lastItem == reImageAdapter.getItemCount()) {
                    System.out.println("Scroll to the listview last item");
                    isBottom = true;
                }
            }
            if (onBottomScrollListener != null)
                onBottomScrollListener.isBottom(isTop);
        }
    }


    @Override
    protected void onAbCreateView(View view) {
        mContext = getActivity();
        // The result is kept in a field so onDestroy can release it.
        goodsDetailRecommendResult = (GoodsDetailRecommendResult) getArguments().getSerializable("recommendGoodsList");

        // Fills the list from the arguments only if it is still empty, so data already put in by
        // updateRecommendList before the view existed is not replaced.
        if (recommendGoodsList == null || recommendGoodsList.size() <= 0) {
            if (goodsDetailRecommendResult != null && goodsDetailRecommendResult.getData() != null && goodsDetailRecommendResult.getData().getSeeAndSees() != null && goodsDetailRecommendResult.getData().getSeeAndSees().size() > 0) {
                recommendGoodsList = goodsDetailRecommendResult.getData().getSeeAndSees();
                if (recommendGoodsList != null && recommendGoodsList.size() > 0) {
                    // The appended empty item is the footer, which the span lookup below widens to
                    // the full row.
                    recommendGoodsList.add(new RecommendSeeAndSeesGoods());
                }
            } else {

                // With no recommendations the empty-state view is shown, and the fragment reports
                // being at its top so the parent can take over scrolling.
                ll_fragment_no_goods_info.setVisibility(View.VISIBLE);
                isTop = true;
                if (onBottomScrollListener != null) {
                    onBottomScrollListener.isBottom(isTop);
                }
            }

        }


        // The layout manager must exist before onScrolled and the span lookup use it.
        if (gridview_good_image_recomm != null) {
            gridview_good_image_recomm.setHasFixedSize(true);
            manager = new GridLayoutManager(getActivity(), 2);
            //设置布局管理器
            gridview_good_image_recomm.setLayoutManager(manager);
        }
        // Creates the adapter, which the span lookup below calls, so this has to run first.
        refreshGridView();

        // The bottom item takes every span (2), and all other items take 1, giving two goods per
        // row and a full-width footer.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return reImageAdapter.isBottomView(position) ? manager.getSpanCount() : 1;
            }
        });

        gridview_good_image_recomm.setOnScrollListener(new ImageLoaderScrollListener());
    }

    /**
     * 传递事件分发
     */
    @Override
    public void dispatchOnTouchEvent(MotionEvent ev) {
        // Feeds the parent's touch events into the grid so it scrolls even when the event was
        // first delivered elsewhere.
        super.dispatchOnTouchEvent(ev);
        if (gridview_good_image_recomm != null) {
            gridview_good_image_recomm.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible recomputes isTop and reports it. The hide path does nothing.
        if (!hidden) {
            System.out.println("当前hiden值false==============");
            show();
        } else {
            hide();
            System.out.println("当前hiden值true==============");
        }

        super.onHiddenChanged(hidden);
    }

    /**
     * isTop is true when the first child's top is at 0, when there is no grid, or when the list is
     * empty, so an empty page always reports being at its top.
     */
    private void show() {
        isTop = false;
        if (gridview_good_image_recomm != null) {
            View topchilView = gridview_good_image_recomm.getChildAt(0);
            if (topchilView != null && topchilView.getTop() == 0) {
                isTop = true;
            } else {
                isTop = false;
            }
        } else {
            isTop = true;
        }

        if (recommendGoodsList == null || recommendGoodsList.size() <= 0) {
            isTop = true;
        }
        if (onBottomScrollListener != null) {
            onBottomScrollListener.isBottom(isTop);
        }
    }

    private void hide() {
    }

    /**
     * Jumps to position 0 without animation.
     */
    public void scrollToTop() {
        if (gridview_good_image_recomm != null) {
            gridview_good_image_recomm.scrollToPosition(0);
        }

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible transition builds the adapter, and only once the grid view has
        // been injected. isLoad is set either way.
        if (getUserVisibleHint()) {
            if (!isLoad && gridview_good_image_recomm != null) {
                refreshGridView();
            }
            isLoad = true;
        }
    }

    @Override
    public void onDestroy() {
        // Drawables are unbound first, then the adapter, views, layout manager, data and listener
        // are released and nulled. Any exception during teardown is caught and ignored.
        try {
            if (gridview_good_image_recomm != null) {
                AndroidUtil.unbindDrawables(gridview_good_image_recomm);
            }
            AndroidUtil.unbindDrawables(rootView);

            super.onDestroy();
            if (reImageAdapter != null) {
                reImageAdapter.onDestroy();
                reImageAdapter = null;
            }

            if (gridview_good_image_recomm != null) {
                for (int i = 0; i < gridview_good_image_recomm.getChildCount(); i++) {
                    gridview_good_image_recomm.getChildAt(0);
                    gridview_good_image_recomm.removeViewAt(0);
                }
                gridview_good_image_recomm.removeAllViews();
                gridview_good_image_recomm = null;
            }
            if (manager != null) {
                for (int i = 0; i < manager.getChildCount(); i++) {
                    manager.getChildAt(0);
                    manager.removeViewAt(0);
                }
                manager.removeAllViews();
                manager = null;
            }

            if (goodsDetailRecommendResult != null) {
                goodsDetailRecommendResult = null;
            }
            if (recommendGoodsList != null) {
                recommendGoodsList.clear();
                recommendGoodsList = null;
            }

            if (onBottomScrollListener != null) {

                onBottomScrollListener = null;
            }

            if (reImageAdapter != null) {
                reImageAdapter.onDestroy();
                reImageAdapter = null;
            }

        } catch (Exception e) {
        }
    }

    /**
     * Must be set before onAbCreateView for the adapter to get it, because the adapter is built
     * with the listener value at that moment. Every callback on it is null-checked.
     */
    public void setOnBottomScrollListener(GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener) {
        this.onBottomScrollListener = onBottomScrollListener;
    }

    /**
     * Non-empty input replaces the own list's contents with a copy plus the footer item, refreshes
     * the adapter if it exists, and hides the empty-state view.
     */
    public void updateRecommendList(List<RecommendSeeAndSeesGoods> recommendGoodsList) {
        if (recommendGoodsList != null && recommendGoodsList.size() > 0) {
            if (this.recommendGoodsList == null) {
                this.recommendGoodsList = new ArrayList<>();
            }
            this.recommendGoodsList.clear();
            this.recommendGoodsList.addAll(recommendGoodsList);
            this.recommendGoodsList.add(new RecommendSeeAndSeesGoods());
            if (reImageAdapter != null) {
                updateGridView();
            }
            if (ll_fragment_no_goods_info != null) {
                ll_fragment_no_goods_info.setVisibility(View.GONE);
            }
        } else {

            // Empty input shows the empty state only when nothing is loaded yet; previously shown
            // goods are kept otherwise.
            if (this.recommendGoodsList == null || this.recommendGoodsList.size() <= 0) {
                isTop = true;
                if (onBottomScrollListener != null) {
                    onBottomScrollListener.isBottom(isTop);
                }
                if (ll_fragment_no_goods_info != null) {
                    ll_fragment_no_goods_info.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    /**
     * Lazily creates the list and the adapter, then (re)attaches the adapter. The grid view must
     * be non-null here.
     */
    private void refreshGridView() {
        if (recommendGoodsList == null) {
            recommendGoodsList = new ArrayList<>();
        }
        if (reImageAdapter == null) {
            reImageAdapter = new GoodsDetailRecommendAdapter(this, mContext, recommendGoodsList, true, onBottomScrollListener);
        }
        gridview_good_image_recomm.setAdapter(reImageAdapter);
    }


    /**
     * Hands the current list to the existing adapter. Nothing happens before refreshGridView has
     * created it.
     */
    private void updateGridView() {
        if (reImageAdapter != null) {
            reImageAdapter.refreshData(recommendGoodsList);
        }
    }

}
