/*
 * Feeds a Gallery with campaign pictures that repeat without end. Each row is an ImageView that
 * first shows a placeholder, then the campaign's icon, which ImgLoader either returns at once or
 * delivers later to a callback. The view's tag holds the position it was last bound to, so a late
 * callback does not paint over a view that has since been reused.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.mireno.activity.R;
import com.mireno.model.EventInfo;
import com.mireno.util.ImgLoader;
import com.mireno.util.MException;

import java.util.List;

/**
 * The campaigns' pictures of the home page's picture wall, repeated without end: position p shows
 * campaign p % size.
 */
@SuppressWarnings("deprecation")
public class GuideGalleryImageAdapter extends BaseAdapter {

	private final List<EventInfo> mList;
	private final Context mContext;
	private final ImgLoader mImgLoader;

	public GuideGalleryImageAdapter(List<EventInfo> list, Context context) {
		mList = list;
		mContext = context;
		mImgLoader = new ImgLoader(context);
	}

	@Override
	public int getCount() {
		// Any non-empty list reports Integer.MAX_VALUE rows, so getItem's modulo never sees a size
		// of zero.
		return mList == null || mList.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public Object getItem(int position) {
		// With three campaigns, position 7 shows campaign 7 % 3 = 1.
		return mList.get(position % mList.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView
				: new ImageView(mContext);
		imageView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT,
				Gallery.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// Clears the picture a reused view may still hold before the new icon arrives.
		imageView.setImageResource(R.drawable.img_event_nopic);
		EventInfo eventInfo = (EventInfo) getItem(position);
		if (eventInfo.urlIco != null && eventInfo.urlIco.trim().length() > 0) {
			final int index = position;
			imageView.setTag(index);
			try {
				Bitmap bitmap = mImgLoader.loadImg(index, "/dalbelix/content/eventico", eventInfo.urlIco,
						new ImgLoader.ImgCallback() {
							public void refresh(Bitmap bitmap, int position) {
								if (bitmap != null && Integer.valueOf(position).equals(imageView.getTag())) {
									imageView.setImageBitmap(bitmap);
								}
							}
						});
				if (bitmap != null) {
					imageView.setImageBitmap(bitmap);
				}
			} catch (MException e) {
				e.printStackTrace();
			}
		}
		return imageView;
	}
}
