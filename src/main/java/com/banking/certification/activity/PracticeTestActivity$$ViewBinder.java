/*
 * Looks up each annotated view of a PracticeTestActivity by its resource id, casts it to the
 * declared field type and stores it on the activity. It then returns an Unbinder that clears those
 * same thirteen fields. PracticeTestActivity.initView triggers this through
 * ButterKnife.bind(this), so the fields stay null until then. The returned InnerUnbinder holds the
 * activity and allows one unbind; after that it drops its reference and a repeat call throws.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.question.view.QuestionViewPager;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleView;
import com.zhy.autolayout.AutoLinearLayout;

public class PracticeTestActivity$$ViewBinder<T extends PracticeTestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup. If a lookup below throws, bind exits without
    // returning it, and the fields already assigned stay on the activity.
    InnerUnbinder unbinder = createUnbinder(target);
    // Each line pairs findRequiredView, which throws when the id is absent from the source, with
    // castView, which throws when the found view does not fit the field's type. The quoted field
    // name only serves those error messages.
    target.mainStatusBarHeightView = finder.castView(finder.<View>findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = finder.castView(finder.<View>findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.practiceNumberTxt = finder.castView(finder.<View>findRequiredView(source, R.id.practice_number_txt, "field 'practiceNumberTxt'"), R.id.practice_number_txt, "field 'practiceNumberTxt'");
    target.practiceAllNumberTxt = finder.castView(finder.<View>findRequiredView(source, R.id.practice_all_number_txt, "field 'practiceAllNumberTxt'"), R.id.practice_all_number_txt, "field 'practiceAllNumberTxt'");
    target.practiceHeadLayout = finder.castView(finder.<View>findRequiredView(source, R.id.practice_head_layout, "field 'practiceHeadLayout'"), R.id.practice_head_layout, "field 'practiceHeadLayout'");
    target.readerViewPager = finder.castView(finder.<View>findRequiredView(source, R.id.readerViewPager, "field 'readerViewPager'"), R.id.readerViewPager, "field 'readerViewPager'");
    target.practiceCountDownTxt = finder.castView(finder.<View>findRequiredView(source, R.id.practice_count_down_txt, "field 'practiceCountDownTxt'"), R.id.practice_count_down_txt, "field 'practiceCountDownTxt'");
    target.practiceSubmitTxt = finder.castView(finder.<View>findRequiredView(source, R.id.practice_submit_txt, "field 'practiceSubmitTxt'"), R.id.practice_submit_txt, "field 'practiceSubmitTxt'");
    target.cardLayout = finder.castView(finder.<View>findRequiredView(source, R.id.card_layout, "field 'cardLayout'"), R.id.card_layout, "field 'cardLayout'");
    target.practiceBottomLayout = finder.castView(finder.<View>findRequiredView(source, R.id.practice_bottom_layout, "field 'practiceBottomLayout'"), R.id.practice_bottom_layout, "field 'practiceBottomLayout'");
    // cardView is declared as a plain View, so the found view is stored without a cast.
    target.cardView = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.recyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.practiceCardLayout = finder.castView(finder.<View>findRequiredView(source, R.id.practice_card_layout, "field 'practiceCardLayout'"), R.id.practice_card_layout, "field 'practiceCardLayout'");
    return unbinder;
  }

  /**
   * This is a separate protected step so that a subclass binder can return its own unbinder that
   * also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PracticeTestActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind nulls the stored target, so a second unbind on the same object fails here
      // instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls each field that bind set, in the same order, so the unbound activity no longer holds
     * references to its views.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.practiceNumberTxt = null;
      target.practiceAllNumberTxt = null;
      target.practiceHeadLayout = null;
      target.readerViewPager = null;
      target.practiceCountDownTxt = null;
      target.practiceSubmitTxt = null;
      target.cardLayout = null;
      target.practiceBottomLayout = null;
      target.cardView = null;
      target.recyclerView = null;
      target.practiceCardLayout = null;
    }
  }
}
