/*
 * Holds the parsed login reply: a status code, a message, and the user's data with id, token,
 * phone, userName, headUrl, isVip, runningText and tips. Const.loginInfo refers to an instance
 * while the user is logged in. userName and headUrl are the only fields with setters, so they are
 * the only values that can change in place after parsing.
 */
package com.banking.certification.httpinfo;

/**
 * Reply of POST /api/Login/LoginV2; also stored as JSON under the pref "loginJson".
 */
public class LoginInfo {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String token;
        private String phone;
        private String userName;
        private String headUrl;
        private boolean isVip;
        private String runningText;
        private String tips;

        public String getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public String getUserName() {
            return userName;
        }

        /**
         * Changes only the in-memory bean. The JSON stored under "loginJson" keeps the old value
         * until it is written again.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        /**
         * Like setUserName, this updates only the in-memory copy.
         */
        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        /**
         * Reads false when parsing leaves isVip unset, which is the Java default for boolean
         * fields.
         */
        public boolean isIsVip() {
            return isVip;
        }

        public String getRunningText() {
            return runningText;
        }

        public String getTips() {
            return tips;
        }
    }
}
