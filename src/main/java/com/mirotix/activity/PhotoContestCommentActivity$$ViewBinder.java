/*
 * Binds the photo contest comment screen's views to the fields of a PhotoContestCommentActivity
 * through ButterKnife's Finder, and returns an unbinder that undoes the binding. bind looks up
 * each required view by id and casts it into the matching target field. It also wires the
 * add-comment image to the target's onAddComment through a debouncing click listener, and keeps
 * that image view in the unbinder. The unbinder's unbind works once: it nulls every bound field,
 * clears the click listener and then drops its target, so a second call throws
 * IllegalStateException.
 */
package com.mirotix.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CursorEditText;

public class PhotoContestCommentActivity$$ViewBinder<T extends com.mirotix.activity.PhotoContestCommentActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.txt_add_comment, "field 'txtAddComment'");
    target.txtAddComment = (CursorEditText) finder.castView(view, R.id.txt_add_comment, "field 'txtAddComment'");
    view = finder.findRequiredView(source, R.id.img_add_comment, "field 'imgAddComment' and method 'onAddComment'");
    target.imgAddComment = (ImageView) finder.castView(view, R.id.img_add_comment, "field 'imgAddComment'");
    // The view is kept here because unbind nulls the target's field and still needs this view to
    // remove its click listener.
    unbinder.imgAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddComment();
      }
    });
    view = finder.findRequiredView(source, R.id.recyView, "field 'recyView'");
    target.recyView = (RecyclerView) finder.castView(view, R.id.recyView, "field 'recyView'");
    view = finder.findRequiredView(source, R.id.recycler_comments, "field 'recyclerComments'");
    target.recyclerComments = (RecyclerView) finder.castView(view, R.id.recycler_comments, "field 'recyclerComments'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own InnerUnbinder that clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotix.activity.PhotoContestCommentActivity> implements Unbinder {
    private T target;

    View imgAddCommentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check makes a repeated call fail
      // instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.progressBar = null;
      target.txtAddComment = null;
      imgAddCommentView.setOnClickListener(null);
      target.imgAddComment = null;
      target.recyView = null;
      target.recyclerComments = null;
    }
  }
}
