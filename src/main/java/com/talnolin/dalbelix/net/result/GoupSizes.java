/*
 * One size option with selection and availability flags, a string sale price and stock count.
 */
package com.talnolin.dalbelix.net.result;

public class GoupSizes {
    public boolean choose;
    public boolean readabled;
    public String salePrice;// "salePrice": "200.00",
    public String sizeCode;
    public String sizeName;
    public int store;//库存量
}
