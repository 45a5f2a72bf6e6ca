/*
 * Connects the fragment's mainRecyView field to the view with the matching id in the inflated
 * layout, and hands back an unbinder that clears that field later. bind looks the view up as
 * required and casts it to the field's type. The returned InnerUnbinder keeps the fragment only
 * until its single unbind call.
 */
package com.mirotix.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BuzzStopFragment$$ViewBinder<T extends BuzzStopFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.mainRecyView, "field 'mainRecyView'");
    target.mainRecyView = finder.castView(view, R.id.mainRecyView, "field 'mainRecyView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BuzzStopFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first pass, so a second unbind fails here instead of
      // clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mainRecyView = null;
    }
  }
}
