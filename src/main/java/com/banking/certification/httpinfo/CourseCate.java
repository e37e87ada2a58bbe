/*
 * Holds only a status code and a msg string from a parsed reply.
 */
package com.banking.certification.httpinfo;

public class CourseCate {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
