/*
 * Binds QuotientFragment's sixteen views from a view tree and clears them again. bind looks up
 * each required view by id, casts it into the matching field on the target, and returns an
 * InnerUnbinder that holds the target. Calling unbind nulls all sixteen fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.mirotix.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class QuotientFragment$$ViewBinder<T extends QuotientFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The three card slots follow one pattern: an image, a title and a description per slot, bound
    // through ids numbered 1 to 3.
    view = finder.findRequiredView(source, R.id.img_duologue_1, "field 'imgDuologue1'");
    target.imgDuologue1 = finder.castView(view, R.id.img_duologue_1, "field 'imgDuologue1'");
    view = finder.findRequiredView(source, R.id.txt_duologue_title_1, "field 'txtDuologueTitle1'");
    target.txtDuologueTitle1 = finder.castView(view, R.id.txt_duologue_title_1, "field 'txtDuologueTitle1'");
    view = finder.findRequiredView(source, R.id.txt_duologue_desc_1, "field 'txtDuologueDesc1'");
    target.txtDuologueDesc1 = finder.castView(view, R.id.txt_duologue_desc_1, "field 'txtDuologueDesc1'");
    view = finder.findRequiredView(source, R.id.img_duologue_2, "field 'imgDuologue2'");
    target.imgDuologue2 = finder.castView(view, R.id.img_duologue_2, "field 'imgDuologue2'");
    view = finder.findRequiredView(source, R.id.txt_duologue_title_2, "field 'txtDuologueTitle2'");
    target.txtDuologueTitle2 = finder.castView(view, R.id.txt_duologue_title_2, "field 'txtDuologueTitle2'");
    view = finder.findRequiredView(source, R.id.txt_duologue_desc_2, "field 'txtDuologueDesc2'");
    target.txtDuologueDesc2 = finder.castView(view, R.id.txt_duologue_desc_2, "field 'txtDuologueDesc2'");
    view = finder.findRequiredView(source, R.id.img_duologue_3, "field 'imgDuologue3'");
    target.imgDuologue3 = finder.castView(view, R.id.img_duologue_3, "field 'imgDuologue3'");
    view = finder.findRequiredView(source, R.id.txt_duologue_title_3, "field 'txtDuologueTitle3'");
    target.txtDuologueTitle3 = finder.castView(view, R.id.txt_duologue_title_3, "field 'txtDuologueTitle3'");
    view = finder.findRequiredView(source, R.id.txt_duologue_desc_3, "field 'txtDuologueDesc3'");
    target.txtDuologueDesc3 = finder.castView(view, R.id.txt_duologue_desc_3, "field 'txtDuologueDesc3'");
    view = finder.findRequiredView(source, R.id.grid_duologue, "field 'gridDuologue'");
    target.gridDuologue = finder.castView(view, R.id.grid_duologue, "field 'gridDuologue'");
    view = finder.findRequiredView(source, R.id.rel_duologue_1, "field 'relDuologue1'");
    target.relDuologue1 = finder.castView(view, R.id.rel_duologue_1, "field 'relDuologue1'");
    view = finder.findRequiredView(source, R.id.rel_duologue_2, "field 'relDuologue2'");
    target.relDuologue2 = finder.castView(view, R.id.rel_duologue_2, "field 'relDuologue2'");
    view = finder.findRequiredView(source, R.id.rel_duologue_3, "field 'relDuologue3'");
    target.relDuologue3 = finder.castView(view, R.id.rel_duologue_3, "field 'relDuologue3'");
    // Card views are cast to CardView, so each id must name a view of the field's declared type in
    // the layout.
    view = finder.findRequiredView(source, R.id.card_duologue_1, "field 'cardDuologue1'");
    target.cardDuologue1 = finder.castView(view, R.id.card_duologue_1, "field 'cardDuologue1'");
    view = finder.findRequiredView(source, R.id.card_duologue_2, "field 'cardDuologue2'");
    target.cardDuologue2 = finder.castView(view, R.id.card_duologue_2, "field 'cardDuologue2'");
    view = finder.findRequiredView(source, R.id.card_duologue_3, "field 'cardDuologue3'");
    target.cardDuologue3 = finder.castView(view, R.id.card_duologue_3, "field 'cardDuologue3'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply an unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends QuotientFragment> implements Unbinder {
    private T target;

    /**
     * Holds the target until unbind so its fields can be cleared later without the binder.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: non-null means the bindings are live, and null means
      // unbind already ran.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropped after clearing so the unbinder no longer keeps the fragment reachable and refuses
      // a repeat call.
      target = null;
    }

    /**
     * Must list every field assigned in bind; a field left out here would keep its view after the
     * fragment's view is destroyed.
     */
    protected void unbind(T target) {
      target.imgDuologue1 = null;
      target.txtDuologueTitle1 = null;
      target.txtDuologueDesc1 = null;
      target.imgDuologue2 = null;
      target.txtDuologueTitle2 = null;
      target.txtDuologueDesc2 = null;
      target.imgDuologue3 = null;
      target.txtDuologueTitle3 = null;
      target.txtDuologueDesc3 = null;
      target.gridDuologue = null;
      target.relDuologue1 = null;
      target.relDuologue2 = null;
      target.relDuologue3 = null;
      target.cardDuologue1 = null;
      target.cardDuologue2 = null;
      target.cardDuologue3 = null;
    }
  }
}
