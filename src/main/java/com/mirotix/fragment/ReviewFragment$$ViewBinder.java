/*
 * Binds a ReviewFragment's two image-button fields to the layout's btn_prev and btn_next views and
 * sends their debounced clicks to onBtnPrevClicked and onBtnNextClicked. bind looks up each
 * required view, casts it into the target's field, keeps the view in an InnerUnbinder and attaches
 * a click listener. The returned unbinder later removes both listeners and clears both fields, and
 * it can be used only once.
 */
package com.mirotix.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class ReviewFragment$$ViewBinder<T extends ReviewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can return its own InnerUnbinder subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onBtnPrevClicked'");
    target.btnPrev = finder.castView(view, R.id.btn_prev, "field 'btnPrev'");
    // The view is kept here so that unbind can still reach it and remove its listener after the
    // fragment's field is cleared.
    unbinder.btnPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPrevClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ReviewFragment> implements Unbinder {
    private T target;

    /**
     * Set during bind and read only by unbind(T).
     */
    View btnPrevView;

    View btnNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so a second call fails here instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      btnPrevView.setOnClickListener(null);
      target.btnPrev = null;

      btnNextView.setOnClickListener(null);
      target.btnNext = null;
    }
  }
}
