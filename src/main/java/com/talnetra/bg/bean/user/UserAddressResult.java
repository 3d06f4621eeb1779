package com.talnetra.bg.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a list of UserAddressBean entries with no pager, unlike the paged result classes; the list
 * is null until set.
 */
public class UserAddressResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<UserAddressBean> list;

    public List<UserAddressBean> getList() {
        return list;
    }

    public void setList(List<UserAddressBean> list) {
        this.list = list;
    }

}
