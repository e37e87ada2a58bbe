/*
 * Fills a TestCenterAdapter.MViewHolder's seven row views, six text views and one layout
 * container, by looking up each id as a required view in the source and casting it. It returns an
 * unbinder that clears the same seven fields. The unbinder works once: it nulls the holder fields,
 * drops its holder reference, and throws on any later call.
 */
package com.banking.certification.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TestCenterAdapter$MViewHolder$$ViewBinder<T extends TestCenterAdapter.MViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Built before the lookups so it holds the target that the fields below are written into; a
    // subclass can override createUnbinder to return its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of another type makes the finder raise an error naming the quoted
    // field.
    view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
    target.itemTitle = (TextView) finder.castView(view, R.id.item_title, "field 'itemTitle'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = (TextView) finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.item_status, "field 'itemStatus'");
    target.itemStatus = (TextView) finder.castView(view, R.id.item_status, "field 'itemStatus'");
    view = finder.findRequiredView(source, R.id.item_participation, "field 'itemParticipation'");
    target.itemParticipation = (TextView) finder.castView(view, R.id.item_participation, "field 'itemParticipation'");
    view = finder.findRequiredView(source, R.id.item_duration, "field 'itemDuration'");
    target.itemDuration = (TextView) finder.castView(view, R.id.item_duration, "field 'itemDuration'");
    view = finder.findRequiredView(source, R.id.item_title_two, "field 'itemTitleTwo'");
    target.itemTitleTwo = (TextView) finder.castView(view, R.id.item_title_two, "field 'itemTitleTwo'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = (AutoRelativeLayout) finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TestCenterAdapter.MViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear further fields; the final unbind() keeps it from
     * running twice.
     */
    protected void unbind(T target) {
      target.itemTitle = null;
      target.itemTime = null;
      target.itemStatus = null;
      target.itemParticipation = null;
      target.itemDuration = null;
      target.itemTitleTwo = null;
      target.itemLayout = null;
    }
  }
}
