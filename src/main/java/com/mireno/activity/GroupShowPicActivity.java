/*
 * Shows a full-screen image once, recording in the "groupFirstLoad" preferences that it has been
 * seen, then fades it out and closes when the button is tapped; the bitmap is released when the
 * activity is destroyed.
 */
package com.mireno.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.mireno.util.ActivityUtil;

public class GroupShowPicActivity extends MyActivity {
    private RelativeLayout show_pic_rl;
	private Bitmap loadBackground;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.group_show_pic);
		
		show_pic_rl = (RelativeLayout) findViewById(R.id.show_pic_rl);
		loadBackground = ActivityUtil.readBitmap(this,
				R.drawable.img_splash_all);
		show_pic_rl.setBackgroundDrawable(new BitmapDrawable(loadBackground));
		
		// The flag is written as soon as the screen opens, so it stays false even if the user
		// leaves without tapping the button; commit writes it synchronously.
		SharedPreferences sp4 = getSharedPreferences(
				"groupFirstLoad", Activity.MODE_PRIVATE);// 记住第一次启动的值
		SharedPreferences.Editor ed1 = sp4.edit();
		ed1.putBoolean("isGroupFirstLoad", false);
		ed1.commit();
		
		Button hide_pic_ll = (Button) findViewById(R.id.hide_pic_ll);
		hide_pic_ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Fades from fully opaque to transparent over 1200 ms, and onAnimationEnd closes
				// the activity once the fade completes.
				AlphaAnimation anim=new AlphaAnimation(1,0);  //设置渐变效果
				 anim.setDuration(1200);
				show_pic_rl.startAnimation(anim);
				anim.setAnimationListener(new Animation.AnimationListener() {
					
					@Override
					public void onAnimationStart(Animation animation) {
						
						
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						finish();
						
					}
				});
			}
		});
		
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the bitmap's pixel memory; the isRecycled check skips a bitmap that has already
		// been recycled.
		if(!loadBackground.isRecycled())
		loadBackground.recycle();
	}

}
