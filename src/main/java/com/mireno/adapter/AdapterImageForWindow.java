/*
 * Feeds a Gallery with one image per entry, decoding the file behind the Uri stored under "imgUrl"
 * and caching the result by position. Each call inflates a fresh layout and returns only its
 * ImageView. On a cache miss with ten or more entries cached, bitmaps outside the current position
 * plus or minus three are recycled and removed before decoding. The mIsFreeCache flag is raised
 * during that pass, and getView shows no image while it is set.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdapterImageForWindow extends BaseAdapter {

	private final String TAG = "AdapterImageForWindow";

	private Context ctx;
	private List<HashMap<String, Object>> list;
	private LayoutInflater myInflator;
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();// 存储取出对象

	private boolean mIsFreeCache = false;// 是否正在释放缓存中的Bitmap

	public AdapterImageForWindow(Context ctx, List<HashMap<String, Object>> list, RelativeLayout one) {
		super();

		this.ctx = ctx;
		this.list = list;
		myInflator = LayoutInflater.from(ctx);
	}

	/**
	 * Hands out the live map, so callers share the same entries; setCacheMap replaces the map
	 * outright.
	 */
	public Map<Integer, Bitmap> getCacheMap() {
		return cacheMap;
	}

	public void setCacheMap(Map<Integer, Bitmap> cacheMap) {
		this.cacheMap = cacheMap;
	}

	/**
	 * 返回items长度
	 * 
	 * @return
	 */
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	/**
	 * 返回items
	 * 
	 * @return
	 */
	public Object getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	public long getItemId(int position) {
		// Every position reports id 0.
		return 0;
	}

	/**
	 * 每次都重新加载布局，不复用convertView
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {

		View galleryview = myInflator.inflate(R.layout.gallery_view, null);
		ImageView image = (ImageView) galleryview.findViewById(R.id.imageView);
		// Gallery layout params are set because the ImageView itself, not the inflated parent, is
		// returned as the gallery child.
		Gallery.LayoutParams params = new Gallery.LayoutParams(Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT);
		image.setLayoutParams(params);
		image.setScaleType(ImageView.ScaleType.FIT_XY);

		if (list != null && position < list.size() && !mIsFreeCache) {

			Bitmap cacheBitmap = null;

			if (cacheMap.containsKey(position) && cacheMap.get(position) != null && !cacheMap.get(position).isRecycled()) {// 如果含有缓存

				cacheBitmap = cacheMap.get(position);
				image.setImageBitmap(cacheBitmap);

			} else {// 没有再从本地文件解析图片

				// Example: at position 10 only keys 7 to 13 survive; the first loop recycles the
				// other bitmaps and the second drops their entries from the map.
				if (cacheMap.size() >= 10) {// 如果缓存中的图片不少于10张，释放当前位置前后各3张以外的图片

					mIsFreeCache = true;// 正在释放缓存
					Set set = cacheMap.keySet();
					Iterator ite = set.iterator();
					while (ite.hasNext()) {
						int key = (Integer) ite.next();
						if (key != position - 2 && key != position - 1 && key != position - 3 && key != position && key != position + 1 && key != position + 2
								&& key != position + 3) {
							cacheBitmap = cacheMap.get(key);
							if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
								cacheBitmap.recycle();
								cacheBitmap = null;

							}
						}
					}
					Set set1 = cacheMap.keySet();
					Iterator it = set1.iterator();
					while (it.hasNext()) {
						Integer key = (Integer) it.next();
						if (key != position - 2 && key != position - 1 && key != position - 3 && key != position && key != position + 1 && key != position + 2 && key != position + 3) {
							it.remove();
							cacheMap.remove(key);
						}
					}
					mIsFreeCache = false;
					XLog.d(TAG, "after cachemap=" + cacheMap.toString());
				}

				// The value must be a Uri, and only its path is used, so it has to point to a
				// local file.
				if (list != null && list.size() != 0 && list.get(position).get("imgUrl") != null) {

					Uri uriPic = (Uri) list.get(position).get("imgUrl");
					BitmapFactory.Options opts = new BitmapFactory.Options();
					String picPath = uriPic.getPath();
					// decodeFile yields null for a missing or unreadable file; that null is
					// cached, but the hit test above requires a non-null bitmap, so the next call
					// tries the file again.
					cacheBitmap = BitmapFactory.decodeFile(picPath, opts);// 解析图片
					cacheMap.put(position, cacheBitmap);
				

					image.setImageBitmap(cacheBitmap);

				}
			}

		}

		return image;
	}

	/**
	 * 改变显示资源
	 * 
	 * @param list
	 */
	public void changeList(List<HashMap<String, Object>> list) {
		this.list = list;
		notifyDataSetChanged();
	}

}
