package com.mireno.pay;

import android.app.Activity;

/** A payment run from a screen, which also hears its result. */
public abstract class AbsPay implements IPay {

	private final Activity mParent;
	private IPayCallback mPayCallback;

	public AbsPay(Activity parent) {
		mParent = parent;
	}

	/** The screen that pays. */
	public Activity getParent() {
		return mParent;
	}

	@Override
	public void setPayCallback(IPayCallback callback) {
		mPayCallback = callback;
	}

	public IPayCallback getPayCallback() {
		return mPayCallback;
	}
}
