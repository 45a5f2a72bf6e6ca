/*
 * Connects LoginActivity's fields and click handlers to the views found in a source through
 * ButterKnife's Finder, then hands back an Unbinder that undoes the wiring. Only the remember-me
 * check box is looked up as required; every other id is optional, so its field or handler is
 * simply left unset when the layout lacks it. Each optional clickable view that was found is
 * recorded in the InnerUnbinder, so that unbind can later detach its listener and null all five
 * fields. The returned Unbinder can be used once; a second unbind call throws.
 */
package com.mirotix.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class LoginActivity$$ViewBinder<T extends com.mirotix.activity.LoginActivity> implements ViewBinder<T> {
  /**
   * Looks up each id in turn on the same source and writes the result straight into the target's
   * package-visible fields, so the target's field names and types must match the ids used here.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findOptionalView passes no description because a missing view is not an error here, so this
    // field can be left null, which fits its @Nullable declaration in LoginActivity.
    view = finder.findOptionalView(source, R.id.edtEmailId, null);
    target.edtEmailId = finder.castView(view, R.id.edtEmailId, "field 'edtEmailId'");
    view = finder.findOptionalView(source, R.id.edtPassword, null);
    target.edtPassword = finder.castView(view, R.id.edtPassword, "field 'edtPassword'");
    view = finder.findOptionalView(source, R.id.txtLineMiroTix, null);
    target.txtLineMiroTix = finder.castView(view, R.id.txtLineMiroTix, "field 'txtLineMiroTix'");
    view = finder.findOptionalView(source, R.id.img_profile, null);
    target.imgProfile = finder.castView(view, R.id.img_profile, "field 'imgProfile'");
    // The only required lookup: if the layout has no check_remember_me, findRequiredView throws
    // with this field description instead of binding, so LoginActivity can use checkRememberMe
    // without a null check.
    view = finder.findRequiredView(source, R.id.check_remember_me, "field 'checkRememberMe'");
    target.checkRememberMe = finder.castView(view, R.id.check_remember_me, "field 'checkRememberMe'");
    view = finder.findOptionalView(source, R.id.txtNewUser, null);
    // The listener is attached and the view remembered only when the view exists, so unbind never
    // touches a view that was never bound.
    if (view != null) {
      unbinder.newUserView = view;
      // ButterKnife's debouncing listener ignores further clicks until it re-enables itself, so a
      // fast double tap does not run the handler twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.newUser();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.txtForgotPassword, null);
    if (view != null) {
      unbinder.forgotPasswordView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.forgotPassword();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.txtChangeInCmpEmilID, null);
    if (view != null) {
      unbinder.changeInCompanyView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.changeInCompany();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.txtReactiveAccount, null);
    if (view != null) {
      unbinder.reactivateAccountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.reactivateAccount();
        }
      });
    }
    // A double tap on the login button would otherwise start two login requests; the debouncing
    // listener guards against that.
    view = finder.findOptionalView(source, R.id.btnLogin, null);
    if (view != null) {
      unbinder.btnLoginView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnLogin();
        }
      });
    }
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass binder supply its own InnerUnbinder subclass while still
   * reusing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotix.activity.LoginActivity> implements Unbinder {
    /**
     * Non-null while bindings are live; set to null after the first unbind, which is how a
     * repeated unbind is detected.
     */
    private T target;

    /**
     * These view references exist only so their click listeners can be removed; each stays null
     * when its view was absent from the layout.
     */
    View newUserView;

    View forgotPasswordView;

    View changeInCompanyView;

    View reactivateAccountView;

    View btnLoginView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the already-cleared check and the clearing of target always wrap any subclass
     * override of unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the five bound fields and detaches the listeners of any clickable views that were
     * found; protected so a subclass can clear more.
     */
    protected void unbind(T target) {
      target.edtEmailId = null;
      target.edtPassword = null;
      target.txtLineMiroTix = null;
      target.imgProfile = null;
      target.checkRememberMe = null;

      if (newUserView != null) {
        newUserView.setOnClickListener(null);
      }

      if (forgotPasswordView != null) {
        forgotPasswordView.setOnClickListener(null);
      }

      if (changeInCompanyView != null) {
        changeInCompanyView.setOnClickListener(null);
      }

      if (reactivateAccountView != null) {
        reactivateAccountView.setOnClickListener(null);
      }

      if (btnLoginView != null) {
        btnLoginView.setOnClickListener(null);
      }
    }
  }
}
