/*
 * Binds the book detail fragment's view fields to the views in its inflated layout and attaches
 * the next and back click handlers, returning an unbinder that reverses this. bind looks up each
 * required view by id through the Finder and casts it into the matching target field. For the two
 * clickable views it also keeps the raw View on the unbinder so their listeners can be removed
 * later. The unbinder works once: after unbind runs it drops its target, and a second call throws.
 */
package com.mirotix.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class BargainCornerBookDetailFragment$$ViewBinder<T extends BargainCornerBookDetailFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // A view missing from the layout is reported using this description, which names both the
        // field and the click method that depend on it.
        view = finder.findRequiredView(source, R.id.btn_next_product_detail, "field 'btnNextProductDetail' and method 'onViewClicked'");
        target.btnNextProductDetail = finder.castView(view, R.id.btn_next_product_detail, "field 'btnNextProductDetail'");
        // Kept here because unbind needs the view to detach its listener, and the target field
        // itself is cleared there.
        unbinder.btnNextView = view;
        // ButterKnife's debouncing listener ignores a second click delivered before the first has
        // been handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.auto_genre, "field 'autoGenre'");
        target.autoGenre = finder.castView(view, R.id.auto_genre, "field 'autoGenre'");
        view = finder.findRequiredView(source, R.id.edt_book_name, "field 'edtBookName'");
        target.edtBookName = finder.castView(view, R.id.edt_book_name, "field 'edtBookName'");
        view = finder.findRequiredView(source, R.id.edt_author, "field 'edtAuthor'");
        target.edtAuthor = finder.castView(view, R.id.edt_author, "field 'edtAuthor'");
        view = finder.findRequiredView(source, R.id.edt_publisher, "field 'edtPublisher'");
        target.edtPublisher = finder.castView(view, R.id.edt_publisher, "field 'edtPublisher'");
        view = finder.findRequiredView(source, R.id.radio_new, "field 'radioNew'");
        target.radioNew = finder.castView(view, R.id.radio_new, "field 'radioNew'");
        view = finder.findRequiredView(source, R.id.radio_used, "field 'radioUsed'");
        target.radioUsed = finder.castView(view, R.id.radio_used, "field 'radioUsed'");
        view = finder.findRequiredView(source, R.id.radiogrp_condition, "field 'radiogrpCondition'");
        target.radiogrpCondition = finder.castView(view, R.id.radiogrp_condition, "field 'radiogrpCondition'");
        view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
        target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
        view = finder.findRequiredView(source, R.id.txt_category_name, "field 'txtCategoryName'");
        target.txtCategoryName = finder.castView(view, R.id.txt_category_name, "field 'txtCategoryName'");
        view = finder.findRequiredView(source, R.id.btn_back_product_detail, "field 'btnBackProductDetail' and method 'onViewBackClicked'");
        target.btnBackProductDetail = finder.castView(view, R.id.btn_back_product_detail, "field 'btnBackProductDetail'");
        unbinder.btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewBackClicked();
            }
        });
        return unbinder;
    }

    /**
     * A subclass can override this to supply its own unbinder that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends BargainCornerBookDetailFragment> implements Unbinder {
        /**
         * Non-null until unbind runs, so it also serves as the flag that detects a repeated
         * unbind.
         */
        private T target;

        View btnNextView;

        View btnBackView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The bindings are cleared before the target is dropped, and a second call fails fast
         * instead of touching released views.
         */
        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The listeners are removed first because each anonymous listener captures the target
         * fragment and would otherwise keep it reachable from the views.
         */
        protected void unbind(T target) {
            btnNextView.setOnClickListener(null);
            target.btnNextProductDetail = null;
            target.autoGenre = null;
            target.edtBookName = null;
            target.edtAuthor = null;
            target.edtPublisher = null;
            target.radioNew = null;
            target.radioUsed = null;
            target.radiogrpCondition = null;
            target.llDetail = null;
            target.txtCategoryName = null;
            btnBackView.setOnClickListener(null);
            target.btnBackProductDetail = null;
        }
    }
}
