/*
 * Shows a paged, pull-to-refresh list of discover entries fetched through DiscoverService: the
 * cached first page is painted first, then fresh data is requested. onAbCreateView wires the list,
 * a back-to-top button that fades in with scroll depth and the pull and load listeners, then posts
 * to mLoadData. Every request goes through loadDiscoverData with discoverHandler, which turns
 * result messages into UI updates. The flags isRefresh, isPull, isLoad and isAutoPull are set
 * before a request and read in discoverHandler to choose which indicator to close: the full-screen
 * loading layout, the pull-down header or the load-more footer. currentPage moves forward on
 * load-more and is rolled back when that page fails or comes back empty.
 */
package com.mireno.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.cache.SharedPreferencesHelper;
import com.dalbelix.service.api.DiscoverService;
import com.dalbelix.service.bean.discover.DiscoverBean;
import com.mireno.activity.R;
import com.mireno.activity.home.MainActivity;
import com.mireno.adapter.DiscoverAdapter;
import com.mireno.base.BGApplication;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.refreshview.IPullableRecyclerView;
import com.mireno.view.refreshview.PullToRefreshLayout;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.response.DiscoverListResponse;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends AbBaseFragment {

    @ViewInject(value = R.id.rv_discover_list)
    private IPullableRecyclerView mDiscvoerRecyclerView;
    @ViewInject(R.id.fl_discover_content_container)
    private ViewGroup mDiscoverContentContainer;
    @ViewInject(R.id.pl_discover_pulltorefreshlayout)
    private PullToRefreshLayout mPullToRefreshLayout;
    @ViewInject(value = R.id.discover_back_to_top)
    private ImageView discover_back_to_top;
    @ViewInject(value = R.id.tv_data_update)
    private TextView tv_data_update;
    @ViewInject(value = R.id.rl_no_discover)
    private RelativeLayout rl_no_discover;
    @ViewInject(value = R.id.tv_go_look)
    private TextView tv_go_look;
    /**
     * Holds only the beans of the most recently applied page, or of the cache; it is cleared and
     * refilled on each result, while the adapter keeps earlier pages through addCurrrentList.
     */
    private List<DiscoverBean> currentDiscoverList;
    private DiscoverAdapter mDiscoverAdapter;
    /**
     * One-based page to request. Load-more raises it before the request, and a failure or an empty
     * page lowers it again, never below 1.
     */
    private int currentPage = 1;//初始化页面
    /**
     * Total pages from the last successful reply. It stays 0 until then, so load-more before any
     * reply only finishes the footer and sends no request.
     */
    private int pageCount;
    private int pageSize = 10;//每页显示的条数
    private DiscoverService mDiscoverService;
    /**
     * When true, the request shows, and its reply dismisses, the full-screen loading layout
     * instead of a pull indicator.
     */
    private boolean isRefresh = false;
    /**
     * True during the initial cache-then-fetch load; it is cleared once that reply arrives or the
     * user pulls, and from then on onResume re-fetches.
     */
    private boolean isAutoPull = true;
    private int mScreenH;
    /**
     * Extra scroll distance, beyond one screen height, before the back-to-top background starts to
     * fade in.
     */
    private int mBackTopAlphaH = 40;

    /**
     * isPull and isLoad mark a user pull-down or load-more request; both are reset once a
     * non-empty page from the network is applied. isHasUpdate is the application's update flag
     * captured at creation.
     */
    private boolean isPull;
    private boolean isLoad;
    private boolean isHasUpdate;

    public static DiscoverFragment newInstance() {
        DiscoverFragment discoverFragment = new DiscoverFragment();
        return discoverFragment;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void onAbCreateView(View parent) {
        mDiscoverService = new DiscoverService(mBaseGsonService);
        currentDiscoverList = new ArrayList<>();
        mDiscvoerRecyclerView.setHasFixedSize(true);
        mDiscvoerRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mDiscvoerRecyclerView.setCanPulldown(true);
        mDiscvoerRecyclerView.setCanPullup(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mDiscvoerRecyclerView.setLayoutManager(manager);

        // The button background starts fully transparent; the scroll listener raises its alpha.
        discover_back_to_top.getBackground().setAlpha(0);
        discover_back_to_top.setVisibility(View.GONE);
        mScreenH = AndroidUtil.getScreenHeight(getActivity());
        mDiscvoerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int totalNy = recyclerView.computeVerticalScrollOffset();
                // Alpha ramps from 0 to 255 across the second span of screen height plus 40. With
                // mScreenH 1920, the ramp runs from offset 1960 to 3920; at offset 2940, backTopDy
                // is 980, the ratio is 0.5 and the alpha is 127. The clamp keeps the ratio within
                // 0..1.
                int backTopDy = (totalNy - (mScreenH + mBackTopAlphaH));
                float backTopRatio = Math.min(Math.max(backTopDy, 0), mScreenH + mBackTopAlphaH) / (float) (mScreenH + mBackTopAlphaH);
                int backTopNewAlpha = (int) (backTopRatio * 255);
                discover_back_to_top.getBackground().setAlpha(backTopNewAlpha);
                // Visibility uses a lower threshold than the fade, so between one screen height
                // and that height plus 40 the button is visible but its background is fully
                // transparent.
                if (totalNy >= mScreenH) {
                    discover_back_to_top.setVisibility(View.VISIBLE);
                } else {
                    discover_back_to_top.setVisibility(View.GONE);
                }
            }
        });
        // 点击回到顶部按钮直接上滑到顶部
        discover_back_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDiscvoerRecyclerView != null) {
                    mDiscvoerRecyclerView.scrollToPosition(0);
                }
            }
        });
        mPullToRefreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefreshing(PullToRefreshLayout pullToRefreshLayout) {
                // A pull-down always restarts at page 1 and leaves the auto-load state, so its
                // reply closes the pull header.
                isPull = true;
                isLoad = false;
                isAutoPull = false;
                currentPage = 1;
                loadDiscoverData();
            }

            @Override
            public void onLoadding(PullToRefreshLayout pullToRefreshLayout) {
                // Past the last page, the footer is closed as finished with no request.
                if (currentPage < pageCount) {
                    currentPage++;
                    isLoad = true;
                    isPull = false;
                    isAutoPull = false;
                    loadDiscoverData();
                } else {
                    mPullToRefreshLayout.loadFinihsed(0, true);
                }
            }
        });

        mDiscoverAdapter = new DiscoverAdapter(getActivity(), fragment, currentPage, currentDiscoverList, discoverHandler);
        mDiscvoerRecyclerView.setAdapter(mDiscoverAdapter);

        // The application-wide update flag is read once and cleared, and MainActivity is told to
        // refresh its discover indicator; the captured value drives the new-brands hint.
        isHasUpdate = ((BGApplication) getActivity().getApplication()).isHasUpdate();
        ((BGApplication) getActivity().getApplication()).setHasUpdate(false);
        ((MainActivity) getActivity()).refreshDiscoverUpdate();
        // mLoadData is posted rather than called, so the cache read and the first request run on a
        // later pass of the main looper, after view setup finishes.
        mPullToRefreshLayout.setRefreshing(true);
        isRefresh = false;
        mLoadData.sendEmptyMessage(0);
        tv_go_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 切换到第一个标签页
                ((MainActivity) getActivity()).selectTab(0);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // While the initial load is pending, isAutoPull is true, so it is not duplicated. Later
        // resumes re-fetch currentPage behind the full-screen loading layout.
        if (!isAutoPull) {
            isRefresh = true;
            loadDiscoverData();
        }
    }

    /**
     * Sends one request for currentPage and pageSize. Any update hint is hidden first so it does
     * not linger over a new load; without an activity, the user id is sent as an empty string.
     */
    private void loadDiscoverData() {
        //标示是刷新操作
        if (isRefresh) {
            showLoadingLayout(mDiscoverContentContainer, null, false, true);
        }
        tv_data_update.setVisibility(View.GONE);
        if (getActivity() != null) {
            mDiscoverService.getBrandDiscoverList(discoverHandler, currentPage, pageSize, UIDataUtil.getUserId(getActivity()));
        } else {
            mDiscoverService.getBrandDiscoverList(discoverHandler, currentPage, pageSize, "");
        }
    }

    private Handler mLoadData = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            isAutoPull = true;
            // This is the first-page reply that discoverHandler caches after a successful load.
            DiscoverListResponse response = SharedPreferencesHelper.getCacheObject(getActivity(), "index_discover_data", DiscoverListResponse.class);
            // Without a cache, only the pull header shows while the network load runs.
            if (response == null) {
                mPullToRefreshLayout.setRefreshing(true);
                isRefresh = false;
                isAutoPull = true;
                loadDiscoverData();
            } else {
                if ("0".equals(response.getIsOk())) {
                    if (currentDiscoverList != null) {
                        currentDiscoverList.clear();
                    } else {
                        currentDiscoverList = new ArrayList<DiscoverBean>();
                    }
                    if (response.getResult() != null && response.getResult().getReturnProductByBrandCodeBeans() != null && response.getResult().getReturnProductByBrandCodeBeans().size() > 0) {
                        currentDiscoverList.addAll(response.getResult().getReturnProductByBrandCodeBeans());
                    }
                    // The cached page is rendered with isUpdate false, so isPull and isLoad are
                    // left as they are. The network request follows whether or not the cache was
                    // usable.
                    if (currentDiscoverList != null && currentDiscoverList.size() > 0) {
                        refreashDiscoverData(false);
                    }
                }
                loadDiscoverData();
            }
        }
    };

    private Handler discoverHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // Replies arriving after detach are dropped, since the branches below work on the
            // activity or its views.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                case 18:
                    // Error codes 0 and 18: the indicator or loading layout is closed and the page
                    // advance from load-more is undone.
                    if (isRefresh) {
                        dismissLoadingLayout(mDiscoverContentContainer);
                        isRefresh = false;
                    } else if (isLoad && !isPull) {
                        mPullToRefreshLayout.loadFinihsed(1, false);
                    } else {
                        mPullToRefreshLayout.refreshFinished(1);
                    }
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    if (getActivity() != null) {
                        // The text carried in obj is shown if present; otherwise a fixed
                        // network-failure text is shown.
                        if (msg.obj != null && StringUtils.isNotBlank(msg.obj.toString())) {
                            AndroidUtil.showCenterToast(getActivity(), msg.obj.toString(), Toast.LENGTH_SHORT);
                        } else {
                            AndroidUtil.showCenterToast(getActivity(), "网络不给力", Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                case 17:
                    if (msg.obj instanceof DiscoverListResponse) {
                        // Exactly one indicator is closed, in this order of priority: the loading
                        // layout, the initial auto-load header, the load-more footer (marked done
                        // when the last page arrived), else the pull header.
                        if (!isRefresh) {
                            if (isAutoPull && !isPull && !isLoad) {
                                mPullToRefreshLayout.refreshFinished(0);
                                isAutoPull = false;
                            } else if (isLoad && !isPull) {
                                mPullToRefreshLayout.loadFinihsed(0, currentPage == pageCount);
                            } else {
                                mPullToRefreshLayout.refreshFinished(0, currentPage == pageCount);
                            }
                        } else {
                            dismissLoadingLayout(mDiscoverContentContainer);
                            isRefresh = false;
                        }
                        DiscoverListResponse response = (DiscoverListResponse) msg.obj;
                        // Only a successful first page is cached. mLoadData still checks isOk when
                        // it reads it.
                        if (currentPage == 1 && response != null && StringUtils.equals(response.getIsOk(), "0") && response.getResult() != null) {
                            SharedPreferencesHelper.cacheObject(getActivity(), "index_discover_data", response);
                        }
                        // A failed reply shows the empty view only if nothing is listed yet, so an
                        // earlier page stays on screen.
                        if (response == null || !StringUtils.equals(response.getIsOk(), "0") || response.getResult() == null) {
                            if (currentDiscoverList == null || currentDiscoverList.size() <= 0) {
                                rl_no_discover.setVisibility(View.VISIBLE);
                                mPullToRefreshLayout.setVisibility(View.GONE);
                                tv_data_update.setVisibility(View.GONE);
                            }
                            if (currentPage > 1) {
                                currentPage--;
                            }
                            break;
                        }
                        if (response.getResult().getPages() != null) {
                            pageCount = response.getResult().getPages().getTotal_page();
                        }
                        // With the update flag set and a positive total count, the hint reports
                        // that count; otherwise, on a pull-down, it reports that there is nothing
                        // new. In both cases it is shown and then hidden 1500 ms later by
                        // updateHintHandler.
                        if (isPull || isHasUpdate) {
                            if (response.getResult().getPages() != null && response.getResult().getPages().getTotal_count() > 0 && isHasUpdate) {
                                tv_data_update.setText("有" + response.getResult().getPages().getTotal_count() + "个品牌已上新");
                                if (getActivity() != null) {
                                    // The application flag was cleared in onAbCreateView, so
                                    // re-reading it drops isHasUpdate and the count is not shown
                                    // again unless the flag was set anew.
                                    isHasUpdate = ((BGApplication) getActivity().getApplication()).isHasUpdate();
                                }
                            } else if (isPull && !isLoad) {
                                tv_data_update.setText("暂时没有上新");
                            }
                            tv_data_update.setVisibility(View.VISIBLE);
                            if (updateHintHandler != null) {
                                updateHintHandler.sendEmptyMessageDelayed(0, 1500L);
                            }
                        }
                        if (currentDiscoverList == null) {
                            currentDiscoverList = new ArrayList<DiscoverBean>();
                        }
                        // The list is replaced by this page alone; pages are accumulated in the
                        // adapter.
                        currentDiscoverList.clear();
                        if (response.getResult().getReturnProductByBrandCodeBeans() != null) {
                            currentDiscoverList.addAll(response.getResult().getReturnProductByBrandCodeBeans());
                        }
                        if (currentDiscoverList != null && currentDiscoverList.size() > 0) {
                            rl_no_discover.setVisibility(View.GONE);
                            mPullToRefreshLayout.setVisibility(View.VISIBLE);
                            refreashDiscoverData(true);
                        } else {
                            // An empty later page only rolls back the page number, while an empty
                            // first page shows the empty view.
                            if (currentPage > 1) {
                                currentPage--;
                            } else {
                                rl_no_discover.setVisibility(View.VISIBLE);
                                mPullToRefreshLayout.setVisibility(View.GONE);
                                tv_data_update.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                case 21:
                    if (getActivity() != null) {
                        UIDataUtil.goLogin(getActivity());
                    }
                    break;
                // Case 9 only records the page number held in obj; case 5 also reloads that page
                // behind the loading layout. In both cases, obj must hold an Integer because it is
                // unboxed by a cast.
                case 9:
                    currentPage = (int) msg.obj;
                    break;
                case 5:
                    isRefresh = true;
                    currentPage = (int) msg.obj;
                    loadDiscoverData();
                    break;
                // Posted 300 ms after refreashDiscoverData appends a page, to redraw the whole
                // list.
                case 256:
                    if (mDiscoverAdapter != null) {
                        mDiscoverAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        ;
    };

    /**
     * Page 1 clears the adapter before appending, so a refresh replaces the list instead of
     * duplicating it; later pages are appended under their page number. isUpdate true, passed for
     * network results, ends the pull and load state, while the cache path passes false.
     */
    private void refreashDiscoverData(boolean isUpdate) {
        if (mDiscoverAdapter == null) {
            mDiscoverAdapter = new DiscoverAdapter(getActivity(), fragment, currentPage, currentDiscoverList, discoverHandler);
        } else {
            if (currentPage == 1) {
                mDiscoverAdapter.clearAll();
            }
            mDiscoverAdapter.addCurrrentList(currentPage, currentDiscoverList);
            discoverHandler.sendEmptyMessageDelayed(256, 300);
            if (isUpdate) {
                isPull = false;
                isLoad = false;
            }
        }
    }

    /**
     * Hides the update hint; it is posted with a 1500 ms delay each time the hint is shown.
     */
    private Handler updateHintHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            tv_data_update.setVisibility(View.GONE);
        }
    };

    @Override
    protected String getMobclickAgentPagerTag() {
        return "发现";
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * onStop, onDestroyView, onDetach and onPause only call super and log entry at error level
     * under the tag fragment.
     */
    @Override
    public void onStop() {
        super.onStop();
        XLog.e("fragment", "进入fragment的onStop()方法");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        XLog.e("fragment", "进入fragment的onDestroyView()方法");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        XLog.e("fragment", "进入fragment的onDetach()方法");
    }

    @Override
    public void onPause() {
        super.onPause();
        XLog.e("fragment", "进入fragment的onPause()方法");
    }

    /**
     * Besides logging, pending messages on both handlers are removed, and the handlers, adapter,
     * list and recycler view are dropped. discoverHandler checks updateHintHandler for null before
     * posting to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        XLog.e("fragment", "进入fragment的onDestroy()方法");
        if (mDiscvoerRecyclerView != null) {
            mDiscvoerRecyclerView.removeAllViews();
            mDiscvoerRecyclerView = null;
        }
        if (discoverHandler != null) {
            discoverHandler.removeCallbacksAndMessages(null);
            discoverHandler = null;
        }
        if (updateHintHandler != null) {
            updateHintHandler.removeCallbacksAndMessages(null);
            updateHintHandler = null;
        }
        if (mDiscoverAdapter != null) {
            mDiscoverAdapter.clearAll();
            mDiscoverAdapter = null;
        }
        if (currentDiscoverList != null) {
            currentDiscoverList = null;
        }
    }

}
