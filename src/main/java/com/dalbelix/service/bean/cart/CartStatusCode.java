/*
 * Defines the cart's result codes as int constants: 0 for success, 1 for an unknown error, 100 and
 * 101 for bad parameters or user, and 500 to 516 for cart, product, stock and promotion failures.
 * They are compile-time constants, so Java copies their values into the classes that use them, and
 * changing a number needs those classes recompiled too.
 */
package com.dalbelix.service.bean.cart;

/**
 * 购物车错误启动码
 */
public class CartStatusCode {
    public final static int    SUCCESS                   = 0;                   // 成功Success
    public final static int    ERROR                     = 1;                   // 未知错误
    /**
     * The constants are not listed in numeric order. Every number from 500 to 516 is already used,
     * so a new code must pick a free value outside that block.
     */
    public final static int    ERROR_CART_NOT_FOUNT_PRODUCT                    = 508;  // 购物商品不存在
    public final static int    ERROR_CART_NULL = 514; // 购物车中内容为空
    public final static int    ERROR_CART_GEOUP_ERROR = 515; // 跨组合包
    public final static int    ERROR_CART_COUPON_PACKAGE_ERROR = 516; // 跨策略包优惠券
    public final static int    ERROR_STORE_NULL = 513; // 本店没有库存
    public final static int    ERROR_ROW_ITEM_MAX_NUM = 512; // 超过每行数量限制
    
    public final static int    ERROR_INVALID_PRODUCT_PARAMTER            = 500;  //商品参数错误
    public final static int    ERROR_INVALID_PRODUCT_TYPE                = 501;  //商品类型错误
    public final static int    ERROR_ITEM_MAX_ROW                        = 502;  //超过最大单品数量
    public final static int    ERROR_ITEM_MAX_NUMBER                     = 503;  //超过单品最大支持数量
    public final static int    ERROR_ITEM_MIN_NUMBER                     = 504;  //数量或金额小于起订量或起订额
    
    public final static int    ERROR_PRODUCT_INVENTORY_NUMBER            = 506;  //车内商品或商品配件超过可订购的库存数量
    public final static int    ERROR_PRODUCT_OUT_OF_STOCK                = 507;  //商品或商品配件全部缺货
    public final static int    ERROR_PRODUCT_PRODUCT_TYPE_MAX_NUMBER     = 509;  //同类型超过限制数量
	public final static int    ERROR_SALES_PROMOTION_OUT_OF_DATE         = 511;  //营销活动不存在或过期
	public final static int    ERROR_PRODUCT_LIMIT_NUMBER                = 505;  //超出限购数量
	
	public final static int    ERROR_INVALID_PARAMTER                    = 100; //参数错误
	public final static int    ERROR_INVALID_USERINFO                    = 101; //无效的用户
	public final static int    ERROR_PRODUCT_INVENTORY_NERVOUS                    = 510; //库存紧张
}
