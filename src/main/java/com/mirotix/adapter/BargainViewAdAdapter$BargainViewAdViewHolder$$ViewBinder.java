/*
 * Looks up the six views of a bargain ad row by resource id and stores them in the matching fields
 * of a BargainViewAdViewHolder. It returns an unbinder that later sets those fields back to null.
 * ButterKnife.bind on the holder reaches this binder. findRequiredView fails with the quoted field
 * name when an id is absent from the row layout, and castView checks the found view against the
 * field's type.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BargainViewAdAdapter$BargainViewAdViewHolder$$ViewBinder<T extends com.mirotix.adapter.BargainViewAdAdapter.BargainViewAdViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it holds the same target that the fields are
    // written to.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_ad_category, "field 'txtAdCategory'");
    // castView converts the view to the field's declared type. The quoted text names the field in
    // the error if the view has the wrong type.
    target.txtAdCategory = finder.castView(view, R.id.txt_ad_category, "field 'txtAdCategory'");
    view = finder.findRequiredView(source, R.id.txt_pricing_type, "field 'txtPricingType'");
    target.txtPricingType = finder.castView(view, R.id.txt_pricing_type, "field 'txtPricingType'");
    view = finder.findRequiredView(source, R.id.img_ad_image, "field 'imgAdImage'");
    target.imgAdImage = finder.castView(view, R.id.img_ad_image, "field 'imgAdImage'");
    view = finder.findRequiredView(source, R.id.txt_ad_date, "field 'txtAdDate'");
    target.txtAdDate = finder.castView(view, R.id.txt_ad_date, "field 'txtAdDate'");
    view = finder.findRequiredView(source, R.id.txt_ad_description, "field 'txtAdDescription'");
    target.txtAdDescription = finder.castView(view, R.id.txt_ad_description, "field 'txtAdDescription'");
    view = finder.findRequiredView(source, R.id.img_gallery, "field 'imgGallery'");
    target.imgGallery = finder.castView(view, R.id.img_gallery, "field 'imgGallery'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // This factory is protected, so a subclass binder can supply an unbinder that also clears its
    // own fields.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mirotix.adapter.BargainViewAdAdapter.BargainViewAdViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is nulled after the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder and its views be collected even while the unbinder
      // object is still held.
      target = null;
    }

    /**
     * Clears the same six fields that bind filled in.
     */
    protected void unbind(T target) {
      target.txtAdCategory = null;
      target.txtPricingType = null;
      target.imgAdImage = null;
      target.txtAdDate = null;
      target.txtAdDescription = null;
      target.imgGallery = null;
    }
  }
}
