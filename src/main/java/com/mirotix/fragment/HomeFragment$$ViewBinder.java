/*
 * Binds the home screen's views from a source into HomeFragment's fields and wires their click
 * listeners. bind looks up each id and casts it to the field's type. Optional lookups accept a
 * missing view, while required lookups (the photo image, career row, recent list and photo title)
 * raise an error naming the field or method. Views that get a listener are recorded in the
 * returned InnerUnbinder. Its unbind clears those listeners and nulls every bound field, and it
 * may run only once per bind.
 */
package com.mirotix.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.mirotix.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Type parameter T lets the binder fill the package-visible fields of HomeFragment or any
 * subclass.
 */
public class HomeFragment$$ViewBinder<T extends com.mirotix.fragment.HomeFragment>
    implements ViewBinder<T> {
  /**
   * All lookups share one `view` variable, so each listener block must come directly after the
   * cast of the view it guards; reordering would attach a listener to the wrong view.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Passing null as the description marks the lookup optional; if the layout lacks the id, view
    // is null and so is the field.
    view = finder.findOptionalView(source, R.id.view_pager, null);
    target.autoScrollViewPager = finder.castView(view, R.id.view_pager, "field 'autoScrollViewPager'");
    view = finder.findOptionalView(source, R.id.page_indicator, null);
    target.pageIndicator = finder.castView(view, R.id.page_indicator, "field 'pageIndicator'");
    view = finder.findOptionalView(source, R.id.rel_view_pager, null);
    target.relViewPager = finder.castView(view, R.id.rel_view_pager, "field 'relViewPager'");
    view = finder.findOptionalView(source, R.id.divider1, null);
    // divider1 is a plain View, so it is stored without a cast.
    target.divider1 = view;
    view = finder.findOptionalView(source, R.id.txt_sel_home, null);
    target.txtSelHome = finder.castView(view, R.id.txt_sel_home, "field 'txtSelHome'");
    view = finder.findOptionalView(source, R.id.rel_sel_home, null);
    target.relSelHome = finder.castView(view, R.id.rel_sel_home, "field 'relSelHome'");
    // Only a view that exists gets a listener and is recorded, so unbind knows which listeners it
    // must clear.
    if (view != null) {
      unbinder.relSelHomeView = view;
      // The debouncing listener drops rapid repeat taps, so one tap forwards at most one click to
      // the fragment.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.txt_sel_announcement, null);
    target.txtSelAnnouncement = finder.castView(view, R.id.txt_sel_announcement, "field 'txtSelAnnouncement'");
    view = finder.findOptionalView(source, R.id.rel_sel_announcement, null);
    target.relSelAnnouncement = finder.castView(view, R.id.rel_sel_announcement, "field 'relSelAnnouncement'");
    if (view != null) {
      unbinder.relSelAnnouncementView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.txt_sel_career, null);
    target.txtSelCareer = finder.castView(view, R.id.txt_sel_career, "field 'txtSelCareer'");
    view = finder.findOptionalView(source, R.id.rel_sel_career, null);
    target.relSelCareer = finder.castView(view, R.id.rel_sel_career, "field 'relSelCareer'");
    if (view != null) {
      unbinder.relSelCareerView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = finder.findOptionalView(source, R.id.lin_home_selectors, null);
    target.linHomeSelectors = finder.castView(view, R.id.lin_home_selectors, "field 'linHomeSelectors'");
    view = finder.findOptionalView(source, R.id.img_drop_1, null);
    target.imgDrop1 = finder.castView(view, R.id.img_drop_1, "field 'imgDrop1'");
    view = finder.findOptionalView(source, R.id.img_drop_2, null);
    target.imgDrop2 = finder.castView(view, R.id.img_drop_2, "field 'imgDrop2'");
    view = finder.findOptionalView(source, R.id.img_drop_3, null);
    target.imgDrop3 = finder.castView(view, R.id.img_drop_3, "field 'imgDrop3'");
    view = finder.findOptionalView(source, R.id.lin_home_news_row, null);
    target.linHomeNewsRow = finder.castView(view, R.id.lin_home_news_row, "field 'linHomeNewsRow'");
    view = finder.findOptionalView(source, R.id.lin_home_announcement_row, null);
    target.linHomeAnnouncementRow = finder.castView(view, R.id.lin_home_announcement_row, "field 'linHomeAnnouncementRow'");
    view = finder.findOptionalView(source, R.id.btn_read_more, null);
    target.btnReadMore = finder.castView(view, R.id.btn_read_more, "field 'btnReadMore'");
    if (view != null) {
      unbinder.btnReadMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // Required lookup: the description names the click method so a missing view reports why it was
    // needed. Because the call fails rather than returning null, the listener below is set without
    // a null check.
    view = finder.findRequiredView(source, R.id.img_photo_day, "method 'onViewClicked'");
    target.imgPhotoDay = finder.castView(view, R.id.img_photo_day, "field 'imgPhotoDay'");
    unbinder.imgPhotoDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = finder.findOptionalView(source, R.id.txt_photo_day_desc, null);
    target.txtPhotoDayDesc = finder.castView(view, R.id.txt_photo_day_desc, "field 'txtPhotoDayDesc'");
    view = finder.findOptionalView(source, R.id.recycler_view_latest, null);
    target.recyclerViewLatest = finder.castView(view, R.id.recycler_view_latest, "field 'recyclerViewLatest'");
    // These last three lookups are required, matching the fields that lack @Nullable in
    // HomeFragment.
    view = finder.findRequiredView(source, R.id.lin_home_career_row, "field 'linHomeCareerRow'");
    target.linHomeCareerRow = finder.castView(view, R.id.lin_home_career_row, "field 'linHomeCareerRow'");
    view = finder.findRequiredView(source, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    target.recyclerViewRecent = finder.castView(view, R.id.recycler_view_recent, "field 'recyclerViewRecent'");
    view = finder.findRequiredView(source, R.id.txt_photo_day_title, "field 'txtPhotoDayTitle'");
    target.txtPhotoDayTitle = finder.castView(view, R.id.txt_photo_day_title, "field 'txtPhotoDayTitle'");
    return unbinder;
  }

  /**
   * A protected hook so a subclass can return its own InnerUnbinder subclass that clears extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and every view that received a listener. The target reference doubles
   * as the "still bound" flag.
   */
  protected static class InnerUnbinder<T extends com.mirotix.fragment.HomeFragment> implements Unbinder {

    private T target;

    /**
     * Always non-null once bind returns, because its lookup is required.
     */
    View imgPhotoDayView;

    View relSelAnnouncementView;

    View relSelCareerView;

    View relSelHomeView;

    View btnReadMoreView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws, so callers must pair each bind with exactly
      // one unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the fragment be collected and arms the double-unbind check.
      target = null;
    }

    protected void unbind(T target) {
      target.autoScrollViewPager = null;
      target.pageIndicator = null;
      target.relViewPager = null;
      target.divider1 = null;
      target.txtSelHome = null;
      // Optional views may never have been recorded, so each listener is cleared only if bind
      // stored the view.
      if (relSelHomeView != null) {
        relSelHomeView.setOnClickListener(null);
      }
      target.relSelHome = null;
      target.txtSelAnnouncement = null;
      if (relSelAnnouncementView != null) {
        relSelAnnouncementView.setOnClickListener(null);
      }
      target.relSelAnnouncement = null;
      target.txtSelCareer = null;
      if (relSelCareerView != null) {
        relSelCareerView.setOnClickListener(null);
      }
      target.relSelCareer = null;
      target.linHomeSelectors = null;
      target.imgDrop1 = null;
      target.imgDrop2 = null;
      target.imgDrop3 = null;
      target.linHomeNewsRow = null;
      target.linHomeAnnouncementRow = null;
      if (btnReadMoreView != null) {
        btnReadMoreView.setOnClickListener(null);
      }
      target.btnReadMore = null;
      // No check here: bind always records this view or fails before returning.
      imgPhotoDayView.setOnClickListener(null);
      target.imgPhotoDay = null;
      target.txtPhotoDayDesc = null;
      target.recyclerViewLatest = null;
      target.linHomeCareerRow = null;
      target.recyclerViewRecent = null;
      target.txtPhotoDayTitle = null;
    }
  }
}
