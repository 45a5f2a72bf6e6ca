/*
 * Binds the accommodation-detail fragment's view fields and its two button click handlers to views
 * found in the inflated layout, and returns an unbinder that later detaches them. bind looks up
 * each required view by id through the Finder, casts it into the matching fragment field, and
 * gives the back and next buttons click listeners that call the fragment's handler methods. The
 * two button views are also kept on the unbinder so their listeners can be removed later. The
 * unbinder works once: unbind clears both listeners and nulls every bound field, then drops the
 * fragment, so a second call throws.
 */
package com.mirotix.fragment;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;

public class BargainCornerAccommodationDetailFragment$$ViewBinder<T extends BargainCornerAccommodationDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each button view can be stored on it as soon as
    // it is bound; createUnbinder is protected so a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the description
    // string names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onBtnBackProductDetailClicked'");
    target.btnBackProductDetail = finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
    // Keeping the raw view here lets unbind remove the listener without reading the fragment
    // field, which it nulls in the same step.
    unbinder.backButtonView = view;
    // The debouncing listener drops a second click that arrives in quick succession, so a double
    // tap calls the fragment handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBackProductDetailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_product_detail, "field 'btnNextProductDetail' and method 'onBtnNextProductDetailClicked'");
    target.btnNextProductDetail = finder.castView(view, R.id.btn_next_product_detail, "field 'btnNextProductDetail'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextProductDetailClicked();
      }
    });
    // The remaining views get no listeners, so the unbinder only has to null their fields and does
    // not store them.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.auto_house_for, "field 'autoHouseFor'");
    target.autoHouseFor = finder.castView(view, R.id.auto_house_for, "field 'autoHouseFor'");
    view = finder.findRequiredView(source, R.id.auto_no_of_rooms, "field 'autoNoOfRooms'");
    target.autoNoOfRooms = finder.castView(view, R.id.auto_no_of_rooms, "field 'autoNoOfRooms'");
    view = finder.findRequiredView(source, R.id.edt_area, "field 'edtArea'");
    target.edtArea = finder.castView(view, R.id.edt_area, "field 'edtArea'");
    view = finder.findRequiredView(source, R.id.auto_furnished, "field 'autoFurnished'");
    target.autoFurnished = finder.castView(view, R.id.auto_furnished, "field 'autoFurnished'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.txt_category_name, "field 'txtCategoryName'");
    target.txtCategoryName = finder.castView(view, R.id.txt_category_name, "field 'txtCategoryName'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BargainCornerAccommodationDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks bindings that have already
     * been cleared.
     */
    private T target;

    View backButtonView;

    View nextButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind fails fast here rather than touching a fragment whose fields are already
      // null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Needs a completed bind, because both stored button views are dereferenced. Listeners are
     * detached before the fields are nulled so neither button can call back into the fragment
     * afterwards.
     */
    protected void unbind(T target) {
      backButtonView.setOnClickListener(null);
      target.btnBackProductDetail = null;

      nextButtonView.setOnClickListener(null);
      target.btnNextProductDetail = null;

      target.llBtn = null;
      target.autoHouseFor = null;
      target.autoNoOfRooms = null;
      target.edtArea = null;
      target.autoFurnished = null;
      target.llDetail = null;
      target.txtCategoryName = null;
    }
  }
}
