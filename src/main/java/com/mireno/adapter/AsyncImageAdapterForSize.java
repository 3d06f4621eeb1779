/*
 * Supplies size cells for a list widget from SizesInfo entries, styling each as checked, normal or
 * out of stock. A cell is in stock when its size name appears in currentSizeList, and checked when
 * it is in stock and its position equals lastCheckPositon. Cells are reused, so each call restores
 * the layout's original background from a tag and resets strike-through, padding and colors before
 * applying the state. isTuan chooses the alternate layout and the orange checked style.
 */
package com.mireno.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.model.SizesInfo;

import java.util.ArrayList;
import java.util.List;

public class AsyncImageAdapterForSize extends BaseAdapter {

    private LayoutInflater inflater;
    private Canvas canvas;
    private Paint paint;

    Context ctx;

    List<SizesInfo> list;

    private View lastCheckView = null;

    private int lastCheckPositon = 10001;
    private int selectedPositon = 10002;

    private View tempView = null;

    boolean tempFlag = false;

    int i = 0;

    /**
     * Starts empty, so every size shows struck through until setCurrentSizeList supplies the
     * available ones.
     */
    private List<SizesInfo> currentSizeList = new ArrayList<SizesInfo>();
    
    private boolean isTuan = false;

    public AsyncImageAdapterForSize(Context ctx, List<SizesInfo> list) {
        this.ctx = ctx;
        this.list = list;
        this.inflater = LayoutInflater.from(ctx);
        isTuan = false;
    }
    
    public AsyncImageAdapterForSize(Context ctx, List<SizesInfo> list, boolean isTutan) {
        this.ctx = ctx;
        this.list = list;
        this.inflater = LayoutInflater.from(ctx);
        this.isTuan = isTutan;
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

    public void setLastView(View view) {
        this.lastCheckView = view;
    }

    public void setLastCheckPosition(int position) {
        this.lastCheckPositon = position;
    }

    public void setSelectPosition(int position) {
        this.selectedPositon = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
        	if(isTuan){
        		 convertView = inflater.inflate(R.layout.listviewsize_tuan, null);
        	}else{
        		 convertView = inflater.inflate(R.layout.listviewsize, null);
        	}
        	// The inflated background is stored in the layout's tag once, at inflation. Later
        	// calls can then restore it after the tuan checked state has replaced it with a
        	// ColorDrawable.
        	View newLayout = convertView.findViewById(R.id.sizeGalleryLayout);
        	newLayout.setTag(newLayout.getBackground());
        }
        final LinearLayout sizeGalleryLayout = (LinearLayout) convertView.findViewById(R.id.sizeGalleryLayout);
        final TextView textView = (TextView) convertView.findViewById(R.id.textView);
        // Restores the original background before styling. Without this, a reused cell last drawn
        // as checked in tuan mode would keep its orange fill.
        sizeGalleryLayout.setBackgroundDrawable((Drawable) sizeGalleryLayout.getTag());

        SizesInfo ci = list.get(position);
        textView.setText(ci.getSizeName());
        
        if(isConstains(currentSizeList ,ci.getSizeName())){
            // 复用的视图可能带有缺货的删除线，这里去掉
            textView.getPaint().setFlags(textView.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            // In the checked non-tuan case only the text color changes, and the background stays
            // the restored original.
            if (position == lastCheckPositon) {
            	if(isTuan){
            		sizeGalleryLayout.setBackgroundDrawable(new ColorDrawable(ctx.getResources().getColor(R.color.tuan_detail_orange)));
            		textView.setTextColor(ctx.getResources().getColor(R.color.tuan_detail_orange));
        		}else{
        			textView.setTextColor(ctx.getResources().getColor(R.color.list_view_text_checked));
        		}
                textView.setBackgroundColor(Color.WHITE);
                // Padding is set on the whole cell: 3 px when checked and 1 px otherwise. Every
                // branch sets it because a reused cell keeps its previous value.
                convertView.setPadding(3, 3, 3, 3);
            } else {
            	convertView.setPadding(1, 1, 1, 1);
                textView.setTextColor(ctx.getResources().getColor(R.color.list_view_text_normal));
                textView.setBackgroundColor(Color.WHITE);
            }
        }else{
        	convertView.setPadding(1, 1, 1, 1);
            textView.setTextColor(ctx.getResources().getColor(R.color.no_product));
            textView.setBackgroundColor(Color.WHITE);
            // The strike-through flag is ORed in here and masked out in the in-stock branch, so a
            // reused cell never keeps the wrong strike-through.
            textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return convertView;

    }

   

	/**
	 * Matches by exact sizeName. A null or empty list means nothing is in stock, and sizeName must
	 * be non-null.
	 */
	private boolean isConstains(List<SizesInfo> currentSizeList, String sizeName) {
		 if(null!=currentSizeList&&currentSizeList.size()>0){
			 for(int i=0; i<currentSizeList.size(); i++){
				 if(sizeName.equals(currentSizeList.get(i).getSizeName()))
					 return true;
			 }
		 }
		 return false;
	}

	/**
	 * Swaps the data without redrawing, so the caller must trigger notifyDataSetChanged.
	 */
	public void setList(List<SizesInfo> list, int position) {
        this.list = list;

    }

    /**
     * Keeps the caller's list as given and redraws, which re-evaluates each cell's stock state.
     */
    public void setCurrentSizeList(List<SizesInfo> currentSizeList) {
        this.currentSizeList = currentSizeList;
        this.notifyDataSetChanged();
    }

}
