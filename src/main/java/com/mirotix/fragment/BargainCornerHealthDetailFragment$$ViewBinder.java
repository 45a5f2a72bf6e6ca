/*
 * Connects the fragment's fields to the views in a layout source. bind finds each required view by
 * resource id and casts it into the matching field on the target. It also gives the back and next
 * buttons debounced click listeners that call the fragment's handler methods. Those two views are
 * recorded on an InnerUnbinder so that unbind can detach their listeners later and then null every
 * field that bind set. Each unbinder can be unbound once; a second call throws
 * IllegalStateException.
 */
package com.mirotix.fragment;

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

public class BargainCornerHealthDetailFragment$$ViewBinder<T extends BargainCornerHealthDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that the clickable views can be recorded on it as they
        // are found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the id is absent from source, and the description names the
        // field and method in that error message.
        view = finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onBtnBackProductDetailClicked'");
        target.btnBackProductDetail = finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
        unbinder.backButtonView = view;
        // A debouncing listener stops rapid repeated taps from calling the handler several times
        // in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onBtnBackProductDetailClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_next_product_detail, "field 'btnNextProductDetail' and method 'onBtnNextProductDetailClicked'");
        target.btnNextProductDetail = finder.castView(view, R.id.btn_next_product_detail, "field 'btnNextProductDetail'");
        unbinder.nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onBtnNextProductDetailClicked();
            }
        });
        // The remaining views get no listener, so they are only stored on the target and the
        // unbinder does not track them.
        view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
        target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
        view = finder.findRequiredView(source, R.id.auto_equipment, "field 'autoEquipment'");
        target.autoEquipment = finder.castView(view, R.id.auto_equipment, "field 'autoEquipment'");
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
     * This is a protected factory, so a subclass can supply its own InnerUnbinder.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BargainCornerHealthDetailFragment> implements Unbinder {
        private T target;

        /**
         * The clickable views are held here because unbind must clear their listeners, while the
         * target fields are only nulled.
         */
        View backButtonView;

        View nextButtonView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference also acts as the bound flag: it is nulled after the first
            // unbind, so a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the listeners on the stored views and then nulls every field that bind assigned,
         * so the fragment sees null for all of them afterwards.
         */
        protected void unbind(final T target) {
            backButtonView.setOnClickListener(null);
            target.btnBackProductDetail = null;
            nextButtonView.setOnClickListener(null);
            target.btnNextProductDetail = null;
            target.llBtn = null;
            target.autoEquipment = null;
            target.radioNew = null;
            target.radioUsed = null;
            target.radiogrpCondition = null;
            target.llDetail = null;
            target.txtCategoryName = null;
        }
    }
}
