/*
 * Describes one goods entry with snake_case fields: item and SKU identity, colour and size codes
 * with names, extension data, prices, quantity, integration, stock and validity markers, session,
 * card and package usage, and user level. Every number is a boxed Integer or Float, so a field
 * never set reads as null rather than 0. The class is Serializable with a fixed serialVersionUID
 * and computes nothing; getters return stored values unchanged.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

public class OGoods implements Serializable {
    /**
     * A fixed serialVersionUID lets serialized objects stay readable after recompiling while the
     * class stays compatible and this number is unchanged.
     */
    private static final long serialVersionUID = -5688928438638210187L;
    /**
     * Unboxing any of these Integer fields into an int, for example int n = getGoods_number(),
     * throws NullPointerException when the field is null.
     */
    private Integer can_handsel;
    /**
     * Colour and size each keep a code and a display name in separate fields. The setters change
     * one at a time, so callers must keep each pair in step.
     */
    private String color_code;
    private String color_name;
    private String extension_code;
    private String extension_desc;
    private String extension_id;
    private String goods_name;
    private Integer goods_number;
    /**
     * goods_price and transaction_price are single-precision Float. For example, 19.99f is held as
     * about 19.9899998, so adding many prices can drift from the exact decimal sum.
     */
    private Float goods_price;
    private String goods_sn;
    private String img_url;
    private Integer integration;
    /**
     * isEffective and outStock are Integer markers rather than booleans, so besides any set value
     * they can also be null.
     */
    private Integer isEffective;
    private Integer outStock;
    /**
     * rec_type, use_card and use_package are stored as strings with no checking of their content.
     */
    private String rec_type;
    /**
     * The session id is stored as given, and null is allowed, like every other field here.
     */
    private String session_id;
    private String size_code;
    private String size_name;
    private String sku_sn;
    private Float transaction_price;
    private String use_card;
    private String use_package;
    private Integer user_level;

    public Integer getCan_handsel() {
        return can_handsel;
    }

    public void setCan_handsel(Integer can_handsel) {
        this.can_handsel = can_handsel;
    }

    public String getColor_code() {
        return color_code;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public String getColor_name() {
        return color_name;
    }

    public void setColor_name(String color_name) {
        this.color_name = color_name;
    }

    public String getExtension_code() {
        return extension_code;
    }

    public void setExtension_code(String extension_code) {
        this.extension_code = extension_code;
    }

    public String getExtension_desc() {
        return extension_desc;
    }

    public void setExtension_desc(String extension_desc) {
        this.extension_desc = extension_desc;
    }

    public String getExtension_id() {
        return extension_id;
    }

    public void setExtension_id(String extension_id) {
        this.extension_id = extension_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public Integer getGoods_number() {
        return goods_number;
    }

    public void setGoods_number(Integer goods_number) {
        this.goods_number = goods_number;
    }

    public Float getGoods_price() {
        return goods_price;
    }

    /**
     * Accepts null as well as any Float, including NaN or negative prices.
     */
    public void setGoods_price(Float goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_sn() {
        return goods_sn;
    }

    public void setGoods_sn(String goods_sn) {
        this.goods_sn = goods_sn;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public Integer getIntegration() {
        return integration;
    }

    public void setIntegration(Integer integration) {
        this.integration = integration;
    }

    public Integer getIsEffective() {
        return isEffective;
    }

    public void setIsEffective(Integer isEffective) {
        this.isEffective = isEffective;
    }

    public Integer getOutStock() {
        return outStock;
    }

    public void setOutStock(Integer outStock) {
        this.outStock = outStock;
    }

    public String getRec_type() {
        return rec_type;
    }

    public void setRec_type(String rec_type) {
        this.rec_type = rec_type;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getSize_code() {
        return size_code;
    }

    public void setSize_code(String size_code) {
        this.size_code = size_code;
    }

    public String getSize_name() {
        return size_name;
    }

    public void setSize_name(String size_name) {
        this.size_name = size_name;
    }

    public String getSku_sn() {
        return sku_sn;
    }

    public void setSku_sn(String sku_sn) {
        this.sku_sn = sku_sn;
    }

    public Float getTransaction_price() {
        return transaction_price;
    }

    public void setTransaction_price(Float transaction_price) {
        this.transaction_price = transaction_price;
    }

    public String getUse_card() {
        return use_card;
    }

    public void setUse_card(String use_card) {
        this.use_card = use_card;
    }

    public String getUse_package() {
        return use_package;
    }

    public void setUse_package(String use_package) {
        this.use_package = use_package;
    }

    public Integer getUser_level() {
        return user_level;
    }

    public void setUser_level(Integer user_level) {
        this.user_level = user_level;
    }
}
