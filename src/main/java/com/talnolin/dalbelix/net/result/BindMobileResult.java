package com.talnolin.dalbelix.net.result;

/** 绑定手机号码  */
public class BindMobileResult extends BaseResult {
	
	/* RSC  ==  0   失败    /  RSC  ==   1  成功  */
	
	/* msg    rsc  == 0   的时候 存放 错误信息  */
	
}
