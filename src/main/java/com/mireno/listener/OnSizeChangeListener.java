/*
 * Callback contract with one method that receives a size as text.
 */
package com.mireno.listener;

/**
 * 尺寸变化监听器
 * 
 */
public interface OnSizeChangeListener {
    void onSizeChange(String size);
}
