/*
 * Wires the sixteen view fields of DuologueFragment to their views in an inflated layout, and
 * clears them again later. bind looks up each id in the source, casts the view to the field's type
 * and stores it on the fragment. It then returns an InnerUnbinder that remembers the fragment.
 * Calling unbind on that object sets the same sixteen fields back to null, so the fragment can
 * tell that its views are gone; each unbinder can be used only once.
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

public class DuologueFragment$$ViewBinder<T extends DuologueFragment> implements ViewBinder<T> {
  /**
   * For DuologueFragment the source is the inflated fragment view. findRequiredView fails when an
   * id is missing, and the quoted field name goes into that failure's message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and is returned only after all sixteen fields are
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_duologue_1, "field 'imgDuologue1'");
    // castView turns the found View into the field's declared type, here ImageView. The same
    // find-then-cast pair repeats for every field below.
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
    // The grid, relative layouts and cards come after the image and text fields. Because the first
    // missing id stops binding, this order only decides which missing id gets reported.
    view = finder.findRequiredView(source, R.id.grid_duologue, "field 'gridDuologue'");
    target.gridDuologue = finder.castView(view, R.id.grid_duologue, "field 'gridDuologue'");
    view = finder.findRequiredView(source, R.id.rel_duologue_1, "field 'relDuologue1'");
    target.relDuologue1 = finder.castView(view, R.id.rel_duologue_1, "field 'relDuologue1'");
    view = finder.findRequiredView(source, R.id.rel_duologue_2, "field 'relDuologue2'");
    target.relDuologue2 = finder.castView(view, R.id.rel_duologue_2, "field 'relDuologue2'");
    view = finder.findRequiredView(source, R.id.rel_duologue_3, "field 'relDuologue3'");
    target.relDuologue3 = finder.castView(view, R.id.rel_duologue_3, "field 'relDuologue3'");
    view = finder.findRequiredView(source, R.id.card_duologue_1, "field 'cardDuologue1'");
    target.cardDuologue1 = finder.castView(view, R.id.card_duologue_1, "field 'cardDuologue1'");
    view = finder.findRequiredView(source, R.id.card_duologue_2, "field 'cardDuologue2'");
    target.cardDuologue2 = finder.castView(view, R.id.card_duologue_2, "field 'cardDuologue2'");
    view = finder.findRequiredView(source, R.id.card_duologue_3, "field 'cardDuologue3'");
    target.cardDuologue3 = finder.castView(view, R.id.card_duologue_3, "field 'cardDuologue3'");
    return unbinder;
  }

  /**
   * Because this method is protected, it can be overridden to return an InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the fragment between bind and unbind. target also acts as a flag, since it becomes null
   * once the bindings are cleared.
   */
  protected static class InnerUnbinder<T extends DuologueFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Being final, this always runs the null check before the field reset and clears target after
     * it. A second call finds target null and throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null, in the same order. This drops the
     * references to the old view hierarchy and lets the fragment test a field such as
     * cardDuologue1 for null.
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
