/*
 * Runs a two-column recommendation grid under a goods detail screen with a RecyclerView. The
 * constructor takes the caller's list by reference when that list is non-empty. refreshData later
 * copies new data into that same list and redraws. When hsFootView is true, the last position is
 * drawn as a footer view instead of a product. Taps on a product go to the OnBottomScrollListener,
 * which receives the tapped RecommendSeeAndSeesGoods. onDestroy drops the listener and empties and
 * nulls the list, after which getItemCount reports 0.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.recommend.RecommendSeeAndSeesGoods;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 	说明商品详情猜你喜欢，
 *
 */
public class GoodsDetailRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * View type codes returned by getItemViewType and checked in onCreateViewHolder.
	 */
	private static int ITEM_VIEW_TYPE_RECOMMEDN_ITEM = 0;
    private static int ITEM_VIEW_TYPE_BOTTOM = 1;
	
	/**
	 * Starts as an empty list. A non-empty constructor list replaces it by reference, so
	 * refreshData's clear and addAll also change the caller's list.
	 */
	private List<RecommendSeeAndSeesGoods> mSearchProducts = new ArrayList<RecommendSeeAndSeesGoods>();
	
	private Context context;
	private RequestManager requestManager;

	private GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener;
	private boolean hsFootView=false;
	
	public GoodsDetailRecommendAdapter(Fragment fragment, Context context,
                                       List<RecommendSeeAndSeesGoods> recomendGoodsList, boolean hsFootView,
                                       GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener) {
		this.context = context;
		if (fragment != null) {
			// Glide requests are tied to the fragment's activity when a fragment is given,
			// otherwise to the plain context.
			requestManager = Glide.with(fragment.getActivity());
		} else {
			requestManager = Glide.with(context);
		}
		if(recomendGoodsList!=null&&recomendGoodsList.size()>0)
			this.mSearchProducts=recomendGoodsList;
		
		this.hsFootView = hsFootView;
		this.onBottomScrollListener=onBottomScrollListener;
	}
	
	public void onDestroy(){
		if(onBottomScrollListener!=null){
			onBottomScrollListener=null;
		}
		if(mSearchProducts!=null){
			mSearchProducts.clear();
			mSearchProducts=null;
		}
	}
	
	/**
	 * A null or empty list is ignored, so the grid keeps its current rows. If onDestroy has
	 * already run, a fresh list is created.
	 */
	public void refreshData(List<RecommendSeeAndSeesGoods> list){
		if(list!=null&&list.size()>0){
			if(mSearchProducts==null)
				mSearchProducts=new ArrayList<RecommendSeeAndSeesGoods>();
			// Copying first means that passing the very list that backs the adapter is not emptied
			// by clear before addAll reads it.
			List<RecommendSeeAndSeesGoods> items = new ArrayList<RecommendSeeAndSeesGoods>(list);
			mSearchProducts.clear();
			mSearchProducts.addAll(items);
			notifyDataSetChanged();
		}
	}
	
	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_RECOMMEDN_ITEM) {
			GridItemViewHolder itemViewHolder = new GridItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_recomm_list, null, false));
            return itemViewHolder;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_goods_detail_item_footview, null);
            GridBottomHolder bottomHodler = new GridBottomHolder(view);
            return bottomHodler;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder gridHodler, int position) {

        // Footer holders fall through with nothing to bind.
        if (gridHodler instanceof GridItemViewHolder) {

			GridItemViewHolder holder = (GridItemViewHolder) gridHodler;
			// Each cell is half the screen width minus a 21 dp inset, with a 3:2 height. With a
			// 1080-pixel screen and a 63-pixel inset, trulyW = 540 - 63 = 477 and trulyH = 1431 /
			// 2 = 715 by integer division, so Math.round changes nothing.
			int trulyW = AndroidUtil.getScreenWidth(context)/2 - AndroidUtil.dip2px(context, 21);
			int widthFix = AndroidUtil.getWidthFix(trulyW);
			int trulyH = Math.round(trulyW *3/2);
			int heightFix = widthFix *3/2;
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(trulyW,trulyH );
			// Positions 0 and 1 form the first grid row and get the smaller top margin. Even
			// positions are the left column, with 15 dp outside and 6 dp inside.
			if(position==0 || position==1){
				rlp.topMargin = AndroidUtil.dip2px(context, 10) ;
			}else{
				rlp.topMargin =  AndroidUtil.dip2px(context, 22);
			}
			if(position%2 == 0){
				rlp.leftMargin = AndroidUtil.dip2px(context, 15);
				rlp.rightMargin = AndroidUtil.dip2px(context, 6);
			}else{
				rlp.leftMargin = AndroidUtil.dip2px(context, 6);
				rlp.rightMargin = AndroidUtil.dip2px(context, 15);
			}
			holder.iv_good_icon.setLayoutParams(rlp);
    		final RecommendSeeAndSeesGoods product =  mSearchProducts.get(position);
    		if(product!=null){
			ImageView iv_good_icon = holder.iv_good_icon;
			String url=ImageUrlUtil.getImgUrl(product.getProductUrl(), "" + widthFix, "" + heightFix,context);
			GlideUtils.loadImage(requestManager, url, holder.iv_good_icon, 1);
												
		    	holder.tv_good_name.setText(AndroidUtil.cutWords(Html.fromHtml(product.getProductName()).toString()));
			    holder.tv_good_price.setText("¥"+product.getSalePrice());
			    // The out-of-stock overlay is always hidden here, whatever the product data holds.
			    holder.fl_good_no_stock.setVisibility(View.GONE);
			    holder.ll_good_itemview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View mView) {
						 if(onBottomScrollListener!=null)
							 onBottomScrollListener.skipGoodsDetailActivity(product);
					}
			    });
    		}
        }
    }

	public boolean isBottomView(int position){
		boolean isBottonView = false;
		// Same test as getItemViewType, with a guard for a null or empty list.
		if (mSearchProducts != null && mSearchProducts.size()>0 && position == mSearchProducts.size() - 1 && hsFootView) {
			isBottonView = true;
		}
		return isBottonView;
	}
	
	@Override
	public int getItemViewType(int position) {
        // With 5 products and hsFootView true, position 4 is the footer, so only 4 products are
        // drawn and the fifth item is never bound.
        return position == mSearchProducts.size() - 1 && hsFootView ? ITEM_VIEW_TYPE_BOTTOM : ITEM_VIEW_TYPE_RECOMMEDN_ITEM;
    }

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		// Returns 0 after onDestroy has nulled the list.
		return mSearchProducts!=null ? mSearchProducts.size() : 0;
	}
	
	class GridItemViewHolder extends RecyclerView.ViewHolder {

		RelativeLayout ll_good_itemview;
		ImageView iv_good_icon;
		ViewGroup fl_good_no_stock;
		TextView tv_good_name,tv_good_price,iv_good_no_stock,iv_good_tags;
		
		public GridItemViewHolder(View itemView) {
			super(itemView);
			
			ll_good_itemview=(RelativeLayout) itemView.findViewById(R.id.ll_good_itemview);
			iv_good_icon = (ImageView) itemView.findViewById(R.id.iv_good_icon);
			tv_good_name = (TextView) itemView.findViewById(R.id.tv_good_name);
			tv_good_price = (TextView) itemView.findViewById(R.id.tv_good_price);
			fl_good_no_stock=(ViewGroup) itemView.findViewById(R.id.fl_good_no_stock);
			iv_good_no_stock = (TextView) itemView.findViewById(R.id.iv_good_no_stock);
			iv_good_tags = (TextView) itemView.findViewById(R.id.iv_good_tags);
		}
        
    }
	
	class GridBottomHolder extends RecyclerView.ViewHolder {
		public GridBottomHolder(View parent) {
			super(parent);
		}
    }
	
	public interface OnGridItemClickListener {
		public abstract void onItemClick(int position, Object object);
	}
}
