/*
 * Holds the parsed home-banner reply: a status code, a message, and a list of entries, each with a
 * title and an image path. There are no setters, so the values come only from parsing.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Reply of POST /api/Plat/GetIndexBanner.
 */
public class BannerInfo {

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
        private String imgPath;

        public String getTitle() {
            return title;
        }

        public String getImgPath() {
            return imgPath;
        }
    }
}
