/*
 * Backs a ListView of event rows that show a title, a subtitle and an icon, with a ViewHolder kept
 * in each row's tag so recycled rows skip the view lookups. The list starts empty and grows only
 * through addComment, which appends items and refreshes the view. Icons come first from a
 * position-keyed bitmap map, otherwise from ImgLoader, whose callback finds the row by the
 * position stored as the icon's tag and then fills the map. Before each lookup, once the map holds
 * more than ten entries, the bitmaps of rows outside the visible range are recycled.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.EventInfo;
import com.mireno.util.ImgLoader;
import com.mireno.util.MException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AdapterForEventList extends BaseAdapter{
	private LayoutInflater inflater;
	private List<EventInfo> list;
	private Context context;
	private ListView listView;
	/**
	 * Bitmaps keyed by list position; entries are added only by the load callback, and recycled
	 * ones stay in the map until clearAllCacheMap clears it.
	 */
	private Map<Integer,Bitmap> cacheMap = new HashMap<Integer,Bitmap>();
	private ImgLoader imgLoader;
	
	public AdapterForEventList(Context context,ListView listView){
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.listView = listView;
		imgLoader = new ImgLoader(context);
	}
	
	public int getCount() {
		// Zero until addComment has run once, since list stays null before that.
		return list == null ? 0 : list.size();
	}

	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_event_list_view, null);
			holder = new ViewHolder();

			convertView.setTag(holder);
			
			holder.progressBar = (ImageView) convertView.findViewById(R.id.progress);
			holder.title = (TextView) convertView.findViewById(R.id.event_title);
			holder.exTitle = (TextView) convertView.findViewById(R.id.event_exTitle);
			holder.ico = (ImageView) convertView.findViewById(R.id.event_ico);
		}else{
			holder = (ViewHolder)convertView.getTag();			
		}
		
		holder.title.setText(list.get(position).getTitle());
		holder.exTitle.setText(list.get(position).getExTitle());
		
		holder.ico.setBackgroundDrawable(null);
		holder.progressBar.setVisibility(ImageView.VISIBLE);
		// The position tag lets the load callback find this row with findViewWithTag; once the row
		// is reused for another position its tag changes, so a late callback for the old position
		// no longer finds it.
		holder.ico.setTag(position);
		
		// Runs before the lookup, so a bitmap recycled here counts as a miss just below.
		clearCacheMapIfOverSize(10);
		Bitmap cacheBitmap = cacheMap.get(position);
		if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
			holder.ico.setBackgroundDrawable(new BitmapDrawable(cacheBitmap));
		} else {
			Bitmap bm = null;
			if(! "".equals(list.get(position).urlIco.trim())){
				try {
					// bm is whatever loadImg returns at once; when it is null the placeholder is
					// shown, and refresh, if it is called later, swaps in the bitmap and caches
					// it.
					bm = imgLoader.loadImg(position,"/dalbelix/content/eventico", list.get(position).urlIco, new ImgLoader.ImgCallback() {
						
						public void refresh(final Bitmap bitmap,final int position) {
							ImageView iv = null;
							iv = (ImageView) listView.findViewWithTag(position);
							if (iv != null) {
								iv.findViewById(R.id.event_ico).setBackgroundDrawable(new BitmapDrawable(bitmap));
								cacheMap.put(position, bitmap);
							}
						}
					});
				} catch (MException e) {
					e.printStackTrace();
				}
				
				if(bm != null){
					holder.ico.setBackgroundDrawable(new BitmapDrawable(bm));
				}else{
					holder.ico.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.img_event_nopic));
				}
				
			}else{
				holder.ico.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.img_event_nopic));
			}
		}
		
		// The indicator is hidden before returning, so it is visible only during this call.
		holder.progressBar.setVisibility(ImageView.GONE);
		return convertView;
	}

	/**
	 * Creates the backing list on the first call even when the argument is null, but notifies the
	 * view only when there are items to append.
	 */
	public void addComment(List<EventInfo> list) {
		if(this.list == null){
			this.list = new ArrayList<EventInfo>();
		}
		if(list != null){
			this.list.addAll(list);
			notifyDataSetChanged();
		}
	}
	
	private void recycleBitmap(Bitmap b){
		if(b != null && !b.isRecycled()){
			b.recycle();
		}
	}
	
	/**
	 * 清除所有缓存的bitmap 对象
	 */
	public void clearAllCacheMap() {
		Map<Integer,Bitmap> map = cacheMap;
		Set<Map.Entry<Integer, Bitmap>> set = map.entrySet();
		Iterator<Map.Entry<Integer, Bitmap>> it = set.iterator();
		while(it.hasNext()){
			Map.Entry<Integer, Bitmap> entry = it.next();
			Bitmap b = entry.getValue();
			recycleBitmap(b);
		}
		map.clear();
	}
	
	/**
	 * map超过制定大小，清除可视范围外的bitmap对象
	 * @param maxSize
	 */
	public void clearCacheMapIfOverSize(int maxSize){
		Map<Integer,Bitmap> map = cacheMap;
		// Example with maxSize 10: eleven entries at positions 0 to 10 with rows 5 to 9 visible
		// recycle the bitmaps at 0 to 4 and 10; those entries stay in the map and getView treats
		// them as misses.
		if(map.size() > maxSize){
			int firstPosition = listView.getFirstVisiblePosition();
			int lastPosition = listView.getLastVisiblePosition();
			Set<Map.Entry<Integer, Bitmap>> set = map.entrySet();
			Iterator<Map.Entry<Integer, Bitmap>> it = set.iterator();
			while(it.hasNext()){
				Map.Entry<Integer, Bitmap> entry = it.next();
				Integer key = entry.getKey();
				Bitmap b = entry.getValue();
				if(key < firstPosition || key > lastPosition){
					recycleBitmap(b);
				}
			}
		}
	}

	public class ViewHolder {

		public ImageView progressBar;
		public ImageView ico;
		public TextView title;
		public TextView exTitle;
	}

}
