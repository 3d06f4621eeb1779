/*
 * Draws a five-star rating row from the view_my_ratingbar layout, painting each star's background
 * red, half or gray, and reports a tapped star to an OnMyRatingChangeListener as a 1–5 score.
 * onFinishInflate looks up the star container and fills starIDList with the five star ids, which
 * every painting method indexes by zero-based position. The public setters turn a score into the
 * index of the last lit star and hand it to one of three drawable sets (plain, for show, for
 * product). The float setters first record in isNeedHalfStar whether the next star should be half
 * lit, and each painter clears that flag when done.
 */
package com.mireno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mireno.activity.R;

import java.util.ArrayList;

public class MyRatingBar extends LinearLayout implements View.OnClickListener {

	/**
	 * Container holding the five star views; null until onFinishInflate assigns it, and every star
	 * lookup goes through it.
	 */
	LinearLayout myRatingBar;
	/**
	 * Mirrors the last setIsTouchable value; onClick notifies the listener only while it is true.
	 */
	boolean isTouchable = true;
	/**
	 * Scratch value holding the tenths digit of the last float score, e.g. 3.5 gives 35 % 10 = 5.
	 */
	float tempPoint = 0;
	/**
	 * Set by the two float setters and read by the painters to draw one half star after the last
	 * full one; every painter resets it to false at its end, so the next call starts clean.
	 */
	boolean isNeedHalfStar = false;

	public MyRatingBar(Context context) {
		super(context, null);
	}


	public MyRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflates the star layout with this view as parent, so the stars become children of
		// MyRatingBar.
		LayoutInflater.from(getContext()).inflate(R.layout.view_my_ratingbar,
				this);
	}

	/**
	 * Attaches this view as click listener to all five stars when touchFlag is true and removes it
	 * when false, so a read-only bar ignores taps; needs myRatingBar, so call it after
	 * onFinishInflate.
	 */
	public void setIsTouchable(boolean touchFlag) {

		this.isTouchable = touchFlag;

		myRatingBar.findViewById(R.id.star1).setOnClickListener(touchFlag ? this : null);

		myRatingBar.findViewById(R.id.star2).setOnClickListener(touchFlag ? this : null);

		myRatingBar.findViewById(R.id.star3).setOnClickListener(touchFlag ? this : null);

		myRatingBar.findViewById(R.id.star4).setOnClickListener(touchFlag ? this : null);

		myRatingBar.findViewById(R.id.star5).setOnClickListener(touchFlag ? this : null);

	}

	/**
	 * 设置星星初始评分点
	 * 
	 * @param currentPoint
	 *            获取当前评分点
	 */
	public void setCurrentPoint(int currentPoint) {

		// Converts the 1-based score to the index of the last red star, e.g. 3 lights indices 0–2;
		// stars after it keep their current drawable, and a score of 0 or less grays them all.
		changeStarColor(currentPoint - 1);

	}

	/**
	 * 展示星星评价
	 * 
	 * @param currentPoint
	 */
	public void setCurrentPointForShow(int currentPoint) {

		// Grays all five in the show style first, so lowering the score also dims the stars beyond
		// it.
		initStarForShow();
		changeStarColorForShow(currentPoint - 1);

	}
	
	/**
	 * 设置星星评分
	 * @param currentPoint 点亮的星星数
	 */
	public void setCurrentPointForProduct(float currentPoint) {

		// Grays every star in the product style before painting, whereas setCurrentPointWithHalf
		// paints over the current state.
		initStarForProduct();

		// Any nonzero tenths digit asks for a half star: 4.5 gives 45 % 10 = 5 > 0, while 4.0
		// gives 40 % 10 = 0.
		tempPoint = currentPoint * 10;

		tempPoint %= 10;

		if (tempPoint > 0) {

			isNeedHalfStar = true;

		} else {

			isNeedHalfStar = false;

		}

		// The cast truncates, so 4.5 lights indices 0–3 fully and index 4 as half; 0.5 gives index
		// -1, which grays all and half-lights the first star.
		changeStarColorForProduct((int) currentPoint - 1);

	}
	
	/**
	 * 点亮星星，有小数部分时显示半星
	 * @param currentPoint 星星点数
	 */
	public void setCurrentPointWithHalf(float currentPoint){

		// Same half-star test as setCurrentPointForProduct, but with the plain drawables and
		// without resetting the stars first.
		tempPoint = currentPoint * 10;

		tempPoint %= 10;

		if (tempPoint > 0) {

			isNeedHalfStar = true;

		} else {

			isNeedHalfStar = false;

		}
		
		changeStarColor((int) currentPoint - 1);
	}

	/**
	 * Paints stars 0..currentPoint red and, on reaching the last one, the following star half when
	 * isNeedHalfStar is set; a negative index means a score below one, so all stars are grayed and
	 * at most the first is drawn half.
	 */
	private void changeStarColorForShow(int currentPoint) {

		if (currentPoint >= 0) {

			for (int i = 0; i <= currentPoint; i++) {

				myRatingBar.findViewById(starIDList.get(i))
						.setBackgroundDrawable(
								getResources().getDrawable(
										R.drawable.img_icon_star_red_for_show));
				
				if(i == currentPoint){

					if (isNeedHalfStar) {

						myRatingBar
								.findViewById(starIDList.get(i + 1))
								.setBackgroundDrawable(
										getResources().getDrawable(
												R.drawable.img_icon_star_half));

					}
					
				}

			}

		} else {

			initStarForShow();

			if (isNeedHalfStar) {

				myRatingBar.findViewById(starIDList.get(0))
						.setBackgroundDrawable(
								getResources().getDrawable(
										R.drawable.img_icon_star_half));

			}

		}

		// Reset so a later whole-number call draws no half star.
		isNeedHalfStar = false;
	}

	/**
	 * Same walk as changeStarColorForShow using the plain red, half and gray drawables; onClick
	 * and the two plain setters use it.
	 */
	private void changeStarColor(int currentPoint) {

		if (currentPoint >= 0) {

			for (int i = 0; i <= currentPoint; i++) {

				myRatingBar.findViewById(starIDList.get(i))
						.setBackgroundDrawable(
								getResources().getDrawable(
										R.drawable.img_icon_star_red));
				
				if(i == currentPoint){

					if (isNeedHalfStar) {

						myRatingBar
								.findViewById(starIDList.get(i + 1))
								.setBackgroundDrawable(
										getResources().getDrawable(
												R.drawable.img_icon_star_half));

					}
					
				}

			}

		} else {

			initStar();

			if (isNeedHalfStar) {

				myRatingBar.findViewById(starIDList.get(0))
						.setBackgroundDrawable(
								getResources().getDrawable(
										R.drawable.img_icon_star_half));

			}

		}

		isNeedHalfStar = false;
	}
	
	/**
	 * Same walk as changeStarColorForShow using the product drawables.
	 */
	private void changeStarColorForProduct(int currentPoint) {

		if (currentPoint >= 0) {

			for (int i = 0; i <= currentPoint; i++) {

				myRatingBar.findViewById(starIDList.get(i))
						.setBackgroundDrawable(
								getResources().getDrawable(
										R.drawable.img_icon_star_red_for_product));
				
				if(i == currentPoint){

					if (isNeedHalfStar) {

						myRatingBar
								.findViewById(starIDList.get(i + 1))
								.setBackgroundDrawable(
										getResources().getDrawable(
												R.drawable.img_icon_half_star_for_product));

					}
					
				}

			}

		} else {

			initStarForProduct();

			if (isNeedHalfStar) {

				myRatingBar.findViewById(starIDList.get(0))
						.setBackgroundDrawable(
								getResources().getDrawable(
										R.drawable.img_icon_half_star_for_product));

			}

		}

		isNeedHalfStar = false;
	}

	/**
	 * Resets every star to the plain gray drawable.
	 */
	private void initStar() {

		for (int i = 0; i < starIDList.size(); i++) {

			myRatingBar.findViewById(starIDList.get(i)).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.img_icon_star_gray));

		}

	}

	private void initStarForShow() {

		for (int i = 0; i < starIDList.size(); i++) {

			myRatingBar.findViewById(starIDList.get(i)).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.img_icon_star_gray_for_show));

		}

	}
	
	private void initStarForProduct() {

		for (int i = 0; i < starIDList.size(); i++) {

			myRatingBar.findViewById(starIDList.get(i)).setBackgroundDrawable(
					getResources().getDrawable(R.drawable.img_icon_star_gray_for_product));

		}

	}
	/**
	 * Star view ids in star1..star5 order, filled in onFinishInflate; index i is the star for
	 * score i + 1.
	 */
	ArrayList<Integer> starIDList;

	/**
	 * Receives the 1-based score of the tapped star.
	 */
	public interface OnMyRatingChangeListener {

		void onMyRatingChangeGetPoint(int currentPoint);

	}

	OnMyRatingChangeListener mOnMyRatingChangeListener;

	public void setOnMyRatingChangeListener(
			OnMyRatingChangeListener onMyRatingChangeListener) {

		this.mOnMyRatingChangeListener = onMyRatingChangeListener;

	}

	@Override
	public void onClick(View v) {

		// Gray all stars first so tapping a lower star than before dims the ones after it.
		initStar();

		// Each case lights up to the tapped star's index and reports a score one higher than that
		// index.
		switch (v.getId()) {

		case R.id.star1:

			changeStarColor(0);
			if (isTouchable) {

				if (mOnMyRatingChangeListener != null) {
					mOnMyRatingChangeListener.onMyRatingChangeGetPoint(1);
				}

			}

			break;

		case R.id.star2:

			changeStarColor(1);
			if (isTouchable) {

				if (mOnMyRatingChangeListener != null) {
					mOnMyRatingChangeListener.onMyRatingChangeGetPoint(2);
				}

			}

			break;

		case R.id.star3:

			changeStarColor(2);
			if (isTouchable) {

				if (mOnMyRatingChangeListener != null) {
					mOnMyRatingChangeListener.onMyRatingChangeGetPoint(3);
				}

			}

			break;

		case R.id.star4:

			changeStarColor(3);
			if (isTouchable) {

				if (mOnMyRatingChangeListener != null) {
					mOnMyRatingChangeListener.onMyRatingChangeGetPoint(4);
				}

			}

			break;

		case R.id.star5:

			changeStarColor(4);
			if (isTouchable) {

				if (mOnMyRatingChangeListener != null) {
					mOnMyRatingChangeListener.onMyRatingChangeGetPoint(5);
				}

			}

			break;

		}

	}

	@Override
	protected void onFinishInflate() {

		super.onFinishInflate();

		// Needs a LinearLayout with id myRatingBar among this view's descendants holding
		// star1..star5.
		myRatingBar = (LinearLayout) findViewById(R.id.myRatingBar);

		// Stars are clickable by default; setIsTouchable(false) detaches these listeners.
		myRatingBar.findViewById(R.id.star1).setOnClickListener(this);

		myRatingBar.findViewById(R.id.star2).setOnClickListener(this);

		myRatingBar.findViewById(R.id.star3).setOnClickListener(this);

		myRatingBar.findViewById(R.id.star4).setOnClickListener(this);

		myRatingBar.findViewById(R.id.star5).setOnClickListener(this);

		// The order of these adds defines which star each index refers to.
		starIDList = new ArrayList<Integer>();

		starIDList.add(R.id.star1);

		starIDList.add(R.id.star2);

		starIDList.add(R.id.star3);

		starIDList.add(R.id.star4);

		starIDList.add(R.id.star5);

	}
}
