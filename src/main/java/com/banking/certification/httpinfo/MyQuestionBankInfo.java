/*
 * Holds the parsed list of the user's question banks. Each entry has certificateId, certName,
 * pageIndex, chapText, progress as answerStr and answerNumber, sumNumber and an isSuccess flag.
 * There are no setters, so all values come only from the reply.
 */
package com.banking.certification.httpinfo;

import java.util.List;

/**
 * Reply of GET /api/User/MyQues.
 */
public class MyQuestionBankInfo {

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

        private String certificateId;
        private String certName;
        /**
         * pageIndex and the other int fields read 0 whenever parsing leaves them unset.
         */
        private int pageIndex;
        private String chapText;
        private String answerStr;
        private int answerNumber;
        private int sumNumber;
        /**
         * isSuccess reads false when parsing leaves it unset, because boolean fields default to
         * false.
         */
        private boolean isSuccess;

        public String getCertificateId() {
            return certificateId;
        }

        public String getCertName() {
            return certName;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public String getChapText() {
            return chapText;
        }

        public String getAnswerStr() {
            return answerStr;
        }

        public int getAnswerNumber() {
            return answerNumber;
        }

        public int getSumNumber() {
            return sumNumber;
        }

        public boolean isIsSuccess() {
            return isSuccess;
        }
    }
}
