package com.banking.certification.httpinfo;

/**
 * Reply of saving an address.
 */
public class EditAddressInfo {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
