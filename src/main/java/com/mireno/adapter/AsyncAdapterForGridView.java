/*
 * Fills grid cells with a SeacherInfo's shortened name, its sale price and a struck-through market
 * price, and sizes each cell's image to the width and height passed in. Images come from a cache
 * keyed by list position. On a cache miss, a fresh AsyncBitMapLoader is used, and its callback
 * stores the decoded bitmap in that cache. Each getView call inflates a new cell and ignores
 * convertView.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.SeacherInfo;
import com.mireno.util.ActivityUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 列表选项卡，显示商品的列表（3个文字和1个图片）
 */
public class AsyncAdapterForGridView extends BaseAdapter {
	Context ctx;
	List<SeacherInfo> list;
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();; // 用来保存商品图片
	/**
	 * width and height are pixel sizes, applied to every cell's image as RelativeLayout params.
	 */
	int  width;
	int  height;

	public AsyncAdapterForGridView(Context ctx, List<SeacherInfo> list,int width,int height) {
		this.ctx = ctx;
		this.list = list;
		this.width=width;
		this.height = height;
	}

	public Map<Integer, Bitmap> getCacheMap() {
		return cacheMap;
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = ((Activity) ctx).getLayoutInflater();
		final View convertView1 = inflater.inflate(R.layout.listitemforgridview, null);

		final ImageView imageview = (ImageView) convertView1.findViewById(R.id.imageView);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
		imageview.setLayoutParams(params);

		TextView tvName = (TextView) convertView1.findViewById(R.id.textViewName);
		TextView tvSalePrice = (TextView) convertView1.findViewById(R.id.textViewSalePrice);
		TextView tvMarketPrice = (TextView) convertView1.findViewById(R.id.textViewMarketPrice);
		// setFlags replaces the paint's whole flag set with strike-through alone.
		tvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		if (list != null) {
			SeacherInfo  seacherinfo = list.get(position);
			String sName = "";
			// Names longer than 20 characters are cut to their first 20 characters plus "...". For
			// example, a 25-character name shows 20 characters followed by "...".
			if (seacherinfo.getGoodsName().length() > 20) {
				sName = (String) seacherinfo.getGoodsName().subSequence(0, 20) + "...";
			} else {
				sName = seacherinfo.getGoodsName();
			}
			tvName.setText(sName);
			// "#.00" always prints two decimals and drops a leading zero. For example, 12 becomes
			// "12.00" and 0.5 becomes ".50".
			DecimalFormat df = new DecimalFormat("#.00");
			
			
			//如果书籍的市场价和优购价是一样的，那么市场价就不显示
			String sMarketPrice = "市场价：" + df.format(seacherinfo.getMarketPrice());
			String sSale = "￥ " + df.format(seacherinfo.getSalePrice());
			
			// Both prices are compared after formatting, so prices that round to the same two
			// decimals hide the market price. For example, 9.999 and 10.0 both format as "10.00".
			if (df.format(seacherinfo.getMarketPrice()).equals(df.format(seacherinfo.getSalePrice()))){
				sMarketPrice = "";
			}
			
			tvSalePrice.setText(sSale);
			tvMarketPrice.setText(sMarketPrice);
			if (cacheMap.containsKey(position)) {
				imageview.setImageBitmap(cacheMap.get(position));
			} else {
				// index is the position the callback stores the loaded bitmap under.
				final int index = position;
				final String url = seacherinfo.getImgUrl();
				if (!ActivityUtil.isNullorEmpty(url)){
					AsyncBitMapLoader asyncLoader = new AsyncBitMapLoader(ctx);
					asyncLoader.loadBitmap(url, new AsyncBitMapLoader.ImageCallback() {
						public void imageLoaded(Bitmap imageBitmap, String imageUrl) {
							// A null bitmap leaves the image unchanged and caches nothing, so the
							// next getView call for this position starts a new load.
							if (imageBitmap != null) {
								imageview.setImageBitmap(imageBitmap);
								cacheMap.put(index, imageBitmap);
							}
						}
					});
				} 
			}
		}
		return convertView1;
	}
}
