/*
 * Serializable user profile record; the four counters are primitive ints that default to 0, while
 * the other fields may be null.
 */
package com.talnolin.dalbelix.bean;

import java.io.Serializable;

/**
 * 用户实体类
 *
 */
public class User implements Serializable{
	/**
	 * Keeps serialized User objects loadable as fields change.
	 */
	private static final long serialVersionUID = 7110545747151131910L;
	public String userId;

	public String email;

	public String userName;

	public String password;

	public String comeFrome;

	public Integer addressId;

	public String rankPoints;

	public String userMoney;

	public String userLevel;

	public String mobile;

	public String birthday;

	public String bindMobile;
	
	public String userType;
	
	public String typeNote;
	
	public String levelNote;
	
	public String lastLogin;
	
	public int availableCard;
	
	public int availablePackage;
	
	public int messageCount;
	
	public int commentCount;


}
