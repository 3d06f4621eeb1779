/*
 * Result type that adds no fields to BaseResult; only inherited state is carried.
 */
package com.talnolin.dalbelix.net.result;

public class GoodsCommentResult extends BaseResult {

}
