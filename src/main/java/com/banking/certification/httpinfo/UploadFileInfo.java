/*
 * Holds the upload reply, which reports its status in type instead of code. It also carries a
 * message and one ResultdataBean per stored file, each carrying a path.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Reply of the multipart upload (Upload/MultipleFile); type 1 means success.
 */
public class UploadFileInfo {

    private int type;
    private String message;
    private List<ResultdataBean> resultdata;

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultdataBean> getResultdata() {
        return resultdata;
    }

    public static class ResultdataBean {

        private String path;

        public String getPath() {
            return path;
        }
    }
}
