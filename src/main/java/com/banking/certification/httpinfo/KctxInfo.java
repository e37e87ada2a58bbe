/*
 * An empty holder: its nested DataBean has no fields, so parsing into it keeps no data.
 */
package com.banking.certification.httpinfo;

public class KctxInfo {

    public static class DataBean {
    }
}
