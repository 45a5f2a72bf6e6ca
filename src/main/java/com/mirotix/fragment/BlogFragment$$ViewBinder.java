/*
 * Connects a BlogFragment to its inflated layout. bind looks up six required views by id and casts
 * each one into the matching fragment field. It also puts debounced click listeners on the go and
 * cancel buttons, and both listeners call onViewClickedLayout. The returned InnerUnbinder keeps
 * those two clickable views so that unbind can detach their listeners and null every bound field.
 * Each binding must be unbound exactly once, because a second unbind throws.
 */
package com.mirotix.fragment;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CustomAutoCompleteTextView;

public class BlogFragment$$ViewBinder<T extends BlogFragment>
        implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The quoted text names the field in the failure raised when the layout has no view with
        // this id, so a layout missing any of these ids cannot bind.
        view = finder.findRequiredView(source, R.id.auto_category, "field 'autoCategory'");
        target.autoCategory = finder.castView(view, R.id.auto_category, "field 'autoCategory'");
        view = finder.findRequiredView(source, R.id.edt_channel_search, "field 'edtChannelSearch'");
        target.edtChannelSearch = finder.castView(view, R.id.edt_channel_search, "field 'edtChannelSearch'");
        view = finder.findRequiredView(source, R.id.btn_go, "field 'btnGo' and method 'onViewClickedLayout'");
        target.btnGo = finder.castView(view, R.id.btn_go, "field 'btnGo'");
        // Saved on the unbinder so unbind can still reach this view to remove its listener.
        unbinder.btnGoView = view;
        // Debouncing drops rapid repeat taps. Both buttons share one handler, and it tells them
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClickedLayout(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClickedLayout'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
        unbinder.btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClickedLayout(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.data_recyView, "field 'dataRecyView'");
        target.dataRecyView = finder.castView(view, R.id.data_recyView, "field 'dataRecyView'");
        view = finder.findRequiredView(source, R.id.card_blog, "field 'cardBlog'");
        target.cardBlog = finder.castView(view, R.id.card_blog, "field 'cardBlog'");
        return unbinder;
    }

    /**
     * Overridable hook, so a subclass binder can return its own unbinder type that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends BlogFragment> implements Unbinder {
        /**
         * Non-null until unbind runs. The null value then marks that the bindings were already
         * cleared.
         */
        private T target;

        View btnGoView;

        View btnCancelView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Listeners are removed through the saved views, because each button field is nulled right
         * after its listener is cleared.
         */
        protected void unbind(T target) {
            target.autoCategory = null;
            target.edtChannelSearch = null;
            btnGoView.setOnClickListener(null);
            target.btnGo = null;
            btnCancelView.setOnClickListener(null);
            target.btnCancel = null;
            target.dataRecyView = null;
            target.cardBlog = null;
        }
    }
}
