/*
 * Describes one region entry by name, code and id, all strings. The bean neither validates these
 * values nor links them, so which one a caller keys on is left to that caller.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of userAddress/v2/getZoneList (JSON keys = field names).
 */
public class CityBean {
    private String regionName;
    private String regionCode;
    private String regionId;

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
