/*
 * Shows grid cells that each hold a product image and either a formatted price or a sold-out
 * label, read from HashMaps under the keys "hasAvailable", "price" and "imgUrl". getView reuses
 * cells through a ViewHolder, tags each ImageView with its Integer position and asks ImgLoader for
 * the image. ImgLoader calls back refresh, which finds the ImageView by that tag in mGridView,
 * sets the bitmap and caches it by position. Before each cache lookup the cache is trimmed: above
 * 20 entries, bitmaps outside the grid's visible range are recycled but stay in the map, and
 * getView loads again any entry it finds recycled. Both refresh and the trim read mGridView, which
 * the second constructor supplies and getView otherwise takes from a GridView parent.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.util.ActivityUtil;
import com.mireno.util.ImgLoader;
import com.mireno.util.MException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 共用，只显示一个图和商品的现价，不显示商品的名称
 */
public class AsyncAdapterForProductListView extends BaseAdapter implements ImgLoader.ImgCallback {

	private static String TAG = AsyncAdapterForProductListView.class.getSimpleName();

	private Context ctx;

	private List<HashMap<String, Object>> list;

	// 用来保存商品图片
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();

	private LayoutInflater inflater;

	// 用于加载图片
	private ImgLoader imgLoader;
	int width;
	int height;
	/**
	 * Leaves mGridView unset until getView takes the grid that asks for the rows; refresh and
	 * clearCacheMapIfOverSize both read it.
	 */
	public AsyncAdapterForProductListView(Context c, List<HashMap<String, Object>> list , int mvItemCount,int wedth,int height) {

		this.ctx = c;
		this.list = list;
		this.mVItemCount = mvItemCount;
		this.width=wedth;
		this.height=height;
		this.inflater = LayoutInflater.from(ctx);
		this.imgLoader = new ImgLoader(ctx);
	}
	private GridView mGridView;

	private int mVItemCount;

	private boolean mIsFreeCache = false;

	private int firstVisiblePosition;

	private int lastVisiblePosition;
	public AsyncAdapterForProductListView(Context c, List<HashMap<String, Object>> list, int wedth,int height,GridView mGridView) {

		this.ctx = c;
		this.list = list;
		this.width = wedth;
		this.height = height;
		this.mGridView = mGridView;
		this.inflater = LayoutInflater.from(ctx);
		this.imgLoader = new ImgLoader(ctx);
	}
	
	
	
	
	
	/**
	 * 
	 * 设置从第几个元素开始显示
	 * 
	 * @param firstVisiblePosition
	 * @param lastVisiblePosition
	 */
	public void setPosition(int firstVisiblePosition, int lastVisiblePosition) {

		this.firstVisiblePosition = firstVisiblePosition;
		this.lastVisiblePosition = lastVisiblePosition;
	}

	public void setmVItemCount(int mVItemCount) {

		this.mVItemCount = mVItemCount;
	}

	public Map<Integer, Bitmap> getCacheMap() {

		return cacheMap;
	}

	/**
	 * The map passed in becomes the one that refresh writes to and the trim recycles. A new
	 * inflater and a new ImgLoader are also created.
	 */
	public void setCacheMap(Map<Integer, Bitmap> cacheMap) {

		this.cacheMap = cacheMap;
		this.inflater = LayoutInflater.from(ctx);
		this.imgLoader = new ImgLoader(ctx);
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

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// A cell is inflated only when there is no convertView to reuse. Its holder is kept as the
		// view's tag, and the image size is set only once per cell.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_product_list_view, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
			holder.mProgressBar = (ProgressBar) convertView.findViewById(R.id.product_list_progress);
			holder.mPriceView = (TextView) convertView.findViewById(R.id.product_list_price);
			holder.mImageView = (ImageView) convertView.findViewById(R.id.product_list_photo);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
			holder.mImageView.setLayoutParams(params);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Built with the first constructor, the adapter finds its rows in the grid that asks for them.
		if (mGridView == null && parent instanceof GridView) {
			mGridView = (GridView) parent;
		}

		// "hasAvailable" is unboxed as a Boolean, so a missing key throws a NullPointerException.
		final HashMap<?, ?> mHash = list.get(position);

		// 有货时显示价格，否则显示售罄
		if ((Boolean) mHash.get("hasAvailable")) {
			
			// 显示价格
			String mSalePrice = "" + mHash.get("price");
			// The price is built by string concatenation, so a missing value becomes the text
			// "null".
			mSalePrice = "￥" + ActivityUtil.getStringPrice(mSalePrice);

			holder.mPriceView.setText(mSalePrice);
		} else {
			holder.mPriceView.setText("售罄");
		}

		// 初始化imageview 属性
		holder.mProgressBar.setVisibility(View.VISIBLE);
		// The image is cleared so that a reused cell does not show the previous item's picture
		// while the new one loads.
		holder.mImageView.setImageBitmap(null);
		// refresh looks the view up by this Integer tag. When a cell is reused, its tag moves to
		// the new position, so a late callback for the old position finds no view.
		holder.mImageView.setTag(Integer.valueOf(position));
		// The progress bar is stored under a keyed tag so that refresh can hide it without the
		// holder.
		holder.mImageView.setTag(R.id.product_list_progress, holder.mProgressBar);

		// Recycling happens before the lookup below, and the isRecycled check catches any entry
		// that was just recycled. For example, with 21 entries and cells 0 to 5 visible, entries
		// outside 0 to 5 are recycled and are loaded again when they are shown.
		clearCacheMapIfOverSize(20);
		Bitmap mBitmap = cacheMap.get(position);

		// 判断是否需要异步加载
		if (mBitmap != null && !mBitmap.isRecycled()) {
			holder.mImageView.setImageBitmap(mBitmap);
			holder.mProgressBar.setVisibility(View.INVISIBLE);
		} else {
			Bitmap mDefaultBitmap = null;
			try {
				// Whatever loadImg returns is shown at once. An image that finishes loading later
				// arrives through refresh.
				mDefaultBitmap = imgLoader.loadImg(position, "/dalbelix/content/list",
						(String) list.get(position).get("imgUrl"), this);
			} catch (MException e) {
				e.printStackTrace();
				holder.mProgressBar.setVisibility(View.INVISIBLE);
			}
			holder.mImageView.setImageBitmap(mDefaultBitmap);
		}
		return convertView;
	}

	@Override
	public void refresh(Bitmap bitmap, int position) {

		// If no view carries this position as its tag, the bitmap is neither shown nor cached.
		ImageView mImage = (ImageView) mGridView.findViewWithTag(position);
		if (mImage != null) {
			mImage.setImageBitmap(bitmap);
			cacheMap.put(position, bitmap);
			
			ProgressBar mTemProgressBar = (ProgressBar) mImage.getTag(R.id.product_list_progress);
			if (mTemProgressBar != null) {
				mTemProgressBar.setVisibility(View.INVISIBLE);
			}
		}
	}

	private class ViewHolder {

		public ImageView mImageView;

		public TextView mPriceView;

		public ProgressBar mProgressBar;
	}

	public void changeList(List<HashMap<String, Object>> listdata) {

		this.list = listdata;
		notifyDataSetChanged();
	}
	
	/**
	 * This empties the list object that was passed in, so any caller holding the same list sees it
	 * emptied. The bitmap cache is kept.
	 */
	public void removeAllList() {
		this.list.clear();
		notifyDataSetChanged();
	}


	/**
	 * 
	 * 清理bitmap缓存
	 * 
	 * @param cacheSize
	 *            缓存数量超过这个数值时，回收不可见位置的bitmap
	 * @return:void
	 */
	public void clearCacheMapIfOverSize(int cacheSize) {

		Map<Integer, Bitmap> mTemMap = cacheMap;
		if (mTemMap.size() > cacheSize) {

			// The visible range is read from the grid itself, not from the fields that setPosition
			// stores.
			int firstVisiblePosition = mGridView.getFirstVisiblePosition();
			int lastVisiblePosition = mGridView.getLastVisiblePosition();
			Set<Map.Entry<Integer, Bitmap>> mSet = mTemMap.entrySet();
			Iterator<Map.Entry<Integer, Bitmap>> mIterator = mSet.iterator();

			while (mIterator.hasNext()) {
				Map.Entry<Integer, Bitmap> mEntry = mIterator.next();
				Integer position = mEntry.getKey();
				Bitmap bitmap = mEntry.getValue();
				// The range is inclusive at both ends.
				if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
					continue;
				}

				// 把不可见位置的bitmap回收掉
				recycleBitmap(bitmap);
			}
		}

	}

	private void recycleBitmap(Bitmap bitmap) {

		if (bitmap != null) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
	}
}
