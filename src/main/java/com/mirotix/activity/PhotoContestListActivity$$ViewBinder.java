/*
 * Wires the views of PhotoContestListActivity's layout into its fields, attaches click handlers,
 * and returns an unbinder that undoes both. bind looks up each required view by id through the
 * Finder and casts it into the matching field of the target. For the five clickable views it also
 * keeps the view in the unbinder, so the listener can be removed later. The unbinder holds the
 * target until unbind is called; a second call throws because the target has by then been set to
 * null.
 */
package com.mirotix.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;

public class PhotoContestListActivity$$ViewBinder<T extends PhotoContestListActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so each clickable view can be stored in it as soon as its
        // listener is attached.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.txt_title_photo_contest, "field 'textTitle'");
        target.textTitle = finder.castView(view, R.id.txt_title_photo_contest, "field 'textTitle'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.btn_winner, "field 'btnWinner' and method 'onBtnWinner'");
        target.btnWinner = finder.castView(view, R.id.btn_winner, "field 'btnWinner'");
        // The view is stored before the variable is reused for the next lookup, so unbind can
        // later clear this listener; every view given a listener below follows the same pattern.
        unbinder.winnerClickView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks and then calls doClick, which
        // forwards to the activity's handler without the view argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnWinner();
            }
        });
        view = finder.findRequiredView(source, R.id.lin_contest_selector, "field 'linContestSelector'");
        target.linContestSelector = finder.castView(view, R.id.lin_contest_selector, "field 'linContestSelector'");
        view = finder.findRequiredView(source, R.id.txt_no_entries, "field 'txt_no_entries'");
        target.txt_no_entries = finder.castView(view, R.id.txt_no_entries, "field 'txt_no_entries'");
        view = finder.findRequiredView(source, R.id.btn_upload_photo, "field 'btnUploadPhoto' and method 'onBtnUploadPhotoClicked'");
        target.btnUploadPhoto = finder.castView(view, R.id.btn_upload_photo, "field 'btnUploadPhoto'");
        unbinder.uploadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnUploadPhotoClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.lin_contest_buttons, "field 'linContestButtons'");
        target.linContestButtons = finder.castView(view, R.id.lin_contest_buttons, "field 'linContestButtons'");
        view = finder.findRequiredView(source, R.id.auto_category, "field 'autoCategory'");
        target.autoCategory = finder.castView(view, R.id.auto_category, "field 'autoCategory'");
        view = finder.findRequiredView(source, R.id.edt_channel_search, "field 'edtChannelSearch'");
        target.edtChannelSearch = finder.castView(view, R.id.edt_channel_search, "field 'edtChannelSearch'");
        view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClickedLayout'");
        target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
        unbinder.goClickView = view;
        // btn_go and btn_cancel both forward to onViewClickedLayout with the clicked view, and the
        // activity tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedLayout(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClickedLayout'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        unbinder.cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClickedLayout(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.card_blog, "field 'cardBlog'");
        target.cardBlog = finder.castView(view, R.id.card_blog, "field 'cardBlog'");
        // btn_view_contest gets a click handler but no field, so the unbinder holds the only
        // reference to it.
        view = finder.findRequiredView(source, R.id.btn_view_contest, "method 'onBtnViewContestClicked'");
        unbinder.viewContestClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnViewContestClicked();
            }
        });
        return unbinder;
    }

    /**
     * Kept as a protected method so a subclass of this binder can return its own InnerUnbinder
     * subclass.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Holds the bound target plus the five views that received click listeners, so unbinding can
     * reach them after bind has returned.
     */
    protected static class InnerUnbinder<T extends PhotoContestListActivity> implements Unbinder {
        private T target;

        View winnerClickView;
        View uploadClickView;
        View goClickView;
        View cancelClickView;
        View viewContestClickView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag: null means unbind already ran, so a second call
            // fails instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Sets every bound field of the activity to null and removes all five click listeners;
         * btn_view_contest has no field, so only its listener is cleared.
         */
        protected void unbind(T target) {
            target.textTitle = null;
            target.recyclerView = null;
            winnerClickView.setOnClickListener(null);
            target.btnWinner = null;
            target.linContestSelector = null;
            target.txt_no_entries = null;
            uploadClickView.setOnClickListener(null);
            target.btnUploadPhoto = null;
            target.linContestButtons = null;
            target.autoCategory = null;
            target.edtChannelSearch = null;
            goClickView.setOnClickListener(null);
            target.btnGo = null;
            cancelClickView.setOnClickListener(null);
            target.btnCancel = null;
            target.cardBlog = null;
            viewContestClickView.setOnClickListener(null);
        }
    }
}
