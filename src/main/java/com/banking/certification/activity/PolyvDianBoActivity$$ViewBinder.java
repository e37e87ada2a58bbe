/*
 * Wires an activity's view fields to views looked up by resource id, and later clears them. bind
 * finds seven required views in the given source, casts each one to its field's type and assigns
 * it. It then returns an InnerUnbinder that holds the target. Calling unbind on that object nulls
 * the same seven fields and drops the target, so a second call throws.
 */
package com.banking.certification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.banking.certification.R;
import com.banking.certification.view.TitleView;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.easefun.polyvsdk.marquee.PolyvMarqueeView;
import com.easefun.polyvsdk.video.PolyvVideoView;

public class PolyvDianBoActivity$$ViewBinder<T extends PolyvDianBoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup, through a protected factory method that a subclass
    // can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair finds the view by id, failing if it is absent, then casts it to the field's
    // declared type; the quoted description names the field in any error.
    view = finder.findRequiredView(source, R.id.polyv_video_view, "field 'polyvVideoView'");
    target.polyvVideoView = finder.castView(view, R.id.polyv_video_view, "field 'polyvVideoView'");
    view = finder.findRequiredView(source, R.id.polyv_marquee_view, "field 'polyvMarqueeView'");
    target.polyvMarqueeView = finder.castView(view, R.id.polyv_marquee_view, "field 'polyvMarqueeView'");
    view = finder.findRequiredView(source, R.id.view_layout, "field 'viewLayout'");
    target.viewLayout = finder.castView(view, R.id.view_layout, "field 'viewLayout'");
    view = finder.findRequiredView(source, R.id.controller_player, "field 'controller_player'");
    target.controller_player = finder.castView(view, R.id.controller_player, "field 'controller_player'");
    view = finder.findRequiredView(source, R.id.kctx_info_js_img, "field 'kctx_info_js_img'");
    target.kctx_info_js_img = finder.castView(view, R.id.kctx_info_js_img, "field 'kctx_info_js_img'");
    view = finder.findRequiredView(source, R.id.titleBarView, "field 'titleBarView'");
    target.titleBarView = finder.castView(view, R.id.titleBarView, "field 'titleBarView'");
    view = finder.findRequiredView(source, R.id.land_video_back, "field 'landVideoBack'");
    target.landVideoBack = finder.castView(view, R.id.land_video_back, "field 'landVideoBack'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PolyvDianBoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls exactly the fields that bind assigned, so the activity stops holding references to its
     * views.
     */
    protected void unbind(T target) {
      target.polyvVideoView = null;
      target.polyvMarqueeView = null;
      target.viewLayout = null;
      target.controller_player = null;
      target.kctx_info_js_img = null;
      target.titleBarView = null;
      target.landVideoBack = null;
    }

    @Override
    public final void unbind() {
      // Reads the held target once; null means unbind already ran, and that is reported as an
      // error rather than ignored.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after unbinding is what makes a second call reach the exception
      // above.
      this.target = null;
    }
  }
}
