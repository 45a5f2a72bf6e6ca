/*
 * Pages through article headers in a ViewPager. For each page it inflates a view showing the
 * article's thumbnail and display date, and tapping the page opens its ExitURL in the web view
 * activity. instantiateItem returns the inflated page view itself as the page's key object. That
 * is why isViewFromObject compares by identity and destroyItem removes that same object from the
 * container.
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
import com.mirotix.entity.Diversity;

import java.util.List;

public class DiversityHeaderViewPagerAdapter extends PagerAdapter {

    private Activity activity;
    private List<Diversity.GetArticlesResult.Articles> mPublications;
    private LoadImage loadImage;
    /**
     * A single Utils instance is shared by every page's click listener.
     */
    private Utils utils = new Utils();

    public DiversityHeaderViewPagerAdapter(Activity activity, List<Diversity.GetArticlesResult.Articles> mPublications) {
        this.activity = activity;
        this.mPublications = mPublications;
        this.loadImage = new LoadImage(activity);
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

        final MyViewHolder holder = new MyViewHolder(v);
        loadImage.getImage(holder.imageView, mPublications.get(position).Thumbnail_Image);
        holder.textDate.setText(mPublications.get(position).DisplayDate);

        // The listener reads the list at tap time, so after the list changes it opens whatever
        // item is then at the captured position.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntentWeb(activity, WebViewActivity.class, mPublications.get(position).ExitURL);
            }
        });

        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires row_review_head's root view to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    /**
     * A plain lookup holder: pages are not recycled, so one is built for each instantiated page
     * just to find its two views.
     */
    public class MyViewHolder {
        ImageView imageView;
        TextView textDate;

        public MyViewHolder(View v) {
            this.imageView = (ImageView) v.findViewById(R.id.img_review_head);
            this.textDate = (TextView) v.findViewById(R.id.text_review_date);
        }
    }
}
