/*
 * Connects the activity's fields and click handlers to its inflated layout. bind looks up each
 * required view by id, casts it into the matching target field and, for the four arrow buttons,
 * attaches debounced click listeners that forward to one of two handler methods on the target. The
 * returned unbinder keeps the four button views so it can later detach their listeners, and it
 * clears every bound field. unbind works once: it nulls its target reference afterwards, so a
 * second call throws.
 */
package com.mirotix.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class AlbumDetailActivity$$ViewBinder<T extends AlbumDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each button view can be recorded on it as soon
    // as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txt_gallery_title, "field 'txtGalleryTitle'");
    target.txtGalleryTitle = finder.castView(view, R.id.txt_gallery_title, "field 'txtGalleryTitle'");
    view = finder.findRequiredView(source, R.id.view_pager_gallery, "field 'viewPagerGallery'");
    target.viewPagerGallery = finder.castView(view, R.id.view_pager_gallery, "field 'viewPagerGallery'");
    view = finder.findRequiredView(source, R.id.recy_data, "field 'recyData'");
    target.recyData = finder.castView(view, R.id.recy_data, "field 'recyData'");
    // The description names both the field and the handler method, so a failure message for a
    // missing id points at everything that depends on that view.
    view = finder.findRequiredView(source, R.id.btn_prev_viewpager, "field 'btnPrevViewpager' and method 'onViewClickedOne'");
    target.btnPrevViewpager = finder.castView(view, R.id.btn_prev_viewpager, "field 'btnPrevViewpager'");
    // The view is kept on the unbinder itself, so unbind can remove the listener even after the
    // target field has been cleared.
    unbinder.btnPrevViewpagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedOne(p0);
      }
    });
    // Both pager arrows share one handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_next_viewpager, "field 'btnNextViewpager' and method 'onViewClickedOne'");
    target.btnNextViewpager = finder.castView(view, R.id.btn_next_viewpager, "field 'btnNextViewpager'");
    unbinder.btnNextViewpagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedOne(p0);
      }
    });
    // The two thumbnail-strip arrows are routed to the second handler, which also switches on the
    // clicked view's id.
    view = finder.findRequiredView(source, R.id.btn_prev_recy, "field 'btnPrevRecy' and method 'onViewClickedTwo'");
    target.btnPrevRecy = finder.castView(view, R.id.btn_prev_recy, "field 'btnPrevRecy'");
    unbinder.btnPrevRecyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTwo(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next_recy, "field 'btnNextRecy' and method 'onViewClickedTwo'");
    target.btnNextRecy = finder.castView(view, R.id.btn_next_recy, "field 'btnNextRecy'");
    unbinder.btnNextRecyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickedTwo(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can supply its own unbinder type while reusing bind.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Owns the target reference between bind and unbind, plus the four clickable views whose
   * listeners must be removed.
   */
  protected static class InnerUnbinder<T extends AlbumDetailActivity> implements Unbinder {
    private T target;

    View btnPrevViewpagerView;

    View btnNextViewpagerView;

    View btnPrevRecyView;

    View btnNextRecyView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so repeated calls fail loudly instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the activity and arms the guard above for any later call.
      target = null;
    }

    /**
     * Listeners are removed through the stored views rather than the target fields, because those
     * fields are nulled in the same pass.
     */
    protected void unbind(T target) {
      target.txtGalleryTitle = null;
      target.viewPagerGallery = null;
      target.recyData = null;
      btnPrevViewpagerView.setOnClickListener(null);
      target.btnPrevViewpager = null;
      btnNextViewpagerView.setOnClickListener(null);
      target.btnNextViewpager = null;
      btnPrevRecyView.setOnClickListener(null);
      target.btnPrevRecy = null;
      btnNextRecyView.setOnClickListener(null);
      target.btnNextRecy = null;
    }
  }
}
