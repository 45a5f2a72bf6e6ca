/*
 * Binds the views of a BargainAdDetailActivity instance to its annotated fields by resource id,
 * and returns an Unbinder that later sets those same fields back to null. bind() runs one
 * find-and-cast pair for each of the 15 fields. createUnbinder() gives the returned Unbinder its
 * own reference to the target, and unbind() uses that reference once and then drops it.
 */
package com.mirotix.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The type bound keeps the target a BargainAdDetailActivity, so the package-private view fields
 * can be assigned directly without reflection.
 */
public class BargainAdDetailActivity$$ViewBinder<T extends BargainAdDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. If a lookup throws, no unbinder is returned
        // and the fields assigned so far stay set.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception naming the field when the id is absent from the
        // source's hierarchy. The quoted text only appears in that error message.
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        // castView converts to the field's declared type, here TextView, and fails with the same
        // description if the view has another class.
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.view_pager_head, "field 'viewPagerHead'");
        target.viewPagerHead = finder.castView(view, R.id.view_pager_head, "field 'viewPagerHead'");
        view = finder.findRequiredView(source, R.id.lin_product_detail, "field 'linProductDetail'");
        target.linProductDetail = finder.castView(view, R.id.lin_product_detail, "field 'linProductDetail'");
        view = finder.findRequiredView(source, R.id.txt_pricing_type, "field 'txtPricingType'");
        target.txtPricingType = finder.castView(view, R.id.txt_pricing_type, "field 'txtPricingType'");
        view = finder.findRequiredView(source, R.id.txt_person_name, "field 'txtPersonName'");
        target.txtPersonName = finder.castView(view, R.id.txt_person_name, "field 'txtPersonName'");
        view = finder.findRequiredView(source, R.id.txt_company_name, "field 'txtCompanyName'");
        target.txtCompanyName = finder.castView(view, R.id.txt_company_name, "field 'txtCompanyName'");
        view = finder.findRequiredView(source, R.id.txt_company_address, "field 'txtCompanyAddress'");
        target.txtCompanyAddress = finder.castView(view, R.id.txt_company_address, "field 'txtCompanyAddress'");
        view = finder.findRequiredView(source, R.id.txt_phone, "field 'txtPhone'");
        target.txtPhone = finder.castView(view, R.id.txt_phone, "field 'txtPhone'");
        view = finder.findRequiredView(source, R.id.txt_email, "field 'txtEmail'");
        target.txtEmail = finder.castView(view, R.id.txt_email, "field 'txtEmail'");
        view = finder.findRequiredView(source, R.id.txt_ad_description, "field 'txtAdDescription'");
        target.txtAdDescription = finder.castView(view, R.id.txt_ad_description, "field 'txtAdDescription'");
        view = finder.findRequiredView(source, R.id.txt_similar_ad_lbl, "field 'txtSimilarAdLbl'");
        target.txtSimilarAdLbl = finder.castView(view, R.id.txt_similar_ad_lbl, "field 'txtSimilarAdLbl'");
        view = finder.findRequiredView(source, R.id.recy_data, "field 'recyData'");
        target.recyData = finder.castView(view, R.id.recy_data, "field 'recyData'");
        view = finder.findRequiredView(source, R.id.page_indicator, "field 'pageIndicator'");
        target.pageIndicator = finder.castView(view, R.id.page_indicator, "field 'pageIndicator'");
        // The id and the field are both literally named textView; the binding works the same as
        // for the others.
        view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
        target.textView = finder.castView(view, R.id.textView, "field 'textView'");
        view = finder.findRequiredView(source, R.id.img_gallery, "field 'galleryImage'");
        target.galleryImage = finder.castView(view, R.id.img_gallery, "field 'galleryImage'");
        return unbinder;
    }

    /**
     * Subclasses can override this hook to return an InnerUnbinder that also clears extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    /**
     * Holds the bound target only until unbind() is first called; afterwards the reference is
     * null.
     */
    protected static class InnerUnbinder<T extends BargainAdDetailActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Declared final so the once-only guard cannot be bypassed. Subclasses extend the
         * protected unbind(T) instead.
         */
        public final void unbind() {
            // A null target means bindings were already cleared, so a second unbind() call throws
            // instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                // Fields are cleared before the reference is dropped, because unbind(T) needs the
                // target that is passed in.
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls every field that bind() assigned, so the activity no longer holds its views. Any
         * field added to bind() needs a matching line here.
         */
        protected void unbind(T target) {
            target.txtTitle = null;
            target.viewPagerHead = null;
            target.linProductDetail = null;
            target.txtPricingType = null;
            target.txtPersonName = null;
            target.txtCompanyName = null;
            target.txtCompanyAddress = null;
            target.txtPhone = null;
            target.txtEmail = null;
            target.txtAdDescription = null;
            target.txtSimilarAdLbl = null;
            target.recyData = null;
            target.pageIndicator = null;
            target.textView = null;
            target.galleryImage = null;
        }
    }
}
