/*
 * Connects the upload-image fragment's annotated view fields to the views of its inflated layout,
 * and removes those links again. bind looks up each view by its resource id through Finder, casts
 * it to the field's type and stores it on the target. The next and back buttons also get debounced
 * click listeners that call onViewClicked and onBackViewClicked. bind returns an InnerUnbinder
 * that holds the target and both button views, so unbind can detach those listeners and null every
 * field bind set; calling unbind a second time throws.
 */
package com.mirotix.fragment;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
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
 * The type parameter lets a subclass of the fragment reuse this binder, because the target fields
 * are reached through T.
 */
public class BargainCornerUploadImageFragment$$ViewBinder<T extends BargainCornerUploadImageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so the button views can be stored on it as they are found;
    // createUnbinder is the hook a subclass can override to supply its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the click method, and Finder puts it in the error
    // raised when the id is absent from the layout or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.btn_next_product_detail, "field 'btnNextProductDetail' and method 'onViewClicked'");
    target.btnNextProductDetail = (TextView) finder.castView(view, R.id.btn_next_product_detail, "field 'btnNextProductDetail'");
    // Kept so unbind can clear this listener later, since the target field itself is nulled during
    // unbind.
    unbinder.btnNextProductDetailView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // posted back, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Plain field bindings use the same find-then-cast pattern without a listener, so their views
    // need not be remembered on the unbinder.
    view = finder.findRequiredView(source, R.id.auto_price_cur, "field 'autoPriceCur'");
    target.autoPriceCur = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_price_cur, "field 'autoPriceCur'");
    view = finder.findRequiredView(source, R.id.check_negotiable, "field 'checkNegotiable'");
    target.checkNegotiable = (CheckBox) finder.castView(view, R.id.check_negotiable, "field 'checkNegotiable'");
    view = finder.findRequiredView(source, R.id.edt_price, "field 'edtPrice'");
    target.edtPrice = (TextInputEditText) finder.castView(view, R.id.edt_price, "field 'edtPrice'");
    view = finder.findRequiredView(source, R.id.check_price_on_request, "field 'checkPriceOnRequest'");
    target.checkPriceOnRequest = (CheckBox) finder.castView(view, R.id.check_price_on_request, "field 'checkPriceOnRequest'");
    view = finder.findRequiredView(source, R.id.edt_city, "field 'edtCity'");
    target.edtCity = (TextInputEditText) finder.castView(view, R.id.edt_city, "field 'edtCity'");
    view = finder.findRequiredView(source, R.id.edt_locality, "field 'edtLocality'");
    target.edtLocality = (TextInputEditText) finder.castView(view, R.id.edt_locality, "field 'edtLocality'");
    view = finder.findRequiredView(source, R.id.edt_street_address, "field 'edtStreetAddress'");
    target.edtStreetAddress = (TextInputEditText) finder.castView(view, R.id.edt_street_address, "field 'edtStreetAddress'");
    view = finder.findRequiredView(source, R.id.edt_description, "field 'edtDescription'");
    target.edtDescription = (TextInputEditText) finder.castView(view, R.id.edt_description, "field 'edtDescription'");
    view = finder.findRequiredView(source, R.id.tv_description_counter, "field 'tvDescriptionCounter'");
    target.tvDescriptionCounter = (TextView) finder.castView(view, R.id.tv_description_counter, "field 'tvDescriptionCounter'");
    view = finder.findRequiredView(source, R.id.ll_add_image, "field 'llAddImage'");
    target.llAddImage = (LinearLayout) finder.castView(view, R.id.ll_add_image, "field 'llAddImage'");
    view = finder.findRequiredView(source, R.id.txt_upload_image_counter, "field 'txtUploadImageCounter'");
    target.txtUploadImageCounter = (TextView) finder.castView(view, R.id.txt_upload_image_counter, "field 'txtUploadImageCounter'");
    view = finder.findRequiredView(source, R.id.ll_upload, "field 'llUpload'");
    target.llUpload = (LinearLayout) finder.castView(view, R.id.ll_upload, "field 'llUpload'");
    // The back button repeats the next button's pattern, and its view is also kept for unbind.
    view = finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onBackViewClicked'");
    target.btnBackProductDetail = (TextView) finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
    unbinder.btnBackProductDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_category_name, "field 'txtCategoryName'");
    target.txtCategoryName = (TextView) finder.castView(view, R.id.txt_category_name, "field 'txtCategoryName'");
    view = finder.findRequiredView(source, R.id.txt_monthly, "field 'txtMonthly'");
    target.txtMonthly = (TextView) finder.castView(view, R.id.txt_monthly, "field 'txtMonthly'");
    view = finder.findRequiredView(source, R.id.text_input_price, "field 'textInputLayoutPrice'");
    target.textInputLayoutPrice = (TextInputLayout) finder.castView(view, R.id.text_input_price, "field 'textInputLayoutPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind so a repeated call can be detected, plus the two views whose
   * click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends BargainCornerUploadImageFragment> implements Unbinder {
    private T target;

    View btnNextProductDetailView;

    View btnBackProductDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already cleared, so a second unbind throws instead of
      // touching a target that is gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Releases this unbinder's reference to the fragment once its fields are cleared.
      target = null;
    }

    /**
     * Detaches both click listeners from their stored views and nulls each field in the same order
     * bind set them; a subclass can override it to clear more.
     */
    protected void unbind(T target) {
      btnNextProductDetailView.setOnClickListener(null);
      target.btnNextProductDetail = null;
      target.autoPriceCur = null;
      target.checkNegotiable = null;
      target.edtPrice = null;
      target.checkPriceOnRequest = null;
      target.edtCity = null;
      target.edtLocality = null;
      target.edtStreetAddress = null;
      target.edtDescription = null;
      target.tvDescriptionCounter = null;
      target.llAddImage = null;
      target.txtUploadImageCounter = null;
      target.llUpload = null;
      btnBackProductDetailView.setOnClickListener(null);
      target.btnBackProductDetail = null;
      target.txtCategoryName = null;
      target.txtMonthly = null;
      target.textInputLayoutPrice = null;
    }
  }
}
