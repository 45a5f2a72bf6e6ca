/*
 * Sets NotificationProfileActivity's recyclerNotification field to the required view
 * recycler_notification when bind runs, and returns an Unbinder that later sets the field back to
 * null. The unbinder holds its target only until the first unbind.
 */
package com.mirotix.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class NotificationProfileActivity$$ViewBinder<T extends NotificationProfileActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_notification, "field 'recyclerNotification'");
    target.recyclerNotification = finder.castView(view, R.id.recycler_notification, "field 'recyclerNotification'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotificationProfileActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is nulled after the first unbind, so a repeated unbind throws here instead of
      // quietly doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerNotification = null;
    }
  }
}
