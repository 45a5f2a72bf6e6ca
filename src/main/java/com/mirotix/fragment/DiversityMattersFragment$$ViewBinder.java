/*
 * Binds the previous and next arrow views of a DiversityMattersFragment to its btnPrev and btnNext
 * fields and sends their clicks, through debouncing listeners, to onBtnPrevClicked and
 * onBtnNextClicked. bind looks up each view, stores it in the returned InnerUnbinder, and sets the
 * field and listener. A later unbind call detaches both listeners and nulls both fields. The
 * unbinder works once only.
 */
package com.mirotix.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class DiversityMattersFragment$$ViewBinder<T extends DiversityMattersFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so each found view can be stored in it as soon as it is bound;
    // unbind needs those references to detach the listeners.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method; it is used in the message when the view
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onBtnPrevClicked'");
    target.btnPrev = finder.castView(view, R.id.btn_prev, "field 'btnPrev'");
    unbinder.view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPrevClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    unbinder.view2131624182 = view;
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

  protected static class InnerUnbinder<T extends DiversityMattersFragment> implements Unbinder {
    private T target;

    View view2131624181;

    View view2131624182;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of running into
      // null fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target afterwards is what makes the guard above trip on any repeat call.
      target = null;
    }

    protected void unbind(T target) {
      view2131624181.setOnClickListener(null);
      target.btnPrev = null;
      view2131624182.setOnClickListener(null);
      target.btnNext = null;
    }
  }
}
