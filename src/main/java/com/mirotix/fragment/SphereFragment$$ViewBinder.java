/*
 * Finds the fragment's previous and next button views in a source, stores them in the fragment's
 * fields and gives each a debounced click listener that calls the matching fragment handler. The
 * returned unbinder keeps its own references to both views so that unbind can detach the listeners
 * and clear the fields. Unbind works once; a second call throws.
 */
package com.mirotix.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class SphereFragment$$ViewBinder<T extends SphereFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the click method, so a failed lookup reports
    // which binding needed this id.
    view = finder.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onBtnPrevClicked'");
    target.btnPrev = finder.castView(view, R.id.btn_prev, "field 'btnPrev'");
    // Kept in the unbinder because unbind must still reach the view to remove its listener after
    // target.btnPrev has been nulled.
    unbinder.prevButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnPrevClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    unbinder.nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SphereFragment> implements Unbinder {
    private T target;

    View prevButtonView;

    View nextButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Target is nulled after the first successful unbind, so a repeated call throws instead of
      // touching fields that were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removing the listeners stops the views from calling back into the fragment once its view is
     * gone.
     */
    protected void unbind(T target) {
      prevButtonView.setOnClickListener(null);
      target.btnPrev = null;

      nextButtonView.setOnClickListener(null);
      target.btnNext = null;
    }
  }
}
