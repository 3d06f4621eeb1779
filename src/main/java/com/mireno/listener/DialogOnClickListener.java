package com.mireno.listener;

import android.view.View;

/**
 * 对话框添加返回键监听
 */
public interface DialogOnClickListener extends View.OnClickListener {
    /**
     * 返回键监听
     */
    public abstract void onBack();

}
