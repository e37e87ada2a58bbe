/*
 * Holds one system notice's title, content and time as strings. They are set once in the
 * constructor and read through getters, and the time is not parsed.
 */
package com.banking.certification.info;

/**
 * One row of the system notice list.
 */
public class SysMsgInfo {

    private String title;
    private String content;
    private String time;

    public SysMsgInfo(String title, String content, String time) {
        this.title = title;
        this.content = content;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
