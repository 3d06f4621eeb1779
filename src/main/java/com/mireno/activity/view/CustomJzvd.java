package com.mireno.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * Video player of the goods video page: its progress bars can be hidden, and a tap on the picture
 * is passed to the page.
 */
public class CustomJzvd extends JzvdStd {
    private ISendClickAction sendClickAction;

    public interface ISendClickAction {
        void onClickAction();
    }

    public CustomJzvd(Context context) {
        super(context);
    }

    public CustomJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setISendClickAction(ISendClickAction sendClickAction) {
        this.sendClickAction = sendClickAction;
    }

    public void setProgressVisibility(boolean visible) {
        progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public void setmBottomProgresssVisibility(boolean visible) {
        bottomProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        if (sendClickAction != null) {
            sendClickAction.onClickAction();
        }
    }
}
