/*
 * Binds the special offers fragment's view fields to views found by id in its layout, and sends
 * clicks on the go and cancel buttons to the fragment's onViewClicked. bind looks up each required
 * view through the Finder, casts it into the matching field, and records the two clickable views
 * in an InnerUnbinder so their listeners can be removed later. The returned unbinder works once:
 * unbind nulls every field and listener and then clears its target, so a second call throws
 * IllegalStateException.
 */
package com.mirotix.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;

public class SpecialOffersFragment$$ViewBinder<T extends com.mirotix.fragment.SpecialOffersFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the button views can be stored on it as they
    // are bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, and the method for the buttons, in the error raised
    // if the view cannot be found or cast; castView converts to the declared type of the field it
    // is assigned to.
    view = finder.findRequiredView(source, R.id.iv_drop_tata_emp, "field 'ivDropTataEmp'");
    target.ivDropTataEmp = finder.castView(view, R.id.iv_drop_tata_emp, "field 'ivDropTataEmp'");
    view = finder.findRequiredView(source, R.id.iv_drop_genral_offers, "field 'ivDropGenralOffers'");
    target.ivDropGenralOffers = finder.castView(view, R.id.iv_drop_genral_offers, "field 'ivDropGenralOffers'");
    view = finder.findRequiredView(source, R.id.filter_linear_layout, "field 'filterLinearLayout'");
    target.filterLinearLayout = finder.castView(view, R.id.filter_linear_layout, "field 'filterLinearLayout'");
    view = finder.findRequiredView(source, R.id.data_recyView, "field 'dataRecyView'");
    target.dataRecyView = finder.castView(view, R.id.data_recyView, "field 'dataRecyView'");
    view = finder.findRequiredView(source, R.id.tv_exclusive_emp_selector, "field 'tvExclusiveEmpSelector'");
    target.tvExclusiveEmpSelector = finder.castView(view, R.id.tv_exclusive_emp_selector, "field 'tvExclusiveEmpSelector'");
    view = finder.findRequiredView(source, R.id.tv_general_selector, "field 'tvGeneralSelector'");
    target.tvGeneralSelector = finder.castView(view, R.id.tv_general_selector, "field 'tvGeneralSelector'");
    view = finder.findRequiredView(source, R.id.auto_category, "field 'autoCompleteCategory'");
    target.autoCompleteCategory = finder.castView(view, R.id.auto_category, "field 'autoCompleteCategory'");
    view = finder.findRequiredView(source, R.id.auto_brand_company, "field 'autoCompleteCompany'");
    target.autoCompleteCompany = finder.castView(view, R.id.auto_brand_company, "field 'autoCompleteCompany'");
    view = finder.findRequiredView(source, R.id.edt_from_date, "field 'edtFromDate'");
    target.edtFromDate = finder.castView(view, R.id.edt_from_date, "field 'edtFromDate'");
    view = finder.findRequiredView(source, R.id.edt_to_date, "field 'edtToDate'");
    target.edtToDate = finder.castView(view, R.id.edt_to_date, "field 'edtToDate'");
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClicked'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
    // Kept so unbind can take the listener off this same view after the target's field has been
    // nulled.
    unbinder.btnGoView = view;
    // A debouncing listener drops further clicks until it re-enables itself, so a quick double tap
    // does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel shares the same handler as go; onViewClicked tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    unbinder.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the two clickable views between bind and unbind.
   */
  protected static class InnerUnbinder<T extends com.mirotix.fragment.SpecialOffersFragment> implements Unbinder {
    private T target;

    View btnGoView;

    View btnCancelView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is what makes a repeat call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivDropTataEmp = null;
      target.ivDropGenralOffers = null;
      target.filterLinearLayout = null;
      target.dataRecyView = null;
      target.tvExclusiveEmpSelector = null;
      target.tvGeneralSelector = null;
      target.autoCompleteCategory = null;
      target.autoCompleteCompany = null;
      target.edtFromDate = null;
      target.edtToDate = null;
      // Listeners are detached through the stored views, since the target's button fields are
      // being cleared alongside them.
      btnGoView.setOnClickListener(null);
      target.btnGo = null;
      btnCancelView.setOnClickListener(null);
      target.btnCancel = null;
    }
  }
}
