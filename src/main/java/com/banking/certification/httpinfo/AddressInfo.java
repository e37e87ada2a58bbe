/*
 * Holds the parsed list of saved delivery addresses, with a status code and a msg field instead of
 * the message field most replies here use. Each entry has an id plus name, phone, area and address
 * strings.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Saved delivery addresses.
 */
public class AddressInfo {

    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String phone;
        /**
         * area and address are separate strings, and nothing in this class joins them.
         */
        private String area;
        private String address;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getArea() {
            return area;
        }

        public String getAddress() {
            return address;
        }
    }
}
