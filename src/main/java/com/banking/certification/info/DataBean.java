/*
 * Holds one banner page's data, fixed at construction: an int image resource, an image URL, a
 * title, a view type and a name. Fields are set only by the constructor and read through getters.
 */
package com.banking.certification.info;

/**
 * One banner page: an image (resource or URL) with its texts.
 */
public class DataBean {

    private int imageRes;
    private String imageUrl;
    private String title;
    private int viewType;
    private String name;

    public DataBean(int imageRes, String imageUrl, String title, int viewType, String name) {
        this.imageRes = imageRes;
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
        this.name = name;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }
}
