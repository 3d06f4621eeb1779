/*
 * Result extending BaseResult that carries orderSn and skuSn as strings.
 */
package com.talnolin.dalbelix.net.result;

public class GetVerifyGoodsCommentResult extends BaseResult {
   
    public String orderSn;
    public String skuSn;
    
   
}
