package com.talnolin.dalbelix.net.result;

/** 清空购物车 */
public class DelAllCartResult extends BaseResult {
}
