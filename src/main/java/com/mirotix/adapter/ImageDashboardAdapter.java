/*
 * Feeds banner images to a ViewPager, one page per banner, and loads each Imgpath through
 * LoadImage. A tap is routed by Is_App_Page_Exists. "0" opens ExitURL in the web view. "1" opens
 * the photo contest list with ContentID when PageName is "Photo Contest", and otherwise the drawer
 * activity with the page name. Any other value does nothing. Each inflated page view is also its
 * own key object for the pager.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.Home;

import java.util.List;

public class ImageDashboardAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Obtained once from the activity and reused for every page.
     */
    private LayoutInflater mLayoutInflater;
    private LoadImage loadImage;
    private List<Home.GetHomeSectionDetailsResult.Banners> sliderImageList;
    private Utils utils = new Utils();

    public ImageDashboardAdapter(Activity activity, List<Home.GetHomeSectionDetailsResult.Banners> sliderImageList) {
        this.activity = activity;
        this.sliderImageList = sliderImageList;
        mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadImage = new LoadImage(activity);
    }

    @Override
    public int getCount() {
        return sliderImageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View itemView = mLayoutInflater.inflate(R.layout.row_slide_image, container, false);
        ImageView imageView = itemView.findViewById(R.id.img_banner);

        loadImage.getImage(imageView, sliderImageList.get(position).Imgpath);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is the receiver of equals, so it must be non-null for the tap to be
                // handled.
                if (sliderImageList.get(position).Is_App_Page_Exists.equals("0")) {
                    utils.setIntentWeb(activity, WebViewActivity.class, sliderImageList.get(position).ExitURL);
                } else if (sliderImageList.get(position).Is_App_Page_Exists.equals("1")) {
                    if (sliderImageList.get(position).PageName.equals("Photo Contest")) {
                        Bundle bundle = new Bundle();
                        // Uses the same bundle key as the contest list rows, so the contest screen
                        // receives the banner's ContentID in place of a ContestID.
                        bundle.putString("KEY_PHOTO_CONTEST_ID", sliderImageList.get(position).ContentID);
                        new Utils().setIntent(activity, PhotoContestListActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        // The page name itself travels under KEY_DRAWER_FRAGMENT.
                        bundle.putString("KEY_DRAWER_FRAGMENT", sliderImageList.get(position).PageName);
                        new Utils().setIntent(activity, DrawerActivity.class, bundle);
                    }
                }
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires row_slide_image's root view to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
