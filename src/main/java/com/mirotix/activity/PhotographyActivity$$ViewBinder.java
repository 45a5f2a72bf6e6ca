/*
 * Connects PhotographyActivity's optional views to its fields and routes taps on the save button
 * to btnSave. It returns an unbinder that reverses both steps. bind looks up each id in source,
 * casts the view into the matching field, and keeps the save button only when it exists so its
 * listener can be detached later. The unbinder works once, and a second unbind throws.
 */
package com.mirotix.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class PhotographyActivity$$ViewBinder<T extends PhotographyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findOptionalView gives null instead of failing when the layout lacks the id, and that null
    // is stored as is in the @Nullable field.
    view = finder.findOptionalView(source, R.id.lin_uploadImage, null);
    target.linUploadImage = finder.castView(view, R.id.lin_uploadImage, "field 'linUploadImage'");
    view = finder.findOptionalView(source, R.id.edt_title, null);
    target.edtTitle = finder.castView(view, R.id.edt_title, "field 'edtTitle'");
    view = finder.findOptionalView(source, R.id.edt_remark, null);
    target.edtRemark = finder.castView(view, R.id.edt_remark, "field 'edtRemark'");
    view = finder.findOptionalView(source, R.id.checkbox_policy, null);
    target.checkboxPolicy = finder.castView(view, R.id.checkbox_policy, "field 'checkboxPolicy'");
    view = finder.findOptionalView(source, R.id.spinner_photography, null);
    target.spinnerPhotography = finder.castView(view, R.id.spinner_photography, "field 'spinnerPhotography'");
    view = finder.findOptionalView(source, R.id.btn_save, null);
    // With no save button, no listener is set and saveButtonView stays null, which unbind checks
    // before detaching.
    if (view != null) {
      unbinder.saveButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnSave();
        }
      });
    }
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends PhotographyActivity> implements Unbinder {
    private T target;

    View saveButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag: it is nulled after the first unbind, so a repeat
      // call fails at once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable step that drops every bound view reference and removes the save listener, so the
     * activity no longer holds the views through these fields.
     */
    protected void unbind(T target) {
      target.linUploadImage = null;
      target.edtTitle = null;
      target.edtRemark = null;
      target.checkboxPolicy = null;
      target.spinnerPhotography = null;
      if (saveButtonView != null) {
        saveButtonView.setOnClickListener(null);
      }
    }
  }
}
