package com.talnolin.dalbelix.net.result;

/** 删除商品 */
public class DelCollectionResult extends BaseResult {
}
