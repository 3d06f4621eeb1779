package com.dalbelix.service.bean.cart;

import java.io.Serializable;

/**
 * The promotion a cart item takes part in; the screens read nothing of it.
 */
public class ReturnGoodsPromotionBean implements Serializable {
    private static final long serialVersionUID = 1L;

}
