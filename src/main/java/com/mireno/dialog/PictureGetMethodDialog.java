/*
 * Small centred dialog that offers two ways to get a picture, taking a photo or opening the album,
 * and passes the choice to an OnGetPictureMethodLinstener.
 */
package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;

public class PictureGetMethodDialog extends Dialog implements View.OnClickListener {
	private View mTakePhotos;
	private View mOpenAlbum;
	OnGetPictureMethodLinstener mLinstener;

	public PictureGetMethodDialog(Activity context, OnGetPictureMethodLinstener linstener) {
		super(context, R.style.Customdialog_theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_picture_select);
		Window window = getWindow();
		// Tapping outside closes the dialog without calling the listener.
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams wl = window.getAttributes();
		int screenWidth = AndroidUtil.getScreenWidth(context);
		wl.width = (int) (screenWidth / 1.2);
		wl.gravity = Gravity.CENTER;
		window.setAttributes(wl);
		mLinstener = linstener;
		initView();
	}

	private void initView() {
		mTakePhotos = findViewById(R.id.take_photos);
		mOpenAlbum = findViewById(R.id.open_album);
		mTakePhotos.setOnClickListener(this);
		mOpenAlbum.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.take_photos:
				// The dialog is dismissed before the callback runs. With a null listener the tap
				// does nothing and the dialog stays open.
				if (mLinstener != null) {
					dismiss();
					mLinstener.onTakePhotos();
				}
				break;
			case R.id.open_album:
				if (mLinstener != null) {
					dismiss();
					mLinstener.onOpenAlbum();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Implemented by the caller; one method runs for each accepted tap.
	 */
	public interface OnGetPictureMethodLinstener {
		void onTakePhotos();

		void onOpenAlbum();
	}
}
