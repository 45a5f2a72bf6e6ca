/*
 * Connects the six views of a blog list row to a BlogListViewHolder by resource id and returns an
 * unbinder that clears them again. Each lookup fails with the quoted field name if the id is
 * absent from the row layout. The returned unbinder can be used only once.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BlogListAdapter$BlogListViewHolder$$ViewBinder<T extends com.mirotix.adapter.BlogListAdapter.BlogListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.vertical_bar, "field 'verticalBar'");
    // verticalBar is declared as a plain View, so the found view is stored directly without a
    // cast.
    target.verticalBar = view;
    view = finder.findRequiredView(source, R.id.btn_follow, "field 'btnFollow'");
    // btnFollow is cast to the TextView type it is declared with in the holder.
    target.btnFollow = finder.castView(view, R.id.btn_follow, "field 'btnFollow'");
    view = finder.findRequiredView(source, R.id.img_blog_list, "field 'imgBlogList'");
    target.imgBlogList = finder.castView(view, R.id.img_blog_list, "field 'imgBlogList'");
    view = finder.findRequiredView(source, R.id.text_blog_title, "field 'textBlogTitle'");
    target.textBlogTitle = finder.castView(view, R.id.text_blog_title, "field 'textBlogTitle'");
    view = finder.findRequiredView(source, R.id.text_blog_editor, "field 'textBlogEditor'");
    target.textBlogEditor = finder.castView(view, R.id.text_blog_editor, "field 'textBlogEditor'");
    view = finder.findRequiredView(source, R.id.text_blog_intro, "field 'textBlogIntro'");
    target.textBlogIntro = finder.castView(view, R.id.text_blog_intro, "field 'textBlogIntro'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    // This factory is overridable, so a subclass can return its own unbinder.
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mirotix.adapter.BlogListAdapter.BlogListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same six fields that bind filled in, releasing the row's views from the holder.
     */
    protected void unbind(T target) {
      target.verticalBar = null;
      target.btnFollow = null;
      target.imgBlogList = null;
      target.textBlogTitle = null;
      target.textBlogEditor = null;
      target.textBlogIntro = null;
    }
  }
}
