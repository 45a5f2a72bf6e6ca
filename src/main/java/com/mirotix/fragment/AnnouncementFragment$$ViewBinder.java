/*
 * Binds and clears the announcement screen's view fields. bind looks up each of five required
 * views by resource id in the given source, casts it and stores it on the target fragment. It then
 * returns an unbinder holding that fragment. unbind nulls the same five fields and drops its
 * reference, so it may be called only once.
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

public class AnnouncementFragment$$ViewBinder<T extends AnnouncementFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent from the inflated
    // layout.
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

  /**
   * A protected factory, so a subclass binder can supply an unbinder that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AnnouncementFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind call throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields that bind sets, so that no view reference outlives the fragment's
     * view.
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
