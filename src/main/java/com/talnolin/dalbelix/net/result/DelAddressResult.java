package com.talnolin.dalbelix.net.result;

/** 删除收货地址 */
public class DelAddressResult extends BaseResult {
}
