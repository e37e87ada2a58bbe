/*
 * Holds the parsed article list that FindFragment requests. FindFragment treats code 10000 as
 * success and uses an empty list when data is null. Each row carries title, type, source,
 * createdTime and browse.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Article list of the find tab.
 */
public class FindInfo {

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

        /**
         * FindFragment sends this id to the detail screen under the key "Id".
         */
        private String id;
        private String title;
        private int type;
        private String source;
        private String createdTime;
        private int browse;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getSource() {
            return source;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getBrowse() {
            return browse;
        }
    }
}
