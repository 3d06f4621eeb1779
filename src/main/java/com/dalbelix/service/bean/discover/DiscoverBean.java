/*
 * One brand entry in the browse list, holding the brand code and image, a product count, its
 * product list and display flags. equals and hashCode depend only on brandCode, so two beans for
 * the same brand count as equal even when their pages, totals or product lists differ, and a
 * HashSet of them keeps one entry per brand code.
 */
package com.dalbelix.service.bean.discover;

import java.io.Serializable;
import java.util.List;

/**
 * 逛逛列表<br>
 * brandCode	品牌编码<br>
brandUrl	品牌图片URL<br>
total	品牌商品总数<br>
productList	商品列表<br>
 *
 */
public class DiscoverBean implements Serializable {
	
	private static final long serialVersionUID = -1458759555167168755L;

	private String brandCode;
	private String brandUrl;
	private int total;
	private List<DiscoverProductBean> productList;
	
	/**
	 * The underscored names carry into the accessor names, so bean tools expose these properties
	 * as login_update_time, login_update_date and login_brand_name.
	 */
	private String login_update_time;//品牌更新时间(离当前时间差)
	private String login_update_date;//品牌更新时间
	private String login_brand_name;//品牌名称;
	private int isCollection=0;//是否收藏
	/**
	 * Starts true while every other field starts at its type default; the accessors are isClick
	 * and setClick, so bean tools see the property as click.
	 */
	private boolean isClick=true;//是否点击
	
	/**
	 * Not part of equals, so beans for the same brand on different pages are still equal.
	 */
	private int currentPage;
	
	

	public String getBrandCode() {
		return brandCode;
	}
	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}
	public String getBrandUrl() {
		return brandUrl;
	}
	public void setBrandUrl(String brandUrl) {
		this.brandUrl = brandUrl;
	}
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public List<DiscoverProductBean> getProductList() {
		return productList;
	}
	public void setProductList(List<DiscoverProductBean> productList) {
		this.productList = productList;
	}
	public String getLogin_update_time() {
		return login_update_time;
	}
	public void setLogin_update_time(String login_update_time) {
		this.login_update_time = login_update_time;
	}
	public String getLogin_brand_name() {
		return login_brand_name;
	}
	public void setLogin_brand_name(String login_brand_name) {
		this.login_brand_name = login_brand_name;
	}
	public int getIsCollection() {
		return isCollection;
	}
	public void setIsCollection(int isCollection) {
		this.isCollection = isCollection;
	}
	public String getLogin_update_date() {
		return login_update_date;
	}
	public void setLogin_update_date(String login_update_date) {
		this.login_update_date = login_update_date;
	}
	public boolean isClick() {
		return isClick;
	}
	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	/**
	 * Returns true for the same instance and false for null or any object that is not a
	 * DiscoverBean; otherwise it calls equals on the other bean's brandCode, so beans with
	 * brandCode "A1" and totals 3 and 9 are equal.
	 */
	@Override
	public boolean equals(Object o) {
		boolean isEquals=false;
		if(o==this){
			isEquals=true;
		}else if(o!=null){
			if(o instanceof DiscoverBean){
				DiscoverBean value=(DiscoverBean) o;
				isEquals=value.brandCode.equals(this.brandCode);
			}
		}
		return isEquals;
	}
	@Override
	public int hashCode() {
		return brandCode == null ? 0 : brandCode.hashCode();
	}
}
