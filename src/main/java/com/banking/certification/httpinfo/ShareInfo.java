/*
 * Holds the share-page reply: a numeric code, a message and one DataBean with the user's name,
 * avatar and QR code URLs, and three counts kept as strings. The getters are the only access and
 * there are no setters or constructors, so values can only be filled reflectively, as a Gson parse
 * does. Through JsonUtils' naming policy, a field such as userName maps to the JSON key UserName.
 */
package com.banking.certification.httpinfo;

/**
 * Reply of GET /api/User/GetShareInfo.
 */
public class ShareInfo {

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

        private String userName;
        private String headUrl;
        private String qrCodeUrl;
        private String studyCountStr;
        private String todayNumberStr;
        private String actNumber;

        public String getUserName() {
            return userName;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public String getStudyCountStr() {
            return studyCountStr;
        }

        public String getTodayNumberStr() {
            return todayNumberStr;
        }

        public String getActNumber() {
            return actNumber;
        }
    }
}
