/*
 * Shows a paged list of channel videos in a RecyclerView, filterable by category name or by search
 * text. onCreateView binds the views, wraps tataChannelList in the adapter, attaches an
 * endless-scroll listener and fetches the category list. The first page is requested only from
 * that fetch's success callback. callAPI sends the search request whenever the search box has text
 * and the category request otherwise; both success paths append to the shared tataChannelList, so
 * each reset (closing the filter panel, Go, Clear) first clears the list and the scroll page. The
 * options menu wires the notification badge, the filter panel toggle and the search screen.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.mirotix.adapter.TataChannelAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.ChannelCategory;
import com.mirotix.entity.ChannelResult;
import com.mirotix.entity.ChannelVideoResult;
import com.mirotix.entity.TataChannel;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for displaying TataChannelList
 */

public class TataChannelFragment extends AnalyticsFragment {
    @BindView(R.id.news_filter_linear_layout)
    LinearLayout newsFilterLinearLayout;
    @BindView(R.id.channel_search_et)
    EditText newsSearchEt;
    @BindView(R.id.recycler_view_channel)
    RecyclerView recyclerView;
    /**
     * Created in onCreateView; each request below calls its showProgressDialog before sending and
     * hideProgressDialog in both the success and error callbacks.
     */
    private DataFetchService dataFetchService;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.customauto_category)
    CustomAutoCompleteTextView autoCompleteCategory;
    private TataChannelAdapter tataChannelAdapter;
    private Activity activity;
    private Utils utils = new Utils();
    private Unbinder unbinder;
    /**
     * Filled by callChannelCategoryAPI; until then getCategoryIdFromName finds nothing and returns
     * 0.
     */
    private ChannelCategory channelCategory;
    private ChannelResult channelResult;

    /**
     * The adapter is given this same list instance, so the list is changed in place and the
     * adapter is notified after each change.
     */
    private List<TataChannel> tataChannelList = new ArrayList<>();
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    /**
     * Set only in onCreateOptionsMenu, so it stays null until the menu is built; onResume checks
     * for that.
     */
    private NotificationTextView txtCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.fragment_tata_channel, container, false);
        activity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        activity.setTitle(getActivity().getResources().getString(R.string.tata_channel));
        // Empty filter inputs mean the first load is unfiltered, matching the callAPI(0, 0, "")
        // made after categories arrive.
        autoCompleteCategory.setText("");
        autoCompleteCategory.dismissDropDown();
        newsSearchEt.setText("");

        dataFetchService = new DataFetchService(activity);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The list is a fragment field and can outlive an earlier view, so clearing it stops old
        // items from showing again in the new adapter.
        tataChannelList.clear();
       tataChannelAdapter = new TataChannelAdapter(activity, tataChannelList);
        recyclerView.setAdapter(tataChannelAdapter);

        // Pages are 10 items, matching the "pagesize" sent, so page 2 asks from offset 20. The
        // category is taken from the category box, and search text still applies because callAPI
        // checks the search box first.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                callAPI(10 * currentPage, getCategoryIdFromName(utils.getEditText(autoCompleteCategory)), "");
            }

        };
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);

        // Categories are loaded before any channels; the first page is requested in this call's
        // success callback.
        callChannelCategoryAPI();

        setHasOptionsMenu(true);
        return view;
    }

    /**
     * A non-empty search box wins: the request goes to callTataChannelSearch with the box text and
     * categoryId is not used. Otherwise it posts LoadCount as a string, a page size of "10",
     * Isgeography "0" and the category id, where 0 is what getCategoryIdFromName returns when no
     * category matches.
     */
    private void callAPI(int loadCount, int categoryId, String searchParam) {
        if (utils.getEditText(newsSearchEt).length() > 0) {
            callTataChannelSearch(loadCount, utils.getEditText(newsSearchEt));
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("LoadCount", "" + loadCount);
                jsonObject.put("pagesize", "10");
                jsonObject.put("Isgeography", "0");
                jsonObject.put("TataChannelsCategoryID", categoryId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            dataFetchService.showProgressDialog();

            dataFetchService.getTataChannel(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    channelResult = dataFetchService.getResponseObject(response, ChannelResult.class);

                    if (channelResult != null) {
                        // Status "2" appends the returned items. "1" hands the message to
                        // utils.invalidLogin and shows it as a toast only when the list is still
                        // empty, so a later page does not repeat it. "0" always shows the message.
                        // Any other status changes nothing.
                        switch (channelResult.GetTataChannelsResult.status) {
                            case "2":
                                setLayout1(channelResult.GetTataChannelsResult.TataChannel);
                                break;
                            case "1":
                                utils.invalidLogin(activity, channelResult.GetTataChannelsResult.Message);

                                if (tataChannelList.size() == 0) {
                                    Toast.makeText(activity, channelResult.GetTataChannelsResult.Message, Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case "0":
                                Toast.makeText(activity, channelResult.GetTataChannelsResult.Message, Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }
                    }

                    // Runs whether or not the response parsed, so a null result still closes the
                    // dialog.
                    dataFetchService.hideProgressDialog();
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    dataFetchService.hideProgressDialog();
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
            }, jsonObject);

        }
    }

    private void callChannelCategoryAPI() {

        // The category request sends an empty JSON body.
        JSONObject jsonObject = new JSONObject();

        dataFetchService.showProgressDialog();

        dataFetchService.getAllTataChannelCategory(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                channelCategory = dataFetchService.getResponseObject(response, ChannelCategory.class);

                // getView() is null once the view is destroyed, so a late response neither touches
                // the unbound autocomplete nor starts a channel load.
                if (channelCategory != null && getView() != null) {
                    updateChannelCategory(channelCategory);
                    // First page: offset 0 and category 0, meaning no category filter.
                    callAPI(0, 0, "");
                }

                dataFetchService.hideProgressDialog();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }


        }, jsonObject);
    }

    /**
     * Isgeography is put as the number 0 here but as the string "0" in callAPI. Every status other
     * than "2" goes through invalidLogin and a toast, with no check on list size.
     */
    private void callTataChannelSearch(int loadCount, String searchParam) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LoadCount", "" + loadCount);
            jsonObject.put("pagesize", "10");
            jsonObject.put("Isgeography", 0);
            jsonObject.put("SearchParam", searchParam);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataFetchService.showProgressDialog();

        dataFetchService.getTataChannelSearch(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ChannelVideoResult channelResult = dataFetchService.getResponseObject(response, ChannelVideoResult.class);
                if (channelResult != null) {
                    if (channelResult.SearchVideoResult.status.equals("2")) {
                        setLayout2(channelResult.SearchVideoResult.TataChannel);
                    } else {
                        utils.invalidLogin(activity, channelResult.SearchVideoResult.Message);
                        Toast.makeText(activity, channelResult.SearchVideoResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }

                dataFetchService.hideProgressDialog();
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Names are passed in server order; getCategoryIdFromName later maps a chosen name back to its
     * id by exact text match.
     */
    private void updateChannelCategory(ChannelCategory channelCategory) {
        int size = channelCategory.GetAllTataChannelCategoriesResult.TataChannelCategories.size();
        ArrayList<String> values = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            values.add(channelCategory.GetAllTataChannelCategoriesResult.TataChannelCategories.get(i).TataChannelCategoryName);
        }

        autoCompleteCategory.setValues(values);
    }

    /**
     * Converts response beans into TataChannel entities and appends them. Appending rather than
     * replacing is what builds up pages while scrolling, which is why every reset clears the list
     * first.
     */
    private void setLayout1(List<ChannelResult.GetTataChannelsResultBean.TataChannel> tataChannels) {
        for (int i = 0; i < tataChannels.size(); i++) {
            TataChannel tataChannel = new TataChannel(tataChannels.get(i).DateOfVideoPosting, tataChannels.get(i).Description, tataChannels.get(i).ExitLink,
                    tataChannels.get(i).ImageID, tataChannels.get(i).Open_in_new_window, tataChannels.get(i).Title);
            tataChannelList.add(tataChannel);
        }

        tataChannelAdapter.notifyDataSetChanged();
    }


    /**
     * Same conversion for the search response type, appending to the same list.
     */
    private void setLayout2(List<ChannelVideoResult.SearchVideoResult.TataChannel> tataChannels) {

        for (int i = 0; i < tataChannels.size(); i++) {
            TataChannel tataChannel = new TataChannel(tataChannels.get(i).DateOfVideoPosting, tataChannels.get(i).Description, tataChannels.get(i).ExitLink,
                    tataChannels.get(i).ImageID, tataChannels.get(i).Open_in_new_window, tataChannels.get(i).Title);
            tataChannelList.add(tataChannel);
        }

        tataChannelAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan returning the id of the first category whose name equals the text exactly
     * (case-sensitive). It returns 0 when categories are not loaded or nothing matches; for
     * example, partially typed text such as "Spo" gives 0 and the request is unfiltered.
     */
    private int getCategoryIdFromName(String categoryName) {
        if (channelCategory != null) {

            int count = channelCategory.GetAllTataChannelCategoriesResult.TataChannelCategories.size();

            for (int i = 0; i < count; i++) {
                if (channelCategory.GetAllTataChannelCategoriesResult.TataChannelCategories.get(i).TataChannelCategoryName.equals(categoryName)) {
                    return channelCategory.GetAllTataChannelCategoriesResult.TataChannelCategories.get(i).TataChannelCategoryID;
                }
            }
        }

        return 0;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.news_menu, menu);
        MenuItem item = menu.findItem(R.id.action_notification);
        // The action views come from the menu layout as RelativeLayouts, and the casts rely on
        // that. The badge starts with the count stored in UserPreferences.
        RelativeLayout relativeNotification = (RelativeLayout) item.getActionView();

        txtCount = relativeNotification.findViewById(R.id.txt_notification_count);
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem filterItem = menu.findItem(R.id.action_filter);
        RelativeLayout relativeFilter = (RelativeLayout) filterItem.getActionView();

        MenuItem searchItem = menu.findItem(R.id.action_search);
        final RelativeLayout relativeSearch = (RelativeLayout) searchItem.getActionView();

        // If the panel is open when tapped, closing it also discards the filters: the list, scroll
        // page and both inputs are cleared and the unfiltered first page is reloaded. The panel's
        // visibility is then flipped, and the icon is highlighted only while the panel is open.
        relativeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newsFilterLinearLayout.getVisibility() == View.VISIBLE) {
                    tataChannelList.clear();
                    tataChannelAdapter.notifyDataSetChanged();
                    endlessRecyclerOnScrollListener.resetCurrentPage();

                    autoCompleteCategory.setText("");
                    autoCompleteCategory.dismissDropDown();
                    newsSearchEt.setText("");

                    callAPI(0, 0, "");
                }

                newsFilterLinearLayout.setVisibility(newsFilterLinearLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                v.setBackgroundColor(newsFilterLinearLayout.getVisibility() == View.VISIBLE ? ContextCompat.getColor(activity, R.color.colorPrimaryDark)
                        : ContextCompat.getColor(activity, android.R.color.transparent));
                // The search icon never stays highlighted, whichever way the panel toggles.
                relativeSearch.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
                utils.hideSoftKeyboard(activity);
            }
        });

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    /**
     * Clears the bound views and button listeners. The adapter, list and scroll listener stay in
     * the fragment fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Both buttons first reset the list and the scroll listener's page, so the reload starts again
     * at offset 0 under the new filter.
     */
    @OnClick({R.id.btn_filter_go, R.id.btn_filter_clear})
    public void onViewClicked(View view) {
        utils.hideSoftKeyboard(activity);

        switch (view.getId()) {
            case R.id.btn_filter_go:
                tataChannelList.clear();
                tataChannelAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.resetCurrentPage();
                // The category is resolved from the box text at the moment of the press. If the
                // search box has text, callAPI sends a search instead and the category is not
                // used.
                callAPI(0, getCategoryIdFromName(utils.getEditText(autoCompleteCategory)), utils.getEditText(newsSearchEt));
                utils.hideSoftKeyboard(activity);
                break;
            case R.id.btn_filter_clear:
                tataChannelList.clear();
                tataChannelAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.resetCurrentPage();
                newsSearchEt.setText("");
                autoCompleteCategory.setText("");
                autoCompleteCategory.dismissDropDown();
                // Clear ends in the same unfiltered reload as closing the filter panel.
                callAPI(0, 0, "");
                utils.hideSoftKeyboard(activity);
                break;
        }
    }

    /**
     * Each time the fragment resumes after the menu exists, the badge is asked to refresh through
     * setCount.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (txtCount != null)
            txtCount.setCount();
    }
}
