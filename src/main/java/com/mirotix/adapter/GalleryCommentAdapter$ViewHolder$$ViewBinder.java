/*
 * Binds the four comment-row fields of GalleryCommentAdapter.ViewHolder: each view is looked up by
 * id in the source and cast to the field's type. It returns an unbinder that sets those fields
 * back to null. If a view is missing, findRequiredView fails; if a view has the wrong type,
 * castView fails. Either error message names the quoted field. The unbinder works only once.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class GalleryCommentAdapter$ViewHolder$$ViewBinder<T extends GalleryCommentAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.img_comment_profile, "field 'imgCommentProfile'");
        target.imgCommentProfile = (ImageView)finder.castView(view, R.id.img_comment_profile, "field 'imgCommentProfile'");
        view = finder.findRequiredView(source, R.id.txt_comment_name, "field 'txtCommentName'");
        target.txtCommentName = (TextView)finder.castView(view, R.id.txt_comment_name, "field 'txtCommentName'");
        view = finder.findRequiredView(source, R.id.txt_comment_company, "field 'txtCommentCompany'");
        target.txtCommentCompany = (TextView)finder.castView(view, R.id.txt_comment_company, "field 'txtCommentCompany'");
        view = finder.findRequiredView(source, R.id.txt_comment_comment, "field 'txtCommentComment'");
        target.txtCommentComment = (TextView)finder.castView(view, R.id.txt_comment_comment, "field 'txtCommentComment'");
        return unbinder;
    }

    /**
     * Kept as a protected factory so that a subclass can return an unbinder that also clears
     * fields of its own.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends GalleryCommentAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already cleared and throws instead of acting silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Dropping the view references lets the holder stop pinning the row views once unbinding
         * is done.
         */
        protected void unbind(T target) {
            target.imgCommentProfile = null;
            target.txtCommentName = null;
            target.txtCommentCompany = null;
            target.txtCommentComment = null;
        }
    }
}
