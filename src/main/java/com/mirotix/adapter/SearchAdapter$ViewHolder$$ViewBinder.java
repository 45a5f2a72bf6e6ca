/*
 * Binds and clears the three view fields of SearchAdapter.ViewHolder for ButterKnife. bind looks
 * up each id in the source view, requires it to be present and casts the two text views to their
 * field types. It then returns an unbinder that holds the target. Calling unbind nulls those
 * fields and drops the target, and a second call throws IllegalStateException.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class SearchAdapter$ViewHolder$$ViewBinder<T extends SearchAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the layout has no view with
    // this id.
    view = finder.findRequiredView(source, R.id.view_vertical_bar, "field 'viewVerticalBar'");
    target.viewVerticalBar = view;
    view = finder.findRequiredView(source, R.id.txt_search_title, "field 'txtSearchTitle'");
    target.txtSearchTitle = finder.castView(view, R.id.txt_search_title, "field 'txtSearchTitle'");
    view = finder.findRequiredView(source, R.id.txt_search_date, "field 'txtSearchDate'");
    target.txtSearchDate = finder.castView(view, R.id.txt_search_date, "field 'txtSearchDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target was nulled by the first unbind, so this guard makes unbind a one-time
      // operation.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.viewVerticalBar = null;
      target.txtSearchTitle = null;
      target.txtSearchDate = null;
    }
  }
}
