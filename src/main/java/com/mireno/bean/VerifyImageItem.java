/*
 * Builds one tile of a rotate-to-upright check. It inflates a layout, shows a drawable resource
 * and turns it a quarter turn per tap; isCorrect reports whether the tile is upright. The angle
 * and tap count are fields shared by getImageView, the tap listener and isCorrect, so each
 * instance serves one tile.
 */
package com.mireno.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.mireno.activity.R;

public class VerifyImageItem {
	private ImageView iv;
	private int iv_click_count = 0;
	private float rotateTotalAngle;

	@SuppressLint("InflateParams")
	public View getImageView(Context mContext, int resid, boolean isTransform) {
		View v = LayoutInflater.from(mContext).inflate(R.layout.verify_image_item, null);
		iv = (ImageView) v.findViewById(R.id.iv_verify_item);
		final Bitmap bitmap1 = BitmapFactoryInstrumentation.decodeResource(mContext.getResources(), resid);
		iv.setImageBitmap(bitmap1);
		iv.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				iv_click_count +=1;
				Bitmap bitmap = bitmap1;
				Matrix matrix = new Matrix();
				matrix.postScale(1f, 1f);
				// The angle is recomputed from the tap count and applied to the original bitmap
				// each time, so rotations never compound; e.g. a start count of 3 plus one tap
				// gives 4 × 90 = 360.
				rotateTotalAngle = (float) iv_click_count * 90;
				matrix.postRotate(rotateTotalAngle, 50f, 100f);
				Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
						true);
				BitmapDrawable bmd = new BitmapDrawable(resizedBitmap);
				iv.setAdjustViewBounds(true);
				iv.setImageDrawable(bmd);
			}
		});
		if (isTransform) {
			//模拟不正确的图片
			iv_click_count = (int) (Math.random()*3)+1;
			Bitmap bitmap = bitmap1;
			Matrix matrix = new Matrix();
			matrix.postScale(1f, 1f);
			rotateTotalAngle = (float) iv_click_count * 90;
			matrix.postRotate(rotateTotalAngle, 50f, 100f);
			Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
					true);
			BitmapDrawable bmd = new BitmapDrawable(resizedBitmap);
			iv.setAdjustViewBounds(true);
			iv.setImageDrawable(bmd);
		} else {
			rotateTotalAngle = 0f;
		}

		return v;
	}

	public boolean isCorrect() {
		// Upright whenever the angle is a whole number of turns: 0, 360, 720 and so on.
		if (rotateTotalAngle % 360f == 0) {
			return true;
		} else {
			return false;
		}

	}
}
