/*
 * Binds the article-detail screen's views: it looks up seven views in the given source by resource
 * id and stores each, cast to its field type, in the matching package-visible field of the target
 * activity. It returns an unbinder that later sets those same fields back to null. bind has to run
 * before the activity reads any of these fields, and the returned unbinder may be used only once.
 */
package com.banking.certification.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.TitleBarView;

public class FindDetailsActivity$$ViewBinder<T extends FindDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first and holds the target, so the object returned after all lookups
    // can clear exactly the fields assigned below.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each field needs two steps: findRequiredView fails with the quoted field description if the
    // id is missing from the layout, and castView converts the found view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.find_details_title_txt, "field 'findDetailsTitleTxt'");
    target.findDetailsTitleTxt = finder.castView(view, R.id.find_details_title_txt, "field 'findDetailsTitleTxt'");
    view = finder.findRequiredView(source, R.id.find_details_type_txt, "field 'findDetailsTypeTxt'");
    target.findDetailsTypeTxt = finder.castView(view, R.id.find_details_type_txt, "field 'findDetailsTypeTxt'");
    view = finder.findRequiredView(source, R.id.find_details_source_txt, "field 'findDetailsSourceTxt'");
    target.findDetailsSourceTxt = finder.castView(view, R.id.find_details_source_txt, "field 'findDetailsSourceTxt'");
    view = finder.findRequiredView(source, R.id.find_details_time_txt, "field 'findDetailsTimeTxt'");
    target.findDetailsTimeTxt = finder.castView(view, R.id.find_details_time_txt, "field 'findDetailsTimeTxt'");
    view = finder.findRequiredView(source, R.id.find_details_browse_txt, "field 'findDetailsBrowseTxt'");
    target.findDetailsBrowseTxt = finder.castView(view, R.id.find_details_browse_txt, "field 'findDetailsBrowseTxt'");
    view = finder.findRequiredView(source, R.id.find_web, "field 'findWeb'");
    target.findWeb = finder.castView(view, R.id.find_web, "field 'findWeb'");
    // The title bar is bound last. The activity uses it in doBusiness for the title text and the
    // back-button click.
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FindDetailsActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is the only record of whether unbinding has happened, so a second
      // call to unbind finds null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the seven fields bind assigned, in the same order. It is protected and separate from
     * unbind(), so a subclass can clear additional fields.
     */
    protected void unbind(T target) {
      target.findDetailsTitleTxt = null;
      target.findDetailsTypeTxt = null;
      target.findDetailsSourceTxt = null;
      target.findDetailsTimeTxt = null;
      target.findDetailsBrowseTxt = null;
      target.findWeb = null;
      target.titleBarView = null;
    }
  }
}
