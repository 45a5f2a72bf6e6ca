/*
 * Binds the fragment's annotated view fields from the inflated layout and wires its back and next
 * buttons to the fragment's click handlers. bind looks up each required view by id, casts it into
 * the matching field and returns an InnerUnbinder. The unbinder keeps the two clickable views so
 * it can detach their listeners later. Calling unbind once clears the listeners and nulls every
 * bound field; a second call throws.
 */
package com.mirotix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BargainCornerFurnitureDetailFragment$$ViewBinder<T extends BargainCornerFurnitureDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method, so a layout without this
    // id produces an error that points at what was expected.
    view = finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onBtnBackProductDetailClicked'");
    target.btnBackProductDetail = finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
    // The view is kept here as well as in the target field because unbind clears the target field,
    // and the listener must still be removed from the view itself.
    unbinder.btnBackProductDetailView = view;
    // The debouncing listener runs doClick for the first tap of a rapid burst and drops the rest,
    // so the fragment does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackProductDetailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_product_detail, "field 'btnNextProductDetail' and method 'onBtnNextProductDetailClicked'");
    target.btnNextProductDetail = finder.castView(view, R.id.btn_next_product_detail, "field 'btnNextProductDetail'");
    unbinder.btnNextProductDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextProductDetailClicked();
      }
    });
    // The remaining views get a field assignment only and no listener, so the unbinder needs no
    // reference to them and only nulls the fields.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.auto_product_type_furniture, "field 'autoProductTypeFurniture'");
    target.autoProductTypeFurniture = finder.castView(view, R.id.auto_product_type_furniture, "field 'autoProductTypeFurniture'");
    view = finder.findRequiredView(source, R.id.auto_furniture_material, "field 'autoFurnitureMaterial'");
    target.autoFurnitureMaterial = finder.castView(view, R.id.auto_furniture_material, "field 'autoFurnitureMaterial'");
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
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder without
   * changing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound fragment until the first unbind; after that the null target marks the bindings
   * as released.
   */
  protected static class InnerUnbinder<T extends BargainCornerFurnitureDetailFragment> implements Unbinder {
    private T target;

    View btnBackProductDetailView;

    View btnNextProductDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so a repeated call fails here instead of
      // touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, and views are cleared in the order bind
     * set them. This overload can be overridden while the final unbind() keeps the once-only
     * check.
     */
    protected void unbind(T target) {
      btnBackProductDetailView.setOnClickListener(null);
      target.btnBackProductDetail = null;
      btnNextProductDetailView.setOnClickListener(null);
      target.btnNextProductDetail = null;
      target.llBtn = null;
      target.autoProductTypeFurniture = null;
      target.autoFurnitureMaterial = null;
      target.radioNew = null;
      target.radioUsed = null;
      target.radiogrpCondition = null;
      target.llDetail = null;
      target.txtCategoryName = null;
    }
  }
}
