/*
 * Binds the exam-details screen's thirteen views to fields of the target activity and clears them
 * later. bind looks up every id in the source, casts each view to its field's type and stores it.
 * The InnerUnbinder it returns keeps the activity so that unbind can null exactly those fields.
 * Any field read before bind or after unbind is null, and unbind works only once.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class ExamDetailsActivity$$ViewBinder<T extends ExamDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Creating the unbinder before the lookups lets it be returned once every field is assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView fails with an error naming the quoted field if the id is absent, and
    // castView does the same if the view is not of the field's type. The layout must therefore
    // contain all thirteen ids.
    target.mainStatusBarHeightView = finder.castView(finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    // titleBarView is bound as a whole. The left image inside it is not a field here, which is why
    // the activity matches its clicks by id instead.
    target.titleBarView = finder.castView(finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.examAllScoreTxt = finder.castView(finder.findRequiredView(source, R.id.exam_all_score_txt, "field 'examAllScoreTxt'"), R.id.exam_all_score_txt, "field 'examAllScoreTxt'");
    target.examPassTxt = finder.castView(finder.findRequiredView(source, R.id.exam_pass_txt, "field 'examPassTxt'"), R.id.exam_pass_txt, "field 'examPassTxt'");
    target.examAllTopicTxt = finder.castView(finder.findRequiredView(source, R.id.exam_all_topic_txt, "field 'examAllTopicTxt'"), R.id.exam_all_topic_txt, "field 'examAllTopicTxt'");
    target.examDurationTxt = finder.castView(finder.findRequiredView(source, R.id.exam_duration_txt, "field 'examDurationTxt'"), R.id.exam_duration_txt, "field 'examDurationTxt'");
    target.examStartTimeTxt = finder.castView(finder.findRequiredView(source, R.id.exam_start_time_txt, "field 'examStartTimeTxt'"), R.id.exam_start_time_txt, "field 'examStartTimeTxt'");
    target.examEndTimeTxt = finder.castView(finder.findRequiredView(source, R.id.exam_end_time_txt, "field 'examEndTimeTxt'"), R.id.exam_end_time_txt, "field 'examEndTimeTxt'");
    target.examRemarkTxt = finder.castView(finder.findRequiredView(source, R.id.exam_remark_txt, "field 'examRemarkTxt'"), R.id.exam_remark_txt, "field 'examRemarkTxt'");
    target.itemLayout = finder.castView(finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'"), R.id.item_layout, "field 'itemLayout'");
    target.examStartTxt = finder.castView(finder.findRequiredView(source, R.id.exam_start_txt, "field 'examStartTxt'"), R.id.exam_start_txt, "field 'examStartTxt'");
    target.examTitle = finder.castView(finder.findRequiredView(source, R.id.exam_title, "field 'examTitle'"), R.id.exam_title, "field 'examTitle'");
    target.examHeadBgLayout = finder.castView(finder.findRequiredView(source, R.id.exam_head_bg_layout, "field 'examHeadBgLayout'"), R.id.exam_head_bg_layout, "field 'examHeadBgLayout'");
    return unbinder;
  }

  /**
   * A protected factory so that a subclass can return a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ExamDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: after the first unbind it is null, and a repeat
      // call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must null the same fields that bind assigns; a field added to bind but left out here stays
     * referenced.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.examAllScoreTxt = null;
      target.examPassTxt = null;
      target.examAllTopicTxt = null;
      target.examDurationTxt = null;
      target.examStartTimeTxt = null;
      target.examEndTimeTxt = null;
      target.examRemarkTxt = null;
      target.itemLayout = null;
      target.examStartTxt = null;
      target.examTitle = null;
      target.examHeadBgLayout = null;
    }
  }
}
