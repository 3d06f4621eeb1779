/*
 * A Button that, before Jelly Bean, drops any setPressed(true) call so it does not show a pressed
 * look through that path, while setPressed(false) always passes through.
 */
package com.mireno.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

public class MyGalleryButton extends Button {

	// When true (before Jelly Bean), requests to set the pressed state to true
	// are ignored.
	private static final boolean INTERCEPT_PRESS_TRUE_STATE = Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN;

	public MyGalleryButton(Context context) {
        super(context);
    }

    public MyGalleryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGalleryButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setPressed(boolean pressed) {
    	 // From Jelly Bean on, every value is forwarded to Button. Earlier versions forward only
    	 // false, so the button can still be released.
    	 if (!INTERCEPT_PRESS_TRUE_STATE ||
                 !pressed) {
             super.setPressed(pressed);
         }
    
    }

}
