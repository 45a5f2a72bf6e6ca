package com.mirotix.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mirotix.R;
import com.mirotix.common.LoadImage;
import com.mirotix.entity.PhotoContestGallery;

import java.util.List;

/**
 * Pager of the zoom dialog opened from a contest entry's slides.
 */
public class ContestViewPagerDialogAdapter extends PagerAdapter {

    private Activity activity;
    private List<PhotoContestGallery.GetPhotoContestGalleryResult.PhotoSlides> photoSlides;
    private LoadImage loadImage;

    public ContestViewPagerDialogAdapter(Activity activity, List<PhotoContestGallery.GetPhotoContestGalleryResult.PhotoSlides> photoSlides) {
        this.activity = activity;
        this.photoSlides = photoSlides;
        loadImage = new LoadImage(activity);
    }

    @Override
    public int getCount() {
        return photoSlides.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_bargain_view_pager, container, false);
        loadImage.getImage((ImageView) v.findViewById(R.id.image_photo_contest), photoSlides.get(position).ImagePath);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
