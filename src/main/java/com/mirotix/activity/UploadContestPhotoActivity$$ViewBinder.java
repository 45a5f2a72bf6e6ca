/*
 * Fills the activity's view fields and hooks up the submit button's click. For each view it looks
 * the ID up in the source, requires it to be there, and casts it into the matching field on the
 * target. The returned InnerUnbinder holds the submit button so the click listener can be detached
 * later. unbind() clears the same fields, and it can succeed only once per bind.
 */
package com.mirotix.activity;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class UploadContestPhotoActivity$$ViewBinder<T extends UploadContestPhotoActivity> implements ViewBinder<T> {
  /**
   * Each description string, such as "field 'edtContestTitle'", names the member in the error that
   * findRequiredView raises when the layout lacks that ID.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.edt_contest_title, "field 'edtContestTitle'");
    target.edtContestTitle = finder.castView(view, R.id.edt_contest_title, "field 'edtContestTitle'");
    view = finder.findRequiredView(source, R.id.lin_add_photo, "field 'linAddPhoto'");
    target.linAddPhoto = finder.castView(view, R.id.lin_add_photo, "field 'linAddPhoto'");
    view = finder.findRequiredView(source, R.id.txt_terms_conditions, "field 'txtTermsConditions'");
    target.txtTermsConditions = finder.castView(view, R.id.txt_terms_conditions, "field 'txtTermsConditions'");
    view = finder.findRequiredView(source, R.id.txt_choose_photo, "field 'txtChoosePhoto'");
    target.txtChoosePhoto = finder.castView(view, R.id.txt_choose_photo, "field 'txtChoosePhoto'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
    // The button is never stored on the activity, only in the unbinder, so unbind can reach it to
    // remove the listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    unbinder.btnSubmitView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first is
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * A subclass binder can override this to supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UploadContestPhotoActivity> implements Unbinder {
    private T target;

    View btnSubmitView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * A null target marks the bindings as already cleared, so a second unbind throws instead of
     * clearing twice.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * It nulls exactly the fields that bind set and removes the click listener it installed.
     */
    protected void unbind(T target) {
      target.edtContestTitle = null;
      target.linAddPhoto = null;
      target.txtTermsConditions = null;
      target.txtChoosePhoto = null;
      target.progressBar = null;

      btnSubmitView.setOnClickListener(null);
    }
  }
}
