/*
 * Turns a product's color and size lists from a network response into selectable lists for
 * display, and looks entries up by code or by position. The init methods refill a list the caller
 * passes in with fresh copies. They mark one entry chosen, by index or, when the index is -1, by a
 * code from the cart, and record the matched index in UIDataUtil. The contains methods copy stock
 * from a matching entry onto the given item. The getters read a code or name at a position only
 * while that entry is chosen.
 */
package com.mireno.util;

import android.content.Context;

import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.dalbelix.service.bean.goods.detail.ProductSize;
import com.elrelio.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ColorSizeManager {

	private static ColorSizeManager manager;
	private Context context;

	/**
	 * Creates the shared instance under a class lock on the first call. The context passed on
	 * later calls is ignored, so the first caller's context is used for every image URL.
	 */
	public static ColorSizeManager getInstance(Context context){
		synchronized (ColorSizeManager.class) {
			if (manager==null) {
				manager = new ColorSizeManager(context);
			}
		}
		return manager;
	}
	
	private ColorSizeManager(Context context){
		this.context = context;
	}
	
	/**
	 * 判断颜色码是否在当前集合中，存在则同步库存
	 * */
	public boolean isColorContains(List<ProductColor> currentColorList, ProductColor colorsInfo){
		if (currentColorList != null&& currentColorList.size() > 0) {
			int i=0;
			for(;i<currentColorList.size();i++){
				// The first entry whose color code equals the given item's code wins. Its stock is
				// written onto the given item before returning true. A null or empty list returns
				// false and changes nothing.
				if (colorsInfo.getSaleAttr1ValueCode().equals(currentColorList.get(i).getSaleAttr1ValueCode())) {
					colorsInfo.setStockNum(currentColorList.get(i).getStockNum());
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 通过颜色码判断是否是当前的颜色
	 * */
	public ProductColor getProductColorByColorCode(List<ProductColor> currentColorList, String colorCode){
		// Returns the first entry with a matching code, or null when none matches or the list is
		// null or empty.
		if (currentColorList != null&& currentColorList.size() > 0) {
			for(ProductColor bean:currentColorList){
				if (bean.getSaleAttr1ValueCode().equals(colorCode)) {
					return bean;
				}
			}
		}
		return null;
	}
	
	/**
	 * 判断尺码码是否在当前集合中，存在则同步库存
	 * */
	public boolean isSizeContains(List<ProductSize> currentColorList, ProductSize sizesInfo){
		if (currentColorList != null&& currentColorList.size() > 0) {
			int i=0;
			for(;i<currentColorList.size();i++){
				// Matches the same way as the color version, on the size code, and copies stock
				// from the first match.
				if (sizesInfo.getSaleAttr2ValueCode().equals(currentColorList.get(i).getSaleAttr2ValueCode())) {
					sizesInfo.setStockNum(currentColorList.get(i).getStockNum());
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 通过尺码码匹配当前的尺码
	 * */
	public ProductSize getProductSizeBySizeCode(List<ProductSize> currentSizeList, String sizeCode){
		if (currentSizeList != null&& currentSizeList.size() > 0) {
			for(ProductSize bean:currentSizeList){
				if (bean.getSaleAttr2ValueCode().equals(sizeCode)) {
					return bean;
				}
			}
		}
		return null;
	}
	
	/**
	 * 判断颜色是否符合添加到集合中
	 * */
	public boolean checkColorEmpty(ProductColor cBean){
		boolean isAdd = false;
		// True only when both the color code and the color name are non-null and non-empty.
		// initAddColorInfo never calls this check, so every response color is kept.
		if (cBean.getSaleAttr1ValueCode() != null && StringUtils.isNotEmpty(cBean.getSaleAttr1ValueCode())) {
			if (cBean.getSaleAttr1Value() != null&& StringUtils.isNotEmpty(cBean.getSaleAttr1Value())) {
				isAdd = true;
			}
		}
		return isAdd;
	}
	
	/**
	 * 组装颜色
	 * @param productColorList 需要组装的集合
	 * @param colorsListResponse 网络返回的集合
	 * @param colorIdNum 当前的颜色位置
	 * @param colorCodeStr 购物车过来
	 * */
	public List<ProductColor> initAddColorInfo(float desity, List<ProductColor> productColorList,
			List<ProductColor> colorsListResponse, int colorIdNum, String colorCodeStr) {
		if (productColorList == null) {
			productColorList = new ArrayList<ProductColor>();
		}
		// The caller's list is emptied and refilled in place, so any reference the caller holds
		// sees the new content.
		productColorList.clear();
		if (colorsListResponse != null) {
			for (int i = 0; i < colorsListResponse.size(); i++) {
				// 网络返回的单个颜色模型
				ProductColor cBean = colorsListResponse.get(i);
				
				ProductColor cInfo = new ProductColor();
				cInfo.setSaleAttr1Key(cBean.getSaleAttr1Key());
				cInfo.setSaleAttr1Value(cBean.getSaleAttr1Value());
				cInfo.setSaleAttr1ValueCode(cBean.getSaleAttr1ValueCode());
				cInfo.setStockNum(cBean.getStockNum());
				// The thumbnail side is 60 scaled by density and truncated to int, so a density of
				// 1.5 gives "90" for both width and height.
				String imgUrl = ImageUrlUtil.getImgUrl(cBean.getImageUrl(),
						(int) (60 * desity) + "", (int) (60 * desity) + "", context);
				cInfo.setImageUrl(imgUrl);
				// A -1 index with a non-blank code is the cart case: selection is by code, and the
				// matched position goes to UIDataUtil.cartColorId. Otherwise the entry at
				// colorIdNum is chosen, and -1 with a blank code leaves no entry chosen.
				if (colorIdNum == -1 && StringUtils.isNotBlank(colorCodeStr)) {// 有购物车进来
					if (cBean != null && StringUtils.equals(cBean.getSaleAttr1ValueCode(), colorCodeStr)) {
						cInfo.setChoose(true);
						// 记录点击后的颜色码位置
						UIDataUtil.cartColorId = i;
					} else {
						cInfo.setChoose(false);
					}
				} else {
					if (i == colorIdNum) {
						cInfo.setChoose(true);
					} else {
						cInfo.setChoose(false);
					}
				}
				// Every built color starts with the readable flag off, while sizes copy this flag
				// from the response.
				cInfo.setReadabled(false);
				productColorList.add(cInfo);
			}
		}
		return productColorList;
	}

	public List<ProductSize> initAddSizeInfo(float desity, List<ProductSize> productSizeList,
			List<ProductSize> sizesListResponse, int sizeIdNum, String sizeCodeStr) {
		if (productSizeList == null) {
			productSizeList = new ArrayList<ProductSize>();
		}
		productSizeList.clear();
		if (sizesListResponse != null) {
			for (int i = 0; i < sizesListResponse.size(); i++) {
				// 网络返回的单个尺码模型
				ProductSize cBeanResponse = sizesListResponse.get(i);
				
				ProductSize cBean = new ProductSize();
				cBean.setSaleAttr2ValueCode(cBeanResponse.getSaleAttr2ValueCode());
				if(sizeIdNum == -1 && StringUtils.isNotBlank(sizeCodeStr)){//判断购物车跳转
					if (cBeanResponse != null && StringUtils.equals(cBeanResponse.getSaleAttr2ValueCode(), sizeCodeStr)) {
						// This index counts response entries, including any that checkSizeEmpty
						// later drops, so it can differ from the entry's position in the returned
						// list.
						UIDataUtil.cartSizeId = i;
						cBean.setChoose(true);
					}else{
						cBean.setChoose(false);
					}
				}else{
					if (i==sizeIdNum) {
						cBean.setChoose(true);
					}else{
						cBean.setChoose(false);
					}
				}
				cBean.setSaleAttr2Value(cBeanResponse.getSaleAttr2Value());
				cBean.setStockNum(cBeanResponse.getStockNum());
				cBean.setSaleAttr2Key(cBeanResponse.getSaleAttr2Key());
				cBean.setReadabled(cBeanResponse.isReadabled());
				// Sizes missing a code or a name are left out, so the returned list can be shorter
				// than the response.
				if (getInstance(context).checkSizeEmpty(cBean)) {
					productSizeList.add(cBean);
				}
			}
		}
		return productSizeList;
	}
	
	/**
	 * 判断尺码是否符合添加到集合中
	 * */
	public boolean checkSizeEmpty(ProductSize cBean){
		boolean isAdd = false;
		if (cBean.getSaleAttr2ValueCode() != null && StringUtils.isNotEmpty(cBean.getSaleAttr2ValueCode())) {
			if (cBean.getSaleAttr2Value() != null&& StringUtils.isNotEmpty(cBean.getSaleAttr2Value())) {
				isAdd = true;
			}
		}
		return isAdd;
	}
	
	/**
	 * 获取当前尺码码
	 * @param sizenum 指定选择的尺码位置，-1就使用默认值
	 * */
	public String getSizeCode(List<ProductSize> productSizeList, int sizenum){
		String sizeCodeStr = "";
		// -1没意义，选中失败，否则成功
		if (sizenum != -1) {
			// sizenum must be a valid index into the list. A null list, an entry not marked
			// chosen, or -1 each give an empty string.
			if (productSizeList != null&&productSizeList.get(sizenum).isChoose()) {
				sizeCodeStr = productSizeList.get(sizenum).getSaleAttr2ValueCode();
			}
		}
		return sizeCodeStr;
	}

	/**
	 * 获取当前尺码
	 * @param sizenum 指定选择的尺码位置，-1就使用默认值
	 * */
	public String getSizeName(List<ProductSize> productSizeList, int sizenum){
		String sizeCodeStr = "";
		// -1没意义，选中失败，否则成功
		if (sizenum != -1) {
			if (productSizeList != null&&productSizeList.get(sizenum).isChoose()) {
				sizeCodeStr = productSizeList.get(sizenum).getSaleAttr2Value();
			}
		}
		return sizeCodeStr;
	}
	
	/**
	 * 获取当前颜色码
	 * */
	public String getColorCode(List<ProductColor> productColorList, int colorIdNum){
		String colorCodeStr = "";
		if (colorIdNum != -1) {
			// The code is returned only when the entry at colorIdNum is chosen; otherwise the
			// result is an empty string.
			if(productColorList != null&&productColorList.get(colorIdNum).isChoose()){
				colorCodeStr = productColorList.get(colorIdNum).getSaleAttr1ValueCode();
			}
		}
		return colorCodeStr;
	}

	/**
	 * 获取当前颜色
	 * @param colorid 指定选择的颜色位置，-1就使用默认值
	 * */
	public String getColorName(List<ProductColor> productColorList, int colorid){
		String colorCodeStr = "";
		if (colorid != -1) {
			// Returns the display name rather than the code, under the same chosen-entry rule.
			if(productColorList != null&&productColorList.get(colorid).isChoose()){
				colorCodeStr = productColorList.get(colorid).getSaleAttr1Value();
			}
		}
		return colorCodeStr;
	}
}
