/*
 * Holds the data of a personal center screen as a tree of plain beans. It contains the user's own
 * profile with nested order status counts, account money figures, a package count, and a further
 * profile, SupUserVoBean, that has a subset of the same fields. Each nested class is static, so it
 * can be created without an outer instance, and every accessor just stores or returns its field.
 * Primitive fields read 0 and reference fields read null until a setter runs.
 */
package com.mireno.activity.ui.entity;

public class PersonCenterBean {

    private UserVoBean userVo;
    private UserAccountVoBean userAccountVo;
    /**
     * A primitive int, so an unset count reads as 0 and cannot be told apart from a real zero.
     */
    private int packageCount;
    private SupUserVoBean supUserVo;

    public UserVoBean getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVoBean userVo) {
        this.userVo = userVo;
    }

    public UserAccountVoBean getUserAccountVo() {
        return userAccountVo;
    }

    public void setUserAccountVo(UserAccountVoBean userAccountVo) {
        this.userAccountVo = userAccountVo;
    }

    public int getPackageCount() {
        return packageCount;
    }

    public void setPackageCount(int packageCount) {
        this.packageCount = packageCount;
    }

    public SupUserVoBean getSupUserVo() {
        return supUserVo;
    }

    public void setSupUserVo(SupUserVoBean supUserVo) {
        this.supUserVo = supUserVo;
    }

    /**
     * Fields are declared among the accessors rather than at the top. Java resolves them
     * regardless of position, so the scattered declarations of mentorWeChatNo, mentorAvatarUrl,
     * pusherLevel, mentorName, orderStatusCountMap, cardLnGroupNums and the profile strings all
     * belong to this class.
     */
    public static class UserVoBean {

        private String userWeChatNo;

        public String getUserWeChatNo() {
            return userWeChatNo;
        }

        public void setUserWeChatNo(String userWeChatNo) {
            this.userWeChatNo = userWeChatNo;
        }

        public String getMentorWeChatNo() {
            return mentorWeChatNo;
        }

        public void setMentorWeChatNo(String mentorWeChatNo) {
            this.mentorWeChatNo = mentorWeChatNo;
        }

        public String getMentorAvatarUrl() {
            return mentorAvatarUrl;
        }


        public void setMentorAvatarUrl(String mentorAvatarUrl) {
            this.mentorAvatarUrl = mentorAvatarUrl;
        }

        public String getMentorName() {
            return mentorName;
        }

        public void setMentorName(String mentorName) {
            this.mentorName = mentorName;
        }

        private String mentorWeChatNo;

        /**
         * Stays null until setOrderStatusCountMap runs, so a chained call such as
         * getOrderStatusCountMap().getRefundCount() needs a null check first.
         */
        public OrderStatusCount getOrderStatusCountMap() {
            return orderStatusCountMap;
        }

        public void setOrderStatusCountMap(OrderStatusCount orderStatusCountMap) {
            this.orderStatusCountMap = orderStatusCountMap;
        }

        private String mentorAvatarUrl;

        /**
         * pusherLevel is a primitive int, so it reads 0 when unset.
         */
        public int getPusherLevel() {
            return pusherLevel;
        }

        public void setPusherLevel(int pusherLevel) {
            this.pusherLevel = pusherLevel;
        }

        private int pusherLevel;
        private String mentorName;
        private OrderStatusCount orderStatusCountMap;

        /**
         * Five int counters; as primitives, a missing value and a zero both read as 0.
         */
        public static class OrderStatusCount {

            /**
             * waitComment : 0
             * refundCount : 0
             * waitReceiveCount : 0
             * waitShipCount : 0
             * waitPayCount : 0
             */
            private int waitComment;
            private int refundCount;
            private int waitReceiveCount;
            private int waitShipCount;
            private int waitPayCount;

            public int getWaitComment() {
                return waitComment;
            }

            public void setWaitComment(int waitComment) {
                this.waitComment = waitComment;
            }

            public int getRefundCount() {
                return refundCount;
            }

            public void setRefundCount(int refundCount) {
                this.refundCount = refundCount;
            }

            public int getWaitReceiveCount() {
                return waitReceiveCount;
            }

            public void setWaitReceiveCount(int waitReceiveCount) {
                this.waitReceiveCount = waitReceiveCount;
            }

            public int getWaitShipCount() {
                return waitShipCount;
            }

            public void setWaitShipCount(int waitShipCount) {
                this.waitShipCount = waitShipCount;
            }

            public int getWaitPayCount() {
                return waitPayCount;
            }

            public void setWaitPayCount(int waitPayCount) {
                this.waitPayCount = waitPayCount;
            }
        }

        /**
         * Declared after the nested OrderStatusCount class but still a field of UserVoBean.
         */
        private int cardLnGroupNums;

        public int getCardLnGroupNums() {
            return cardLnGroupNums;
        }

        public void setCardLnGroupNums(int cardLnGroupNums) {
            this.cardLnGroupNums = cardLnGroupNums;
        }

        private String avatarUrl;
        private String inviterCode;
        private String mobile;
        /**
         * Here id is a String, whereas SupUserVoBean declares id as an int, so comparing the two
         * needs a conversion on one side.
         */
        private String id;
        private String type;
        private String gender;
        private String nickName;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getInviterCode() {
            return inviterCode;
        }

        public void setInviterCode(String inviterCode) {
            this.inviterCode = inviterCode;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Money figures are double, so binary rounding applies: 0.1 + 0.2 yields 0.30000000000000004.
     * To show two decimals, format explicitly, for example String.format("%.2f", balance).
     */
    public static class UserAccountVoBean {

        private double balance;
        private double totalRebate;
        private double frozenAmount;
        private double todaySales;
        private double todayRebate;
        /**
         * The field, getter and setter share this exact spelling; renaming one means renaming all
         * three together.
         */
        private double currentMontSales;

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getTotalRebate() {
            return totalRebate;
        }

        public void setTotalRebate(double totalRebate) {
            this.totalRebate = totalRebate;
        }

        public double getFrozenAmount() {
            return frozenAmount;
        }

        public void setFrozenAmount(double frozenAmount) {
            this.frozenAmount = frozenAmount;
        }

        public double getTodaySales() {
            return todaySales;
        }

        public void setTodaySales(double todaySales) {
            this.todaySales = todaySales;
        }

        public double getTodayRebate() {
            return todayRebate;
        }

        public void setTodayRebate(double todayRebate) {
            this.todayRebate = todayRebate;
        }

        public double getCurrentMontSales() {
            return currentMontSales;
        }

        public void setCurrentMontSales(double currentMontSales) {
            this.currentMontSales = currentMontSales;
        }
    }


    /**
     * Holds the same profile strings as UserVoBean, without the mentor, level and count fields,
     * and with an int id.
     */
    public static class SupUserVoBean {
        private String mobile;
        private String type;
        private String nickName;
        private String avatarUrl;
        private String gender;
        /**
         * An int defaults to 0, so an unset id and an id of 0 look the same.
         */
        private int id;
        private String inviterCode;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInviterCode() {
            return inviterCode;
        }

        public void setInviterCode(String inviterCode) {
            this.inviterCode = inviterCode;
        }
    }

}
