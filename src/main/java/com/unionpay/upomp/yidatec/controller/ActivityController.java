/*
 * Base activity that keeps a lazily built static session, builds a four-item bottom navigation
 * row, and offers a family of dialog helpers. Each show method calls dismissDialogs, stores its
 * title, message and listeners in fields, records its id in pendingDialogId, and calls showDialog.
 * onCreateDialog builds a dialog once per id, and onPrepareDialog copies the stored fields into it
 * before each show. onCreate registers a receiver for the package's ExitListenerReceiver action,
 * and onDestroy unregisters it. The a callbacks are not handled inline but posted as tasks to the
 * static uiHandler.
 */
package com.unionpay.upomp.yidatec.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mireno.activity.R;
import com.unionpay.upomp.yidatec.E;
import com.unionpay.upomp.yidatec.aF;
import com.unionpay.upomp.yidatec.aI;
import com.unionpay.upomp.yidatec.aK;
import com.unionpay.upomp.yidatec.aP;
import com.unionpay.upomp.yidatec.af;
import com.unionpay.upomp.yidatec.ag;
import com.unionpay.upomp.yidatec.ah;
import com.unionpay.upomp.yidatec.ai;
import com.unionpay.upomp.yidatec.aj;
import com.unionpay.upomp.yidatec.ak;
import com.unionpay.upomp.yidatec.al;
import com.unionpay.upomp.yidatec.am;
import com.unionpay.upomp.yidatec.an;
import com.unionpay.upomp.yidatec.aq;
import com.unionpay.upomp.yidatec.ar;
import com.unionpay.upomp.yidatec.as;
import com.unionpay.upomp.yidatec.at;
import com.unionpay.upomp.yidatec.au;
import com.unionpay.upomp.yidatec.av;
import com.unionpay.upomp.yidatec.ax;
import com.unionpay.upomp.yidatec.eh;
import com.unionpay.upomp.yidatec.ek;
import com.unionpay.upomp.yidatec.fV;
import com.unionpay.upomp.yidatec.transactionmanage.SplashActivity;

public class ActivityController extends Activity implements ax {

	private static aP session;

	/**
	 * Static application context. It is set by onCreate or onRestoreInstanceState when null, and
	 * clearSession empties it.
	 */
	public static Context appContext;

	/**
	 * Appended after a "|" to the error dialog's message in onPrepareDialog.
	 */
	private String errorDetail = "";

	/**
	 * The positive and negative listeners are shared between the show methods and onPrepareDialog.
	 * They are read when the dialog is prepared, so each show method sets them before calling
	 * showDialog.
	 */
	private DialogInterface.OnClickListener positiveListener;

	private DialogInterface.OnClickListener negativeListener;

	private String dialogTitle;
	private String dialogMessage;

	public static int screenWidth;

	private static int screenHeight;

	private Dialog loadingDialog;

	/**
	 * Id of the managed dialog most recently shown by a show method, or -1 when none is recorded.
	 * dismissDialogs closes it.
	 */
	private int pendingDialogId = -1;
	private ActivityController$ExitListenerReceiver exitReceiver;
	protected RelativeLayout navLayout;
	/**
	 * Static, so every instance shares one handler. initHandler creates it only once, bound to the
	 * first instance that calls it.
	 */
	protected static Handler uiHandler;
	public View navItem1;
	public View navItem2;
	public View navItem3;
	public View navItem4;
	/**
	 * Tab highlighted by onStart. Values 1 to 3 switch that icon to its "_on" image; 0, 4 and any
	 * other value leave the icons as built.
	 */
	public static int selectedTab = 0;

	/**
	 * @return singleton session instance, or null when the newly created one is rejected
	 */
	public static aP getSession() {
		// If a newly created session is rejected, null is returned and the instance is not kept,
		// so the next call creates a new one.
		if ((session == null)) {
			session = new aP();

			if (session.e.equals(eh.Z)) {
				session = null;
				return null;
			}
		}

		return session;
	}

	/**
	 * With session null, the next getSession call builds a new instance. clearSession ends by
	 * calling this.
	 */
	public static void reset() {
		SplashActivity.c = null;
		session = null;
		SplashActivity.a = true;
	}

	/**
	 * 初始化Handler对象的方法
	 */
	private void initHandler() {
		if (uiHandler == null) {
			uiHandler = new af(this);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Re-read on every onCreate into static fields. screenWidth also sets the height of the
		// nav bar.
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		if (appContext == null) {
			appContext = this.getApplicationContext();
		}
		initHandler();
		this.navLayout = new RelativeLayout(this);
		// Bar height is screenWidth * 9 / 48 in integer arithmetic, so a 480 px wide screen gives
		// a 90 px bar.
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ActivityController.screenWidth
				* 9 / 48);
		// ALIGN_PARENT_BOTTOM pins the nav bar to the bottom.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		LinearLayout navItemRow = new LinearLayout(this);
		// The four nav items sit side by side.
		navItemRow.setOrientation(LinearLayout.HORIZONTAL);
		navItemRow.setLayoutParams(layoutParams);
		// The id passed here for each item's icon (2131034114 for item 1) is the same id onStart
		// looks up to swap in the "_on" drawable.
		this.navItem1 = E.a(this, R.raw.elderen, R.raw.beep, eh.a,
				ek.b("/res/drawable-hdpi/upomp_bypay_nav1_default.png"), 2131034114,
				1);
		this.navItem2 = E.a(this, 2131034115, 2131034116, eh.b,
				ek.b("/res/drawable-hdpi/upomp_bypay_nav2_default.png"), 2131034117,
				2);
		this.navItem3 = E.a(this, 2131034118, 2131034119, eh.c,
				ek.b("/res/drawable-hdpi/upomp_bypay_nav3_default.png"), 2131034120,
				3);
		this.navItem4 = E.a(this, 2131034121, 2131034122, eh.s,
				ek.b("/res/drawable-hdpi/upomp_bypay_nav4_default.png"), 2131034123,
				4);

		this.navItem1.setOnClickListener(new ag(this));
		this.navItem1.setOnTouchListener(new ah(this));
		this.navItem2.setOnTouchListener(new ai(this));
		this.navItem3.setOnTouchListener(new aj(this));
		this.navItem4.setOnTouchListener(new ak(this));
		this.navItem2.setOnClickListener(new al(this));
		this.navItem3.setOnClickListener(new am(this));
		this.navItem4.setOnClickListener(new an(this));
		navItemRow.addView(this.navItem1);
		navItemRow.addView(this.navItem2);
		navItemRow.addView(this.navItem3);
		navItemRow.addView(this.navItem4);
		this.navLayout.addView(navItemRow);
		// The action is the package name plus ".ExitListenerReceiver". Each instance registers its
		// own receiver, so one broadcast reaches every instance still registered.
		this.exitReceiver = new ActivityController$ExitListenerReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(getPackageName() + "." + "ExitListenerReceiver");
		registerReceiver(this.exitReceiver, intentFilter);
	}

	public void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(this.exitReceiver);
		super.onDestroy();
	}

	public void onStart() {
		switch (selectedTab) {
		case 1:
			((ImageView) navItem1.findViewById(2131034114))
					.setBackgroundDrawable(ek
							.b("/res/drawable-hdpi/upomp_bypay_nav1_on.png"));
			break;
		case 2:
			((ImageView) navItem2.findViewById(2131034117))
					.setBackgroundDrawable(ek
							.b("/res/drawable-hdpi/upomp_bypay_nav2_on.png"));
			break;
		case 3:
			((ImageView) navItem3.findViewById(2131034120))
					.setBackgroundDrawable(ek
							.b("/res/drawable-hdpi/upomp_bypay_nav3_on.png"));
			break;

		}
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Reads back the six values under the same keys onSaveInstanceState writes, so the two key
		// lists must stay in step.
		aI.e(savedInstanceState.getString(aI.s));
		aI.c(savedInstanceState.getString(aI.o));
		aI.d(savedInstanceState.getString(aI.J));
		aI.a(savedInstanceState.getString(aI.m));
		aI.b(savedInstanceState.getString(aI.I));
		aI.a(savedInstanceState.getBoolean("lll"));
		if (appContext == null) {
			appContext = this.getApplicationContext();
		}
		initHandler();
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stores each aI value under its own key, plus a flag under "lll", for
		// onRestoreInstanceState to put back.
		outState.putString(aI.s, aI.f());
		outState.putString(aI.o, aI.d());
		outState.putString(aI.J, aI.e());
		outState.putString(aI.m, aI.b());
		outState.putString(aI.I, aI.c());
		outState.putBoolean("lll", aI.a());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	protected Dialog onCreateDialog(int id) {

		// Each dialog is built once per id and then reused. The " " titles and messages are
		// placeholders that onPrepareDialog replaces before every show.
		Dialog dialog = null;
		switch (id) {
		case 256:
			dialog = new AlertDialog.Builder(this).setTitle(" ").setMessage(" ").setPositiveButton(eh.aU, null)
					.setNegativeButton(eh.M, null).create();
			break;
		// No show method here uses id 0. onPrepareDialog gives it its own positive listener and
		// title.
		case 0:
		case 128:
			dialog = new AlertDialog.Builder(this).setTitle(" ").setPositiveButton(eh.aU, null)
					.setNegativeButton(eh.M, null).create();
			break;
		case 64:
			dialog = new AlertDialog.Builder(this).setTitle(" ").setMessage(" ").setPositiveButton(eh.aU, null).create();
			break;
		case 32:
			dialog = new AlertDialog.Builder(this).setMessage(" ").setPositiveButton(eh.S, null).create();
			break;
		case 16:
			// onPrepareDialog replaces these buttons with as and at before showing, and adds
			// errorDetail to the message.
			dialog = new AlertDialog.Builder(this).setTitle(eh.dx)
					.setMessage(eh.dD).setPositiveButton(eh.dy, new aq(this))
					.setNegativeButton(eh.dz, null).create();
			break;
		case 8:
			dialog = new AlertDialog.Builder(this).setTitle(" ").setPositiveButton(eh.aU, null).create();
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		// Some cases have no break. 256 runs on into the 0/128 branch and then into the 64 branch,
		// and 0 and 128 run into the 64 branch. These ids therefore set the title, message and
		// positive button again before the break under case 64.
		switch (id) {
		case 256:
			if (dialog instanceof AlertDialog) {
				AlertDialog alertDialog = ((AlertDialog) dialog);
				alertDialog.setTitle(dialogTitle);
				alertDialog.setMessage(dialogMessage);
				// Each show installs the listeners stored by the matching show method.
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, null, positiveListener);
				alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, null, negativeListener);
			}
		case 0:
		case 128:
			if (dialog instanceof AlertDialog) {
				AlertDialog alertDialog = ((AlertDialog) dialog);
				// Only id 0 writes the shared positiveListener and dialogTitle here. Those values
				// remain for any later dialog that reads them.
				if (id == 0) {
					positiveListener = new ar(this);
					dialogTitle = eh.bQ;
				}
				alertDialog.setTitle(dialogTitle);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, null, positiveListener);
				alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, null, negativeListener);
			}
		case 64:
			if (dialog instanceof AlertDialog) {
				AlertDialog alertDialog = ((AlertDialog) dialog);
				alertDialog.setTitle(dialogTitle);
				alertDialog.setMessage(dialogMessage);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, null, positiveListener);
			}
			break;
		case 32:
			if (dialog instanceof AlertDialog) {
				AlertDialog alertDialog = ((AlertDialog) dialog);
				alertDialog.setMessage(dialogMessage);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, null, positiveListener);
			}
			break;
		case 16:
			if (dialog instanceof AlertDialog) {
				AlertDialog alertDialog = ((AlertDialog) dialog);
				alertDialog.setTitle(eh.dx);
				// For example, showErrorDialog("timeout") shows eh.dD followed by "|timeout".
				alertDialog.setMessage(eh.dD + "|" + errorDetail);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, null, new as(this));
				alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, null, new at(this));
			}
			break;
		case 8:
			if (dialog instanceof AlertDialog) {
				AlertDialog alertDialog = ((AlertDialog) dialog);
				alertDialog.setTitle(dialogTitle);
				alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, null, positiveListener);
			}
			break;
		}
		super.onPrepareDialog(id, dialog);
	}

	/**
	 * Stores only errorDetail. The title, text and buttons for id 16 come from onPrepareDialog.
	 */
	public final void showErrorDialog(String message) {
		dismissDialogs();
		errorDetail = message;
		pendingDialogId = 16;
		showDialog(16);
	}

	/**
	 * The loading dialog is not a managed dialog. It is kept in loadingDialog so that
	 * dismissDialogs can close it. Only the cancelable path installs the cancel listener here.
	 */
	public final void showLoadingDialog(String message, boolean cancelable, DialogInterface.OnCancelListener listener) {
		dismissDialogs();
		fV dialog = new fV(this, cancelable, listener);
		if (cancelable) {
			dialog.setCancelable(true);
			dialog.setOnCancelListener(listener);
		} else {
			dialog.setCancelable(false);
		}

		dialog.show();
		loadingDialog = dialog;
	}

	/**
	 * Goes to id 64 with title eh.dx and a null listener, so the button only closes the dialog.
	 */
	public final void showMessage(String message, String status_success) {
		showConfirmDialog(eh.dx, message, null);
	}

	/**
	 * Id 64: a title, a message and one positive button.
	 */
	public final void showConfirmDialog(String title, String message, DialogInterface.OnClickListener listener) {
		dismissDialogs();
		positiveListener = listener;
		dialogTitle = title;
		dialogMessage = message;
		pendingDialogId = 64;
		showDialog(64);
	}

	/**
	 * Id 8: a title and one positive button, with no message set.
	 */
	public final void showAlertDialog(String title, DialogInterface.OnClickListener listener) {
		dismissDialogs();
		positiveListener = listener;
		dialogTitle = title;
		pendingDialogId = 8;
		showDialog(8);
	}

	/**
	 * Id 256: a title, a message and both buttons.
	 */
	public final void showDoubleChoiceDialog(String title, String message, DialogInterface.OnClickListener onPositive,
			DialogInterface.OnClickListener onNegative) {
		dismissDialogs();
		positiveListener = onPositive;
		negativeListener = onNegative;
		dialogTitle = title;
		dialogMessage = message;
		pendingDialogId = 256;
		showDialog(256);
	}

	/**
	 * Id 128: a title and both buttons, with no message stored.
	 */
	public final void showChoiceDialog(String title, DialogInterface.OnClickListener onPositive,
			DialogInterface.OnClickListener onNegative) {
		dismissDialogs();
		positiveListener = onPositive;
		negativeListener = onNegative;
		dialogTitle = title;
		pendingDialogId = 128;
		showDialog(128);
	}

	/**
	 * Closes the loading dialog if it is showing, then the managed dialog recorded in
	 * pendingDialogId. Any Throwable is ignored, for example the IllegalArgumentException
	 * dismissDialog throws for an id that was never shown. When that happens, pendingDialogId
	 * keeps its old value.
	 */
	public final void dismissDialogs() {
		try {
			if (loadingDialog != null && loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			if (pendingDialogId != -1) {
				dismissDialog(pendingDialogId);
				pendingDialogId = -1;
			}
		} catch (Throwable e) {
			/* ignored */
		}
	}

	/**
	 * Posts the received strings to the UI handler.
	 */
	@Override
	public void a(String message, String type) {
		// au receives type before message, the reverse of this method's parameter order.
		uiHandler.post(new au(this,type,message));
	}

	/**
	 * Calls a() on aF.a when it is set, then clears session and appContext, then calls reset.
	 * appContext stays null until the next onCreate or onRestoreInstanceState.
	 */
	public void clearSession() {
		if (aF.a != null) {
			aF.a.a();
		}
		session = null;
		appContext = null;
		reset();
	}

	@Override
	public final void a(aK session) {
		// Posts the aK value to uiHandler as an av task instead of handling it here.
		uiHandler.post(new av(this,session));
	}
}
