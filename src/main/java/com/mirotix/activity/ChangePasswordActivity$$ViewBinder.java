/*
 * Wires ChangePasswordActivity's layout into its fields. bind looks up each view in source through
 * the Finder, casts it onto the target, and attaches debounced click listeners that call the
 * target's btnCancel and btnSubmit methods. The returned InnerUnbinder keeps the two button views
 * so that unbind can later detach those listeners and null every bound field. It may be used once,
 * after which it drops its reference to the target.
 */
package com.mirotix.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.ButtonTextView;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChangePasswordActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The three password fields use the optional lookup, matching their @Nullable declarations,
    // while both buttons use the required lookup whose last argument describes the field.
    view = (View) finder.findOptionalView(source, R.id.edtOldPassword, null);
    target.edtOldPassword = finder.castView(view, R.id.edtOldPassword, "field 'edtOldPassword'");
    view = finder.findOptionalView(source, R.id.edtNewPassword, null);
    target.edtNewPassword = finder.castView(view, R.id.edtNewPassword, "field 'edtNewPassword'");
    view = finder.findOptionalView(source, R.id.edtConfirmPassword, null);
    target.edtConfirmPassword = finder.castView(view, R.id.edtConfirmPassword, "field 'edtConfirmPassword'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    // The button view is kept on the unbinder because unbind needs it to clear the listener after
    // the target's field has been nulled.
    unbinder.btnCancelView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    unbinder.btnSubmitView = (View) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmit();
      }
    });
    return unbinder;
  }

  protected ChangePasswordActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ChangePasswordActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChangePasswordActivity> implements Unbinder {
    private T target;

    View btnCancelView;

    View btnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching fields
      // that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtOldPassword = null;
      target.edtNewPassword = null;
      target.edtConfirmPassword = null;
      btnCancelView.setOnClickListener(null);
      target.btnCancel = null;
      btnSubmitView.setOnClickListener(null);
      target.btnSubmit = null;
    }
  }
}
