/*
 * Serializable holder that pairs a Goods item with an int type; the code here only stores and
 * returns both values and gives the type no meaning.
 */
package com.mireno.util.commitorder;

import com.dalbelix.service.bean.cart.Goods;
import java.io.Serializable;

public class GoodsPrizeGiftBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int type;
    private Goods goods;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

}
