/*
 * Sets NotificationPreferencesActivity's linNotificationPrefs field to the required view
 * lin_notification_prefs when bind runs, and returns an Unbinder that later sets the field back to
 * null. The unbinder holds its target only until the first unbind.
 */
package com.mirotix.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class NotificationPreferencesActivity$$ViewBinder<T extends NotificationPreferencesActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.lin_notification_prefs, "field 'linNotificationPrefs'");
    target.linNotificationPrefs = finder.castView(view, R.id.lin_notification_prefs, "field 'linNotificationPrefs'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotificationPreferencesActivity> implements Unbinder {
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
      target.linNotificationPrefs = null;
    }
  }
}
