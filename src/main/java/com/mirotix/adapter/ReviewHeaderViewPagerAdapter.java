/*
 * Provides one ViewPager page per publication, showing its image and its date text. Tapping
 * anywhere on a page passes that publication's ExitURL to Utils.setIntentWeb with WebViewActivity.
 * Pages are inflated on demand and added to the container, and the root view is returned as the
 * key that destroyItem later removes.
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
import com.mirotix.entity.Review;

import java.util.List;

public class ReviewHeaderViewPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<Review.GetTataReviewResult.Publications> mPublications;
    private Utils utils = new Utils();
    private LoadImage loadImage;

    /**
     * It is parameterzed constructor to initilize activity.
     *
     * @param activity
     */
    public ReviewHeaderViewPagerAdapter(Activity activity, List<Review.GetTataReviewResult.Publications> mPublications) {
        this.activity = activity;
        this.mPublications = mPublications;
        // One loader serves every page.
        loadImage = new LoadImage(activity);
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
        // Inflated without attaching, so the row itself is returned and then attached once by
        // addView.
        View v = LayoutInflater.from(activity).inflate(R.layout.row_review_head, container, false);

        MyViewHolder holder = new MyViewHolder(v);

        loadImage.getImage(holder.imageView, mPublications.get(position).Image);

        holder.textDate.setText(mPublications.get(position).Date);

        // The whole page is the click target; the captured position selects which publication's
        // link is read when the tap happens.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                utils.setIntentWeb(activity, WebViewActivity.class,
                        mPublications.get(position).ExitURL);

            }
        });

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Casts the page key to the row's root type and detaches it.
        container.removeView((LinearLayout) object);
    }

    public class MyViewHolder {

        ImageView imageView;
        TextView textDate;

        public MyViewHolder(View v) {
            imageView = v.findViewById(R.id.img_review_head);
            textDate = v.findViewById(R.id.text_review_date);
        }
    }
}
