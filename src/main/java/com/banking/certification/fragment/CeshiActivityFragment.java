/*
 * Reuses the PracticeTestFragment question page for CeshiActivity and changes only how answers are
 * reported: a five-argument listener is wrapped in an adapter for the parent's six-argument
 * listener.
 */
package com.banking.certification.fragment;

import com.banking.certification.httpinfo.QuestionNewInfo;

/**
 * Question page of CeshiActivity: the PracticeTestFragment page, reporting answers through its own
 * listener signature.
 */
public class CeshiActivityFragment extends PracticeTestFragment {

    public static CeshiActivityFragment newInstance(QuestionNewInfo.DataBean param1, int param2) {
        // The factory builds a PracticeTestFragment only to copy its argument Bundle, so both page
        // types read identical keys.
        CeshiActivityFragment fragment = new CeshiActivityFragment();
        // Same arguments as a PracticeTestFragment page.
        fragment.setArguments(PracticeTestFragment.newInstance(param1, param2).getArguments());
        return fragment;
    }

    /**
     * The adapter drops the DataBean and passes the other values in order. As a result, the
     * parent's yesOrNo arrives as isCorrectAnswer and its isAwsered arrives as isLastQuestion.
     */
    public void setModifyQuestionListener(final OnModifyQuestionListener modifyQuestionListener) {
        super.setModifyQuestionListener(new PracticeTestFragment.OnModifyQuestionListener() {
            @Override
            public void modifyQuestion(QuestionNewInfo.DataBean questionInfos, String questionId, String answer,
                                       boolean yesOrNo, boolean isAwsered, int position) {
                // modifyQuestionListener is not null-checked here. A null listener fails only when
                // the parent first reports an answer.
                modifyQuestionListener.modifyQuestion(questionId, answer, yesOrNo, isAwsered, position);
            }
        });
    }

    public interface OnModifyQuestionListener {
        void modifyQuestion(String questionId, String answerId, boolean isCorrectAnswer, boolean isLastQuestion, int position);
    }
}
