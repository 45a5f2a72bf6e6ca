/*
 * Connects the fragment's layout views to its fields and two click handlers, then returns an
 * object that undoes that wiring. bind looks up each required view by id in source, casts it to
 * the field's type and stores it on target. The go and post-ad buttons also get debouncing click
 * listeners that call the fragment's handlers. InnerUnbinder keeps those two button views so
 * unbind can remove their listeners, and it must be called at most once, since a second call finds
 * target cleared and throws.
 */
package com.mirotix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BargainCornerFragment$$ViewBinder<T extends BargainCornerFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so each button view can be recorded on it as soon as its listener
    // is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.auto_location, "field 'autoLocation'");
    target.autoLocation = finder.castView(view, R.id.auto_location, "field 'autoLocation'");
    view = finder.findRequiredView(source, R.id.auto_category, "field 'autoCategory'");
    target.autoCategory = finder.castView(view, R.id.auto_category, "field 'autoCategory'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
    target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onBtnGoClicked'");
    target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
    // Kept so unbind can detach the listener after the field on target has been nulled.
    unbinder.btnGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnGoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_post_add, "field 'btnPostAdd' and method 'onBtnPostAddClicked'");
    target.btnPostAdd = finder.castView(view, R.id.btn_post_add, "field 'btnPostAdd'");
    unbinder.btnPostAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBtnPostAddClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.recy_data, "field 'recyData'");
    target.recyData = finder.castView(view, R.id.recy_data, "field 'recyData'");
    view = finder.findRequiredView(source, R.id.card_filter, "field 'cardFilter'");
    target.cardFilter = finder.castView(view, R.id.card_filter, "field 'cardFilter'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BargainCornerFragment> implements Unbinder {
    private T target;

    View btnGoView;

    View btnPostAddView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target marks the bindings as released; this is the check that makes a second
      // unbind throw.
      target = null;
    }

    protected void unbind(T target) {
      target.autoLocation = null;
      target.autoCategory = null;
      target.editSearch = null;
      btnGoView.setOnClickListener(null);
      target.btnGo = null;
      btnPostAddView.setOnClickListener(null);
      target.btnPostAdd = null;
      target.recyData = null;
      target.cardFilter = null;
    }
  }
}
