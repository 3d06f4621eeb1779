/*
 * Lists recommended products, each row showing an image fetched by AsyncBitMapLoader and a price
 * formatted by ActivityUtil. Rows are reused, and each ImageView is tagged with its row's URL. A
 * callback for an earlier URL still caches its bitmap by position but does not paint it into the
 * reused row.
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
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.Recomms;
import com.mireno.util.ActivityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsyncImageAdapterForRecomms extends BaseAdapter {
	LayoutInflater inflater;
	Context ctx;
	List<Recomms> list;
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();

	public AsyncImageAdapterForRecomms(Context ctx, List<Recomms> list) {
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
			view = inflater.inflate(R.layout.listviewrecomms, null);

		}

		final ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
		final Recomms rec = list.get(position);
		// Set before the load starts so the callback can compare against the URL this view shows
		// now.
		imageView.setTag(rec.getUrl());
		final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.product_list_progress);
		progressBar.setVisibility(View.VISIBLE);
		// With no cached bitmap and a URL lacking "http", the spinner stays visible and the
		// ImageView keeps whatever it held before.
		if (cacheMap.containsKey(position)) {
			imageView.setImageBitmap(cacheMap.get(position));
			if (progressBar != null) {
				progressBar.setVisibility(ProgressBar.GONE);
			}
		} else {
			if (rec.getUrl() != null && rec.getUrl().contains("http")) {
				final String url = rec.getUrl();
				new AsyncBitMapLoader(ctx).loadBitmap(url, new AsyncBitMapLoader.ImageCallback() {

					@Override
					public void imageLoaded(Bitmap bitmap, String imageUrl) {
						cacheMap.put(index, bitmap);
						if (!url.equals(imageView.getTag())) {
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
		TextView textViewSalePrice = (TextView) view.findViewById(R.id.recomms_price);
		String price = rec.getPrice();

		// The price string is parsed as a double, so a null price throws NullPointerException and
		// a non-numeric one throws NumberFormatException. A value such as "99.5" becomes 99.5
		// before formatting behind the ￥ sign.
		String salePrice = "￥" + ActivityUtil.getStringPrice(new Double(price).doubleValue());

		textViewSalePrice.setText(salePrice);

		return view;

	}

}
