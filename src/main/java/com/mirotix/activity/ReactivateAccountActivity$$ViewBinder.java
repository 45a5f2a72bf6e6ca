/*
 * Connects ReactivateAccountActivity's email field and its submit and cancel buttons, each of them
 * optional. It returns an unbinder that clears the field and detaches both listeners. A button is
 * remembered only when found, so unbind skips any that are missing. The unbinder works once, and a
 * second unbind throws IllegalStateException.
 */
package com.mirotix.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class ReactivateAccountActivity$$ViewBinder<T extends ReactivateAccountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // If the layout lacks the id, null is stored in the @Nullable edtEmailId.
    view = finder.findOptionalView(source, R.id.edtEmailId, null);
    target.edtEmailId = finder.castView(view, R.id.edtEmailId, "field 'edtEmailId'");
    view = finder.findOptionalView(source, R.id.btn_submit, null);
    if (view != null) {
      unbinder.submitButtonView = view;
      // The debounced listener drops a second tap that arrives before the first is handled, so a
      // double tap does not submit twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnSubmit();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_cancel, null);
    if (view != null) {
      unbinder.cancelButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnCancel();
        }
      });
    }
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ReactivateAccountActivity> implements Unbinder {
    private T target;

    View submitButtonView;

    View cancelButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which marks the bindings as cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtEmailId = null;
      if (submitButtonView != null) {
        submitButtonView.setOnClickListener(null);
      }
      if (cancelButtonView != null) {
        cancelButtonView.setOnClickListener(null);
      }
    }
  }
}
