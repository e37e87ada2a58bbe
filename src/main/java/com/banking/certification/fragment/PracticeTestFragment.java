/*
 * Shows one practice question in a fragment and reports each answer to a listener. The question
 * bean and its page position arrive through the argument bundle from newInstance and are read back
 * in onCreate. onCreateView inflates the layout, then picks a widget by question type. Type 1 gets
 * checkboxes plus a submit button, and every other type gets one radio group. Answers go out
 * through OnModifyQuestionListener, which must be set before the user touches an option or presses
 * submit.
 */
package com.banking.certification.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.banking.certification.R;
import com.banking.certification.httpinfo.QuestionNewInfo;
import com.banking.certification.question.utils.QuestionAnswerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PracticeTestFragment extends Fragment {


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private View view;
    /**
     * Question being shown, read from the arguments; every handler reads and marks this same
     * object.
     */
    private QuestionNewInfo.DataBean subDataBean;
    private CheckBox checkboxView;
    /**
     * Labels of the currently ticked checkboxes, in tick order until submit sorts them.
     */
    private List<String> checkList = new ArrayList<>();
    private OnModifyQuestionListener modifyQuestionListener;
    /**
     * Page position of this question, passed back unchanged in every listener call.
     */
    private int position;

    /**
     * Last submitted multi-choice answer: the sorted chosen labels joined with no separator.
     */
    String userAnswer = "";
    private boolean answerRight;

    public void setModifyQuestionListener(OnModifyQuestionListener modifyQuestionListener) {
        this.modifyQuestionListener = modifyQuestionListener;
    }

    /**
     * The int is boxed and stored as a Serializable, and onCreate reads it back with getInt.
     */
    public static PracticeTestFragment newInstance(QuestionNewInfo.DataBean param1, int param2) {
        PracticeTestFragment fragment = new PracticeTestFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            subDataBean = (QuestionNewInfo.DataBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.practice_test_fragment, container, false);
        initView();
        return view;
    }


    private void initView() {
        TextView txt = view.findViewById(R.id.tv_title_txt);
        TextView title = view.findViewById(R.id.tv_title);

        // Type 0 (single choice) and any type other than 1 (judgement) both use the radio group;
        // only type 1 uses checkboxes and a submit step.
        if (subDataBean.getQuesType() == 0) {
            txt.setText("单选");
            txt.setBackgroundResource(R.drawable.question_text_background);
            updateRadioView();
        } else if (subDataBean.getQuesType() == 1) {
            txt.setBackgroundResource(R.drawable.question_check_background);
            txt.setText("多选");
            updateCheckBoxView();
        } else {
            txt.setText("判断");
            txt.setBackgroundResource(R.drawable.question_judge_background);
            updateRadioView();
        }
        title.setText(subDataBean.getQuestion());
    }

    private void updateCheckBoxView() {
        // Starts the selection empty so earlier ticks are not counted in this view's answer.
        checkList.clear();
        LinearLayout ll_checkboxs = view.findViewById(R.id.check_options);
        TextView tv_bun = view.findViewById(R.id.question_checkbox_bun);
        tv_bun.setVisibility(View.VISIBLE);
        for (int x = 0; x < subDataBean.getChoiceList().size(); x++) {
            QuestionNewInfo.DataBean.ChoiceListBean choiceListBean = subDataBean.getChoiceList().get(x);
            // Each option row gets a fresh checkbox; the field keeps only the last one inflated.
            checkboxView = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.question_item_checkbox, null);
            checkboxView.setText(QuestionAnswerUtils.getAnswerStr(x) + choiceListBean.getChopText());
            // The tag holds the option index, so the shared listener can find the option's label.
            checkboxView.setTag(x);
            checkboxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // This local position is the option index from the tag, not the fragment's
                    // page position field.
                    int position = (int) compoundButton.getTag();
                    if (b) {
                        checkList.add(subDataBean.getChoiceList().get(position).getChopLabel());
                    } else {
                        // Unticking removes one matching label, so the list mirrors the boxes that
                        // are ticked.
                        checkList.remove(subDataBean.getChoiceList().get(position).getChopLabel());
                    }
                }
            });

            ll_checkboxs.addView(checkboxView);
        }
         // Submit: joins the sorted chosen labels and compares them with the correct answer
         tv_bun.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  subDataBean.setIsUserAnswer(true);
                  // Sorting makes tick order irrelevant: ticking C then A yields "AC", which
                  // matches an answer of "AC".
                  Collections.sort(checkList);
                  StringBuffer userDaana = new StringBuffer();
                  for (int x=0; x<checkList.size(); x++){
                         userDaana.append(checkList.get(x).toString().trim());
                  }
                  userAnswer = userDaana.toString();
                  // Exact string comparison: any missing or extra label, or a trimmed label
                  // differing from the stored answer, counts as wrong.
                  if (userAnswer.equals(subDataBean.getAnswer())){
                      answerRight = true;
                  }else {
                      answerRight = false;
                  }
                  modifyQuestionListener.modifyQuestion(  subDataBean,subDataBean.getId(),userAnswer,answerRight,true,position);


              }
          });


    }

    private void updateRadioView() {
        RadioGroup rg_options = view.findViewById(R.id.rg_options);

        // Clears old buttons so rebuilding the view does not duplicate the options.
        rg_options.removeAllViews();
        for (int index = 0; index < subDataBean.getChoiceList().size(); index++) {
            QuestionNewInfo.DataBean.ChoiceListBean choiceListBean = subDataBean.getChoiceList().get(index);
            RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.practice_question_item_radio, null, true);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rb.setLayoutParams(lp);
            rb.setText(QuestionAnswerUtils.getAnswerStr(index) +  choiceListBean.getChopText());
            rb.setTag(index);
            // Ids 0..n-1 let the RadioGroup keep exactly one button checked.
            rb.setId(index);
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only the newly checked button reports; the previous button's uncheck (b
                    // false) is ignored, so each pick sends one call.
                    if (b == true){
                        int choiceIndex = (int) compoundButton.getTag();
                        String quesid = subDataBean.getId();
                        String answer = subDataBean.getChoiceList().get(choiceIndex).getChopLabel();
                        subDataBean.setIsUserAnswer(true);
                        // Correct when the chosen option's label equals the stored answer exactly.
                        if (subDataBean.getChoiceList().get(choiceIndex).getChopLabel().equals(subDataBean.getAnswer())){
                            answerRight = true;
                        }else {
                            answerRight = false;
                        }
                        modifyQuestionListener.modifyQuestion(  subDataBean,quesid,answer,answerRight,true,position);
                    }
                }
            });
            rg_options.addView(rb);
        }
    }

    /**
     * Receives the question, its id, the user's answer, whether it is right, an answered flag
     * (always true from this fragment) and the page position.
     */
    public interface OnModifyQuestionListener {
        void modifyQuestion(QuestionNewInfo.DataBean questionInfos,
                            String questionId, String answer,
                            boolean yesOrNo,boolean isAwsered,int position);
    }
}
