/*
 * Shows a list of GoupSizes as size cells and styles each cell by comparing its sizeName with
 * currentSizeList and its position with lastCheckPositon. A size found in currentSizeList is drawn
 * normal or checked, and any other size is drawn in the no-product color with strike-through.
 * isTuan picks both the row layout and the checked colors. Callers set the checked position with
 * setLastCheckPosition, then call setCurrentSizeList, which redraws the rows.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnolin.dalbelix.net.result.GoupSizes;
import com.mireno.activity.R;

import java.util.ArrayList;
import java.util.List;

public class AsyncImageAdapterForSizeTuan extends BaseAdapter {
	private View lastCheckView = null;
	/**
	 * Starts at 10001, so no cell matches it unless the list has more than 10001 items; until
	 * setLastCheckPosition is called, no row is drawn checked.
	 */
	private int lastCheckPositon = 10001;
	@SuppressWarnings("unused")
	private int selectedPositon = 10002;
	private View tempView = null;

	private Canvas canvas;
	private Paint paint;
	boolean tempFlag = false;
	int i = 0;
	private List<GoupSizes> currentSizeList = new ArrayList<GoupSizes>();
	private boolean isTuan = false;

	/**
	 * 设置上一次选中的view
	 * 
	 * @param view
	 */
	public void setLastView(View view) {
		lastCheckView = view;
	}

	/**
	 * 设置上一次选中的position
	 * 
	 * @param position
	 */
	public void setLastCheckPosition(int position) {
		lastCheckPositon = position;
	}

	public void setSelectPosition(int position) {
		selectedPositon = position;
	}

	private LayoutInflater inflater;
	List<GoupSizes> list;
	Context ctx;

	public AsyncImageAdapterForSizeTuan(Context ctx, List<GoupSizes> list) {
		this.ctx = ctx;
		this.list = list;
		inflater = LayoutInflater.from(ctx);
		// The two-argument constructor always uses the plain layout and checked colors.
		isTuan = false;
	}
	
	public AsyncImageAdapterForSizeTuan(Context ctx, List<GoupSizes> list, boolean isTutan) {
		this.ctx = ctx;
		this.list = list;
		inflater = LayoutInflater.from(ctx);
		isTuan = isTutan;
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
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			if(isTuan){
				convertView = inflater.inflate(R.layout.listviewsize_tuan, null);
			} else {
				convertView = inflater.inflate(R.layout.listviewsize, null);			
			}
			// The layout's first background drawable is saved as a tag on the layout itself, keyed
			// by its own id, so it is stored only once, when the row is first inflated.
			View inflatedLayout = convertView.findViewById(R.id.sizeGalleryLayout);
			inflatedLayout.setTag(R.id.sizeGalleryLayout, inflatedLayout.getBackground());
			
		}
		LinearLayout sizeGalleryLayout = (LinearLayout) convertView.findViewById(R.id.sizeGalleryLayout);
		TextView textView = (TextView) convertView.findViewById(R.id.textView);

		GoupSizes ci = list.get(position);
		textView.setText(ci.sizeName);
		// Restores the saved background on every bind; without this, a recycled row that was drawn
		// checked in tuan mode would keep the orange solid color.
		sizeGalleryLayout.setBackgroundDrawable((Drawable) sizeGalleryLayout.getTag(R.id.sizeGalleryLayout));
		// Clears any strike-through left from an earlier no-product binding of this recycled row;
		// the else branch adds it back when needed.
		textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
		if(isConstains(currentSizeList, ci.sizeName)){

			if(position == lastCheckPositon) {
				if(isTuan){
					sizeGalleryLayout.setBackgroundColor(ctx.getResources().getColor(R.color.tuan_detail_orange));
					textView.setTextColor(ctx.getResources().getColor(R.color.tuan_detail_orange));
				} else {
					textView.setTextColor(ctx.getResources().getColor(R.color.list_view_text_checked));
				}
				textView.setBackgroundColor(Color.WHITE);
				// The checked cell gets 3px padding and the others get 1px, so the checked cell's
				// edge looks thicker.
				convertView.setPadding(3, 3, 3, 3);
			} else {
				convertView.setPadding(1, 1, 1, 1);
				textView.setTextColor(ctx.getResources().getColor(R.color.list_view_text_normal));
				textView.setBackgroundColor(Color.WHITE);
			}
		} else {
			convertView.setPadding(1, 1, 1, 1);
			/** 无货 :  显示为删除线**/
			textView.setTextColor(ctx.getResources().getColor(R.color.no_product));
			textView.setBackgroundColor(Color.WHITE);
			textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); 
		}
		return convertView;
	}
	
	/**
	 * 判断尺码是否在当前尺码列表中
	 * @param currentSizeList
	 * @param sizeName
	 * @return
	 */
	private boolean isConstains(List<GoupSizes> currentSizeList, String sizeName){
		// A linear scan by sizeName. A null or empty list returns false, so every size is struck
		// through. For example, with "M" and "L" in the list, "S" returns false. sizeName must not
		// be null, since equals is called on it.
		if(currentSizeList != null && currentSizeList.size() > 0){
			for(int i = 0; i < currentSizeList.size(); i ++){
				if(sizeName.equals(currentSizeList.get(i).sizeName)){
					return true;
				}
			}
		}
		return false;
	}

	public void setList(List<GoupSizes> list, int position) {
		// Only swaps the list reference and does not call notifyDataSetChanged, so the caller must
		// trigger a redraw.
		this.list = list;
	}
	
	public void setCurrentSizeList(List<GoupSizes> list){
		// Keeps the caller's list reference, then redraws every row against the new availability.
		currentSizeList = list;
		notifyDataSetChanged();
	}
}
