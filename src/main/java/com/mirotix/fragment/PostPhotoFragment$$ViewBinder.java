/*
 * Finds the five views of a PostPhotoFragment layout by id, casts each to its field's type and
 * stores it in the fragment. It returns an unbinder that sets those same fields back to null. The
 * fragment calls bind when its view is made and unbind when the view is destroyed.
 */
package com.mirotix.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class PostPhotoFragment$$ViewBinder<T extends PostPhotoFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, and
    // castView fails when the view is not of the field's type. A layout change therefore shows up
    // at bind time rather than later.
    view = finder.findRequiredView(source, R.id.txt_photo_title, "field 'txtPhotoTitle'");
    target.txtPhotoTitle = finder.castView(view, R.id.txt_photo_title, "field 'txtPhotoTitle'");
    view = finder.findRequiredView(source, R.id.img_photo, "field 'imgPhoto'");
    target.imgPhoto = finder.castView(view, R.id.img_photo, "field 'imgPhoto'");
    view = finder.findRequiredView(source, R.id.txt_photo_desc, "field 'txtPhotoDesc'");
    target.txtPhotoDesc = finder.castView(view, R.id.txt_photo_desc, "field 'txtPhotoDesc'");
    view = finder.findRequiredView(source, R.id.txt_like_count, "field 'txtLikeCount'");
    target.txtLikeCount = finder.castView(view, R.id.txt_like_count, "field 'txtLikeCount'");
    view = finder.findRequiredView(source, R.id.recy_comments, "field 'recyComments'");
    target.recyComments = finder.castView(view, R.id.recy_comments, "field 'recyComments'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PostPhotoFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so a second call lands here and throws instead of
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.txtPhotoTitle = null;
      target.imgPhoto = null;
      target.txtPhotoDesc = null;
      target.txtLikeCount = null;
      target.recyComments = null;
    }
  }
}
