/*
 * Bottom tab bar whose home, search, category and cart buttons each open a screen, and whose more
 * button opens a PopupMore anchored to this bar. A tab click goes through startOtherActivity,
 * which may first show a confirm dialog, and then toStartActivity, which finishes cached screens,
 * starts the target and may finish the host. The host activity from setBottomBar must be set
 * before those paths run, since the dialog and the finish both use it.
 */
package com.talnolin.dalbelix.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.ActivityCategorySecond;
import com.mireno.activity.ActivityIndexThrid;
import com.mireno.activity.ActivitySearch;
import com.mireno.activity.ActivityShopCart;
import com.mireno.activity.R;
import com.mireno.util.CacheData;
import com.mireno.view.DialogFactory;

import java.util.List;

public class BottomBar extends LinearLayout implements View.OnClickListener,
		PopupMore.OnPopupMoreShowHideListener {
	private static final String TAG = "BottomBar";

	private Activity mActivity;
	/**
	 * When true, the host activity finishes after a tab has started another screen.
	 */
	private boolean mIsNeedClose;

	private LinearLayout mContainer;

	/**
	 * Index of the selected child of mContainer; -1 means nothing is selected yet.
	 */
	private int mSelection = -1;
	private PopupMore mPopupMore;

	private boolean mIsExitNeedConfirm = false;
	private String exitConfirmText = null;

	public BottomBar(Context context) {
		this(context, null);
	}

	public BottomBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_bottom_bar, this, true);
		// In the layout editor only the inflated layout is shown; no lookups, listeners or popup
		// are set up.
		if (!isInEditMode()) {
			mContainer = (LinearLayout) findViewById(R.id.container);

			findViewById(R.id.main_menu_home).setOnClickListener(this);
			findViewById(R.id.main_menu_search).setOnClickListener(this);
			findViewById(R.id.main_menu_category).setOnClickListener(this);
			findViewById(R.id.main_menu_shopcat).setOnClickListener(this);
			findViewById(R.id.main_menu_more).setOnClickListener(this);
			refreshCartNum();

			mPopupMore = new PopupMore(getContext(), this);
			mPopupMore.setOnShowOrHideListener(this);
			findViewById(R.id.main_menu_more).setBackgroundDrawable(null);
		}
	}

	/**
	 * Must be called before any tab click that needs mActivity, which is the confirm dialog or
	 * finishing the current screen. It resets the confirm text to the default string, so call
	 * setIsExitNeedConfirm(isExitNeedConfirm, text) afterwards to keep custom text.
	 */
	public void setBottomBar(Activity activity, boolean isNeedClose,
			int selection) {
		this.mActivity = activity;
		this.mIsNeedClose = isNeedClose;
		setSelection(selection);
		exitConfirmText = mActivity.getString(com.mireno.activity.R.string.dialog_confirm_exit_edit);
	}

	private void setSelection(int selection) {
		// getChildAt returns null for an out-of-range index, so the first call (mSelection -1) or
		// an invalid index clears or sets nothing. Example: from -1, setSelection(2) only selects
		// child 2.
		View lastChild = mContainer.getChildAt(mSelection);
		if (lastChild != null) {
			lastChild.setSelected(false);
		}
		View currentChild = mContainer.getChildAt(selection);
		if (currentChild != null) {
			currentChild.setSelected(true);
		}
		mSelection = selection;
	}

	public void refreshCartNum() {
		TextView cartNumView = (TextView) findViewById(R.id.main_menu_shopcat)
				.findViewById(R.id.num);
		// The count is read once here, so call refreshCartNum again after it changes. INVISIBLE
		// keeps the badge's space, so the tab layout does not shift.
		int num = CacheData.getInstance().cartCount;
		if (num > 0) {
			cartNumView.setVisibility(View.VISIBLE);
			cartNumView.setText(String.valueOf(num));
		} else {
			cartNumView.setVisibility(View.INVISIBLE);
		}
	}

	public void togglePopup() {
		// Shows or hides the popup depending on its current state.
		if (mPopupMore.isShowing()) {
			mPopupMore.hide();
		} else {
			mPopupMore.show();
		}
	}

	/**
	 * Keeps the current confirm text.
	 */
	public void setIsExitNeedConfirm(boolean isExitNeedConfirm) {
		this.mIsExitNeedConfirm = isExitNeedConfirm;
	}

	public void setIsExitNeedConfirm(boolean isExitNeedConfirm, String text) {
		this.mIsExitNeedConfirm = isExitNeedConfirm;
		this.exitConfirmText = text;
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// Unknown ids do nothing, and the more tab always shows the popup rather than toggling it.
		switch (v.getId()) {
		case R.id.main_menu_home:
			intent = new Intent(getContext(), ActivityIndexThrid.class);
			// 将已打开的首页调到前台，防止首页被重复打开多个
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startOtherActivity(intent);
			break;
		case R.id.main_menu_category:
			intent = new Intent(getContext(), ActivityCategorySecond.class);
			startOtherActivity(intent);
			break;
		case R.id.main_menu_search:
			intent = new Intent(getContext(), ActivitySearch.class);
			startOtherActivity(intent);
			break;
		case R.id.main_menu_shopcat:
			intent = new Intent(getContext(), ActivityShopCart.class);
			startOtherActivity(intent);
			break;
		case R.id.main_menu_more:
			mPopupMore.show();
			break;
		}
	}

	private void startOtherActivity(final Intent intent) {
		// With confirmation on, navigation only happens from the dialog's button; otherwise it
		// starts at once. The dialog is built on mActivity, so that field must be set first.
		if (mIsExitNeedConfirm) {
			DialogFactory dialogFactory = new DialogFactory(mActivity);
			dialogFactory.showDialog(DialogFactory.TYPE_OK_AND_CANCEL_DIALOG, exitConfirmText);
			dialogFactory
					.setBtnClickListener(new DialogFactory.DialogBtnClickListener() {
						@Override
						public void btnOnClickListener(View v) {
							toStartActivity(intent);
						}
					});
		} else {
			toStartActivity(intent);
		}
	}

	private void toStartActivity(Intent intent) {
		// The cache is cleared even when the intent is null, though nothing is started then, and
		// the host only finishes when mIsNeedClose is set.
		cleanActivityCache();
		if (intent != null) {
			getContext().startActivity(intent);
			if (mIsNeedClose) {
				mActivity.finish();
			}
		}
	}

	private void cleanActivityCache() {
		List<Activity> listActivity = CacheData.getInstance().listActivity;
		// Nothing to do when no screens are cached.
		if (listActivity == null || listActivity.size() == 0)
			return;

		for (int i = 0; i < listActivity.size(); i++) {
			Activity activity = listActivity.get(i);
			// Every cached screen is finished except those of class ActivityIndexThrid, which are
			// matched by full class name, and screens already finishing are skipped; renaming that
			// class means updating this string.
			if (!activity.getClass().getName()
					.equals("com.mireno.activity.ActivityIndexThrid")) {
				if (!activity.isFinishing()) {
					activity.finish();
				}
			}
		}
	}

	/**
	 * Only clickability changes; the enabled state and the look of the tabs stay as they are.
	 */
	public void disableButton() {
		findViewById(R.id.main_menu_home).setClickable(false);
		findViewById(R.id.main_menu_search).setClickable(false);
		findViewById(R.id.main_menu_category).setClickable(false);
		findViewById(R.id.main_menu_shopcat).setClickable(false);
		findViewById(R.id.main_menu_more).setClickable(false);
	}

	public void enableButton() {
		findViewById(R.id.main_menu_home).setClickable(true);
		findViewById(R.id.main_menu_search).setClickable(true);
		findViewById(R.id.main_menu_category).setClickable(true);
		findViewById(R.id.main_menu_shopcat).setClickable(true);
		findViewById(R.id.main_menu_more).setClickable(true);
	}

	/**
	 * View.setEnabled does not reach child views, so each tab's clickability is set to match.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		findViewById(R.id.main_menu_home).setClickable(enabled);
		findViewById(R.id.main_menu_search).setClickable(enabled);
		findViewById(R.id.main_menu_category).setClickable(enabled);
		findViewById(R.id.main_menu_shopcat).setClickable(enabled);
		findViewById(R.id.main_menu_more).setClickable(enabled);
	}

	@Override
	public void onShowOrHide(boolean isShowing) {
		// Keeps the more tab highlighted while the popup is visible; called both on show and on
		// every dismissal.
		findViewById(R.id.main_menu_more).setSelected(isShowing);
	}

}
