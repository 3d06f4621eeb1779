/*
 * Product detail bean that extends SeacherInfo with brand, category, stock, softness, elasticity,
 * thickness and pricing fields, all kept as strings. Jackson 1.x maps JSON keys onto the annotated
 * private fields, so changing an annotation value changes which key fills the field; for example,
 * the key is_on_sell is read into isonsell. Fields without an annotation are bound through their
 * getters and setters by property name.
 */
package com.mireno.model;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class GoodsInfo extends SeacherInfo implements Serializable {
	/**
	 * Explicit so the serialized id stays the same across recompiles.
	 */
	private static final long serialVersionUID = -1051079751541168819L;
	
	@JsonProperty("brandCode")
	private String brandCode;
	
	@JsonProperty("softness")
	private String softness;
	
	@JsonProperty("elasticity")
	private String elasticity;
	
	@JsonProperty("thickness")
	private String thickness;
	
	@JsonProperty("brandName")
	private String brandName;
	
	@JsonProperty("catId")
	private String catId;
	
	@JsonProperty("catName")
	private String catName;
	
	@JsonProperty("store")
	private String store; // 库存数量
	
	@JsonProperty("salePoin")
	private String salePoin; // 商品卖点
	
	@JsonProperty("is_on_sell")
	private String isonsell; // 是否在售1：是，0：否
	
	/**
	 * Unannotated, so it is bound through setMaterial and getMaterial under the property name
	 * material.
	 */
	private String material; // 商品材质
	
	/**
	 * The accessors keep the underscore, so the bound property name is model_picture_list.
	 */
	private String model_picture_list;// 模特尺码图片集
	
	private String model_picture;// 模特尺码图片
	
	/**
	 * Price held as a string; callers parse it before doing arithmetic.
	 */
	private String vipPrice; //'VIP价格'

	public String getBrandCode() {
		return brandCode;
	}

	public String getVipPrice() {
		return vipPrice;
	}

	public void setVipPrice(String vipPrice) {
		this.vipPrice = vipPrice;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getSoftness() {
		return softness;
	}

	public void setSoftness(String softness) {
		this.softness = softness;
	}

	public String getElasticity() {
		return elasticity;
	}

	public void setElasticity(String elasticity) {
		this.elasticity = elasticity;
	}

	public String getThickness() {
		return thickness;
	}

	public void setThickness(String thickness) {
		this.thickness = thickness;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getCatId() {
		return catId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public String getStore() {
		return store;
	}

	public void setStore(String store) {
		this.store = store;
	}

	public void setSalePoin(String salePoin) {
		this.salePoin = salePoin;
	}

	public String getSalePoin() {
		return salePoin;
	}

	public void setIsonsell(String isonsell) {
		this.isonsell = isonsell;
	}

	public String getIsonsell() {
		return isonsell;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	public String getMaterial() {
		return material;
	}

	public String getModel_picture_list() {
		return model_picture_list;
	}

	public void setModel_picture_list(String model_picture_list) {
		this.model_picture_list = model_picture_list;
	}

	public String getModel_picture() {
		return model_picture;
	}

	public void setModel_picture(String model_picture) {
		this.model_picture = model_picture;
	}
}
