/*
 * Holds the parsed certificate list: a status code, a message, and entries with a name, image URL,
 * duration, creation time and detail image.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Reply of GET /api/Cert/GetCerts.
 */
public class CertsInfo {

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

        private String name;
        private String imgUrl;
        /**
         * Duration and creation time are kept as strings, not as numbers or dates, so nothing in
         * this class converts or compares them.
         */
        private String durationStr;
        private String createTimeStr;
        private String detailImg;

        public String getName() {
            return name;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getDurationStr() {
            return durationStr;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public String getDetailImg() {
            return detailImg;
        }
    }
}
