package com.talnolin.dalbelix.net.result;

/** 领取礼品卡 */
public class CollarPackageResult extends BaseResult {
}
