/*
 * Holds a check code string and an int register type in a mutable bean whose getters and setters
 * check nothing.
 */
package com.mireno.activity.ui.entity;

public class CheckCodeBean {

    private String checkCode;
    private int registerType;

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }
}
