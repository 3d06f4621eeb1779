/*
 * Binds search products into item views laid out two per row, with padding mirrored by position
 * parity and a product image sized to half the screen width. Each bind restores the stock and tag
 * styling before applying the current product, because views are recycled. Image loading is
 * deferred twice. First, it waits for the view's next global layout pass. Second, a listener is
 * stored by image URL in a map the caller supplies and keeps, so outside code can trigger the load
 * later.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.SearchProduct;
import com.mireno.activity.R;
import com.mireno.base.adapter.AbBaseAdapter;
import com.mireno.listener.OnViewVisibiltyLoadImageListener;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;

import java.util.List;
import java.util.Map;

public class HotsellGoodsAdapter extends AbBaseAdapter<SearchProduct> {

	/**
	 * Shared with the caller. Entries are added and removed here, but the map itself is only
	 * assigned in the constructor.
	 */
	private Map<String,OnViewVisibiltyLoadImageListener> mOnLoadImageListeners;


	/**
	 * Holds -1 until the first bind that resets an image, and afterwards the position of the most
	 * recent such bind.
	 */
	private int currentPosition=-1;
	
	public HotsellGoodsAdapter(Context content,List<SearchProduct> data,Map<String,OnViewVisibiltyLoadImageListener> onloadsListener) {
		super(content,data);
		this.mOnLoadImageListeners=onloadsListener;
		this.currentPosition=-1;
	}

	@Override
	public View getAbView(Context context, int position, View convertView,
			ViewGroup parent) {
		ViewHodler mViewHolder = null;
		if (convertView == null) {
			mViewHolder = new ViewHodler();
			LayoutInflater mInflater = LayoutInflater.from(context);
			convertView = mInflater.inflate(R.layout.fragment_home_item4, null);
			mViewHolder.rl_goods_layout = (RelativeLayout) convertView.findViewById(R.id.rl_goods_layout);
			mViewHolder.iv_goods_icon = (ImageView) convertView.findViewById(R.id.iv_goods_icon);
			mViewHolder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
			mViewHolder.tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
			mViewHolder.ll_goods_no_stock = (ViewGroup) convertView.findViewById(R.id.ll_goods_no_stock);
			mViewHolder.tv_goods_tags = (TextView) convertView.findViewById(R.id.tv_goods_tags);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHodler) convertView.getTag();
		}
		
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// 边距
		int margin_top = 0;
		int margin_right = 0;
		int margin_bottom = 0;
		int margin_left = 0;
		// Positions 0 and 1 make up the first row and get 10dp of top padding; every later row
		// gets 22dp.
		if (position == 0 || position == 1) {
			margin_top = AndroidUtil.dip2px(context, 10);
		} else {
			margin_top = AndroidUtil.dip2px(context, 22);
		}

		// Even positions get 15dp on the left and 6dp on the right, and odd positions the mirror
		// of that, so a side-by-side pair has 12dp between them.
		if (position % 2 == 0) {
			margin_left = AndroidUtil.dip2px(context, 15);
			margin_right = AndroidUtil.dip2px(context, 6);
		} else {
			margin_left = AndroidUtil.dip2px(context, 6);
			margin_right = AndroidUtil.dip2px(context, 15);
		}
		mViewHolder.rl_goods_layout.setPadding(margin_left, margin_top, margin_right, margin_bottom);

		// The image width is half the screen minus 21dp, and the height is four thirds of that.
		// For example, on a 1080px screen where 21dp is 63px, the width is 540 - 63 = 477 and the
		// height is 477*4/3 = 636.
		int trulyW = AndroidUtil.getScreenWidth(context) / 2 - AndroidUtil.dip2px(context, 21);
		int trulyH =trulyW*4/3;
		mViewHolder.iv_goods_icon .getLayoutParams().width = trulyW;
		mViewHolder.iv_goods_icon.getLayoutParams().height = trulyH;
		SearchProduct product = mList.get(position);
		// The computed size is passed along with the product's image path, so the URL depends on
		// the screen width as well as on the product.
		String url=ImageUrlUtil.getImgUrl(product.getImgUrl(), trulyW+"",trulyH+"", context);
		if (product.getProductName() != null) {
			mViewHolder.tv_goods_name.setText(AndroidUtil.cutWords(Html.fromHtml(product.getProductName()).toString()));
		}
		// If the price does not parse, the price text is cleared for this row.
		try{
			mViewHolder.tv_goods_price.setText(product.getSalesPrice() == null ? "" : "¥" + AndroidUtil.numberFormat(Double.valueOf(product.getSalesPrice())));
		}catch(NumberFormatException e){
			e.printStackTrace();
			mViewHolder.tv_goods_price.setText("");
		}
		// Defaults are restored first because a recycled view may still carry the grey colours,
		// no-stock marker or tag of an earlier row.
		mViewHolder.ll_goods_no_stock.setVisibility(View.GONE);
		mViewHolder.tv_goods_tags.setVisibility(View.GONE);
		mViewHolder.tv_goods_name.setTextColor(Color.parseColor("#454545"));
		mViewHolder.tv_goods_price.setTextColor(Color.parseColor("#454545"));
		// Only the exact string "0" counts as out of stock; a null or any other stock value keeps
		// the normal colours.
		if ("0".equals(product.getStock())) {
			mViewHolder.tv_goods_name.setTextColor(Color.parseColor("#919191"));
			mViewHolder.tv_goods_price.setTextColor(Color.parseColor("#919191"));	
			mViewHolder.ll_goods_no_stock.setVisibility(View.VISIBLE);
			mViewHolder.tv_goods_tags.setVisibility(View.GONE);
		} else {
			if(!TextUtils.isEmpty(product.getDisplayTag())){
				mViewHolder.tv_goods_tags.setVisibility(View.VISIBLE);
				mViewHolder.tv_goods_tags.setText(product.getDisplayTag());
			}	
		}
		// Before any image branch has run, a listener already stored under this URL is dropped
		// from the shared map.
		if(-1==this.currentPosition){
			mOnLoadImageListeners.remove(url);
		}
		// Binding the same position twice in a row into a view that already holds its URL does
		// not register a second load.
		if(position!=currentPosition||url==null||!url.equals(mViewHolder.iv_goods_icon.getTag(R.id.template_url))){
			this.currentPosition=position;
			final ImageView view = mViewHolder.iv_goods_icon;
			view.setImageResource(R.mipmap.default_image);
			view.setTag(R.id.template_url, url);
			view.setTag(R.id.template_url_isloaded, false);
			// The listener removes itself before loading, so the load runs once, after the view
			// has been laid out at its new size.
			view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
				@SuppressWarnings("deprecation")
				@Override
				public void onGlobalLayout() {
					view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
					// 图片加载
					AndroidUtil.loadImage(view);
				}
			});
			// Adds a listener when the URL has none yet, and at any position other than 0 replaces
			// whatever is there; at position 0 an existing entry is kept.
			if(!mOnLoadImageListeners.containsKey(url)||(position!=0)){
				mOnLoadImageListeners.put(url, new OnViewVisibiltyLoadImageListener() {
					@Override
					public void onload() {
						// 图片加载
						AndroidUtil.loadImage(view);
					}});
			}
		}
		return convertView;

	}

	class ViewHodler {
		public RelativeLayout rl_goods_layout;
		public ImageView iv_goods_icon;
		public TextView tv_goods_name;
		public ViewGroup ll_goods_no_stock;
		public TextView tv_goods_price;
		public TextView tv_goods_tags;
	}
}
