/*
 * Shows product rows from maps with the keys "imgUrl", "goodsSname", "salePrice" and
 * "marketPrice". getView inflates a new row on every call and sets its image from cacheMap if the
 * cached bitmap is usable. On a cache miss, it decodes the file at the Uri's path, passes it
 * through ActivityUtil.getRoundedCornerBitmap and caches the result by position. Once the cache
 * holds 20 bitmaps, each key that ActivityUtil.isInSpace rejects for mVItemCount and the current
 * position is recycled, then removed.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.R;
import com.mireno.util.ActivityUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AsyncMySimpleAdapter extends BaseAdapter {

	private static String TAG = "AsyncMySimpleAdapter";
	private List<HashMap<String, Object>> list;
	
	/**
	 * Stays 0 with the two-argument constructor until setmVItemCount is called; it is passed to
	 * ActivityUtil.isInSpace when the cache is pruned.
	 */
	private int mVItemCount;
	
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();
	/**
	 * Set to true only while pruning runs; while it is true, getView skips the image step.
	 */
	private boolean mIsFreeCache = false;

	private Context ctx;

	public AsyncMySimpleAdapter(Context c, List<HashMap<String, Object>> list) {
		ctx = c;
		this.list = list;
	}
	
	public AsyncMySimpleAdapter(Context c, List<HashMap<String, Object>> list, int visibleItemCount) {
		ctx = c;
		this.list = list;
		mVItemCount = visibleItemCount;
	}
	
	public void setmVItemCount(int mVItemCount) {
		this.mVItemCount = mVItemCount;
	}



	/**
	 * Returns the live cache map, so callers that change it change what getView reads.
	 */
	public Map<Integer, Bitmap> getCacheMap() {
		return cacheMap;
	}

	public void setCacheMap(Map<Integer, Bitmap> cacheMap) {
		this.cacheMap = cacheMap;
	}

	@Override
	public int getCount() {

		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	};

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// convertView is ignored and a new row is inflated on every call. ctx must be an Activity
		// or this cast throws ClassCastException.
		convertView = ((Activity) ctx).getLayoutInflater().inflate(
				R.layout.listviewlistbasic, null);
		if (list != null && position < list.size()) {
			HashMap<?, ?> hash = list.get(position);

			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.imageView);

			if(!mIsFreeCache) {
				
				// A cached bitmap is reused only if it is non-null and not yet recycled; any other
				// case reloads the image from its file.
				if(cacheMap.containsKey(position) 
						&& cacheMap.get(position) != null 
						&& ! cacheMap.get(position).isRecycled()){
					imageView.setImageBitmap(cacheMap.get(position));
				} else {
					
					/* 清空缓存 */
					if(cacheMap.size() >= 20) {
						
						mIsFreeCache = true;
						
						Set<Integer> keySet = cacheMap.keySet();
						
						// The first pass recycles every bitmap whose key fails the isInSpace
						// check.
						for(int key : keySet) {
							if(!ActivityUtil.isInSpace(mVItemCount, position, key)) {
								Bitmap temp = cacheMap.get(key);
								if(temp != null && ! temp.isRecycled()) {
									temp.recycle();
									XLog.d(TAG,"recycle() temp=" + temp);
								}
							}
						}
						
						// The second pass drops those same keys; removing through the keySet
						// iterator also removes the entry from cacheMap.
						Iterator<Integer> iterator = keySet.iterator();
						while(iterator.hasNext()) {
							int key = iterator.next();
							if(!ActivityUtil.isInSpace(mVItemCount, position, key)) {
								iterator.remove();
								cacheMap.remove(key);
							}
						}
						
						mIsFreeCache = false;
					}
					
					// "imgUrl" must hold a Uri. BitmapFactory.decodeFile returns null when the
					// file at that path can't be decoded.
					if(list != null && list.size() != 0 &&list.get(position).get("imgUrl") != null) {
						Uri url = (Uri) list.get(position).get("imgUrl");
						BitmapFactory.Options options = new BitmapFactory.Options();
						String imgPath = url.getPath();
						Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
						
						Bitmap bm = ActivityUtil.getRoundedCornerBitmap(bitmap, 5);
						
						// The rounded bitmap is cached under the row position, so the next bind of
						// that position skips decoding.
						cacheMap.put(position, bm);
						imageView.setImageBitmap(bm);
					}
					
				}
				
			}
		
			TextView textViewName = (TextView) convertView
					.findViewById(R.id.textViewName);
			TextView textViewSalePrice = (TextView) convertView
					.findViewById(R.id.textViewSalePrice);
			TextView textViewMarketPrice = (TextView) convertView
					.findViewById(R.id.textViewMarketPrice);

			// The market price is always struck through; because every row is freshly inflated,
			// the flag never needs clearing.
			textViewMarketPrice.getPaint().setFlags(
					textViewMarketPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			textViewName.setText(String.valueOf(hash.get("goodsSname")));
			textViewSalePrice.setText(String.valueOf(hash.get("salePrice")));
			textViewMarketPrice.setText(String.valueOf(hash.get("marketPrice")));

		}

		return convertView;
	}

	/**
	 * Replaces the backing list and redraws.
	 */
	public void changeList(List<HashMap<String, Object>> list) {
		this.list = list;
		notifyDataSetChanged();
	}


}
