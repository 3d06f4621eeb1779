/*
 * Shows a paged list of source materials that can be narrowed by a brand tab strip and by a popup
 * of extra query options. initData sets a fixed channel and creator type on one shared
 * SourceQueryBuilder, then asks the presenter for the brand filters and the first page. The
 * presenter answers through getBrandCode, initSourceMaterialData and loadMoreSourceMaterialData.
 * Brand taps, the popup's onSelect, pull-to-refresh and load-more all change that builder and
 * either reset or advance pageNo before the next request. Rows are staged in the shared
 * SourceMaterialRebuilderFactory instance, which is filled and built before the adapter is
 * notified.
 */
package com.mireno.activity.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentBrandBinding;
import com.mireno.activity.popup.CommissionPopupWindow;
import com.mireno.activity.ui.adapter.SourceMaterialAdapter;
import com.mireno.activity.ui.data.SourceMaterialRebuilderFactory;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.entity.SourceMaterialResponse;
import com.mireno.activity.ui.entity.SourceQueryBuilder;
import com.mireno.activity.ui.entity.SubFilter;
import com.mireno.activity.ui.entity.SubFilterValue;
import com.mireno.activity.ui.iView.IBrandView;
import com.mireno.activity.ui.presenter.BrandPresenter;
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
 * 抖客 品牌插旗 正品货源
 */
public class CustomerBrandFragment extends BaseFragment<FragmentBrandBinding, BrandPresenter> implements IBrandView, View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Code of the last tapped brand tab. It starts empty and is copied into the query builder on
     * each tap.
     */
    String brandCode = "";
    CommonNavigator commonNavigator;
    private SourceMaterialAdapter sourceMaterialAdapter;
    private int pageNo = 1;//第几页
    private int pageCount = 1;//一共多少页
    private int pageSize = 10;//一页多少条
    /**
     * Total record count from the last response. It is used only to derive pageCount.
     */
    private int totalNum;

    /**
     * The query sent with every request from this screen. onSelect can replace it with the popup's
     * builder, and later requests then use that instance.
     */
    private SourceQueryBuilder sourceQueryBuilder = new SourceQueryBuilder();

    public static CustomerBrandFragment newInstance() {
        return new CustomerBrandFragment();
    }

    @Override
    protected BrandPresenter setupPresenter() {
        return new BrandPresenter(this);
    }

    @Override
    protected void initData() {

        // Channel and creator type are fixed for this screen. pageNo and pageSize are written
        // before the first request, so it asks for page 1 with 10 rows.
        sourceQueryBuilder.setChannelCode("HQ01S116");
        sourceQueryBuilder.setCreateUserType("4");
        sourceQueryBuilder.setPageNo(pageNo);
        sourceQueryBuilder.setPageSize(pageSize);

        // The brand tabs are built only after getBrandCode receives the filters.
        presenter.getBrandCode(sourceQueryBuilder);

        binding.pulltorefreshlayoutShow.setOnLoadMoreListener(this);
        binding.pulltorefreshlayoutShow.setOnRefreshListener(this);
        binding.tvCell.setOnClickListener(this);
        // The adapter is created once per fragment instance and reused if initData runs again.
        if (sourceMaterialAdapter == null) {
            sourceMaterialAdapter = new SourceMaterialAdapter(getActivity());
        }
        binding.listGoods.setAdapter(sourceMaterialAdapter);

        //这里 初始化数据
        presenter.initSourceMaterialData(sourceQueryBuilder);//查询
    }

    /**
     * Reads subFilterBrand on every call, so a replaced brand list appears only after
     * initBrandSource installs a new navigator.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return subFilterBrand.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
            clipPagerTitleView.setText(subFilterBrand.get(index).getName());
            clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
            clipPagerTitleView.setClipColor(Color.parseColor("#333333"));
            clipPagerTitleView.setTextSize(40);
            clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap stores the brand code on the builder and reloads from page 1 through
                    // update. It then moves the indicator and redraws the titles.
                    brandCode = subFilterBrand.get(index).getCode();
                    sourceQueryBuilder.setBrand(brandCode);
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

    private CommissionPopupWindow commissionPopupWindow;
    /**
     * Tracks whether the popup is considered open. tv_cell clicks toggle it and the popup's
     * onDismiss clears it.
     */
    private boolean isShowPoup = false;

    private void initBrandSource() {
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(commonNavigatorAdapter);
        binding.indicator.setNavigator(commonNavigator);
    }

    private List<SubFilterValue> subFilterBrand = new ArrayList<>();

    public void onClick(View v) { //发布品牌插旗事件
        switch (v.getId()) {
            case R.id.tv_cell:
                // Each click flips the flag, and the popup is shown only when the flag turns true.
                // A click while the flag is true just clears it and calls nothing on the popup.
                isShowPoup = !isShowPoup;
                if (isShowPoup) {
                    showPopWindow();
                }
                break;
        }
    }

    private void showPopWindow() {
        // The popup is created once with the builder current at that moment, then reused on later
        // clicks.
        if (commissionPopupWindow == null) {
            commissionPopupWindow = new CommissionPopupWindow(getActivity(), sourceQueryBuilder, onPopupWindowSelect);
        }
        // The popup spans the full width.
        commissionPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        commissionPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        commissionPopupWindow.setFocusable(false);
        commissionPopupWindow.setOutsideTouchable(true);
        // The popup is anchored under the brand tab strip.
        commissionPopupWindow.showAsDropDown((binding.indicator));
    }

    private CommissionPopupWindow.OnPopupWindowSelect onPopupWindowSelect = new CommissionPopupWindow.OnPopupWindowSelect() {
        @Override
        public void onSelect(SourceQueryBuilder sourceQueryBuilder) {
            // Adopts the popup's builder as this fragment's query, then reloads from page 1.
            CustomerBrandFragment.this.sourceQueryBuilder = sourceQueryBuilder;
            update();
        }

        @Override
        public void onDismiss() {
            // Clearing the flag here lets the next tv_cell click show the popup again.
            isShowPoup = false;
        }
    };


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request. This method does not roll it back if the
        // load fails.
        pageNo = pageNo + 1;
        sourceQueryBuilder.setPageNo(pageNo);
        presenter.loadMoreSourceMaterialData(sourceQueryBuilder);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        sourceQueryBuilder.setPageNo(1);
        presenter.initSourceMaterialData(sourceQueryBuilder);//查询
    }

    /**
     * Same reset as onRefresh; used after a brand or popup filter changes.
     */
    private void update() {
        pageNo = 1;
        sourceQueryBuilder.setPageNo(1);
        presenter.initSourceMaterialData(sourceQueryBuilder);//查询
    }

    @Override
    public void getBrandCode(QueryFilter queryFilter) { //填充品牌插旗数据
        if (subFilterBrand != null && subFilterBrand.size() > 0) {
            subFilterBrand.clear();
        }
        if (queryFilter.getSubFilters() != null && queryFilter.getSubFilters().size() > 0) { //判断子筛选器不为空
            for (int i = 0; i < queryFilter.getSubFilters().size(); i++) { //筛选出 brand
                SubFilter subFilter = queryFilter.getSubFilters().get(i);
                // Only the sub-filter coded "brand" is used. A "全部" entry with no code is inserted
                // at index 0 of the response's own list, which then becomes subFilterBrand. If
                // several sub-filters match, the last one wins.
                if (subFilter.getCode().equals("brand")) {
                    SubFilterValue filterValue = new SubFilterValue();
                    filterValue.setName("全部");
                    filterValue.setChecked(false);
                    subFilter.getValues().add(0, filterValue);
                    subFilterBrand = subFilter.getValues();
                }
            }
        }
        // The navigator is rebuilt even when no "brand" sub-filter was found. In that case it
        // shows the list that was just cleared.
        initBrandSource();
    }

    @Override
    public void initSourceMaterialData(SourceMaterialResponse sourceMaterialResponse) {
        // The refresh spinner is stopped before the null check, so it ends whether or not data
        // arrived.
        binding.pulltorefreshlayoutShow.finishRefresh();
        if (sourceMaterialResponse != null) {
            List<SourceMaterialResponse.SourceMaterialResultsBean> sourceMaterialResultsBeans = sourceMaterialResponse.getResults();
            // fillTemplateData replaces the factory's data with this response, unlike the append
            // in loadMoreSourceMaterialData.
            SourceMaterialRebuilderFactory.getInstance().fillTemplateData(sourceMaterialResponse);
            SourceMaterialRebuilderFactory.getInstance().build();
            sourceMaterialAdapter.notifyDataSetChanged();
            //分页
            totalNum = sourceMaterialResponse.getTotalRecord();
            // Ceiling division: 25 records with pageSize 10 gives 25 % 10 = 5, so 2 + 1 = 3 pages,
            // while 20 records gives exactly 2. With 0 records pageCount is 0, so pageNo 1 >= 0
            // turns load-more off.
            pageCount = totalNum % pageSize == 0 ? (totalNum / pageSize) : (totalNum / pageSize) + 1;
            // Loading more is disabled when the current page number reaches or passes the computed
            // last page.
            binding.pulltorefreshlayoutShow.setNoMoreData(pageNo >= pageCount);
            binding.llNoresource.setVisibility(View.GONE);
            binding.listGoods.setVisibility(View.VISIBLE);
        } else {
            showNoResult();
        }

    }

    @Override
    public void loadMoreSourceMaterialData(SourceMaterialResponse sourceMaterialResponse) {//加载更多数据
        binding.pulltorefreshlayoutShow.finishLoadMore();
        List<SourceMaterialResponse.SourceMaterialResultsBean> sourceMaterialResultsBeans = sourceMaterialResponse.getResults();

        // An empty page leaves the results, pageCount and the no-more flag unchanged.
        if (sourceMaterialResultsBeans != null && sourceMaterialResultsBeans.size() > 0) {
            totalNum = sourceMaterialResponse.getTotalRecord();
            pageCount = totalNum % pageSize == 0 ? (totalNum / pageSize) : (totalNum / pageSize) + 1;
            // This is an exact match: with 25 records, pageNo 3 equals pageCount 3 and load-more
            // is turned off.
            binding.pulltorefreshlayoutShow.setNoMoreData(pageNo == pageCount);
            // Appends the new page to the factory's existing results before rebuilding.
            SourceMaterialRebuilderFactory.getInstance().addSourceMaterResults(sourceMaterialResponse.getResults());
            SourceMaterialRebuilderFactory.getInstance().build();
            sourceMaterialAdapter.notifyDataSetChanged();
        }
    }

    private void showNoResult() {
        binding.listGoods.setVisibility(View.GONE);
        binding.llNoresource.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_brand;
    }


}
