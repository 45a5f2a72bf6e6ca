/*
 * Connects a LatestUpdatesAdapter.ViewHolder's four view fields to views found in a row layout,
 * and later disconnects them. bind looks up each required id through the Finder, stores the view
 * (cast where the field is an ImageView or TextView), and returns an InnerUnbinder that keeps the
 * holder until unbind nulls those same four fields.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class LatestUpdatesAdapter$ViewHolder$$ViewBinder<T extends LatestUpdatesAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView takes a description naming the field for its error when the id is absent;
    // verticalB is a plain View, so no cast follows.
    view = finder.findRequiredView(source, R.id.view_vertical_bar, "field 'verticalB'");
    target.verticalB = view;
    view = finder.findRequiredView(source, R.id.img_grid_updates, "field 'img_grid_updates'");
    // castView checks the found view against the field's declared type, here ImageView, and uses
    // the same description if it does not match.
    target.img_grid_updates = finder.castView(view, R.id.img_grid_updates, "field 'img_grid_updates'");
    view = finder.findRequiredView(source, R.id.txt_title_updates, "field 'txt_title_updates'");
    target.txt_title_updates = finder.castView(view, R.id.txt_title_updates, "field 'txt_title_updates'");
    view = finder.findRequiredView(source, R.id.txt_desc_updates, "field 'txt_desc_updates'");
    target.txt_desc_updates = finder.castView(view, R.id.txt_desc_updates, "field 'txt_desc_updates'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends LatestUpdatesAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second call finds target already null and throws, so each Unbinder clears its holder
      // once only.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.verticalB = null;
      target.img_grid_updates = null;
      target.txt_title_updates = null;
      target.txt_desc_updates = null;
    }
  }
}
