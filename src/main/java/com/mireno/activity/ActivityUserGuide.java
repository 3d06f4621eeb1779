/*
 * Shows a full-screen, swipeable guide of four image pages with one indicator dot per page, then
 * opens ActivityIndexThrid. onCreate first records the guide as seen in preferences. It then
 * builds the four page views, each with a background decoded by readBitmap, and hands them to
 * GuidePageAdapter. addPoint creates the dots and stores them in hash under their page index.
 * GuidePageChangeListener calls setFocusImage on every page change, so the highlighted dot follows
 * the pager position.
 */
package com.mireno.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ViewFlipper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 引导更新activity
 */
public class ActivityUserGuide extends Activity {
	private static final int CWJ_HEAP_SIZE = 6291456;

	private static final float TARGET_HEAP_UTILIZATION = 0.75f;
	private ImageView imageView;
	private Context mContext;
	private ImageView[] imageViews;
	private ViewPager viewPager;
	/** 小圆点视图 **/
	private LinearLayout pointLayout;
	private Bitmap guideBg;

	/**
	 * Maps page index to its dot view; keys must run 0..n-1 without gaps, because setFocusImage
	 * looks them up with a plain counter.
	 */
	private HashMap<Integer, ImageView> hash = new HashMap<Integer, ImageView>();
	private ArrayList<View> pageViews;
	private Integer currentPos = Integer.valueOf(0);
	private ViewFlipper mViewFlipper;//布局容器
	/**
	 * Guards the touch listener so it starts ActivityIndexThrid and finishes this activity at most
	 * once.
	 */
	private boolean hasFinish;
	/* 用于检测手势 */
	GestureDetector mGestureDetector;


	/* 触摸抬起时进入首页 */
	View.OnTouchListener touchListener = new View.OnTouchListener() {
		private float mLastMotionX;//按下时的X坐标
		private float mLastMotionY;//按下时的Y坐标

		// Returns true only for ACTION_DOWN, which claims the gesture so the matching ACTION_UP is
		// delivered here.
		public boolean onTouch(View v, MotionEvent event) {
			boolean res = false;
			int action = event.getAction();
			float x = event.getX();
			float y = event.getY();
			switch (action) {
			case MotionEvent.ACTION_DOWN://触摸屏幕时刻
				mLastMotionX = x;
				mLastMotionY = y;
				res = true;
				break;
			case MotionEvent.ACTION_UP:
				int xDiff = (int) Math.abs(mLastMotionX - event.getX());
				// If xDiff is 0, this branch is skipped and the next block still starts the index
				// activity. If this branch runs, it sets hasFinish, which stops the next block
				// from starting a second copy.
				if (xDiff > 0 && hasFinish != true) {
					hasFinish = true;
					Intent intent = new Intent(ActivityUserGuide.this,
							ActivityIndexThrid.class);
					startActivity(intent);
					ActivityUserGuide.this.finish();
				}
				if (hasFinish != true) {
					hasFinish = true;
					Intent intent = new Intent(ActivityUserGuide.this,
							ActivityIndexThrid.class);
					startActivity(intent);
					ActivityUserGuide.this.finish();
				}
			}
			return res;
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activityuserguide);
		pointLayout = (LinearLayout) findViewById(R.id.point);
		// Stores false under "isFirstLoad0830" in the private "firstLoad" file; commit() writes it
		// synchronously before any page is built.
		SharedPreferences indexPreferences = getSharedPreferences("firstLoad", MODE_PRIVATE);
		SharedPreferences.Editor indexEditor = indexPreferences.edit();
		indexEditor.putBoolean("isFirstLoad0830", false);
		indexEditor.commit();
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		LayoutInflater inflater = getLayoutInflater();
		pageViews = new ArrayList<View>();
		// guideBg is reassigned for each page, so after onCreate it refers only to the guide4
		// bitmap.
		guideBg = readBitmap(R.drawable.guide1);// 图片优化
		View view = inflater.inflate(R.layout.guide1, null);
		LinearLayout guide_ll = (LinearLayout) view.findViewById(R.id.guide_ll);
		guide_ll.setBackgroundDrawable(new BitmapDrawable(guideBg));
		pageViews.add(view);
		view = inflater.inflate(R.layout.guide1, null);
		LinearLayout guide_ll1 = (LinearLayout) view
				.findViewById(R.id.guide_ll);
		guideBg = readBitmap(R.drawable.guide2);
		guide_ll1.setBackgroundDrawable(new BitmapDrawable(guideBg));
		pageViews.add(view);
		view = inflater.inflate(R.layout.guide1, null);
		LinearLayout guide_ll2 = (LinearLayout) view
				.findViewById(R.id.guide_ll);
		guideBg = readBitmap(R.drawable.guide3);
		guide_ll2.setBackgroundDrawable(new BitmapDrawable(guideBg));
		pageViews.add(view);
		// The fourth page uses the guide2 layout, which holds guide_go_btn. view still points to
		// this page when the button is looked up below.
		view = inflater.inflate(R.layout.guide2, null);
		LinearLayout guide_ll3 = (LinearLayout) view
				.findViewById(R.id.guide_ll);
		guideBg = readBitmap(R.drawable.guide4);
		guide_ll3.setBackgroundDrawable(new BitmapDrawable(guideBg));
		pageViews.add(view);

		Button guide_go_btn = (Button) view.findViewById(R.id.guide_go_btn);
		guide_go_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActivityUserGuide.this,
						ActivityIndexThrid.class);
				startActivity(intent);
				ActivityUserGuide.this.finish();
			}
		});

		hasFinish = false;
		viewPager.setAdapter(new GuidePageAdapter());
		viewPager.setOnPageChangeListener(new GuidePageChangeListener());
		// The count must equal the number of pages (4); otherwise setFocusImage would ask hash for
		// a missing index.
		addPoint(4);

	}

	/**
	 * 读Bitmap图片
	 */
	public Bitmap readBitmap(int resId) {
		// Decodes a raw resource with purgeable, input-shareable options, no dithering and a 16 KB
		// temp buffer. The finally block closes the stream whether decoding returns or throws.
		// decodeStream returns null for undecodable data.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPurgeable = true;
		options.inInputShareable = true;
		options.inJustDecodeBounds = false;
		options.inDither = false;
		options.inTempStorage = new byte[16 * 1024];

		InputStream is = this.getResources().openRawResource(resId);
		try {
			Bitmap Bitmap = BitmapFactory.decodeStream(is, null, options);
			return Bitmap;
		} finally {
			try {
				is.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * 
	 * Description 添加小圆点(引导属性)
	 */
	private void addPoint(int arr) {
		// The drawable's bitmap is read only for its pixel width and height, which size each dot;
		// every dot also gets a 10 px left margin.
		Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(
				R.drawable.user_guide_point)).getBitmap();
		for (int i = 0; i < arr; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setImageResource(R.drawable.user_guide_point);

			// 设置每个小圆点距离左边的间距
			LayoutParams lp = new LayoutParams(bitmap.getWidth(),
					bitmap.getHeight());
			lp.setMargins(10, 0, 0, 0);
			imageView.setLayoutParams(lp);
			imageView.setScaleType(ScaleType.FIT_XY);
			pointLayout.addView(imageView);
			hash.put(i, imageView);
		}
		// Highlights the first dot, matching the pager's initial page 0.
		setFocusImage(0);
	}

	/** 设置当前展示的图片 */
	private void setFocusImage(int i) {
		// Sets every dot other than i back to the plain drawable, then sets dot i to
		// product_point_b. For example, i = 2 resets dots 0, 1 and 3. An empty map does nothing.
		// An i with no entry makes hash.get return null and throws NullPointerException.
		if (hash.size() > 0) {
			for (int i1 = 0; i1 < hash.size(); i1++) {
				if (i1 != i) {
					hash.get(i1)
							.setImageResource(R.drawable.user_guide_point);
				}
			}
			hash.get(i)
					.setImageResource(R.drawable.product_point_b);
		}
	}

	@Override
	public void onBackPressed() {
		// 覆盖父的方法，使按返回键无效
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		viewPager = null;
		pageViews.clear();
		// Only the last decoded bitmap is recycled here, since guideBg holds no reference to the
		// first three.
		if (!guideBg.isRecycled()) {
			guideBg.recycle();
		}
		System.gc();
	}

	// 指引页面数据适配器
	private class GuidePageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is kept when the pager saves and restores its state.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

	}

	// 指引页面更改事件监听器
	private class GuidePageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {

			// Keeps the indicator in step with the pager by highlighting the dot whose index
			// equals the new page.
			setFocusImage(position);
		}
	}

}
