package com.banking.certification.question.utils;

public class QuestionAnswerUtils {

    /**
     * Display prefix of an option: 0 → "A. ", 1 → "B. " … 25 → "Z. "; "" outside that range.
     * Grading uses the options' ChopLabel, not this text.
     */
    public static String getAnswerStr(int index) {
        if (index < 0 || index >= 26) {
            return "";
        }
        return (char) ('A' + index) + ". ";
    }
}
