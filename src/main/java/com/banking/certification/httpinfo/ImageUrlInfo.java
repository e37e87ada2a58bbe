/*
 * Holds a status code, a msg, and data as a bare list of image URL strings, with no wrapper object
 * per image. Callers index the strings directly.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Image URLs of a courseware page.
 */
public class ImageUrlInfo {

    private int code;
    private String msg;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<String> getData() {
        return data;
    }
}
