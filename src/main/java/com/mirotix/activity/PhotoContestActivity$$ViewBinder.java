/*
 * Connects a PhotoContestActivity instance to its layout. bind looks up each view by resource id
 * and casts it into the matching activity field. For clickable views it also installs a click
 * listener that calls the named activity method. Every view that gets a listener is recorded on
 * the returned InnerUnbinder, which is the only handle kept for views bound to a method alone,
 * such as the view-contest button and the add-comment image. unbind clears those listeners and
 * nulls the activity fields; it is valid once per bind, and a second call throws.
 */
package com.mirotix.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mirotix.R;
import com.mirotix.customViews.CursorEditText;

/**
 * Typed on T so the same binder serves PhotoContestActivity or a subclass of it. bind writes
 * straight into the target's package-visible fields.
 */
public class PhotoContestActivity$$ViewBinder<T extends com.mirotix.activity.PhotoContestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view below can be stored on it as soon as its
    // listener is set.
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The finder fails, quoting this description, when the id is not in the source, so the field
    // name in the message shows which binding broke. castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.text_photo_contest_title, "field 'textPhotoContestTitle'");
    target.textPhotoContestTitle = finder.castView(view, R.id.text_photo_contest_title, "field 'textPhotoContestTitle'");

    view = finder.findRequiredView(source, R.id.view_pager_photo_contest, "field 'viewPagerPhotoContest'");
    target.viewPagerPhotoContest = finder.castView(view, R.id.view_pager_photo_contest, "field 'viewPagerPhotoContest'");

    view = finder.findRequiredView(source, R.id.text_description_photo_contest, "field 'textDescriptionPhotoContest'");
    target.textDescriptionPhotoContest = finder.castView(view, R.id.text_description_photo_contest, "field 'textDescriptionPhotoContest'");

    view = finder.findRequiredView(source, R.id.text_comment_btn, "field 'textCommentBtn'");
    target.textCommentBtn = finder.castView(view, R.id.text_comment_btn, "field 'textCommentBtn'");

    // The description names both the field and the method because this one view feeds a field and
    // a click handler.
    view = finder.findRequiredView(source, R.id.text_like_btn, "field 'textLikeBtn' and method 'onLikeButton'");
    target.textLikeBtn = finder.castView(view, R.id.text_like_btn, "field 'textLikeBtn'");
    // Kept on the unbinder because the target field is nulled during unbind, and the listener must
    // still be removed from this exact view.
    unbinder.textLikeBtnView = view;
    // The debouncing listener ignores a click that arrives right after another debounced click, so
    // a fast double tap runs onLikeButton once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeButton();
      }
    });

    view = finder.findRequiredView(source, R.id.txt_title_photo_contest, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.txt_title_photo_contest, "field 'textTitle'");

    view = finder.findRequiredView(source, R.id.recy_data_body, "field 'recyDataBody'");
    target.recyDataBody = finder.castView(view, R.id.recy_data_body, "field 'recyDataBody'");

    view = finder.findRequiredView(source, R.id.btn_prev, "field 'btnPrev' and method 'onBtnPrevClicked'");
    target.btnPrev = finder.castView(view, R.id.btn_prev, "field 'btnPrev'");
    unbinder.btnPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPrevClicked();
      }
    });

    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onBtnNextClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    unbinder.btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClicked();
      }
    });

    view = finder.findRequiredView(source, R.id.txt_add_comment, "field 'txtAddComment' and method 'onAddCommentClick'");
    target.txtAddComment = finder.castView(view, R.id.txt_add_comment, "field 'txtAddComment'");
    unbinder.txtAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommentClick();
      }
    });

    view = finder.findRequiredView(source, R.id.recycler_comments, "field 'recyclerComments'");
    target.recyclerComments = finder.castView(view, R.id.recycler_comments, "field 'recyclerComments'");

    view = finder.findRequiredView(source, R.id.text_gallery_btn, "field 'textGalleryBtn' and method 'onGalleryBtn'");
    target.textGalleryBtn = finder.castView(view, R.id.text_gallery_btn, "field 'textGalleryBtn'");
    unbinder.textGalleryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGalleryBtn();
      }
    });

    view = finder.findRequiredView(source, R.id.recycler_new_photos, "field 'recyclerNewPhotos'");
    target.recyclerNewPhotos = finder.castView(view, R.id.recycler_new_photos, "field 'recyclerNewPhotos'");

    view = finder.findRequiredView(source, R.id.btn_winner, "field 'btnWinner' and method 'onBtnWinner'");
    target.btnWinner = finder.castView(view, R.id.btn_winner, "field 'btnWinner'");
    unbinder.btnWinnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnWinner();
      }
    });

    view = finder.findRequiredView(source, R.id.lin_contest_selector, "field 'linContestSelector'");
    target.linContestSelector = finder.castView(view, R.id.lin_contest_selector, "field 'linContestSelector'");

    view = finder.findRequiredView(source, R.id.btn_upload_photo, "field 'btnUploadPhoto' and method 'onBtnUploadPhotoClicked'");
    target.btnUploadPhoto = finder.castView(view, R.id.btn_upload_photo, "field 'btnUploadPhoto'");
    unbinder.btnUploadPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnUploadPhotoClicked();
      }
    });

    view = finder.findRequiredView(source, R.id.lin_contest_buttons, "field 'linContestButtons'");
    target.linContestButtons = finder.castView(view, R.id.lin_contest_buttons, "field 'linContestButtons'");

    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");

    view = finder.findRequiredView(source, R.id.card_comment, "field 'cardComment'");
    target.cardComment = finder.castView(view, R.id.card_comment, "field 'cardComment'");

    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");

    // Only a handler is bound here, with no activity field, so the unbinder's reference is the one
    // way to reach this view again.
    view = finder.findRequiredView(source, R.id.btn_view_contest, "method 'onBtnViewContestClicked'");
    unbinder.btnViewContestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnViewContestClicked();
      }
    });

    view = finder.findRequiredView(source, R.id.img_add_comment, "method 'onAddComment'");
    unbinder.imgAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddComment();
      }
    });

    // The caller keeps this object to release the bindings later.
    return unbinder;
  }

  /**
   * Overridable factory, so a subclass binder can return its own InnerUnbinder subtype that has
   * extra views to clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind, plus every view whose click listener has to be cleared.
   */
  protected static class InnerUnbinder<T extends com.mirotix.activity.PhotoContestActivity> implements Unbinder {
    /**
     * Null here means the bindings were already cleared.
     */
    private T target;

    View textLikeBtnView;

    View btnPrevView;

    View btnNextView;

    View txtAddCommentView;

    View textGalleryBtnView;

    View btnWinnerView;

    View btnUploadPhotoView;

    View btnViewContestView;

    View imgAddCommentView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Stops a second unbind, which would otherwise work on fields and listeners that are already
      // gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulled only after the per-field work, so the guard above catches every later call.
      target = null;
    }

    /**
     * Each listener is removed through its stored view before the matching field is nulled. The
     * last two views have listeners only, so no target field follows them.
     */
    protected void unbind(T target) {
      target.textPhotoContestTitle = null;
      target.viewPagerPhotoContest = null;
      target.textDescriptionPhotoContest = null;
      target.textCommentBtn = null;
      textLikeBtnView.setOnClickListener(null);
      target.textLikeBtn = null;
      target.textTitle = null;
      target.recyDataBody = null;
      btnPrevView.setOnClickListener(null);
      target.btnPrev = null;
      btnNextView.setOnClickListener(null);
      target.btnNext = null;
      txtAddCommentView.setOnClickListener(null);
      target.txtAddComment = null;
      target.recyclerComments = null;
      textGalleryBtnView.setOnClickListener(null);
      target.textGalleryBtn = null;
      target.recyclerNewPhotos = null;
      btnWinnerView.setOnClickListener(null);
      target.btnWinner = null;
      target.linContestSelector = null;
      btnUploadPhotoView.setOnClickListener(null);
      target.btnUploadPhoto = null;
      target.linContestButtons = null;
      target.progressBar = null;
      target.cardComment = null;
      target.scrollView = null;
      btnViewContestView.setOnClickListener(null);
      imgAddCommentView.setOnClickListener(null);
    }
  }
}
