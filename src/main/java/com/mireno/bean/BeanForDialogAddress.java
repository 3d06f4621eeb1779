/*
 * Serializable holder that pairs an address object with a text string, read and written through
 * plain getters and setters; both fields start null.
 */
package com.mireno.bean;

import com.talnetra.bg.bean.user.UserAddressBean;

import java.io.Serializable;

public class BeanForDialogAddress implements Serializable{

	private static final long serialVersionUID = 1236109778613471570L;
	
	private UserAddressBean addressBean;
	
	private String text;

	public UserAddressBean getAddressBean() {
		return addressBean;
	}

	public void setAddressBean(UserAddressBean addressBean) {
		this.addressBean = addressBean;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
	
}
