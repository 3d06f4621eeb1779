/*
 * Holds one region record as a serializable set of nullable fields with no logic of its own: each
 * setter stores its argument unchanged and each getter returns it, so values change only when a
 * caller sets them. The current and "Old" variants of parentId and regionName are kept side by
 * side, and setting one never updates the other.
 */
package com.talnetra.bg.bean.member;

import java.io.Serializable;

public class ZoneBean implements Serializable {
	/**
	 * Fixed stream identifier; changing it makes earlier serialized instances fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = -691931315392216743L;
	private String codeFee;
	private Boolean codPos;
	private Float emsFee;
	private Boolean freeShipping;
	/**
	 * Every field here is a wrapper type, so an unset one reads as null, and passing it into a
	 * primitive boolean, int or float throws NullPointerException on unboxing.
	 */
	private Boolean isCas;
	private Boolean isCod;
	private Boolean isVerifyTel;
	private Integer newid;
	private Integer parentId;
	private Integer parentIdOld;
	private Integer regionId;
	private String regionName;
	private String regionNameOld;
	/**
	 * Stored as a Boolean, so it holds only two set states plus null.
	 */
	private Boolean regionType;
	public String getCodeFee() {
		return codeFee;
	}
	public void setCodeFee(String codeFee) {
		this.codeFee = codeFee;
	}
	public Boolean getCodPos() {
		return codPos;
	}
	public void setCodPos(Boolean codPos) {
		this.codPos = codPos;
	}
	public Float getEmsFee() {
		return emsFee;
	}
	public void setEmsFee(Float emsFee) {
		this.emsFee = emsFee;
	}
	public Boolean getFreeShipping() {
		return freeShipping;
	}
	public void setFreeShipping(Boolean freeShipping) {
		this.freeShipping = freeShipping;
	}
	public Boolean getIsCas() {
		return isCas;
	}
	public void setIsCas(Boolean isCas) {
		this.isCas = isCas;
	}
	public Boolean getIsCod() {
		return isCod;
	}
	public void setIsCod(Boolean isCod) {
		this.isCod = isCod;
	}
	public Boolean getIsVerifyTel() {
		return isVerifyTel;
	}
	public void setIsVerifyTel(Boolean isVerifyTel) {
		this.isVerifyTel = isVerifyTel;
	}
	public Integer getNewid() {
		return newid;
	}
	public void setNewid(Integer newid) {
		this.newid = newid;
	}
	public Integer getParentId() {
		return parentId;
	}
	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}
	public Integer getParentIdOld() {
		return parentIdOld;
	}
	public void setParentIdOld(Integer parentIdOld) {
		this.parentIdOld = parentIdOld;
	}
	public Integer getRegionId() {
		return regionId;
	}
	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}
	public String getRegionName() {
		return regionName;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
	public String getRegionNameOld() {
		return regionNameOld;
	}
	public void setRegionNameOld(String regionNameOld) {
		this.regionNameOld = regionNameOld;
	}
	public Boolean getRegionType() {
		return regionType;
	}
	public void setRegionType(Boolean regionType) {
		this.regionType = regionType;
	}
	
}
