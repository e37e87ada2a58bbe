/*
 * Holds a parsed list of questions, each with its choices, the correct answer, an explanation, and
 * per-user state. The question bean has setters for userAnswer, isUserAnswer, isRight and collect,
 * so a page can record the user's answer and the collect flag on the same object it displays.
 * Every class here is Serializable, so a DataBean with its whole choice list can be written into a
 * Bundle. A field of a non-serializable type would break that.
 */
package com.banking.certification.httpinfo;

import java.io.Serializable;
import java.util.List;

/**
 * Question list: GET /api/Ques/GetQues and GET /api/Ques/GetMocks.
 */
public class QuestionNewInfo implements Serializable {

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

    public static class DataBean implements Serializable {

        private String id;
        /**
         * quesType is an int code. This class defines no constants for its values.
         */
        private int quesType;
        private String question;
        private List<ChoiceListBean> choiceList;
        private String answer;
        /**
         * Starts with the value from the reply and is overwritten by setUserAnswer. Nothing here
         * compares it with answer, so whoever calls setUserAnswer must also set isRight.
         */
        private String userAnswer;
        private String explain;
        private String certificateId;
        private int chapType;
        private String certName;
        private String time;
        /**
         * isUserAnswer and isRight are independent flags: setting one leaves the other unchanged,
         * and both read false until set or parsed.
         */
        private boolean isUserAnswer;
        private boolean isRight;
        /**
         * collect can be flipped locally with setCollect. The change stays on this object only.
         */
        private boolean collect;

        public String getId() {
            return id;
        }

        public int getQuesType() {
            return quesType;
        }

        public String getQuestion() {
            return question;
        }

        public List<ChoiceListBean> getChoiceList() {
            return choiceList;
        }

        public String getAnswer() {
            return answer;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(String userAnswer) {
            this.userAnswer = userAnswer;
        }

        public String getExplain() {
            return explain;
        }

        public String getCertificateId() {
            return certificateId;
        }

        public int getChapType() {
            return chapType;
        }

        public String getCertName() {
            return certName;
        }

        public String getTime() {
            return time;
        }

        public boolean isIsUserAnswer() {
            return isUserAnswer;
        }

        public void setIsUserAnswer(boolean isUserAnswer) {
            this.isUserAnswer = isUserAnswer;
        }

        public boolean isIsRight() {
            return isRight;
        }

        public void setIsRight(boolean isRight) {
            this.isRight = isRight;
        }

        public boolean isCollect() {
            return collect;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        /**
         * One option of a question: a chopLabel string paired with its chopText. The options
         * appear in the order of the parsed list.
         */
        public static class ChoiceListBean implements Serializable {

            private String chopLabel;
            private String chopText;

            public String getChopLabel() {
                return chopLabel;
            }

            public String getChopText() {
                return chopText;
            }
        }
    }
}
