/*
 * Adds a single location button to a map screen; tapping it restarts the LocationClient passed in
 * by the caller and asks it for a fresh fix.
 */
package com.mireno.map.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.location.LocationClient;
import com.mireno.activity.R;

@SuppressLint("ViewConstructor")
public class BGMapLocal extends LinearLayout implements View.OnClickListener
{
    /**
     * Supplied by the caller; this view only stops, requests and starts it, and never creates or
     * releases it.
     */
    LocationClient mLocClient;	
	Button btn;
	Context context;
	
	public BGMapLocal(Context context,LocationClient mLocClient){
		super(context);
		this.context = context;
		this.mLocClient = mLocClient;
		createBtn();
	}
	
	//创建按钮
	private void createBtn(){
		btn = new Button(context);
        btn.setBackgroundResource(R.drawable.map_location);
        btn.setOnClickListener(this);
        // Fixed size of 78 by 78 pixels, not density-independent units.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(78, 78);
        btn.setLayoutParams(layoutParam);
        addView(btn);
        LinearLayout.LayoutParams layoutParam2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParam2);
	}

	@Override
	public void onClick(View arg0) {
		/**
         * 重新启动定位并请求当前位置
         */
        if (mLocClient != null){
            // A running client is stopped first so the start() below restarts it; with a null
            // client the tap does nothing.
            if ( mLocClient.isStarted()) {
            	mLocClient.stop();
            }
           	mLocClient.requestLocation();       
            mLocClient.start();
        }
		
	}
	
}
