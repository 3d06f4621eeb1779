package com.talnolin.dalbelix.provider;

// 省市表（Spinner）
public interface RegionColumns {
	/**
	 * The spinner_province table created in DalbelixProvider has only regionId and regionName, both
	 * text.
	 */
	public static final String COLUMN_ID = "_id";
	// 地区id
	public static final String COLUMN_REGION_ID= "regionId";
	// 地区名称
	public static final String COLUMN_REGION_NAME = "regionName";
	public static final String COLUMN_COD_FEE = "codFee";
	public static final String COLUMN_COD_POS = "codPos";
	public static final String COLUMN_EMS_FEE = "emsFee";
	public static final String COLUMN_FREE_SHIPPING = "freeShipping";
	public static final String COLUMN_IS_CAC = "isCac";
	public static final String COLUMN_IS_COD = "isCod";
	public static final String COLUMN_PARENT_ID = "parentId";
	public static final String COLUMN_REGION_TYPE = "regionType";
}
