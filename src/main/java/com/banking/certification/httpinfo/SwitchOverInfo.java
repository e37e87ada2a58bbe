/*
 * Holds the reply listing subjects to switch between: a code, a message and a list of DataBean
 * entries, each with an id, a name, an icon URL and an isChose flag.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Reply of GET /api/User/SwitchSub.
 */
public class SwitchOverInfo {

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

        private String id;
        private String name;
        private String iconUrl;
        private boolean isChose;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        /**
         * The getter name isIsChose is built from the field isChose. Under JsonUtils' naming
         * policy that field maps to the key IsChose.
         */
        public boolean isIsChose() {
            return isChose;
        }
    }
}
