/*
 * Shows a goods search filter panel and keeps the chosen filters in a QueryBuilder read from the
 * arguments. Each change to the query calls update(), which asks the presenter for filter options;
 * the presenter answers through getSearchFilter, which redraws the category, price and brand
 * sections in the top view holder and passes the remaining sub filters to GoodsFilterAdapter. The
 * chip adapters get this fragment as their OnFilterSelectListener, so their picks replace the
 * query and trigger a refetch. Only the Clear and Sure buttons report to the outer listener, with
 * the reset query or the final query.
 */
package com.mireno.activity.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentFilterGoodsBinding;
import com.mireno.activity.ui.adapter.GoodsFilterAdapter;
import com.mireno.activity.ui.adapter.SearchFilterGoodsAdapter;
import com.mireno.activity.ui.adapter.SearchFilterGoodsCateAdapter;
import com.mireno.activity.ui.adapter.SearchFilterGoodsCateItemAdapter;
import com.mireno.activity.ui.adapter.SearchFilterPriceAdapter;
import com.mireno.activity.ui.data.GoodsFilterRebuilderFactory;
import com.mireno.activity.ui.entity.FilterEvent;
import com.mireno.activity.ui.entity.QueryBuilder;
import com.mireno.activity.ui.entity.QueryFilter;
import com.mireno.activity.ui.entity.SubFilter;
import com.mireno.activity.ui.entity.SubFilterValue;
import com.mireno.activity.ui.entity.Subs;
import com.mireno.activity.ui.iView.IGoodsFilterView;
import com.mireno.activity.ui.listener.OnFilterSelectListener;
import com.mireno.activity.ui.presenter.GoodsFilterPresenter;
import com.mireno.activity.ui.viewholder.GoodsFilterTopViewHolder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 商品搜索
 */
public class GoodsFilterFragment extends BaseFragment<FragmentFilterGoodsBinding, GoodsFilterPresenter> implements IGoodsFilterView,
        View.OnClickListener, OnFilterSelectListener {
    /**
     * Current filter state. initView reads it from the arguments, select() and Clear replace it,
     * and the category and brand chip handlers change it in place before calling update().
     */
    private QueryBuilder query;

    private LinearLayoutManager linearLayoutManager;
    private GoodsFilterAdapter goodsFilterAdapter;
    private SearchFilterPriceAdapter searchFilterPriceAdapter;
    private SearchFilterGoodsCateAdapter searchFilterGoodsCateAdapter;

    /**
     * The sub filter with code "price", taken out of the response in getSearchFilter. It is reset
     * to null on each non-null response, so a response without a price entry leaves the price
     * section hidden.
     */
    private SubFilter priceSubFilter;
    /**
     * Inflated once in initView. Every update and hide method writes into its binding, so it must
     * exist before any presenter reply is handled.
     */
    private GoodsFilterTopViewHolder goodsFilterTopViewHolder;

    /**
     * When these flags are true, the matching filter is locked. Category and brand sections are
     * never drawn, Clear keeps the cid, brand or promoType value, and isFromePromo drops the
     * "promo" sub filter from each response.
     */
    private boolean isFromeCate = false;
    private boolean isFromeBrand = false;
    private boolean isFromePromo = false;

    /**
     * Gets the reset query on Clear and the final query on Sure. It is stored only in this field,
     * not in the arguments bundle.
     */
    private OnFilterSelectListener onFilterSelectListener;

    /**
     * Sets no flags, so initView reads all three as false and every section may show.
     */
    public static GoodsFilterFragment newInstance(QueryBuilder queryBuilder, OnFilterSelectListener onFilterSelectListener) {
        GoodsFilterFragment goodsFilterFragment = new GoodsFilterFragment();

        Bundle data = new Bundle();
        data.putSerializable("query", queryBuilder);
        goodsFilterFragment.setArguments(data);

        goodsFilterFragment.setOnFilterSelectListener(onFilterSelectListener);

        return goodsFilterFragment;
    }


    /**
     * 可通过参数隐藏类目、品牌、促销筛选
     */
    public static GoodsFilterFragment newInstance(QueryBuilder queryBuilder, boolean isFromeCate, boolean isFromeBrand, boolean isFromePromo, OnFilterSelectListener onFilterSelectListener) {
        GoodsFilterFragment goodsFilterFragment = new GoodsFilterFragment();
        Bundle data = new Bundle();
        // These keys must match the ones initView reads back with a default of false.
        data.putSerializable("query", queryBuilder);
        data.putBoolean("isFromeCate", isFromeCate);
        data.putBoolean("isFromeBrand", isFromeBrand);
        data.putBoolean("isFromePromo", isFromePromo);
        goodsFilterFragment.setArguments(data);
        goodsFilterFragment.setOnFilterSelectListener(onFilterSelectListener);
        return goodsFilterFragment;
    }

    public void setOnFilterSelectListener(OnFilterSelectListener onFilterSelectListener) {
        this.onFilterSelectListener = onFilterSelectListener;
    }

    @Override
    protected GoodsFilterPresenter setupPresenter() {
        return new GoodsFilterPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_filter_goods;
    }

    /**
     * Refetches the options for the current query. The result comes back through getSearchFilter,
     * which redraws every section.
     */
    public void update() {
        presenter.getSearchFilter(query);
    }

    @Override
    public void showLoading() {

    }

    @Override
    protected void initView() {

        addMarginTopEqualStatusBarHeight(binding.getRoot());

        // Both factories put "query" into the arguments. A missing flag key reads as false.
        query = (QueryBuilder) getArguments().getSerializable("query");
        isFromeCate = getArguments().getBoolean("isFromeCate", false);
        isFromeBrand = getArguments().getBoolean("isFromeBrand", false);
        isFromePromo = getArguments().getBoolean("isFromePromo", false);

        // The request goes out before the recycler and the top holder are built. getSearchFilter
        // writes into goodsFilterTopViewHolder, so the reply has to be handled after initView
        // finishes.
        presenter.getSearchFilter(query);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerview.setLayoutManager(linearLayoutManager);

        goodsFilterTopViewHolder = new GoodsFilterTopViewHolder(DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.item_fragment_filter_goods_top, binding.recyclerview, false));

        // This fragment is passed as the selection listener, so list picks come back through
        // select().
        goodsFilterAdapter = new GoodsFilterAdapter(goodsFilterTopViewHolder, query, this);
        binding.recyclerview.setAdapter(goodsFilterAdapter);

        // Routes the btnClear and btnSure clicks in the layout to onClick.
        binding.setListener(this);

        // Promo has no header section, so only category and brand are hidden here. Promo is
        // filtered in getSearchFilter instead.
        initHide();

    }

    /**
     * 初始化隐藏一些组件
     */
    private void initHide() {
        if (isFromeCate) hideCate();
        if (isFromeBrand) hideBrand();
    }


    /**
     * When true, a category is chosen and the expand toggle on tvFilterCategory does nothing.
     */
    private boolean isSelected = false;
    /**
     * Whether griviewCategory is expanded. It is flipped by the toggle and reset to false on each
     * redraw and each lv2 chip tap.
     */
    private boolean isOpen = false;
    /**
     * Size of parentCategory's subs, treated as the depth of the current category path. For
     * example, 3 means levels 1 and 2 can be shown as an "A-B" chip.
     */
    private int selectDegree = 0;


    /**
     * 商品类目
     */
    private void updateCate(final Subs subs, final Subs parentCategory) {
        // Picks one of four layouts. Null current or a locked category hides everything. A
        // non-zero cateId outside depth 2 shows the chosen name. Depth 2 with children shows the
        // lv2 chip as selected plus a level-3 grid. Other cases with children show a collapsible
        // grid, and a category with no children is hidden.
        selectDegree = 0;
        if (CollectionUtils.isNotEmpty(parentCategory.getSubs())) {
            selectDegree = parentCategory.getSubs().size();

        }
        if (subs == null || isFromeCate) {
            hideCate();
        } else {

            // Example: cateId 55 with a parent path of levels 1, 2 and 3 (depth 3) takes this
            // branch. The lv2 chip reads "L1-L2" with the unselected background, and the current
            // name appears in tvFilterCategorySelected.
            if (subs.getCateId() != 0 && selectDegree != 2) {

                goodsFilterTopViewHolder.getBinding().tvFilterCategorySelectedLv2.setVisibility(selectDegree > 2 ? View.VISIBLE : View.GONE);
                // getCateItemFromDegree can return null, so the level 1 and level 2 chip is shown
                // only when the parent path reaches below level 2.
                goodsFilterTopViewHolder.getBinding().tvFilterCategorySelectedLv2.setText(selectDegree > 2 ? getCateItemFromDegree(parentCategory, 1).getCatName() + "-" + getCateItemFromDegree(parentCategory, 2).getCatName() : "");
                goodsFilterTopViewHolder.getBinding().tvFilterCategorySelectedLv2.setBackground(getResources().getDrawable(R.drawable.bg_item_filter_unselect));

                goodsFilterTopViewHolder.getBinding().griviewCategory.setVisibility(View.GONE);
                goodsFilterTopViewHolder.getBinding().griviewLv3.setVisibility(View.GONE);

                goodsFilterTopViewHolder.getBinding().arrowCate.setVisibility(View.GONE);
                goodsFilterTopViewHolder.getBinding().tvFilterCategory.setVisibility(View.VISIBLE);

                goodsFilterTopViewHolder.getBinding().tvFilterCategorySelected.setText(subs.getCateName());
                goodsFilterTopViewHolder.getBinding().tvFilterCategorySelected.setVisibility(View.VISIBLE);

                // Disables the expand toggle while a category is chosen. The arrow and isOpen are
                // reset to match the hidden grid.
                isSelected = true;


                goodsFilterTopViewHolder.getBinding().arrowCate.setImageResource(R.mipmap.arrow_down);
                isOpen = false;

            } else {
                // Cleared first, because only the depth-2 case below counts as a chosen path.
                isSelected = false;

                if (subs.getSubs() != null && subs.getSubs().size() > 0) {

                    // Depth 2 means the path holds exactly levels 1 and 2. The chip shows them as
                    // selected, and the current category's children fill the level-3 grid instead
                    // of the collapsible one.
                    if (selectDegree == 2) {
                        isSelected = true;

                        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelectedLv2.setVisibility(View.VISIBLE);
                        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelectedLv2.setText(getCateItemFromDegree(parentCategory, 1).getCatName() + "-" + getCateItemFromDegree(parentCategory, 2).getCatName());
                        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelectedLv2.setBackground(getResources().getDrawable(R.drawable.bg_item_filter_selected));

                        goodsFilterTopViewHolder.getBinding().griviewLv3.setVisibility(View.VISIBLE);
                        // A new adapter is built on each refresh with the current query. Its picks
                        // return through select().
                        SearchFilterGoodsCateItemAdapter adapter = new SearchFilterGoodsCateItemAdapter(subs.getSubs(), query, this);
                        goodsFilterTopViewHolder.getBinding().griviewLv3.setAdapter(adapter);

                        goodsFilterTopViewHolder.getBinding().arrowCate.setVisibility(View.VISIBLE);
                        goodsFilterTopViewHolder.getBinding().griviewCategory.setVisibility(View.GONE);
                        goodsFilterTopViewHolder.getBinding().tvFilterCategory.setVisibility(View.VISIBLE);

                        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelected.setText("");
                        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelected.setVisibility(View.GONE);

                    } else {

                        // The toggle listener is created once. The adapter is rebuilt on later
                        // calls so it holds the current query, then fed new children through update.
                        if (searchFilterGoodsCateAdapter == null) {
                            searchFilterGoodsCateAdapter = new SearchFilterGoodsCateAdapter(getActivity(), new ArrayList<Subs>(), query, this);
                            goodsFilterTopViewHolder.getBinding().tvFilterCategory.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!isSelected) {
                                        isOpen = !isOpen;

                                        if (isOpen) {
                                            goodsFilterTopViewHolder.getBinding().griviewCategory.setVisibility(View.VISIBLE);
                                            goodsFilterTopViewHolder.getBinding().arrowCate.setImageResource(R.mipmap.arrow_up);
                                        } else {
                                            goodsFilterTopViewHolder.getBinding().griviewCategory.setVisibility(View.GONE);
                                            goodsFilterTopViewHolder.getBinding().arrowCate.setImageResource(R.mipmap.arrow_down);
                                        }
                                    }
                                }
                            });


                        } else {
                            searchFilterGoodsCateAdapter = new SearchFilterGoodsCateAdapter(getActivity(), new ArrayList<Subs>(), query, this);
                        }
                        // The grid starts collapsed on every refresh, so isOpen is reset on
                        // this path too.
                        isOpen = false;
                        goodsFilterTopViewHolder.getBinding().arrowCate.setImageResource(R.mipmap.arrow_down);
                        // The children are pushed into the adapter before it is bound to
                        // griviewCategory at the setAdapter call below.
                        searchFilterGoodsCateAdapter.update(subs.getSubs());
                        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelectedLv2.setVisibility(View.GONE);
                        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelectedLv2.setText("");

                        goodsFilterTopViewHolder.getBinding().griviewCategory.setAdapter(searchFilterGoodsCateAdapter);
                        goodsFilterTopViewHolder.getBinding().arrowCate.setVisibility(View.VISIBLE);
                        goodsFilterTopViewHolder.getBinding().griviewCategory.setVisibility(View.GONE);
                        goodsFilterTopViewHolder.getBinding().griviewLv3.setVisibility(View.GONE);
                        goodsFilterTopViewHolder.getBinding().tvFilterCategory.setVisibility(View.VISIBLE);

                        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelected.setText("");
                        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelected.setVisibility(View.GONE);

                    }

                } else {
                    hideCate();
                }
            }

            // Listeners are set again on every non-hidden redraw, so they always capture the
            // current parentCategory. Tapping the chosen name removes the category from the query
            // and refetches.
            goodsFilterTopViewHolder.getBinding().tvFilterCategorySelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    query.setCid(null);
                    update();
                }
            });

            // At depth 3, tapping sets cid to the level-2 item's id. The next response then has
            // depth 2 and shows that level's children. At any other depth, the tap drops the
            // category. Either way the grid is marked collapsed.
            goodsFilterTopViewHolder.getBinding().tvFilterCategorySelectedLv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectDegree == 3) {/*有三级分类才去二级页面*/
                        query.setCid(String.valueOf(getCateItemFromDegree(parentCategory, 2).getCatId()));
                        update();
                    } else {
                        query.setCid(null);
                        update();
                    }
                    goodsFilterTopViewHolder.getBinding().arrowCate.setImageResource(R.mipmap.arrow_down);
                    isOpen = false;
                }
            });
        }

    }

    /**
     * Returns the first child of cates whose level equals degree, or null when there are no
     * children or none match. For example, children with levels [1, 2, 3] and degree 2 return the
     * second child.
     */
    private Subs getCateItemFromDegree(Subs cates, int degree) {
        if (CollectionUtils.isNotEmpty(cates.getSubs())) {
            for (Subs subs : cates.getSubs()) {
                if (subs.getLevel() == degree) {
                    return subs;
                }

            }
        }
        return null;
    }

    /**
     * Hides every category view and clears the chosen-name text. It is used for a locked category,
     * a null current category and a category without children.
     */
    private void hideCate() {
        goodsFilterTopViewHolder.getBinding().griviewCategory.setVisibility(View.GONE);
        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelectedLv2.setVisibility(View.GONE);
        goodsFilterTopViewHolder.getBinding().griviewLv3.setVisibility(View.GONE);
        goodsFilterTopViewHolder.getBinding().arrowCate.setVisibility(View.GONE);
        goodsFilterTopViewHolder.getBinding().tvFilterCategory.setVisibility(View.GONE);
        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelected.setText("");
        goodsFilterTopViewHolder.getBinding().tvFilterCategorySelected.setVisibility(View.GONE);
    }

    /**
     * 设置价格区间
     */
    private void updatePrice() {
        // The grid shows only when this response held a non-empty "price" sub filter.
        if (priceSubFilter == null || priceSubFilter.getValues().size() <= 0) {
            hidePrice();
        } else {
            goodsFilterTopViewHolder.getBinding().griviewPrice.setVisibility(View.VISIBLE);

            // The adapter and its select callback are created once. Later responses push the new
            // filter and the current query through update.
            if (searchFilterPriceAdapter == null) {

                SearchFilterPriceAdapter.OnItemSelect onItemSelect = new SearchFilterPriceAdapter.OnItemSelect() {
                    @Override
                    public void select(String priceRange) {
                        // Fills the two fields from a "low-high" range, and an empty range clears
                        // both. A high of 999999 or more is treated as open-ended and left blank.
                        // For example, "100-999999" gives low "100" and empty high, and "50-200"
                        // gives "50" and "200".
                        if (StringUtils.isEmpty(priceRange)) {
                            goodsFilterTopViewHolder.getBinding().priceLow.setText("");
                            goodsFilterTopViewHolder.getBinding().priceHigh.setText("");
                        } else {
                            String[] prices = priceRange.split("-");
                            goodsFilterTopViewHolder.getBinding().priceLow.setText(prices[0]);
                            if (Integer.valueOf(prices[1]) >= 999999) {
                                goodsFilterTopViewHolder.getBinding().priceHigh.setText("");
                            } else {
                                goodsFilterTopViewHolder.getBinding().priceHigh.setText(prices[1]);
                            }
                        }

                    }
                };
                searchFilterPriceAdapter = new SearchFilterPriceAdapter(priceSubFilter, onItemSelect, query, this);
                goodsFilterTopViewHolder.getBinding().griviewPrice.setAdapter(searchFilterPriceAdapter);

            } else {
                searchFilterPriceAdapter.update(priceSubFilter, query);

            }
        }
    }

    /**
     * Builds "low-high" from the two fields, with values trimmed so whitespace counts as empty. It
     * returns "" when both are empty. An empty low becomes 0 and an empty high becomes 999999, the
     * same limit the select callback treats as open-ended. For example, low empty and high "300"
     * give "0-300", and "20" with high empty gives "20-999999".
     */
    private String getPriceRanger() {
        if (StringUtils.isEmpty(goodsFilterTopViewHolder.getBinding().priceLow.getText()) && StringUtils.isEmpty(goodsFilterTopViewHolder.getBinding().priceLow.getText().toString().trim()) && StringUtils.isEmpty(goodsFilterTopViewHolder.getBinding().priceHigh.getText()) && StringUtils.isEmpty(goodsFilterTopViewHolder.getBinding().priceHigh.getText().toString().trim())) {
            return "";
        }

        StringBuilder stringBuilder = new StringBuilder();

        if (!StringUtils.isEmpty(goodsFilterTopViewHolder.getBinding().priceLow.getText()) && !StringUtils.isEmpty(goodsFilterTopViewHolder.getBinding().priceLow.getText().toString().trim())) {
            stringBuilder.append(goodsFilterTopViewHolder.getBinding().priceLow.getText().toString().trim());
        } else {
            stringBuilder.append(0);
        }
        stringBuilder.append("-");

        if (!StringUtils.isEmpty(goodsFilterTopViewHolder.getBinding().priceHigh.getText()) && !StringUtils.isEmpty(goodsFilterTopViewHolder.getBinding().priceHigh.getText().toString().trim())) {

            stringBuilder.append(goodsFilterTopViewHolder.getBinding().priceHigh.getText().toString().trim());
        } else {

            stringBuilder.append(999999);
        }
        return stringBuilder.toString();
    }

    private void hidePrice() {
        goodsFilterTopViewHolder.getBinding().griviewPrice.setVisibility(View.GONE);
    }


    /**
     * 设置品牌
     */
    private void updateBrand(final SubFilter brandFilter, final SubFilter brandFilterAll) {
        // The section shows only when brandFilter has values. brandFilterAll is used to turn the
        // selected brand code into a name and to offer the full list.
        if (brandFilter == null || CollectionUtils.isEmpty(brandFilter.getValues())) {
            showBrand(false);
        } else {

            showBrand(true);
            goodsFilterTopViewHolder.getBinding().tvFilterBrandAll.setVisibility(View.GONE);


            String brandName = getSelectedBrandName(brandFilterAll);
            // The grid is shown when the query has no brand or its code is not in the full list.
            // Otherwise a single chip with the brand name replaces the grid.
            if (StringUtils.isEmpty(query.getBrand()) || StringUtils.isEmpty(brandName)) {

                goodsFilterTopViewHolder.getBinding().griviewBrand.setVisibility(View.VISIBLE);
                goodsFilterTopViewHolder.getBinding().tvFilterBrandSelected.setVisibility(View.GONE);

                SearchFilterGoodsAdapter searchFilterGoodsAdapter = new SearchFilterGoodsAdapter(brandFilter, null, query, true, this);
                goodsFilterTopViewHolder.getBinding().griviewBrand.setAdapter(searchFilterGoodsAdapter);

                if (brandFilterAll == null || CollectionUtils.isEmpty(brandFilterAll.getValues())) {
                    //没有全部品牌时不显示入口
                } else {
                    // The "all brands" entry appears only when the full list has values. Tapping
                    // it posts the full list on the "chooseBrand" bus tag, labelled "brand_all".
                    goodsFilterTopViewHolder.getBinding().tvFilterBrandAll.setVisibility(View.VISIBLE);
                    goodsFilterTopViewHolder.getBinding().tvFilterBrandAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BusUtils.post("chooseBrand", new FilterEvent("brand_all", brandFilterAll.getValues()));
                        }
                    });
                }


            } else {

                goodsFilterTopViewHolder.getBinding().griviewBrand.setVisibility(View.GONE);

                goodsFilterTopViewHolder.getBinding().tvFilterBrandSelected.setVisibility(View.VISIBLE);
                goodsFilterTopViewHolder.getBinding().tvFilterBrandSelected.setText(brandName);
                // Tapping the chosen brand removes it from the query and refetches, which brings
                // the grid back.
                goodsFilterTopViewHolder.getBinding().tvFilterBrandSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        query.setBrand(null);
                        update();
                    }
                });
            }
        }
    }

    /**
     * 获取选中品牌的name
     */
    private String getSelectedBrandName(SubFilter brandFilterAll) {
        // Matches the query's brand code against the codes in the full list. It returns the first
        // matching name, or null when the list is empty or nothing matches.
        if (brandFilterAll != null && CollectionUtils.isNotEmpty(brandFilterAll.getValues())) {
            String code = query.getBrand();
            for (SubFilterValue subFilterValue : brandFilterAll.getValues()) {
                if (subFilterValue.getCode().equals(code)) {
                    return subFilterValue.getName();
                }
            }
        }
        return null;
    }

    private void hideBrand() {
        goodsFilterTopViewHolder.getBinding().tvFilterBrand.setVisibility(View.GONE);
        goodsFilterTopViewHolder.getBinding().tvFilterBrand.setVisibility(View.GONE);
        goodsFilterTopViewHolder.getBinding().tvFilterBrandAll.setVisibility(View.GONE);
        goodsFilterTopViewHolder.getBinding().tvFilterBrandSelected.setVisibility(View.GONE);
        goodsFilterTopViewHolder.getBinding().griviewBrand.setVisibility(View.GONE);
    }

    /**
     * Only the brand title is shown here. The grid, the chip and the "all" entry are set by
     * updateBrand.
     */
    private void showBrand(boolean isShow) {
        if (isShow) {
            goodsFilterTopViewHolder.getBinding().tvFilterBrand.setVisibility(View.VISIBLE);
        } else {
            hideBrand();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClear:
                // Clear keeps the keyword, channel code and promotion id. Category, brand and
                // promo type are kept only when locked by their flags, and are otherwise set to
                // "".
                QueryBuilder builder = new QueryBuilder();
                builder.setWord(query.getWord());
                builder.setChannelCode(query.getChannelCode());
                builder.setPromotionId(query.getPromotionId());
                if (isFromeCate) {
                    builder.setCid(query.getCid());
                } else {
                    builder.setCid("");
                }

                if (isFromeBrand) {
                    builder.setBrand(query.getBrand());
                } else {
                    builder.setBrand("");
                }

                if (isFromePromo) {
                    builder.setPromoType(query.getPromoType());
                } else {
                    builder.setPromoType("");
                }
                query = builder;
                goodsFilterTopViewHolder.getBinding().priceLow.setText("");
                goodsFilterTopViewHolder.getBinding().priceHigh.setText("");

                // Clears the shared factory instance before refetching, so the rebuild in
                // getSearchFilter starts from the reset query.
                GoodsFilterRebuilderFactory.getInstance().clear();

                presenter.getSearchFilter(query);

                // The outer listener receives the new query object, not the one it had before.
                if (onFilterSelectListener != null) {
                    onFilterSelectListener.clear(query);
                }
                break;
            case R.id.btnSure:
                // Typed prices reach the query only here, so prices edited without tapping Sure
                // are not part of any earlier refetch.
                query.setPriceRange(getPriceRanger());
                if (onFilterSelectListener != null) {
                    onFilterSelectListener.select(query);
                }
                break;
        }

    }

    @Override
    public void getSearchFilter(QueryFilter searchFilter) {
        // A null response skips the section updates but still resets the factory template below.
        // On a non-null response, price is reset and hidden first, so it reappears only if this
        // response holds a "price" entry.
        if (searchFilter != null) {
            this.priceSubFilter = null;
            hidePrice();
            if (!isFromeCate) {
                updateCate(searchFilter.getCurrentCategory(), searchFilter.getParentCategory());
            }

            if (!isFromeBrand) {
                updateBrand(searchFilter.getBrandFilter(), searchFilter.getBrandFilterAll());
            }

        }
        // The template is emptied on every callback, so an empty or null sub filter list leaves
        // nothing from the previous response.
        GoodsFilterRebuilderFactory.getInstance().fillTemplateData(null);

        if (searchFilter != null && searchFilter.getSubFilters() != null && searchFilter.getSubFilters().size() > 0) {
            // An iterator is used so entries can be removed during the scan. For example, codes
            // [price, promo, color] with isFromePromo set leave [color] for the factory build and
            // the list adapter.
            Iterator<SubFilter> iterator = searchFilter.getSubFilters().iterator();
            while (iterator.hasNext()) {
                SubFilter subFilter = iterator.next();
                if ("price".equals(subFilter.getCode())) {
                    this.priceSubFilter = subFilter;
                    iterator.remove();
                    updatePrice();
                }
                if (isFromePromo && "promo".equals(subFilter.getCode())) {
                    iterator.remove();
                }
            }
            GoodsFilterRebuilderFactory.getInstance().fillTemplateData(searchFilter.getSubFilters()).build();
            // The list is refreshed with the current query only when the response had sub filters.
            goodsFilterAdapter.update(query);
        }


    }


    @Override
    public void select(QueryBuilder query) {
        this.query = query;
        update();
    }

    @Override
    public void clear(QueryBuilder query) {

    }
}
