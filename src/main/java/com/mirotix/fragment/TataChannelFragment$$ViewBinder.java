/*
 * Binds the channel fragment's four view fields and its two filter-button click handlers from an
 * inflated view, and returns an unbinder that undoes this later. bind looks up each id with
 * findRequiredView, casts the view into the matching target field, and for the two buttons keeps
 * the view in the unbinder and attaches a listener that forwards to the fragment's onViewClicked.
 * The unbinder may be used once: unbind clears the target reference, so a second call throws.
 */
package com.mirotix.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;

public class TataChannelFragment$$ViewBinder<T extends TataChannelFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    TataChannelFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.news_filter_linear_layout, "field 'newsFilterLinearLayout'");
    target.newsFilterLinearLayout = finder.castView(view, R.id.news_filter_linear_layout, "field 'newsFilterLinearLayout'");
    view = finder.findRequiredView(source, R.id.channel_search_et, "field 'newsSearchEt'");
    target.newsSearchEt = finder.castView(view, R.id.channel_search_et, "field 'newsSearchEt'");
    view = finder.findRequiredView(source, R.id.recycler_view_channel, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_channel, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.customauto_category, "field 'autoCompleteCategory'");
    target.autoCompleteCategory = finder.castView(view, R.id.customauto_category, "field 'autoCompleteCategory'");
    // The buttons get no target field; only their click handler is bound, so the view is kept in
    // the unbinder instead.
    view = finder.findRequiredView(source, R.id.btn_filter_go, "method 'onViewClicked'");
    unbinder.btnFilterGoView = view;
    // Both buttons forward to the same onViewClicked, which tells them apart by view id; the
    // debouncing listener ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_filter_clear, "method 'onViewClicked'");
    unbinder.btnFilterClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can supply its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TataChannelFragment> implements Unbinder {
    private T target;

    View btnFilterGoView;

    View btnFilterClearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag; it is nulled at the end of unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Dropping the view fields and both click listeners keeps the destroyed view hierarchy from
     * being held through the fragment or the buttons.
     */
    protected void unbind(T target) {
      target.newsFilterLinearLayout = null;
      target.newsSearchEt = null;
      target.recyclerView = null;
      target.autoCompleteCategory = null;
      btnFilterGoView.setOnClickListener(null);
      btnFilterClearView.setOnClickListener(null);
    }
  }
}
