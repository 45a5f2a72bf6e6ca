/*
 * Binds the disclaimer fragment's five views to its fields and wires the post button to
 * onViewClicked, passing the tapped view on. Each lookup goes through findRequiredView and
 * castView, so a missing id or a wrong view type ends binding with an error that quotes the
 * description. The returned InnerUnbinder keeps the button view, so unbind can detach its listener
 * and then null every bound field. It refuses to run twice.
 */
package com.mirotix.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BargainCornerDiscliamerFragment$$ViewBinder<T extends com.mirotix.fragment.BargainCornerDiscliamerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BargainCornerDiscliamerFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'textView'");
    target.textView = finder.castView(view, R.id.textView, "field 'textView'");
    view = finder.findRequiredView(source, R.id.check_iagree_post_form, "field 'checkIagreePostForm'");
    target.checkIagreePostForm = finder.castView(view, R.id.check_iagree_post_form, "field 'checkIagreePostForm'");
    view = finder.findRequiredView(source, R.id.btn_post_add, "field 'btnPostAdd' and method 'onViewClicked'");
    target.btnPostAdd = finder.castView(view, R.id.btn_post_add, "field 'btnPostAdd'");
    // Kept on the unbinder because unbind detaches the listener through this reference once the
    // fragment field is cleared.
    unbinder.postAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the contact step, the handler here receives the clicked view as an argument.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
    target.llBtn = finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    view = finder.findRequiredView(source, R.id.txt_category_name, "field 'txtCategoryName'");
    target.txtCategoryName = finder.castView(view, R.id.txt_category_name, "field 'txtCategoryName'");
    return unbinder;
  }

  protected BargainCornerDiscliamerFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new BargainCornerDiscliamerFragment$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mirotix.fragment.BargainCornerDiscliamerFragment> implements Unbinder {
    private T target;

    View postAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.textView = null;
      target.checkIagreePostForm = null;
      postAddView.setOnClickListener(null);
      target.btnPostAdd = null;
      target.llBtn = null;
      target.txtCategoryName = null;
    }
  }
}
