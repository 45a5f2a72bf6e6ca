/*
 * Supplies a ViewPager with one page per publication in the list passed to the constructor. Each
 * page is inflated from the review-head row layout, shows the publication's image and date, and
 * opens the publication's exit URL in WebViewActivity when tapped. instantiateItem returns the
 * inflated view itself as the page key. That is what lets isViewFromObject compare by identity and
 * destroyItem remove that same object from the container.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.Sphere;

import java.util.List;

public class SphereHeaderViewPagerAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Kept as the caller's list, not a copy, so its size at each getCount call sets the page
     * count.
     */
    private List<Sphere.GetTataSphereResult.Publications> mPublications;
    private LoadImage loadImage;
    private Utils utils = new Utils();

    public SphereHeaderViewPagerAdapter(Activity activity, List<Sphere.GetTataSphereResult.Publications> mReviews) {
        this.activity = activity;
        this.mPublications = mReviews;
        loadImage = new LoadImage(activity);
    }

    public class MyViewHolder {

        ImageView imageView;
        TextView textDate;

        public MyViewHolder(View v) {
            imageView = v.findViewById(R.id.img_review_head);
            textDate = v.findViewById(R.id.text_review_date);
        }
    }

    @Override
    public int getCount() {
        return mPublications.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View v = LayoutInflater.from(activity).inflate(R.layout.row_review_head, container, false);
        MyViewHolder holder = new MyViewHolder(v);
        // Image loading is handed to LoadImage with the publication's Image value, while the date
        // is shown as given.
        loadImage.getImage(holder.imageView, mPublications.get(position).Image);
        holder.textDate.setText(mPublications.get(position).Date);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured from instantiateItem, so a tap opens the exit URL of
                // whatever publication sits at that index at click time.
                utils.setIntentWeb(activity, WebViewActivity.class, mPublications.get(position).ExitURL);
            }
        });

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

}
