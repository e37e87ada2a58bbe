/*
 * Binds the thirteen view fields of CeshiActivity to views in its layout and later clears them.
 * bind looks up each id in the given source through the Finder, casts each view to its field's
 * declared type and assigns it. It then returns an InnerUnbinder that holds the activity. Calling
 * unbind on that object nulls the same thirteen fields, and a second call fails because the held
 * target is cleared after the first.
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

public class CeshiActivity$$ViewBinder<T extends CeshiActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can return its own
    // InnerUnbinder subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);



    // Each required lookup passes a field description that the Finder uses in its error message
    // when the id is absent or the view is of the wrong type; castView checks the view against the
    // declared field class.
    target.mainStatusBarHeightView = (StatusBarHeightView) finder.castView((View) finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.practiceNumberTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.practice_number_txt, "field 'practiceNumberTxt'"), R.id.practice_number_txt, "field 'practiceNumberTxt'");
    target.practiceAllNumberTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.practice_all_number_txt, "field 'practiceAllNumberTxt'"), R.id.practice_all_number_txt, "field 'practiceAllNumberTxt'");
    target.practiceHeadLayout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.practice_head_layout, "field 'practiceHeadLayout'"), R.id.practice_head_layout, "field 'practiceHeadLayout'");
    target.readerViewPager = (QuestionViewPager) finder.castView((View) finder.findRequiredView(source, R.id.readerViewPager, "field 'readerViewPager'"), R.id.readerViewPager, "field 'readerViewPager'");
    target.practiceCountDownTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.practice_count_down_txt, "field 'practiceCountDownTxt'"), R.id.practice_count_down_txt, "field 'practiceCountDownTxt'");
    target.practiceSubmitTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.practice_submit_txt, "field 'practiceSubmitTxt'"), R.id.practice_submit_txt, "field 'practiceSubmitTxt'");
    target.cardLayout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.card_layout, "field 'cardLayout'"), R.id.card_layout, "field 'cardLayout'");
    target.practiceBottomLayout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.practice_bottom_layout, "field 'practiceBottomLayout'"), R.id.practice_bottom_layout, "field 'practiceBottomLayout'");
    // cardView is declared as a plain View, so it skips the castView step.
    target.cardView = (View) finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.practiceCardLayout = (AutoLinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.practice_card_layout, "field 'practiceCardLayout'"), R.id.practice_card_layout, "field 'practiceCardLayout'");
    return unbinder;
  }

  /**
   * Hook for subclasses; the default only wraps the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.banking.certification.activity.CeshiActivity> implements Unbinder {
    /**
     * Non-null only between bind and the first unbind; null marks that the bindings were cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws rather than doing nothing, because target is set to null below
      // after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be collected even if this unbinder object is
      // still referenced.
      target = null;
    }

    /**
     * Clears the same fields that bind assigns; a field added to bind must also be nulled here.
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
