/*
 * Holds the parsed personal report: a status code, a message, and one data object. The data has
 * todayNumber, weekNumber, a time string, the judgeNum, singleNum and manyNum counts, and a list
 * of per-day statistics. All three classes implement Serializable, because Java serialization of
 * the outer object also serializes DataBean and each StatisticsBean.
 */
package com.banking.certification.httpinfo;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of GET /api/User/PersonalReport.
 */
public class DataCenterInfo implements Serializable {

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

    public static class DataBean implements Serializable {

        /**
         * The int counts read 0 whenever parsing leaves them unset, which is the Java default for
         * int fields.
         */
        private int todayNumber;
        private int weekNumber;
        private String time;
        private int judgeNum;
        private int singleNum;
        private int manyNum;
        private List<StatisticsBean> statistics;

        public int getTodayNumber() {
            return todayNumber;
        }

        public int getWeekNumber() {
            return weekNumber;
        }

        public String getTime() {
            return time;
        }

        public int getJudgeNum() {
            return judgeNum;
        }

        public int getSingleNum() {
            return singleNum;
        }

        public int getManyNum() {
            return manyNum;
        }

        public List<StatisticsBean> getStatistics() {
            return statistics;
        }

        /**
         * One point of the statistics list: a day label string and its number.
         */
        public static class StatisticsBean implements Serializable {

            private String day;
            private int number;

            public String getDay() {
                return day;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
