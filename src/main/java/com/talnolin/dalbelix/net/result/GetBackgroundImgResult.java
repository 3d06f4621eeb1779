package com.talnolin.dalbelix.net.result;

/**  获取启动界面背景图 */
public class GetBackgroundImgResult extends BaseResult {
	
	/** 背景图图片地址 */
	public String backGround;
														
}
