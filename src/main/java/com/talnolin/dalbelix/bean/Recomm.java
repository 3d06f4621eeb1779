/*
 * Recommended-item record with nullable Double prices and a sale count.
 */
package com.talnolin.dalbelix.bean;

public class Recomm {
	public String goodsSn;

	public String brand;// 品牌编号

	public String name;

	public String url;

	public Double mPrice;

	public Double price;

	public Integer type;

	public Integer saleCount;
}
