/*
 * Lists colour choices, each with a swatch image and a name, and loads swatches through ImgLoader
 * into a cache keyed by position. A colour whose name appears in currentColorList is shown as
 * available: the row at lastCheckPositon gets a highlight border and text colour, chosen from one
 * of two colour sets by isTuan, and the other rows look plain. A colour missing from that list is
 * faded and labelled "无货". setCurrentColorList redraws the list, while setLastCheckPosition and
 * setList do not.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.ColorsInfo;
import com.mireno.util.ImgLoader;
import com.mireno.util.MException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsyncImageAdapterForColor extends BaseAdapter {

	Context ctx;

	List<ColorsInfo> list;

	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>(); // 用来保存商品图片

	private LayoutInflater inflater;

	private ImgLoader imgLoader;

	LinearLayout.LayoutParams params = null;

	private Canvas canvas;

	private Paint paint;

	private View lastCheckView = null;

	/**
	 * getView compares this value with each row's position. The starting value matches no row in a
	 * list with fewer than 10002 entries.
	 */
	private int lastCheckPositon = 10001;

	private int selectedPositon = 10002;

	private View tempView = null;

	boolean tempFlag = false;

	int i = 0;

	/**
	 * The list starts empty, so until setCurrentColorList is called every row is shown faded and
	 * labelled "无货".
	 */
	private List<ColorsInfo> currentColorList = new ArrayList<ColorsInfo>();

	private boolean isTuan = false;

	public AsyncImageAdapterForColor(Context ctx, List<ColorsInfo> list) {
		this.ctx = ctx;
		this.list = list;
		inflater = LayoutInflater.from(ctx);
		imgLoader = new ImgLoader(ctx);
		isTuan = false;
	}

	public AsyncImageAdapterForColor(Context ctx, List<ColorsInfo> list, boolean isTuan) {
		this.ctx = ctx;
		this.list = list;
		inflater = LayoutInflater.from(ctx);
		imgLoader = new ImgLoader(ctx);
		this.isTuan = isTuan;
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
		return position;
	}

	public void setLastView(View tempView) {
		lastCheckView = tempView;
	}

	/**
	 * No redraw happens here; the new highlight shows the next time the rows are rebuilt.
	 */
	public void setLastCheckPosition(int selectedPositon) {
		this.lastCheckPositon = selectedPositon;
	}

	public void setSelectPosition(int selectedPositon) {
		this.selectedPositon = selectedPositon;
	}
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A new row is inflated on every call, so the callback below writes only to this row's
		// image.
		View convertView1 = inflater.inflate(R.layout.listviewcolor, null);
		final ProgressBar progressbar = (ProgressBar) convertView1.findViewById(R.id.product_color_progress);
		final ImageView imageview = (ImageView) convertView1.findViewById(R.id.imageView);
		TextView tv = (TextView) convertView1.findViewById(R.id.textView);
		ColorsInfo ci = list.get(position);
		if (cacheMap.containsKey(position)) {
			imageview.setImageBitmap(cacheMap.get(position));
		} else if (ci.getColorUrl() != null && ci.getColorUrl().contains("http")) {
			String url = ci.getColorUrl();
			progressbar.setVisibility(View.VISIBLE);

			try {
				// The bitmap is cached under the position that ImgLoader passes back. The value
				// returned by loadImg is not used here.
				imgLoader.loadImg(position, "/dalbelix/content/detail/color", url, new ImgLoader.ImgCallback() {
					@Override
					public void refresh(Bitmap bitmap, int getPosition) {
						progressbar.setVisibility(View.INVISIBLE);
						cacheMap.put(getPosition, bitmap);
						imageview.setImageBitmap(bitmap);
					}
				});
			} catch (MException e) {
				progressbar.setVisibility(View.INVISIBLE);
				e.printStackTrace();
			}

		}
		tv.setText(ci.getColorName());
		// Availability is matched by colour name, not by object identity.
		if (isContains(currentColorList, ci.getColorName())) {
			if (position == lastCheckPositon) {
				if (isTuan) {
					tv.setTextColor(ctx.getResources().getColor(R.color.tuan_detail_orange));
					convertView1.findViewById(R.id.imageView).setBackgroundColor(
							ctx.getResources().getColor(R.color.tuan_detail_orange));
				} else {
					convertView1.findViewById(R.id.imageView).setBackgroundColor(
							ctx.getResources().getColor(R.color.list_view_color_border_checked));
					tv.setTextColor(ctx.getResources().getColor(R.color.list_view_text_checked));
				}

				// The padding, in pixels, shows the background colour around the image as a
				// border: 3 pixels for the checked row and 1 pixel for the others.
				convertView1.findViewById(R.id.imageView).setPadding(3, 3, 3, 3);
			} else {
				convertView1.findViewById(R.id.imageView).setBackgroundColor(
						ctx.getResources().getColor(R.color.list_view_color_border_normal));
				convertView1.findViewById(R.id.imageView).setPadding(1, 1, 1, 1);
				tv.setTextColor(ctx.getResources().getColor(R.color.list_view_text_normal));

			}
		} else {
			convertView1.findViewById(R.id.imageView).setBackgroundColor(
					ctx.getResources().getColor(R.color.list_view_color_border_normal));
			convertView1.findViewById(R.id.imageView).setPadding(1, 1, 1, 1);
			// ImageView.setAlpha takes a value from 0 to 255, so 68 is about 27% opaque.
			imageview.setAlpha(68);
			// This replaces the colour name set above.
			tv.setText("无货");
			tv.setTextColor(ctx.getResources().getColor(R.color.no_product));
		}

		return convertView1;
	}

	// 列表判断当前值是否在其中
	private boolean isContains(List<ColorsInfo> currentColorList2, String colorsId) {
		// A null or empty list gives false. A null colorsId throws a NullPointerException on the
		// first comparison.
		if (currentColorList2 != null && currentColorList2.size() > 0) {
			for (int j = 0; j < currentColorList2.size(); j++) {
				if (colorsId.equals(currentColorList2.get(j).getColorName())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * 
	 * 设置列表数据
	 * 
	 * @param list
	 * @return:void
	 */
	public void setList(List<ColorsInfo> list, int size) {
		// No redraw happens here, and size is not read. The new list shows at the next
		// notifyDataSetChanged, for example from setCurrentColorList.
		this.list = list;

	}

	public void setCurrentColorList(List<ColorsInfo> currentColorList) {
		this.currentColorList = currentColorList;
		notifyDataSetChanged();
	}
}
