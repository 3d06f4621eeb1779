package com.mireno.listener;

/**
 * 监听广告滑动作用于当前图片相同时才加载图片
 * 
 */
public interface OnViewVisibiltyLoadImageListener {
    /**
     * 加载当前页面相应图片
     */
    void onload();
}
