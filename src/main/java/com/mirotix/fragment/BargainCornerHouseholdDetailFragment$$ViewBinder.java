/*
 * Binds the household detail fragment's layout views into its fields and wires its back and next
 * buttons to their click handlers. bind finds each view in the source through the Finder, casts it
 * to the field's type and assigns it. For the two buttons it also keeps the view in the unbinder
 * and attaches a click listener that calls the fragment's method. The returned unbinder holds the
 * fragment until unbind, which detaches both listeners and nulls every bound field. A second
 * unbind throws, because the first one drops the fragment reference.
 */
package com.mirotix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BargainCornerHouseholdDetailFragment$$ViewBinder<T extends BargainCornerHouseholdDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored in it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // This is a required lookup: if the layout lacks the view, the description naming the field
    // and click method goes into the error that is raised.
    view = finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onBtnBackProductDetailClicked'");
    target.btnBackProductDetail = finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
    // The view is kept here so that unbind can later remove this listener without going through
    // the fragment's field.
    unbinder.view2131624264 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap runs
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackProductDetailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_product_detail, "field 'btnNextProductDetail' and method 'onBtnNextProductDetailClicked'");
    target.btnNextProductDetail = finder.castView(view, R.id.btn_next_product_detail, "field 'btnNextProductDetail'");
    unbinder.view2131624265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextProductDetailClicked();
      }
    });
    // The views from here on only fill fields and have no listener, so the unbinder does not need
    // to store them.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.auto_product_type_household, "field 'autoProductTypeHousehold'");
    target.autoProductTypeHousehold = finder.castView(view, R.id.auto_product_type_household, "field 'autoProductTypeHousehold'");
    view = finder.findRequiredView(source, R.id.edt_brand_household, "field 'edtBrandHousehold'");
    target.edtBrandHousehold = finder.castView(view, R.id.edt_brand_household, "field 'edtBrandHousehold'");
    view = finder.findRequiredView(source, R.id.edt_model_household, "field 'edtModelHousehold'");
    target.edtModelHousehold = finder.castView(view, R.id.edt_model_household, "field 'edtModelHousehold'");
    view = finder.findRequiredView(source, R.id.edt_yearsuse_household, "field 'edtYearsuseHousehold'");
    target.edtYearsuseHousehold = finder.castView(view, R.id.edt_yearsuse_household, "field 'edtYearsuseHousehold'");
    view = finder.findRequiredView(source, R.id.radio_new, "field 'radioNew'");
    target.radioNew = finder.castView(view, R.id.radio_new, "field 'radioNew'");
    view = finder.findRequiredView(source, R.id.radio_used, "field 'radioUsed'");
    target.radioUsed = finder.castView(view, R.id.radio_used, "field 'radioUsed'");
    view = finder.findRequiredView(source, R.id.radiogrp_condition, "field 'radiogrpCondition'");
    target.radiogrpCondition = finder.castView(view, R.id.radiogrp_condition, "field 'radiogrpCondition'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.txt_category_name, "field 'txtCategoryName'");
    target.txtCategoryName = finder.castView(view, R.id.txt_category_name, "field 'txtCategoryName'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can supply its own unbinder type; by default it
   * wraps the target directly.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound fragment and the two clickable views until the bindings are released.
   */
  protected static class InnerUnbinder<T extends BargainCornerHouseholdDetailFragment> implements Unbinder {
    private T target;

    View view2131624264;

    View view2131624265;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so calling unbind again fails here instead of
      // clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Listeners are detached through the stored views, and the fragment's fields are nulled only
      // afterwards.
      view2131624264.setOnClickListener(null);
      target.btnBackProductDetail = null;
      view2131624265.setOnClickListener(null);
      target.btnNextProductDetail = null;
      target.llBtn = null;
      target.autoProductTypeHousehold = null;
      target.edtBrandHousehold = null;
      target.edtModelHousehold = null;
      target.edtYearsuseHousehold = null;
      target.radioNew = null;
      target.radioUsed = null;
      target.radiogrpCondition = null;
      target.llDetail = null;
      target.txtCategoryName = null;
    }
  }
}
