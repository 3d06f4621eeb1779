/*
 * Shows the goods of an order, one freshly inflated row per OrderGoodsInfo with name, colour,
 * size, quantity, price and image. Gift and exchange items get a visible label and a name suffix,
 * and an item with zero stock shows a no-stock text in place of the price. Images come from a
 * position-keyed map or, on a miss, from an AsyncBitMapLoader created for that row, whose callback
 * sets the image and stores it in the map.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.OrderGoodsInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterforOrderDisplay extends BaseAdapter {

	Context ctx;
	List<OrderGoodsInfo> list;
	private LayoutInflater mInflater;
	/**
	 * Entries are only ever added here, never removed; getCacheMap hands out the map itself.
	 */
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();// 存储取出对象

	public AdapterforOrderDisplay(Context ctx, List<OrderGoodsInfo> listOrderGoodsInfo) {
		this.ctx = ctx;
		mInflater = LayoutInflater.from(ctx);
		this.list = listOrderGoodsInfo;
	}

	public Map<Integer, Bitmap> getCacheMap() {
		return cacheMap;
	}

	public int getCount() {
		return list != null ? list.size() : 0;
	}

	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		final View view = mInflater.inflate(R.layout.listview_orderdisplay, null);
		final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

		TextView textViewName = (TextView) view.findViewById(R.id.textViewName);
		TextView textViewColor = (TextView) view.findViewById(R.id.textViewColor);
		TextView textViewSize = (TextView) view.findViewById(R.id.textViewSize);
		TextView textViewNum = (TextView) view.findViewById(R.id.textViewNum);
		TextView textViewPrice = (TextView) view.findViewById(R.id.price);
		TextView textViewGiftText = (TextView) view.findViewById(R.id.giftText);
		TextView textViewAddGiftText = (TextView) view.findViewById(R.id.addgiftText);
		final OrderGoodsInfo ogi = list.get(position);
		// name
		String goodsName = ogi.goodsName;
		// goodsName must be non-null. Example: a 35-character name becomes its first 29 characters
		// plus "...", 32 characters in all.
		if (goodsName.length() > 30) {
			goodsName = goodsName.substring(0, 29) + "...";
		}

		textViewName.setText(goodsName);
		// extensionCode must be non-null; "gift" and "addgift" items get "￥" with no space before
		// the price, while other items get "￥ " with one.
		if (ogi.extensionCode.equals("gift")) {
			textViewGiftText.setVisibility(View.VISIBLE);
			textViewPrice.setText("￥" + ogi.goodsPrice);
			textViewName.setText(goodsName + "[赠品]");
		} else if (ogi.extensionCode.equals("addgift")) {
			textViewAddGiftText.setVisibility(View.VISIBLE);
			textViewPrice.setText("￥" + ogi.goodsPrice);
			textViewName.setText(goodsName + "[换购]");
		} else {
			textViewPrice.setText("￥ " + ogi.goodsPrice);
			textViewName.setText(goodsName);
		}
		// color and size
		textViewColor.setText("颜色:" + ogi.goodsColorName);
		textViewSize.setText("尺寸:" + ogi.goodsSizeName);
		// number
		textViewNum.setText(ogi.goodsNumber);

		// Runs after the branch above, so zero stock overrides whatever price text was set there.
		if (ogi.store == 0) {
			textViewPrice.setText("无货");
		}

		final int index = position;
		if (cacheMap.containsKey(position)) {

			Bitmap cacheBitmap = cacheMap.get(position);
			imageView.setImageBitmap(cacheBitmap);
		} else {
			
			
			String urlImg = ogi.imgUrl;

			// A null URL, or one without "http" in any letter case, leaves the row with no image
			// and nothing cached.
			if(urlImg == null || !urlImg.toLowerCase().contains("http")){
				return view;
			}

		    AsyncBitMapLoader asyncBitMapLoader = new AsyncBitMapLoader(ctx);
		    asyncBitMapLoader.loadBitmap(urlImg, new AsyncBitMapLoader.ImageCallback() {

                public void imageLoaded(final Bitmap bitmap, String imageUrl) {
                	// A null bitmap clears the image and is not cached, so the next getView for
                	// this position loads it again.
                	if(bitmap != null){
                		imageView.setImageBitmap(bitmap);
                		cacheMap.put(index, bitmap);

                	}else{
                		imageView.setImageBitmap(null);
                	}
                    
                }
            });
		}

		return view;
	}

}
