/*
 * Adds no fields or methods to CartProduct beyond its serialization id.
 */
package com.dalbelix.service.bean.cart;

/**
 * G0401响应:可换领的赠品列表实体说明
 */
public class GiftProduct extends CartProduct {

	private static final long serialVersionUID = 2669053759511309306L;

}
