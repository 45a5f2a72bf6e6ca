/*
 * Binds NotificationFragment's recycler view from a view tree and clears it again. bind looks the
 * view up by id, casts it into the target's field and returns an InnerUnbinder holding the target.
 * That unbinder's unbind nulls the field once.
 */
package com.mirotix.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class NotificationFragment$$ViewBinder<T extends NotificationFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.recycler_notification, "field 'recyclerNotification'");
    target.recyclerNotification = finder.castView(view, R.id.recycler_notification, "field 'recyclerNotification'");
    return unbinder;
  }

  /**
   * Kept as a separate protected step so that a subclass binder can return its own unbinder that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends NotificationFragment> implements Unbinder {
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

    protected void unbind(T target) {
      target.recyclerNotification = null;
    }
  }
}
