package com.mireno.view;

/**
 * 轮子的监听事件
 *
 */
public interface OnWheelChangedListener {
    
    /**
     * Callback method to be invoked when current item changed
     * @param wheel the wheel view whose state has changed
     * @param oldValue 旧的轮子的值
     * @param newValue 新的轮子的值
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
