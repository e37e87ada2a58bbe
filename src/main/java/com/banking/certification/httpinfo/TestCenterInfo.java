/*
 * Holds the test-center reply: a code, a message and a list of DataBean exams. Each exam carries
 * its id, name, times, duration, status, candidate count, total and pass scores and question
 * count. Only getters are offered, so the values come from reflective parsing and stay as
 * received.
 */
package com.banking.certification.httpinfo;

import java.io.Serializable;
import java.util.List;

/**
 * Exam list of the test center tab.
 */
public class TestCenterInfo {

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

    /**
     * This class is Serializable and the outer class is not, so one exam entry can travel through
     * Java serialization without the list that holds it.
     */
    public static class DataBean implements Serializable {

        private String certId;
        private String name;
        /**
         * All time values here are kept as strings, and nothing in this class parses them.
         */
        private String examTime;
        private int examDuration;
        private int examStatus;
        private int examPeople;
        private int totalScore;
        private int totalQues;
        private int passScore;
        /**
         * The start and end bounds are kept separately from examTime and are also unparsed
         * strings.
         */
        private String examStartTime;
        private String examEndTime;
        private String introduction;

        public String getCertId() {
            return certId;
        }

        public String getName() {
            return name;
        }

        public String getExamTime() {
            return examTime;
        }

        public int getExamDuration() {
            return examDuration;
        }

        public int getExamStatus() {
            return examStatus;
        }

        public int getExamPeople() {
            return examPeople;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public int getTotalQues() {
            return totalQues;
        }

        public int getPassScore() {
            return passScore;
        }

        public String getExamStartTime() {
            return examStartTime;
        }

        public String getExamEndTime() {
            return examEndTime;
        }

        public String getIntroduction() {
            return introduction;
        }
    }
}
