/*
 * Click handler that starts a given activity class from a given context. It can carry one
 * serializable value in the intent extras under a key, and it finishes the current activity
 * afterwards when its finish flag is set.
 */
package com.mireno.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.io.Serializable;

public class RedirectOnclickListener implements View.OnClickListener {

	Class<?> clazz;

	Context source;

	Activity current;

	Serializable serializable;

	String key;

	boolean finish = true;

	public RedirectOnclickListener(Class<?> clazz, Context source,
			Activity current, Serializable serializable, String key,
			boolean finish) {
		super();
		this.clazz = clazz;
		this.source = source;
		this.current = current;
		this.serializable = serializable;
		this.key = key;
		this.finish = finish;
	}

	/**
	 * This constructor leaves finish at its field default of true, so a click also closes the
	 * current activity.
	 */
	public RedirectOnclickListener(Class<?> clazz, Context source,
			Activity current, Serializable serializable, String key) {
		super();
		this.clazz = clazz;
		this.source = source;
		this.current = current;
		this.serializable = serializable;
		this.key = key;
	}

	public void onClick(View v) {
		Intent it = new Intent(source, clazz);
		if (this.serializable != null) {
			// A null or empty key falls back to "sendData". The fallback is written into the
			// field, so later clicks reuse it.
			if ((this.key == null) || (this.key.equals(""))) {
				this.key = "sendData";
			}
			Bundle bundle = new Bundle();
			bundle.putSerializable(this.key, this.serializable);
			it.putExtras(bundle);
		}

		this.current.startActivity(it);

		if (this.finish)
			this.current.finish();
	}
}
