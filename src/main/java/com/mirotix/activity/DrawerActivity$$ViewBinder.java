/*
 * Connects DrawerActivity's annotated fields and click handlers to the views in its layout for
 * ButterKnife. bind looks up each required id in source, casts the view to the field's type and
 * assigns it on the target, then wires the edit-profile image and the floating button to the
 * activity's click methods. The returned InnerUnbinder keeps those two views so that unbind can
 * later null every field and detach both listeners, and it refuses a second call.
 */
package com.mirotix.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets a subclass of DrawerActivity reuse these bindings, since every field is
 * reached through the target.
 */
public class DrawerActivity$$ViewBinder<T extends com.mirotix.activity.DrawerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that the click views found below can be stored on it while
    // they are wired.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error quoting the description string when the id is absent
    // from source, and castView does the same when the view has another type, so each id here must
    // exist in the layout with a matching class.
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.<DrawerLayout>castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lin_drawer_a, "field 'linDrawerA'");
    target.linDrawerA = finder.<LinearLayout>castView(view, R.id.lin_drawer_a, "field 'linDrawerA'");
    view = finder.findRequiredView(source, R.id.lin_drawer_b, "field 'linDrawerB'");
    target.linDrawerB = finder.<LinearLayout>castView(view, R.id.lin_drawer_b, "field 'linDrawerB'");
    view = finder.findRequiredView(source, R.id.lin_drawer_c, "field 'linDrawerC'");
    target.linDrawerC = finder.<LinearLayout>castView(view, R.id.lin_drawer_c, "field 'linDrawerC'");
    view = finder.findRequiredView(source, R.id.lin_drawer_d, "field 'linDrawerD'");
    target.linDrawerD = finder.<LinearLayout>castView(view, R.id.lin_drawer_d, "field 'linDrawerD'");
    view = finder.findRequiredView(source, R.id.img_profile_drawer, "field 'imgProfileDrawer'");
    target.imgProfileDrawer = finder.<CircleImageView>castView(view, R.id.img_profile_drawer, "field 'imgProfileDrawer'");
    view = finder.findRequiredView(source, R.id.txt_drawer_name, "field 'txtDrawerName'");
    target.txtDrawerName = finder.<TextView>castView(view, R.id.txt_drawer_name, "field 'txtDrawerName'");
    view = finder.findRequiredView(source, R.id.txt_drawer_email, "field 'txtDrawerEmail'");
    target.txtDrawerEmail = finder.<TextView>castView(view, R.id.txt_drawer_email, "field 'txtDrawerEmail'");
    view = finder.findRequiredView(source, R.id.scroll_drawer_a, "field 'scrollDrawerA'");
    target.scrollDrawerA = finder.<ScrollView>castView(view, R.id.scroll_drawer_a, "field 'scrollDrawerA'");
    view = finder.findRequiredView(source, R.id.scroll_drawer_b, "field 'scrollDrawerB'");
    target.scrollDrawerB = finder.<ScrollView>castView(view, R.id.scroll_drawer_b, "field 'scrollDrawerB'");
    view = finder.findRequiredView(source, R.id.scroll_drawer_c, "field 'scrollDrawerC'");
    target.scrollDrawerC = finder.<ScrollView>castView(view, R.id.scroll_drawer_c, "field 'scrollDrawerC'");
    view = finder.findRequiredView(source, R.id.scroll_drawer_d, "field 'scrollDrawerD'");
    target.scrollDrawerD = finder.<ScrollView>castView(view, R.id.scroll_drawer_d, "field 'scrollDrawerD'");
    // The description names a method rather than a field because this view is looked up only to
    // receive a click listener.
    view = finder.findRequiredView(source, R.id.img_edit_profile, "method 'onEditProfile'");
    unbinder.imgEditProfileView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a fast double tap calls
    // onEditProfile once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditProfile();
      }
    });
    view = finder.findRequiredView(source, R.id.fab, "method 'onViewClicked'");
    unbinder.fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own unbinder that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mirotix.activity.DrawerActivity> implements Unbinder {
    private T target;

    /**
     * Held only so unbind can clear its click listener; the activity has no field for this view.
     */
    View imgEditProfileView;

    View fabView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear more state and then call this one.
     */
    protected void unbind(T target) {
      target.drawerLayout = null;
      target.toolbar = null;
      target.linDrawerA = null;
      target.linDrawerB = null;
      target.linDrawerC = null;
      target.linDrawerD = null;
      target.imgProfileDrawer = null;
      target.txtDrawerName = null;
      target.txtDrawerEmail = null;
      target.scrollDrawerA = null;
      target.scrollDrawerB = null;
      target.scrollDrawerC = null;
      target.scrollDrawerD = null;

      // Clearing the listeners drops the anonymous listeners' references to the target activity.
      imgEditProfileView.setOnClickListener(null);
      fabView.setOnClickListener(null);
    }
  }
}
