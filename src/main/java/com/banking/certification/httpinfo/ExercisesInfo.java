/*
 * Holds the parsed exercise summary for one certificate. The data object has certId, title, icon
 * URL, examDuration, progress as both answerStr and answerNumber, errNumber, collNumber, accuracy,
 * and the chapter list. Each chapter repeats the answerStr and answerNumber pair and adds a title
 * and an int answerStatus. There are no setters, so every value comes from the reply.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Reply of GET /api/Ques/GetExerInfo.
 */
public class ExercisesInfo {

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

        private String certId;
        private String title;
        private String iconUrl;
        /**
         * examDuration is a bare int. Its unit is not fixed by this class.
         */
        private int examDuration;
        private String answerStr;
        private int answerNumber;
        private int errNumber;
        private int collNumber;
        /**
         * accuracy is a string, so callers can display it directly but must parse it before doing
         * arithmetic with it.
         */
        private String accuracy;
        private List<ChaptersBean> chapters;

        public String getCertId() {
            return certId;
        }

        public String getTitle() {
            return title;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getExamDuration() {
            return examDuration;
        }

        public String getAnswerStr() {
            return answerStr;
        }

        public int getAnswerNumber() {
            return answerNumber;
        }

        public int getErrNumber() {
            return errNumber;
        }

        public int getCollNumber() {
            return collNumber;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public static class ChaptersBean {

            private String title;
            /**
             * answerStatus is an int code. This class defines no constants for its values.
             */
            private int answerStatus;
            private String answerStr;
            private int answerNumber;

            public String getTitle() {
                return title;
            }

            public int getAnswerStatus() {
                return answerStatus;
            }

            public String getAnswerStr() {
                return answerStr;
            }

            public int getAnswerNumber() {
                return answerNumber;
            }
        }
    }
}
