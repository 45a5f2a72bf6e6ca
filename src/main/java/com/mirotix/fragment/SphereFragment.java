/*
 * Shows a list of publications in two linked views: a paging header and a horizontal strip below
 * it. onCreateView binds the views, requests the first page from the data service and installs the
 * page and scroll listeners. A successful response appends to publicationsList and builds new
 * adapters over it. Selecting a page moves the strip's selection and scroll position, and a strip
 * item click selects the matching page. The previous and next arrows scroll the strip three items
 * at a time and appear only when more than three publications are loaded. Their visibility is
 * recomputed on scroll and on page change. The options menu wires the notification and search
 * actions, and onDestroyView releases the bindings.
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
import com.mirotix.adapter.SphereBodyRecyclerAdapter;
import com.mirotix.adapter.SphereBodyRecyclerAdapter.ISelectPosition;
import com.mirotix.adapter.SphereHeaderViewPagerAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Sphere;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SphereFragment extends AnalyticsFragment implements SphereBodyRecyclerAdapter.ISelectPosition {
    private Activity activity;
    private Utils utils = new Utils();

    private ViewPager viewPagerHead;
    private RecyclerView recyclerViewBody;
    private DataFetchService mDataFetchService;
    private ISelectPosition mISelectPosition;
    private SphereBodyRecyclerAdapter mBodyRecyclerAdapter;
    /**
     * Holds either the selected page or the strip's first visible index, depending on which
     * handler wrote it last.
     */
    private int pagerPosition = 0;
    private LinearLayoutManager linearLayoutManager;
    /**
     * This one list is passed to both adapters and read by every arrow-visibility rule.
     */
    private List<Sphere.GetTataSphereResult.Publications> publicationsList = new ArrayList<>();

    private NotificationTextView txtCount;
    Unbinder unbinder;
    @BindView(R.id.btn_prev)
    ImageView btnPrev;
    @BindView(R.id.btn_next)
    ImageView btnNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review, container, false);
        activity = getActivity();
        // Must run before btnPrev and btnNext are used below; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        activity.setTitle(activity.getResources().getString(R.string.sphere));
        mDataFetchService = new DataFetchService(activity);
        mISelectPosition = this;
        // Instance fields outlive a recreated view, so without this clear a new view would append
        // the first page again onto the old items.
        publicationsList.clear();

        viewPagerHead = view.findViewById(R.id.view_pager_head);
        recyclerViewBody = view.findViewById(R.id.recy_data_body);

        linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Both arrows start hidden; the response handler shows next once more than three items are
        // loaded.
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
                // Page selection can only happen after the response has set the pager adapter,
                // which happens together with creating mBodyRecyclerAdapter.
                mBodyRecyclerAdapter.updatePosition(position);
                linearLayoutManager.scrollToPosition(position);
                showHideButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A load count of 0 requests the first batch; no other call is made here.
        callAPI(0);

        recyclerViewBody.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int pastVisiblesItems, visibleItemCount, totalItemCount;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Positive dx means scrolling toward later items. For example, with 10 items, 4
                // children visible and the first visible at 6, 4+6 equals 10: the end is reached,
                // so next hides and prev shows.
                if (dx > 0) {
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + pastVisiblesItems) == totalItemCount) {
                        if (publicationsList.size() > 3)
                            btnPrev.setVisibility(View.VISIBLE);
                        btnNext.setVisibility(View.GONE);

                    } else if ((visibleItemCount + pastVisiblesItems) < totalItemCount) {
                        btnNext.setVisibility(View.VISIBLE);
                        if (publicationsList.size() > 3)
                            btnPrev.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Covers dx of zero or less, which means scrolling back or a layout pass.
                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Item 0 being fully visible means the strip is at its start, so prev is
                    // hidden.
                    if (layoutManager.findFirstVisibleItemPosition() == 0
                            && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        if (publicationsList.size() > 3) {
                            btnNext.setVisibility(View.VISIBLE);
                        }
                        btnPrev.setVisibility(View.GONE);

                    } else if ((visibleItemCount + pastVisiblesItems) + 1 < totalItemCount) {
                        // The +1 adds a margin. For example, with 10 items, 4 visible and the
                        // first at 4, 4+4+1 is 9, which is below 10, so prev shows.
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
     * The rules apply in order, and later rules can override earlier ones. With 10 items: at 0,
     * prev hides and next shows. At 9, next hides and prev shows. At 5, 3>0 shows prev and 7<9
     * shows next. At 1 or 2, prev keeps its previous state.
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
        // With one item, position 0 matches both the first and the last rule, so both arrows end
        // hidden. With an empty list, size-1 is -1 and never matches.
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
        if ((position + 2) < (publicationsList.size() - 1) && publicationsList.size() > 3) {
            btnNext.setVisibility(View.VISIBLE);

        }
    }

    /**
     * All request values are sent as strings, with a fixed page size of 10.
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

        // The dialog is hidden on both the success path and the error path.
        mDataFetchService.showProgressDialog();
        mDataFetchService.getSphere(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null result skips the status handling, but the dialog is still hidden below.
                Sphere sphere = mDataFetchService.getResponseObject(response, Sphere.class);
                if (sphere != null) {
                    // A status of "2" carries data, "1" is passed to utils.invalidLogin, and "0"
                    // only shows the message. Any other status is ignored.
                    switch (sphere.GetTataSphereResult.status) {
                        case "2":
                            if (sphere.GetTataSphereResult.Publications != null) {
                                // New items are appended, and then fresh adapters are built over
                                // the whole list instead of updating the existing ones.
                                publicationsList.addAll(sphere.GetTataSphereResult.Publications);
                                // btnNext becomes null after onDestroyView, and the response can
                                // arrive later than that.
                                if (publicationsList.size() > 3 && btnNext != null) {
                                    btnNext.setVisibility(View.VISIBLE);
                                }

                                viewPagerHead.setAdapter(new SphereHeaderViewPagerAdapter(activity, publicationsList));
                                mBodyRecyclerAdapter = new SphereBodyRecyclerAdapter(activity, publicationsList, mISelectPosition);
                                recyclerViewBody.setAdapter(mBodyRecyclerAdapter);
                            }
                            break;

                        case "1":
                            utils.invalidLogin(activity, sphere.GetTataSphereResult.Message);
                            // The toast appears only when nothing has been loaded yet.
                            if (publicationsList.size() == 0) {
                                Toast.makeText(activity, sphere.GetTataSphereResult.Message, Toast.LENGTH_SHORT).show();
                            }
                            break;

                        case "0":
                            Toast.makeText(activity, sphere.GetTataSphereResult.Message, Toast.LENGTH_SHORT).show();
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

    @OnClick(R.id.btn_prev)
    public void onBtnPrevClicked() {
        // Reads the strip's first visible item, not the pager's page. For example, with the first
        // visible at 5, the strip moves to 2 at the left edge; at 2, nothing moves.
        pagerPosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (pagerPosition >= 3) {
            pagerPosition = pagerPosition - 3;
            linearLayoutManager.scrollToPositionWithOffset(pagerPosition, 0);
        }
    }

    @OnClick(R.id.btn_next)
    public void onBtnNextClicked() {
        pagerPosition = linearLayoutManager.findFirstVisibleItemPosition();
        // With 10 items, a first visible of 6 passes (6<7) and scrolls to 9; a first visible of 7
        // leaves the strip in place.
        if (pagerPosition < (publicationsList.size() - 3)) {
            pagerPosition = pagerPosition + 3;
            linearLayoutManager.scrollToPositionWithOffset(pagerPosition, 0);
        }
    }

    @Override
    public void itemClick(int position) {
        // If the page changes, onPageSelected then runs and syncs the strip and the arrows.
        viewPagerHead.setCurrentItem(position);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_notification);
        // The action views are cast to RelativeLayout, so the menu layout must use that type for
        // both items.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The initial value comes from preferences; onResume later calls setCount.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem item = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) item.getActionView();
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
        // txtCount stays null until the menu is created, which can happen after the first
        // onResume.
        if (txtCount != null) {
            txtCount.setCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the arrow listeners and nulls both fields; calling it twice would throw.
        unbinder.unbind();
    }

}
