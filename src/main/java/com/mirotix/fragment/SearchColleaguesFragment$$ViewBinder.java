/*
 * Wires the search fragment's form fields and its filter button to the inflated layout, then
 * returns an unbinder that undoes the wiring. bind looks up each view in source, casts it to its
 * field type and stores it on the target. The unbinder keeps the button so it can detach the click
 * listener later. unbind must come after bind and can run only once.
 */
package com.mirotix.fragment;

import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;

public class SearchColleaguesFragment$$ViewBinder<T extends SearchColleaguesFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // All seven form fields use optional lookups, so a layout missing one of these ids leaves that
    // field without a view instead of failing the bind.
    view = finder.findOptionalView(source, R.id.edt_name, null);
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findOptionalView(source, R.id.auto_complete_company, null);
    target.autoCompleteCompany = finder.castView(view, R.id.auto_complete_company, "field 'autoCompleteCompany'");
    view = finder.findOptionalView(source, R.id.edt_designation, null);
    target.edtDesignation = finder.castView(view, R.id.edt_designation, "field 'edtDesignation'");
    view = finder.findOptionalView(source, R.id.auto_complete_function, null);
    target.autoCompleteFunction = finder.castView(view, R.id.auto_complete_function, "field 'autoCompleteFunction'");
    view = finder.findOptionalView(source, R.id.edt_location, null);
    target.edtLocation = finder.castView(view, R.id.edt_location, "field 'edtLocation'");
    view = finder.findOptionalView(source, R.id.edt_email_id, null);
    target.edtEmailId = finder.castView(view, R.id.edt_email_id, "field 'edtEmailId'");
    view = finder.findOptionalView(source, R.id.edt_doj, null);
    target.edtDoj = finder.castView(view, R.id.edt_doj, "field 'edtDoj'");
    // The button lookup is required, so bind throws if the layout has no btn_filter_go.
    view = finder.findRequiredView(source, R.id.btn_filter_go, "method 'onViewClicked'");
    unbinder.btnFilterGo = view;
    // The debouncing listener ignores a tap that follows another too closely, so a double tap does
    // not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SearchColleaguesFragment> implements Unbinder {
    private T target;

    View btnFilterGo;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled below, so a second unbind throws here instead of touching a released
      // fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtName = null;
      target.autoCompleteCompany = null;
      target.edtDesignation = null;
      target.autoCompleteFunction = null;
      target.edtLocation = null;
      target.edtEmailId = null;
      target.edtDoj = null;

      // Removing the listener drops the anonymous listener's reference to the target fragment.
      btnFilterGo.setOnClickListener(null);
    }
  }
}
