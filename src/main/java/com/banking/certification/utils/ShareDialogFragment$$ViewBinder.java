/*
 * Binds the views of the share layout into the fields of ShareDialogFragment by resource id, and
 * clears them again later. bind looks up thirteen required views in source, casts each to its
 * field's declared type and stores it on the target. It then returns an InnerUnbinder that holds
 * the target. Calling unbind on that object sets the same thirteen fields back to null. A second
 * unbind call throws IllegalStateException, so each bind allows exactly one unbind.
 */
package com.banking.certification.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;

public class ShareDialogFragment$$ViewBinder<T extends com.banking.certification.utils.ShareDialogFragment> implements ViewBinder<T> {
  @Override
  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but is returned only after every lookup has
    // succeeded; if any view is missing, bind throws and the caller gets no unbinder.
    Unbinder innerUnbinder = createUnbinder(target);
    View view;
    // The quoted text names the field in the exception that findRequiredView throws when the id is
    // absent from source. A layout without this id therefore fails at bind time, not later at
    // first use.
    view = finder.findRequiredView(source, R.id.nested_scroll_view, "field 'nestedScrollView'");
    // castView converts the found view to the type of the field it is assigned to. A view of
    // another class in the layout makes bind throw here.
    target.nestedScrollView = finder.castView(view, R.id.nested_scroll_view, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.share_header_img, "field 'shareHeaderImg'");
    target.shareHeaderImg = finder.castView(view, R.id.share_header_img, "field 'shareHeaderImg'");
    view = finder.findRequiredView(source, R.id.share_name_txt, "field 'shareNameTxt'");
    target.shareNameTxt = finder.castView(view, R.id.share_name_txt, "field 'shareNameTxt'");
    view = finder.findRequiredView(source, R.id.share_time_txt, "field 'shareTimeTxt'");
    target.shareTimeTxt = finder.castView(view, R.id.share_time_txt, "field 'shareTimeTxt'");
    view = finder.findRequiredView(source, R.id.mien_user_data_layout, "field 'mienUserDataLayout'");
    target.mienUserDataLayout = finder.castView(view, R.id.mien_user_data_layout, "field 'mienUserDataLayout'");
    view = finder.findRequiredView(source, R.id.share_day_data, "field 'shareDayData'");
    target.shareDayData = finder.castView(view, R.id.share_day_data, "field 'shareDayData'");
    view = finder.findRequiredView(source, R.id.share_minute_data, "field 'shareMinuteData'");
    target.shareMinuteData = finder.castView(view, R.id.share_minute_data, "field 'shareMinuteData'");
    view = finder.findRequiredView(source, R.id.share_percentage_data, "field 'sharePercentageData'");
    target.sharePercentageData = finder.castView(view, R.id.share_percentage_data, "field 'sharePercentageData'");
    view = finder.findRequiredView(source, R.id.share_logo_code_img, "field 'shareLogoCodeImg'");
    target.shareLogoCodeImg = finder.castView(view, R.id.share_logo_code_img, "field 'shareLogoCodeImg'");
    view = finder.findRequiredView(source, R.id.share_cancel, "field 'shareCancel'");
    target.shareCancel = finder.castView(view, R.id.share_cancel, "field 'shareCancel'");
    view = finder.findRequiredView(source, R.id.share_friend_circle_layout, "field 'shareFriendCircleLayout'");
    target.shareFriendCircleLayout = finder.castView(view, R.id.share_friend_circle_layout, "field 'shareFriendCircleLayout'");
    view = finder.findRequiredView(source, R.id.share_friend_layout, "field 'shareFriendLayout'");
    target.shareFriendLayout = finder.castView(view, R.id.share_friend_layout, "field 'shareFriendLayout'");
    view = finder.findRequiredView(source, R.id.share_frame_layout, "field 'shareFrameLayout'");
    target.shareFrameLayout = finder.castView(view, R.id.share_frame_layout, "field 'shareFrameLayout'");
    return innerUnbinder;
  }

  /**
   * Protected hook, so a subclass can return its own InnerUnbinder that clears further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Keeps a reference to the bound fragment only until unbind runs; after that the reference is
   * null.
   */
  protected static class InnerUnbinder<T extends com.banking.certification.utils.ShareDialogFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means this unbinder has already run, so a repeated call fails instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The target is cleared only after the fields are nulled, so the unbinder itself no longer
      // keeps the fragment reachable.
      this.target = null;
    }

    /**
     * Must null every field that bind assigns, in step with it, so the fragment keeps no views
     * after its view is destroyed.
     */
    protected void unbind(T target) {
      target.nestedScrollView = null;
      target.shareHeaderImg = null;
      target.shareNameTxt = null;
      target.shareTimeTxt = null;
      target.mienUserDataLayout = null;
      target.shareDayData = null;
      target.shareMinuteData = null;
      target.sharePercentageData = null;
      target.shareLogoCodeImg = null;
      target.shareCancel = null;
      target.shareFriendCircleLayout = null;
      target.shareFriendLayout = null;
      target.shareFrameLayout = null;
    }
  }
}
