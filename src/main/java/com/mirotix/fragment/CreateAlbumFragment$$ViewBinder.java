/*
 * Binds the album fragment's view fields to views looked up by id in a source and sends clicks on
 * the two filter buttons to the fragment's onViewClicked. bind fills each field in turn and keeps
 * the two clickable views on an InnerUnbinder. That unbinder's unbind later nulls every bound
 * field and removes both click listeners, and it may run only once per bind.
 */
package com.mirotix.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.KeyEditText;

public class CreateAlbumFragment$$ViewBinder<T extends CreateAlbumFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be stored on it as
    // soon as it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description text is what the finder reports if the source holds no view with this id;
    // castView then checks that the view is the field's type.
    view = finder.findRequiredView(source, R.id.edt_from_date, "field 'edtFromDate'");
    target.edtFromDate = finder.<KeyEditText>castView(view, R.id.edt_from_date, "field 'edtFromDate'");
    view = finder.findRequiredView(source, R.id.edt_to_date, "field 'edtToDate'");
    target.edtToDate = finder.<KeyEditText>castView(view, R.id.edt_to_date, "field 'edtToDate'");
    view = finder.findRequiredView(source, R.id.btn_filter_go, "field 'btnFilterGo' and method 'onViewClicked'");
    target.btnFilterGo = finder.<TextView>castView(view, R.id.btn_filter_go, "field 'btnFilterGo'");
    // The raw view is kept so that unbind can remove this listener after the fragment's field has
    // been nulled.
    unbinder.filterGoView = view;
    // A debouncing listener drops a click that arrives too soon after the previous one, so a rapid
    // double tap on a filter button triggers one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_filter_clear, "field 'btnFilterClear' and method 'onViewClicked'");
    target.btnFilterClear = finder.<TextView>castView(view, R.id.btn_filter_clear, "field 'btnFilterClear'");
    unbinder.filterClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.album_filter, "field 'albumFilter'");
    target.albumFilter = finder.<LinearLayout>castView(view, R.id.album_filter, "field 'albumFilter'");
    view = finder.findRequiredView(source, R.id.recycler_view_album, "field 'recyclerViewAlbum'");
    target.recyclerViewAlbum = finder.<RecyclerView>castView(view, R.id.recycler_view_album, "field 'recyclerViewAlbum'");
    return unbinder;
  }

  /**
   * This is a protected hook, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CreateAlbumFragment> implements Unbinder {
    private T target;

    View filterGoView;

    View filterClearView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call fails here instead of touching
      // views that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are cleared through the stored views rather than the target fields, which this
     * method nulls.
     */
    protected void unbind(T target) {
      target.edtFromDate = null;
      target.edtToDate = null;
      filterGoView.setOnClickListener(null);
      target.btnFilterGo = null;
      filterClearView.setOnClickListener(null);
      target.btnFilterClear = null;
      target.albumFilter = null;
      target.recyclerViewAlbum = null;
    }
  }
}
