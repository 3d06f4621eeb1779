/*
 * Pairs a FreePostCardBean with two flags, check and disable, that travel with it; both start
 * false, and the bean is null until set.
 */
package com.mireno.bean;

import com.talnetra.bg.bean.order.FreePostCardBean;
import java.io.Serializable;

public class FreePostCardAttach implements Serializable {
    private static final long serialVersionUID = 1L;
    private FreePostCardBean freePostCardBean;
    private boolean check;
    private boolean disable;

    public FreePostCardBean getFreePostCardBean() {
        return freePostCardBean;
    }

    public void setFreePostCardBean(FreePostCardBean freePostCardBean) {
        this.freePostCardBean = freePostCardBean;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

}
