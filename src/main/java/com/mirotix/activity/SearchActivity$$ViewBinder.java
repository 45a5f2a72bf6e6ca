/*
 * Wires the search screen's views into a SearchActivity. bind looks up the text field and the list
 * and assigns them to the target's fields. It also attaches debounced click listeners to the
 * microphone, go and clear views, and all three forward to onViewClicked. The returned
 * InnerUnbinder keeps those clicked views so that unbind can later null the target's fields and
 * detach the listeners.
 */
package com.mirotix.activity;

import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so
    // every listed id must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.edt_search, "field 'edtSearch'");
    target.edtSearch = finder.castView(view, R.id.edt_search, "field 'edtSearch'");
    view = finder.findRequiredView(source, R.id.recycler_view_search, "field 'recyclerViewSearch'");
    target.recyclerViewSearch = finder.castView(view, R.id.recycler_view_search, "field 'recyclerViewSearch'");
    view = finder.findRequiredView(source, R.id.img_mike, "method 'onViewClicked'");
    // Kept on the unbinder because the activity has no field for this view, and unbind needs it to
    // remove the listener.
    unbinder.imgMike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_filter_go, "method 'onViewClicked'");
    unbinder.btnFilterGo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_filter_clear, "method 'onViewClicked'");
    unbinder.btnFilterClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SearchActivity> implements Unbinder {
    private T target;

    View imgMike;

    View btnFilterGo;

    View btnFilterClear;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, since target is cleared to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.edtSearch = null;
      target.recyclerViewSearch = null;

      imgMike.setOnClickListener(null);
      btnFilterGo.setOnClickListener(null);
      btnFilterClear.setOnClickListener(null);
    }
  }
}
