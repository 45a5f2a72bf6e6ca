/*
 * Binds the four comment-row views of a CommentAdapter.CareerListViewHolder to its fields by
 * resource id, and returns an Unbinder that sets those fields back to null. bind looks up each id
 * with findRequiredView, which fails when the view is absent, and then casts the view to the
 * field's type. The Unbinder works once only: after it has cleared the target, a second unbind
 * throws IllegalStateException.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class CommentAdapter$CareerListViewHolder$$ViewBinder<T extends CommentAdapter.CareerListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup so it can be returned once all four fields are
    // assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_comment_profile, "field 'imgCommentProfile'");
    target.imgCommentProfile = finder.castView(view, R.id.img_comment_profile, "field 'imgCommentProfile'");
    view = finder.findRequiredView(source, R.id.txt_comment_name, "field 'txtCommentName'");
    target.txtCommentName = finder.castView(view, R.id.txt_comment_name, "field 'txtCommentName'");
    view = finder.findRequiredView(source, R.id.txt_comment_company, "field 'txtCommentCompany'");
    target.txtCommentCompany = finder.castView(view, R.id.txt_comment_company, "field 'txtCommentCompany'");
    view = finder.findRequiredView(source, R.id.txt_comment_comment, "field 'txtCommentComment'");
    target.txtCommentComment = finder.castView(view, R.id.txt_comment_comment, "field 'txtCommentComment'");
    return unbinder;
  }

  /**
   * Protected, so a subclass may override it to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommentAdapter.CareerListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target marks the bindings as released, which is what makes a later call fail
      // the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.imgCommentProfile = null;
      target.txtCommentName = null;
      target.txtCommentCompany = null;
      target.txtCommentComment = null;
    }
  }
}
