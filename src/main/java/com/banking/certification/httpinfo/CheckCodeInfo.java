/*
 * Holds only the status code and message of the send-code reply. The reply has no data part.
 */
package com.banking.certification.httpinfo;

/**
 * Reply of POST /api/Login/SendCodeV2.
 */
public class CheckCodeInfo {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
