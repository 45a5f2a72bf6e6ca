/*
 * Binds the six views of a photo-contest grid cell into a ViewHolder's fields: two ImageViews and
 * four TextViews. It returns an unbinder that nulls them all again. bind fetches each view by id
 * from the source and casts it to the field's type before assigning it. The InnerUnbinder keeps
 * the holder until its single permitted unbind call.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class PhotoContestGridAdapter$ViewHolder$$ViewBinder<T extends PhotoContestGridAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all six fields are set, so
    // a failed lookup leaves no unbinder with the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and castView turns the found view into the field's type; the quoted
    // text names the field if either step fails.
    view = finder.findRequiredView(source, R.id.img_grid_contest, "field 'imgGridContest'");
    target.imgGridContest = finder.castView(view, R.id.img_grid_contest, "field 'imgGridContest'");
    view = finder.findRequiredView(source, R.id.img_grid_contest_multiple, "field 'imgGridContestMultiple'");
    target.imgGridContestMultiple = finder.castView(view, R.id.img_grid_contest_multiple, "field 'imgGridContestMultiple'");
    view = finder.findRequiredView(source, R.id.txt_grid_contest_title, "field 'txtGridContestTitle'");
    target.txtGridContestTitle = finder.castView(view, R.id.txt_grid_contest_title, "field 'txtGridContestTitle'");
    view = finder.findRequiredView(source, R.id.txt_grid_contest_description, "field 'txtGridContestDescription'");
    target.txtGridContestDescription = finder.castView(view, R.id.txt_grid_contest_description, "field 'txtGridContestDescription'");
    view = finder.findRequiredView(source, R.id.txt_likes, "field 'txtLikes'");
    target.txtLikes = finder.castView(view, R.id.txt_likes, "field 'txtLikes'");
    view = finder.findRequiredView(source, R.id.txt_comments, "field 'txtComments'");
    target.txtComments = finder.castView(view, R.id.txt_comments, "field 'txtComments'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder; subclasses can change what is cleared by overriding unbind(T) and can
   * supply their own instance through createUnbinder.
   */
  protected static class InnerUnbinder<T extends PhotoContestGridAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so calling unbind a second time fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all six fields so the holder no longer refers to the cell's views after unbinding.
     */
    protected void unbind(final T target) {
      target.imgGridContest = null;
      target.imgGridContestMultiple = null;
      target.txtGridContestTitle = null;
      target.txtGridContestDescription = null;
      target.txtLikes = null;
      target.txtComments = null;
    }
  }
}
