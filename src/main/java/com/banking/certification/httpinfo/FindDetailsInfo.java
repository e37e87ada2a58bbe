/*
 * Holds one parsed article: a status code, a message, and a data object with title, int type,
 * source, createdTime, browse count and the body in contentHtml. The fields match a FindInfo list
 * row, without the id and with the body added.
 */
package com.banking.certification.httpinfo;

/**
 * Reply of GET /api/Cert/GetOneArticle.
 */
public class FindDetailsInfo {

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

        private String title;
        private int type;
        private String source;
        private String createdTime;
        private int browse;
        /**
         * contentHtml holds markup, so showing it needs an HTML-capable view or parser rather than
         * plain text.
         */
        private String contentHtml;

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getSource() {
            return source;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getBrowse() {
            return browse;
        }

        public String getContentHtml() {
            return contentHtml;
        }
    }
}
