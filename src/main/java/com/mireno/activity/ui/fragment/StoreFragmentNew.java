/*
 * Shows a store page: a grid of store content under a full-width top header, a horizontal row of
 * jump tabs, a default search word, and a login prompt for signed-out users. On setup it wires the
 * adapters and asks the presenter for store data, the search-word config and the tab config, and
 * the IStoreView methods below take those results. initStoreData and update fill the shared
 * StoreDataRebuilderFactory and StoreListFactory singletons, then initContentView hands the
 * rebuilt beans to the list adapter. Pull-to-refresh and the header's countdown both call
 * refreshStoreData, whose data update skips rebuilding when it serializes to the same JSON as the
 * copy saved under "initstoredata".
 */
package com.mireno.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.ActivityThemeItemTopBinding;
import com.mireno.activity.databinding.FragmentStoreCycleBinding;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.SearchActivity;
import com.mireno.activity.ui.adapter.StoreListAdapter;
import com.mireno.activity.ui.adapter.StoreTitleTabAdapter;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.data.StoreDataRebuilderFactory;
import com.mireno.activity.ui.data.StoreListFactory;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.entity.StoreTabBean;
import com.mireno.activity.ui.iView.IStoreView;
import com.mireno.activity.ui.presenter.StorePresenter;
import com.mireno.activity.ui.viewholder.StoreTopViewHolder;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.GsonUtil;
import com.mireno.activity.util.PlateUtil;
import com.mireno.activity.util.SPUtil;
import com.mireno.activity.view.MarginDecoration;
import com.mireno.activity.view.store.StoreBannarView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreFragmentNew extends BaseFragment<FragmentStoreCycleBinding, StorePresenter> implements IStoreView, View.OnClickListener {

    /**
     * Grid manager for the content list, whose span lookup lets top items take a whole row.
     */
    private GridLayoutManager manager;
    private LinearLayoutManager linearLayoutManager;
    private StoreTopViewHolder storeTopViewHolder;
    private StoreListAdapter storeListAdapter;
    /**
     * Banner views whose turning starts in onResume and stops in onPause; the list is cleared and
     * set to null in onDestroy.
     */
    private List<StoreBannarView> bannarList = new ArrayList<>();
    private StoreTitleTabAdapter storeTitleTabAdapter;
    /**
     * The same list instance is handed to the tab adapter and refilled in place by
     * getConfigByKeyTab.
     */
    private ArrayList<StoreTabBean> tabList = new ArrayList<>();
    /**
     * Grid column count; with 2, ordinary items sit two per row while top items span both columns.
     */
    private int column = 2;

    @Override
    protected StorePresenter setupPresenter() {
        return new StorePresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store_cycle;
    }

    public static StoreFragmentNew newInstance() {
        StoreFragmentNew storeFragment = new StoreFragmentNew();
        return storeFragment;
    }

    /**
     * Tab clicks hand only the tab's jump URL to PlateUtil.skip; the position is not used.
     */
    private StoreTitleTabAdapter.OnStoreTabItemClick onStoreTabItemClick = new StoreTitleTabAdapter.OnStoreTabItemClick() {
        @Override
        public void click(int position, String jumpUrl) {
            PlateUtil.skip(jumpUrl);
        }
    };

    @Override
    protected void initData() {
        /**
         * 计算Title的位置，
         */
        addMarginTopEqualStatusBarHeight(binding.lyTitle.getRoot());
        // Horizontal, non-reversed layout for the scrolling tab row in the title bar.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.lyTitle.titleRecyclerView.setLayoutManager(linearLayoutManager);
        ActivityThemeItemTopBinding topBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.activity_theme_item_top, null, false);
        // The top header is inflated without a parent and wrapped here so the list adapter can
        // show it as its top item; its countdown callback triggers a store refresh when the
        // countdown ends.
        storeTopViewHolder = new StoreTopViewHolder(topBinding);
        storeTopViewHolder.setCallback(countDownCallback);
        storeListAdapter = new StoreListAdapter(getActivity(), storeTopViewHolder, new ArrayList<>());
        manager = new GridLayoutManager(getActivity(), column);
        binding.commentList.setLayoutManager(manager);
        binding.commentList.addItemDecoration(new MarginDecoration(getActivity(), 0));
        // The lookup reads storeListAdapter, so the adapter must be created before the list lays
        // out. Example with 2 columns: a top position returns 2 and fills the row, any other
        // position returns 1.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return storeListAdapter.isTop(position) ? manager.getSpanCount() : 1;
            }
        });
        binding.commentList.setAdapter(storeListAdapter);
        addMarginTopEqualStatusBarHeight(binding.lyTitle.getRoot());
        binding.refreshLayout.setEnableLoadMore(true);
        //Refresh Layout
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-requests store data and both configs; update later calls finishRefresh
                // to end the pull state.
                presenter.refreshStoreData();
                presenter.getConfigByKeyGoods();
                presenter.getConfigByKeyTab();
            }
        });

        // The first load goes through initStoreData, which clears the rebuilder before filling it,
        // unlike update.
        presenter.initStoreData();
        presenter.getConfigByKeyGoods();
        presenter.getConfigByKeyTab();
        binding.lyTitle.rlHomeHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
            }
        });
        /**
         * 重试按钮
         */
        binding.lySiteNodata.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry from the no-data view reloads only store data, not the search-word or tab
                // configs.
                presenter.initStoreData();
            }
        });
        // The tab adapter is built over tabList, so later in-place changes to tabList reach it
        // along with updateList.
        storeTitleTabAdapter = new StoreTitleTabAdapter(getActivity(), tabList, onStoreTabItemClick);
        binding.lyTitle.titleRecyclerView.setAdapter(storeTitleTabAdapter);
        binding.lyTitle.setListener(this);
        initGoLogin();
    }


    /**
     * Signed-out users see a registration image with a countdown that hides the prompt when it
     * finishes; signed-in users never see the prompt.
     */
    private void initGoLogin() {
        if (!UserCenter.isLogin()) {
            String lgImg = Constant.Http.IMG_URL + "/sources/images/display/registration.PNG";
            GlideUtil.loadImage(binding.lgImg, lgImg);
            binding.countView.setNoText();
            binding.countView.setOnCountDownListener(new CountDownCallback() {
                @Override
                public void onCountDownFinish() {
                    binding.clGtLg.setVisibility(View.GONE);
                }
            });
            // 36,000,000 ms is ten hours of remaining time for the prompt's countdown.
            binding.countView.setRemainTime(36000000L);
            binding.clGtLg.setOnClickListener(this);
            binding.lgClose.setOnClickListener(this);
            binding.clGtLg.setVisibility(View.VISIBLE);
        } else {
            binding.clGtLg.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after StoreListFactory.build so that getRebuildBeans returns the fresh list; the
     * header is refreshed first, then the adapter data is replaced.
     */
    private void initContentView() {
        storeTopViewHolder.update();
        storeListAdapter.setData(StoreListFactory.getInstance().getRebuildBeans());
    }


    @Override
    protected boolean isLightMode() {
        return false;
    }


    @Override
    public void update(ResultByThemeCode productData) {
        // The refresh is finished before any checks, so the pull state ends even when the data is
        // unchanged or empty.
        binding.refreshLayout.finishRefresh();
        StoreDataRebuilderFactory.getInstance().setChannelCode(productData.getNewWebsite().getChannelCode());
        if (productData.getMallPlateContentBeanList() != null && productData.getMallPlateContentBeanList().size() > 0) {
            // Only rebuild when the data differs from the cached copy
            ResultByThemeCode themeCode = SPUtil.getObject("initstoredata", ResultByThemeCode.class);
            // Example: if the new data and the cached copy produce identical JSON strings and the
            // no-data view is hidden, isUpdata becomes false and the list keeps its current
            // content.
            boolean isUpdata = true;
            // With no cached copy, or while the no-data view is shown, isUpdata stays true and the
            // data is always rebuilt.
            if (themeCode != null && binding.lySiteNodata.llNodata.getVisibility() != View.VISIBLE) {
                String productDataStr = GsonUtils.toJson(productData);
                String cachedThemeCodeStr = GsonUtils.toJson(themeCode);

                if (cachedThemeCodeStr.equals(productDataStr)) {
                    isUpdata = false;
                } else {
                    isUpdata = true;
                }
            }

            if (isUpdata) {
                binding.lySiteNodata.llNodata.setVisibility(View.GONE);
                // Rebuild order matters: the template data is filled and built, saved as the new
                // cache for the next comparison, then the list factory is built from it.
                StoreDataRebuilderFactory.getInstance().fillTemplateData(productData.getMallPlateContentBeanList()).build();
                SPUtil.putObject("initstoredata", productData);
                StoreListFactory.getInstance().build();
                // The new Handler uses the calling thread's looper, so initContentView runs on a
                // later pass of that looper rather than inside this callback.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        initContentView();
                    }
                });
            }
        } else {
            // Empty or missing plate content shows the no-data view, whose retry button calls
            // initStoreData.
            binding.lySiteNodata.llNodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
    }


    @Override
    public void initStoreData(ResultByThemeCode productData) {
        // Clearing first drops whatever an earlier load left in the shared rebuilder, and the
        // no-data view is hidden until the content check decides.
        StoreDataRebuilderFactory.getInstance().clear();
        binding.lySiteNodata.llNodata.setVisibility(View.GONE);
        if (productData.getMallPlateContentBeanList() != null && productData.getMallPlateContentBeanList().size() > 0) {
            StoreDataRebuilderFactory.getInstance().fillTemplateData(productData.getMallPlateContentBeanList()).build();
            StoreListFactory.getInstance().build();
            SPUtil.putObject("initstoredata", productData);
            // Unlike update, content here is rendered at once rather than posted.
            initContentView();
        } else {
            binding.lySiteNodata.llNodata.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void getConfigByKeyGoods(ConfigKeyResponse response) {
        // A null or empty value leaves the current default search word in place.
        String configValue = response.getConfigValue();
        if (!StringUtils.isEmpty(configValue)) {
            binding.lyTitle.tvDefaultSearchWord.setText(configValue);
        }
    }

    @Override
    public void getConfigByKeyTab(ConfigKeyResponse response) {
        // A null response, an empty value, or a value that parses to no tabs hides the tab row; a
        // later valid tab list shows it again.
        if (response == null) {
            binding.lyTitle.titleRecyclerView.setVisibility(View.GONE);
            return;
        }
        String configValue = response.getConfigValue();
        if (!StringUtils.isEmpty(configValue)) {
            // The config value is a JSON array of tab beans; it is refilled into tabList only when
            // it yields at least one tab.
            List<StoreTabBean> storeTabBeans = GsonUtil.json2List(configValue, StoreTabBean.class);
            if (storeTabBeans != null && storeTabBeans.size() > 0) {
                tabList.clear();
                tabList.addAll(storeTabBeans);
                storeTitleTabAdapter.updateList(tabList);
                binding.lyTitle.titleRecyclerView.setVisibility(View.VISIBLE);
            } else {
                binding.lyTitle.titleRecyclerView.setVisibility(View.GONE);
            }
        } else {
            binding.lyTitle.titleRecyclerView.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        // Resuming restarts every banner's auto-turning, matching the stop in onPause.
        if (CollectionUtils.isNotEmpty(bannarList)) {
            for (StoreBannarView view : bannarList) {
                view.getLvp_banner().startTurning();
            }
        }
        // A user who signed in while away loses the login prompt, and its countdown is stopped so
        // its finish callback does not fire later.
        if (UserCenter.isLogin()) {
            binding.countView.stop();
            binding.clGtLg.setVisibility(View.GONE);
        }
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        // Banners stop turning while the fragment is not in the foreground.
        if (CollectionUtils.isNotEmpty(bannarList)) {
            for (StoreBannarView view : bannarList) {
                view.getLvp_banner().stopTurning();
            }
        }
        super.onPause();
    }


    @Override
    public void onDestroy() {
        // The list is nulled after clearing, and the null check guards against a second call.
        if (bannarList != null) {
            bannarList.clear();
            bannarList = null;
        }
        super.onDestroy();
    }

    /**
     * Fired when the top header's countdown ends; it asks for fresh store data, which is handled
     * in update.
     */
    private CountDownCallback countDownCallback = new CountDownCallback() {
        @Override
        public void onCountDownFinish() {
            presenter.refreshStoreData();
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both right-side title controls open MainActivity with position 1 in the bundle.
            case R.id.img_right:
            case R.id.tv_right:
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                MainActivity.start(bundle);
                break;
            case R.id.clGtLg:
                // Tapping the prompt hides it and starts the login flow; onResume hides it for
                // good once the user is signed in.
                binding.clGtLg.setVisibility(View.GONE);
                ActivityUtil.startLogin();
                break;
            case R.id.lgClose:
                // Closing only hides the prompt; the countdown is not stopped here.
                binding.clGtLg.setVisibility(View.GONE);
                break;
        }
    }
}
