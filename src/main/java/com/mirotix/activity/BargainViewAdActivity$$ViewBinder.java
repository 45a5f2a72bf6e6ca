/*
 * Connects the view fields and the two button handlers of BargainViewAdActivity to the inflated
 * layout, and undoes that link on request. bind looks up each view by its resource id in source
 * through the Finder, casts it to the field's type and stores it on the target. It then returns
 * the InnerUnbinder made by createUnbinder, which keeps the target and the two clickable views.
 * Because of that, unbind can later detach their listeners and null every field bound here. bind
 * is meant to run once after the layout is set, and unbind at most once after it.
 */
package com.mirotix.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;

/**
 * Writes the target's package-visible fields directly, which works because this class sits in the
 * activity's package.
 */
public class BargainViewAdActivity$$ViewBinder<T extends BargainViewAdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is not found in source, so
    // a layout lacking any of these ids stops bind at that lookup; the quoted descriptions only
    // feed that message.
    view = finder.findRequiredView(source, R.id.recy_data, "field 'recyData'");
    // castView checks the found view against the field's type and uses the id and description only
    // to report a mismatch.
    target.recyData = (RecyclerView) finder.castView(view, R.id.recy_data, "field 'recyData'");
    view = finder.findRequiredView(source, R.id.auto_price, "field 'autoPrice'");
    target.autoPrice = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_price, "field 'autoPrice'");
    view = finder.findRequiredView(source, R.id.auto_no_of_rooms, "field 'autoNoOfRooms'");
    target.autoNoOfRooms = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_no_of_rooms, "field 'autoNoOfRooms'");
    view = finder.findRequiredView(source, R.id.layout_room_no, "field 'layoutRoomNo'");
    target.layoutRoomNo = (TextInputLayout) finder.castView(view, R.id.layout_room_no, "field 'layoutRoomNo'");
    view = finder.findRequiredView(source, R.id.auto_age_group, "field 'autoAgeGroup'");
    target.autoAgeGroup = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_age_group, "field 'autoAgeGroup'");
    view = finder.findRequiredView(source, R.id.layout_age_group, "field 'layoutAgeGroup'");
    target.layoutAgeGroup = (TextInputLayout) finder.castView(view, R.id.layout_age_group, "field 'layoutAgeGroup'");
    view = finder.findRequiredView(source, R.id.auto_material_type, "field 'autoMaterialType'");
    target.autoMaterialType = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_material_type, "field 'autoMaterialType'");
    view = finder.findRequiredView(source, R.id.layout_material_type, "field 'layoutMaterialType'");
    target.layoutMaterialType = (TextInputLayout) finder.castView(view, R.id.layout_material_type, "field 'layoutMaterialType'");
    view = finder.findRequiredView(source, R.id.edt_brand, "field 'edtBrand'");
    target.edtBrand = (AppCompatEditText) finder.castView(view, R.id.edt_brand, "field 'edtBrand'");
    view = finder.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand'");
    target.layoutBrand = (TextInputLayout) finder.castView(view, R.id.layout_brand, "field 'layoutBrand'");
    view = finder.findRequiredView(source, R.id.check_new, "field 'checkNew'");
    target.checkNew = (CheckBox) finder.castView(view, R.id.check_new, "field 'checkNew'");
    view = finder.findRequiredView(source, R.id.check_used, "field 'checkUsed'");
    target.checkUsed = (CheckBox) finder.castView(view, R.id.check_used, "field 'checkUsed'");
    view = finder.findRequiredView(source, R.id.ll_condition, "field 'llCondition'");
    target.llCondition = (LinearLayout) finder.castView(view, R.id.ll_condition, "field 'llCondition'");
    view = finder.findRequiredView(source, R.id.check_fully_furnished, "field 'checkFullyFurnished'");
    target.checkFullyFurnished = (CheckBox) finder.castView(view, R.id.check_fully_furnished, "field 'checkFullyFurnished'");
    view = finder.findRequiredView(source, R.id.check_semi_furnished, "field 'checkSemiFurnished'");
    target.checkSemiFurnished = (CheckBox) finder.castView(view, R.id.check_semi_furnished, "field 'checkSemiFurnished'");
    view = finder.findRequiredView(source, R.id.check_unfurnished, "field 'checkUnfurnished'");
    target.checkUnfurnished = (CheckBox) finder.castView(view, R.id.check_unfurnished, "field 'checkUnfurnished'");
    view = finder.findRequiredView(source, R.id.ll_furnished_type, "field 'llFurnishedType'");
    target.llFurnishedType = (LinearLayout) finder.castView(view, R.id.ll_furnished_type, "field 'llFurnishedType'");
    view = finder.findRequiredView(source, R.id.ll_filter, "field 'llFilter'");
    target.llFilter = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'llFilter'");
    view = finder.findRequiredView(source, R.id.auto_location, "field 'autoLocation'");
    target.autoLocation = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_location, "field 'autoLocation'");
    // The description names both the field and the click handler because this one view serves
    // both.
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onBtnGoClicked'");
    target.btnGo = (TextView) finder.castView(view, R.id.btn_go, "field 'btnGo'");
    // The raw view is kept on the unbinder rather than read back from target.btnGo later, so
    // unbind can still reach it to remove the listener.
    unbinder.viewBtnGo = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap starts one search instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view argument is ignored; onBtnGoClicked takes no parameters and reads
        // everything it needs from the activity.
        target.onBtnGoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_filter_clear, "field 'btnFilterClear' and method 'onBtnFilterClearClicked'");
    target.btnFilterClear = (TextView) finder.castView(view, R.id.btn_filter_clear, "field 'btnFilterClear'");
    unbinder.viewBtnFilterClear = view;
    // Same wiring as btn_go, with the view stored in viewBtnFilterClear for the same reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFilterClearClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.auto_sub_category, "field 'autoSubCategory'");
    target.autoSubCategory = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_sub_category, "field 'autoSubCategory'");
    view = finder.findRequiredView(source, R.id.nested_scroll, "field 'nestedScrollView'");
    target.nestedScrollView = (NestedScrollView) finder.castView(view, R.id.nested_scroll, "field 'nestedScrollView'");
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder could return an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds what unbind needs: the target until it has been unbound, plus the two views that carry
   * click listeners.
   */
  protected static class InnerUnbinder<T extends BargainViewAdActivity> implements Unbinder {
    private T target;

    View viewBtnGo;

    View viewBtnFilterClear;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first call, so a second unbind finds it null and throws
      // instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Field clearing is delegated to the overridable unbind(T) before the target reference is
      // dropped.
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field bind set, in the same order. It also removes both click listeners, because
     * each anonymous listener holds the target and would otherwise keep the activity reachable
     * through its views.
     */
    protected void unbind(T target) {
      target.recyData = null;
      target.autoPrice = null;
      target.autoNoOfRooms = null;
      target.layoutRoomNo = null;
      target.autoAgeGroup = null;
      target.layoutAgeGroup = null;
      target.autoMaterialType = null;
      target.layoutMaterialType = null;
      target.edtBrand = null;
      target.layoutBrand = null;
      target.checkNew = null;
      target.checkUsed = null;
      target.llCondition = null;
      target.checkFullyFurnished = null;
      target.checkSemiFurnished = null;
      target.checkUnfurnished = null;
      target.llFurnishedType = null;
      target.llFilter = null;
      target.autoLocation = null;
      viewBtnGo.setOnClickListener(null);
      target.btnGo = null;
      viewBtnFilterClear.setOnClickListener(null);
      target.btnFilterClear = null;
      target.autoSubCategory = null;
      target.nestedScrollView = null;
    }
  }
}
