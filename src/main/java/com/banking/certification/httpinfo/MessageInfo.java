/*
 * Holds the parsed notice list: a status code, a message, and entries with title, message text,
 * image URL and a pushTime string. Each entry's message field is separate from the reply-level
 * status message of the same name.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Reply of GET /api/Cert/GetNotices.
 */
public class MessageInfo {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String message;
        private String imgUrl;
        private String pushTime;

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPushTime() {
            return pushTime;
        }
    }
}
