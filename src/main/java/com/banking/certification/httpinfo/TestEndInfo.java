/*
 * Holds the exam-end reply: a code, a message and a DataBean with the best score as an int and a
 * time kept as a string.
 */
package com.banking.certification.httpinfo;

/**
 * Reply of POST /api/Ques/GetExamEndInfo.
 */
public class TestEndInfo {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int maxScore;
        private String time;

        public int getMaxScore() {
            return maxScore;
        }

        public String getTime() {
            return time;
        }
    }
}
