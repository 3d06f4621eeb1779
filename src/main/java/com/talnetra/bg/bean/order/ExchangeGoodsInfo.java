package com.talnetra.bg.bean.order;

/**
 * A goods entry of an exchange order in the after-sales list: the same record as a return
 * order's goods entry (ReturnOrderListGoodsInfo).
 */
public class ExchangeGoodsInfo extends ReturnOrderListGoodsInfo {
    private static final long serialVersionUID = 1L;
}
