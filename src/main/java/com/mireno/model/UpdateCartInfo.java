/*
 * One cart line with snake_case public fields: item codes, names, quantities, prices, session and
 * user ids, extension data and flags, with no logic.
 */
package com.mireno.model;

public class UpdateCartInfo {
	public String size_name;
	public String outStock;
	public String color_code;
	public String sku_sn;
	public String isEffective;
	/**
	 * Primitive goods_price reads 0.0 when missing, while boxed transaction_price stays null, so
	 * code must null-check the latter before unboxing it.
	 */
	public double goods_price;
	public String session_id;
	public int goods_number;
	public String goods_name;
	public String brand_code;
	public String extension_id;
	public String rec_type;
	public String extension_code;
	public int user_level;
	public String size_code;
	public String use_package;
	public String color_name;
	public int can_handsel;
	public String market_price;
	public int cat_id;
	public String goods_sn;
	public int integration;
	public String use_card;
	public String user_id;
	public String extension_desc;
	public String dateline;
	public String img_url;
	public Double transaction_price;

}
