/*
 * Holds the filter options of a search: brand, colour-series, price and sort lists and a category
 * object, behind plain accessors. Its toString joins several of these into text with one entry per
 * line.
 */
package com.mireno.model;

import java.util.List;

public class SubsInfo {

	private List<BrandsInfo> brandsList;
	private List<ColorSeriesInfo> colorSeriesList;
	private List<PriceInfo> priceList;
	private List<SortInfo> sortList;
	private SubsCateInfo subsCate;
	/**
	 * Appends each brand, then each colour-series, then each price entry's own toString followed
	 * by a newline, then subsCate with no trailing newline; a null list or category is skipped.
	 * With two brands and one price set, it gives three lines. A null element inside a list makes
	 * this throw a NullPointerException.
	 */
	public String toString(){
		StringBuffer sb = new StringBuffer();
		if(brandsList != null){
			for (int i = 0; i < brandsList.size(); i++) {
				sb.append(brandsList.get(i).toString()+"\n");
			}
		}
		if(colorSeriesList != null){
			for (int i = 0; i < colorSeriesList.size(); i++) {
				sb.append(colorSeriesList.get(i).toString()+"\n");
			}
		}
		if(priceList != null){
			for (int i = 0; i < priceList.size(); i++) {
				sb.append(priceList.get(i).toString()+"\n");
			}
		}
		if(subsCate != null){
			sb.append(subsCate.toString());
		}
		return sb.toString();
	}
	
	
	public List<BrandsInfo> getBrandsList() {
		return brandsList;
	}

	public void setBrandsList(List<BrandsInfo> brandsList) {
		this.brandsList = brandsList;
	}

	public List<ColorSeriesInfo> getColorSeriesList() {
		return colorSeriesList;
	}

	public void setColorSeriesList(List<ColorSeriesInfo> colorSeriesList) {
		this.colorSeriesList = colorSeriesList;
	}

	public List<PriceInfo> getPriceList() {
		return priceList;
	}

	public void setPriceList(List<PriceInfo> priceList) {
		this.priceList = priceList;
	}

	public SubsCateInfo getSubsCate() {
		return subsCate;
	}

	public void setSubsCate(SubsCateInfo subsCate) {
		this.subsCate = subsCate;
	}

	public List<SortInfo> getSortList() {
		return sortList;
	}

	public void setSortList(List<SortInfo> sortList) {
		this.sortList = sortList;
	}

	
}
