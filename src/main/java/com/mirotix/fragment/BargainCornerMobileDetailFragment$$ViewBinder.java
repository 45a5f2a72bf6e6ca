/*
 * Connects the fragment's fields to views in its inflated layout, and later disconnects them. bind
 * finds each view by id through the Finder, casts it to the field's type and stores it on the
 * target. For the back and next buttons it also records the view on the returned unbinder and
 * attaches a debouncing click listener that forwards to the fragment's click methods. The returned
 * unbinder must be called once; it removes those two listeners and nulls every bound field, and a
 * second call throws.
 */
package com.mirotix.fragment;

import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;

/**
 * The generic bound lets this binder serve any subclass of the fragment with the same bindings.
 */
public class BargainCornerMobileDetailFragment$$ViewBinder<T extends BargainCornerMobileDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so the clickable views can be recorded on it as they are
        // found. createUnbinder is the hook a subclass can override to supply its own unbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView raises an error when the id is absent from source. The description
        // string names both the field and the click method, so that error says which binding
        // failed.
        view = (View) finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onBtnBackProductDetailClicked'");
        // castView converts the found view to the field's declared type and reports the same field
        // name if the view is of another class.
        target.btnBackProductDetail = (TextView) finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
        // Recorded on the unbinder so unbind can later remove this view's click listener.
        unbinder.btnBackProductDetailView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the handler on the captured target; the clicked view passed in is not
                // used.
                target.onBtnBackProductDetailClicked();
            }
        });
        // The next button follows the same steps as the back button: field, recorded view, and a
        // debounced click forwarding to the next handler.
        view = (View) finder.findRequiredView(source, R.id.btn_next_product_detail, "field 'btnNextProductDetail' and method 'onBtnNextProductDetailClicked'");
        target.btnNextProductDetail = (TextView) finder.castView(view, R.id.btn_next_product_detail, "field 'btnNextProductDetail'");
        unbinder.btnNextProductDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnNextProductDetailClicked();
            }
        });
        // From here on, views only fill fields and get no listeners, so they are not recorded on
        // the unbinder.
        view = (View) finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
        target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'llBtn'");
        view = (View) finder.findRequiredView(source, R.id.auto_product_type_mobile, "field 'autoProductTypeMobile'");
        target.autoProductTypeMobile = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_product_type_mobile, "field 'autoProductTypeMobile'");
        view = (View) finder.findRequiredView(source, R.id.edt_brand_mobile, "field 'edtBrandMobile'");
        target.edtBrandMobile = (TextInputEditText) finder.castView(view, R.id.edt_brand_mobile, "field 'edtBrandMobile'");
        view = (View) finder.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand'");
        target.layoutBrand = (TextInputLayout) finder.castView(view, R.id.layout_brand, "field 'layoutBrand'");
        view = (View) finder.findRequiredView(source, R.id.layout_mobile_os, "field 'layoutMobileOs'");
        target.layoutMobileOs = (TextInputLayout) finder.castView(view, R.id.layout_mobile_os, "field 'layoutMobileOs'");
        view = (View) finder.findRequiredView(source, R.id.radio_single, "field 'radioSingle'");
        target.radioSingle = (RadioButton) finder.castView(view, R.id.radio_single, "field 'radioSingle'");
        view = (View) finder.findRequiredView(source, R.id.radio_dual, "field 'radioDual'");
        target.radioDual = (RadioButton) finder.castView(view, R.id.radio_dual, "field 'radioDual'");
        view = (View) finder.findRequiredView(source, R.id.radio_more_than_two, "field 'radioMoreThanTwo'");
        target.radioMoreThanTwo = (RadioButton) finder.castView(view, R.id.radio_more_than_two, "field 'radioMoreThanTwo'");
        view = (View) finder.findRequiredView(source, R.id.radiogrp_no_of_sims, "field 'radiogrpNoOfSims'");
        target.radiogrpNoOfSims = (RadioGroup) finder.castView(view, R.id.radiogrp_no_of_sims, "field 'radiogrpNoOfSims'");
        view = (View) finder.findRequiredView(source, R.id.ll_no_of_sims, "field 'llNoOfSims'");
        target.llNoOfSims = (LinearLayout) finder.castView(view, R.id.ll_no_of_sims, "field 'llNoOfSims'");
        view = (View) finder.findRequiredView(source, R.id.auto_added_accessories_mobile, "field 'autoAddedAccessoriesMobile'");
        target.autoAddedAccessoriesMobile = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_added_accessories_mobile, "field 'autoAddedAccessoriesMobile'");
        view = (View) finder.findRequiredView(source, R.id.layout_added_accessories, "field 'layoutAddedAccessories'");
        target.layoutAddedAccessories = (TextInputLayout) finder.castView(view, R.id.layout_added_accessories, "field 'layoutAddedAccessories'");
        view = (View) finder.findRequiredView(source, R.id.auto_accessories_type_mobile, "field 'autoAccessoriesTypeMobile'");
        target.autoAccessoriesTypeMobile = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_accessories_type_mobile, "field 'autoAccessoriesTypeMobile'");
        view = (View) finder.findRequiredView(source, R.id.layout_accessories_type, "field 'layoutAccessoriesType'");
        target.layoutAccessoriesType = (TextInputLayout) finder.castView(view, R.id.layout_accessories_type, "field 'layoutAccessoriesType'");
        view = (View) finder.findRequiredView(source, R.id.radio_new, "field 'radioNew'");
        target.radioNew = (RadioButton) finder.castView(view, R.id.radio_new, "field 'radioNew'");
        view = (View) finder.findRequiredView(source, R.id.radio_used, "field 'radioUsed'");
        target.radioUsed = (RadioButton) finder.castView(view, R.id.radio_used, "field 'radioUsed'");
        view = (View) finder.findRequiredView(source, R.id.radiogrp_condition, "field 'radiogrpCondition'");
        target.radiogrpCondition = (RadioGroup) finder.castView(view, R.id.radiogrp_condition, "field 'radiogrpCondition'");
        view = (View) finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = (View) finder.findRequiredView(source, R.id.auto_os_mobile, "field 'autoOsMobile'");
        target.autoOsMobile = (CustomAutoCompleteTextView) finder.castView(view, R.id.auto_os_mobile, "field 'autoOsMobile'");
        view = (View) finder.findRequiredView(source, R.id.txt_category_name, "field 'txtCategoryName'");
        target.txtCategoryName = (TextView) finder.castView(view, R.id.txt_category_name, "field 'txtCategoryName'");
        // The caller must keep this object to undo the bindings, since it is the only holder of
        // the clickable views.
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound target and the two clickable views between bind and unbind.
     */
    protected static class InnerUnbinder<T extends BargainCornerMobileDetailFragment> implements Unbinder {
        /**
         * Set to null by unbind. A null target is how a repeated unbind call is detected.
         */
        private T target;

        /**
         * Stored during bind only so that its click listener can be removed on unbind.
         */
        View btnBackProductDetailView;

        View btnNextProductDetailView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A repeated call throws instead of touching a fragment whose fields are already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared after the fields are nulled, so the unbinder stops referencing the fragment.
            target = null;
        }

        /**
         * Listeners are removed before the fields are nulled, in the order bind set them. A
         * subclass can override this to clear more state, while unbind() still guards against
         * repeats.
         */
        protected void unbind(T target) {
            // Uses the view stored on the unbinder, so the listener is removed even though the
            // target field is nulled next.
            btnBackProductDetailView.setOnClickListener(null);
            target.btnBackProductDetail = null;
            btnNextProductDetailView.setOnClickListener(null);
            target.btnNextProductDetail = null;
            // The remaining fields never had listeners, so only the references are dropped.
            target.llBtn = null;
            target.autoProductTypeMobile = null;
            target.edtBrandMobile = null;
            target.layoutBrand = null;
            target.layoutMobileOs = null;
            target.radioSingle = null;
            target.radioDual = null;
            target.radioMoreThanTwo = null;
            target.radiogrpNoOfSims = null;
            target.llNoOfSims = null;
            target.autoAddedAccessoriesMobile = null;
            target.layoutAddedAccessories = null;
            target.autoAccessoriesTypeMobile = null;
            target.layoutAccessoriesType = null;
            target.radioNew = null;
            target.radioUsed = null;
            target.radiogrpCondition = null;
            target.llDetail = null;
            target.autoOsMobile = null;
            target.txtCategoryName = null;
        }
    }
}
