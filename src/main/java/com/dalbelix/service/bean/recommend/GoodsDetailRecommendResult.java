/*
 * Serializable response wrapper that pairs a string state code and a success flag with a
 * GoodsDetailRecommendList payload in data. Fields are read and written only through plain
 * accessors, and ok stays false until it is set.
 */
package com.dalbelix.service.bean.recommend;

import java.io.Serializable;

public class GoodsDetailRecommendResult implements Serializable {

    private static final long serialVersionUID = 4599227307044344686L;

    // 状态码
    private String stateCode;

    // 是否成功
    private boolean ok;

    // 数据
    private GoodsDetailRecommendList data;

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public GoodsDetailRecommendList getData() {
        return data;
    }

    public void setData(GoodsDetailRecommendList data) {
        this.data = data;
    }

}
