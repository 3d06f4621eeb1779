/*
 * Shows a two-column staggered list of show items, filtered by a tag strip, with buttons that open
 * the edit and publish screens. initData requests the tag filters and the first page; the
 * presenter answers through getBrandCode, initShow, loadmore and onServerError. Tag taps,
 * pull-to-refresh and load-more share the pageNo and tag fields. These are sent with a longitude
 * and latitude that stay at 0 in this class. First-page requests carry no page number; only
 * loadmore passes pageNo.
 */
package com.mireno.activity.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentCustomerShowBinding;
import com.mireno.activity.ui.activity.PublishActivity;
import com.mireno.activity.ui.activity.SourceManageActivity;
import com.mireno.activity.ui.adapter.CustomerShowAdapter;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.entity.ShowMaterialResponse;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.ui.entity.SubFilter;
import com.mireno.activity.ui.entity.SubFilterValue;
import com.mireno.activity.ui.iView.ICustomerShowView;
import com.mireno.activity.ui.presenter.CustomerShowPresenter;
import com.mireno.activity.view.StaggeredDividerItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * Description : 达人秀
 * <p>
 * 抖客 达人秀
 */
public class CustomerShowFragment extends BaseFragment<FragmentCustomerShowBinding, CustomerShowPresenter> implements ICustomerShowView, OnLoadMoreListener, OnRefreshListener, View.OnClickListener {

    private CustomerShowAdapter customerShowAdapter;
    private StaggeredGridLayoutManager manager;
    private int pageNo = 1;//第几页
    private int pageCount = 1;//一共多少页
    private int pageSize = 10;//一页多少条
    private int totalNum;
    /**
     * Neither coordinate is changed in this class, so every request sends "0.0" as both longitude
     * and latitude.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * Code of the selected tag. It starts as "", and the "全部" entry also carries "", so choosing
     * it sends the same request as the initial load.
     */
    private String tag = "";
    private CommonNavigator commonNavigator;
    private List<SubFilterValue> tagList = new ArrayList<>();

    public static CustomerShowFragment newInstance() {
        return new CustomerShowFragment();
    }

    @Override
    protected CustomerShowPresenter setupPresenter() {
        return new CustomerShowPresenter(this);
    }

    @Override
    protected void initData() {

        // A local builder used only for the filter request, with only the channel set.
        SourceQueryBuilder sourceQueryBuilder = new SourceQueryBuilder();
        sourceQueryBuilder.setChannelCode("HQ01S116");//初始化渠道
        presenter.getBrandCode(sourceQueryBuilder);
        // initShow receives no page number; pageNo stays at 1 locally until load-more advances it.
        presenter.initShow(pageSize, String.valueOf(longitude), String.valueOf(latitude), tag);
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        // Two vertical columns. GAP_HANDLING_NONE tells the layout manager not to move items
        // between columns to close gaps.
        manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.recyclerviewShow.setLayoutManager(manager);
        binding.recyclerviewShow.addItemDecoration(new StaggeredDividerItemDecoration(getActivity(), 0));
        binding.recyclerviewShow.setHasFixedSize(true);
        binding.recyclerviewShow.setItemAnimator(null);
        // The adapter starts empty; initShow fills it and loadmore appends to it.
        customerShowAdapter = new CustomerShowAdapter(getActivity(), new ArrayList<>());
        binding.recyclerviewShow.setAdapter(customerShowAdapter);
        binding.pulltorefreshlayoutShow.setOnLoadMoreListener(this);
        binding.pulltorefreshlayoutShow.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                //跳转到自己发布的界面
                ActivityUtils.startActivity(SourceManageActivity.class);
                break;
            case R.id.btn_publish:
                ActivityUtils.startActivity(PublishActivity.class);
                break;

        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page and reloads with the currently selected tag.
        pageNo = 1;
        presenter.initShow(pageSize, String.valueOf(longitude), String.valueOf(latitude), tag);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageNo is advanced before the request; loadmore steps it back if the response is null.
        pageNo = pageNo + 1;
        presenter.loadmore(pageNo, pageSize, String.valueOf(longitude), String.valueOf(latitude), tag);
    }

    @Override
    public void initShow(ShowMaterialResponse response) {//初始化达人
        binding.pulltorefreshlayoutShow.finishRefresh();
        // A null response is handled like a server error: the list is hidden and the empty view is
        // shown.
        if (response == null) {
            onServerError();
        } else {
            List<ShowMaterialResponse.ShowResultsBean> showMaterialResultsBeans = response.getResults();
            // Null results show the empty view. A non-null but empty list keeps the list visible
            // and clears its items.
            if (showMaterialResultsBeans == null) {
                binding.llNoresource.setVisibility(View.VISIBLE);
                binding.pulltorefreshlayoutShow.setVisibility(View.GONE);
            } else {
                binding.llNoresource.setVisibility(View.GONE);
                binding.pulltorefreshlayoutShow.setVisibility(View.VISIBLE);
                List<ShowMaterialResponse.ShowResultsBean> showResults = response.getResults();
                if (showResults != null && showResults.size() > 0) {
                    // Cached column assignments are cleared before the items are replaced, so the
                    // new items are laid out from scratch.
                    manager.invalidateSpanAssignments();
                    customerShowAdapter.initItems(showResults);
                } else {
                    manager.invalidateSpanAssignments();
                    customerShowAdapter.initItems(new ArrayList<>());
                }
                //分页
                totalNum = response.getTotalRecord();
                // For example, 25 records with pageSize 10 gives 3 pages, and 0 records gives 0
                // pages. With 0 pages, pageNo 1 >= 0 turns load-more off.
                pageCount = totalNum % pageSize == 0 ? (totalNum / pageSize) : (totalNum / pageSize) + 1;
                binding.pulltorefreshlayoutShow.setNoMoreData(pageNo >= pageCount);
            }
        }
    }

    @Override
    public void loadmore(ShowMaterialResponse response) { //加载更多
        if (response == null) {
            // Stepping back lets the next load-more ask for the same page again.
            // finishLoadMore(false) reports the failure to the refresh layout.
            pageNo = pageNo - 1;
            binding.pulltorefreshlayoutShow.finishLoadMore(false);
        } else {
            List<ShowMaterialResponse.ShowResultsBean> showResults = response.getResults();
            if (showResults != null && showResults.size() > 0) {
                customerShowAdapter.addItems(showResults);
            }
            totalNum = response.getTotalRecord();
            pageCount = totalNum % pageSize == 0 ? (totalNum / pageSize) : (totalNum / pageSize) + 1;
            // This is an exact match: with 25 records, loading page 3 makes pageNo equal pageCount
            // and turns load-more off.
            binding.pulltorefreshlayoutShow.setNoMoreData(pageNo == pageCount);
            binding.pulltorefreshlayoutShow.finishLoadMore();
        }
    }

    @Override
    public void getBrandCode(QueryFilter queryFilter) {
        if (queryFilter != null) {
            if (queryFilter.getSubFilters() != null) {
                for (SubFilter subFilter : queryFilter.getSubFilters()) {
                    // The first sub-filter coded "tag" is used and the loop stops there. Its
                    // values are copied after a "全部" entry with an empty code. If no such
                    // sub-filter exists, tagList and the navigator are left unchanged.
                    if (subFilter.getCode().equals("tag")) {
                        tagList.clear();
                        tagList.add(new SubFilterValue("全部", ""));
                        tagList.addAll(subFilter.getValues());
                        updateTagList();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onServerError() {
        binding.llNoresource.setVisibility(View.VISIBLE);
        binding.pulltorefreshlayoutShow.setVisibility(View.GONE);
    }

    private CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return tagList.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
            clipPagerTitleView.setText(tagList.get(index).getName());
            clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
            clipPagerTitleView.setClipColor(Color.parseColor("#333333"));
            clipPagerTitleView.setTextSize(40);
            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap stores the tag code and reloads from page 1, then moves the indicator
                    // and redraws the titles.
                    tag = tagList.get(index).getCode();
                    update();
                    commonNavigator.onPageSelected(index);
                    commonNavigatorAdapter.notifyDataSetChanged();
                }
            });
            return clipPagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            linePagerIndicator.setColors(getResources().getColor(R.color.black));
            linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            linePagerIndicator.setYOffset(SizeUtils.dp2px(5));
            return linePagerIndicator;
        }
    };

    private void updateTagList() {
        // A fresh navigator is built each time the tags arrive, so getCount reads the updated
        // tagList.
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(commonNavigatorAdapter);
        binding.indicator.setNavigator(commonNavigator);
    }


    /**
     * Same reset as onRefresh; used after a tag tap.
     */
    private void update() {
        pageNo = 1;
        presenter.initShow(pageSize, String.valueOf(longitude), String.valueOf(latitude), tag);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_customer_show;
    }
}
