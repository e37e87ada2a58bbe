/*
 * Binds the views of the exercises layout to the matching fields of an ExercisesFragment, and
 * later clears them. bind looks up each view id in the source, casts the view to the field's type
 * and assigns it. It then returns an InnerUnbinder that holds the fragment. Calling unbind on that
 * object sets all eighteen fields back to null and drops the fragment reference, so bind must come
 * first and unbind may run only once.
 */
package com.banking.certification.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;

/**
 * The type parameter accepts ExercisesFragment or any subclass. The fields are assigned directly
 * from this class, so they cannot be private in the fragment.
 */
public class ExercisesFragment$$ViewBinder<T extends ExercisesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps the target. If a lookup throws, no
    // unbinder is returned.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the field description, when the id is absent from the
    // source, so each of these views must exist in the layout. castView then turns the plain View
    // into the field's declared type.
    view = finder.findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.mainStatusBarHeightView = finder.castView(view, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_plan, "field 'itemPlan'");
    target.itemPlan = finder.castView(view, R.id.item_plan, "field 'itemPlan'");
    view = finder.findRequiredView(source, R.id.exercises_progress, "field 'exercisesProgress'");
    target.exercisesProgress = finder.castView(view, R.id.exercises_progress, "field 'exercisesProgress'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.exercises_error_question_txt, "field 'exercisesErrorQuestionTxt'");
    target.exercisesErrorQuestionTxt = finder.castView(view, R.id.exercises_error_question_txt, "field 'exercisesErrorQuestionTxt'");
    view = finder.findRequiredView(source, R.id.exercises_collect_question_txt, "field 'exercisesCollectQuestionTxt'");
    target.exercisesCollectQuestionTxt = finder.castView(view, R.id.exercises_collect_question_txt, "field 'exercisesCollectQuestionTxt'");
    view = finder.findRequiredView(source, R.id.exercises_interest_rate_txt, "field 'exercisesInterestRateTxt'");
    target.exercisesInterestRateTxt = finder.castView(view, R.id.exercises_interest_rate_txt, "field 'exercisesInterestRateTxt'");
    view = finder.findRequiredView(source, R.id.exercises_switch, "field 'exercisesSwitch'");
    target.exercisesSwitch = finder.castView(view, R.id.exercises_switch, "field 'exercisesSwitch'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.recycler_view_video, "field 'recyclerviewvideo'");
    target.recyclerviewvideo = finder.castView(view, R.id.recycler_view_video, "field 'recyclerviewvideo'");
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.exercises_video_center_layout, "field 'exercisesVideoCenterLayout'");
    target.exercisesVideoCenterLayout = finder.castView(view, R.id.exercises_video_center_layout, "field 'exercisesVideoCenterLayout'");
    view = finder.findRequiredView(source, R.id.exercises_practice_test_layout, "field 'exercisesPracticeTestLayout'");
    target.exercisesPracticeTestLayout = finder.castView(view, R.id.exercises_practice_test_layout, "field 'exercisesPracticeTestLayout'");
    view = finder.findRequiredView(source, R.id.exercises_collect_question_layout, "field 'exercisesCollectQuestionLayout'");
    target.exercisesCollectQuestionLayout = finder.castView(view, R.id.exercises_collect_question_layout, "field 'exercisesCollectQuestionLayout'");
    view = finder.findRequiredView(source, R.id.exercises_error_question_layout, "field 'exercisesErrorQuestionLayout'");
    target.exercisesErrorQuestionLayout = finder.castView(view, R.id.exercises_error_question_layout, "field 'exercisesErrorQuestionLayout'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    return viewBinding;
  }

  /**
   * A subclass binder can override this hook to return an InnerUnbinder subclass that also clears
   * its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound fragment until unbind runs. A null target marks that the bindings have already
   * been cleared.
   */
  protected static class InnerUnbinder<T extends ExercisesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of running again, because target is null after the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means this unbinder no longer keeps the fragment reachable once
      // unbind has run.
      target = null;
    }

    /**
     * Does the actual clearing. An override that calls super keeps these fields cleared too.
     * Nulling the fields stops the fragment from holding views after its view hierarchy is torn
     * down.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.itemTitle = null;
      target.itemPlan = null;
      target.exercisesProgress = null;
      target.itemLayout = null;
      target.exercisesErrorQuestionTxt = null;
      target.exercisesCollectQuestionTxt = null;
      target.exercisesInterestRateTxt = null;
      target.exercisesSwitch = null;
      target.recyclerView = null;
      target.recyclerviewvideo = null;
      target.nestedScrollView = null;
      target.exercisesVideoCenterLayout = null;
      target.exercisesPracticeTestLayout = null;
      target.exercisesCollectQuestionLayout = null;
      target.exercisesErrorQuestionLayout = null;
      target.banner = null;
      target.tablayout = null;
    }
  }
}
