/*
 * Binds the music detail fragment's layout views to its fields and wires its back and next buttons
 * to the fragment's click methods. It returns an unbinder that later undoes this. bind looks up
 * each view in source through the Finder, casts it and stores it on the target. For the two
 * buttons it also records the view on the unbinder and attaches a click listener. The unbinder
 * keeps the target until unbind runs once; that call removes both listeners and nulls every bound
 * field, and a second call throws.
 */
package com.mirotix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BargainCornerMusicDetailFragment$$ViewBinder<T extends BargainCornerMusicDetailFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each button view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method, so a missing id is
    // reported against both.
    view = finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onBtnBackProductDetailClicked'");
    target.btnBackProductDetail = finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
    // The view is kept here so unbind can remove its listener without going through the target's
    // field, which unbind clears.
    unbinder.backProductDetailView = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being dispatched, so one tap cannot run the handler twice.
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
    // The remaining views get no listeners, so they are only assigned and the unbinder does not
    // track them.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.auto_product_type_music, "field 'autoProductTypeMusic'");
    target.autoProductTypeMusic = finder.castView(view, R.id.auto_product_type_music, "field 'autoProductTypeMusic'");
    view = finder.findRequiredView(source, R.id.auto_instrument_music, "field 'autoInstrumentMusic'");
    target.autoInstrumentMusic = finder.castView(view, R.id.auto_instrument_music, "field 'autoInstrumentMusic'");
    view = finder.findRequiredView(source, R.id.layout_instrument, "field 'layoutInstrument'");
    target.layoutInstrument = finder.castView(view, R.id.layout_instrument, "field 'layoutInstrument'");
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
   * This is a protected hook, so a subclass of this binder can return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BargainCornerMusicDetailFragment> implements Unbinder {
    private T target;

    /**
     * These hold the two clickable button views, so unbind can clear their listeners.
     */
    View backProductDetailView;

    View nextProductDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind has already run; it is set to null only after the fields are
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled, so the views no longer call back into
     * the fragment once its references are gone.
     */
    protected void unbind(T target) {
      backProductDetailView.setOnClickListener(null);
      target.btnBackProductDetail = null;
      nextProductDetailView.setOnClickListener(null);
      target.btnNextProductDetail = null;
      target.llBtn = null;
      target.autoProductTypeMusic = null;
      target.autoInstrumentMusic = null;
      target.layoutInstrument = null;
      target.radioNew = null;
      target.radioUsed = null;
      target.radiogrpCondition = null;
      target.llDetail = null;
      target.txtCategoryName = null;
    }
  }
}
