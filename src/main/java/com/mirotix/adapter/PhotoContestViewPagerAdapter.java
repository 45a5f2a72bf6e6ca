/*
 * Supplies one ViewPager page per photo slide, showing the slide's HTML caption with tappable
 * links and its image loaded through a single shared LoadImage. Tapping the image opens a
 * borderless dialog with a second ViewPager. That pager is backed by ContestViewPagerDialogAdapter
 * over the same slide list and opens at the tapped position, with a circle indicator and a close
 * icon. Each page is inflated fresh in instantiateItem and its root view is returned as the page
 * key, so isViewFromObject is an identity check and destroyItem removes that same view.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.PhotoContestGallery;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class PhotoContestViewPagerAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * The slides for both the pager and the dialog; the constructor keeps the caller's list object
     * rather than a copy, so later edits to it need notifyDataSetChanged.
     */
    private List<PhotoContestGallery.GetPhotoContestGalleryResult.PhotoSlides> photoSlides;
    private Utils utils = new Utils();
    private LoadImage loadImage;

    /**
     * It is parameterzed constructor to initilize activity.
     *
     * @param activity
     */
    public PhotoContestViewPagerAdapter(Activity activity, List<PhotoContestGallery.GetPhotoContestGalleryResult.PhotoSlides> photoSlides) {
        this.activity = activity;
        // Built once here and reused for every page, rather than once per page.
        loadImage = new LoadImage(activity);
        this.photoSlides = photoSlides;
    }

    @Override
    public int getCount() {
        return photoSlides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself, so a plain reference
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // With attachToRoot false the row itself is returned instead of the container; addView
        // below attaches it, so the attached view and the returned key are the same object.
        View v = LayoutInflater.from(activity).inflate(R.layout.row_photo_contest_viewpager, container, false);

        MyViewHolder holder = new MyViewHolder(v);

        // Parsing as HTML turns anchors in the caption into link spans, which respond to taps only
        // because of the LinkMovementMethod set further down.
        holder.titleTv.setText(Html.fromHtml(photoSlides.get(position).caption));

        loadImage.getImage(holder.imageView, photoSlides.get(position).ImagePath);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position captured here makes the dialog open on the slide that was
                // tapped, not on whichever page is current later.
                showDialog(photoSlides,position);
            }
        });

        holder.titleTv.setMovementMethod(LinkMovementMethod.getInstance());

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts the page key back to the row's root view type and detaches it from the container.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Created per page and not kept; it only groups the two view lookups.
     */
    public class MyViewHolder {

        ImageView imageView;
        TextView titleTv;

        public MyViewHolder(View v) {
            imageView = v.findViewById(R.id.image_photo_contest);
            titleTv = v.findViewById(R.id.text_photo_contest_viewpager);

        }
    }
    /**
     * Builds and shows a dialog that pages through the given slides, starting at position; it
     * needs a live activity, since the dialog is created on it.
     */
    public void showDialog(List<PhotoContestGallery.GetPhotoContestGalleryResult.PhotoSlides> pubListImages,
                           int position) {

        final Dialog customDialog = new Dialog(activity);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.bargain_ad_detail_dialog_layout);
        // The transparent window background removes the dialog's default frame, so only the
        // layout's own content shows.
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ViewPager viewPager = customDialog.findViewById(R.id.view_pager);
        ImageView img_close = customDialog.findViewById(R.id.img_close);
        CirclePageIndicator pageIndicator = customDialog.findViewById(R.id.page_indicator);

        viewPager.setAdapter(new ContestViewPagerDialogAdapter(activity, pubListImages));
        // The tapped slide is selected before the indicator is attached, so both start on the same
        // page.
        viewPager.setCurrentItem(position);
        pageIndicator.setViewPager(viewPager);

        customDialog.show();
        // Sized after show(): the width fills the screen and the height wraps the content.
        customDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog undimmed.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        customDialog.setCancelable(true);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }
}
