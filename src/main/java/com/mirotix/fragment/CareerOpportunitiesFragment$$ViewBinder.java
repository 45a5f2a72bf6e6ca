/*
 * Connects five fields of the career fragment to views by id in the inflated layout: the filter
 * and search layouts, the search box, the voice search icon and the list. It returns an unbinder
 * that sets them all back to null. Each lookup is required, and each view is cast to its field's
 * type. The InnerUnbinder keeps the fragment until its one allowed unbind call.
 */
package com.mirotix.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class CareerOpportunitiesFragment$$ViewBinder<T extends CareerOpportunitiesFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted description names the field, so a missing or mistyped view can be traced to the
    // field that needed it.
    view = finder.findRequiredView(source, R.id.news_filter_linear_layout, "field 'newsFilterLinearLayout'");
    target.newsFilterLinearLayout = finder.castView(view, R.id.news_filter_linear_layout, "field 'newsFilterLinearLayout'");
    view = finder.findRequiredView(source, R.id.news_search_et, "field 'newsSearchEt'");
    target.newsSearchEt = finder.castView(view, R.id.news_search_et, "field 'newsSearchEt'");
    view = finder.findRequiredView(source, R.id.news_voice_search_iv, "field 'newsVoiceSearchIv'");
    target.newsVoiceSearchIv = finder.castView(view, R.id.news_voice_search_iv, "field 'newsVoiceSearchIv'");
    view = finder.findRequiredView(source, R.id.news_search_linear_layout, "field 'newsSearchLinearLayout'");
    target.newsSearchLinearLayout = finder.castView(view, R.id.news_search_linear_layout, "field 'newsSearchLinearLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view_news, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view_news, "field 'recyclerView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CareerOpportunitiesFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is cleared after the first pass, so a repeated unbind throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Every field set in bind is cleared here, so a field added to one method needs the same
     * change in the other.
     */
    protected void unbind(T target) {
      target.newsFilterLinearLayout = null;
      target.newsSearchEt = null;
      target.newsVoiceSearchIv = null;
      target.newsSearchLinearLayout = null;
      target.recyclerView = null;
    }
  }
}
