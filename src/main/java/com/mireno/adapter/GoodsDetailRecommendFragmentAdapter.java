/*
 * Gathers paged recommendation results and shows them as one two-column grid through a
 * RecyclerView. addItems stores each page's items in mapRecommendList under its page number. It
 * then rebuilds mSearchProducts by joining the pages in order from page 1. onBindViewHolder sizes
 * and places each cell by its position and loads the product image, name and price. Taps go to the
 * listener given to setOnItemClickListener.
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
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailRecommendFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	
	private List<RecommendSeeAndSeesGoods> mSearchProducts;
	// 推荐数据
	private Map<Integer, RecommendData> mapRecommendList;
	private int currentPosition=-1;
	
	private Context context;
	private OnItemClickListener listener;
	private RequestManager requestManager;
	
	public GoodsDetailRecommendFragmentAdapter(Fragment fragment, Context context) {
		this.context = context;
		if (fragment != null) {
			requestManager = Glide.with(fragment.getActivity());
		} else {
			requestManager = Glide.with(context);
		}
		mSearchProducts = new ArrayList<RecommendSeeAndSeesGoods>();
		mapRecommendList = new HashMap<Integer, RecommendData>();
		currentPosition=-1;
	}
	
	
	/**
	 * The items are copied into a new RecommendData, so later changes to the caller's list do not
	 * reach the grid. list must not be null, because addAll reads it. Only the backing list is
	 * rebuilt here; no notify call is made.
	 */
	public void addItems(int currentPage, List<RecommendSeeAndSeesGoods> list) {
		if(mapRecommendList==null)
			mapRecommendList = new HashMap<Integer, RecommendData>();
		RecommendData recommendData=new RecommendData();
		recommendData.mSearchProducts=new ArrayList<RecommendSeeAndSeesGoods>();
		recommendData.mSearchProducts.addAll(list);
		mapRecommendList.put(currentPage, recommendData);
		refreshData();
	}

	private void refreshData() {
		if(mSearchProducts==null)
			mSearchProducts=new ArrayList<RecommendSeeAndSeesGoods>();
		
		mSearchProducts.clear();
		
		// 获取加载商品（页码从1开始）
		for (int i = 0; i < mapRecommendList.size(); i++) {
			if(mapRecommendList.get(i + 1) != null  && mapRecommendList.get(i + 1).mSearchProducts !=null && mapRecommendList.get(i + 1).mSearchProducts.size() >0 ){
				mSearchProducts.addAll(mapRecommendList.get(i+1).mSearchProducts);
			}
		}
	}
	
	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_goods_recomm_list, null, false);
		RecyclerView.ViewHolder itemViewHolder =null;
		itemViewHolder = new GridViewHolder(view);
        return itemViewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder gridHodler, final int position) {

    	if (gridHodler instanceof GridViewHolder) {
			GridViewHolder holder = (GridViewHolder) gridHodler;
    		final RecommendSeeAndSeesGoods product =  mSearchProducts.get(position);
    		
    		int actualPosition = position;
    		// Uses the same sizing as the grid cell: a 1080-pixel screen with a 63-pixel inset
    		// gives 477 by 715 pixels. This replaces the half-screen size set in the holder's
    		// constructor.
    		int trulyW = AndroidUtil.getScreenWidth(context)/2 - AndroidUtil.dip2px(context, 21);
			int widthFix = AndroidUtil.getWidthFix(trulyW);
			int trulyH = Math.round(trulyW *3/2);
			int heightFix = widthFix *3/2;
			RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(trulyW,trulyH );
			if(actualPosition==0 || actualPosition==1){
				rlp.topMargin = AndroidUtil.dip2px(context, 10) ;
			}else{
				rlp.topMargin =  AndroidUtil.dip2px(context, 22);
			}
			if(actualPosition%2 == 0){
				rlp.leftMargin = AndroidUtil.dip2px(context, 15);
				rlp.rightMargin = AndroidUtil.dip2px(context, 6);
			}else{
				rlp.leftMargin = AndroidUtil.dip2px(context, 6);
				rlp.rightMargin = AndroidUtil.dip2px(context, 15);
			}
			holder.iv_good_icon.setLayoutParams(rlp);
    		if(product!=null){
    			// A fixed drawable URI is used when the product has no image URL.
    			String url="drawable://2130903055";
    			if (StringUtils.isNotBlank(product.getProductUrl())) {
					url=ImageUrlUtil.getImgUrl(product.getProductUrl(), "" + widthFix, "" + heightFix,context);
				}
				GlideUtils.loadImage(requestManager, url, holder.iv_good_icon, 0);
				
				holder.tv_good_name.setText(AndroidUtil.cutWords(Html.fromHtml(product.getProductName()).toString()));
			    holder.tv_good_price.setText("¥"+product.getSalePrice());
			    holder.fl_good_no_stock.setVisibility(View.GONE);
			    
				holder.ll_good_itemview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View mView) {
						 // setOnItemClickListener must have been called before a row is tapped.
						 // The listener gets the bound position and the product.
						 listener.onItemClick(position,product);
					}
				});
    		}
    	}
	}
    
	@Override
	public int getItemCount() {
		return mSearchProducts.size();
	}
	
    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }
    
    public class GridViewHolder extends RecyclerView.ViewHolder {

		RelativeLayout ll_good_itemview;
		ImageView iv_good_icon;
		ViewGroup fl_good_no_stock;
		TextView tv_good_name,tv_good_price,iv_good_no_stock,iv_good_tags;

		public GridViewHolder(View view) {
			super(view);
			
			ll_good_itemview=(RelativeLayout) view.findViewById(R.id.ll_good_itemview);
    		iv_good_icon = (ImageView) view.findViewById(R.id.iv_good_icon);
    		// Starts the image at a full half-screen size, 540 by 810 on a 1080-pixel screen, with
    		// the default image. onBindViewHolder then replaces this with the inset size.
    		int trulyW = AndroidUtil.getScreenWidth(context)/2;
    		int trulyH = trulyW * 3/2;
    		iv_good_icon.getLayoutParams().height = trulyH;
    		iv_good_icon.getLayoutParams().width = trulyW;
    		iv_good_icon.setImageResource(R.mipmap.default_image);
    		tv_good_name = (TextView) view.findViewById(R.id.tv_good_name);
    		tv_good_price = (TextView) view.findViewById(R.id.tv_good_price);
    		
    		fl_good_no_stock=(ViewGroup) view.findViewById(R.id.fl_good_no_stock);
    		iv_good_no_stock = (TextView) view.findViewById(R.id.iv_good_no_stock);
    		iv_good_tags = (TextView) view.findViewById(R.id.iv_good_tags);
		}
	}
    
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}
	
	// 点击事件
	public interface OnItemClickListener {
		public void onItemClick(int position, Object item);
	}

	/**
	 * Holds one page's copied items as a value in mapRecommendList.
	 */
	class RecommendData implements Serializable {
		private static final long serialVersionUID = -596299555994518638L;
		public List<RecommendSeeAndSeesGoods> mSearchProducts;
	}

}
