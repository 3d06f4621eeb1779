/*
 * Builds the shop page as a vertical stack of plate views inside llRoot, with a search bar, a
 * strip of title tabs and a login prompt with a countdown above it. The presenter is asked for
 * page data and two config values, and the results come back through the IStoreView callbacks.
 * initStoreData and update pass the page's plate list to StoreDataRebuilderFactory, cache the page
 * under "initstoredata" and call initContentView. initContentView then maps each rebuilt bean to a
 * view by its item type. Banner views and seckill views are kept in lists so that lifecycle
 * callbacks can stop or restart banner turning and refresh the seckill views.
 */
package com.mireno.activity.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.UserCenter;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentStoreBinding;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.SearchActivity;
import com.mireno.activity.ui.adapter.StoreTitleTabAdapter;
import com.mireno.activity.ui.callback.CountDownCallback;
import com.mireno.activity.ui.data.RebuilderBean;
import com.mireno.activity.ui.data.StoreDataRebuilderFactory;
import com.mireno.activity.ui.entity.ConfigKeyResponse;
import com.mireno.activity.ui.entity.ResultByThemeCode;
import com.mireno.activity.ui.entity.StoreTabBean;
import com.mireno.activity.ui.iView.IStoreView;
import com.mireno.activity.ui.presenter.StorePresenter;
import com.mireno.activity.util.ActivityUtil;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.GsonUtil;
import com.mireno.activity.util.PlateUtil;
import com.mireno.activity.util.SPUtil;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreFragment extends BaseFragment<FragmentStoreBinding, StorePresenter> implements IStoreView, View.OnClickListener {


    private LinearLayoutManager linearLayoutManager;
    /**
     * Tracks every banner view currently in llRoot so onPause, onResume and a rebuild can stop or
     * restart their carousels.
     */
    private List<StoreBannarView> bannarList = new ArrayList<>();
    /**
     * The same list instance is handed to the tab adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<StoreTabBean> tabList = new ArrayList<>();
    private StoreTitleTabAdapter storeTitleTabAdapter;
    /**
     * A tab tap routes the tab's jumpUrl through PlateUtil.skip; the position argument is ignored.
     */
    private StoreTitleTabAdapter.OnStoreTabItemClick onStoreTabItemClick = new StoreTitleTabAdapter.OnStoreTabItemClick() {
        @Override
        public void click(int position, String jumpUrl) {
            PlateUtil.skip(jumpUrl);
        }
    };

    @Override
    protected StorePresenter setupPresenter() {
        return new StorePresenter(this);
    }

    /**
     * 商城fragemnt
     */
    public static StoreFragment newInstance() {
        return new StoreFragment();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Pushes the title bar down by the status bar height so it is not drawn under the status
        // bar.
        addMarginTopEqualStatusBarHeight(binding.lyTitle.getRoot());

        // Horizontal manager for the tab strip in the title bar.
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        binding.lyTitle.titleRecyclerView.setLayoutManager(linearLayoutManager);


        // Only pull-to-refresh is used; the page has no paging.
        binding.refreshLayout.setEnableLoadMore(false);
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the page and both config values. The page result arrives
                // through update, which compares it with the cached copy.
                presenter.refreshStoreData();
                presenter.getConfigByKeyGoods();
                presenter.getConfigByKeyTab();

            }
        });
        // The first load results in the initStoreData callback, which always rebuilds; later pulls
        // go through update.
        presenter.initStoreData();
        //获取顶部搜索框文字内容
        presenter.getConfigByKeyGoods();
        presenter.getConfigByKeyTab();

        binding.lyTitle.rlHomeHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(searchIntent);
            }
        });

        binding.lySiteNodata.tvReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload from the no-data panel repeats the full initial load rather than a
                // refresh.
                presenter.initStoreData();
            }
        });

        // The adapter is created after the config requests are issued, so a tab result handled
        // before this point would find storeTitleTabAdapter still null.
        storeTitleTabAdapter = new StoreTitleTabAdapter(getActivity(), tabList, onStoreTabItemClick);
        binding.lyTitle.titleRecyclerView.setAdapter(storeTitleTabAdapter);

        // Data-binding click listener for the title layout; its clicks reach onClick below by view
        // id.
        binding.lyTitle.setListener(this);

        // The login prompt is set up once here; onResume hides it later if the user has logged in
        // since.
        initGoLogin();


    }


    /**
     * Shows the registration prompt with a countdown only to logged-out users. When the countdown
     * finishes, or the user taps close or the prompt, clGtLg is hidden.
     */
    private void initGoLogin() {
        if (!UserCenter.isLogin()) {
            GlideUtil.loadImage(binding.lgImg, Constant.Http.IMG_URL + "/sources/images/display/registration.PNG");
            // Sets the countdown view's no-text option before the listener and time are set.
            binding.countView.setNoText();

            binding.countView.setOnCountDownListener(new CountDownCallback() {
                @Override
                public void onCountDownFinish() {
                    binding.clGtLg.setVisibility(View.GONE);
                }
            });

            // 10*60*60*1000 evaluates to 36,000,000, which is ten hours if the view counts in
            // milliseconds.
            binding.countView.setRemainTime(10*60*60*1000);
            // Both the prompt and its close button are handled in this fragment's onClick.
            binding.clGtLg.setOnClickListener(this);
            binding.lgClose.setOnClickListener(this);
            binding.clGtLg.setVisibility(View.VISIBLE);
        } else {
            binding.clGtLg.setVisibility(View.GONE);
        }

    }

    /**
     * Shared by the seckill and hot-zone views; when one of their countdowns ends, the whole page
     * is refreshed and the result goes through update.
     */
    private CountDownCallback countDownCallback = new CountDownCallback() {
        @Override
        public void onCountDownFinish() {
            presenter.refreshStoreData();
        }
    };
    /**
     * Seckill views of the current build, used by update to refresh them in place when the page
     * data has not changed.
     */
    private List<StoreSeckillView> seckillViewList = new ArrayList<>();

    /**
     * Rebuilds llRoot from the beans the factory last built, in list order. Each bean adds its
     * plate view plus a spacer.
     */
    private void initContentView() {
        // Cleared first so the list never keeps views from an earlier build. It is cleared even
        // when the new bean list is empty.
        seckillViewList.clear();
        List<RebuilderBean> beans = StoreDataRebuilderFactory.getInstance().getRebuildBeans();
        if (beans != null && beans.size() > 0) {
            // Old views are removed only when there are new beans, so an empty bean list leaves
            // the old rows on screen.
            if (binding.llRoot.getChildCount() > 0) {
                // Banners are stopped before removal so detached carousels do not keep turning.
                for (StoreBannarView view : bannarList) {
                    view.getLvp_banner().stopTurning();
                }
                bannarList.clear();
                binding.llRoot.removeAllViews();
            }
            for (int i = 0; i < beans.size(); i++) {
                RebuilderBean rebuilderBean = beans.get(i);
                addItem(rebuilderBean);
            }
        }

        //在底部追加
        View endView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_store_end, null);
        // The footer is added on every call, after whatever rows are present, including when no
        // rows were added.
        binding.llRoot.addView(endView);
    }


    /**
     * Creates one plate view for a bean and appends it to llRoot, followed by a StoreViewDistance
     * spacer sized from the template's footDistance.
     */
    private void addItem(RebuilderBean rebuilderBean) {


        // The bean's payload is cast to a plate content item; any other payload type throws
        // ClassCastException.
        ResultByThemeCode.MallPlateContentBeanListBean data = (ResultByThemeCode.MallPlateContentBeanListBean) rebuilderBean.o;
        int type = rebuilderBean.itemViewType;
        // Stamps the channel code the factory holds, which update sets before building, onto the
        // item before any view reads it.
        data.setChannelCode(StoreDataRebuilderFactory.getInstance().getChannelCode());
        // Every plate view spans the full width and sizes its own height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The item type chooses the view class. A type with no matching case, 11 for example, adds
        // neither a view nor a spacer.
        switch (type) {
            case 0: {
                StoreBannarView bannarView = new StoreBannarView(getActivity(), data);
                bannarView.setLayoutParams(layoutParams);
                // Only banners are tracked, so that their turning can be controlled from the
                // lifecycle methods.
                bannarList.add(bannarView);
                binding.llRoot.addView(bannarView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }

            case 1: {
                StoreIconView storeIconView = new StoreIconView(getActivity(), data);
                storeIconView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeIconView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }
            case 2: {
                StoreBrandView storeBrandView = new StoreBrandView(getActivity(), data);
                storeBrandView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeBrandView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }
            case 3: {
                StoreHotView storeHotView = new StoreHotView(getActivity(), data);
                storeHotView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeHotView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }
            case 4: {
                StoreAreaView storeAreaView = new StoreAreaView(getActivity(), data);
                storeAreaView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeAreaView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }

            case 5: {
                StoreSingleViewView storeSingleViewView = new StoreSingleViewView(getActivity(), data);
                storeSingleViewView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeSingleViewView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }
            case 6: {
                StoreAreaSingleViewView storeAreaSingleViewView = new StoreAreaSingleViewView(getActivity(), data);
                storeAreaSingleViewView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeAreaSingleViewView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }
            case 7: {
                StoreAreaHotSaleView storeAreaHotSaleView = new StoreAreaHotSaleView(getActivity(), data);
                storeAreaHotSaleView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeAreaHotSaleView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }

            case 8: {
                StoreSingleVedioView storeSingleVedioView = new StoreSingleVedioView(getActivity(), data);
                storeSingleVedioView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeSingleVedioView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }
            case 9: {
                //秒杀模型

                StoreSeckillView seckillView = new StoreSeckillView(getActivity(), data, countDownCallback);
                seckillView.setLayoutParams(layoutParams);
                binding.llRoot.addView(seckillView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                // Kept so that an unchanged refresh can call update() on it instead of rebuilding.
                seckillViewList.add(seckillView);
                break;
            }
            case 10: {
                StoreAreaSpecialViewView storeAreaSpecialViewView = new StoreAreaSpecialViewView(getActivity(), data);
                storeAreaSpecialViewView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeAreaSpecialViewView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }

            case 12: {
                StoreBrandSixView storeBrandSixView = new StoreBrandSixView(getActivity(), data);
                storeBrandSixView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeBrandSixView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }

            case 13: {
                StoreBrandSevenView storeBrandSevenView = new StoreBrandSevenView(getActivity(), data);
                storeBrandSevenView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeBrandSevenView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }
            case 14: {
                // The hot zone shares the page-refresh callback, so its countdown end also reloads
                // the store.
                HotZoneView hotZoneView = new HotZoneView(getActivity(), data, countDownCallback);
                hotZoneView.setLayoutParams(layoutParams);
                binding.llRoot.addView(hotZoneView);
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance()));
                break;
            }
            case 15: {
                //通告
                StoreNoticeView storeNoticeView = new StoreNoticeView(getActivity(), data);
                storeNoticeView.setLayoutParams(layoutParams);
                binding.llRoot.addView(storeNoticeView);
                // The notice falls back to a 10 spacer when footDistance is not positive, for
                // example 0 gives 10 and 15 gives 15; the other types pass footDistance through
                // unchanged.
                binding.llRoot.addView(new StoreViewDistance(getActivity(), data.getMallPlateTemplate().getFootDistance() > 0 ? data.getMallPlateTemplate().getFootDistance() : 10));
                break;
            }
        }

    }


    /**
     * Handles a refreshed page. It stops the refresh spinner, stores the channel code, then either
     * rebuilds, refreshes only the seckill views or shows the no-data panel.
     */
    @Override
    public void update(ResultByThemeCode data) {

        // Called before anything else so the spinner stops even when the page is empty.
        binding.refreshLayout.finishRefresh();
        StoreDataRebuilderFactory.getInstance().setChannelCode(data.getNewWebsite().getChannelCode());
        if (data.getMallPlateContentBeanList() != null && data.getMallPlateContentBeanList().size() > 0) {
            ResultByThemeCode oldData = SPUtil.getObject("initstoredata", ResultByThemeCode.class);
            boolean isChange = true;
            if (oldData != null && binding.lySiteNodata.llNodata.getVisibility() != View.VISIBLE) {
                // While rows are shown, a page counts as changed only when its JSON differs from the cached copy under
                // "initstoredata". An identical page skips the full rebuild and only refreshes the
                // seckill views.
                isChange = !GsonUtils.toJson(oldData).equals(GsonUtils.toJson(data));

            }
            // When the no-data panel is visible or nothing is cached, isChange stays true and the
            // page is rebuilt.
            if (isChange) {
                binding.lySiteNodata.llNodata.setVisibility(View.GONE);
                // The factory is refilled before the cache is written and before the deferred
                // rebuild reads its beans.
                StoreDataRebuilderFactory.getInstance().fillTemplateData(data.getMallPlateContentBeanList()).build();
                SPUtil.putObject("initstoredata", data);

                // The rebuild is posted to the current thread's looper, so it runs after this
                // callback returns instead of inside it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        initContentView();
                    }
                });

            } else {
                //数据未变化
                if (seckillViewList.size() > 0) {
                    //刷新秒杀数据
                    for (StoreSeckillView view : seckillViewList) {
                        // Lets each seckill view refresh its own data without the page being
                        // rebuilt.
                        view.update();
                    }
                }


            }
        } else {
            // An empty page on update leaves the current rows in place and shows the no-data
            // panel with its reload button, as the first load does.
            binding.lySiteNodata.llNodata.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected boolean isLightMode() {
        return false;
    }

    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();


    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_store;
    }


    /**
     * Handles the first load and the reload button. It always clears the factory and rebuilds
     * synchronously when the page has plates.
     */
    @Override
    public void initStoreData(ResultByThemeCode data) {

        // Clearing first keeps beans from an earlier page out of the new build.
        StoreDataRebuilderFactory.getInstance().clear();
        // The panel is hidden up front and shown again only when the page comes back empty.
        binding.lySiteNodata.llNodata.setVisibility(View.GONE);
        if (data.getMallPlateContentBeanList() != null && data.getMallPlateContentBeanList().size() > 0) {

            StoreDataRebuilderFactory.getInstance().fillTemplateData(data.getMallPlateContentBeanList()).build();
            SPUtil.putObject("initstoredata", data);
            initContentView();

        } else {
            binding.lySiteNodata.llNodata.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Uses the configured text as the search-box hint only when it is non-empty; otherwise the
     * current text stays.
     */
    @Override
    public void getConfigByKeyGoods(ConfigKeyResponse data) {
        String value = data.getConfigValue();
        if (!StringUtils.isEmpty(value)) {
           binding.lyTitle.tvDefaultSearchWord.setText(value);

        }
    }

    /**
     * Parses the config value as a JSON list of tabs. A null response, an empty value or an empty
     * or null list hides the tab strip.
     */
    @Override
    public void getConfigByKeyTab(ConfigKeyResponse data) {
        if (data == null) {
            binding.lyTitle.titleRecyclerView.setVisibility(View.GONE);
            return;
        }
        String value = data.getConfigValue();
        if (!StringUtils.isEmpty(value)) {
            List<StoreTabBean> list = GsonUtil.json2List(value, StoreTabBean.class);
            if (list != null && list.size() > 0) {
                // Refills the shared list in place before notifying the adapter.
                tabList.clear();
                tabList.addAll(list);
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
        // Restarts banner carousels that onPause stopped; CollectionUtils.isNotEmpty also returns
        // false for a null list.
        if (CollectionUtils.isNotEmpty(bannarList)) {
            for (StoreBannarView view : bannarList) {
                view.getLvp_banner().startTurning();
            }
        }
        // Hides the login prompt and stops its countdown if the user logged in while the page was
        // away.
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

        // Stops the carousels while the page is not in the foreground.
        if (CollectionUtils.isNotEmpty(bannarList)) {
            for (StoreBannarView view : bannarList) {
                view.getLvp_banner().stopTurning();
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (bannarList != null) {
            bannarList.clear();
            // The list is nulled after clearing, and the null checks in onResume and onPause
            // tolerate that.
            bannarList = null;
        }
        super.onDestroy();
    }

    /**
     * Handles the title-bar buttons bound through setListener and the login prompt's two views.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
            case R.id.img_right:
                // Either right-side title button starts MainActivity with position 1 in the
                // bundle.
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                MainActivity.start(bundle);
                break;
            case R.id.clGtLg:
                // The prompt is hidden before the login screen opens.
                binding.clGtLg.setVisibility(View.GONE);
                ActivityUtil.startLogin();

                break;
            case R.id.lgClose:
                // Close only hides the prompt; it does not stop the countdown, which keeps running
                // until it finishes or onResume stops it after login.
                binding.clGtLg.setVisibility(View.GONE);

                break;
        }
    }
}
