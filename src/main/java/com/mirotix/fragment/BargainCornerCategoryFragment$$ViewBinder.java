/*
 * Binds the fragment's views to its fields after its layout is inflated. bind looks up each
 * required view by id in source, casts it into the matching target field, and gives the next
 * button a click listener that calls target.onViewClicked. It returns an InnerUnbinder that holds
 * the target and the button view. Calling unbind once clears those fields and the listener, and a
 * second call throws IllegalStateException.
 */
package com.mirotix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BargainCornerCategoryFragment$$ViewBinder<T extends BargainCornerCategoryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the quoted field description is
    // only used to name the field in that failure.
    view = finder.findRequiredView(source, R.id.auto_category, "field 'autoCategory'");
    target.autoCategory = finder.castView(view, R.id.auto_category, "field 'autoCategory'");
    view = finder.findRequiredView(source, R.id.input_layout_one, "field 'inputLayoutOne'");
    target.inputLayoutOne = finder.castView(view, R.id.input_layout_one, "field 'inputLayoutOne'");
    view = finder.findRequiredView(source, R.id.edt_add_title, "field 'edtAddTitle'");
    target.edtAddTitle = finder.castView(view, R.id.edt_add_title, "field 'edtAddTitle'");
    view = finder.findRequiredView(source, R.id.input_layout_two, "field 'inputLayoutTwo'");
    target.inputLayoutTwo = finder.castView(view, R.id.input_layout_two, "field 'inputLayoutTwo'");
    view = finder.findRequiredView(source, R.id.textv_title_counter, "field 'textvTitleCounter'");
    target.textvTitleCounter = finder.castView(view, R.id.textv_title_counter, "field 'textvTitleCounter'");
    view = finder.findRequiredView(source, R.id.btn_next_select_category, "field 'btnNextSelectCategory' and method 'onViewClicked'");
    target.btnNextSelectCategory = finder.castView(view, R.id.btn_next_select_category, "field 'btnNextSelectCategory'");
    // The button view is kept here because unbind later nulls target.btnNextSelectCategory but
    // still has to reach the view to detach its listener.
    unbinder.btnNextSelectCategoryView = view;
    // The debouncing listener filters rapid repeated clicks, so one burst of taps triggers a
    // single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.rel_bargain_post, "field 'rel_bargain_post'");
    target.rel_bargain_post = finder.castView(view, R.id.rel_bargain_post, "field 'rel_bargain_post'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder with extra cleanup in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BargainCornerCategoryFragment> implements Unbinder {
    View btnNextSelectCategoryView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The nulled target doubles as the already-unbound flag, so a second unbind call fails
      // instead of clearing fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.autoCategory = null;
      target.inputLayoutOne = null;
      target.edtAddTitle = null;
      target.inputLayoutTwo = null;
      target.textvTitleCounter = null;
      // The listener is removed before the field is cleared so the view no longer holds a callback
      // into the fragment.
      btnNextSelectCategoryView.setOnClickListener(null);
      target.btnNextSelectCategory = null;
      target.rel_bargain_post = null;
    }
  }
}
