/*
 * One color option with selection and availability flags, image URL and stock count.
 */
package com.talnolin.dalbelix.net.result;

public class GoupColors {
    public boolean choose;
    public String colorCode;
    public String colorName;
    public String imgUrl;
    public boolean readabled;
    public int store;//库存
}
