/*
 * Shows one exam question and grades the user's answer to it. Question type 0 and any type other
 * than 1 use radio buttons, and type 1 uses checkboxes confirmed by a tap. The fragment must be
 * built through newInstance, because onCreate takes the question bean from the arguments and
 * initView reads it straight away. Answering writes the answered flag, the user's answer and the
 * correctness back into the bean. It then locks the options, marks them with check or error
 * drawables, shows the answer and explanation, and posts a record to the server from an AsyncTask.
 * A question whose bean is already flagged as answered is redrawn read-only from those stored
 * fields instead.
 */
package com.banking.certification.fragment;

import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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
import com.banking.certification.ali.ToastUtils;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.PublicInfo;
import com.banking.certification.httpinfo.QuestionNewInfo;
import com.banking.certification.interfaces.OnCallBack;
import com.banking.certification.question.utils.QuestionAnswerUtils;
import com.banking.certification.utils.JsonUtils;
import com.banking.certification.utils.OkHttpUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class QuestionFragment extends Fragment {

    /**
     * Bundle keys shared by newInstance and onCreate, so the two must stay in step.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The grading code writes its results into this bean, and the answered-question redraw reads
     * those same fields back.
     */
    private QuestionNewInfo.DataBean subDataBean;
    private int position;
    /**
     * Set by the radio listener before MyAsyncTask is started. The listener's loop also reads it
     * to mark the correct option when the pick was wrong.
     */
    private boolean radioAnswerRight;
    /**
     * Set in the confirm click before MyCheckSyncTask starts, because that task sends it as the
     * correctness flag.
     */
    private boolean checkAnswerRight;
    /**
     * The inflated root is cached so a second onCreateView returns the same tree, with its drawn
     * answer state, instead of rebuilding it.
     */
    private View view;
    private RadioButton radioButtonSun;
    private RadioButton radioView;
    /**
     * Stays -1 until a radio option is checked. MyAsyncTask uses it to index the choice list, so
     * that task must only run after a check.
     */
    private int positionCheckId = -1;
    private CheckBox checkboxView;
    private CheckBox checkBoxSun;
    /**
     * Labels of the ticked checkboxes, in the order they were ticked. For example, ticking A, then
     * C, then unticking A leaves ["C"].
     */
    private List<String> checkList = new ArrayList<>();
    private AutoLinearLayout questionAnswerLayout;
    private TextView questionAnswerIsTitle;
    private TextView questionAnswerAnalysisTxt;
    private TextView questionAnswerTitle;

    /**
     * Callback type taking a source and a position. The setter below stores it in
     * modifyQuestionListener.
     */
    public interface OnModifyQuestionListener {
        void modifyQuestion(int source, int position);
    }

    private OnModifyQuestionListener modifyQuestionListener;

    public QuestionFragment() {
    }

    public void setModifyQuestionListener(OnModifyQuestionListener listener) {
        modifyQuestionListener = listener;
    }


    /**
     * The position goes in with putSerializable as a boxed Integer. onCreate can still read it
     * with getInt because the Bundle holds it as an Integer, so 3 stored here reads back as 3.
     */
    public static QuestionFragment newInstance(QuestionNewInfo.DataBean subDataBean, int position) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, subDataBean);
        args.putSerializable(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, subDataBean stays null. initView dereferences it unconditionally, so
        // creating the fragment without newInstance is not supported.
        if (getArguments() != null) {
            subDataBean = (QuestionNewInfo.DataBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.question_fragment_question, container, false);
            initView();
        }
        return view;
    }

    private void initView() {
        TextView titleTv = view.findViewById(R.id.tv_title);
        TextView titleTypeTv = view.findViewById(R.id.tv_title_txt);
        questionAnswerLayout = view.findViewById(R.id.question_answer_layout);
        questionAnswerIsTitle = view.findViewById(R.id.question_answer_is_title);
        questionAnswerAnalysisTxt = view.findViewById(R.id.question_answer_analysis_txt);
        questionAnswerTitle = view.findViewById(R.id.question_answer_title);
        // Type 0 and every type except 1 go to the radio builder, and only the label and
        // background differ. Type 1 gets the checkbox list with its confirm step.
        if (subDataBean.getQuesType() == 0) {
            titleTypeTv.setText("单选");
            titleTypeTv.setBackgroundResource(R.drawable.question_text_background);
            updateRadioView();
        } else if (subDataBean.getQuesType() == 1) {
            titleTypeTv.setBackgroundResource(R.drawable.question_check_background);
            titleTypeTv.setText("多选");
            updateCheckBoxView();
        } else {
            titleTypeTv.setText("判断");
            titleTypeTv.setBackgroundResource(R.drawable.question_judge_background);
            updateRadioView();
        }
        titleTv.setText(subDataBean.getQuestion());
    }

    /**
     * Builds one checkbox per choice and prefixes each with QuestionAnswerUtils.getAnswerStr(i).
     * Grading is deferred until the confirm text is tapped, unless the bean is already answered.
     */
    private void updateCheckBoxView() {
        final LinearLayout optionsGroup = view.findViewById(R.id.check_options);
        final TextView checkTv = view.findViewById(R.id.question_checkbox_bun);
        checkTv.setVisibility(View.VISIBLE);
        for (int i = 0; i < subDataBean.getChoiceList().size(); i++) {
            QuestionNewInfo.DataBean.ChoiceListBean choiceListBean = subDataBean.getChoiceList().get(i);
            // Inflated without a parent and then added to optionsGroup below, so the children's
            // index order matches the choice-list order that later getChildAt calls rely on.
            checkboxView = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.question_item_checkbox, null);
            checkboxView.setText(QuestionAnswerUtils.getAnswerStr(i) + choiceListBean.getChopText());
            // The tag holds the choice index, which the listener uses to look up that choice's
            // label. The id is set to the same index.
            checkboxView.setTag(i);
            checkboxView.setId(i);
            checkboxView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int position = (int) buttonView.getTag();
                    if (isChecked) {
                        // Adding on check and removing on uncheck keeps checkList equal to the set
                        // of ticked labels. remove deletes only the first equal entry.
                        checkList.add(subDataBean.getChoiceList().get(position).getChopLabel());
                    } else {
                        checkList.remove(subDataBean.getChoiceList().get(position).getChopLabel());
                    }
                }
            });
            optionsGroup.addView(checkboxView);
        }
        // An answered question skips the confirm handler and is drawn locked from the stored
        // userAnswer and isRight.
        if (subDataBean.isIsUserAnswer()) {
            alreadyCheckData(subDataBean.isIsRight(), optionsGroup);
        } else {
            checkTv.setOnClickListener(new View.OnClickListener() {
                private CheckBox checkSun;

                @Override
                public void onClick(View v) {
                    // The bean is flagged as answered, the confirm text is hidden and every box is
                    // made unclickable, so this grading runs once per view.
                    subDataBean.setIsUserAnswer(true);
                    checkTv.setVisibility(View.GONE);
                    for (int i = 0; i < subDataBean.getChoiceList().size(); i++) {
                        checkSun = (CheckBox) optionsGroup.getChildAt(i);
                        checkSun.setClickable(false);

                    }
                    // Sorting makes the joined answer independent of tick order. Ticking C then A
                    // gives ["A","C"] and so "AC". The equality test below compares this joined
                    // string with the stored answer exactly.
                    Collections.sort(checkList);

                    // Joins the labels with no separator. For example, ["A","B","D"] becomes
                    // "ABD".
                    for (int i = 0; i < checkList.size(); i++) {
                        if (userAnswer == "") {
                            userAnswer = checkList.get(i);
                        } else {
                            userAnswer = userAnswer + checkList.get(i);
                        }
                    }
                    subDataBean.setUserAnswer(userAnswer);

                    //判断单个字符串在数据集
                    for (int i = 0; i < checkList.size(); i++) {
                        CheckBox check1 = (CheckBox) optionsGroup.getChildAt(0);
                        CheckBox check2 = (CheckBox) optionsGroup.getChildAt(1);
                        CheckBox check3 = (CheckBox) optionsGroup.getChildAt(2);
                        CheckBox check4 = (CheckBox) optionsGroup.getChildAt(3);
                        // Each label is taken as one character: iteration i reads the i-th
                        // character of the joined answer. There is one iteration per ticked box.
                        String letter = userAnswer.substring(i, i + 1);
                        // A letter found anywhere in the correct answer gets the check drawable,
                        // and any other letter gets the error drawable. Only A to D map to the
                        // first four children. With answer "ABD" and user "AC", A is checked, C
                        // shows an error, and B and D stay unmarked.
                        if (!(subDataBean.getAnswer().indexOf(letter) == -1)) {
                            System.out.println("包含该字符串");
                            if (letter.equals("A")) {
                                check1.setButtonDrawable(R.drawable.question_answer_radio_checked);
                            } else if (letter.equals("B")) {
                                check2.setButtonDrawable(R.drawable.question_answer_radio_checked);
                            } else if (letter.equals("C")) {
                                check3.setButtonDrawable(R.drawable.question_answer_radio_checked);
                            } else if (letter.equals("D")) {
                                check4.setButtonDrawable(R.drawable.question_answer_radio_checked);
                            }
                            questionAnswerIsTitle.setTextColor(Color.parseColor("#1779FF"));
                        } else {
                            if (letter.equals("A")) {
                                check1.setButtonDrawable(R.drawable.question_answer_radio_error);
                            } else if (letter.equals("B")) {
                                check2.setButtonDrawable(R.drawable.question_answer_radio_error);
                            } else if (letter.equals("C")) {
                                check3.setButtonDrawable(R.drawable.question_answer_radio_error);
                            } else if (letter.equals("D")) {
                                check4.setButtonDrawable(R.drawable.question_answer_radio_error);
                            }
                        }
                    }

                    // Only an exact match counts as right, so a partial selection is graded wrong.
                    // For example, "AB" against "ABD" fails.
                    if (userAnswer.equals(subDataBean.getAnswer())) {
                        checkAnswerRight = true;
                        subDataBean.setIsRight(true);
                        questionAnswerIsTitle.setText("回答正确");
                        questionAnswerIsTitle.setTextColor(Color.parseColor("#1779FF"));
                    } else {
                        checkAnswerRight = false;
                        subDataBean.setIsRight(false);
                        questionAnswerIsTitle.setText("回答错误");
                        questionAnswerIsTitle.setTextColor(Color.parseColor("#FF3300"));
                    }

                    // Started after userAnswer and checkAnswerRight are final, because
                    // doInBackground reads both fields.
                    new MyCheckSyncTask().execute();
                    // The result block is revealed only after grading has set the result title.
                    questionAnswerTitle.setText("答案：" + subDataBean.getAnswer());
                    questionAnswerAnalysisTxt.setText("" + subDataBean.getExplain());
                    questionAnswerLayout.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * The joined, sorted labels of the multi-choice answer. The confirm click builds it and
     * MyCheckSyncTask sends it.
     */
    String userAnswer = "";

    /**
     * Redraws a stored multi-choice answer read-only. Both branches mark the options the same way,
     * character by character against the correct answer. They differ only in the final result
     * title and its colour.
     */
    private void alreadyCheckData(boolean isRight, LinearLayout optionsGroup) {
        for (int i = 0; i < subDataBean.getChoiceList().size(); i++) {
            checkBoxSun = (CheckBox) optionsGroup.getChildAt(i);
            checkBoxSun.setClickable(false);
            Log.d("QuestionFragment", "多选走了" + i + "遍");
        }

        // One loop pass per character of the stored answer, so a stored "AC" gives two passes.
        int count = subDataBean.getUserAnswer().length();
        if (! isRight) {

            //判断单个字符串在数据集
            for (int i = 0; i < count; i++) {
                CheckBox check1 = (CheckBox) optionsGroup.getChildAt(0);
                CheckBox check2 = (CheckBox) optionsGroup.getChildAt(1);
                CheckBox check3 = (CheckBox) optionsGroup.getChildAt(2);
                CheckBox check4 = (CheckBox) optionsGroup.getChildAt(3);
                String letter = subDataBean.getUserAnswer().substring(i, i + 1);

                if (!(subDataBean.getAnswer().indexOf(letter) == -1)) {
                    System.out.println("包含该字符串");
                    if (letter.equals("A")) {
                        check1.setButtonDrawable(R.drawable.question_answer_radio_checked);
                    } else if (letter.equals("B")) {
                        check2.setButtonDrawable(R.drawable.question_answer_radio_checked);
                    } else if (letter.equals("C")) {
                        check3.setButtonDrawable(R.drawable.question_answer_radio_checked);
                    } else if (letter.equals("D")) {
                        check4.setButtonDrawable(R.drawable.question_answer_radio_checked);
                    }
                    questionAnswerIsTitle.setTextColor(Color.parseColor("#1779FF"));
                } else {
                    if (letter.equals("A")) {
                        check1.setButtonDrawable(R.drawable.question_answer_radio_error);
                    } else if (letter.equals("B")) {
                        check2.setButtonDrawable(R.drawable.question_answer_radio_error);
                    } else if (letter.equals("C")) {
                        check3.setButtonDrawable(R.drawable.question_answer_radio_error);
                    } else if (letter.equals("D")) {
                        check4.setButtonDrawable(R.drawable.question_answer_radio_error);
                    }
                }
            }
            // Set after the loop, so the wrong-answer title and colour override the colour any
            // correct letter set inside it.
            questionAnswerIsTitle.setText("回答错误");
            questionAnswerIsTitle.setTextColor(Color.parseColor("#FF3300"));
        } else {

            //判断单个字符串在数据集
            for (int i = 0; i < count; i++) {
                CheckBox check1 = (CheckBox) optionsGroup.getChildAt(0);
                CheckBox check2 = (CheckBox) optionsGroup.getChildAt(1);
                CheckBox check3 = (CheckBox) optionsGroup.getChildAt(2);
                CheckBox check4 = (CheckBox) optionsGroup.getChildAt(3);
                String letter = subDataBean.getUserAnswer().substring(i, i + 1);

                if (!(subDataBean.getAnswer().indexOf(letter) == -1)) {
                    System.out.println("包含该字符串");
                    if (letter.equals("A")) {
                        check1.setButtonDrawable(R.drawable.question_answer_radio_checked);
                    } else if (letter.equals("B")) {
                        check2.setButtonDrawable(R.drawable.question_answer_radio_checked);
                    } else if (letter.equals("C")) {
                        check3.setButtonDrawable(R.drawable.question_answer_radio_checked);
                    } else if (letter.equals("D")) {
                        check4.setButtonDrawable(R.drawable.question_answer_radio_checked);
                    }
                    questionAnswerIsTitle.setTextColor(Color.parseColor("#1779FF"));
                } else {
                    if (letter.equals("A")) {
                        check1.setButtonDrawable(R.drawable.question_answer_radio_error);
                    } else if (letter.equals("B")) {
                        check2.setButtonDrawable(R.drawable.question_answer_radio_error);
                    } else if (letter.equals("C")) {
                        check3.setButtonDrawable(R.drawable.question_answer_radio_error);
                    } else if (letter.equals("D")) {
                        check4.setButtonDrawable(R.drawable.question_answer_radio_error);
                    }
                }
            }
            // Set after the loop so the result title reads as correct in the correct-answer
            // colour.
            questionAnswerIsTitle.setText("回答正确");
            questionAnswerIsTitle.setTextColor(Color.parseColor("#1779FF"));
        }
        questionAnswerTitle.setText("答案：" + subDataBean.getAnswer());
        questionAnswerAnalysisTxt.setText("" + subDataBean.getExplain());
        questionAnswerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears old buttons before rebuilding. Each button's id is its choice index, and RadioGroup
     * uses these ids to keep a single selection.
     */
    private void updateRadioView() {
        final RadioGroup optionsGroup = view.findViewById(R.id.rg_options);
        optionsGroup.removeAllViews();
        for (int i = 0; i < subDataBean.getChoiceList().size(); i++) {
            QuestionNewInfo.DataBean.ChoiceListBean choiceListBean = subDataBean.getChoiceList().get(i);
            // With a null root, LayoutInflater ignores the attach flag and returns the RadioButton
            // itself. That is why layout params are set explicitly just below.
            radioView = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.question_item_radio, null, true);
            RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            radioView.setLayoutParams(lp);
            radioView.setText(QuestionAnswerUtils.getAnswerStr(i) + choiceListBean.getChopText());
            radioView.setTag(i);
            radioView.setId(i);
            radioView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly checked button is handled. The uncheck event fired for any
                    // previously checked button in the group is ignored.
                    if (isChecked) {
                        // The fields are set before execute, because the background task reads
                        // positionCheckId and radioAnswerRight.
                        subDataBean.setIsUserAnswer(true);
                        positionCheckId = (int) buttonView.getTag();
                        subDataBean.setUserAnswer(subDataBean.getChoiceList().get(positionCheckId).getChopLabel());
                        // A single choice is right when its label equals the stored answer
                        // exactly, for example picking "B" when the answer is "B".
                        if (subDataBean.getAnswer().equals(subDataBean.getChoiceList().get(positionCheckId).getChopLabel())) {
                            radioAnswerRight = true;
                            subDataBean.setIsRight(true);
                            new MyAsyncTask().execute();
                            buttonView.setButtonDrawable(R.drawable.question_answer_radio_checked);
                            questionAnswerIsTitle.setText("回答正确");
                            questionAnswerIsTitle.setTextColor(Color.parseColor("#1779FF"));
                        } else {
                            radioAnswerRight = false;
                            subDataBean.setIsRight(false);
                            new MyAsyncTask().execute();
                            buttonView.setButtonDrawable(R.drawable.question_answer_radio_error);
                            questionAnswerIsTitle.setText("回答错误");
                            questionAnswerIsTitle.setTextColor(Color.parseColor("#FF3300"));
                        }
                        // Every option is locked so the answer cannot change. After a wrong pick
                        // the correct option is also marked: with answer "C" and pick "A", A shows
                        // an error and C shows a check.
                        for (int i = 0; i < subDataBean.getChoiceList().size(); i++) {
                            RadioButton sun = (RadioButton) optionsGroup.getChildAt(i);
                            sun.setClickable(false);
                            if (!radioAnswerRight && subDataBean.getChoiceList().get(i).getChopLabel().equals(subDataBean.getAnswer())) {
                                sun.setButtonDrawable(R.drawable.question_answer_radio_checked);
                            }
                        }
                        questionAnswerTitle.setText("答案：" + subDataBean.getAnswer());
                        questionAnswerAnalysisTxt.setText("" + subDataBean.getExplain());
                        questionAnswerLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
            optionsGroup.addView(radioView);
        }
        // A previously answered question keeps its listeners but is drawn locked by alreadyData.
        if (subDataBean.isIsUserAnswer())
            alreadyData(subDataBean.isIsRight(), optionsGroup);
    }

    /**
     * Redraws a stored single-choice answer. After a wrong answer, the user's option gets the
     * error drawable and the correct option the check drawable. After a right answer, only the
     * correct option is marked.
     */
    private void alreadyData(boolean isRight, RadioGroup optionsGroup) {
        for (int i = 0; i < subDataBean.getChoiceList().size(); i++) {
            radioButtonSun = (RadioButton) optionsGroup.getChildAt(i);
            radioButtonSun.setClickable(false);
            if (!isRight) {
                if (subDataBean.getUserAnswer().equals(subDataBean.getChoiceList().get(i).getChopLabel())) {
                    radioButtonSun.setButtonDrawable(R.drawable.question_answer_radio_error);
                    // The wrong-answer title is set only when a choice matches the stored user
                    // answer, so if no choice matches, the title is left as it was.
                    questionAnswerIsTitle.setText("回答错误");
                    questionAnswerIsTitle.setTextColor(Color.parseColor("#FF3300"));
                }
                if (subDataBean.getAnswer().equals(subDataBean.getChoiceList().get(i).getChopLabel())) {
                    radioButtonSun.setButtonDrawable(R.drawable.question_answer_radio_checked);
                }
            } else if (subDataBean.getAnswer().equals(subDataBean.getChoiceList().get(i).getChopLabel())) {
                // mark the option that was answered correctly
                radioButtonSun.setButtonDrawable(R.drawable.question_answer_radio_checked);
            }
        }
        // The correct-answer title is set once after the loop, because in this branch the loop
        // itself sets no text.
        if (isRight) {
            questionAnswerIsTitle.setText("回答正确");
            questionAnswerIsTitle.setTextColor(Color.parseColor("#1779FF"));
        }
        questionAnswerTitle.setText("答案：" + subDataBean.getAnswer());
        questionAnswerAnalysisTxt.setText("" + subDataBean.getExplain());
        questionAnswerLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Disables every child of the group, which is a stronger lock than the setClickable(false)
     * used by the grading paths.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * Posts the single-choice record off the main thread. Its pre- and post-execute steps are
     * empty, so the only feedback comes from the callback that requestAnswer registers.
     */
    public class MyAsyncTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // This runs on a background thread. It reads positionCheckId and radioAnswerRight,
            // which the listener sets before calling execute(), so that assignment order must be
            // kept.
            requestAnswer(subDataBean.getChoiceList().get(positionCheckId).getChopLabel(), radioAnswerRight);
            // The result is unused, so null is returned.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
        }

        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Posts the multi-choice record, sending the joined userAnswer with checkAnswerRight.
     */
    public class MyCheckSyncTask extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... params) {
            // Runs on a background thread and reads fields set by the confirm click before execute
            // was called.
            requestAnswer(userAnswer, checkAnswerRight);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
        }

        @Override
        protected void onPreExecute() {
        }
    }

    /**
     * Registers the response callback on the OkHttpUtils instance before issuing the POST, so the
     * reply for this request is handled here.
     */
    private void requestAnswer(String answer, boolean isTrue) {
        OkHttpUtils instance = OkHttpUtils.getInstance();
        instance.setOnCallBack(new OnCallBack() {
            @Override
            public void callSuccessBack(String result) {
                // An unparsable reply shows a generic toast. Any code other than 10000 shows the
                // server's message, and code 10000 shows nothing.
                PublicInfo info = JsonUtils.fromJson(result, PublicInfo.class);
                if (info == null) {
                    ToastUtils.showToast(getActivity(), "数据异常");
                    return;
                }
                if (info.getCode() != 10000) {
                    ToastUtils.showToast(getActivity(), info.getMessage());
                }
            }

            @Override
            public void callErrorBack(String massage) {
                // Transport errors are shown to the user as a toast with the message passed to
                // this callback.
                ToastUtils.showToast(getActivity(), massage);
            }
        });
        // Id is sent as an empty string. The other fields identify the certificate, chapter type,
        // question id and text, and carry the answer and its correctness.
        HashMap<String, Object> params = new HashMap<>();
        params.put("Id", "");
        params.put("CertificateId", subDataBean.getCertificateId());
        params.put("ChapType", subDataBean.getChapType());
        params.put("QuestionId", subDataBean.getId());
        params.put("QuestionName", subDataBean.getQuestion());
        params.put("UserAnswer", answer);
        params.put("IsRight", isTrue);
        // The endpoint path is resolved through Const.getHttpUrl, and the last argument is passed
        // as null.
        instance.rquestDataFromePostStr(Const.getHttpUrl("/api/Ques/PostAnsRec"), params, null);
    }


}
