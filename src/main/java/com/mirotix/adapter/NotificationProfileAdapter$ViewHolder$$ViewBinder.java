/*
 * Binds the two views of a notification-profile row into a ViewHolder's fields and returns an
 * unbinder that clears them again. bind looks up each view by id in the source and assigns it to
 * the field. The InnerUnbinder keeps the holder until unbind is called, then nulls both fields and
 * drops its own reference.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class NotificationProfileAdapter$ViewHolder$$ViewBinder<T extends NotificationProfileAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails at bind time when the layout lacks this id, instead of leaving the
    // field null; the quoted text names the field in that failure.
    view = finder.findRequiredView(source, R.id.txt_notification_profile, "field 'txtNotificationProfile'");
    target.txtNotificationProfile = finder.castView(view, R.id.txt_notification_profile, "field 'txtNotificationProfile'");
    view = finder.findRequiredView(source, R.id.view_vertical_bar, "field 'viewVerticalBar'");
    target.viewVerticalBar = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NotificationProfileAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so a second call on the same unbinder ends here with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(final T target) {
      target.txtNotificationProfile = null;
      target.viewVerticalBar = null;
    }
  }
}
