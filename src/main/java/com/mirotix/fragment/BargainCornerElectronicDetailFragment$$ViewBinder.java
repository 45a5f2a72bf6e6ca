/*
 * Connects the fragment's annotated fields and its two click handlers to views in an inflated
 * layout, and later undoes those links. bind looks up each required view by id through the Finder,
 * casts it into the matching field on the target, and gives the back and next buttons debouncing
 * click listeners that call the target's handler methods. The two clickable views are also kept in
 * an InnerUnbinder, which is returned so the caller can release everything later. Calling unbind
 * on it detaches those listeners and nulls every bound field, and a second unbind call throws.
 */
package com.mirotix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

/**
 * The type bound T accepts the fragment or any subclass, so the same bindings serve both.
 */
public class BargainCornerElectronicDetailFragment$$ViewBinder<T extends BargainCornerElectronicDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can record the clickable views as they are
    // found; createUnbinder is protected so a subclass can return its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method so that failure points at the broken binding.
    view = finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onBtnBackProductDetailClicked'");
    target.btnBackProductDetail = finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
    // Kept separately from the target field so unbind can remove the listener from this exact view
    // object.
    unbinder.view1 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on Back does not run the
    // handler twice and replace the fragment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackProductDetailClicked();
      }
    });
    // The next button gets the same treatment as the back button: it is bound to a field, recorded
    // as view2 and given its own debouncing listener.
    view = finder.findRequiredView(source, R.id.btn_next_product_detail, "field 'btnNextProductDetail' and method 'onBtnNextProductDetailClicked'");
    target.btnNextProductDetail = finder.castView(view, R.id.btn_next_product_detail, "field 'btnNextProductDetail'");
    unbinder.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextProductDetailClicked();
      }
    });
    // From here on, views are only stored in fields and get no listener, so the unbinder does not
    // keep a reference to any of them.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.auto_product_type_electronic, "field 'autoProductTypeElectronic'");
    target.autoProductTypeElectronic = finder.castView(view, R.id.auto_product_type_electronic, "field 'autoProductTypeElectronic'");
    view = finder.findRequiredView(source, R.id.edt_brand_electronic, "field 'edtBrandElectronic'");
    target.edtBrandElectronic = finder.castView(view, R.id.edt_brand_electronic, "field 'edtBrandElectronic'");
    view = finder.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand'");
    target.layoutBrand = finder.castView(view, R.id.layout_brand, "field 'layoutBrand'");
    view = finder.findRequiredView(source, R.id.auto_screen_size_electronic, "field 'autoScreenSizeElectronic'");
    target.autoScreenSizeElectronic = finder.castView(view, R.id.auto_screen_size_electronic, "field 'autoScreenSizeElectronic'");
    view = finder.findRequiredView(source, R.id.layout_screen_size, "field 'layoutScreenSize'");
    target.layoutScreenSize = finder.castView(view, R.id.layout_screen_size, "field 'layoutScreenSize'");
    view = finder.findRequiredView(source, R.id.auto_ram_electronic, "field 'autoRamElectronic'");
    target.autoRamElectronic = finder.castView(view, R.id.auto_ram_electronic, "field 'autoRamElectronic'");
    view = finder.findRequiredView(source, R.id.layout_ram, "field 'layoutRam'");
    target.layoutRam = finder.castView(view, R.id.layout_ram, "field 'layoutRam'");
    view = finder.findRequiredView(source, R.id.auto_accessories_included_electronic, "field 'autoAccessoriesIncludedElectronic'");
    target.autoAccessoriesIncludedElectronic = finder.castView(view, R.id.auto_accessories_included_electronic, "field 'autoAccessoriesIncludedElectronic'");
    view = finder.findRequiredView(source, R.id.layout_accessories, "field 'layoutAccessories'");
    target.layoutAccessories = finder.castView(view, R.id.layout_accessories, "field 'layoutAccessories'");
    view = finder.findRequiredView(source, R.id.auto_peripherals_type_electronic, "field 'autoPeripheralsTypeElectronic'");
    target.autoPeripheralsTypeElectronic = finder.castView(view, R.id.auto_peripherals_type_electronic, "field 'autoPeripheralsTypeElectronic'");
    view = finder.findRequiredView(source, R.id.layout_peripherals, "field 'layoutPeripherals'");
    target.layoutPeripherals = finder.castView(view, R.id.layout_peripherals, "field 'layoutPeripherals'");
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
    // The caller must keep this object and call unbind when the view is torn down.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until the first unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends BargainCornerElectronicDetailFragment> implements Unbinder {
    private T target;

    View view1;

    View view2;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call is rejected rather than silently ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected and arms the check above.
      target = null;
    }

    /**
     * Listeners are removed through view1 and view2 rather than the target fields, so they are
     * still reachable after those fields are nulled. Each field is then set to null so the
     * fragment no longer holds the destroyed view tree.
     */
    protected void unbind(final T target) {
      view1.setOnClickListener(null);
      target.btnBackProductDetail = null;
      view2.setOnClickListener(null);
      target.btnNextProductDetail = null;
      target.llBtn = null;
      target.autoProductTypeElectronic = null;
      target.edtBrandElectronic = null;
      target.layoutBrand = null;
      target.autoScreenSizeElectronic = null;
      target.layoutScreenSize = null;
      target.autoRamElectronic = null;
      target.layoutRam = null;
      target.autoAccessoriesIncludedElectronic = null;
      target.layoutAccessories = null;
      target.autoPeripheralsTypeElectronic = null;
      target.layoutPeripherals = null;
      target.radioNew = null;
      target.radioUsed = null;
      target.radiogrpCondition = null;
      target.llDetail = null;
      target.txtCategoryName = null;
    }
  }
}
