/*
 * Shows walk, bus and drive buttons for planning a route to the chosen place. Each choice goes to
 * the BGSearchListener singleton, which searches on the given MapView. Building the bar already
 * runs a bus search, so a route appears before any tap. Search types are 1 for walk, 2 for bus and
 * 3 for drive; the tapped button gets its active drawable and the other two are reset.
 */
package com.mireno.map.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapView;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.activity.R;
import com.mireno.map.listener.BGSearchListener;

/**
 * 到此处去地图选择行程界面
 */

@SuppressLint("ViewConstructor")
public class BGMapgotoBar extends LinearLayout implements View.OnClickListener{
	ImageButton walkBtn;
	ImageButton busBtn;
	ImageButton carBtn;
	MapView view;//地图
	Activity activity;
	Context context;
	static final String TAG = "BGMapgotoBar";
	
	public BGMapgotoBar(Context context,MapView view,Activity activity){
		this(context,view,activity,null);
	}
	
	public BGMapgotoBar(Context context,MapView view,Activity activity,AttributeSet attrs) {
		super(context,attrs);
		this.context = context;
		this.view = view;
		this.activity = activity;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_mapgotobar, this, true);
        walkBtn = (ImageButton)this.findViewById(R.id.mapWalk);
        busBtn = (ImageButton)this.findViewById(R.id.mapBus);
        carBtn = (ImageButton)this.findViewById(R.id.mapDrivers);
        
        walkBtn.setOnClickListener(this);
        busBtn.setOnClickListener(this);
        carBtn.setOnClickListener(this);

		  // Any exception from the search is logged and swallowed, so a failed search does not
		  // stop the bar from being built.
		  try {
			BGSearchListener bgSListener = BGSearchListener.getSingleton();
			// 默认按公交方式搜索路线
			bgSListener.routeSearch(2, view, activity);
		} catch (Exception e) {
			XLog.e(TAG, e.getMessage(), e);
		}
	}

	@Override
	public void onClick(View v) {
		// 1:步行 2:公交 3:驾车
		int searchType = 0;
		switch(v.getId()){
		case R.id.mapWalk: 
			walkBtn.setBackgroundResource(R.drawable.map_walk_active);
			busBtn.setBackgroundResource(R.drawable.map_bus);
			carBtn.setBackgroundResource(R.drawable.map_car);
			searchType = 1;
			break;
		case R.id.mapBus: 
			walkBtn.setBackgroundResource(R.drawable.map_walk);
			busBtn.setBackgroundResource(R.drawable.map_bus_active);
			carBtn.setBackgroundResource(R.drawable.map_car);
			searchType = 2;
			break;
		case R.id.mapDrivers: 
			walkBtn.setBackgroundResource(R.drawable.map_walk);
			busBtn.setBackgroundResource(R.drawable.map_bus);
			carBtn.setBackgroundResource(R.drawable.map_car_active);
			searchType = 3;
			break;     
		}
		
		  try {
			BGSearchListener bgSListener = BGSearchListener.getSingleton();
			bgSListener.routeSearch(searchType, view, activity);
		} catch (Exception e) {
			// As in the constructor, failures are only logged; the button highlight has already
			// changed by this point.
			XLog.e(TAG, e.getMessage(), e);
		}
	}
}
