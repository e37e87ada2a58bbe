/*
 * Wires MineFragment's view fields to the views of an inflated layout and later clears them again.
 * bind looks up each resource id in the source through the Finder, casts the view to the field's
 * type and assigns it to the target, then returns an InnerUnbinder holding that target. Calling
 * unbind on the returned object sets the same nineteen fields back to null and drops its reference
 * to the target, so it works once; a second call throws IllegalStateException.
 */
package com.banking.certification.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type parameter lets the same binding code fill in these fields on MineFragment or on any
 * subclass of it.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup; if a required view is missing, findRequiredView
    // throws and the method exits without returning it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each assignment passes the id and a field description twice: findRequiredView uses them to
    // report a missing view, and castView uses them to report a view of the wrong type.
    target.mainStatusBarHeightView = (StatusBarHeightView) finder.castView((View) finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mineHintTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mine_hint_txt, "field 'mineHintTxt'"), R.id.mine_hint_txt, "field 'mineHintTxt'");
    target.mineMessageImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mine_message_img, "field 'mineMessageImg'"), R.id.mine_message_img, "field 'mineMessageImg'");
    target.mineUserHeaderImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mine_user_header_img, "field 'mineUserHeaderImg'"), R.id.mine_user_header_img, "field 'mineUserHeaderImg'");
    target.mineUserNameTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mine_user_name_txt, "field 'mineUserNameTxt'"), R.id.mine_user_name_txt, "field 'mineUserNameTxt'");
    target.f4UserCenterTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.f4_user_center_tv, "field 'f4UserCenterTv'"), R.id.f4_user_center_tv, "field 'f4UserCenterTv'");
    target.mineUserNameHintText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mine_user_name__hint_txt, "field 'mineUserNameHintText'"), R.id.mine_user_name__hint_txt, "field 'mineUserNameHintText'");
    // The field mineUserDataLayout is looked up under the id mien_user_data_layout, so the layout
    // must declare exactly that id or binding fails.
    target.mineUserDataLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mien_user_data_layout, "field 'mineUserDataLayout'"), R.id.mien_user_data_layout, "field 'mineUserDataLayout'");
    target.mineMyQuestionBankLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_my_question_bank_layout, "field 'mineMyQuestionBankLayout'"), R.id.mine_my_question_bank_layout, "field 'mineMyQuestionBankLayout'");
    target.mineGoodLessonLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_good_lesson_layout, "field 'mineGoodLessonLayout'"), R.id.mine_good_lesson_layout, "field 'mineGoodLessonLayout'");
    target.mineMyCourseLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_my_course_layout, "field 'mineMyCourseLayout'"), R.id.mine_my_course_layout, "field 'mineMyCourseLayout'");
    target.mineDataReportLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_data_report_layout, "field 'mineDataReportLayout'"), R.id.mine_data_report_layout, "field 'mineDataReportLayout'");
    target.mineCertificateCenterLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_certificate_center_layout, "field 'mineCertificateCenterLayout'"), R.id.mine_certificate_center_layout, "field 'mineCertificateCenterLayout'");
    target.mineServiceLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_service_layout, "field 'mineServiceLayout'"), R.id.mine_service_layout, "field 'mineServiceLayout'");
    target.mineAboutUsLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_about_us_layout, "field 'mineAboutUsLayout'"), R.id.mine_about_us_layout, "field 'mineAboutUsLayout'");
    target.mineFeedbackLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_feedback_layout, "field 'mineFeedbackLayout'"), R.id.mine_feedback_layout, "field 'mineFeedbackLayout'");
    target.mineSetLayout = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_set_layout, "field 'mineSetLayout'"), R.id.mine_set_layout, "field 'mineSetLayout'");
    target.rela_usertreaty = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_usertreaty, "field 'rela_usertreaty'"), R.id.rela_usertreaty, "field 'rela_usertreaty'");
    target.rela_hide = (AutoRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_hide, "field 'rela_hide'"), R.id.rela_hide, "field 'rela_hide'");
    // The fragment keeps the returned unbinder and must call it when its view is destroyed so the
    // fields stop holding views.
    return unbinder;
  }

  /**
   * This factory method is protected so that a subclass binder can return its own InnerUnbinder
   * subclass, which can also clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until the first unbind; the null reference afterwards marks the bindings
   * as cleared.
   */
  protected static class InnerUnbinder<T extends MineFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run, so a second call fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared before the reference is dropped, so an override of unbind(T) still
      // receives a live target.
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields that bind assigns; any field left out here would keep its view
     * after the fragment's view hierarchy is gone.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.mineHintTxt = null;
      target.mineMessageImg = null;
      target.mineUserHeaderImg = null;
      target.mineUserNameTxt = null;
      target.f4UserCenterTv = null;
      target.mineUserNameHintText = null;
      target.mineUserDataLayout = null;
      target.mineMyQuestionBankLayout = null;
      target.mineGoodLessonLayout = null;
      target.mineMyCourseLayout = null;
      target.mineDataReportLayout = null;
      target.mineCertificateCenterLayout = null;
      target.mineServiceLayout = null;
      target.mineAboutUsLayout = null;
      target.mineFeedbackLayout = null;
      target.mineSetLayout = null;
      target.rela_usertreaty = null;
      target.rela_hide = null;
    }
  }
}
