package com.talnolin.dalbelix.net.result;

/** 绑定礼品卡 */
public class BindCardResult extends BaseResult {
}
