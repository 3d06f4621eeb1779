/*
 * Builds a map bubble that shows a POI's name. When tapped, it opens the activity class given by
 * clazz through RedirectOnclickListener, passing ser under the key poiInfo. poi, clazz and ser are
 * fixed at construction; setPoi changes only the stored field, not the shown text or the click
 * target.
 */
package com.mireno.map.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.MKPoiInfo;
import com.mireno.activity.R;
import com.mireno.listener.RedirectOnclickListener;

import java.io.Serializable;

/**
 * 自定义气泡按钮
 */

@SuppressLint("ViewConstructor")
public class MapTips extends LinearLayout {
	TextView tipText;
	ImageView imgView;
	LinearLayout mapTipsLayout;
	Activity activity;
	Serializable ser;

	private MKPoiInfo poi;
	Class<?> clazz;// 在子模块中需要跳转到哪一个模块
	public MapTips(Context context, MKPoiInfo poi,Activity activity, Class<?> clazz,Serializable ser) {
		this(context, poi, activity, clazz,ser, null);
	}

	public MapTips(Context context, MKPoiInfo poi,Activity activity, Class<?> clazz,Serializable ser, AttributeSet attrs) {
		super(context, attrs);
		this.ser = ser;
		this.poi = poi;
		this.activity = activity;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_maptips, this, true);
		// In the layout editor the view stops after inflation, so previews need no poi or
		// listener.
		if(isInEditMode()) return;
		tipText = (TextView) findViewById(R.id.mapTipsText);
		imgView = (ImageView) findViewById(R.id.mapTipsPopArrow);
		mapTipsLayout = (LinearLayout)findViewById(R.id.mapTipsLayout);
		//给气泡按钮添加监听事件
		RedirectOnclickListener lis = new RedirectOnclickListener(clazz,context,activity,ser,"poiInfo",false);
		
		mapTipsLayout.setOnClickListener(lis);
		
		// poi must be non-null; a null or empty name shows a fixed fallback label instead.
		String name = "";
		if (poi.name != null && !poi.name.equals("")) {
			name = poi.name;
		} else {
			name = "未知";
		}
		tipText.setText(name);
	}

	public MKPoiInfo getPoi() {
		return poi;
	}

	public void setPoi(MKPoiInfo poi) {
		this.poi = poi;
	}
}
