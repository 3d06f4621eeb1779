package com.mireno.scan;

/**
 * 
 * 自定义常量
 *
 */
public class ScanConstant {
	
	/** 打开系统相册 **/
	public static final int ACTIVITY_GET_IMAGE = 91;
	
	// 返回此结果码时关闭扫描页
	public static final int FINISH_CAPTURE = 99;
	
	/** 打开系统的图片类型 **/
	public static final String MIME_TYPE_IMAGE_JPEG = "image/*";
	
}
