/*
 * Feeds a RecyclerView with a product detail page: model images, then detail images, then an
 * optional size row, a recommend title, the recommended goods and a bottom row. The constructor
 * merges model and detail images into one list in that order, and getItemCount, getItemViewType
 * and the is...View checks all work out each row's kind from that list's size, the recommend
 * list's size and whether sizeExcel is set. onCreateViewHolder inflates image and recommend rows
 * but returns the fragment's ready-made holders for the size, title and bottom rows, and
 * onBindViewHolder maps a position back to a list index with the same offsets. updateRecommendData
 * swaps in new recommends, and onDestroy empties everything, after which the count is zero.
 */
package com.mireno.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.detail.ProductImageDetailImages;
import com.dalbelix.service.bean.recommend.RecommendSeeAndSeesGoods;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.activity.goods.ImageScaleActivity2;
import com.mireno.fragment.GoodsDetailImageDetailFragment;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailImageDetailAdpater extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Model images followed by detail images; every position check uses this combined list, so
	 * model rows always come before detail rows.
	 */
	private List<ProductImageDetailImages> productImageList = new ArrayList<ProductImageDetailImages>();
	private List<ProductImageDetailImages> modelImageList = new ArrayList<ProductImageDetailImages>();
	private List<ProductImageDetailImages> detailImageList = new ArrayList<ProductImageDetailImages>();
	private List<RecommendSeeAndSeesGoods> recommendGoodsList = new ArrayList<RecommendSeeAndSeesGoods>();

	/**
	 * Type 0 is what getItemViewType returns when no other check matches a position.
	 */
	private static int ITEM_VIEW_TYPE_SINGLE_IMAGE = 0;
	private static int ITEM_VIEW_TYPE_SIZE = 1;
	private static int ITEM_VIEW_TYPE_RECOMMEND_TITLE = 2;
	private static int ITEM_VIEW_TYPE_RECOMMEDN_ITEM = 3;
	private static int ITEM_VIEW_TYPE_LAST = 4;
	private static int ITEM_VIEW_TYPE_SINGLE_IMAGE_MODEL = 5;
	private static int ITEM_VIEW_TYPE_SINGLE_IMAGE_DETAIL = 6;

	private Context context;
	private RequestManager requestManager;
	/**
	 * Stays null unless the constructor gets a non-empty list; when set, it adds one size row
	 * right after the images and shifts every later row down by one.
	 */
	private List<Object> sizeExcel;
	/**
	 * The size, title and bottom holders are built by the fragment and passed in, so each of those
	 * rows reuses one holder instance.
	 */
	private GoodsDetailImageDetailFragment.GridBottomViewHolder gridBottomViewHolder;
	private GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener;
	private GoodsDetailImageDetailFragment.GridSizeViewHolder gridSizeViewHolder;
	private GoodsDetailImageDetailFragment.GridTitleViewHolder gridTitleViewHolder;

	public GoodsDetailImageDetailAdpater(Fragment lifeCycle, Context context,
			List<Object> sizeExcel,
			List<ProductImageDetailImages> modelImageList,
			List<ProductImageDetailImages> detailImageList,
			List<RecommendSeeAndSeesGoods> recommendGoodsList,
			GoodsDetailImageDetailFragment.GridSizeViewHolder gridSizeViewHolder,
			GoodsDetailImageDetailFragment.GridTitleViewHolder gridTitleViewHolder,
			GoodsDetailImageDetailFragment.GridBottomViewHolder gridBottomViewHolder,
			GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener) {
		this.context = context;
		// With a fragment, Glide requests follow its activity; without one they fall back to the
		// plain context.
		if (lifeCycle != null) {
			requestManager = Glide.with(lifeCycle.getActivity());
		} else {
			requestManager = Glide.with(context);
		}
		// Only non-empty lists replace the empty defaults, so the size checks never see a null
		// recommend, model or detail list before onDestroy.
		if (recommendGoodsList != null && recommendGoodsList.size() > 0) {
			this.recommendGoodsList = recommendGoodsList;
		}
		// The model list is stored by reference, but its items are also copied into
		// productImageList, so later changes to the caller's list do not reach the merged list.
		if (modelImageList != null && modelImageList.size() > 0) {
			this.modelImageList = modelImageList;
			productImageList.addAll(modelImageList);
		}
		if (detailImageList != null && detailImageList.size() > 0) {
			this.detailImageList = detailImageList;
			productImageList.addAll(detailImageList);
		}
		if (sizeExcel != null && sizeExcel.size() > 0) {
			this.sizeExcel = sizeExcel;
		}
		this.gridTitleViewHolder = gridTitleViewHolder;
		this.gridSizeViewHolder = gridSizeViewHolder;
		this.gridBottomViewHolder = gridBottomViewHolder;
		this.onBottomScrollListener = onBottomScrollListener;
	}

	public void updateRecommendData(List<RecommendSeeAndSeesGoods> list) {
		if (null != list && list.size() > 0) {
			// The items are copied before the held list is cleared and refilled, so passing the
			// list the constructor got keeps its items. A null or empty list leaves the current
			// recommends unchanged.
			if (recommendGoodsList == null) {
				// The list is null after onDestroy, so it is rebuilt here before being refilled.
				recommendGoodsList = new ArrayList<RecommendSeeAndSeesGoods>();
			}
			List<RecommendSeeAndSeesGoods> items = new ArrayList<RecommendSeeAndSeesGoods>(list);
			recommendGoodsList.clear();
			recommendGoodsList.addAll(items);
			// A full refresh is needed because recommends going from empty to non-empty add the
			// title row and move the bottom row, which changes the item count.
			notifyDataSetChanged();
		}
	}

	/**
	 * Calling clear() on the stored lists also empties the lists the caller passed to the
	 * constructor, since those were kept by reference. With productImageList null, getItemCount
	 * returns 0 afterwards.
	 */
	public void onDestroy() {
		if (requestManager != null) {
			requestManager = null;
		}
		if (productImageList != null) {
			productImageList.clear();
			productImageList = null;
		}
		if (modelImageList != null) {
			modelImageList.clear();
			modelImageList = null;
		}
		if (detailImageList != null) {
			detailImageList.clear();
			detailImageList = null;
		}
		if (recommendGoodsList != null) {
			recommendGoodsList.clear();
			recommendGoodsList = null;
		}
		if (gridTitleViewHolder != null) {
			gridTitleViewHolder = null;
		}
		if (gridSizeViewHolder != null) {
			for (int i = 0; i < gridSizeViewHolder.rootView.getChildCount(); i++) {
				gridSizeViewHolder.rootView.getChildAt(i);
			}
			// The shared size holder's views are removed so the fragment's holder no longer
			// carries them.
			gridSizeViewHolder.rootView.removeAllViews();
			gridSizeViewHolder = null;
		}
		if (gridBottomViewHolder != null) {
			gridBottomViewHolder = null;
		}
		if (onBottomScrollListener != null) {
			onBottomScrollListener = null;
		}
	}

	/**
	 * Model and detail holders use the same layout and view id; they are separate classes so
	 * onBindViewHolder can tell the two kinds apart with instanceof.
	 */
	public class GridModelImageViewHolder extends RecyclerView.ViewHolder {
		public ImageView img;

		public GridModelImageViewHolder(View itemView) {
			super(itemView);
			img = (ImageView) itemView
					.findViewById(R.id.iv_product_detail_image_item);
		}
	}

	public class GridDetailImageViewHolder extends RecyclerView.ViewHolder {
		public ImageView img;

		public GridDetailImageViewHolder(View itemView) {
			super(itemView);
			img = (ImageView) itemView
					.findViewById(R.id.iv_product_detail_image_item);
		}
	}

	public class GridRecommendViewHolder extends RecyclerView.ViewHolder {
		public RelativeLayout ll_good_itemview;
		public ImageView iv_good_icon;
		public TextView tv_good_name;
		public TextView tv_good_price;
		public ViewGroup fl_good_no_stock;
		public TextView iv_good_no_stock;
		public TextView iv_good_tags;

		public GridRecommendViewHolder(View itemView) {
			super(itemView);
			this.ll_good_itemview = (RelativeLayout) itemView
					.findViewById(R.id.ll_good_itemview);
			this.iv_good_icon = (ImageView) itemView
					.findViewById(R.id.iv_good_icon);
			this.tv_good_name = (TextView) itemView
					.findViewById(R.id.tv_good_name);
			this.tv_good_price = (TextView) itemView
					.findViewById(R.id.tv_good_price);
			this.fl_good_no_stock = (ViewGroup) itemView
					.findViewById(R.id.fl_good_no_stock);
			this.iv_good_no_stock = (TextView) itemView
					.findViewById(R.id.iv_good_no_stock);
			this.iv_good_tags = (TextView) itemView
					.findViewById(R.id.iv_good_tags);
		}
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder,
			final int position) {
		// Model and detail positions index productImageList directly, because images occupy
		// positions 0 to size-1.
		if (holder instanceof GridModelImageViewHolder) {
			GridModelImageViewHolder mGridImageViewHolder = (GridModelImageViewHolder) holder;
			final ProductImageDetailImages images = productImageList
					.get(position);
			if (null != images) {
				mGridImageViewHolder.img
						.setImageResource(R.mipmap.default_image);
				// The image is 20dp narrower than the screen and 6:5 tall; for example, w = 1000
				// gives h = 1200.
				int w = AndroidUtil.getScreenWidth(context)
						- AndroidUtil.dip2px(context, 20);
				int h = w * 6 / 5;
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
						w, h);
				mGridImageViewHolder.img.setLayoutParams(llp);
				createDetailImageView(mGridImageViewHolder.img, images, w, h);
				mGridImageViewHolder.img
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// A tap opens the full-screen viewer with this image's URL.
								Intent mIntent = new Intent(context,
										ImageScaleActivity2.class);
								mIntent.putExtra("url", images.getImageUrl());
								context.startActivity(mIntent);
							}
						});
			}
		} else if (holder instanceof GridDetailImageViewHolder) {
			GridDetailImageViewHolder mGridDetailViewHolder = (GridDetailImageViewHolder) holder;
			final ProductImageDetailImages detailImages = productImageList
					.get(position);
			if (null != detailImages) {
				mGridDetailViewHolder.img
						.setImageResource(R.mipmap.default_image);
				// Detail images are square, w by w, set on the inflated layout params by
				// createDetailImageView.
				int w = AndroidUtil.getScreenWidth(context)
						- AndroidUtil.dip2px(context, 20);
				createDetailImageView(mGridDetailViewHolder.img, detailImages,
						w, w);
				mGridDetailViewHolder.img
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent mIntent = new Intent(context,
										ImageScaleActivity2.class);
								mIntent.putExtra("url",
										detailImages.getImageUrl());
								context.startActivity(mIntent);
							}
						});
			}
		} else if (holder instanceof GridRecommendViewHolder) {
			RecommendSeeAndSeesGoods product;
			int actualPosition;
			GridRecommendViewHolder mGridImageRecommendHolder = (GridRecommendViewHolder) holder;

			// Skip the images and the title row, plus the size row when there is one. For example,
			// with 3 images and a size row, position 5 gives index 0.
			if (null != sizeExcel && sizeExcel.size() > 0) {
				product = recommendGoodsList.get(position
						- productImageList.size() - 2);
				actualPosition = position - productImageList.size() - 2;
			} else {
				product = recommendGoodsList.get(position
						- productImageList.size() - 1);
				actualPosition = position - productImageList.size() - 1;
			}

			// Half the screen minus 21dp, and 3:2 tall; for example, trulyW = 480 gives trulyH =
			// 720. trulyW * 3 / 2 is already integer division, so Math.round does not change it.
			int trulyW = AndroidUtil.getScreenWidth(context) / 2
					- AndroidUtil.dip2px(context, 21);
			int widthFix = AndroidUtil.getWidthFix(trulyW);
			int trulyH = Math.round(trulyW * 3 / 2);
			// The URL size uses the adjusted width from getWidthFix, while the view itself keeps
			// the raw trulyW by trulyH.
			int heightFix = widthFix * 3 / 2;
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(trulyW, trulyH);
			// The first two recommends get a 10dp top margin and the rest 22dp. Even indexes get
			// 15dp on the left and 6dp on the right, and odd indexes get the reverse.
			if (actualPosition == 0 || actualPosition == 1) {
				rlp.topMargin = AndroidUtil.dip2px(context, 10);
			} else {
				rlp.topMargin = AndroidUtil.dip2px(context, 22);
			}
			if (actualPosition % 2 == 0) {
				rlp.leftMargin = AndroidUtil.dip2px(context, 15);
				rlp.rightMargin = AndroidUtil.dip2px(context, 6);
			} else {
				rlp.leftMargin = AndroidUtil.dip2px(context, 6);
				rlp.rightMargin = AndroidUtil.dip2px(context, 15);
			}
			mGridImageRecommendHolder.iv_good_icon.setLayoutParams(rlp);

			if (null != product) {
				String url = ImageUrlUtil.getImgUrl(product.getProductUrl(),
						widthFix + "", heightFix + "", context);
				GlideUtils.loadImage(requestManager, url,
						mGridImageRecommendHolder.iv_good_icon, 1);

				mGridImageRecommendHolder.tv_good_name.setText(AndroidUtil
						.cutWords(Html.fromHtml(product.getProductName())
								.toString()));

				// The price is shown with a currency sign prefixed to the raw sale price.
				mGridImageRecommendHolder.tv_good_price.setText("\u00a5"
						+ product.getSalePrice());

				// The out-of-stock overlay is hidden for every recommend.
				mGridImageRecommendHolder.fl_good_no_stock
						.setVisibility(View.GONE);

				final RecommendSeeAndSeesGoods goods = product;
				mGridImageRecommendHolder.ll_good_itemview
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The listener is null after onDestroy, so taps are ignored then.
								if (onBottomScrollListener != null) {
									onBottomScrollListener
											.skipGoodsDetailActivity(goods);
								}
							}
						});
			}
		}
	}

	/**
	 * Overwrites the width and height of the view's current layout params, then loads through
	 * Glide with the application context rather than the adapter's requestManager.
	 */
	private void createDetailImageView(ImageView iv,
			ProductImageDetailImages images, int w, int h) {
		if (iv != null && images != null) {
			iv.getLayoutParams().width = w;
			iv.getLayoutParams().height = h;
			GlideUtils.resizeImgByPic(context,
					Glide.with(context.getApplicationContext()), iv,
					images.getImageUrl());
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		RecyclerView.ViewHolder holder = null;
		// Rows are inflated without a parent, so root layout params from the XML are not applied;
		// the bind code sets sizes itself.
		if (viewType == ITEM_VIEW_TYPE_SINGLE_IMAGE_MODEL) {
			View item = LayoutInflater.from(context).inflate(
					R.layout.product_detail_image_item, null);
			holder = new GridModelImageViewHolder(item);
		} else if (viewType == ITEM_VIEW_TYPE_SINGLE_IMAGE_DETAIL) {
			View item = LayoutInflater.from(context).inflate(
					R.layout.product_detail_image_item, null);
			holder = new GridDetailImageViewHolder(item);
		} else if (viewType == ITEM_VIEW_TYPE_SIZE) {
			holder = gridSizeViewHolder;
		} else if (viewType == ITEM_VIEW_TYPE_RECOMMEND_TITLE) {
			holder = gridTitleViewHolder;
		} else if (viewType == ITEM_VIEW_TYPE_RECOMMEDN_ITEM) {
			View item = LayoutInflater.from(context).inflate(
					R.layout.item_goods_recomm_list, null);
			holder = new GridRecommendViewHolder(item);
		} else if (viewType == ITEM_VIEW_TYPE_LAST) {
			holder = gridBottomViewHolder;
		}
		return holder;
	}

	@Override
	public int getItemViewType(int position) {
		System.out.println(position + "---" + isSingleImageView(position));
		// Types are checked in a fixed order: model, detail, size, last, title, recommend. The
		// last row is tested before the title, and their positions never overlap for any
		// combination of lists.
		return isModelView(position) ? ITEM_VIEW_TYPE_SINGLE_IMAGE_MODEL
				: isDetailView(position) ? ITEM_VIEW_TYPE_SINGLE_IMAGE_DETAIL
						: isSizeView(position) ? ITEM_VIEW_TYPE_SIZE
								: isLastView(position) ? ITEM_VIEW_TYPE_LAST
										: isRecommendTitle(position) ? ITEM_VIEW_TYPE_RECOMMEND_TITLE
												: isRecommendItem(position) ? ITEM_VIEW_TYPE_RECOMMEDN_ITEM
														: ITEM_VIEW_TYPE_SINGLE_IMAGE;
	}

	@Override
	public int getItemCount() {

		// Row counts: images, plus 1 for the size row if present, plus a title and the recommends
		// if there are any, plus 1 bottom row. For example, 4 images, a size row and 6 recommends
		// give 4+1+1+6+1 = 13. With no images, nothing is shown at all.
		if (recommendGoodsList != null && recommendGoodsList.size() > 0) {
			if (productImageList != null && productImageList.size() > 0) {
				if (null != sizeExcel && sizeExcel.size() > 0) {
					return productImageList.size() + recommendGoodsList.size()
							+ 3;
				} else {
					return productImageList.size() + recommendGoodsList.size()
							+ 2;
				}
			} else {
				return 0;
			}
		} else {
			if (productImageList != null && productImageList.size() > 0) {
				if (null != sizeExcel && sizeExcel.size() > 0) {
					return productImageList.size() + 2;
				} else {
					return productImageList.size() + 1;
				}
			} else {
				return 0;
			}
		}
	}

	public boolean isSingleImageView(int position) {
		return productImageList != null && productImageList.size() > 0
				&& (position >= 0 && position < productImageList.size());
	}

	public boolean isModelView(int position) {
		return modelImageList != null && modelImageList.size() > 0
				&& position < modelImageList.size();
	}

	/**
	 * When there are model images, detail rows run from the model count up to the merged count;
	 * without them, detail rows start at 0.
	 */
	public boolean isDetailView(int position) {
		return detailImageList != null
				&& detailImageList.size() > 0
				&& (modelImageList != null && modelImageList.size() > 0 ? position >= modelImageList
						.size() && position < productImageList.size()
						: position < detailImageList.size());
	}

	/**
	 * The size row sits right after the last image.
	 */
	public boolean isSizeView(int position) {
		return sizeExcel != null && sizeExcel.size() > 0
				&& position == productImageList.size();
	}

	public boolean isRecommendTitle(int position) {
		if (recommendGoodsList != null && recommendGoodsList.size() > 0) {
			if (sizeExcel != null && sizeExcel.size() > 0) {
				return position == productImageList.size() + 1;
			} else {
				return position == productImageList.size();
			}
		} else {
			return false;
		}
	}

	/**
	 * The recommend range is inclusive at both ends. For example, 3 images, a size row and 4
	 * recommends cover positions 5 to 8, just after the title at 4.
	 */
	public boolean isRecommendItem(int position) {
		return recommendGoodsList != null
				&& recommendGoodsList.size() > 0
				&& ((sizeExcel != null && sizeExcel.size() > 0) ? (position >= productImageList
						.size() + 2 && position <= productImageList.size()
						+ recommendGoodsList.size() + 1)
						: (position >= productImageList.size() + 1 && position <= productImageList
								.size() + recommendGoodsList.size()));
	}

	/**
	 * The bottom row is always the final position, getItemCount() - 1, in each of the four
	 * combinations.
	 */
	public boolean isLastView(int position) {
		if (recommendGoodsList != null && recommendGoodsList.size() > 0) {
			if (sizeExcel != null && sizeExcel.size() > 0) {
				return position == productImageList.size()
						+ recommendGoodsList.size() + 2;
			} else {
				return position == productImageList.size()
						+ recommendGoodsList.size() + 1;
			}
		} else {
			if (sizeExcel != null && sizeExcel.size() > 0) {
				return position == productImageList.size() + 1;
			} else {
				return position == productImageList.size();
			}
		}
	}

	/**
	 * item点击事件接口
	 */
	public interface OnGridItemClickListener {
		/**
		 * @param position
		 *            位置
		 */
		public void onItemClick(int position, Object item, String skuCode);
	}
}
