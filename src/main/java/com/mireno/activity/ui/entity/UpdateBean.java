/*
 * Describes an available app version: a numeric code, a display name, an update description, a
 * force flag and a download address.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class UpdateBean {
    /**
     * Kept as an int, so comparing it with an installed version code is a plain numeric check.
     */
    private int versionCode;
    private String versionName;
    private String updateDes;
    /**
     * An int rather than a boolean, so callers compare it to a number. Nothing here says which
     * values mean a forced update.
     */
    private int force;
    private String downloadAddress;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateDes() {
        return updateDes;
    }

    public void setUpdateDes(String updateDes) {
        this.updateDes = updateDes;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }
}
