/*
 * Holds the video list reply: a code, a message and a list of DataBean entries. Each entry carries
 * a video id, a title and two image URLs, imgUrl and detailImgUrl, all kept as strings.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Reply of GET /api/Cert/GetQueVideos.
 */
public class VideoCenterInfo {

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

        private String vid;
        private String title;
        private String imgUrl;
        private String detailImgUrl;

        public String getVid() {
            return vid;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getDetailImgUrl() {
            return detailImgUrl;
        }
    }
}
