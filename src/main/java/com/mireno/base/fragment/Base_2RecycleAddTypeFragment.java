/*
 * Loads images into ImageViews only while they are on screen and frees their bitmaps when the
 * fragment stops. loadingImage tags a view with its URL and a loaded flag and loads it after the
 * next layout pass. It also registers a listener under the URL, both in a process-wide map shared
 * by all instances and in this instance's own map. onStop and onResume post delayed messages to a
 * shared handler, which walks every registered listener, not only this fragment's, to recycle or
 * reload. onDestroy removes only the entries this instance still owns.
 */
package com.mireno.base.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.util.glide.GlideUtils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Base_2RecycleAddTypeFragment extends Base_1RecycleAddTypeFragment {
	/**
	 * Shared by all instances; it is true only inside onDestroy's locked block, and the handler
	 * loops, which take the same lock, stop when they see it.
	 */
	private static boolean isDestroy = false;//定义该fragment是否销毁
	/*---------------------
	 * 图片加载&回收监听器
	 * --------------------*/
	private static Map<String,ImageManageListener> mImageManageListenerSet;
	/**
	 * Guards lazy creation of the shared map and keeps the handler loops from running during
	 * onDestroy's removals.
	 */
	private static final Object lock = new Object();
	/**
	 * Listeners registered by this instance, keyed by URL, so onDestroy can tell its own entries
	 * apart from other instances' entries in the shared map.
	 */
	private final Map<String,ImageManageListener> mOwnImageManageListeners = new LinkedHashMap<String, ImageManageListener>();
	/**
	 * Double-checked lazy creation of a synchronized, insertion-ordered map; a second view
	 * registered under the same URL replaces the earlier listener.
	 */
	public static Map<String,ImageManageListener> getImageManager(){
		if(mImageManageListenerSet==null){
			synchronized (lock) {
				if(mImageManageListenerSet==null)
					mImageManageListenerSet = Collections.synchronizedMap(new LinkedHashMap<String, ImageManageListener>());
			}
		}
		return mImageManageListenerSet;
	}
	public static interface ImageManageListener{
		public void onRecycling();//图片回收发生时
		public void onLoading();//图片加载发生时
	}
	/**
	 * what 0 reloads and what 1 recycles every registered listener, in insertion order, while
	 * holding lock.
	 */
	private static final Handler mHandleImageHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			synchronized (lock) {
				switch (msg.what) {
				case 0:
					for(ImageManageListener ls:getImageManager().values()){
						if(isDestroy)
							break;
						ls.onLoading();
					}
					break;
				case 1:
					for(ImageManageListener ls:getImageManager().values()){
						if(isDestroy)
							break;
						ls.onRecycling();
					}
					break;
				default:
					break;
				}
			}
		};
	};
	/**
	 * 加载图片
	 * @param view
	 * @param url
	 */
	protected void loadingImage(final ImageView view, final String url) {
		// The URL and the loaded flag live on the view itself, so loadImage and
		// releaseImageViewResouce read them from the view.
		view.setTag(R.id.image_url, url);//存放加载图片的url地址
		view.setTag(R.id.url_loaded, false);//给imageview设置一个是否加载标示
		// The listener removes itself on the first layout pass, so the initial load runs once,
		// after the view has a position to test visibility against.
		view.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
					public void onGlobalLayout() {
						view.getViewTreeObserver().removeOnGlobalLayoutListener(
								this);
						loadImage(view, url);
					}

				});

		ImageManageListener mImageManageListener = new ImageManageListener() {//如果发生回收动作

			@Override
			public void onRecycling() {

				if (view != null) {
					releaseImageViewResouce(view);
				}
			}

			@Override
			public void onLoading() {

				if (view != null) {
					loadImage(view, url);
				}
			}
		};

		// A later registration with the same URL replaces this listener in the shared map, and
		// onDestroy then leaves that replacement in place.
		getImageManager().put(url, mImageManageListener);//把当前图片加入的图片加载&回收管理里面
		mOwnImageManageListeners.put(url, mImageManageListener);
	}
	/**
	 * 恢复图片
	 */
	protected void recoverImage(){
		// Posted with a 100 ms delay; each call posts a new message, so repeated calls run the
		// reload pass again.
		mHandleImageHandler.sendMessageDelayed(mHandleImageHandler.obtainMessage(0), 100);
	}
	/**
	 * 回收图片
	 */
	protected void recycleImage(){
		mHandleImageHandler.sendMessageDelayed(mHandleImageHandler.obtainMessage(1), 100);
	}
	/**
	 * 调用图片加载
	 */
	private void loadImage(ImageView view , String url){
		// A missing tag counts as not loaded. A visible view with a blank URL is released, a
		// visible view that is not yet loaded is requested through Glide, and an off-screen view
		// that is loaded is released; for example, a URL of two spaces trims to empty and is
		// released.
		Boolean b = (Boolean) view.getTag(R.id.url_loaded);
		boolean loaded = b == null ? false : b.booleanValue();
		if (isVisiblity(view)) {
			if (url == null || "".equals(url.trim())) {
				releaseImageViewResouce(view);
				return;
			}else {
				if (!loaded) {
					//调用glide加载图片
					GlideUtils.loadImage(Glide.with(view.getContext()),url,view,0);
				}
			}
		} else if (loaded) {
			releaseImageViewResouce(view);
			return;
		}
	}
	/**
	 * 释放ImageView中已加载的图片资源
	 * @param imageView
	 */
	private void releaseImageViewResouce(ImageView imageView) {
		// Acts only when the loaded tag is true. It clears the view's bitmap before recycling it,
		// so the view no longer references the bitmap once it is recycled.
		Boolean b = (Boolean) imageView.getTag(R.id.url_loaded);
		boolean loaded = b == null ? false : b.booleanValue();
		if (loaded) {
			imageView.setTag(R.id.url_loaded,false);
			Drawable sDrawable = imageView.getDrawable();
			if (sDrawable instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) sDrawable).getBitmap();
				if (bitmap != null && !bitmap.isRecycled()) {
					imageView.setImageBitmap(null);
					imageView.setTag(R.id.url_loaded,false);
					bitmap.recycle();
				}
			}
		}
	}
	/**
	 * 判断视图在屏幕上是否可见
	 * @param view
	 * @return
	 */
	protected static boolean isVisiblity(View view) {
		// The view's bounds in its parent are passed as the output Rect, which
		// getGlobalVisibleRect overwrites; it returns whether any part of the view is visible on
		// screen.
		int l = view.getLeft();
		int t = view.getTop();
		int r = view.getRight();
		int b = view.getBottom();
		return view.getGlobalVisibleRect(new Rect(l, t, r, b));
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Reloads only after a stop has recycled images, not on the first resume.
		if(isLifeCycleRecycled){
			recoverImage();
			isLifeCycleRecycled = false;
		}
	}
	private boolean isLifeCycleRecycled;
	@Override
	public void onStop() {
		super.onStop();
		// Every stop sets the flag and posts a recycle pass over all registered listeners.
		isLifeCycleRecycled = true;
		recycleImage();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		synchronized (lock) {
		isDestroy = true;
		// Only the listeners registered by this instance are removed from the shared map.
		for (Map.Entry<String, ImageManageListener> e : mOwnImageManageListeners.entrySet()) {
			// An entry is removed only if the shared map still holds this instance's listener for
			// that URL, so another instance that registered the same URL later keeps its listener.
			if (getImageManager().get(e.getKey()) == e.getValue())
				getImageManager().remove(e.getKey());
		}
		mOwnImageManageListeners.clear();
		isDestroy = false;
		}
	}
}
