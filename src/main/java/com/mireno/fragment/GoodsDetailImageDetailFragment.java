/*
 * Shows a product's image details in a two-column RecyclerView grid: model and detail images from
 * the passed result, plus a size table with an optional size picture, recommended goods and a
 * footer. newInstance stores the result as a serialized argument. onAbCreateView reads it back,
 * sorts the images into lists with resized URLs, parses the size-table JSON, builds three fixed
 * holders and hands everything to the adapter, with a span lookup that lets special rows fill both
 * columns. A scroll listener tracks whether the list is at its first or last item and reports to
 * the OnBottomScrollListener, which must be set before the view is created. Recommendations can
 * arrive later through updateRecommendList, and onDestroy detaches views and drops references.
 */
package com.mireno.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.service.bean.goods.detail.ProductImageDetailImages;
import com.dalbelix.service.bean.goods.detail.ResultProductImageDetail;
import com.dalbelix.service.bean.recommend.RecommendSeeAndSeesGoods;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.activity.goods.ImageScaleActivity2;
import com.mireno.adapter.GoodsDetailImageDetailAdpater;
import com.mireno.stat.http.StringUtils;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class GoodsDetailImageDetailFragment extends DispatchBaseFragment {
	/**
	 * Stores the result under the "resultProductImageDetail" key that onAbCreateView reads back. A
	 * null result is stored as well and leads to the empty view.
	 */
	public static GoodsDetailImageDetailFragment newInstance(ResultProductImageDetail resultProductImageDetail) {
		GoodsDetailImageDetailFragment fragment = new GoodsDetailImageDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable("resultProductImageDetail", resultProductImageDetail);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Injected from the layout by ViewInject. The null checks below cover the case where it is not
	 * found, and onDestroy sets it to null.
	 */
	@ViewInject(R.id.good_detail_recyclerview)
	private RecyclerView good_detail_recyclerview;
	/**
	 * Holds model and detail images together, in the order the images map yields its keys. Only
	 * whether it is empty is used, to choose between the grid and the empty view.
	 */
	private List<ProductImageDetailImages> productImageList;
	/**
	 * Entries from images key "2", with URLs resized to a box 6/5 as tall as it is wide; passed to
	 * the adapter.
	 */
	private List<ProductImageDetailImages> modelImageList;
	/**
	 * Entries from images key "4", with URLs resized to a square box; passed to the adapter.
	 */
	private List<ProductImageDetailImages> detailImageList;
	/**
	 * Stays null until updateRecommendList receives a non-empty list. The adapter gets whatever
	 * this holds when it is constructed.
	 */
	private List<RecommendSeeAndSeesGoods> recommendGoodsList;
	private GridLayoutManager manager;

	@ViewInject(R.id.rootView)
	private View rootView;

	/**
	 * Set true only by onScrolled, when the last adapter item is on screen. onScrollStateChanged
	 * reads it to choose between showing and hiding the detail bottom.
	 */
	private boolean isBottom = false;// 是否在底部

	/**
	 * True only when item 0 is the first visible item and its top edge is at 0. This value is what
	 * the listener's isBottom callback receives after scrolls and on show.
	 */
	private boolean isTop;

	private GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener;// 滑动到底部的时候监听器

	private int column = 2;

	/**
	 * Rows parsed from the size-table JSON. Each row is either a Map (one table row) or a List
	 * (one table column); see initSizeTableData.
	 */
	private List<Object> sizeExcel;
	private GoodsDetailImageDetailAdpater goodsDetailImageDetailAdpater;

	/**
	 * Each of the three views is inflated once in initViewHolder, and its holder is passed to the
	 * adapter instead of being created by it.
	 */
	private View gridTitleView;
	private GridTitleViewHolder gridTitleViewHolder;

	private View gridSizeView;
	private GridSizeViewHolder gridSizeViewHolder;

	private View gridBottomView;
	private GridBottomViewHolder gridBottomViewHolder;

	@ViewInject(R.id.ll_fragment_no_goods_info)
	private View ll_fragment_no_goods_info;

	private View replace_view;

	private ResultProductImageDetail resultProductImageDetail;

	/**
	 * Size picture URL. reLayoutImg overwrites it with the resized URL, which Glide and the click
	 * handler then use.
	 */
	private String url_sizePic;

	@Override
	protected int getLayoutResID() {
		return R.layout.fragment_goods_detail_image;
	}

	@Override
	protected View getLayoutView() {
		return null;
	}

	@Override
	protected void onAbCreateView(View parent) {
		// Later URL rewriting changes the objects inside this argument, because the image lists
		// are taken straight from its images map.
		resultProductImageDetail = (ResultProductImageDetail) getArguments().getSerializable("resultProductImageDetail");
		if (good_detail_recyclerview != null) {
			good_detail_recyclerview.setHasFixedSize(true);
			/**
			 * 给RecyclerView添加一个GridLayoutManager.
			 */
			manager = new GridLayoutManager(getActivity(), 2);
			good_detail_recyclerview.setLayoutManager(manager);
		}

		// With no result, the empty placeholder is shown and the listener's isBottom gets true,
		// the same value show() reports for this case.
		if (resultProductImageDetail == null) {
			ll_fragment_no_goods_info.setVisibility(View.VISIBLE);
			if (onBottomScrollListener != null) {
				onBottomScrollListener.isBottom(true);
			}
		} else {
			// 初始化数据源
			initProductImageData();
			// Only images under keys "2" and "4" count. A result with a size table but no such
			// images still shows the empty view.
			if (productImageList != null && productImageList.size() > 0) {
				if (onBottomScrollListener != null) {
					onBottomScrollListener.isBottom(true);
				}
				// Must come after initProductImageData, because the size holder's constructor
				// builds the table from sizeExcel and url_sizePic right away.
				initViewHolder();

				goodsDetailImageDetailAdpater = new GoodsDetailImageDetailAdpater(this, getActivity(), sizeExcel, modelImageList, detailImageList, recommendGoodsList, gridSizeViewHolder,
						gridTitleViewHolder, gridBottomViewHolder, onBottomScrollListener);
				/*
				 * 这里用于判断这一项需要占几列，单图、尺码表、底部和推荐标题占满一行
				 */
				manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
					@Override
					public int getSpanSize(int position) {
						// Single images, the size view, the last view and the recommend title take
						// manager.getSpanCount(), which is 2. Every other item takes 1, so two of
						// them sit side by side.
						if (!goodsDetailImageDetailAdpater.isSingleImageView(position) && !goodsDetailImageDetailAdpater.isSizeView(position) && !goodsDetailImageDetailAdpater.isLastView(position)
								&& !goodsDetailImageDetailAdpater.isRecommendTitle(position)) {
							return 1;
						} else {
							return manager.getSpanCount();
						}
					}
				});

				if (good_detail_recyclerview != null) {
					good_detail_recyclerview.setAdapter(goodsDetailImageDetailAdpater);
					// The scroll listener calls getItemCount on the adapter without a null check.
					// That works because the listener is only attached here, after the adapter
					// exists.
					good_detail_recyclerview.addOnScrollListener(new ImageLoaderScrollListener());
				}
			} else {
				ll_fragment_no_goods_info.setVisibility(View.VISIBLE);
				if (onBottomScrollListener != null) {
					onBottomScrollListener.isBottom(true);
				}
			}
		}
	}

	@Override
	public void dispatchOnTouchEvent(MotionEvent event) {
		// Runs the base handling first, then hands the same event to the RecyclerView.
		super.dispatchOnTouchEvent(event);
		if (good_detail_recyclerview != null) {
			good_detail_recyclerview.dispatchTouchEvent(event);
		}
	}

	private void initViewHolder() {
		gridTitleView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_goods_detail_image_item_recommend, null);
		gridTitleViewHolder = new GridTitleViewHolder(gridTitleView);

		gridSizeView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_goods_detail_image_item_size, null);
		gridSizeViewHolder = new GridSizeViewHolder(gridSizeView);

		gridBottomView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_goods_detail_item_footview, null);
		gridBottomViewHolder = new GridBottomViewHolder(gridBottomView);
	}

	public void scrollToTop() {
		if (good_detail_recyclerview != null) {
			// Jumps to item 0 without animation.
			good_detail_recyclerview.scrollToPosition(0);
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

	/**
	 * The adapter keeps this reference from the moment it is built in onAbCreateView, and the
	 * first isBottom(true) calls go out there. It must therefore be set before the view is
	 * created; setting it later only reaches the fragment's own callbacks.
	 */
	public void setOnBottomScrollListener(GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener) {
		this.onBottomScrollListener = onBottomScrollListener;
	}

	/**
	 * 准备数据
	 * 
	 */
	private void initProductImageData() {
		// The lists are created lazily. Only productImageList is cleared, so it reflects just this
		// call.
		if (productImageList == null) {
			productImageList = new ArrayList<ProductImageDetailImages>();
		}
		if (modelImageList == null) {
			modelImageList = new ArrayList<ProductImageDetailImages>();
		}
		if (detailImageList == null) {
			detailImageList = new ArrayList<ProductImageDetailImages>();
		}

		productImageList.clear();

		if (resultProductImageDetail != null) {
			if (resultProductImageDetail.getImages() != null && resultProductImageDetail.getImages().size() > 0) {
				for (String key : resultProductImageDetail.getImages().keySet()) {
					// Keys other than "2" and "4", and keys with null or empty lists, are skipped.
					if (key != null && resultProductImageDetail.getImages().get(key) != null && resultProductImageDetail.getImages().get(key).size() > 0) {
						if ("2".equals(key)) {
							List<ProductImageDetailImages> modelList = resultProductImageDetail.getImages().get(key);
							// URLs are rewritten before the entries are added, so the per-kind
							// list and the combined list share the same resized objects.
							resetModelImageUrl(modelList);
							modelImageList.addAll(modelList);
							productImageList.addAll(modelList);
						} else if ("4".equals(key)) {
							List<ProductImageDetailImages> detailList = resultProductImageDetail.getImages().get(key);
							resetDetailImageUrl(detailList);
							detailImageList.addAll(detailList);
							productImageList.addAll(detailList);
						}
					}
				}
			}
			if (resultProductImageDetail != null && resultProductImageDetail.getSizeTable() != null) {
				// Parsed as generic Objects so that each row can come back as either a Map or a
				// List.
				sizeExcel = GsonUtils.getListObjByJsonStr(resultProductImageDetail.getSizeTable(), Object.class);
			}
			// Read even when there is no size table. The picture is only shown when both the
			// picture and the table data are present.
			url_sizePic = resultProductImageDetail.getSizePicture();
		}
	}

	private void resetImgUrl() {
		if (productImageList != null && productImageList.size() > 0) {
			int w = AndroidUtil.getScreenWidth(getActivity()) - AndroidUtil.dip2px(getActivity(), 20);
			int fixW = AndroidUtil.getGoodsDetailTopWidthFix(w);
			int i = w * 6 / 5;

			int fixH = fixW * 6 / 5;

			for (ProductImageDetailImages p : productImageList) {
				p.setImageUrl(ImageUrlUtil.getImgUrl(p.getImageUrl(), String.valueOf(fixW), String.valueOf(fixH), getActivity()));
			}
		}
	}

	private void resetModelImageUrl(List<ProductImageDetailImages> list) {
		// w is the screen width minus 20dp. For example, if fixW is 500, the request is 500 x 600
		// (500*6/5, with integer division rounding down).
		int w = AndroidUtil.getScreenWidth(getActivity()) - AndroidUtil.dip2px(getActivity(), 20);
		int fixW = AndroidUtil.getGoodsDetailTopWidthFix(w);
		int fixH = fixW * 6 / 5;
		for (ProductImageDetailImages p : list) {
			p.setImageUrl(ImageUrlUtil.getImgUrl(p.getImageUrl(), String.valueOf(fixW), String.valueOf(fixH), getActivity()));
		}
	}

	private void resetDetailImageUrl(List<ProductImageDetailImages> list) {
		int w = AndroidUtil.getScreenWidth(getActivity()) - AndroidUtil.dip2px(getActivity(), 20);
		int fixW = AndroidUtil.getGoodsDetailTopWidthFix(w);
		for (ProductImageDetailImages p : list) {
			// Detail images get a square box, since fixW is used for both width and height.
			p.setImageUrl(ImageUrlUtil.getImgUrl(p.getImageUrl(), String.valueOf(fixW), String.valueOf(fixW), getActivity()));
		}
	}

	public void updateRecommendList(List<RecommendSeeAndSeesGoods> list) {
		// Null or empty input is ignored, so an earlier non-empty list stays in place.
		if (list != null && list.size() > 0) {
			if (recommendGoodsList == null) {
				recommendGoodsList = new ArrayList<RecommendSeeAndSeesGoods>();
			}
			recommendGoodsList.clear();
			recommendGoodsList.addAll(list);
			// If the adapter is not built yet, the copy waits in the field and goes to the
			// constructor in onAbCreateView.
			if (goodsDetailImageDetailAdpater != null) {
				goodsDetailImageDetailAdpater.updateRecommendData(recommendGoodsList);
			}
		}
	}

	/**
	 * 滑动监听
	 */
	class ImageLoaderScrollListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			// Whenever scrolling stops, the detail bottom is shown.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 停止滑动
				if (onBottomScrollListener != null) {
					onBottomScrollListener.showDetailBottom();
				}
			} else {
				// While dragging or flinging, the bottom is shown only if onScrolled last found
				// the final item on screen and the last child's bottom equals the list's bottom.
				// In every other case it is hidden.
				if (isBottom) {
					View lastItemView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);// 获取最后一个条目
					if (recyclerView.getBottom() == lastItemView.getBottom()) {
						if (onBottomScrollListener != null) {
							onBottomScrollListener.showDetailBottom();
						}
					} else {
						if (onBottomScrollListener != null) {
							onBottomScrollListener.hideDetailBottom();
						}
					}
				} else {
					if (onBottomScrollListener != null) {
						onBottomScrollListener.hideDetailBottom();
					}
				}

			}

			// After any state change, reaching the exact top sets isTop and reports it. This path
			// never clears isTop; only onScrolled and show do.
			if (good_detail_recyclerview != null && manager != null) {
				if (manager.findFirstVisibleItemPosition() == 0) {
					View topChildView = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
					if (topChildView != null && topChildView.getTop() == 0) {
						isTop = true;
						if (onBottomScrollListener != null) {
							onBottomScrollListener.isBottom(isTop);
						}
					}
				}
			}
		}

		@Override
		public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);

			if (manager.findFirstVisibleItemPosition() == 0) {
				View topChildView = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
				if (topChildView != null && topChildView.getTop() == 0) {
					isTop = true;
				} else {
					isTop = false;
				}
				isBottom = false;
			} else {
				isTop = false;
				isBottom = false;

				// Example: if the first visible position is 10, with 6 attached children in a
				// 16-item adapter, then 10+6 = 16 equals getItemCount, so the end is on screen.
				int lastItem = manager.findFirstVisibleItemPosition() + manager.getChildCount();
				if (lastItem == goodsDetailImageDetailAdpater.getItemCount()) {
					System.out.println("Scroll to the listview last item");
					isBottom = true;
				}
			}

			// On every scroll callback, the listener's isBottom receives isTop.
			if (onBottomScrollListener != null) {
				onBottomScrollListener.isBottom(isTop);
			}
		}
	}

	public class GridTitleViewHolder extends RecyclerView.ViewHolder {
		public GridTitleViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * 显示时重新判断是否在顶部
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		// When shown again, the top state is recomputed and reported. Hiding does nothing.
		if (!hidden) {
			System.out.println("当前hiden值false==============");
			show();
		} else {
			hide();
			System.out.println("当前hiden值true==============");
		}
		super.onHiddenChanged(hidden);
	}

	private void show() {
		// isTop is reset first, then set true when the list is absent, when the first item sits
		// flush at the top, or when there is nothing to show. Empty pages therefore always report
		// true.
		isTop = false;
		if (good_detail_recyclerview != null && manager != null) {
			if (manager.findFirstVisibleItemPosition() == 0) {
				View topChildView = manager.findViewByPosition(manager.findFirstVisibleItemPosition());
				if (topChildView != null && topChildView.getTop() == 0) {
					isTop = true;
				}
			}
		} else {
			isTop = true;
		}

		if (resultProductImageDetail == null) {
			isTop = true;
		} else if (productImageList == null || productImageList.size() <= 0) {
			isTop = true;
		}

		if (onBottomScrollListener != null) {
			onBottomScrollListener.isBottom(isTop);
		}
	}

	private void hide() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Drawables are released before the views are detached and the references dropped.
		AndroidUtil.unbindDrawables(good_detail_recyclerview);
		AndroidUtil.unbindDrawables(rootView);

		if (goodsDetailImageDetailAdpater != null) {
			goodsDetailImageDetailAdpater.onDestroy();
			goodsDetailImageDetailAdpater = null;
		}

		if (good_detail_recyclerview != null) {
			// Each pass removes the first child, and removeAllViews afterwards clears any that
			// remain. The manager block below works the same way.
			for (int i = 0; i < good_detail_recyclerview.getChildCount(); i++) {
				good_detail_recyclerview.getChildAt(0);
				good_detail_recyclerview.removeViewAt(0);
			}
			good_detail_recyclerview.removeAllViews();
			good_detail_recyclerview = null;
		}
		if (manager != null) {
			for (int i = 0; i < manager.getChildCount(); i++) {
				manager.getChildAt(0);
				manager.removeViewAt(0);
			}
			manager.removeAllViews();
			manager = null;
		}

		if (productImageList != null) {
			productImageList.clear();
			productImageList = null;
		}
		if (resultProductImageDetail != null) {
			resultProductImageDetail = null;
		}

		if (recommendGoodsList != null) {
			recommendGoodsList.clear();
			recommendGoodsList = null;
		}

		if (sizeExcel != null) {
			sizeExcel.clear();
			sizeExcel = null;
		}

		if (gridTitleViewHolder != null) {
			gridTitleViewHolder = null;
		}

		if (gridSizeViewHolder != null) {
			gridSizeViewHolder = null;
		}

		if (gridBottomViewHolder != null) {
			gridBottomViewHolder = null;
		}

		if (productImageList != null) {
			productImageList.clear();
			productImageList = null;
		}

		if (resultProductImageDetail != null) {
			resultProductImageDetail = null;
		}

		if (recommendGoodsList != null) {
			recommendGoodsList.clear();
			recommendGoodsList = null;
		}

		if (sizeExcel != null) {
			sizeExcel.clear();
			sizeExcel = null;
		}

		url_sizePic = null;

		if (onBottomScrollListener != null) {
			onBottomScrollListener = null;
		}
	}

	private void reLayoutImg(ImageView img) {
		// The size picture gets the same square box as the detail images: fixW by fixW.
		int w = AndroidUtil.getScreenWidth(getActivity()) - AndroidUtil.dip2px(getActivity(), 20);
		int fixW = AndroidUtil.getGoodsDetailTopWidthFix(w);
		img.getLayoutParams().width = fixW;
		img.getLayoutParams().height = fixW;
		// Assigned back to the field, so Glide and the click handler both use the sized URL. Each
		// call starts from subImageUrl applied to the current value.
		url_sizePic = ImageUrlUtil.getImgUrl(ImageUrlUtil.subImageUrl(url_sizePic), fixW + "", fixW + "", getActivity());
	}

	public void initSizeTableData(TableLayout goods_image_size_table) {
		if (sizeExcel == null || sizeExcel.size() == 0)
			return;
		int width = AndroidUtil.getScreenWidth(getActivity());
		int rownum = 0;
		// type is overwritten for each row, so the kind of the last row decides the cell stop
		// rules below.
		int type = 0;
		String[][] tabledata = null;
		try {
			// Fixed 80 x 80 grid. An index past 79 throws; the exception is caught below, and the
			// table is drawn from whatever was filled before it.
			tabledata = new String[80][80];
			rownum = sizeExcel.size();
			for (int ii = 0; ii < sizeExcel.size(); ii++) {
				int jj = 0;
				// Map row: its values go across row ii in key iteration order, with null becoming
				// "". rownum becomes the map's size, which is the number of cells per displayed
				// row.
				if (sizeExcel.get(ii) instanceof Map) {
					type = 0;
					Map<String, String> listMap = (Map<String, String>) sizeExcel.get(ii);
					rownum = listMap.size();

					Iterator<String> iterator = listMap.keySet().iterator();
					while (iterator.hasNext()) {
						String key = iterator.next();
						if (listMap.get(key) == null) {
							tabledata[ii][jj] = "";
						} else {
							tabledata[ii][jj] = listMap.get(key);
						}
						jj++;
					}
				} else if (sizeExcel.get(ii) instanceof List) {
					type = 1;
					List<String> list = (List<String>) sizeExcel.get(ii);
					for (jj = 0; jj < list.size(); jj++) {
						if (jj != 0 && StringUtils.isBlank(list.get(jj)) && StringUtils.isBlank(list.get(0))) {
							continue;
						} else {
							if (jj == 0 && StringUtils.isBlank(list.get(jj)))
								rownum--;
							else
								tabledata[jj][ii] = list.get(jj);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		goods_image_size_table.removeAllViews();

		LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		tlp.gravity = Gravity.CENTER_HORIZONTAL;
		goods_image_size_table.setLayoutParams(tlp);

		if (sizeExcel != null && sizeExcel.size() > 0) {
			// Always adds 20 TableRows; rows without data get no cells but still get a stripe
			// background. Each row takes at most 20 cells and ends at the first null cell.
			for (int h = 0; h < 20; h++) {
				TableRow tr2 = new TableRow(getActivity());
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(AndroidUtil.dip2px(getActivity(), 5), AndroidUtil.dip2px(getActivity(), 5), AndroidUtil.dip2px(getActivity(), 10), AndroidUtil.dip2px(getActivity(), 10));
				tr2.setLayoutParams(lp);
				tr2.setGravity(Gravity.CENTER_HORIZONTAL);
				for (int l = 0; l < 20; l++) {
					if (tabledata[h][l] == null) {
						break;
					} else {
						// An empty cell also ends the row when its header is empty: column 0 of
						// the same row for List data, or row 0 of the same column for Map data.
						if (type == 1 && tabledata[h][l].equals("") && tabledata[h][0].equals("")) {
							break;
						} else if (type == 0 && tabledata[h][l].equals("") && (tabledata[0][l] == null || tabledata[0][l].equals(""))) {
							break;
						}
					}
					ViewGroup view2 = (ViewGroup) LayoutInflater.from(getActivity()).inflate(R.layout.table_size_item, null);
					TextView tv2 = (TextView) view2.findViewById(R.id.tv_table_size);
					// An empty cell inside the row shows "-".
					if ("".equals(tabledata[h][l])) {
						tv2.setText("-");
					} else {
						tv2.setText(tabledata[h][l]);
					}

					tv2.setGravity(Gravity.CENTER_HORIZONTAL);
					int tv1Width = getViewWidth(view2);
					LinearLayout.LayoutParams tvlp;
					// Equal-width cells are used only when the count fits the screen width in px:
					// up to 2 at 320 or less, 3 at 480, 4 at 720, 6 at 1080, and above 1080 six
					// plus one per extra 180 px (1440 allows 6+360/180 = 8). Branches are tried in
					// order, so 300 px with 4 cells lands in the 720 branch: 300/4 = 75 px each,
					// raised to the measured width if the text is wider.
					if (rownum > 0 && width <= 320 && rownum <= 2) {
						int itemWidht = width / rownum;
						itemWidht = itemWidht < tv1Width ? tv1Width : itemWidht;
						tvlp = new LinearLayout.LayoutParams(itemWidht, LinearLayout.LayoutParams.WRAP_CONTENT);
						tvlp.setMargins(0, AndroidUtil.dip2px(getActivity(), 12), 0, AndroidUtil.dip2px(getActivity(), 12));
					} else if (rownum > 0 && width <= 480 && rownum <= 3) {
						int itemWidht = width / rownum;
						itemWidht = itemWidht < tv1Width ? tv1Width : itemWidht;
						tvlp = new LinearLayout.LayoutParams(itemWidht, LinearLayout.LayoutParams.WRAP_CONTENT);
						tvlp.setMargins(0, AndroidUtil.dip2px(getActivity(), 12), 0, AndroidUtil.dip2px(getActivity(), 12));
					} else if (rownum > 0 && width <= 720 && rownum <= 4) {
						int itemWidht = width / rownum;
						itemWidht = itemWidht < tv1Width ? tv1Width : itemWidht;
						tvlp = new LinearLayout.LayoutParams(itemWidht, LinearLayout.LayoutParams.WRAP_CONTENT);
						tvlp.setMargins(0, AndroidUtil.dip2px(getActivity(), 12), 0, AndroidUtil.dip2px(getActivity(), 12));
					} else if (rownum > 0 && ((width <= 1080 && rownum <= 6) || (width > 1080 && rownum <= ((width - 1080) / 180) + 6))) {
						int itemWidht = width / rownum;
						itemWidht = itemWidht < tv1Width ? tv1Width : itemWidht;
						tvlp = new LinearLayout.LayoutParams(itemWidht, LinearLayout.LayoutParams.WRAP_CONTENT);
						tvlp.setMargins(0, AndroidUtil.dip2px(getActivity(), 12), 0, AndroidUtil.dip2px(getActivity(), 12));
					} else {
						// With too many cells, each keeps its natural width with 15dp side
						// margins, so the row can be wider than the screen.
						tvlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						tvlp.setMargins(AndroidUtil.dip2px(getActivity(), 15), AndroidUtil.dip2px(getActivity(), 12), AndroidUtil.dip2px(getActivity(), 15), AndroidUtil.dip2px(getActivity(), 12));
					}
					tv2.setLayoutParams(tvlp);
					// Odd rows use shapee and even rows use shapee_gray, for both the cells and
					// the row.
					if ((h % 2) != 0) {
						view2.setBackgroundResource(R.drawable.shapee);
					} else {
						view2.setBackgroundResource(R.drawable.shapee_gray);
					}
					tr2.addView(view2);
				}
				if ((h % 2) != 0) {
					tr2.setBackgroundResource(R.drawable.shapee);
				} else {
					tr2.setBackgroundResource(R.drawable.shapee_gray);
				}
				goods_image_size_table.addView(tr2);
			}
		}
	}

	public int getViewWidth(ViewGroup view) {
		// Measuring with UNSPECIFIED on both axes gives the natural width of the cell, which
		// serves as the minimum cell width.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredWidth();
	}

	public class GridSizeViewHolder extends RecyclerView.ViewHolder {
		public LinearLayout rootView;

		public GridSizeViewHolder(View itemView) {
			super(itemView);
			TableLayout goods_image_size_table = (TableLayout) itemView.findViewById(R.id.goods_image_size_table);
			LinearLayout ll_size = (LinearLayout) itemView.findViewById(R.id.ll_size);
			rootView = (LinearLayout) itemView.findViewById(R.id.rootView);
			ImageView size_pic = (ImageView) itemView.findViewById(R.id.size_pic);

			// Runs in the constructor, so the table is built once, from sizeExcel as it stands
			// when initViewHolder runs.
			initSizeTableData(goods_image_size_table);

			// The picture and its container are made visible only when there is both a picture URL
			// and table data. Otherwise their visibility stays as inflated.
			if (com.elrelio.core.util.StringUtils.isNotBlank(url_sizePic) && (sizeExcel != null && sizeExcel.size() > 0)) {
				size_pic.setVisibility(View.VISIBLE);
				ll_size.setVisibility(View.VISIBLE);

				// Must come before the Glide call: it sizes the view and rewrites url_sizePic to
				// the sized URL that Glide then loads.
				reLayoutImg(size_pic);

				GlideUtils.resizeImgByPic(getActivity(), Glide.with(GoodsDetailImageDetailFragment.this.getActivity()), size_pic, url_sizePic);
				size_pic.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Passes the current url_sizePic under the "url" extra to
						// ImageScaleActivity2.
						Intent mIntent = new Intent(getActivity(), ImageScaleActivity2.class);
						mIntent.putExtra("url", url_sizePic);
						getActivity().startActivity(mIntent);
					}
				});
			}
		}
	}

	public class GridBottomViewHolder extends RecyclerView.ViewHolder {
		public GridBottomViewHolder(View itemView) {
			super(itemView);
			// Sets the fragment's replace_view field, not a field of this holder.
			replace_view = itemView.findViewById(R.id.replace_view);
		}
	}
}
