/*
 * Connects a NewsFragment to its layout: bind looks up each required view by id, casts it into the
 * matching field of the fragment, and attaches click listeners to the go and clear filter buttons.
 * Both listeners forward to onViewClicked. It returns an InnerUnbinder that keeps the two button
 * views, so that unbind can later null the seven view fields and detach the button listeners. Each
 * unbinder can be used once, because its target reference is cleared after the first unbind.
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
import com.mirotix.customViews.KeyEditText;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using the description string, when the id is missing from source, so
    // every view listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.news_filter_linear_layout, "field 'newsFilterLinearLayout'");
    target.newsFilterLinearLayout = finder.castView(view, R.id.news_filter_linear_layout, "field 'newsFilterLinearLayout'");
    view = finder.findRequiredView(source, R.id.news_search_et, "field 'newsSearchEt'");
    target.newsSearchEt = finder.castView(view, R.id.news_search_et, "field 'newsSearchEt'");
    view = finder.findRequiredView(source, R.id.recycler_view_news, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_news, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.auto_complete_company, "field 'autoCompleteCompany'");
    target.autoCompleteCompany = finder.castView(view, R.id.auto_complete_company, "field 'autoCompleteCompany'");
    view = finder.findRequiredView(source, R.id.auto_complete_category, "field 'autoCompleteCategory'");
    target.autoCompleteCategory = finder.castView(view, R.id.auto_complete_category, "field 'autoCompleteCategory'");
    view = finder.findRequiredView(source, R.id.edt_from_date, "field 'edtFromDate'");
    target.edtFromDate = finder.castView(view, R.id.edt_from_date, "field 'edtFromDate'");
    view = finder.findRequiredView(source, R.id.edt_to_date, "field 'edtToDate'");
    target.edtToDate = finder.castView(view, R.id.edt_to_date, "field 'edtToDate'");
    // The button views are kept on the unbinder rather than on the fragment, because the fragment
    // has no fields for them but unbind needs them to remove the listeners.
    view = finder.findRequiredView(source, R.id.btn_filter_go, "method 'onViewClicked'");
    unbinder.btnFilterGoView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_filter_clear, "method 'onViewClicked'");
    unbinder.btnFilterClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends NewsFragment> implements Unbinder {
    private T target;

    View btnFilterGoView;
    View btnFilterClearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The final wrapper enforces the once-only rule, and subclasses add clearing steps through the
     * protected unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.newsFilterLinearLayout = null;
      target.newsSearchEt = null;
      target.recyclerView = null;
      target.autoCompleteCompany = null;
      target.autoCompleteCategory = null;
      target.edtFromDate = null;
      target.edtToDate = null;

      // Both button fields are set only by bind, so this step needs an unbinder that came from
      // bind.
      btnFilterGoView.setOnClickListener(null);
      btnFilterClearView.setOnClickListener(null);
    }
  }
}
