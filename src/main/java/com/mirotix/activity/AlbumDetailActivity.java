/*
 * Shows one gallery as a full-size ViewPager alongside a horizontal thumbnail strip, and keeps the
 * two in step. onCreate reads the gallery id and name from the intent extras, hides all four
 * arrows and starts an asynchronous request. The response fills publicationsList and creates both
 * adapters from the same image list. pagerPosition is shared state: page swipes, thumbnail taps
 * through itemClick, and arrow clicks all move it, then update the highlighted thumbnail and the
 * strip's scroll. The strip's arrows appear only when there are more than three images, as decided
 * by the scroll listener and showHideButtons.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.adapter.AlbumGalleryRecyclerAdapter;
import com.mirotix.adapter.AlbumSliderAdapter;
import com.mirotix.common.AppController;
import com.mirotix.entity.GalleryImages;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumDetailActivity extends AppCompatActivity implements AlbumGalleryRecyclerAdapter.ISelectPosition {

    @BindView(R.id.txt_gallery_title)
    TextView txtGalleryTitle;
    @BindView(R.id.view_pager_gallery)
    ViewPager viewPagerGallery;
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.btn_prev_viewpager)
    ImageView btnPrevViewpager;
    @BindView(R.id.btn_next_viewpager)
    ImageView btnNextViewpager;
    @BindView(R.id.btn_prev_recy)
    ImageView btnPrevRecy;
    @BindView(R.id.btn_next_recy)
    ImageView btnNextRecy;
    /**
     * Filled once from the response. The adapters get the response's own list, so in this class
     * this copy serves only for its size, which sets arrow visibility and the upper bound for next
     * clicks.
     */
    public List<GalleryImages.GetGalleryImagesResultBean> publicationsList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private AlbumGalleryRecyclerAdapter mBodyRecyclerAdapter;
    private DataFetchService dataFetchService;
    /**
     * Set to this activity in onCreate and handed to the thumbnail adapter, so a thumbnail tap
     * reaches itemClick.
     */
    private AlbumGalleryRecyclerAdapter.ISelectPosition iSelectPosition;
    /**
     * Index of the image on screen, shared by the page listener and both click handlers.
     */
    private int pagerPosition = 0;
    private GalleryImages galleryImages = new GalleryImages();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_detail);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        dataFetchService = new DataFetchService(this);
        iSelectPosition = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.gallery);

        Bundle bundle = getIntent().getExtras();
        // Requires the starting intent to carry extras under these two keys.
        String galleryId = bundle.getString("Gallery_id");
        String galleryName = bundle.getString("Gallery_name");

        if (!TextUtils.isEmpty(galleryName)) {
            txtGalleryTitle.setText(galleryName);
        }
        // Nothing in this class makes the pager arrows visible again.
        btnPrevViewpager.setVisibility(View.GONE);
        btnNextViewpager.setVisibility(View.GONE);

        // With an empty id no request is sent, so the list stays empty and neither adapter is ever
        // created.
        if (!TextUtils.isEmpty(galleryId)) {
            // The request completes later, so the rest of onCreate runs against an empty gallery.
            callGalleryImageApi(galleryId);
        }

        btnPrevRecy.setVisibility(View.GONE);
        btnNextRecy.setVisibility(View.GONE);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyData.setLayoutManager(linearLayoutManager);

        // Reads 0 here, since no pager adapter has been set yet.
        pagerPosition = viewPagerGallery.getCurrentItem();

        viewPagerGallery.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                pagerPosition = position;
                // Safe to dereference because pages exist only after the response has created both
                // adapters together.
                mBodyRecyclerAdapter.updatePosition(position);
                linearLayoutManager.scrollToPosition(position);

                // Arrow buttons of the thumbnail strip for the selected page
                showHideButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        recyData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The counters live on the listener but are recomputed on every callback before use.
            int visibleItemCount, totalItemCount, pastVisiblesItems;

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                //Scrolling right
                if (dx > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();                     //one page item
                    totalItemCount = linearLayoutManager.getItemCount();                        //total list
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();     //first item of page

                    // The end is reached when the first visible index plus the visible count
                    // equals the total, e.g. index 6 plus 4 visible of 10 items, so next is
                    // hidden.
                    if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        if (publicationsList.size() > 3) {
                            btnPrevRecy.setVisibility(View.VISIBLE);
                        }
                        btnNextRecy.setVisibility(View.GONE);

                    } else if ((visibleItemCount + pastVisiblesItems) < totalItemCount) {
                        // Items remain past the right edge, so next stays available.
                        btnNextRecy.setVisibility(View.VISIBLE);
                        if (publicationsList.size() > 3) {
                            btnPrevRecy.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    //Scrolling left
                    visibleItemCount = linearLayoutManager.getChildCount();                     //one page item
                    // This branch also handles a dx of 0, which RecyclerView reports after a
                    // layout pass, not only real left scrolls.
                    totalItemCount = linearLayoutManager.getItemCount();                        //total list
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();     //first item of page

                    // The start counts as reached only when item 0 is the first visible item and
                    // is also fully visible; a partly cut-off first thumbnail keeps previous
                    // shown.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                    if (layoutManager.findFirstVisibleItemPosition() == 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        if (publicationsList.size() > 3) {
                            btnNextRecy.setVisibility(View.VISIBLE);
                        }
                        btnPrevRecy.setVisibility(View.GONE);

                    } else if ((visibleItemCount + pastVisiblesItems) + 1 < totalItemCount) {
                        // The extra 1 needs at least two items hidden to the right, e.g. index 3
                        // plus 4 visible plus 1 gives 8, less than 10, so both arrows show.
                        btnPrevRecy.setVisibility(View.VISIBLE);
                        if (publicationsList.size() > 3) {
                            btnNextRecy.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets the strip arrows for a selected page. With 10 images, page 0 shows only next, page 9
     * shows only previous, and page 5 shows both because 3 is above 0 and 7 is below 9. Page 1 or
     * 2 leaves previous unchanged, and pages 7 and 8 leave next unchanged.
     */
    private void showHideButtons(int position) {
        if (position == 0) {    // First item position
            btnPrevRecy.setVisibility(View.GONE);
            if (publicationsList.size() > 3) {
                btnNextRecy.setVisibility(View.VISIBLE);
            } else {
                btnNextRecy.setVisibility(View.GONE);
            }
        }

        // With a single image, page 0 matches both this check and the one above, so both arrows
        // end hidden.
        if (position == publicationsList.size() - 1) {   // Last item position
            btnNextRecy.setVisibility(View.GONE);
            if (publicationsList.size() > 3) {
                btnPrevRecy.setVisibility(View.VISIBLE);
            } else {
                btnPrevRecy.setVisibility(View.GONE);
            }
        }

        // Applies only when the page is at least three from the start; more than three images are
        // required for either arrow.
        if ((position - 2) > 0 && publicationsList.size() > 3) {
            btnPrevRecy.setVisibility(View.VISIBLE);
        }
        if ((position + 2) < (publicationsList.size() - 1) && publicationsList.size() > 3) {

            btnNextRecy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the gallery id as contentId and shows a progress dialog until either callback runs.
     */
    private void callGalleryImageApi(String imageId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contentId", "" + imageId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both the success and error callbacks hide this dialog.
        dataFetchService.showProgressDialog();

        dataFetchService.getGalleryImages(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null parse result is handled the same way as a failed request: a toast is
                // shown and no adapters are created.
                galleryImages = dataFetchService.getResponseObject(response, GalleryImages.class);

                if (galleryImages != null) {
                    // Appends to a list that starts empty, since the request is made at most once
                    // per onCreate.
                    publicationsList.addAll(galleryImages.GetGalleryImagesResult);

                    // Uses the same more-than-three threshold as the scroll listener, so a short
                    // gallery never shows strip arrows.
                    if (publicationsList.size() > 3) {
                        btnNextRecy.setVisibility(View.VISIBLE);
                    }

                    // Both adapters get the same list, so a pager index and a thumbnail index name
                    // the same image.
                    viewPagerGallery.setAdapter(new AlbumSliderAdapter(AlbumDetailActivity.this, galleryImages.GetGalleryImagesResult));

                    mBodyRecyclerAdapter = new AlbumGalleryRecyclerAdapter(AlbumDetailActivity.this, galleryImages.GetGalleryImagesResult, iSelectPosition);
                    recyData.setAdapter(mBodyRecyclerAdapter);
                } else
                    Toast.makeText(AlbumDetailActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();

                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(AlbumDetailActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Moving the pager fires onPageSelected when the page changes, and that updates pagerPosition,
     * the highlight and the strip.
     */
    @Override
    public void itemClick(int position) {
        viewPagerGallery.setCurrentItem(position);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow behaves like the back key, then the event still goes to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling pending requests keeps a late response from touching this closing screen.
        AppController.getInstance().cancelAllRequests();
        finish();
    }

    /**
     * Moves one image back or forward. Next needs a non-empty list and a position below the last
     * index, so with 5 images position 4 stays put.
     */
    @OnClick({R.id.btn_prev_viewpager, R.id.btn_next_viewpager})
    public void onViewClickedOne(View view) {
        switch (view.getId()) {
            case R.id.btn_prev_viewpager:
                if (pagerPosition > 0) {
                    pagerPosition--;
                    // Updates the highlight and scroll before moving the pager; onPageSelected
                    // then repeats them with the same index.
                    mBodyRecyclerAdapter.updatePosition(pagerPosition);
                    linearLayoutManager.scrollToPosition(pagerPosition);
                    viewPagerGallery.setCurrentItem(pagerPosition);
                }
                break;

            case R.id.btn_next_viewpager:
                if ((publicationsList.size() != 0) && (pagerPosition < publicationsList.size() - 1)) {
                    pagerPosition++;
                    mBodyRecyclerAdapter.updatePosition(pagerPosition);
                    linearLayoutManager.scrollToPosition(pagerPosition);
                    viewPagerGallery.setCurrentItem(pagerPosition);
                }
                break;
        }
    }

    /**
     * Strip arrows step through images exactly like the pager arrows, keeping the pager and strip
     * in step.
     */
    @OnClick({R.id.btn_prev_recy, R.id.btn_next_recy})
    public void onViewClickedTwo(View view) {
        switch (view.getId()) {
            case R.id.btn_prev_recy:
                // At position 0 the click does nothing, so the index never goes below the first
                // image.
                if (pagerPosition > 0) {
                    pagerPosition--;
                    mBodyRecyclerAdapter.updatePosition(pagerPosition);
                    linearLayoutManager.scrollToPosition(pagerPosition);
                    viewPagerGallery.setCurrentItem(pagerPosition);
                }
                break;

            case R.id.btn_next_recy:
                // The size check also stops a click before any images have loaded, when there is
                // no adapter to update.
                if ((publicationsList.size() != 0) && (pagerPosition < publicationsList.size() - 1)) {
                    pagerPosition++;
                    mBodyRecyclerAdapter.updatePosition(pagerPosition);
                    linearLayoutManager.scrollToPosition(pagerPosition);
                    viewPagerGallery.setCurrentItem(pagerPosition);
                }
                break;
        }
    }

}
