/*
 * Loads the filter options for the current search query through SearchService and builds the
 * filter panel from the response: a category row, a brand row, and a list of the remaining
 * sub-filters, with entries pre-checked from the selections in params. The response handler fills
 * newCategorySubs and brandSubFilter, and the click listeners read them. Before the response
 * arrives, the brand row does nothing and the category row opens with an empty list. Taps on a row
 * or list item hand a child fragment to SearchGoodsListActivity.setFragment, while the confirm and
 * clear buttons call the activity directly. Instances must come from newInstance, because
 * onAbCreateView reads every value from the arguments.
 */
package com.mireno.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.SearchService;
import com.dalbelix.service.bean.goods.search.QueryBuilder;
import com.dalbelix.service.bean.goods.search.QueryFilterResponse;
import com.dalbelix.service.bean.goods.search.SubFilter;
import com.dalbelix.service.bean.goods.search.SubFilterValue;
import com.dalbelix.service.bean.goods.search.Subs;
import com.mireno.activity.R;
import com.mireno.activity.goods.SearchGoodsListActivity;
import com.mireno.adapter.GoodsFilterGatherAdapter;
import com.mireno.base.fragment.AbBaseFragment;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.XLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoodsFilterGatherFragment extends AbBaseFragment {

	private QueryBuilder query;
	private Map<String, String> params;
	private GoodsFilterGatherAdapter mGoodsFilterGatherAdapter;

	private SearchService mSearchService;

	@ViewInject(R.id.ll_filter_category_layout)
	private ViewGroup ll_filter_category_layout;

	@ViewInject(R.id.tv_filter_category_value)
	private TextView tv_filter_category_value;

	@ViewInject(R.id.ll_filter_brands_layout)
	private ViewGroup ll_filter_brands_layout;

	@ViewInject(R.id.ll_filter_brands_category_layout)
	private ViewGroup ll_filter_brands_category_layout;

	@ViewInject(R.id.tv_filter_brands_value)
	private TextView tv_filter_brands_value;

	@ViewInject(R.id.nsl_filter_sub_options)
	private ListView mSubOptionsListView;

	@ViewInject(R.id.tv_filter_options_clearn)
	private TextView tv_filter_options_clearn;

	@ViewInject(R.id.tv_filter_options_sure)
	private TextView tv_filter_options_sure;

	/**
	 * Values from the arguments that describe the category, brand and attribute the search started
	 * from; originalCid may hold several ids separated by "|".
	 */
	private String originalCid, originalBc,originalAttr;
	/**
	 * Brand filter taken out of the response's sub-filter list, so it is shown through the brand
	 * row and not in the generic list.
	 */
	private SubFilter brandSubFilter;
	private String cid, tags, bc, word;

	/**
	 * Passed to the brands fragment. It is true when no brand was preselected and false when the
	 * "brand" param matched a value; otherwise it keeps its earlier value.
	 */
	private boolean defaultBrands;

	private int curPosition = -1;

	/**
	 * Category list shown by the category fragment. It starts empty and is replaced by a copy with
	 * an "all categories" entry at index 0 once filters load.
	 */
	private List<Subs> newCategorySubs = new ArrayList<Subs>();

	/**
	 * The map is cast to Serializable, so the Map implementation passed in must be serializable at
	 * runtime or this throws ClassCastException.
	 */
	public static GoodsFilterGatherFragment newInstance(QueryBuilder query,
			String originalCid, String originalBc,
			Map<String, String> params,String originalAttr) {
		GoodsFilterGatherFragment fragment = new GoodsFilterGatherFragment();
		Bundle args = new Bundle();
		args.putString("originalCid", originalCid);
		args.putString("originalBc", originalBc);
		args.putString("originalAttr", originalAttr);
		args.putSerializable("query", query);
		args.putSerializable("params", (Serializable) params);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected int getLayoutResID() {
		return R.layout.fragment_filter_gather;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void onAbCreateView(View parent) {
		originalCid = getArguments().getString("originalCid");
		originalBc = getArguments().getString("originalBc");
		originalAttr = getArguments().getString("originalAttr");
		XLog.i(TAG, "originalAttr: " + originalAttr);
		query = (QueryBuilder) getArguments().getSerializable("query");
		params = (Map<String, String>) getArguments().getSerializable("params");
		setClickListener();
		initData();
	}

	/**
	 * Every listener casts the host to SearchGoodsListActivity, so this fragment only works inside
	 * that activity.
	 */
	private void setClickListener() {
		mSubOptionsListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The adapter is built from SubFilter objects, so the type check skips any
						// row that is not a filter.
						if (parent.getItemAtPosition(position) instanceof SubFilter) {
							SubFilter sub = (SubFilter) parent
									.getItemAtPosition(position);
							((SearchGoodsListActivity) getActivity())
									.setFragment(GoodsFilterSubValueFragment
											.newInstance(sub));
						}
					}
				});

		ll_filter_category_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SearchGoodsListActivity) getActivity())
						.setFragment(GoodsFilterCategoryFragment
								.newInstance(newCategorySubs));
			}
		});

		ll_filter_brands_layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// brandSubFilter stays null until the response names a "brand" filter, so a tap
				// before that or without one does nothing.
				if (brandSubFilter != null) {
					((SearchGoodsListActivity) getActivity())
							.setFragment(GoodsFilterBrandsFragment
									.newInstance(brandSubFilter.getValues(),
											defaultBrands));
				}
			}
		});

		tv_filter_options_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SearchGoodsListActivity) getActivity()).filterSearch();
			}
		});

		tv_filter_options_clearn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((SearchGoodsListActivity) getActivity())
						.clearnFilterOptions();
			}
		});

	}

	@Override
	protected String getMobclickAgentPagerTag() {
		return null;
	}

	/**
	 * The loading overlay covers mContainer until the handler's finally block removes it, whatever
	 * the outcome.
	 */
	private void initData() {
		mSearchService=new SearchService(mBaseGsonService);
		showLoadingAnimationLayout(mContainer, R.color.white);
		mSearchService.getSearchFilterList(mInitDataHandler,query);
	}

	@ViewInject(R.id.fl_container)
	private ViewGroup mContainer;

	/**
	 * Runs on the main thread when SearchService posts its result. Any exception is caught and
	 * printed so the panel still closes its loading overlay.
	 */
	private Handler mInitDataHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
					case ResponseCode.SUCCESS:
						if (msg.obj instanceof QueryFilterResponse) {
							QueryFilterResponse resposne = (QueryFilterResponse) msg.obj;
							if ("0".equals(resposne.getIsOk())
									&& resposne.getResult() != null) {

								// The category list depends on the current category's level. At
								// level 0 its children become the top-level entries. At level 1
								// the category itself is the only entry. At any other level the
								// list stays empty.
								List<Subs> categorySubs = new ArrayList<Subs>();
								tv_filter_category_value.setText("");
								tv_filter_brands_value.setText("");
								if (resposne.getResult().getCurrentCategory() != null) {

									// 当分类层级为0的时候取current分类下的subs作为一级分类展示数据
									if (resposne.getResult().getCurrentCategory()
											.getLevel() == 0) {
										if (resposne.getResult()
												.getCurrentCategory().getSubs() != null) {
											categorySubs = resposne.getResult()
													.getCurrentCategory()
													.getSubs();
										}
									} else if (resposne.getResult()
											.getCurrentCategory().getLevel() == 1) {
										categorySubs.add(resposne.getResult()
												.getCurrentCategory());
									}
									// Example: originalCid "12|34" gives "12", and the list is
									// stored on the activity only if the query's cid is also "12".
									// On a narrower category the list stored earlier is reused.
									if ((originalCid == null && query.getCid() == null)
											|| (originalCid != null && originalCid
											.split("\\|")[0]
											.equals(query.getCid()))) {
										((SearchGoodsListActivity) getActivity())
												.setCategorySubs(categorySubs);		//这里已经吧分类存起来了
									}
									// Copied so the entry inserted at index 0 does not change the
									// activity's list. The Subs elements are still shared, so the
									// check and expand flags below are set on the activity's
									// objects too.
									newCategorySubs = new ArrayList<Subs>(
											((SearchGoodsListActivity) getActivity())
													.getCategorySubs());
									if (newCategorySubs.size() > 0) {
										ll_filter_category_layout
												.setVisibility(View.VISIBLE);
										Subs ac = new Subs();
										ac.setCateName("全部分类");
										ac.setChecked(false);
										ac.setSubs(new ArrayList<Subs>());
										newCategorySubs.add(0, ac);
										// Selection rule: with a non-empty "cid" param, each group
										// is collapsed and each child unchecked, then the child
										// whose id matches is checked and its group expanded.
										// Without one, the "all" entry is checked. Example: cid
										// "34" under group "Shoes" with child "Boots" id 34 shows
										// "Shoes/Boots".
										if (params != null && params.size() > 0) {
											String cid = params.get("cid");
											if (!TextUtils.isEmpty(cid)) {
												for (int i = 0; i < newCategorySubs
														.size(); i++) {
													Subs gs = newCategorySubs.get(i);
													gs.setExpanded(false);
													List<Subs> cs = gs.getSubs();
													if (cs != null) {
														for (int j = 0; j < cs.size(); j++) {
															Subs c = cs.get(j);
															c.setChecked(false);
															if (cid.equals(String.valueOf(c
																	.getCateId()))) {
																tv_filter_category_value
																		.setText(gs.getCateName()
																				+ "/"
																				+ c.getCateName());
																gs.setExpanded(true);
																c.setChecked(true);
															}
														}
													}
												}
											} else {
												ac.setChecked(true);
											}
										} else {
											ac.setChecked(true);
										}

									} else {
										ll_filter_category_layout
												.setVisibility(View.GONE);
									}
								}

								if (resposne.getResult().getSubFilters() != null
										&& resposne.getResult().getSubFilters()
										.size() > 0) {
									// While the current category is above level 2, the first
									// "size" filter is dropped. The break stops after one removal,
									// which also keeps the index valid after remove.
									for (int i = 0; i < resposne.getResult()
											.getSubFilters().size(); i++) {
										if (resposne.getResult().getCurrentCategory() != null
												&& resposne.getResult().getCurrentCategory().getLevel() < 2 &&
												"size".equals(resposne.getResult()
												.getSubFilters().get(i)
												.getCode())) {
											resposne.getResult().getSubFilters()
													.remove(i);
											break;
										}
									}
									for (int i = 0; i < resposne.getResult()
											.getSubFilters().size(); i++) {
										if ("brand".equals(resposne.getResult()
												.getSubFilters().get(i).getCode())) {
											brandSubFilter = resposne.getResult()
													.getSubFilters().remove(i);
											break;
										}
									}
									// The brand row is shown only when the search did not start
									// from a brand. A "brand" param checks the matching value and
									// shows its name, which is parsed as HTML.
									if (TextUtils.isEmpty(originalBc)) {
										ll_filter_brands_layout
												.setVisibility(View.VISIBLE);
										if (params != null
												&& !TextUtils
												.isEmpty(params.get("brand"))) {
											if (brandSubFilter != null
													&& brandSubFilter.getValues() != null) {
												for (int i = 0; i < brandSubFilter
														.getValues().size(); i++) {
													if (params.get("brand").equals(
															brandSubFilter.getValues()
																	.get(i).getCode())) {
														defaultBrands = false;
														brandSubFilter.getValues()
																.get(i)
																.setChecked(true);
														if (brandSubFilter.getValues()
																.get(i).getName() != null) {
															tv_filter_brands_value
																	.setText(Html.fromHtml(brandSubFilter
																			.getValues()
																			.get(i)
																			.getName()));
														}
													}
												}
											}
										} else {
											defaultBrands = true;
										}

									} else {
										ll_filter_brands_layout
												.setVisibility(View.GONE);
									}

									// Each non-null filter with at least one value gets an "all"
									// entry at index 0. That entry is checked when params has no
									// code for the filter. If params does have one, the matching
									// value is checked and its name becomes the filter's shown
									// name. If a code matches nothing, no entry is checked.
									for (int i = resposne.getResult()
											.getSubFilters().size() - 1; i >= 0; i--) {
										SubFilter sub = resposne.getResult()
												.getSubFilters().get(i);
										if (sub != null) {
											String childCode = null;
											if (params != null)
												childCode = params.get(sub.getCode());
											SubFilterValue allValue = new SubFilterValue();
											allValue.setName("全部");
											allValue.setChecked(false);
											if (!TextUtils.isEmpty(childCode)) {
												for (int j = 0; j < sub.getValues()
														.size(); j++) {
													SubFilterValue value = sub
															.getValues().get(j);
													if (childCode.equals(value
															.getCode())) {
														sub.setShowName(value.getName());
														value.setChecked(true);
														break;
													}
												}
											} else {
												allValue.setChecked(true);
											}
											if (sub.getValues().size() > 0)
												sub.getValues().add(0,
														allValue);
										}
									}
									mGoodsFilterGatherAdapter = new GoodsFilterGatherAdapter(
											getActivity(), resposne.getResult()
											.getSubFilters());
									mSubOptionsListView
											.setAdapter(mGoodsFilterGatherAdapter);
								} else {
									ll_filter_brands_layout
											.setVisibility(View.GONE);
								}
								// The shared container is hidden only when both the brand row and
								// the category row are gone.
								if (ll_filter_brands_layout.getVisibility() == View.GONE
										&& ll_filter_category_layout
										.getVisibility() == View.GONE) {
									ll_filter_brands_category_layout
											.setVisibility(View.GONE);
								}
							}
						}
						break;

					// Any result other than SUCCESS hides the whole category and brand block.
					default:
						ll_filter_brands_category_layout
								.setVisibility(View.GONE);
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				dismissLoadingAnimationLayout(mContainer);
			}
		}
	};



}
