/*
 * Serializable wrapper for one UserAddressBean stored in defaultAddress but reached through
 * getDefaultAdd and setDefaultAdd.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;

public class DefaultAddressResult implements Serializable {
	private static final long serialVersionUID = 2067292391461522575L;
	private UserAddressBean defaultAddress;

	public UserAddressBean getDefaultAdd() {
		return defaultAddress;
	}

	public void setDefaultAdd(UserAddressBean defaultAdd) {
		this.defaultAddress = defaultAdd;
	}

	
}
