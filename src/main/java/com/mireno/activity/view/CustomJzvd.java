package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The video player of the buyer-show pages: a tap on the picture is also told to the screen
 * (ISendClickAction), and the screen chooses between the seek bar and the thin progress line.
 */
public class CustomJzvd extends JzvdStd {

    public interface ISendClickAction {
        void onClickAction();
    }

    private ISendClickAction sendClickAction;

    public CustomJzvd(Context context) {
        super(context);
    }

    public CustomJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setISendClickAction(ISendClickAction sendClickAction) {
        this.sendClickAction = sendClickAction;
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        if (sendClickAction != null) {
            sendClickAction.onClickAction();
        }
    }

    /** Shows or hides the seek bar row. */
    public void setProgressVisibility(boolean visible) {
        bottomContainer.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /** Shows or hides the thin progress line at the bottom. */
    public void setmBottomProgresssVisibility(boolean visible) {
        bottomProgressBar.setVisibility(visible ? VISIBLE : GONE);
    }
}
