/*
 * Binds the upload-photo screen's views into the activity's fields and wires its browse and submit
 * buttons to the activity's click handlers. It returns an unbinder that undoes both. bind looks up
 * each view by resource id in source through the Finder, casts it to the field's type and stores
 * it on target. The two button views are also kept on the unbinder so unbind can detach their
 * listeners later. bind must run before unbind, and unbind may run only once because a second call
 * throws.
 */
package com.mirotix.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.ButtonTextView;
import com.mirotix.customViews.CustomAutoCompleteTextView;

public class UploadPhotoActivity$$ViewBinder<T extends UploadPhotoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Required lookup: every id here must be present in source or the lookup fails, and the quoted
    // field name is used in that failure message.
    view = finder.findRequiredView(source, R.id.edt_hi, "field 'edtHi'");
    target.edtHi = finder.castView(view, R.id.edt_hi, "field 'edtHi'");
    view = finder.findRequiredView(source, R.id.edt_from, "field 'edtFrom'");
    target.edtFrom = finder.castView(view, R.id.edt_from, "field 'edtFrom'");
    view = finder.findRequiredView(source, R.id.edt_photo, "field 'edtPhoto'");
    target.edtPhoto = finder.castView(view, R.id.edt_photo, "field 'edtPhoto'");
    view = finder.findRequiredView(source, R.id.auto_complete_fall, "field 'autoCompleteFalls'");
    target.autoCompleteFalls = finder.castView(view, R.id.auto_complete_fall, "field 'autoCompleteFalls'");
    view = finder.findRequiredView(source, R.id.edt_like, "field 'edtLike'");
    target.edtLike = finder.castView(view, R.id.edt_like, "field 'edtLike'");
    view = finder.findRequiredView(source, R.id.checkbox_policy, "field 'checkboxPolicy'");
    target.checkboxPolicy = finder.castView(view, R.id.checkbox_policy, "field 'checkboxPolicy'");
    view = finder.findRequiredView(source, R.id.txt_policy, "field 'txtPolicy'");
    target.txtPolicy = finder.castView(view, R.id.txt_policy, "field 'txtPolicy'");
    view = finder.findRequiredView(source, R.id.btn_browse, "field 'btnBrowse'");
    target.btnBrowse = finder.castView(view, R.id.btn_browse, "field 'btnBrowse'");
    // The browse view is kept on the unbinder so unbind can still remove this listener after
    // target.btnBrowse has been cleared.
    unbinder.view2131624226 = view;
    // A debouncing listener filters rapid repeat clicks before doClick runs, so a quick double tap
    // calls onBtnBrowseClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBrowseClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    // Kept for the same reason as the browse view: unbind detaches the submit listener through
    // this reference.
    unbinder.view2131624099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and both button views. target becomes null after the first unbind, which is
   * how a repeated unbind is detected.
   */
  protected static class InnerUnbinder<T extends UploadPhotoActivity> implements Unbinder {
    private T target;

    View view2131624226;

    View view2131624099;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the fields and listeners were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    /**
     * Nulls every bound field and detaches both click listeners. unbind() is final, so its null
     * check and the clearing of target always wrap this hook.
     */
    protected void unbind(T target) {
      target.edtHi = null;
      target.edtFrom = null;
      target.edtPhoto = null;
      target.autoCompleteFalls = null;
      target.edtLike = null;
      target.checkboxPolicy = null;
      target.txtPolicy = null;
      view2131624226.setOnClickListener(null);
      target.btnBrowse = null;
      view2131624099.setOnClickListener(null);
      target.btnSubmit = null;
    }
  }
}
