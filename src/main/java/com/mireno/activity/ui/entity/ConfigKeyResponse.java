package com.mireno.activity.ui.entity;

/**
 * Reply payload of display/getConfigByKey (JSON keys = field names).
 */
public class ConfigKeyResponse {
    private String configValue;

    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }
}
