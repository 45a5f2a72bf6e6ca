/*
 * Connects ChangeEmailActivity to its layout through ButterKnife. bind looks up each view by
 * resource id in the given source, stores it in the matching activity field, and attaches click
 * handlers that call txtLevel, btnSubmit and btnCancel. The InnerUnbinder it returns remembers the
 * three clicked views, so that a later unbind can null every field and detach those listeners.
 * bind needs the layout already in place, and each returned unbinder can be used only once.
 */
package com.mirotix.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;

/**
 * The type parameter lets any subclass of ChangeEmailActivity be bound with this same code.
 */
public class ChangeEmailActivity$$ViewBinder<T extends ChangeEmailActivity> implements ViewBinder<T> {
  /**
   * Every lookup here is optional: findOptionalView yields null for an id absent from the layout
   * instead of failing, and the null checks below then skip attaching that listener. The string
   * passed to castView names the field in the error raised when a view has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder comes from an overridable factory, so a subclass binder can return its own
    // unbinder that clears extra bindings.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findOptionalView(source, R.id.edt_old_email_id, null);
    target.edtOldEmailId = finder.castView(view, R.id.edt_old_email_id, "field 'edtOldEmailId'");
    view = finder.findOptionalView(source, R.id.edt_new_email_id, null);
    target.edtNewEmailId = finder.castView(view, R.id.edt_new_email_id, "field 'edtNewEmailId'");
    view = finder.findOptionalView(source, R.id.edt_designation, null);
    target.edtDesignation = finder.castView(view, R.id.edt_designation, "field 'edtDesignation'");
    view = finder.findOptionalView(source, R.id.auto_complete_level, null);
    target.autoCompleteLevel = finder.castView(view, R.id.auto_complete_level, "field 'autoCompleteLevel'");
    view = finder.findOptionalView(source, R.id.auto_complete_function, null);
    target.autoCompleteFunction = finder.castView(view, R.id.auto_complete_function, "field 'autoCompleteFunction'");
    view = finder.findOptionalView(source, R.id.auto_complete_company, null);
    target.autoCompleteCompany = finder.castView(view, R.id.auto_complete_company, "field 'autoCompleteCompany'");
    view = finder.findOptionalView(source, R.id.edt_doj, null);
    target.edtDoj = finder.castView(view, R.id.edt_doj, "field 'edtDoj'");
    view = finder.findOptionalView(source, R.id.edt_address, null);
    target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = finder.findOptionalView(source, R.id.auto_complete_country, null);
    target.autoCompleteCountry = finder.castView(view, R.id.auto_complete_country, "field 'autoCompleteCountry'");
    view = finder.findOptionalView(source, R.id.auto_complete_state, null);
    target.autoCompleteState = finder.castView(view, R.id.auto_complete_state, "field 'autoCompleteState'");
    view = finder.findOptionalView(source, R.id.auto_complete_city, null);
    target.autoCompleteCity = finder.castView(view, R.id.auto_complete_city, "field 'autoCompleteCity'");
    view = finder.findOptionalView(source, R.id.edt_pin_code, null);
    target.edtPinCode = finder.castView(view, R.id.edt_pin_code, "field 'edtPinCode'");
    view = finder.findOptionalView(source, R.id.lin_other_function, null);
    target.linOtherFunction = finder.castView(view, R.id.lin_other_function, "field 'linOtherFunction'");
    view = finder.findOptionalView(source, R.id.lin_other_city, null);
    target.linOtherCity = finder.castView(view, R.id.lin_other_city, "field 'linOtherCity'");
    view = finder.findOptionalView(source, R.id.edt_other_function, null);
    target.edtOtherFunction = finder.castView(view, R.id.edt_other_function, "field 'edtOtherFunction'");
    view = finder.findOptionalView(source, R.id.edt_other_city, null);
    target.edtOtherCity = finder.castView(view, R.id.edt_other_city, "field 'edtOtherCity'");
    view = finder.findOptionalView(source, R.id.txt_level_q, null);
    if (view != null) {
      // Kept in the unbinder so that unbind can remove this listener later.
      unbinder.view2131624084 = view;
      // The debouncing listener drops a second tap that arrives before the first is handled, so
      // one double tap does not run txtLevel twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.txtLevel();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_submit, null);
    if (view != null) {
      unbinder.view2131624099 = view;
      // Submit starts a network upload, so debouncing also keeps a quick double tap from sending
      // the form twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnSubmit();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.btn_cancel, null);
    if (view != null) {
      unbinder.view2131624453 = view;
      // Cancel leads to onBackPressed, which finishes the activity; the debounce keeps that from
      // running twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnCancel();
        }
      });
    }
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the views that received listeners. The target reference is dropped after
   * unbind, so this object no longer refers to the activity.
   */
  protected static class InnerUnbinder<T extends ChangeEmailActivity> implements Unbinder {
    private T target;

    /**
     * Each of these stays null when its view was absent at bind time, and unbind checks for that
     * before touching it.
     */
    View view2131624084;

    View view2131624099;

    View view2131624453;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already cleared and throws, so each unbinder works only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before target is nulled, because the protected overload needs the live
      // reference.
      unbind(target);
      target = null;
    }

    /**
     * Overridable so that a subclass can clear its own bindings. It nulls the sixteen view fields
     * first, then detaches the three click listeners.
     */
    protected void unbind(T target) {
      target.edtOldEmailId = null;
      target.edtNewEmailId = null;
      target.edtDesignation = null;
      target.autoCompleteLevel = null;
      target.autoCompleteFunction = null;
      target.autoCompleteCompany = null;
      target.edtDoj = null;
      target.edtAddress = null;
      target.autoCompleteCountry = null;
      target.autoCompleteState = null;
      target.autoCompleteCity = null;
      target.edtPinCode = null;
      target.linOtherFunction = null;
      target.linOtherCity = null;
      target.edtOtherFunction = null;
      target.edtOtherCity = null;

      // Passing null removes the debouncing listener, so a tap after unbind no longer reaches the
      // activity.
      if (view2131624084 != null) {
        view2131624084.setOnClickListener(null);
      }
      if (view2131624099 != null) {
        view2131624099.setOnClickListener(null);
      }
      if (view2131624453 != null) {
        view2131624453.setOnClickListener(null);
      }
    }
  }
}
