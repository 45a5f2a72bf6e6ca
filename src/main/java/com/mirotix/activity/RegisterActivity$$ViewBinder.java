/*
 * Binds the views of the registration layout into RegisterActivity's fields and click handlers,
 * and returns an unbinder that undoes the binding. bind looks up each id through the Finder, casts
 * the view to the field's type and assigns it. Every field except the disclaimer is looked up as
 * optional, so a layout without that id leaves the field null instead of failing. Two ids get
 * click listeners that call back into the activity. Their views are recorded on the InnerUnbinder
 * so unbind can detach those listeners after clearing every field set here.
 */
package com.mirotix.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;

/**
 * Binder for one activity type. The bound type may be RegisterActivity or any subclass, since only
 * fields and methods declared on RegisterActivity are touched.
 */
public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the click-bound views can be recorded on it as
    // they are found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // An optional lookup with a null description returns null when the id is absent. The
    // description given to castView is only used to report a view whose type does not match the
    // field.
    view = (View) finder.findOptionalView(source, R.id.spinner_title, null);
    target.spinnerTitle = (Spinner) finder.castView(view, R.id.spinner_title, "field 'spinnerTitle'");
    view = (View) finder.findOptionalView(source, R.id.edt_first_name, null);
    target.edtFirstName = (TextInputEditText) finder.castView(view, R.id.edt_first_name, "field 'edtFirstName'");
    view = (View) finder.findOptionalView(source, R.id.edt_last_name, null);
    target.edtLastName = (TextInputEditText) finder.castView(view, R.id.edt_last_name, "field 'edtLastName'");
    view = (View) finder.findOptionalView(source, R.id.edt_email_id, null);
    target.edtEmailId = (TextInputEditText) finder.castView(view, R.id.edt_email_id, "field 'edtEmailId'");
    view = (View) finder.findOptionalView(source, R.id.auto_complete_company, null);
    target.autoCompleteCompany = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_complete_company, "field 'autoCompleteCompany'");
    view = (View) finder.findOptionalView(source, R.id.edt_dob, null);
    target.edtDob = (KeyEditText) finder.castView(view, R.id.edt_dob, "field 'edtDob'");
    view = (View) finder.findOptionalView(source, R.id.edt_designation, null);
    target.edtDesignation = (TextInputEditText) finder.castView(view, R.id.edt_designation, "field 'edtDesignation'");
    view = (View) finder.findOptionalView(source, R.id.auto_complete_level, null);
    target.autoCompleteLevel = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_complete_level, "field 'autoCompleteLevel'");
    view = (View) finder.findOptionalView(source, R.id.auto_complete_function, null);
    target.autoCompleteFunction = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_complete_function, "field 'autoCompleteFunction'");
    view = (View) finder.findOptionalView(source, R.id.edt_doj, null);
    target.edtDoj = (KeyEditText) finder.castView(view, R.id.edt_doj, "field 'edtDoj'");
    view = (View) finder.findOptionalView(source, R.id.edt_address, null);
    target.edtAddress = (TextInputEditText) finder.castView(view, R.id.edt_address, "field 'edtAddress'");
    view = (View) finder.findOptionalView(source, R.id.auto_complete_country, null);
    target.autoCompleteCountry = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_complete_country, "field 'autoCompleteCountry'");
    view = (View) finder.findOptionalView(source, R.id.auto_complete_state, null);
    target.autoCompleteState = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_complete_state, "field 'autoCompleteState'");
    view = (View) finder.findOptionalView(source, R.id.auto_complete_city, null);
    target.autoCompleteCity = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_complete_city, "field 'autoCompleteCity'");
    view = (View) finder.findOptionalView(source, R.id.edt_pin_code, null);
    target.edtPinCode = (TextInputEditText) finder.castView(view, R.id.edt_pin_code, "field 'edtPinCode'");
    view = (View) finder.findOptionalView(source, R.id.spinner_telephone, null);
    target.spinnerTelephone = (Spinner) finder.castView(view, R.id.spinner_telephone, "field 'spinnerTelephone'");
    view = (View) finder.findOptionalView(source, R.id.edt_telephone, null);
    target.edtTelephone = (TextInputEditText) finder.castView(view, R.id.edt_telephone, "field 'edtTelephone'");
    view = (View) finder.findOptionalView(source, R.id.spinner_mobile, null);
    target.spinnerMobile = (Spinner) finder.castView(view, R.id.spinner_mobile, "field 'spinnerMobile'");
    view = (View) finder.findOptionalView(source, R.id.edt_mobile, null);
    target.edtMobile = (TextInputEditText) finder.castView(view, R.id.edt_mobile, "field 'edtMobile'");
    view = (View) finder.findOptionalView(source, R.id.txt_policy, null);
    target.txtPolicy = (TextView) finder.castView(view, R.id.txt_policy, "field 'txtPolicy'");
    view = (View) finder.findOptionalView(source, R.id.txt_email_details, null);
    target.txtEmailDetails = (TextView) finder.castView(view, R.id.txt_email_details, "field 'txtEmailDetails'");
    view = (View) finder.findOptionalView(source, R.id.checkbox_policy, null);
    target.checkBoxPolicy = (CheckBox) finder.castView(view, R.id.checkbox_policy, "field 'checkBoxPolicy'");
    view = (View) finder.findOptionalView(source, R.id.lin_other_function, null);
    target.linOtherFunction = (LinearLayout) finder.castView(view, R.id.lin_other_function, "field 'linOtherFunction'");
    view = (View) finder.findOptionalView(source, R.id.lin_other_city, null);
    target.linOtherCity = (LinearLayout) finder.castView(view, R.id.lin_other_city, "field 'linOtherCity'");
    view = (View) finder.findOptionalView(source, R.id.edt_other_function, null);
    target.edtOtherFunction = (TextInputEditText) finder.castView(view, R.id.edt_other_function, "field 'edtOtherFunction'");
    view = (View) finder.findOptionalView(source, R.id.edt_other_city, null);
    target.edtOtherCity = (TextInputEditText) finder.castView(view, R.id.edt_other_city, "field 'edtOtherCity'");
    // This is the one required lookup: findRequiredView fails when the id is missing, which
    // matches txtDisclaimer being the only field in the activity without @Nullable.
    view = (View) finder.findRequiredView(source, R.id.txt_disclaimer, "field 'txtDisclaimer'");
    target.txtDisclaimer = (TextView) finder.castView(view, R.id.txt_disclaimer, "field 'txtDisclaimer'");
    // Click bindings are installed only when the view exists. The view is stored on the unbinder
    // so its listener can be removed later.
    view = (View) finder.findOptionalView(source, R.id.txt_level_q, null);
    if (view != null) {
      unbinder.txtLevelQView = view;
      // ButterKnife's debouncing listener drops a click that arrives while another click is still
      // being handled, so a quick double tap runs txtLevel once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.txtLevel();
        }
      });
    }
    view = (View) finder.findOptionalView(source, R.id.btn_register, null);
    if (view != null) {
      unbinder.btnRegisterView = view;
      // A tap here ends in RegisterActivity.btnRegister, which hides the keyboard and sends the
      // registration request.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnRegister();
        }
      });
    }
    // The returned unbinder is the only handle the caller gets for clearing these bindings.
    return unbinder;
  }

  /**
   * Factory hook, kept separate so a subclass binder can return its own InnerUnbinder subtype with
   * extra cleanup.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind. It also holds the two views whose click listeners must
   * be detached.
   */
  protected static class InnerUnbinder<T extends RegisterActivity> implements Unbinder {
    /**
     * Set to null by the first unbind; a null value means the bindings are already cleared.
     */
    private T target;

    /**
     * Stays null when the layout has no txt_level_q view, which the cleanup in unbind(T) checks
     * for.
     */
    View txtLevelQView;

    /**
     * Stays null when the layout has no btn_register view.
     */
    View btnRegisterView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching an activity that was already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the still-held target first; only then is the reference
      // dropped.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, 27 in all. The method is protected so a subclass
     * unbinder can extend the cleanup.
     */
    protected void unbind(T target) {
      target.spinnerTitle = null;
      target.edtFirstName = null;
      target.edtLastName = null;
      target.edtEmailId = null;
      target.autoCompleteCompany = null;
      target.edtDob = null;
      target.edtDesignation = null;
      target.autoCompleteLevel = null;
      target.autoCompleteFunction = null;
      target.edtDoj = null;
      target.edtAddress = null;
      target.autoCompleteCountry = null;
      target.autoCompleteState = null;
      target.autoCompleteCity = null;
      target.edtPinCode = null;
      target.spinnerTelephone = null;
      target.edtTelephone = null;
      target.spinnerMobile = null;
      target.edtMobile = null;
      target.txtPolicy = null;
      target.txtEmailDetails = null;
      target.checkBoxPolicy = null;
      target.linOtherFunction = null;
      target.linOtherCity = null;
      target.edtOtherFunction = null;
      target.edtOtherCity = null;
      target.txtDisclaimer = null;

      // Both click views are optional, so each listener is removed only if its view was found
      // during bind.
      if (txtLevelQView != null) {
        txtLevelQView.setOnClickListener(null);
      }
      if (btnRegisterView != null) {
        btnRegisterView.setOnClickListener(null);
      }
    }
  }
}
