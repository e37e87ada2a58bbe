/*
 * Holds the parsed list of the user's certificates: a status code, a message, and entries of
 * certName and usingTime, both kept as strings.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Reply of GET /api/User/MyCerts.
 */
public class MyCertificateInfo {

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

        private String certName;
        private String usingTime;

        public String getCertName() {
            return certName;
        }

        public String getUsingTime() {
            return usingTime;
        }
    }
}
