/*
 * Shows one image per URL string in a list widget, reusing row views and loading each image
 * through AsyncBitMapLoader. Bitmaps are kept in cacheMap by position. Each ImageView is tagged
 * with the position it currently shows, so a late callback does not paint into a row that has
 * since been reused for another position.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mireno.activity.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsyncImageAdapterForDetailImgs extends BaseAdapter {
	LayoutInflater inflater;
	Context ctx;
	List<String> list;
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();

	public AsyncImageAdapterForDetailImgs(Context ctx, List<String> list) {
		super();
		this.ctx = ctx;
		this.list = list;
		this.inflater = LayoutInflater.from(ctx);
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
	public View getView(final int index, View convertView, ViewGroup parent) {
		final int position = index;
		// 对持有item的对象操作
		View view = convertView;
		if (view == null) {

			// 没有缓存图列表项,则加载一个新的
			view = inflater.inflate(R.layout.listview_smalldetail, null);

		}

		final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
		final String rec = list.get(position);
		final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.product_list_progress);
		progressBar.setVisibility(View.VISIBLE);
		// Records which position this possibly reused view now shows. The load callback checks
		// this tag before painting.
		imageView.setTag(Integer.valueOf(position));

		if (cacheMap.containsKey(position)) {
			imageView.setImageBitmap(cacheMap.get(position));
			if (progressBar != null) {
				progressBar.setVisibility(ProgressBar.GONE);
			}
		} else {
			// Clears any bitmap left from the view's previous position while the new one loads.
			imageView.setImageBitmap(null);
			if (rec != null && rec.contains("http")) {
				String url = rec;
				new AsyncBitMapLoader(ctx).loadBitmap(url, new AsyncBitMapLoader.ImageCallback() {

					@Override
					public void imageLoaded(Bitmap bitmap, String imageUrl) {
						// The bitmap is cached before the tag check, so a result for a row that
						// scrolled away still serves the next getView for that position. For
						// example, if a view now shows position 5, the callback for position 2
						// skips painting, but the bitmap is kept under key 2.
						cacheMap.put(index, bitmap);
						if (!Integer.valueOf(index).equals(imageView.getTag())) {
							return;
						}
						imageView.setImageBitmap(bitmap);

						if (progressBar != null) {
							progressBar.setVisibility(ProgressBar.GONE);
						}

					}

				});
			}
		}

		return view;

	}

}
