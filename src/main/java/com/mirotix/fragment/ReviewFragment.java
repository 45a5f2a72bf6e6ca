/*
 * Shows review publications in two linked views: a ViewPager header and a horizontal RecyclerView
 * body, plus prev/next image buttons that jump the body by three items. onCreateView binds the
 * views, wires the listeners and calls callAPI(0). A successful response appends publications and
 * builds both adapters over the shared list, so mBodyRecyclerAdapter is null until then. Selecting
 * a page moves the body, and tapping a body item calls itemClick, which moves the pager. Button
 * visibility is set from page selection, body scrolling and response arrival. Most of these rules
 * require more than three publications.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.adapter.ReviewBodyRecyclerAdapter;
import com.mirotix.adapter.ReviewHeaderViewPagerAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Review;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewFragment extends AnalyticsFragment implements ReviewBodyRecyclerAdapter.ISelectPosition {
    private Activity activity;
    private ViewPager viewPagerHead;
    private RecyclerView recyclerViewBody;
    /**
     * The same list instance is handed to both adapters, and responses append to it.
     */
    private List<Review.GetTataReviewResult.Publications> publicationsList = new ArrayList<>();
    @BindView(R.id.btn_prev)
    ImageView btnPrev;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    private ReviewBodyRecyclerAdapter mBodyRecyclerAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by page selection, then overwritten by the button handlers with the body's first visible
     * position.
     */
    private int pagerPosition = 0;
    private DataFetchService mDataFetchService;
    private Utils utils = new Utils();
    /**
     * This fragment is passed to the body adapter so that item taps reach itemClick.
     */
    private ReviewBodyRecyclerAdapter.ISelectPosition mISelectPosition;
    private NotificationTextView txtCount;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review, container, false);
        activity = getActivity();
        // Binding must happen before btnPrev and btnNext are used below, or they would be null.
        // The unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        activity.setTitle(activity.getResources().getString(R.string.review));

        mDataFetchService = new DataFetchService(activity);
        mISelectPosition = this;
        // The fragment's fields outlive a recreated view and responses use addAll, so without this
        // clear the items would be duplicated.
        publicationsList.clear();
        viewPagerHead = view.findViewById(R.id.view_pager_head);
        recyclerViewBody = view.findViewById(R.id.recy_data_body);
        linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both buttons stay hidden until a response or a scroll reveals them.
        btnPrev.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);

        recyclerViewBody.setLayoutManager(linearLayoutManager);
        pagerPosition = viewPagerHead.getCurrentItem();
        viewPagerHead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pagerPosition = position;
                mBodyRecyclerAdapter.updatePosition(position);
                linearLayoutManager.scrollToPosition(position);
                // Display next and previous of button according to position
                showHideButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Requests the first page: LoadCount 0 with a page size of 10.
        callAPI(0);

        //  Scroll listener for swipe recyclerView and display button according to position
        recyclerViewBody.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // These fields belong to the listener and are refreshed on each scroll event.
            int pastVisiblesItems, visibleItemCount, totalItemCount;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A positive dx moves the horizontal list toward later items. With 10 items, 3
                // visible and the first visible at 7, 3+7 equals 10, so the end has been reached:
                // next is hidden and prev is shown only if there are more than 3 items.
                if (dx > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        if (publicationsList.size() > 3) {
                            btnPrev.setVisibility(View.VISIBLE);
                        }
                        btnNext.setVisibility(View.GONE);
                    } else if ((visibleItemCount + pastVisiblesItems) < totalItemCount) {
                        btnNext.setVisibility(View.VISIBLE);
                        if (publicationsList.size() > 3) {
                            btnPrev.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Position 0 is both the first visible and the first fully visible item only
                    // when the list rests at its very start.
                    if (layoutManager.findFirstVisibleItemPosition() == 0 &&
                            layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        if (publicationsList.size() > 3) {
                            btnNext.setVisibility(View.VISIBLE);
                        }
                        btnPrev.setVisibility(View.GONE);
                    } else if ((visibleItemCount + pastVisiblesItems + 1) < totalItemCount) {
                        btnPrev.setVisibility(View.VISIBLE);
                        if (publicationsList.size() > 3) {
                            btnNext.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });

        setHasOptionsMenu(true);

        return view;
    }

    /**
     * Edge positions are handled first, then any middle position may re-show a button. With 10
     * items at position 5: 3>0 shows prev and 7<9 shows next. At position 1 only next is set, and
     * prev keeps its state. With one item, position 0 matches both edge blocks, so both buttons
     * are hidden.
     */
    void showHideButtons(int position) {
        if (position == 0) {
            btnPrev.setVisibility(View.GONE);
            if (publicationsList.size() > 3) {
                btnNext.setVisibility(View.VISIBLE);
            } else {
                btnNext.setVisibility(View.GONE);
            }
        }
        if (position == publicationsList.size() - 1) {
            btnNext.setVisibility(View.GONE);
            if (publicationsList.size() > 3) {
                btnPrev.setVisibility(View.VISIBLE);
            } else {
                btnPrev.setVisibility(View.GONE);
            }
        }
        if ((position - 2) > 0 && publicationsList.size() > 3) {
            btnPrev.setVisibility(View.VISIBLE);
        }
        if ((position + 2) < publicationsList.size() - 1 && publicationsList.size() > 3) {
            btnNext.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the request body with every value as a string, shows the progress dialog, and hides
     * it in both the success and the error path.
     */
    private void callAPI(int loadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LoadCount", "" + loadCount);
            jsonObject.put("pagesize", "10");
            jsonObject.put("Year", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDataFetchService.showProgressDialog();
        mDataFetchService.getReview(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Review review = mDataFetchService.getResponseObject(response, Review.class);
                if (review != null) {
                    // Status "2" loads data, "1" passes the message to utils.invalidLogin, and "0"
                    // shows it. Any other status only hides the dialog.
                    switch (review.GetTataReviewResult.status) {
                        case "2":
                            if (review.GetTataReviewResult.Publications != null) {
                                // New items are appended and both adapters are rebuilt over the
                                // whole list.
                                publicationsList.addAll(review.GetTataReviewResult.Publications);
                                // The null check covers a response that arrives after
                                // onDestroyView, because unbinding sets btnNext to null.
                                if (publicationsList.size() > 3 && btnNext != null) {
                                    btnNext.setVisibility(View.VISIBLE);
                                }

                                viewPagerHead.setAdapter(new ReviewHeaderViewPagerAdapter(activity, publicationsList));
                                mBodyRecyclerAdapter = new ReviewBodyRecyclerAdapter(activity, publicationsList, mISelectPosition);
                                recyclerViewBody.setAdapter(mBodyRecyclerAdapter);
                            }
                            break;
                        case "1":
                            utils.invalidLogin(activity, review.GetTataReviewResult.Message);
                            // The message is shown as a toast only when nothing has been loaded
                            // yet.
                            if (publicationsList.size() == 0) {
                                Toast.makeText(activity, review.GetTataReviewResult.Message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "0":
                            Toast.makeText(activity, review.GetTataReviewResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                mDataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                mDataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);

    }

    /**
     * Jumps the body back three items from the first visible position. For example, 7 scrolls so
     * that item 4 sits at the left edge. First positions 0 to 2 do nothing. The pager is not
     * moved.
     */
    @OnClick(R.id.btn_prev)
    public void onBtnPrevClicked() {
        pagerPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (pagerPosition >= 3) {
            pagerPosition = pagerPosition - 3;
            linearLayoutManager.scrollToPositionWithOffset(pagerPosition, 0);
        }
    }

    /**
     * With 10 items, a first visible of 6 passes 6<7 and scrolls to 9. A first visible of 7 does
     * not move.
     */
    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        pagerPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (pagerPosition < publicationsList.size() - 3) {
            pagerPosition = pagerPosition + 3;
            linearLayoutManager.scrollToPositionWithOffset(pagerPosition, 0);
        }
    }

    /**
     * Moving the pager fires onPageSelected when the page changes, which then syncs the body and
     * the buttons.
     */
    @Override
    public void itemClick(int position) {
        viewPagerHead.setCurrentItem(position);
    }

    /**
     * The notification and search action views are RelativeLayouts whose clicks open their
     * activities. txtCount is kept so that onResume can refresh it.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_notification);
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem search = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // txtCount is null until the options menu has been created, which may come after onResume.
        if (txtCount != null) {
            txtCount.setCount();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the button fields and listeners. The unbinder is then nulled because a
        // second unbind would throw.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
