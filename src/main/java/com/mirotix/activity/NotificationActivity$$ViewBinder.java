/*
 * Binds NotificationActivity's single RecyclerView as a required view and returns an Unbinder that
 * nulls that field the one time it is called.
 */
package com.mirotix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class NotificationActivity$$ViewBinder<T extends com.mirotix.activity.NotificationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with this field description when the layout lacks
    // recycler_notification, so the activity can use the field without a null check.
    view = finder.findRequiredView(source, R.id.recycler_notification, "field 'recyclerNotification'");
    target.recyclerNotification = finder.castView(view, R.id.recycler_notification, "field 'recyclerNotification'");
    return unbinder;
  }

  /**
   * Protected hook so a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotix.activity.NotificationActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A second call finds target already null and throws instead of clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.recyclerNotification = null;
    }
  }
}
