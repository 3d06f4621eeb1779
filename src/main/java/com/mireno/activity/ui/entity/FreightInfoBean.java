/*
 * Wraps one product carriage record, a nested bean of freight fields, in a holder with a single
 * getter and setter.
 */
package com.mireno.activity.ui.entity;

public class FreightInfoBean {

    /**
     * Null until set, so callers must check it before reading any freight field.
     */
    private ProdCarriInfoBean prodCarriInfo;

    public ProdCarriInfoBean getProdCarriInfo() {
        return prodCarriInfo;
    }

    public void setProdCarriInfo(ProdCarriInfoBean prodCarriInfo) {
        this.prodCarriInfo = prodCarriInfo;
    }

    /**
     * A mutable freight record: numbers default to 0 and strings to null until set, and nothing
     * here relates the fee and quantity fields to each other.
     */
    public static class ProdCarriInfoBean {

        /**
         * freightType is an int code and freightContent a free string, and neither is checked
         * against the other.
         */
        private int freightType;
        private String freightContent;
        /**
         * id and pid are stored as given, and no link between them is checked here.
         */
        private int id;
        private int pid;
        private String code;
        private String name;
        /**
         * Fees and quantities are doubles, so decimal amounts are approximate: 0.1 plus 0.2 gives
         * 0.30000000000000004, which matters when comparing totals or formatting money.
         */
        private double initFee;
        private double initQty;
        private double perFee;
        private double perQty;
        /**
         * An int rather than a boolean; its values, like those of condType, are stored without
         * checks.
         */
        private int hasCond;
        private double condQty;
        private int condType;

        public int getFreightType() {
            return freightType;
        }

        public void setFreightType(int freightType) {
            this.freightType = freightType;
        }

        public String getFreightContent() {
            return freightContent;
        }

        public void setFreightContent(String freightContent) {
            this.freightContent = freightContent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getInitFee() {
            return initFee;
        }

        public void setInitFee(double initFee) {
            this.initFee = initFee;
        }

        public double getInitQty() {
            return initQty;
        }

        public void setInitQty(double initQty) {
            this.initQty = initQty;
        }

        public double getPerFee() {
            return perFee;
        }

        public void setPerFee(double perFee) {
            this.perFee = perFee;
        }

        public double getPerQty() {
            return perQty;
        }

        public void setPerQty(double perQty) {
            this.perQty = perQty;
        }

        public int getHasCond() {
            return hasCond;
        }

        public void setHasCond(int hasCond) {
            this.hasCond = hasCond;
        }

        public double getCondQty() {
            return condQty;
        }

        public void setCondQty(double condQty) {
            this.condQty = condQty;
        }

        public int getCondType() {
            return condType;
        }

        public void setCondType(int condType) {
            this.condType = condType;
        }
    }
}
