/*
 * Binds HelpActivity's view pager, skip text view and page indicator by looking each one up in
 * source through the Finder and casting it onto the target's field. The returned InnerUnbinder
 * nulls those three fields on unbind. It attaches no listeners, so it keeps no views of its own.
 */
package com.mirotix.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.viewpagerindicator.CirclePageIndicator;

public class HelpActivity$$ViewBinder<T extends HelpActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HelpActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // All three lookups are required, and the last argument gives a description of the field being
    // bound.
    view = finder.findRequiredView(source, R.id.helpViewPager, "field 'helpViewPager'");
    target.helpViewPager = finder.castView(view, R.id.helpViewPager, "field 'helpViewPager'");
    view = finder.findRequiredView(source, R.id.btn_helpSkip, "field 'btnHelpSkip'");
    target.btnHelpSkip = finder.castView(view, R.id.btn_helpSkip, "field 'btnHelpSkip'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    return unbinder;
  }

  protected HelpActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new HelpActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HelpActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; the target is released only after its fields are cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.helpViewPager = null;
      target.btnHelpSkip = null;
      target.indicator = null;
    }
  }
}
