/*
 * Connects the fragment's fields to views in its inflated layout, wires click handlers on the two
 * buttons, and returns an unbinder that undoes both. bind finds each required view by its resource
 * id through the Finder, casts it to the field's type and stores it on the target. The two
 * clickable views are also kept on the InnerUnbinder so their listeners can be removed later.
 * unbind must follow bind once; a second call throws.
 */
package com.mirotix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BargainCornerChildrenDetailFragment$$ViewBinder<T extends BargainCornerChildrenDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names the field and method, so a failure to find this id reports which
    // binding broke; castView then checks the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onBtnBackProductDetailClicked'");
    target.btnBackProductDetail = finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
    // Stored on the unbinder as well, because unbind nulls the target field but still needs this
    // view to remove its listener.
    unbinder.btnBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackProductDetailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_product_detail, "field 'btnNextProductDetail' and method 'onBtnNextProductDetailClicked'");
    target.btnNextProductDetail = finder.castView(view, R.id.btn_next_product_detail, "field 'btnNextProductDetail'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextProductDetailClicked();
      }
    });
    // These views have no click handlers, so only their fields are set and nothing is recorded on
    // the unbinder.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.auto_product_type, "field 'autoProductType'");
    target.autoProductType = finder.castView(view, R.id.auto_product_type, "field 'autoProductType'");
    view = finder.findRequiredView(source, R.id.auto_age_group, "field 'autoAgeGroup'");
    target.autoAgeGroup = finder.castView(view, R.id.auto_age_group, "field 'autoAgeGroup'");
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
   * Protected factory, so a subclass binder can supply its own InnerUnbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind runs; a null target marks that the bindings were already
   * cleared.
   */
  protected static class InnerUnbinder<T extends BargainCornerChildrenDetailFragment> implements Unbinder {
    private T target;

    View btnBackView;

    View btnNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after an earlier unbind, so a repeated call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes both listeners and sets every field that bind assigned back to null, so the fragment
     * keeps no references to views after its view is gone.
     */
    protected void unbind(T target) {
      btnBackView.setOnClickListener(null);
      target.btnBackProductDetail = null;
      btnNextView.setOnClickListener(null);
      target.btnNextProductDetail = null;
      target.llBtn = null;
      target.autoProductType = null;
      target.autoAgeGroup = null;
      target.radioNew = null;
      target.radioUsed = null;
      target.radiogrpCondition = null;
      target.llDetail = null;
      target.txtCategoryName = null;
    }
  }
}
