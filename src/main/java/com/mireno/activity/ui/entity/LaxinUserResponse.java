/*
 * Models a reply holding a list of TeamItem entries, each with a headportrait and a nickname
 * string, alongside a numeric endDate and status. All are plain fields with no logic tying them
 * together.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of assistance/getAssistanceUser (JSON keys = field names).
 */
public class LaxinUserResponse {
    private List<TeamItem> list;
    /**
     * Kept as a long so values beyond the int range fit without overflow. It defaults to 0 when
     * never set.
     */
    private long endDate;
    /**
     * An int code that this class never interprets. It defaults to 0.
     */
    private int status;

    public List<TeamItem> getList() {
        return list;
    }

    public void setList(List<TeamItem> list) {
        this.list = list;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class TeamItem {
        private String headportrait;
        private String nickname;

        public String getHeadportrait() {
            return headportrait;
        }

        public void setHeadportrait(String headportrait) {
            this.headportrait = headportrait;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
