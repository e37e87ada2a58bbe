/*
 * Finds the five annotated views of a PrivacyActivity by resource id, casts each to its field's
 * type and stores it on the activity. It returns an Unbinder that sets the same five fields back
 * to null. PrivacyActivity.initView runs this through ButterKnife.bind(this), and the unbinder
 * allows one unbind.
 */
package com.banking.certification.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.StatusBarHeightView;
import com.banking.certification.view.TitleBarView;

public class PrivacyActivity$$ViewBinder<T extends PrivacyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each lookup throws if the id is missing or the view has the wrong type, so every field is
    // set once bind returns normally.
    InnerUnbinder unbinder = createUnbinder(target);
    target.mainStatusBarHeightView = finder.castView(finder.<View>findRequiredView(source, R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'"), R.id.main_StatusBarHeightView, "field 'mainStatusBarHeightView'");
    target.titleBarView = finder.castView(finder.<View>findRequiredView(source, R.id.titleBarView, "field 'titleBarView'"), R.id.titleBarView, "field 'titleBarView'");
    target.activityText = finder.castView(finder.<View>findRequiredView(source, R.id.activity_text, "field 'activityText'"), R.id.activity_text, "field 'activityText'");
    target.activityTitle = finder.castView(finder.<View>findRequiredView(source, R.id.activity_title, "field 'activityTitle'"), R.id.activity_title, "field 'activityTitle'");
    target.detailsWeb = finder.castView(finder.<View>findRequiredView(source, R.id.details_web, "field 'detailsWeb'"), R.id.details_web, "field 'detailsWeb'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PrivacyActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // The first unbind clears the stored target, so calling it again fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Clears exactly the fields that bind assigned, so the activity stops referencing its views.
     */
    protected void unbind(T target) {
      target.mainStatusBarHeightView = null;
      target.titleBarView = null;
      target.activityText = null;
      target.activityTitle = null;
      target.detailsWeb = null;
    }
  }
}
