/*
 * Holds one points-change record as three strings: points amount, change description and change
 * time.
 */
package com.talnolin.dalbelix.bean;

public class UserPoint {
    /**
     * {"payPoints":-7999,"changeDesc":"订单31263617取消","changeTime":"2013-07-25 10:49:43"}
     */
    
    //积分
    public String payPoints;
    //改变描述
    public String changeDesc;
    //改变时间
    public String changeTime;
    
}
