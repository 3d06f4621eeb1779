package com.talnolin.dalbelix.net.result;

/** 结果实体类父类  */
public class BaseResult {

	/** 返回状态（1代表成功，0代表失败） */
	public String rsc = null;
	
	/** 当rsc等于0时，表示错误提示 */
	public String msg = null;
	
}
