/*
 * Builds Gallery cells from local image Uris, decoding each file synchronously with RGB_565
 * options and keeping the bitmaps in a position-keyed cacheMap. Each call creates a new ImageView
 * sized by the supplied Gallery.LayoutParams. A cached, unrecycled bitmap is shown as the view's
 * background, while a freshly decoded one is set as its image. Once more than three bitmaps are
 * cached, clearCacheMap recycles and drops the entries that ActivityUtil.isInSpace(3, index, key)
 * rejects.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.util.ActivityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AsyncImageAdapterForGaller2 extends BaseAdapter {
	private final String TAG = "AsyncImageAdapterForGaller2";
	Context ctx;
	Gallery.LayoutParams glp;
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();
	private boolean mIsFreeCache = false;

	ArrayList<Uri> listuri;

	public AsyncImageAdapterForGaller2(Context c, ArrayList<Uri> listuri, Gallery.LayoutParams glp) {
		super();
		this.ctx = c;
		this.listuri = listuri;
		this.glp = glp;

	}

	public Map<Integer, Bitmap> getCacheMap() {
		return cacheMap;
	}

	@Override
	public int getCount() {
		return listuri != null ? listuri.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return listuri != null ? listuri.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int index, View convertView, ViewGroup parent) {
		final int position = index;

		final ImageView iv = new ImageView(ctx);
		iv.setLayoutParams(glp);
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		if (!mIsFreeCache) {
			if (cacheMap.containsKey(position) && cacheMap.get(position) != null
					&& !cacheMap.get(position).isRecycled()) {
				BitmapDrawable draw = new BitmapDrawable(cacheMap.get(position));
				iv.setBackgroundDrawable(draw);
			} else {
				if (cacheMap.size() > 3) {//图片加载张数>3，开始清理缓存
					clearCacheMap(position);
				}
				Uri url = listuri.get(position);
				BitmapFactory.Options bitopt = new BitmapFactory.Options();
				// As an example of the saving, a 1000x1000 image takes about 2 MB in RGB_565
				// instead of about 4 MB at four bytes per pixel.
				bitopt.inPreferredConfig = Bitmap.Config.RGB_565; //表示16位位图 565代表对应三原色占的位数 
				bitopt.inPurgeable = true;//设置图片可以被回收
				bitopt.inInputShareable = true;
				bitopt.inJustDecodeBounds = false;
				bitopt.inDither = false;
				// A 16 KB scratch buffer for the decoder, allocated fresh for each decode.
				bitopt.inTempStorage = new byte[16 * 1024];
				String imgpath = url.getPath();
				// decodeFile returns null when the file cannot be decoded. That null is still
				// cached, and the null check above makes the next call decode again.
				Bitmap bm = BitmapFactory.decodeFile(imgpath, bitopt);
				cacheMap.put(position, bm);//图片加入缓存池
				iv.setImageBitmap(bm);
			}
		}
		return iv;
	}

	/**
	 * 功能简述:清理缓存，回收并移除不在index附近的图片
	 */

	public void clearCacheMap(int index) {

		// Same two-pass rule as the recycling loop below it: when index is 0 no keys are removed,
		// so recycled bitmaps stay mapped until getView's isRecycled check decodes them again.
		mIsFreeCache = true;
		Set<Integer> keySet = cacheMap.keySet();
		// 首先遍历以删除Bitmap
		for (int key : keySet) {
			if (!ActivityUtil.isInSpace(3, index, key)) {
				Bitmap temp = cacheMap.get(key);
				if (temp != null && !temp.isRecycled()) {
					temp.recycle();
					XLog.d(TAG, "recycle() temp=" + temp);
				}
			}
		}
		// 遍历以删除map的数据
		for (Iterator<Integer> it = keySet.iterator(); it.hasNext();) {
			int key = it.next();
			if ((index != 0 && !ActivityUtil.isInSpace(3, index, key))) {
				it.remove();
				cacheMap.remove(key);
			}
		}

		mIsFreeCache = false;
	}
}
