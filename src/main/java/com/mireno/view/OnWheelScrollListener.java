package com.mireno.view;

/**
 * 当轮子开启滚动或者停止滚动的时候的监听
 */
public interface OnWheelScrollListener {
    /**
     * 滚动开始的时候被回调
     * @param wheel the wheel view whose state has changed
     */
    void onScrollingStarted(WheelView wheel);
    
    /**
     * 滚动结束的时候被回调
     * @param wheel the wheel view whose state has changed
     */
    void onScrollingFinished(WheelView wheel);
}
