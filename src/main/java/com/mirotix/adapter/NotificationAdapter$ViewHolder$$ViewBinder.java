/*
 * Connects a NotificationAdapter.ViewHolder's date text and child container to views found by id.
 * It returns an InnerUnbinder that nulls both fields once.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class NotificationAdapter$ViewHolder$$ViewBinder<T extends NotificationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_notification_date, "field 'txtNotificationDate'");
    // castView checks the found view against the field type, LinearLayout here, using the
    // description in its error.
    target.txtNotificationDate = finder.castView(view, R.id.txt_notification_date, "field 'txtNotificationDate'");
    view = finder.findRequiredView(source, R.id.lin_notification, "field 'linNotification'");
    target.linNotification = finder.castView(view, R.id.lin_notification, "field 'linNotification'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NotificationAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Guards against a second unbind; the target reference is dropped after its fields are
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtNotificationDate = null;
      target.linNotification = null;
    }
  }
}
