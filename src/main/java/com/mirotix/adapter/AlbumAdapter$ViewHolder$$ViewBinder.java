/*
 * Binds the five views of an AlbumAdapter.ViewHolder to their ids and clears them again. bind
 * looks up each required view in the source through the Finder, casts it to the field's type and
 * stores it on the holder. It then returns an InnerUnbinder that keeps a reference to the holder.
 * Calling unbind on that unbinder nulls the same five fields and drops the holder, so each bind
 * allows one unbind.
 */
package com.mirotix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;

public class AlbumAdapter$ViewHolder$$ViewBinder<T extends AlbumAdapter.ViewHolder>
        implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Each field takes two steps: findRequiredView locates the view by id, then castView
        // converts it to the field's declared type; the quoted text names the field so a failed
        // lookup or cast reports which field it was.
        view = finder.findRequiredView(source, R.id.img_grid_album,
                "field 'imgGridAlbum'");

        target.imgGridAlbum = finder.castView(view, R.id.img_grid_album,
                "field 'imgGridAlbum'");

        view = finder.findRequiredView(source, R.id.txt_album_name,
                "field 'txtAlbumName'");

        target.txtAlbumName = finder.castView(view, R.id.txt_album_name,
                "field 'txtAlbumName'");

        view = finder.findRequiredView(source, R.id.txt_album_title,
                "field 'txtAlbumTitle'");

        target.txtAlbumTitle = finder.castView(view, R.id.txt_album_title,
                "field 'txtAlbumTitle'");

        view = finder.findRequiredView(source, R.id.txt_album_date,
                "field 'txtAlbumDate'");

        target.txtAlbumDate = finder.castView(view, R.id.txt_album_date,
                "field 'txtAlbumDate'");

        view = finder.findRequiredView(source, R.id.txt_album_count,
                "field 'txtAlbumCount'");

        target.txtAlbumCount = finder.castView(view, R.id.txt_album_count,
                "field 'txtAlbumCount'");

        return unbinder;
    }

    /**
     * Protected so that a subclass binder can return its own InnerUnbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends AlbumAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The null check turns a second unbind into an IllegalStateException instead of touching
         * the holder again; target is dropped only after its fields are nulled.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            target = null;
        }

        /**
         * Nulls exactly the fields that bind set, releasing the views the holder kept.
         */
        protected void unbind(T target) {
            target.imgGridAlbum = null;
            target.txtAlbumName = null;
            target.txtAlbumTitle = null;
            target.txtAlbumDate = null;
            target.txtAlbumCount = null;
        }
    }
}
