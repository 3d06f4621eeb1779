/*
 * OrmLite entity mapped to table spinner_province, with one row per region linked to its parent
 * region through parentId and carrying fee amounts and delivery-option flags. Every column uses a
 * wrapper type, so any of them can be null when no value was stored.
 */
package com.talnetra.bg.bean.member;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "spinner_province")
public class Zone implements Serializable {

	private static final long serialVersionUID = -4825224258338275622L;

	/**
	 * regionId is the table's primary key and identifies the row, so two zones sharing an id refer
	 * to the same row.
	 */
	@DatabaseField(id = true)
	private Integer regionId; // 地区编号
	
	/**
	 * Holds another zone's regionId, and nothing here checks that such a row exists.
	 */
	@DatabaseField
	private Integer parentId; // 上级编号
	
	@DatabaseField
	private String regionName; // 地区名称
	
	@DatabaseField
	private Integer regionType; // 地区级别
	
	/**
	 * Float wrapper, so it stays null when no fee was stored.
	 */
	@DatabaseField
	private Float emsFee;
	
	@DatabaseField
	private Float codFee; // 货到付款
	
	/**
	 * Boolean wrappers, where null means no value, and unboxing a null into a boolean throws
	 * NullPointerException.
	 */
	@DatabaseField
	private Boolean isCod; // 判断是否支持货到付款
	
	@DatabaseField
	private Boolean codPos;// 货到刷卡
	
	@DatabaseField
	private Boolean isCac; // 是否支持自提 

	public Integer getRegionId() {
		return regionId;
	}
	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}
	public Integer getParentId() {
		return parentId;
	}
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
	public String getRegionName() {
		return regionName;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public Integer getRegionType() {
		return regionType;
	}
	public void setRegionType(Integer regionType) {
		this.regionType = regionType;
	}
	public Float getEmsFee() {
		return emsFee;
	}
	public void setEmsFee(Float emsFee) {
		this.emsFee = emsFee;
	}
	public Float getCodFee() {
		return codFee;
	}
	public void setCodFee(Float codFee) {
		this.codFee = codFee;
	}
	public Boolean getIsCod() {
		return isCod;
	}
	public void setIsCod(Boolean isCod) {
		this.isCod = isCod;
	}
	public Boolean getCodPos() {
		return codPos;
	}
	public void setCodPos(Boolean codPos) {
		this.codPos = codPos;
	}
	public Boolean getIsCac() {
		return isCac;
	}
	public void setIsCac(Boolean isCac) {
		this.isCac = isCac;
	}
	
}
