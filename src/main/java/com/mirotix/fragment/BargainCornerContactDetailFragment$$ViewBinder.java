/*
 * Binds the contact-detail fragment's views from a layout source into the fragment's fields and
 * wires its two buttons to the fragment's click methods. bind returns an InnerUnbinder that later
 * clears the same fields. Each view is looked up with findRequiredView and then castView, so a
 * missing id or a view of the wrong type stops binding with an error that quotes the description
 * string. The clickable views are also kept on the unbinder, so their listeners can still be
 * detached after the fragment's own fields are nulled.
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

public class BargainCornerContactDetailFragment$$ViewBinder<T extends com.mirotix.fragment.BargainCornerContactDetailFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so the button views can be recorded on it as they are bound.
    BargainCornerContactDetailFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_company, "field 'edtCompany'");
    target.edtCompany = finder.castView(view, R.id.edt_company, "field 'edtCompany'");
    view = finder.findRequiredView(source, R.id.edt_location, "field 'edtLocation'");
    target.edtLocation = finder.castView(view, R.id.edt_location, "field 'edtLocation'");
    view = finder.findRequiredView(source, R.id.edtCountry, "field 'edtCountry'");
    target.edtCountry = finder.castView(view, R.id.edtCountry, "field 'edtCountry'");
    view = finder.findRequiredView(source, R.id.edt_mobile, "field 'edtMobile'");
    target.edtMobile = finder.castView(view, R.id.edt_mobile, "field 'edtMobile'");
    view = finder.findRequiredView(source, R.id.edt_email_id, "field 'edtEmailId'");
    target.edtEmailId = finder.castView(view, R.id.edt_email_id, "field 'edtEmailId'");
    view = finder.findRequiredView(source, R.id.ll_contact, "field 'llContact'");
    target.llContact = finder.castView(view, R.id.ll_contact, "field 'llContact'");
    // The description names both the field and the method, so a lookup failure points at both
    // bindings that depend on this id.
    view = finder.findRequiredView(source, R.id.btn_next_contact_detail, "field 'btnNextContactDetail' and method 'onViewClicked'");
    target.btnNextContactDetail = finder.castView(view, R.id.btn_next_contact_detail, "field 'btnNextContactDetail'");
    // Stored here because unbind removes the listener through this reference rather than through
    // the fragment's field.
    unbinder.nextContactDetailView = view;
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back_contact_detail, "field 'btnBackContactDetail' and method 'onBackViewClicked'");
    target.btnBackContactDetail = finder.castView(view, R.id.btn_back_contact_detail, "field 'btnBackContactDetail'");
    unbinder.backContactDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_category_name, "field 'txtCategoryName'");
    target.txtCategoryName = finder.castView(view, R.id.txt_category_name, "field 'txtCategoryName'");
    view = finder.findRequiredView(source, R.id.txt_edit_profile, "field 'txtEditProfile'");
    target.txtEditProfile = finder.castView(view, R.id.txt_edit_profile, "field 'txtEditProfile'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply its own unbinder type; bind calls it once per
   * binding.
   */
  protected BargainCornerContactDetailFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new BargainCornerContactDetailFragment$$ViewBinder.InnerUnbinder(target);
  }

  /**
   * Holds the bound fragment until unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends com.mirotix.fragment.BargainCornerContactDetailFragment> implements Unbinder {
    private T target;

    View nextContactDetailView;

    View backContactDetailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second unbind throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtName = null;
      target.edtCompany = null;
      target.edtLocation = null;
      target.edtCountry = null;
      target.edtMobile = null;
      target.edtEmailId = null;
      target.llContact = null;
      // Detaching the listener drops the anonymous listener's reference to the fragment. This must
      // go through the stored view because the fragment's fields are being nulled in this same
      // method.
      nextContactDetailView.setOnClickListener(null);
      target.btnNextContactDetail = null;
      backContactDetailView.setOnClickListener(null);
      target.btnBackContactDetail = null;
      target.txtCategoryName = null;
      target.txtEditProfile = null;
    }
  }
}
