/*
 * Holds the version-check reply. It has a code but no message, and a DataBean with the download
 * URL, remark text and the isFocus flag, read through isIsFocus.
 */
package com.banking.certification.httpinfo;

/**
 * Reply of POST /api/Plat/CheckVersion.
 */
public class VersionInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String downUrl;
        private String remark;
        private boolean isFocus;

        public String getDownUrl() {
            return downUrl;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isIsFocus() {
            return isFocus;
        }
    }
}
