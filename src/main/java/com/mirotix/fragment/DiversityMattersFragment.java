/*
 * Shows a set of articles twice: a header ViewPager with one article per page, and a horizontal
 * RecyclerView strip below with previous and next arrows that jump it three items at a time.
 * onCreateView wires the views and listeners and requests the first batch; a response with status
 * "2" appends to publicationsList and builds both adapters over that shared list. Selecting a
 * header page scrolls the strip to that index, and tapping a strip item calls itemClick, which
 * sets the header page, so the two stay in step. Arrow visibility is recomputed on page changes
 * and on strip scrolls, and the arrows only appear when the list holds more than three articles.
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.adapter.DiversityBodyRecyclerAdapter;
import com.mirotix.adapter.DiversityHeaderViewPagerAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Diversity;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DiversityMattersFragment extends AnalyticsFragment implements DiversityBodyRecyclerAdapter.ISelectPosition {

    /**
     * Cached in onCreateView and used by the network and click callbacks that run later.
     */
    private Activity activity;
    private Utils utils = new Utils();
    private ViewPager viewPagerHead;
    private RecyclerView recyclerViewBody;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.btn_prev)
    ImageView btnPrev;
    @BindView(R.id.btn_next)
    ImageView btnNext;
    /**
     * Shared by the pager listener and the arrow handlers; it holds either the selected header
     * page or the first visible strip item, whichever set it last.
     */
    private int pagerPosition = 0;
    private DataFetchService mDataFetchService;
    /**
     * Both adapters read this one list, so appending to it and rebuilding the adapters shows the
     * new items in both views.
     */
    private List<Diversity.GetArticlesResult.Articles> publicationsList = new ArrayList<>();
    /**
     * Holds this fragment so the body adapter can report taps back through itemClick.
     */
    private DiversityBodyRecyclerAdapter.ISelectPosition mISelectPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review, container, false);
        activity = getActivity();
        ButterKnife.bind(this, view);

        activity.setTitle(activity.getResources().getString(R.string.diversity_matters));

        mDataFetchService = new DataFetchService(activity);
        mISelectPosition = this;

        // Cleared so that a recreated view does not add the next response's articles to items kept
        // from an earlier view.
        publicationsList.clear();
        /*
         * For bind components from .xml
         */
        viewPagerHead = view.findViewById(R.id.view_pager_head);
        recyclerViewBody = view.findViewById(R.id.recy_data_body);
        linearLayoutManager = new LinearLayoutManager(activity);
        // Horizontal orientation is why the scroll listener below reads dx rather than dy.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewBody.setLayoutManager(linearLayoutManager);
        // Both arrows start hidden; the response handler shows next once more than three articles
        // have loaded.
        btnPrev.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);
        pagerPosition = viewPagerHead.getCurrentItem();
        /*
         * Keep the body list and the buttons in step with the header pager
         */
        viewPagerHead.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerPosition = position;
                // mBodyRecyclerAdapter is only assigned in the response handler, so it is set once
                // articles have loaded.
                mBodyRecyclerAdapter.updatePosition(pagerPosition);
                linearLayoutManager.scrollToPosition(pagerPosition);

                // Runs after the scroll so the arrows match the new position.
                showHideButtons(pagerPosition);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        /*
         * For Get Publication from API
         */
        callAPI(0);

        /*
         *
         *  For Check Scroll
         */
        recyclerViewBody.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int visibleItemCount;
            int totalItemCount;
            int pastVisiblesItems;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // A positive dx means the strip moved to reveal later items; zero or negative dx
                // falls to the left branch.
                if (dx > 0) {
                    // Scrolling towards right

                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // Example: 3 children on screen, first visible at 7 and 10 items in total
                    // gives 3 + 7 == 10, so the last item is in view and next is hidden.
                    if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {// detect last item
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
                    // Scrolling towards left
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                    LinearLayoutManager linearLayoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Both checks being 0 means the first item is fully shown at the left edge, so
                    // prev is hidden.
                    if (linearLayoutManager1.findFirstVisibleItemPosition() == 0
                            && linearLayoutManager1.findFirstCompletelyVisibleItemPosition() == 0) {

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
     * With 10 articles: position 0 hides prev and shows next; position 9 hides next and shows
     * prev; position 4 passes 4 - 2 > 0 and 4 + 2 < 9, so both show. At positions 1 and 2 no check
     * touches prev, so it keeps its earlier visibility. With three or fewer articles, only the two
     * end checks act, and they hide the arrows.
     */
    void showHideButtons(int pagerPosition) {
        if (pagerPosition == 0) {
            btnPrev.setVisibility(View.GONE);
            if (publicationsList.size() > 3) {
                btnNext.setVisibility(View.VISIBLE);
            } else {
                btnNext.setVisibility(View.GONE);
            }

        }
        if (pagerPosition == publicationsList.size() - 1) {
            btnNext.setVisibility(View.GONE);
            if (publicationsList.size() > 3) {
                btnPrev.setVisibility(View.VISIBLE);
            } else {
                btnPrev.setVisibility(View.GONE);
            }
        }
        if ((pagerPosition - 2) > 0) {
            if (publicationsList.size() > 3) {
                btnPrev.setVisibility(View.VISIBLE);
            }
        }
        if ((pagerPosition + 2) < (publicationsList.size() - 1)) {

            if (publicationsList.size() > 3) {
                btnNext.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the request body and fetches one batch; pagesize asks for 10 articles per call.
     */
    private void callAPI(int loadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LoadCount", loadCount + "");
            jsonObject.put("pagesize", "10");
            jsonObject.put("sectioname", "Tata-Diversity-and-Inclusion-newsletter");
            jsonObject.put("Isgeography", 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is hidden on both paths: at the end of onResponse and in onErrorResponse.
        mDataFetchService.showProgressDialog();
        mDataFetchService.getDiversity(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Diversity diversity = mDataFetchService.getResponseObject(response, Diversity.class);

                if (diversity != null) {
                    // Status "2" carries articles; "1" is passed to utils.invalidLogin, with a
                    // toast only when nothing has loaded yet; "0" shows the server message. Any
                    // other status, or a response that parses to null, only hides the dialog.
                    switch (diversity.GetArticlesResult.status) {
                        case "2":
                            if (diversity.GetArticlesResult.Articles != null) {
                                // addAll appends, so a later batch adds to the articles already
                                // shown.
                                publicationsList.addAll(diversity.GetArticlesResult.Articles);
                                if (publicationsList.size() > 3) {
                                    btnNext.setVisibility(View.VISIBLE);
                                }
                                // New adapters are built over the updated list on each successful
                                // response.
                                viewPagerHead.setAdapter(new DiversityHeaderViewPagerAdapter(activity, publicationsList));

                                mBodyRecyclerAdapter = new DiversityBodyRecyclerAdapter(activity, publicationsList, mISelectPosition);
                                recyclerViewBody.setAdapter(mBodyRecyclerAdapter);


                            }
                            break;
                        case "1":
                            utils.invalidLogin(activity, diversity.GetArticlesResult.Message);
                            if (publicationsList.size() == 0) {
                                Toast.makeText(activity, diversity.GetArticlesResult.Message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "0":
                            Toast.makeText(activity, diversity.GetArticlesResult.Message, Toast.LENGTH_SHORT).show();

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

    @OnClick(R.id.btn_prev)
    public void onBtnPrevClicked() {
        // Both arrows start from the first visible strip item, not the header page. Example: first
        // visible at 5 moves to 2; at 2 the check fails and nothing scrolls.
        pagerPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (pagerPosition >= 3) {
            pagerPosition = pagerPosition - 3;
            // An offset of 0 puts the target item at the strip's left edge.
            linearLayoutManager.scrollToPositionWithOffset(pagerPosition, 0);
        }
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        pagerPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // Example with 10 articles: first visible at 6 passes 6 < 7 and scrolls to 9; at 7 nothing
        // moves.
        if (pagerPosition < publicationsList.size() - 3) {
            pagerPosition = pagerPosition + 3;
            linearLayoutManager.scrollToPositionWithOffset(pagerPosition, 0);
        }
    }

    @Override
    public void itemClick(int position) {
        // When the page changes, onPageSelected runs and scrolls the strip and updates the arrows.
        viewPagerHead.setCurrentItem(position);
    }

    private DiversityBodyRecyclerAdapter mBodyRecyclerAdapter;
    /**
     * Set in onCreateOptionsMenu, so it is null until the menu exists; onResume checks for that.
     */
    private NotificationTextView txtCount;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_notification);
        // Clicks are set on the action view itself, since it is a custom RelativeLayout rather
        // than a plain menu item.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();

        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The initial badge text is the notification count kept in UserPreferences.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        //Search Action bar menu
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
        // Before the menu has been created txtCount is null, so setCount is skipped.
        if (txtCount != null) {
            txtCount.setCount();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


}
