/*
 * Shows a list of ad images as swipeable pages and, when a page is tapped, opens a full-width
 * dialog that holds a second pager over the same images, starting at the tapped one.
 * instantiateItem inflates one page per position, loads its image through LoadImage and attaches
 * the page to the container, and destroyItem detaches that same view again. The dialog pager gets
 * its pages from BargainViewPagerDialogAdapter over the same list. A CirclePageIndicator tied to
 * that pager marks the current page.
 */
package com.mirotix.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mirotix.R;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.entity.BargainAdDetail;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class BargainDetailViewPagerAdapter extends PagerAdapter {

    private Activity activity;
    /**
     * Images shown, one page per element. The list is held by reference, and the same list is
     * handed to the dialog pager.
     */
    private List<BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean.PubListImagesBean> pubListImages;
    private LoadImage loadImage;
    private Utils utils = new Utils();

    public BargainDetailViewPagerAdapter(Activity activity, List<BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean.PubListImagesBean> pubListImages) {
        this.activity = activity;
        this.pubListImages = pubListImages;
        loadImage = new LoadImage(activity);
    }

    @Override
    public int getCount() {
        // The page count is the list size, so an empty list gives a pager with no pages.
        return pubListImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so a page
        // matches only its own view.
        return view == object;
    }

    /**
     * Holds the image view found in a freshly inflated page. It is not kept after instantiateItem
     * returns.
     */
    public class MyViewHolder {
        ImageView imageView;

        public MyViewHolder(View v) {

            imageView = v.findViewById(R.id.image_photo_contest);
        }
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // attachToRoot is false because the view is added to the container explicitly further
        // down.
        View v = LayoutInflater.from(activity).inflate(R.layout.row_bargain_view_pager, container, false);

        MyViewHolder holder = new MyViewHolder(v);

        loadImage.getImage(holder.imageView, pubListImages.get(position).PubStrImageName);

        // position is captured as final, so each page's listener opens the dialog at its own
        // image; for example, tapping the third page passes 2 and the dialog opens on the third
        // image.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDialog(pubListImages, position);

            }
        });

        // The page must be in the container before its key is returned; destroyItem later removes
        // this same view.
        container.addView(v);

        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, and the cast expects the page layout's
        // root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    /**
     * Builds a new dialog on every tap. Nothing in this class keeps a reference to it after it is
     * dismissed.
     */
    public void showDialog(List<BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean.PubListImagesBean> pubListImages, int position) {
        final Dialog customDialog = new Dialog(activity);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.bargain_ad_detail_dialog_layout);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        customDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ViewPager viewPager = customDialog.findViewById(R.id.view_pager);
        ImageView img_close = customDialog.findViewById(R.id.img_close);
        CirclePageIndicator pageIndicator = customDialog.findViewById(R.id.page_indicator);
        viewPager.setAdapter(new BargainViewPagerDialogAdapter(activity, pubListImages));
        viewPager.setCurrentItem(position);
        pageIndicator.setViewPager(viewPager);
        customDialog.show();
        // After show(), the window width is set to match its parent and the height to wrap the
        // content.
        customDialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog undimmed. The edited
        // attributes take effect only once they are passed back through setAttributes.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        // Back press can dismiss the dialog as well as the close icon.
        customDialog.setCancelable(true);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
    }
}
