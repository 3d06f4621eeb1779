/*
 * Serializable result for an Alipay-linked user record. It holds the nickname, union id, Alipay
 * uid, partner id, bound code, assistant id, linked account id, avatar, store, registration
 * channel, store source, an order flag, a bound status, sex and two dates. A new instance starts
 * with storeid set to a fixed store code and with boundStatus and sex both at 1. hasorder and
 * every other field start at 0 or null until set.
 */
package com.talnetra.bg.bean.member;

import java.io.Serializable;
import java.util.Date;

public class ResultAlipayUserBean implements Serializable {
	private static final long serialVersionUID = 6606946017257044200L;
	
	private String nickname;
	private String unionid;
	private String alipayuid;
	private String partnerid;
	private String boundcode;
	private String assistantid;
	private String bguserid;//帮购账号
	private String headimgurl;//帮购头像
	/**
	 * Every new instance begins with this store code until setStoreid replaces it.
	 */
	private String storeid = "HQ01S116";
	private String channelsource;//注册渠道
	private String storeSou;//店铺来源
	/**
	 * Plain int with no initializer, so it reads 0 until set.
	 */
	private int hasorder;
	/**
	 * Starts at 1 instead of the int default 0, so an instance that was never set reports 1.
	 */
	private int boundStatus = 1;
	/**
	 * Also starts at 1 instead of 0.
	 */
	private int sex = 1;
	
	/**
	 * Both dates are stored and returned as the same Date references with no copy, so changing a
	 * returned Date changes this bean.
	 */
	private Date addtime;//帮购账号创建时间
	private Date updatetime;
	
	public String getNickname() {
		return nickname;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUnionid() {
		return unionid;
	}
	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}
	public String getAlipayuid() {
		return alipayuid;
	}
	public void setAlipayuid(String alipayuid) {
		this.alipayuid = alipayuid;
	}
	public String getPartnerid() {
		return partnerid;
	}
	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}
	public String getBoundcode() {
		return boundcode;
	}
	public void setBoundcode(String boundcode) {
		this.boundcode = boundcode;
	}
	public String getBguserid() {
		return bguserid;
	}
	public void setBguserid(String bguserid) {
		this.bguserid = bguserid;
	}
	public String getChannelsource() {
		return channelsource;
	}
	public void setChannelsource(String channelsource) {
		this.channelsource = channelsource;
	}
	public String getStoreSou() {
		return storeSou;
	}
	public void setStoreSou(String storeSou) {
		this.storeSou = storeSou;
	}
	public int getBoundStatus() {
		return boundStatus;
	}
	public void setBoundStatus(int boundStatus) {
		this.boundStatus = boundStatus;
	}
	public int getHasorder() {
		return hasorder;
	}
	public void setHasorder(int hasorder) {
		this.hasorder = hasorder;
	}
	public int getSex() {
		return sex;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public String getStoreid() {
		return storeid;
	}
	public void setStoreid(String storeid) {
		this.storeid = storeid;
	}
	public String getAssistantid() {
		return assistantid;
	}
	public void setAssistantid(String assistantid) {
		this.assistantid = assistantid;
	}
	public String getHeadimgurl() {
		return headimgurl;
	}
	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}
	public Date getAddtime() {
		return addtime;
	}
	public void setAddtime(Date addtime) {
		this.addtime = addtime;
	}
	public Date getUpdatetime() {
		return updatetime;
	}
	public void setUpdatetime(Date updatetime) {
		this.updatetime = updatetime;
	}
}
