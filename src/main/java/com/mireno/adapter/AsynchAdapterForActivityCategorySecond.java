/*
 * Shows CategoryInfo names and images in a GridView. getView takes the image from cacheMap or asks
 * ImgLoader.loadImg, passing this adapter as the callback. Each photo view is tagged with its
 * current position, so refresh can find the view for a finished load through findViewWithTag.
 * refresh caches the bitmap and hides the progress bar. Before each lookup,
 * clearCacheMapIfOverSize(20) recycles bitmaps for positions outside the grid's visible range.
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
import com.mireno.model.CategoryInfo;
import com.mireno.util.ImgLoader;
import com.mireno.util.MException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 可重复使用的图资in gridview.
 * 注意更新gridview内的某图时使用mGridView的findViewWithTag( )方法取得重复的view，再用setImageBitmap( )换图
 */
public class AsynchAdapterForActivityCategorySecond extends BaseAdapter 
	implements ImgLoader.ImgCallback{
	
	GridView mGridView;
	List<CategoryInfo> list;
	Context ctx;
	LayoutInflater inflater;
	ImgLoader imgLoader;
	/**
	 * Keyed by grid position; entries are added only in refresh.
	 */
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();
	int width;
	int height;
	
	/**
	 * @param list 要显示的图的列表
	 * @param ctx 
	 * @param width 图片显示的宽 px
	 * @param height 图片显示的高 px
	 */
	public AsynchAdapterForActivityCategorySecond( GridView view,
			List<CategoryInfo> list, Context ctx, int width, int height ) {
		this.mGridView = view;
		this.list = list;
		this.ctx = ctx;
		inflater = LayoutInflater.from(ctx);
		imgLoader = new ImgLoader(ctx);
		this.width = width;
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
		// Uses the position as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if (convertView == null) {
			convertView = inflater.inflate( R.layout.item_product_list_view, null );
			holder = new ViewHolder();
			
			// The holder is stored as the row's plain tag so recycled rows can skip the
			// findViewById calls.
			convertView.setTag( holder );
			holder.mProgressBar = (ProgressBar) convertView.findViewById(R.id.product_list_progress );
			holder.mImageView = (ImageView) convertView.findViewById(R.id.product_list_photo );
			holder.mCatName = (TextView) convertView.findViewById(R.id.product_list_price);
			holder.mImageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
			// Stores the progress bar as a keyed tag on the photo, so refresh can reach it from
			// the ImageView alone.
			holder.mImageView.setTag( R.id.product_list_progress, holder.mProgressBar );
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CategoryInfo categoryInfo = list.get( position );
		holder.mCatName.setText( categoryInfo.getCatName() );
		
		//加载图片
		holder.mProgressBar.setVisibility( View.VISIBLE );
		
		// Clears the previous position's bitmap from a recycled cell before loading the new one.
		holder.mImageView.setImageBitmap( null );
		// The plain tag is replaced with the boxed position. A late refresh for a position this
		// view no longer shows finds no match, because findViewWithTag compares tags with equals.
		holder.mImageView.setTag( position );

		clearCacheMapIfOverSize(20);
			
		Bitmap bitmap =cacheMap.get(position); 
		// A recycled bitmap counts as a miss, which covers entries that clearCacheMapIfOverSize
		// recycled but left in the map.
		if(bitmap == null || bitmap.isRecycled()){
			bitmap = null;
			
			try {
				// loadImg may return null; the progress bar then stays visible until refresh
				// delivers the bitmap for this position.
				bitmap = imgLoader.loadImg(position, "/dalbelix/content/category", categoryInfo.getImgUrl(), this);
			} catch ( MException e ) {
				// On MException the cell stays empty and the progress bar is hidden.
				e.printStackTrace();
				holder.mProgressBar.setVisibility( View.INVISIBLE );
			}
			holder.mImageView.setImageBitmap( bitmap );
		}
		else{
			holder.mImageView.setImageBitmap( bitmap );
		}
		// The progress bar is hidden whenever a bitmap was found, whether it came from the cache
		// or from loadImg.
		if ( bitmap != null ) holder.mProgressBar.setVisibility( View.INVISIBLE );
		return convertView;
	}
	
	/**
	 * for ImgCallback
	 */
	@Override
	public void refresh(Bitmap bitmap, int position) {
		
		// If no view carries this position, the bitmap is neither shown nor cached.
		ImageView image = (ImageView) mGridView.findViewWithTag( position );
		if ( image != null ) {
			image.setImageBitmap( bitmap );
			
			cacheMap.put(position,bitmap);
			
			ProgressBar progress = (ProgressBar) image.getTag( R.id.product_list_progress );	
			if ( progress != null ) progress.setVisibility( View.INVISIBLE );
		}
	}
	
	private class ViewHolder{
		 public ProgressBar mProgressBar;
		 public ImageView mImageView;
		 public TextView mCatName; 
	}

	/**
	 * clear all Cache Map
	 */
	public void clearAllCacheMap() {
		// Recycles every cached bitmap and then empties the map, so all later binds reload their
		// images.
		Map<Integer, Bitmap> map = cacheMap;
		for(Iterator<Map.Entry<Integer, Bitmap>> it = map.entrySet().iterator();it.hasNext();){
			Map.Entry<Integer, Bitmap> entry = it.next();
			Bitmap bitmap = entry.getValue();
			recycleBitmap(bitmap);
		}
		map.clear();
	}

	private void recycleBitmap(Bitmap bitmap) {
		// Skips null and already-recycled bitmaps, so it can be called on any cache entry.
		if (bitmap != null && ! bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}
	
	public void clearCacheMapIfOverSize(int size) {
		Map<Integer, Bitmap> map = cacheMap;
		// Runs only above the threshold; with a threshold of 20, the 21st entry triggers it.
		if(map.size() > size){
			int firstVisiblePosition = mGridView.getFirstVisiblePosition();
			int lastVisiblePosition = mGridView.getLastVisiblePosition();
			for(Iterator<Map.Entry<Integer, Bitmap>> it = map.entrySet().iterator();it.hasNext();){
				Map.Entry<Integer, Bitmap> entry = it.next();
				Integer position = entry.getKey();
				Bitmap bitmap = entry.getValue();
				// For example, with visible positions 4 to 11, those entries are kept and all
				// others are recycled. The recycled entries stay in the map, and getView treats
				// them as misses.
				if(position >= firstVisiblePosition && position <= lastVisiblePosition){
					continue;
				} else {
					recycleBitmap(bitmap);
				}
			}
		}
	}
		
}
