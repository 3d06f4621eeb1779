/*
 * Builds one ImageView per drawable id up front, each sized to width by height pixels. getView
 * returns the prebuilt view for a position and ignores convertView. setFocus rebuilds every view
 * from the normal ids, then shows the selected drawable at one index, so only one cell looks
 * selected at a time.
 */
package com.mireno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class BarGridViewAdapter extends BaseAdapter {
	
	private Context mContext;  
	private ImageView[] imgItems;  
	private int[] picIds;  
	private int[] picIdsSelected;  
	private int width;  
	private int height;   
			
	public BarGridViewAdapter(Context c,int[] pids,int width,int height,int[] selectedPids)   
	{		
		mContext = c;  
		picIdsSelected = selectedPids;
		picIds = pids;
		this.width = width;
		this.height = height;
		setImageList(pids,width,height);
	}
	
	/**
	 * 生成imageViews list.
	 * @param pids
	 * @param width
	 * @param height
	 */
	private void setImageList(int[] pids,int width,int height){
		imgItems = new ImageView[pids.length];  
		for (int i=0;i<pids.length;i++)
		{  	
			imgItems[i]=new ImageView(mContext);  
			imgItems[i].setLayoutParams(new AbsListView.LayoutParams(width, height));  
			imgItems[i].setAdjustViewBounds(false);  
			imgItems[i].setImageResource(pids[i]); 
		}
	}
	
	@Override
	public int getCount()   
	{  
		return imgItems.length;  
	}  
	
	@Override
	public Object getItem(int position)   
	{  
		// Returns the position itself rather than a data object.
		return position;  
	}  
	
	@Override
	public long getItemId(int position)   
	{  
		return position;  
	}  
	
	public void setFocus(int index){
		// Rebuilding from picIds resets the cell that was selected before. index must be a valid
		// index into both picIds and picIdsSelected.
		setImageList(picIds,width,height);
		imgItems[index].setImageResource(picIdsSelected[index]);
		notifyDataSetChanged();	
	}

    public View getView(int position, View convertView, ViewGroup parent) {   
		ImageView imageView = imgItems[position];
		// FIT_XY stretches each drawable to fill the fixed cell size.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
    	return imageView;  
    }   
}
