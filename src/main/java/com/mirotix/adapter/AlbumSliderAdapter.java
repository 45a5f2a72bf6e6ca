package com.mirotix.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.GalleryImages;

import java.util.List;

/**
 * Pages through an album's images with their captions.
 */
public class AlbumSliderAdapter extends PagerAdapter {

    private Activity activity;
    private List<GalleryImages.GetGalleryImagesResultBean> images;
    private Utils utils = new Utils();
    private LoadImage loadImage;

    public AlbumSliderAdapter(Activity activity, List<GalleryImages.GetGalleryImagesResultBean> images) {
        this.activity = activity;
        this.images = images;
        loadImage = new LoadImage(activity);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_photo_contest_viewpager, container, false);

        loadImage.getImage((ImageView) v.findViewById(R.id.image_photo_contest), images.get(position).imagepath);
        utils.setText((TextView) v.findViewById(R.id.text_photo_contest_viewpager), images.get(position).imagecaption);

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
