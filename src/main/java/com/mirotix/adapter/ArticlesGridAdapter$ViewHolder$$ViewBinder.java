/*
 * Binds the four views of an ArticlesGridAdapter.ViewHolder and clears them again. bind finds each
 * required view in the source through the Finder, stores it on the holder, and returns an
 * InnerUnbinder that holds that holder. Its unbind nulls the same four fields and may run only
 * once.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class ArticlesGridAdapter$ViewHolder$$ViewBinder<T extends ArticlesGridAdapter.ViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.vertical_b,
                "field 'verticalB'");

        // verticalB is declared as a plain View, so the found view is stored without the castView
        // step that the image and text fields need.
        target.verticalB = view;

        view = finder.findRequiredView(source, R.id.img_duologue_1,
                "field 'imgDuologue1'");

        target.imgDuologue1 = finder.castView(view, R.id.img_duologue_1,
                "field 'imgDuologue1'");

        view = finder.findRequiredView(source, R.id.txt_duologue_title_1,
                "field 'txtDuologueTitle1'");

        target.txtDuologueTitle1 = finder.castView(view, R.id.txt_duologue_title_1,
                "field 'txtDuologueTitle1'");

        view = finder.findRequiredView(source, R.id.txt_duologue_desc_1,
                "field 'txtDuologueDesc1'");

        target.txtDuologueDesc1 = finder.castView(view, R.id.txt_duologue_desc_1,
                "field 'txtDuologueDesc1'");

        return unbinder;
    }

    /**
     * Protected so that a subclass can return an unbinder that also clears its own fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ArticlesGridAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second call throws IllegalStateException because target is already null; the fields
         * are nulled before target is dropped.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.verticalB = null;
            target.imgDuologue1 = null;
            target.txtDuologueTitle1 = null;
            target.txtDuologueDesc1 = null;
        }
    }
}
