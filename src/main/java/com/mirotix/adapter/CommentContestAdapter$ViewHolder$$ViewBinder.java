/*
 * Binds the four comment-row views of a CommentContestAdapter.ViewHolder to its fields by resource
 * id and returns an Unbinder that clears them. Each id is fetched with findRequiredView, which
 * fails if the view is not present, and is then cast to the field's type. unbind is single-use: it
 * nulls the target after clearing, so a second call throws IllegalStateException.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class CommentContestAdapter$ViewHolder$$ViewBinder<T extends CommentContestAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created up front and returned after all four fields have been assigned.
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
   * Protected, so a subclass can override it to supply a different InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CommentContestAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Setting the target to null is the marker the check above tests on any further unbind call.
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
