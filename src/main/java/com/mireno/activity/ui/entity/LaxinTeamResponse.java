package com.mireno.activity.ui.entity;

/**
 * Reply payload of assistance/userMakeAssistance (JSON keys = field names).
 */
public class LaxinTeamResponse {
    private String helpId;

    public String getHelpId() {
        return helpId;
    }

    public void setHelpId(String helpId) {
        this.helpId = helpId;
    }
}
