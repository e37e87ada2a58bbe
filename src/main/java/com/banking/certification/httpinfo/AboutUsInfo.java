/*
 * Holds the parsed about reply: a status code, a message, and one data object with the customer
 * phone and web URL. There are no setters, so the values come only from parsing.
 */
package com.banking.certification.httpinfo;

/**
 * Reply of POST /api/Plat/GetAbout.
 */
public class AboutUsInfo {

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

        private String cusPhone;
        private String webUrl;

        public String getCusPhone() {
            return cusPhone;
        }

        public String getWebUrl() {
            return webUrl;
        }
    }
}
