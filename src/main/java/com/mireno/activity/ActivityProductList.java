/*
 * Shows a two-column grid of products fetched page by page from a search service, with a slide-out
 * filter panel listing subcategory, brand, colour, price and sort choices. Intent extras, chosen
 * by the "from" value, set the starting category, brand or keyword and the title. Each fetch runs
 * GetProductListTask, which builds the query from sBrandCode, keywords, sCatId, sColor, sPrice,
 * so, order and cpage, turns the results into maps and posts them to handler as message 0. On the
 * main thread the handler either appends that page (scroll paging) or replaces listall and
 * rebuilds the grid adapter, and on the first result it builds the filter adapter. Filter taps
 * record one code per group in conditionCodeSetMap; the confirm footer turns those codes into
 * query fields through parseConditionParams and refetches from page 1, while pageflag keeps page
 * loads from overlapping.
 */
package com.mireno.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.GridLayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.talnolin.dalbelix.view.BottomBar;
import com.mireno.adapter.AdapterForCondition;
import com.mireno.adapter.AsyncAdapterForProductListView;
import com.mireno.biz.ManageDataParse;
import com.mireno.model.BrandsInfo;
import com.mireno.model.ColorSeriesInfo;
import com.mireno.model.ModelSeacher;
import com.mireno.model.PagerInfo;
import com.mireno.model.PriceInfo;
import com.mireno.model.SeacherInfo;
import com.mireno.model.SortInfo;
import com.mireno.model.SubsCateInfo;
import com.mireno.model.SubsInfo;
import com.mireno.util.ActivityUtil;
import com.mireno.util.CacheData;
import com.mireno.util.MException;
import com.mireno.view.DialogFactory;
import com.mireno.view.DialogFactory.DialogBtnClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivityProductList extends MyActivity {

	private static final String TAG = "ActivityProductList";
	/** 上下文对象 */
	private Context mContext = this;

	private TextView titleTextView;
	private TextView textViewBack;

	private TextView textViewPriceUp;
	private TextView textViewPriceDown;
	private TextView textViewProSale;
	private TextView textViewProTime;

	// left
	private LinearLayout selectionAllTextView;
	private LinearLayout selectionSureTextView;
	private ExpandableListView selectionListView;
	LinearLayout mLoadLayout;

	private BitmapDrawable backgroundDrawable;
	private Bitmap backgroundPic;

	// 大分类id
	private String catId = "";
	/**
	 * Latest page of rows delivered to the handler; replaced on every message 0.
	 */
	private List<HashMap<String, Object>> list = null;
	/**
	 * All rows shown in the grid, each a map with the keys goodSn, price, imgUrl, hasAvailable and
	 * goodsName; item clicks index it by grid position and hand it to the detail screen.
	 */
	private List<HashMap<String, Object>> listall = null;
	/**
	 * Filter groups in display order, as built by paserSubsInfoToList; the ExpandableListView
	 * group position indexes this list, and the type of a group's first element decides which code
	 * set a child tap updates.
	 */
	private List<List> subsInfoList;
	private SubsInfo subsInfo;
	private String userId;
	private String from;
	private String show;
	private String preTitle;
	/**
	 * Sort field and direction sent to the search; e.g. the price-descending tab sets so "1" and
	 * order "-1", and parseConditionParams splits a "so,order" code from sortSet into these two
	 * fields.
	 */
	private String so = "";
	private String order = "";
	/**
	 * One-based page number for the next request; reset to 1 by every new sort, filter or
	 * select-all, and incremented only by loadData.
	 */
	private int cpage = 1;
	/**
	 * True while no page load is in flight; cleared before a scroll or sort-tab load starts and
	 * set back by the handler or by the error paths of onPostExecute, so taps and scrolls during a
	 * load are ignored.
	 */
	private boolean pageflag = true;// 控制滚动事件
	private boolean isLoadCondition = false;

	private GridView productListGridView;
	private LinearLayout productListProgress;
	/**
	 * Tracks whether the filter panel is scrolled into view; the arrow buttons only act when it is
	 * in the opposite state.
	 */
	private boolean isPanelOpened = false;

	private String nextId;
	private String catName;
	private TextView arrowTextView;
	private RelativeLayout selectionLeftChildLy;
	private HorizontalScrollView scrollViewLLy;
	private LinearLayout selectionLeftLy;
	private TextView textViewLeft;
	/**
	 * Set by the select-all button so the handler rebuilds the grid and filter list; the handler
	 * clears it once the result is shown.
	 */
	private boolean isSellectAll = false;
	/**
	 * Bitmap cache taken from the grid adapter when the sort tab changes; the handler frees these
	 * bitmaps only after the next successful result has replaced the grid.
	 */
	private Map<Integer, Bitmap> lastCacheMap = new HashMap<Integer, Bitmap>();// 原缓存
	private Map<Integer, Bitmap> cacheMap;
	private GetProductListTask mGetProductListTask;
	/**
	 * Paging data from the last successful response; getCount is the total number of matching
	 * items and getPages the number of pages. It is written on the background thread.
	 */
	private PagerInfo pagerInfo;
	private String keywords = "";

	/**
	 * True until the first non-empty result is handled; it decides whether the filter adapter is
	 * created and whether an empty result closes the screen.
	 */
	private boolean isFirst = false;
	BottomBar bottomBar;
	private AsyncAdapterForProductListView adapterForProductListView;
	private AdapterForCondition adapterForCondition;
	private List groupList;
	/**
	 * Set by the confirm footer; the handler appends the total item count to the title once
	 * pagerInfo is known and then clears it.
	 */
	private boolean isConditionSure = false;
	private String titleCategory;
	/**
	 * False when parseConditionParams finds the brand, price, colour and category sets all empty,
	 * which keeps the confirm path from building a count title; onPostExecute sets it back to true
	 * after every fetch.
	 */
	private boolean isShouldChangeTitle = true;

	// 品牌名
	private String brandName;
	private String brandDetailName;
	/**
	 * Title text built by the confirm footer, e.g. "Tops" plus the suffix "下"; the handler then
	 * appends the count and "件商品".
	 */
	private String titleConditionCount;
	private String titlePre;

	private AlertDialog alertDialog;
	private boolean isItemClick = false;
	// 搜索
	private String brandCode;
	private String sBrandCode;
	private String sColor;
	private String sPrice;
	private String sCatId = "";
	/**
	 * Passed to the grid adapter on every result through setmVItemCount.
	 */
	private int mVItemCount = 20;
	/**
	 * Selected filter codes under the keys brandsSet, priceSet, colorSeriesSet, subCateSet and
	 * sortSet. The child-click handler clears a set before adding, so each set holds at most one
	 * code; the filter adapter keeps a matching copy for its checkmarks.
	 */
	private Map<String, Set<String>> conditionCodeSetMap;
	private DialogFactory dialogFactory;
	ProgressDialog waitDialog;
	/**
	 * Message code 2, posted when the first response has no filter data; the handler takes no
	 * action on it.
	 */
	private static final int FILTETBTN_GONE = 2;
	/**
	 * Parameters of the most recent query, rebuilt by each fetch and passed to the detail screen
	 * in pullData.
	 */
	private HashMap<String, String> condition;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters below: getIntentWord must run before setBackGound and initTop, which read
		// from, brandCode and catName, and initUI must run before productListProgress is used.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityproductlist);
		getIntentWord();
		setBackGound();
		showWaitDialog();
		initTop();
		initUI();
		bottomBar = (BottomBar) (this.findViewById(R.id.rlfooter));
		// Bottom bar tab by entry path: from "1" selects 0, "2" selects 1, anything else 2.
		if ("1".equals(from)) {
			initBottomBar(bottomBar, false, 0);
		} else if ("2".equals(from)) {
			initBottomBar(bottomBar, false, 1);
		} else {
			initBottomBar(bottomBar, false, 2);
		}
		dialogFactory = new DialogFactory(mContext);
		initConditionCodeSetList();
		isFirst = true;
		userId = CacheData.getUserId(getBaseContext());
		productListProgress.setVisibility(View.VISIBLE);
		// The right-hand frame takes 90% of the screen width, e.g. a 1080-pixel screen gives 972
		// pixels.
		int width = getDisplayMetrics(this).widthPixels;
		LinearLayout frameLayout = (LinearLayout) findViewById(R.id.selection_right_frame);
		frameLayout.setLayoutParams(new FrameLayout.LayoutParams(width * 9 / 10,
				FrameLayout.LayoutParams.FILL_PARENT));
		frameLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		// setGridView computes gridItemWidth, which is still zero until it runs, so it has to come
		// before the grid adapter is constructed; listall is still null at this point.
		setGridView();
		adapterForProductListView = new AsyncAdapterForProductListView(this,
				listall, gridItemWidth, gridItemWidth, productListGridView);
		productListGridView.setAdapter(adapterForProductListView);
		productListGridView.setOnScrollListener(scrollListener);
		// First fetch of page 1; isFirst is already true, so the handler will also build the
		// filter adapter.
		GetProductListTask productListTask = new GetProductListTask();
		productListTask.execute("");
		setGridView();

	}

	/**
	 * Picks the background drawable: from "3" or "2" always uses the home background, otherwise
	 * the brand code chooses one; an unlisted brand leaves picId at 0.
	 */
	private void setBackGound() {
		int picId = 0;
		if ("3".equals(from)) {
			picId = R.drawable.home_background;
		} else if ("2".equals(from)) {
			picId = R.drawable.home_background;
		} else if ("MB".equals(brandCode)) {
			picId = R.drawable.bg_mb2;
		} else if ("CHIN".equals(brandCode)) {
			picId = R.drawable.bg_chi2;
		} else if ("MC".equals(brandCode)) {
			picId = R.drawable.bg_city2;
		} else if ("B2C".equals(brandCode)) {
			picId = R.drawable.bg_ampm2;
		} else if ("KIDS".equals(brandCode)) {
			picId = R.drawable.bg_kids2;
		} else if ("MM".equals(brandCode)) {
			picId = R.drawable.bg_moomoo2;
		}
		initBackground(R.id.background_container, "6", null, brandCode, catId,
				picId);

	}

	@Override
	public void onResume() {
		// Refreshes the bottom bar's cart count each time the screen returns to the foreground.
		if (bottomBar != null) {
			bottomBar.refreshCartNum();
		}
		super.onResume();
	}

	private void initConditionCodeSetList() {
		// All five keys must exist: the child-click and select-all handlers call get(...).clear()
		// with no null check and would throw NullPointerException on a missing key.
		conditionCodeSetMap = new HashMap<String, Set<String>>();
		conditionCodeSetMap.put("brandsSet", new HashSet<String>());
		conditionCodeSetMap.put("priceSet", new HashSet<String>());
		conditionCodeSetMap.put("colorSeriesSet", new HashSet<String>());
		conditionCodeSetMap.put("subCateSet", new HashSet<String>());
		conditionCodeSetMap.put("sortSet", new HashSet<String>());
	}

	/***
	 * 从Intent读取参数, 按from取值 1、2、3 分别处理
	 */
	private void getIntentWord() {
		if (getIntent() != null && getIntent().getExtras() != null
				&& getIntent().getExtras().getString("from") != null) {
			from = getIntent().getExtras().getString("from");
			if ("1".equals(from)) {
				if ((getIntent().getExtras().get("brandCode")) != null
						&& (getIntent().getExtras().get("catId")) != null
						&& (getIntent().getExtras().get("catName")) != null
						&& (getIntent().getExtras().get("brandName")) != null
						&& (getIntent().getExtras().get("brandDetailName")) != null) {

					// 查询条件
					sBrandCode=String.valueOf(getIntent().getExtras().get(
							"brandCode"));
					brandCode=String.valueOf(getIntent().getExtras().get(
							"brandCode"));
					sCatId = String.valueOf((getIntent().getExtras().get("catId")));
					catId=String.valueOf((getIntent().getExtras().get("catId")));
					catName = String.valueOf((getIntent().getExtras().get(
							"catName")));
					preTitle = catName;
					brandName = (getIntent().getExtras().get("brandName")) + "";
					brandDetailName = (getIntent().getExtras().get(
							"brandDetailName"))
							+ "";
				}
			} else if ("2".equals(from)) {
				if (getIntent().getExtras().getString("catId") != null
						&& getIntent().getExtras().getString("catName") != null) {
					// 用来检索数据
					sCatId = getIntent().getExtras().getString("catId");
					catId = getIntent().getExtras().getString("catId");
					catName = getIntent().getExtras().getString("catName");
					titleCategory = catName;
					preTitle = catName;
				}
			} else if ("3".equals(from)) {
				if (getIntent().getExtras().getString("show") != null) {
					if (getIntent().getExtras().getString("cateId") != null
							&& !"null".equals(getIntent().getExtras().getString(
									"cateId"))) {
						sCatId = getIntent().getExtras().getString("cateId");
						catId = getIntent().getExtras().getString("cateId");
					} else {
						sCatId = "";
						catId = "";
					}
					show = getIntent().getExtras().getString("show");
					preTitle = show;
					if (getIntent().getExtras().getString("k") != null) {
						keywords = getIntent().getExtras().getString("k");
						preTitle = keywords;
					} else {
						keywords = "";
					}
				} else {
					if (getIntent().getExtras().getString("k") != null) {
						keywords = getIntent().getExtras().getString("k");
						preTitle = keywords;
					} else {
						keywords = "";
					}
					show = keywords;
					sCatId = "";
					catId = "";
				}

			}

		}

	}

	/**
	 * Turns the selected codes into query fields by concatenating each set; since each set holds
	 * at most one code, the result is that code, e.g. brandsSet {"MB"} gives sBrandCode "MB".
	 * temp1 to temp4 mark empty price, colour, category and brand sets; sort is left out of the
	 * title decision.
	 */
	public void parseConditionParams() {

		if (conditionCodeSetMap != null && conditionCodeSetMap.size() > 0) {
			StringBuffer tempSb = new StringBuffer();
			boolean temp1;
			boolean temp2;
			boolean temp3;
			boolean temp4;
			int sbLength;
			// 拼接品牌代码
			if (conditionCodeSetMap.get("brandsSet") != null
					&& conditionCodeSetMap.get("brandsSet").size() > 0) {
				temp4 = false;
				// tempSb is reused for every group, so it is emptied before each one.
				sbLength = tempSb.length();
				tempSb.delete(0, sbLength);
				for (Iterator<String> iterator=conditionCodeSetMap.get("brandsSet")
						.iterator();iterator.hasNext();) {
					tempSb.append(iterator.next());
				}
				sBrandCode = tempSb.toString();
			} else {
				temp4 = true;
				// With no brand chosen, the query falls back to the brand that opened the screen.
				sBrandCode = brandCode;
			}
			// 拼接价格范围
			if (conditionCodeSetMap.get("priceSet") != null
					&& conditionCodeSetMap.get("priceSet").size() > 0) {
				temp1 = false;
				sbLength = tempSb.length();
				tempSb.delete(0, sbLength);
				for (Iterator<String> iterator=conditionCodeSetMap.get("priceSet")
						.iterator();iterator.hasNext();) {
					tempSb.append(iterator.next());
				}
				sPrice = tempSb.toString();
			} else {
				temp1 = true;
				sPrice = "";
			}
			// 拼接排序
			if (conditionCodeSetMap.get("sortSet") != null
					&& conditionCodeSetMap.get("sortSet").size() > 0) {
				sbLength = tempSb.length();
				tempSb.delete(0, sbLength);
				for (Iterator<String> iterator=conditionCodeSetMap.get("sortSet")
						.iterator();iterator.hasNext();) {
					tempSb.append(iterator.next());
				}
				// A sort code has the form "so,order", e.g. "1,-1" gives so "1" and order "-1". A
				// code with no comma throws ArrayIndexOutOfBoundsException after so is set, which
				// is caught and logged, leaving order at its previous value.
				try {
					String[] array = tempSb.toString().split(",");
					so = array[0];
					order = array[1];
				} catch (Exception e) {
					XLog.d(TAG, e.getMessage());
				}
			} else {
				so = "";
				order = "";
			}
			// 颜色
			if (conditionCodeSetMap.get("colorSeriesSet") != null
					&& conditionCodeSetMap.get("colorSeriesSet").size() > 0) {
				temp2 = false;
				sbLength = tempSb.length();
				tempSb.delete(0, sbLength);
				for (Iterator<String> iterator=conditionCodeSetMap.get("colorSeriesSet")
						.iterator();iterator.hasNext();) {
					tempSb.append(iterator.next());
				}
				sColor = tempSb.toString();
			} else {
				temp2 = true;
				sColor = "";
			}
			// 类别
			if (conditionCodeSetMap.get("subCateSet") != null
					&& conditionCodeSetMap.get("subCateSet").size() > 0) {
				temp3 = false;
				sbLength = tempSb.length();
				tempSb.delete(0, sbLength);
				for (Iterator<String> iterator=conditionCodeSetMap.get("subCateSet")
						.iterator();iterator.hasNext();) {
					tempSb.append(iterator.next());
				}
				sCatId = tempSb.toString();
				// 有大分类id时把它拼在前面
				if (catId != null && !"".equals(catId.trim())) {
					if (!"".equals(sCatId.trim())) {
						if (!sCatId.equals(catId)) {
							sCatId = catId + "," + sCatId;
						}
					} else {
						sCatId = catId;
					}
				}

			} else {
				temp3 = true;
				// No subcategory chosen means searching the intent's category alone.
				sCatId = catId;
			}
			// When the brand, price, colour and category sets are all empty, the title goes back
			// to preTitle and the confirm path will not add a count.
			if (temp1 && temp2 && temp3 && temp4) {
				isShouldChangeTitle = false;
				titleTextView.setText(preTitle);
			} else {
				isShouldChangeTitle = true;
			}
		}

	}

	public void setBar() {

	}

	/** 初始化顶部 */
	private void initTop() {
		textViewBack = (TextView) findViewById(R.id.back);
		titleTextView = (TextView) findViewById(R.id.title);
		// 标题显示
		if ("1".equals(from)) {
			titleTextView.setText(catName);
		} else if ("2".equals(from)) {
			titleTextView.setText(titleCategory);
		} else if ("3".equals(from)) {
			titleTextView.setText(show);
		}
		textViewBack.setOnClickListener(new OnClickListener() {
			public void onClick(View vi) {
				if (vi.getId() == R.id.back) {
					finish();
				}
			}

		});
	}

	/**
	 * Wires the filter panel and the grid. The confirm footer is added to the ExpandableListView
	 * here, before the handler first calls setAdapter; on older Android releases adding a footer
	 * after setAdapter throws.
	 */
	private void initUI() {
		selectionAllTextView = (LinearLayout) findViewById(R.id.allTextView);

		selectionListView = (ExpandableListView) findViewById(R.id.selection);
		selectionLeftChildLy = (RelativeLayout) findViewById(R.id.selection_left_child);
		productListProgress = (LinearLayout) findViewById(R.id.product_list_progress);
		View footLy = LayoutInflater.from(this).inflate(
				R.layout.productlistconditionsure, null);
		LinearLayout foot = (LinearLayout) footLy
				.findViewById(R.id.selection_sure);
		foot.setOnClickListener(new OnClickListener() {

			// Confirm: starts a fresh page-1 search from the current selections. Each tap creates
			// a new wait dialog and a new task.
			public void onClick(View v) {
				showWaitDialog();
				isConditionSure = true;
				cpage = 1;
				parseConditionParams();

				// Builds the title prefix from the current title: a title containing "/" keeps its
				// last segment, e.g. "Women/Tops" gives "Tops下"; otherwise search entry (from "3")
				// uses show, and other entries use preTitle.
				if (isShouldChangeTitle && (titleTextView.getText().toString() != null)) {
					if (titleTextView.getText().toString().contains("/")) {
						titleConditionCount="";
						String[] tempArray = titleTextView.getText().toString().split("/");
						titleConditionCount=tempArray[tempArray.length-1];
						titleConditionCount += "下";
						titlePre=titleConditionCount;
					}else {
						if ("3".equals(from)) {
							titleConditionCount="";
							titleConditionCount = show;
							titleConditionCount+="下";
						}else {
							titleConditionCount=preTitle+"下";
						}
					}
				}

				GetProductListTask getProductListTask = new GetProductListTask();
				getProductListTask.execute("");
				// Hides the panel and posts a scroll back to the grid; the posted runnable runs
				// after the pending layout pass. isPanelOpened is reset by the handler when the
				// result arrives.
				selectionLeftChildLy.setVisibility(View.GONE);
				scrollViewLLy.post(new Runnable() {
					@Override
					public void run() {
						scrollViewLLy.fullScroll(View.FOCUS_RIGHT);
					}
				});
			}

		});
		selectionListView.addFooterView(footLy);
		// 右
		productListGridView = (GridView) findViewById(R.id.productListGridView);
		arrowTextView = (TextView) findViewById(R.id.arrowTextView);
		scrollViewLLy = (HorizontalScrollView) findViewById(R.id.scrollLLY);
		selectionLeftChildLy.setVisibility(View.GONE);
		textViewLeft = (TextView) findViewById(R.id.arrow_left);
		arrowTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the panel by scrolling the horizontal container to its left edge, where
				// the panel sits, and fades the arrow out over 150 ms.
				if (!isPanelOpened) {
					AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0);
					alphaAnimation.setDuration(150);
					arrowTextView.setAnimation(alphaAnimation);
					arrowTextView.setVisibility(View.GONE);
					scrollViewLLy.fullScroll(View.FOCUS_LEFT);
					selectionLeftChildLy.setVisibility(View.VISIBLE);
					isPanelOpened = true;
				}
			}
		});
		// Posted so the initial scroll to the right, which keeps the panel off-screen and the grid
		// visible, runs after the first layout has measured the scroll view.
		scrollViewLLy.post(new Runnable() {
			@Override
			public void run() {
				scrollViewLLy.fullScroll(View.FOCUS_RIGHT);
			}
		});
		textViewLeft.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Closes the panel by scrolling back to the right edge and fading the arrow in.
				if (isPanelOpened) {
					AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1);
					alphaAnimation.setDuration(150);
					arrowTextView.setAnimation(alphaAnimation);
					arrowTextView.setVisibility(View.VISIBLE);
					scrollViewLLy.fullScroll(View.FOCUS_RIGHT);
					selectionLeftChildLy.setVisibility(View.GONE);
					isPanelOpened = false;
				}
			}
		});
		selectionAllTextView.setOnClickListener(new OnClickListener() {
			// Select all: clears both the adapter's code sets and the activity's own sets so
			// checkmarks and query agree, then reruns the search with only the intent's brand and
			// category.
			public void onClick(View v) {
				isSellectAll = true;
				cpage = 1;
				showWaitDialog();
				if (adapterForCondition != null) {
					if (adapterForCondition.getCodeSetMap() != null) {
						adapterForCondition.getCodeSetMap().get("brandsSet")
								.clear();
						adapterForCondition.getCodeSetMap().get("priceSet")
								.clear();
						adapterForCondition.getCodeSetMap().get(
								"colorSeriesSet").clear();
						adapterForCondition.getCodeSetMap().get("subCateSet")
								.clear();
						adapterForCondition.getCodeSetMap().get("sortSet")
								.clear();
					}
				}

				if (conditionCodeSetMap != null
						&& conditionCodeSetMap.size() > 0) {
					conditionCodeSetMap.get("brandsSet").clear();
					conditionCodeSetMap.get("priceSet").clear();
					conditionCodeSetMap.get("colorSeriesSet").clear();
					conditionCodeSetMap.get("subCateSet").clear();
					conditionCodeSetMap.get("sortSet").clear();
				}
				// With every set empty this yields sBrandCode = brandCode, sCatId = catId and
				// empty price, colour and sort, and restores the title; the next lines set the
				// same values again.
				parseConditionParams();
				sCatId=catId;
				// 显示的title还原
				titleTextView.setText(preTitle);
				sBrandCode=brandCode;
				GetProductListTask getProductListTask = new GetProductListTask();
				getProductListTask.execute("");
				selectionLeftChildLy.setVisibility(View.GONE);
				scrollViewLLy.post(new Runnable() {
					@Override
					public void run() {
						scrollViewLLy.fullScroll(View.FOCUS_RIGHT);
					}
				});

			}
		});

		selectionListView
				.setOnChildClickListener(new OnChildClickListener() {

					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						TextView isCheckedTextView = (TextView) v
								.findViewById(R.id.isChecked);
						if (subsInfoList != null && subsInfoList.size() > 0) {
							groupList = subsInfoList.get(groupPosition);
							if (groupList != null && groupList.size() > 0) {
								if (groupList.get(0) instanceof BrandsInfo) {
									String code = ((BrandsInfo) groupList
											.get(childPosition)).getCode();
									if (isCheckedTextView.getVisibility() == View.VISIBLE) {
										isCheckedTextView
												.setVisibility(View.GONE);
										// 包含就删了
										conditionCodeSetMap.get("brandsSet")
												.remove(code);
										adapterForCondition.removeCodeFromSet(
												"brandsSet", code);
										adapterForCondition.setBrandsName("");
									} else if (isCheckedTextView
											.getVisibility() == View.GONE) {
										isCheckedTextView
												.setVisibility(View.VISIBLE);
										conditionCodeSetMap.get("brandsSet")
												.clear();
										adapterForCondition
												.clearCodeFromSet("brandsSet");
										conditionCodeSetMap.get("brandsSet")
												.add(code);
										adapterForCondition.addCodeToSet(
												"brandsSet", code);
										adapterForCondition
												.setBrandsName(((BrandsInfo) groupList
														.get(childPosition))
														.getName());
									}

								} else if (groupList.get(0) instanceof ColorSeriesInfo) {
									String code = ((ColorSeriesInfo) groupList
											.get(childPosition)).getCode();
									if (isCheckedTextView.getVisibility() == View.VISIBLE) {
										isCheckedTextView
												.setVisibility(View.GONE);
										conditionCodeSetMap.get(
												"colorSeriesSet").remove(code);
										adapterForCondition.removeCodeFromSet(
												"colorSeriesSet", code);
										adapterForCondition.setColorName("");
									} else if (isCheckedTextView
											.getVisibility() == View.GONE) {
										isCheckedTextView
												.setVisibility(View.VISIBLE);
										conditionCodeSetMap.get(
												"colorSeriesSet").clear();
										adapterForCondition
												.clearCodeFromSet("colorSeriesSet");
										conditionCodeSetMap.get(
												"colorSeriesSet").add(code);
										adapterForCondition.addCodeToSet(
												"colorSeriesSet", code);
										adapterForCondition
												.setColorName(((ColorSeriesInfo) groupList
														.get(childPosition))
														.getName());
									}

								} else if (groupList.get(0) instanceof PriceInfo) {
									String code = ((PriceInfo) groupList
											.get(childPosition)).getCode();
									if (isCheckedTextView.getVisibility() == View.VISIBLE) {
										isCheckedTextView
												.setVisibility(View.GONE);
										conditionCodeSetMap.get("priceSet")
												.remove(code);
										adapterForCondition.removeCodeFromSet(
												"priceSet", code);
										adapterForCondition.setPriceName("");
									} else if (isCheckedTextView
											.getVisibility() == View.GONE) {
										isCheckedTextView
												.setVisibility(View.VISIBLE);
										conditionCodeSetMap.get("priceSet")
												.clear();
										adapterForCondition
												.clearCodeFromSet("priceSet");
										conditionCodeSetMap.get("priceSet")
												.add(code);
										adapterForCondition.addCodeToSet(
												"priceSet", code);
										adapterForCondition
												.setPriceName(((PriceInfo) groupList
														.get(childPosition))
														.getName());
									}
								} else if (groupList.get(0) instanceof SortInfo) {
									// Sort choices are stored as one "so,order" string, e.g.
									// "1,-1", which parseConditionParams later splits.
									String code = ((SortInfo) groupList
											.get(childPosition)).getSo() + ","
											+ ((SortInfo) groupList
													.get(childPosition))
													.getOrder();
									if (isCheckedTextView.getVisibility() == View.VISIBLE) {
										isCheckedTextView
												.setVisibility(View.GONE);
										conditionCodeSetMap.get("sortSet")
												.remove(code);
										adapterForCondition.removeCodeFromSet(
												"sortSet", code);
										adapterForCondition.setSortName("");
									} else if (isCheckedTextView
											.getVisibility() == View.GONE) {
										isCheckedTextView
												.setVisibility(View.VISIBLE);
										conditionCodeSetMap.get("sortSet")
												.clear();
										adapterForCondition
												.clearCodeFromSet("sortSet");
										conditionCodeSetMap.get("sortSet").add(
												code);
										adapterForCondition.addCodeToSet(
												"sortSet", code);
										adapterForCondition
												.setSortName(((SortInfo) groupList
														.get(childPosition))
														.getName());

									}
								} else if (groupList.get(0) instanceof SubsCateInfo) {
									// The subcategory group is a single SubsCateInfo element; its
									// child rows come from getSubCatsList, indexed by
									// childPosition.
									SubsCateInfo subsCatInfo = (SubsCateInfo) groupList
											.get(0);
									if (subsCatInfo.getSubCatsList() != null
											&& subsCatInfo.getSubCatsList()
													.size() > 0) {
										String code = subsCatInfo
												.getSubCatsList().get(
														childPosition)
												.getCatId();
										if (isCheckedTextView.getVisibility() == View.VISIBLE) {
											isCheckedTextView
													.setVisibility(View.GONE);
											conditionCodeSetMap.get(
													"subCateSet").remove(code);
											adapterForCondition
													.removeCodeFromSet(
															"subCateSet", code);
											adapterForCondition.setCatName("");
										} else if (isCheckedTextView
												.getVisibility() == View.GONE) {
											isCheckedTextView
													.setVisibility(View.VISIBLE);
											conditionCodeSetMap.get(
													"subCateSet").clear();
											adapterForCondition
													.clearCodeFromSet("subCateSet");
											conditionCodeSetMap.get(
													"subCateSet").add(code);
											adapterForCondition.addCodeToSet(
													"subCateSet", code);
											adapterForCondition
													.setCatName(subsCatInfo
															.getSubCatsList()
															.get(childPosition)
															.getName());
										}
									}
								}
								// Collapses the group after each choice and refreshes the panel;
								// returning false leaves the click unconsumed.
								selectionListView.collapseGroup(groupPosition);
								adapterForCondition.notifyDataSetChanged();
							}
						}
						return false;
					}
				});
		selectionListView.setDivider(null);
		selectionListView.setDividerHeight(10);
	}

	/**
	 * Each call shows a new modal ProgressDialog and stores it in waitDialog, which later
	 * dismissals use.
	 */
	private void showWaitDialog() {
		waitDialog = ProgressDialog.show(ActivityProductList.this, "",
				ActivityUtil.getStr(ActivityProductList.this, R.string.load));
	}

	/**
	 * Built during construction on the main thread, so its messages are handled there. Message 0
	 * carries the page list from GetProductListTask, and any unlisted code is treated as an error
	 * code.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				list = (List<HashMap<String, Object>>) msg.obj;
				// Empty or missing page: on the first load a confirm dialog finishes the screen
				// when dismissed or its button is tapped; later loads only show an error and close
				// the filter panel.
				if (list == null || list.size() == 0) {
					XLog.d(TAG, "分类结果出错");
					ActivityUtil.dismissDialog(waitDialog);
					isOnScroll = false;
					if (isFirst) {
						dialogFactory.showDialog(DialogFactory.TYPE_CONFIRM_APP_DIALOG,
								getString(R.string.categoryerror))
								.setOnDismissListener(
										new OnDismissListener() {

											@Override
											public void onDismiss(
													DialogInterface dialog) {
												finish();
											}
										});
						dialogFactory
								.setBtnClickListener(new DialogBtnClickListener() {

									@Override
									public void btnOnClickListener(View v) {
										finish();
									}
								});
					} else {
						getDialog(getString(R.string.categoryerror));
						AlphaAnimation alphaAnimation = new AlphaAnimation(0f,
								1);
						alphaAnimation.setDuration(150);
						arrowTextView.setAnimation(alphaAnimation);
						arrowTextView.setVisibility(View.VISIBLE);
						selectionLeftChildLy.setVisibility(View.GONE);
						isPanelOpened = false;

					}
				} else {
					// Scroll paging appends the new page to listall; the adapter is refreshed
					// further down through changeList.
					if (isOnScroll) {
						if (listall == null)
							listall = new ArrayList<HashMap<String, Object>>();
						int j = 0;
						if (listall.size() != 0)
							j = listall.size() - 1;
						listall.addAll(list);

						isOnScroll = false;
					} else {
						// A select-all or filtered result replaces listall with a new list and a
						// new grid adapter. The select-all branch also refreshes the filter panel,
						// re-enables paging and clears its flag.
						if (isSellectAll) {
							AlphaAnimation alphaAnimation = new AlphaAnimation(
									0f, 1);
							alphaAnimation.setDuration(150);
							arrowTextView.setAnimation(alphaAnimation);
							arrowTextView.setVisibility(View.VISIBLE);
							isPanelOpened = false;
							listall = new ArrayList<HashMap<String, Object>>();
							listall.addAll(list);
							adapterForProductListView = new AsyncAdapterForProductListView(
									ActivityProductList.this, listall,
									gridItemWidth, gridItemWidth,
									productListGridView);
							productListGridView
									.setAdapter(adapterForProductListView);
							setGridView();
							adapterForCondition.notifyDataSetChanged();
							setGridView();
							pageflag = true;
							isSellectAll = false;
							ActivityUtil.dismissDialog(waitDialog);
						} else {
							listall = new ArrayList<HashMap<String, Object>>();
							listall.addAll(list);
							AlphaAnimation alphaAnimation = new AlphaAnimation(
									0f, 1);
							alphaAnimation.setDuration(150);
							arrowTextView.setAnimation(alphaAnimation);
							arrowTextView.setVisibility(View.VISIBLE);
							isPanelOpened = false;
							adapterForProductListView = new AsyncAdapterForProductListView(
									ActivityProductList.this, listall,
									gridItemWidth, gridItemWidth,
									productListGridView);
							productListGridView
									.setAdapter(adapterForProductListView);
							setGridView();
						}

					}
					// The first result creates the filter adapter from subsInfo, which the
					// background task filled; later results only refresh it.
					if (isFirst) {
						adapterForProductListView.setmVItemCount(mVItemCount);
						adapterForProductListView.changeList(listall);
						adapterForCondition = new AdapterForCondition(
								subsInfo, ActivityProductList.this);
						selectionListView.setAdapter(adapterForCondition);
						isFirst = false;
					} else {
						adapterForProductListView.setmVItemCount(mVItemCount);
						adapterForProductListView.changeList(listall);
						adapterForCondition.notifyDataSetChanged();
					}
					// 判断显示共多少件下
					if (isConditionSure) {
						if (pagerInfo != null) {
							if (isShouldChangeTitle) {
								titleConditionCount += pagerInfo.getCount()
										+ "件商品";
								titleTextView.setText(titleConditionCount);
							}
							isConditionSure = false;
						}
					}
					// Frees the bitmaps set aside by the last sort-tab change now that the new
					// page is in place.
					ActivityUtil.freeBitmap(lastCacheMap);
				}
				pageflag = true;
				ActivityUtil.dismissDialog(waitDialog);
				break;
			// Rebuilds the grid from the latest page alone (list, not listall), closes the panel
			// and clears the select-all state.
			case 10:
				AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1);
				alphaAnimation.setDuration(150);
				arrowTextView.setAnimation(alphaAnimation);
				arrowTextView.setVisibility(View.VISIBLE);
				isPanelOpened = false;
				adapterForProductListView = new AsyncAdapterForProductListView(
						ActivityProductList.this, list, gridItemWidth,
						gridItemWidth, productListGridView);
				productListGridView.setAdapter(adapterForProductListView);
				setGridView();
				adapterForCondition.notifyDataSetChanged();
				setGridView();
				pageflag = true;
				isSellectAll = false;
				ActivityUtil.dismissDialog(waitDialog);
				break;
			case FILTETBTN_GONE:
				break;
			// Treats msg.what as an error code; the dialog built from it finishes the screen when
			// dismissed.
			default:
				// 如果有异常, 终止提示框, 并关闭页面
				pageflag = true;

				ActivityUtil.dismissDialog(waitDialog);
				getExceptionDialog(msg.what).setOnDismissListener(
						new OnDismissListener() {

							@Override
							public void onDismiss(DialogInterface dialog) {
								finish();
							}
						});
				break;
			}
		}
	};

	/**
	 * Dialog button handler: Cancel clears nextId and catName; both paths dismiss alertDialog, and
	 * the other button also clears isItemClick.
	 */
	private OnClickListener filterl = new OnClickListener() {
		public void onClick(View vi) {
			TextView tv = (TextView) vi;
			if (tv.getId() == R.id.textViewCancel) {
				nextId = "";
				catName = "";
				alertDialog.dismiss();
			} else {
				if (isItemClick) {
					isItemClick = false;
					if (nextId != null && !nextId.equals("")
							&& catName != null && !catName.equals("")) {
					}
				}
				alertDialog.dismiss();
			}

		}

	};

	private OnClickListener sortTabClickListener = new OnClickListener() {

		// Ignored while a load is in flight. Resets all four tab images, highlights the tapped tab
		// and sets the sort pair: price up "1"/"1", price down "1"/"-1", sales "2"/"-1", newest
		// "3"/"-1".
		public void onClick(View vi) {
			TextView tv = (TextView) vi;
			int id = vi.getId();
			if (pageflag) {
				pageflag = false;
				textViewPriceUp.setBackgroundResource(R.drawable.price_up);
				textViewPriceDown.setBackgroundResource(R.drawable.price_down);
				textViewProSale.setBackgroundResource(R.drawable.pro_sale);
				textViewProTime.setBackgroundResource(R.drawable.pro_time);

				switch (id) {

				case R.id.textViewPriceUp:
					tv.setBackgroundResource(R.drawable.price_up_select);
					so = "1";
					order = "1";

					break;
				case R.id.textViewPriceDown:
					tv.setBackgroundResource(R.drawable.price_down_select);
					so = "1";
					order = "-1";
					break;
				case R.id.textViewProSale:
					tv.setBackgroundResource(R.drawable.pro_sale_select);
					so = "2";
					order = "-1";
					break;
				case R.id.textViewProTime:
					tv.setBackgroundResource(R.drawable.pro_time_select);
					so = "3";
					order = "-1";
					break;
				}
				cpage = 1;
				// Starts over at page 1 with no rows. The adapter gets a fresh bitmap cache, and
				// the old one is kept in lastCacheMap so the handler can free it after the new
				// result is drawn.
				listall = null;

				if (adapterForProductListView != null) {
					lastCacheMap = adapterForProductListView.getCacheMap();
					cacheMap = new HashMap<Integer, Bitmap>();
					adapterForProductListView.setCacheMap(cacheMap);
				}
				showWaitDialog();
				mGetProductListTask = new GetProductListTask();
				mGetProductListTask.execute("");
			}
		}

	};

	/**
	 * Set by loadData so the handler appends the next page instead of replacing the grid; the
	 * handler clears it.
	 */
	boolean isOnScroll = false;
	private OnScrollListener scrollListener = new OnScrollListener() {

		public void onScrollStateChanged(AbsListView view, int scrollState) {

			switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_IDLE:

				// Does nothing before the first response has supplied pagerInfo or while the grid
				// is empty.
				if (pagerInfo == null || view.getCount() == 0) {
					break;
				}
				// Loads more when scrolling stops on the last loaded row and fewer rows are loaded
				// than the server reports, e.g. 20 rows shown, count 35, last visible position 19.
				if (view.getLastVisiblePosition() == view.getCount() - 1
						&& scrollState == OnScrollListener.SCROLL_STATE_IDLE
						&& view.getCount() < pagerInfo.getCount() && pageflag) {

					pageflag = false;
					loadData();

				}
				break;

			default:
				break;
			}

		}

		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}

	};

	/**
	 * Fetches one page off the main thread. The returned array holds the search result at index 0
	 * and a caught MException at index 1; onPostExecute also checks index 2.
	 */
	class GetProductListTask extends AsyncTask<String, Object, Object[]> {
		@Override
		protected void onPreExecute() {
			// The inline progress bar is hidden for the first load, select-all and confirm, which
			// already show the modal wait dialog, and shown for other loads such as scroll paging.
			if (isFirst || isSellectAll || isConditionSure) {
				productListProgress.setVisibility(View.GONE);
			} else {
				productListProgress.setVisibility(View.VISIBLE);
			}
			super.onPreExecute();
		}

		/**
		 * This runs off the main thread but writes pagerInfo, subsInfo and subsInfoList, and passes
		 * the page list in message 0. The handler reads those on the main thread after message 0.
		 */
		protected Object[] doInBackground(String... params) {

			ModelSeacher modelSeacher;
			MException me = null;
			Object[] objs = new Object[3];
			List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
			try {
				condition = new HashMap<String, String>();

				// Image size hint sent to the server, e.g. gridItemWidth 432 on Wi-Fi gives
				// "432*432|W", and "|G" on other connections; each request asks for 10 items.
				String gpixWG;
				if (Utility.isWifi(ActivityProductList.this)) {
					gpixWG = gridItemWidth + "*" + gridItemWidth + "|W";
					modelSeacher = ManageDataParse.getModelSeacher(
							getBaseContext(), sBrandCode, keywords, sCatId,
							null, sColor, null, sPrice, null, null, null, null,
							so, order, gridItemWidth + "*" + gridItemWidth
									+ "|W", cpage + "", "10");
				} else {
					gpixWG = gridItemWidth + "*" + gridItemWidth + "|G";
					modelSeacher = ManageDataParse.getModelSeacher(
							getBaseContext(), sBrandCode, keywords, sCatId,
							null, sColor, null, sPrice, null, null, null, null,
							so, order, gridItemWidth + "*" + gridItemWidth
									+ "|G", cpage + "", "10");
				}
				// 将搜索条件放置到condition里面
				condition.put("brandCode", sBrandCode);
				condition.put("word", keywords);
				condition.put("cid", sCatId);
				condition.put("sx", null);
				condition.put("c", sColor);
				condition.put("srsc", null);
				condition.put("pin", sPrice);
				condition.put("sizeCode", null);
				condition.put("tags", null);
				condition.put("attrs", null);
				condition.put("pt", null);
				condition.put("so", so);
				condition.put("ord", order);
				condition.put("gpix", gpixWG);
				condition.put("p", cpage+"");
				condition.put("psize", "10");

				objs[0] = modelSeacher;
				// Rows and paging are read only when the response's rsc equals "1001"; any other
				// response leaves the list empty, which sends the handler down its empty-result
				// path.
				if (modelSeacher != null && "1001".equals(modelSeacher.getRsc())) {
					List<SeacherInfo> listSeacherInfo = modelSeacher
							.getListSeacherInfo();
					if (listSeacherInfo != null && listSeacherInfo.size() != 0) {
						for (SeacherInfo seacherInfo : listSeacherInfo) {
							HashMap<String, Object> hash = new HashMap<String, Object>();
							hash.put("goodSn", seacherInfo.getGoodSn());
							hash.put("price", seacherInfo.getSalePrice());
							hash.put("imgUrl", seacherInfo.getImgUrl());
							hash.put("hasAvailable",
									seacherInfo.isHasAvaliable());
							hash.put("goodsName", seacherInfo.getGoodsName());
							list.add(hash);
						}
					}
					if (modelSeacher.getPagerInfo() != null) {
						pagerInfo = modelSeacher.getPagerInfo();
					}
					// On the first load only, the filter groups are built from the response, with
					// five fixed sort options appended as (so, order) pairs ("1","1"), ("1","-1"),
					// ("2","-1"), ("3","-1") and ("4","-1").
					if (isFirst) {
						if (modelSeacher.getSubsInfo() != null) {
							subsInfo = modelSeacher.getSubsInfo();
							List<SortInfo> sortList = new ArrayList<SortInfo>();
							sortList.add(new SortInfo("1", "1", "价格↑"));
							sortList.add(new SortInfo("1", "-1", "价格↓"));
							sortList.add(new SortInfo("2", "-1", "销量"));
							sortList.add(new SortInfo("3", "-1", "最新上架"));
							sortList.add(new SortInfo("4", "-1", "满意度"));
							subsInfo.setSortList(sortList);
							subsInfoList = paserSubsInfoToList(subsInfo);
						} else {
							handler.sendEmptyMessage(FILTETBTN_GONE);
						}
					}
				}

				// Both branches post the same message 0. It is sent before this method returns, so
				// the handler's update is queued ahead of onPostExecute.
				if (isSellectAll) {
					handler.obtainMessage(0, list).sendToTarget();
				} else {
					handler.obtainMessage(0, list).sendToTarget();
				}
			} catch (MException e) {
				if (waitDialog != null) {
					ActivityUtil.dismissDialog(waitDialog);
				}
				e.printStackTrace();
				me = e;
				objs[1] = me;
			}
			return objs;
		}

		@Override
		protected void onPostExecute(Object[] result) {
			isShouldChangeTitle = true;
			productListProgress.setVisibility(View.GONE);
			if (result == null) {
				ActivityUtil.dismissDialog(waitDialog);
				pageflag = true;
			} else {
				MException e = (MException) result[1];
				if (e != null) {
					ActivityUtil.dismissDialog(waitDialog);
					pageflag = true;
					getExceptionDialog(e.getExceptionCode())
							.setOnDismissListener(new OnDismissListener() {

								@Override
								public void onDismiss(DialogInterface dialog) {
									finish();
								}
							});
				} else {
					e = (MException) result[2];
					if (e != null) {
						ActivityUtil.dismissDialog(waitDialog);
						pageflag = true;

						getExceptionDialog(e.getExceptionCode())
								.setOnDismissListener(new OnDismissListener() {

									@Override
									public void onDismiss(DialogInterface dialog) {
										finish();
									}
								});
					}
				}
			}
		}

	}

	/**
	 * Requests the next page only while cpage < pages, e.g. pages 4 and cpage 2 requests page 3.
	 * pagerInfo is non-null here because the scroll listener checks it first.
	 */
	private void loadData() {
		if (cpage < pagerInfo.getPages()) {
			isOnScroll = true;
			cpage++;
			mGetProductListTask = new GetProductListTask();
			mGetProductListTask.execute("");
		}
	}

	@Override
	public void onDestroy() {
		// Cancels any running fetch and dismisses the wait dialog. The adapter is detached before
		// its bitmap cache is freed so the grid no longer draws those bitmaps.
		ActivityUtil.cancelTask(mGetProductListTask);
		ActivityUtil.dismissDialog(waitDialog);
		productListGridView.setAdapter(null);
		if (adapterForProductListView != null) {
			cacheMap = adapterForProductListView.getCacheMap();
			ActivityUtil.freeBitmap(cacheMap);
			XLog.d("TAG", "*-*-*-*-*-*-*-*-*-*-*-*-*");
		}
		CacheData.getInstance().listActivity.remove(this);
		super.onDestroy();
	}

	/**
	 * Side of each square grid cell in pixels, 40% of the screen width, e.g. 432 on a 1080-pixel
	 * screen; zero until setGridView first runs.
	 */
	private int gridItemWidth = 0;

	/**
	 * Sets two columns, a transparent selector, a layout animation and the item-click handler.
	 */
	private void setGridView() {

		gridItemWidth = (ActivityProductList
				.getDisplayMetrics(ActivityProductList.this).widthPixels) * 4 / 10;

		productListGridView.setNumColumns(2);
		productListGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Each cell slides in from 10% of the parent's width to the left and 1.5 parent heights
		// above its place over 300 ms, while fading from 0.3 to full opacity over 500 ms. Columns
		// start 0.3 and rows 0.5 of the animation's duration apart, top to bottom.
		TranslateAnimation ta = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, -0.1f,
				Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT,
				-1.5f, Animation.RELATIVE_TO_SELF, 0f);
		ta.setDuration(300);

		AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
		aa.setDuration(500);

		AnimationSet as = new AnimationSet(true);
		as.addAnimation(aa);
		as.addAnimation(ta);

		GridLayoutAnimationController gac = new GridLayoutAnimationController(
				as, 0.0f, 0.5f);
		gac.setColumnDelay(0.3f);
		gac.setDirectionPriority(GridLayoutAnimationController.PRIORITY_ROW);
		gac.setDirection(GridLayoutAnimationController.DIRECTION_TOP_TO_BOTTOM);
		productListGridView.setLayoutAnimation(gac);
		productListGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		productListGridView.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// goodSn
				Intent intent = new Intent(ActivityProductList.this,
						ActivityProductDetail.class);
				// The clicked position indexes listall, so the grid's items and listall must stay
				// in the same order.
				intent.putExtra("goodSn", String.valueOf(listall.get(position)
						.get("goodSn")));
				intent.putExtra("from", from);
				// The detail screen receives the clicked position, the full row list and the query
				// through a HashMap extra, which is passed as Serializable.
				HashMap<String, Object> pullData = new HashMap<String, Object>();
				pullData.put("position", position);
				pullData.put("plist", listall);
				pullData.put("condition", condition);
				intent.putExtra("pullData", pullData);
				startActivity(intent);
			}
		});
	}

	/**
	 * The context must be an Activity; any other context fails the cast with ClassCastException.
	 */
	public static DisplayMetrics getDisplayMetrics(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(dm);
		return dm;
	}

	/**
	 * Builds the filter groups in the order subcategory, brands, colours, prices, sort. Empty
	 * lists are skipped, so a group's position depends on which lists are present. The subcategory
	 * is wrapped as a one-element list even when its own sub-list is empty, and a null subsInfo
	 * returns null.
	 */
	public List<List> paserSubsInfoToList(SubsInfo subsInfo) {
		List<List> subsInfoListTemp = null;
		if (subsInfo != null) {
			subsInfoListTemp = new ArrayList<List>();
			if (subsInfo.getSubsCate() != null) {
				List<SubsCateInfo> subsCateList = new ArrayList<SubsCateInfo>();
				subsCateList.add(subsInfo.getSubsCate());
				subsInfoListTemp.add(subsCateList);
			}
			if (subsInfo.getBrandsList() != null
					&& subsInfo.getBrandsList().size() > 0) {

				subsInfoListTemp.add(subsInfo.getBrandsList());
			}
			if (subsInfo.getColorSeriesList() != null
					&& subsInfo.getColorSeriesList().size() > 0) {

				subsInfoListTemp.add(subsInfo.getColorSeriesList());
			}
			if (subsInfo.getPriceList() != null
					&& subsInfo.getPriceList().size() > 0) {

				subsInfoListTemp.add(subsInfo.getPriceList());
			}
			if (subsInfo.getSortList() != null
					&& subsInfo.getSortList().size() > 0) {

				subsInfoListTemp.add(subsInfo.getSortList());
			}

		}
		return subsInfoListTemp;
	}
}
