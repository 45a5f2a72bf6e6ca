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
import com.mirotix.entity.BargainAdDetail;

import java.util.List;

/**
 * Pager of the zoom dialog opened from an ad's images.
 */
public class BargainViewPagerDialogAdapter extends PagerAdapter {

    private Activity activity;
    private List<BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean.PubListImagesBean> pubListImages;
    private LoadImage loadImage;

    public BargainViewPagerDialogAdapter(Activity activity, List<BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean.PubListImagesBean> pubListImages) {
        this.activity = activity;
        this.pubListImages = pubListImages;
        loadImage = new LoadImage(activity);
    }

    @Override
    public int getCount() {
        return pubListImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = LayoutInflater.from(activity).inflate(R.layout.row_bargain_view_pager, container, false);
        loadImage.getImage((ImageView) v.findViewById(R.id.image_photo_contest), pubListImages.get(position).PubStrImageName);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
