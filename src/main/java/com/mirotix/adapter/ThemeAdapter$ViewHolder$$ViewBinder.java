/*
 * Binds and clears the themeIcon field of a ThemeAdapter.ViewHolder for ButterKnife. bind looks up
 * the theme_icon view inside source, assigns it, and returns an unbinder that later nulls the
 * field.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class ThemeAdapter$ViewHolder$$ViewBinder<T extends ThemeAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The lookup is optional, so a layout without theme_icon leaves the field null instead of
        // failing.
        view = (View) finder.findOptionalView(source, R.id.theme_icon, null);
        target.themeIcon = (ImageView) finder.castView(view, R.id.theme_icon, "field 'themeIcon'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ThemeAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is cleared after the first unbind, so a second call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.themeIcon = null;
        }
    }
}
