/*
 * Callback interface that reports the end of some work with an integer code.
 */
package com.mireno.biz;

//定义回调监听接口
public interface CompleteListener {
	public void Complete(int code);
}
