/*
 * Binds the vehicle detail fragment's view fields to the views in its inflated layout, and routes
 * clicks on the back and next buttons to the fragment's two click methods. bind looks up each view
 * by id, casts it into the matching target field and returns an InnerUnbinder. The unbinder
 * records the two clickable views, so unbind can detach their listeners and then null every field
 * it set. Bindings can be cleared only once, because a second unbind call throws.
 */
package com.mirotix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

/**
 * T is bounded by the fragment type so the generated code can assign its package-visible view
 * fields directly.
 */
public class BargainCornerVehicleDetailFragment$$ViewBinder<T extends BargainCornerVehicleDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be stored in it as soon
    // as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source view tree, and the description
    // string names both the field and the click method in that failure message.
    view = finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onBtnBackProductDetailClicked'");
    target.btnBackProductDetail = finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
    // The button is kept here as a plain View so unbind can remove its listener without reading
    // the fragment field, which it nulls in the same pass.
    unbinder.backProductDetailView = view;
    // The debouncing listener forwards only one click per burst of rapid taps to the fragment, so
    // the navigation method is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackProductDetailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_product_detail, "field 'btnNextProductDetail' and method 'onBtnNextProductDetailClicked'");
    target.btnNextProductDetail = finder.castView(view, R.id.btn_next_product_detail, "field 'btnNextProductDetail'");
    unbinder.nextProductDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextProductDetailClicked();
      }
    });
    // From here on, each view is bound into a field only and gets no listener, so none of them is
    // recorded in the unbinder.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.auto_product_type, "field 'autoProductType'");
    target.autoProductType = finder.castView(view, R.id.auto_product_type, "field 'autoProductType'");
    view = finder.findRequiredView(source, R.id.edt_brand, "field 'edtBrand'");
    target.edtBrand = finder.castView(view, R.id.edt_brand, "field 'edtBrand'");
    view = finder.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand'");
    target.layoutBrand = finder.castView(view, R.id.layout_brand, "field 'layoutBrand'");
    view = finder.findRequiredView(source, R.id.edt_year, "field 'edtYear'");
    target.edtYear = finder.castView(view, R.id.edt_year, "field 'edtYear'");
    view = finder.findRequiredView(source, R.id.layout_year, "field 'layoutYear'");
    target.layoutYear = finder.castView(view, R.id.layout_year, "field 'layoutYear'");
    view = finder.findRequiredView(source, R.id.edt_km, "field 'edtKm'");
    target.edtKm = finder.castView(view, R.id.edt_km, "field 'edtKm'");
    view = finder.findRequiredView(source, R.id.layout_km, "field 'layoutKm'");
    target.layoutKm = finder.castView(view, R.id.layout_km, "field 'layoutKm'");
    view = finder.findRequiredView(source, R.id.edt_color, "field 'edtColor'");
    target.edtColor = finder.castView(view, R.id.edt_color, "field 'edtColor'");
    view = finder.findRequiredView(source, R.id.layout_color, "field 'layoutColor'");
    target.layoutColor = finder.castView(view, R.id.layout_color, "field 'layoutColor'");
    view = finder.findRequiredView(source, R.id.auto_fuel_type, "field 'autoFuelType'");
    target.autoFuelType = finder.castView(view, R.id.auto_fuel_type, "field 'autoFuelType'");
    view = finder.findRequiredView(source, R.id.layout_fuel_type, "field 'layoutFuelType'");
    target.layoutFuelType = finder.castView(view, R.id.layout_fuel_type, "field 'layoutFuelType'");
    view = finder.findRequiredView(source, R.id.auto_accessories, "field 'autoAccessories'");
    target.autoAccessories = finder.castView(view, R.id.auto_accessories, "field 'autoAccessories'");
    view = finder.findRequiredView(source, R.id.layout_accessories, "field 'layoutAccessories'");
    target.layoutAccessories = finder.castView(view, R.id.layout_accessories, "field 'layoutAccessories'");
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
   * Subclasses can override this hook to return their own unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the fragment only until unbind runs, plus the two views whose click listeners must be
   * detached.
   */
  protected static class InnerUnbinder<T extends BargainCornerVehicleDetailFragment> implements Unbinder {
    private T target;

    View backProductDetailView;

    View nextProductDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call is rejected here instead of
      // touching views that are already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling target marks the bindings as cleared and drops this object's reference to the
      // fragment.
      target = null;
    }

    /**
     * Listeners are removed before the matching fields are nulled, and the fields are cleared in
     * the same order bind set them.
     */
    protected void unbind(T target) {
      backProductDetailView.setOnClickListener(null);
      target.btnBackProductDetail = null;
      nextProductDetailView.setOnClickListener(null);
      target.btnNextProductDetail = null;
      target.llBtn = null;
      target.autoProductType = null;
      target.edtBrand = null;
      target.layoutBrand = null;
      target.edtYear = null;
      target.layoutYear = null;
      target.edtKm = null;
      target.layoutKm = null;
      target.edtColor = null;
      target.layoutColor = null;
      target.autoFuelType = null;
      target.layoutFuelType = null;
      target.autoAccessories = null;
      target.layoutAccessories = null;
      target.radioNew = null;
      target.radioUsed = null;
      target.radiogrpCondition = null;
      target.llDetail = null;
      target.txtCategoryName = null;
    }
  }
}
