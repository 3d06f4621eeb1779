/*
 * Builds one list row per GiftInfo, showing its name, price and a claim-gift button, and loads the
 * gift picture through AsyncBitMapLoader into a bitmap cache keyed by list position. The click
 * listener given to setOnClickListener is attached to each row's image and claim button, and both
 * views are tagged with their GiftInfo so the listener can read it from the clicked view.
 * changeList swaps the data and redraws.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.GiftInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 礼品页面列表适配器
 */
public class AsyncAdapterForGiftListView extends BaseAdapter {
	Context ctx;
	List<GiftInfo> list;
	/**
	 * Keys are list positions. A position found here is shown straight away without starting a new
	 * load.
	 */
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();; // 用来保存商品图片
	private View.OnClickListener l;
	public AsyncAdapterForGiftListView(Context ctx, List<GiftInfo> list) {
		this.ctx = ctx;
		this.list = list;
	}
	/**
	 * The listener is attached when a row is built, so rows built before this call keep the
	 * listener they were built with.
	 */
	public void setOnClickListener(View.OnClickListener l){
		this.l=l;
	}
	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}
	@Override
	public long getItemId(int position) {
		return 0;
	}
	public Map<Integer, Bitmap> getCacheMap() {
		return cacheMap;
	}
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		// There is no null check here because getCount reports 0 for a null list, so the list is
		// not asked for any rows.
		GiftInfo giftinfo = list.get(position);
		// A new row is inflated on every call and convertView is ignored, so each async callback
		// below writes only to the views of the row it was started for.
		View convertView1 = ((Activity) ctx).getLayoutInflater().inflate(R.layout.listviewgift, null);
		final ImageView imageview = (ImageView) convertView1.findViewById(R.id.imageView);
		imageview.setOnClickListener(l);
		TextView tvprice = (TextView) convertView1.findViewById(R.id.textViewPrice);
		tvprice.setText("￥"+giftinfo.transactionPrice);
		TextView tv = (TextView) convertView1.findViewById(R.id.textViewName);
		TextView tvColor = (TextView) convertView1.findViewById(R.id.textViewColor);
		TextView tvSize = (TextView) convertView1.findViewById(R.id.textViewSize);
		TextView tvgetgift=(TextView)convertView1.findViewById(R.id.getGift);
		tv.setText(giftinfo.name+"[赠品]");
		// Any value other than "1" hides the claim button. Calling equals on a null isExist throws
		// a NullPointerException.
		if(giftinfo.isExist.equals("1")){
			tvgetgift.setText("领取赠品");
		}
		else{
			tvgetgift.setVisibility(View.GONE);
		}
		tvgetgift.setOnClickListener(l);
		imageview.setOnClickListener(l);
		
		String name = giftinfo.name;
		// Strips the entity remainder, so "A&amp;B" becomes "A&B". This replaces the text set
		// above, and the shown name keeps the suffix.
		name = name.replace("amp;", "");
		tv.setText(name+"[赠品]");
		final ProgressBar progressBar = (ProgressBar) convertView1.findViewById(R.id.cart_list_progress);

		if (cacheMap.containsKey(position)) {
			imageview.setImageBitmap(cacheMap.get(position));
		} else {
			String url = giftinfo.imgUrl;
			// With a null or empty URL no load starts, and the image stays empty.
			if (url != null && !"".equals(url)) {
				progressBar.setVisibility(View.VISIBLE);
				// A new AsyncBitMapLoader is made on each call, so its per-instance maps start
				// empty. The file is decoded on a background thread, and imageLoaded runs through
				// a Handler created on the calling thread.
				new AsyncBitMapLoader(ctx).loadBitmap(url, new AsyncBitMapLoader.ImageCallback() {
					// 用于在获取后设置
					@Override
					public void imageLoaded(Bitmap imageBitmap, String imageUrl) {
						if (progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
						if (imageBitmap != null) {
							imageview.setImageBitmap(imageBitmap);
							// Later getView calls for this position take the bitmap from the cache
							// instead of loading it again.
							cacheMap.put(position, imageBitmap);
						} else {
							imageview.setImageBitmap(null);
						}
					}
				});
			}
		}

		imageview.setTag(giftinfo);
		tvgetgift.setTag(giftinfo);
		return convertView1;
	}
	
	public void changeList(List<GiftInfo> listdata) {
		this.list = listdata;
		notifyDataSetChanged();
	}

}
