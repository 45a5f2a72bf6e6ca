/*
 * Shows the bargain section: a two-column grid of categories, a filter card with location,
 * category and keyword inputs, and toolbar actions for notifications, filtering and search. Each
 * time the fragment resumes it posts a category request with parent id 0. The reply fills
 * bargainCornerIndex, updates ad counts in the grid adapter and loads the two autocomplete fields.
 * The go button turns the chosen location and category names back into ids through that same
 * cached reply and opens the ad list with them. Views are bound in onCreateView and released in
 * onDestroyView.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotix.R;
import com.mirotix.activity.BargainViewAdActivity;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.PostBargainActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.adapter.BargainCornerAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.BargainCategoryRequest;
import com.mirotix.entity.BargainCornerConstant;
import com.mirotix.entity.BargainCornerIndex;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BargainCornerFragment extends Fragment {

    @BindView(R.id.auto_location)
    CustomAutoCompleteTextView autoLocation;
    @BindView(R.id.auto_category)
    CustomAutoCompleteTextView autoCategory;
    @BindView(R.id.edit_search)
    AppCompatEditText editSearch;
    @BindView(R.id.btn_go)
    TextView btnGo;
    @BindView(R.id.btn_post_add)
    TextView btnPostAdd;
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.card_filter)
    CardView cardFilter;

    private BargainCornerConstant bargainConstant;
    private BargainCornerAdapter bargainCornerAdapter;
    private Activity activity;
    /**
     * Holds the most recent index reply, set on each response even when its status is not 2; the
     * name-to-id lookups read it and fall back to 0 while it is null.
     */
    private BargainCornerIndex bargainCornerIndex;

    private DataFetchService dataFetchService;
    Unbinder unbinder;
    private Utils utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bargain_corner, container, false);
        // Fields annotated with BindView are filled here, and the returned unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        utils = new Utils();
        // activity is cached and later used by the network callbacks, toasts and intent launches.
        activity = getActivity();
        activity.setTitle(activity.getResources().getString(R.string.bargain_corner));
        dataFetchService = new DataFetchService(activity);
        // Without this the fragment's onCreateOptionsMenu is not called and the toolbar actions
        // are not added.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reassigns the field already bound by ButterKnife to the same id within this view.
        recyData = view.findViewById(R.id.recy_data);
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyData.setLayoutManager(layoutManager);
        bargainCornerAdapter = new BargainCornerAdapter(activity);
        recyData.setAdapter(bargainCornerAdapter);
        recyData.setNestedScrollingEnabled(false);
        recyData.setHasFixedSize(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and button listeners; a second unbind on the same unbinder
        // throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_go)
    public void onBtnGoClicked() {
        Bundle bundle = new Bundle();
        // Names not found in the cached index, or any name while the index is still null, map to
        // 0.
        bundle.putInt("CATEGORY_ID", getBargainParentCategoryFromName(utils.getEditText(autoCategory)));
        bundle.putString("LOCATION_NAME", utils.getEditText(autoLocation));
        bundle.putString("KEYWORD", utils.getEditText(editSearch));
        // The location is sent both as typed text and as its resolved id.
        bundle.putInt("LOCATION_ID", getLoactionIdFromName(utils.getEditText(autoLocation)));
        bundle.putBoolean("OUTER_SEARCH", true);

        utils.setIntent(activity, BargainViewAdActivity.class, bundle);
    }

    @OnClick(R.id.btn_post_add)
    public void onBtnPostAddClicked() {
        utils.setIntent(activity, PostBargainActivity.class, new Bundle());
    }

    /**
     * Linear scan of the cached location list using exact, case-sensitive string equality; the
     * first matching entry wins, so duplicate names resolve to the earliest id.
     */
    int getLoactionIdFromName(String locationname) {

        if (bargainCornerIndex != null) {
            for (BargainCornerIndex.BargainCornerIndexResultBean.PubListLocationBean locationBean : bargainCornerIndex.BargainCornerIndexResult.PubListLocation) {
                if (locationBean.PubStrLocationName.equals(locationname))
                    return locationBean.PubIntLocationId;
            }
        }
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so returning from another screen refetches the index and
            // refreshes counts and suggestions.
            callCategoryIndex();
        } catch (JSONException e) {
            // A JSONException is only logged and the request is not retried.
            e.printStackTrace();
        }
    }

    private void callCategoryIndex() throws JSONException {

        // The request body is a single category entry with parent id 0, wrapped in the master bean
        // and serialized with Gson so the service receives it as a JSONObject.
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean pubListCategoryBean = new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();


        pubListCategoryBean.PubIntCategoryParentId = 0;
        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeen = new ArrayList<>();
        pubListCategoryBeen.add(pubListCategoryBean);
        BargainCategoryRequest.ObjbargainmasterBean bargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();

        bargainmasterBean.PubListCategory = pubListCategoryBeen;

        BargainCategoryRequest bargainCategoryRequest = new BargainCategoryRequest();

        bargainCategoryRequest.Objbargainmaster = bargainmasterBean;

        JSONObject jsonObject = new JSONObject(new Gson().toJson(bargainCategoryRequest));

        // The progress dialog is hidden in both the success and error listeners, so each completed
        // request closes it.
        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerIndex(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                bargainCornerIndex = dataFetchService.getResponseObject(response, BargainCornerIndex.class);


                // getView() is null once the view has been destroyed, so a reply arriving after
                // that updates no views but still stores the index and hides the dialog.
                if (bargainCornerIndex != null && getView() != null) {
                    // Status is turned into a string before comparing, so the check does not
                    // depend on the field's type; only 2 counts as success, and other values show
                    // the reply's Message.
                    if ((bargainCornerIndex.BargainCornerIndexResult.Status + "").equals("2")) {


                        // The adapter receives the same category list whose names feed the
                        // category suggestions below.
                        bargainCornerAdapter.updateAdCount(bargainCornerIndex.BargainCornerIndexResult.PubListCategory);

                        ArrayList<String> locationStrings = new ArrayList<>();

                        // Location names are copied in reply order, which is also the order
                        // getLoactionIdFromName scans.
                        for (BargainCornerIndex.BargainCornerIndexResultBean.PubListLocationBean locationBean : bargainCornerIndex.BargainCornerIndexResult.PubListLocation) {
                            locationStrings.add(locationBean.PubStrLocationName);
                        }

                        autoLocation.setValues(locationStrings);
                        autoLocation.setAdapter();


                        ArrayList<String> category = new ArrayList<>();
                        for (BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean locationBean : bargainCornerIndex.BargainCornerIndexResult.PubListCategory) {
                            category.add(locationBean.PubStrCategoryName);
                        }
                        autoCategory.setValues(category);
                        autoCategory.setAdapter();


                    } else {

                        Toast.makeText(activity, bargainCornerIndex.BargainCornerIndexResult.Message, Toast.LENGTH_SHORT).show();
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
     * Mirrors getLoactionIdFromName for categories: exact match on name, first hit wins, 0 when
     * absent or before the index loads.
     */
    int getBargainParentCategoryFromName(String locationname) {

        if (bargainCornerIndex != null) {
            for (BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean locationBean : bargainCornerIndex.BargainCornerIndexResult.PubListCategory) {
                if (locationBean.PubStrCategoryName.equals(locationname))
                    return locationBean.PubIntCategoryId;
            }
        }
        return 0;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.news_menu, menu);
        // The notification item's action view is a RelativeLayout whose count text is read from
        // the stored preference each time the menu is created.
        final MenuItem menuIte = menu.findItem(R.id.action_notification);
        RelativeLayout ivNotify = (RelativeLayout) menuIte.getActionView();
        final TextView txtCount = ivNotify.findViewById(R.id.txt_notification_count);
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());

        ivNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                utils.hideSoftKeyboard(activity);
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);


            }
        });

        MenuItem filter = menu.findItem(R.id.action_filter);
        RelativeLayout filterBargain = (RelativeLayout) filter.getActionView();

        MenuItem search = menu.findItem(R.id.action_search);
        RelativeLayout searchBargain = (RelativeLayout) search.getActionView();

        // Each tap clears all three inputs and closes both dropdowns before toggling the filter
        // card, so the card opens with empty fields.
        filterBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                autoCategory.setText("");
                autoLocation.setText("");
                editSearch.setText("");
                autoLocation.dismissDropDown();
                autoCategory.dismissDropDown();
                if (cardFilter.getVisibility() == View.VISIBLE) {
                    cardFilter.setVisibility(View.GONE);
                } else {
                    cardFilter.setVisibility(View.VISIBLE);
                }
                utils.hideSoftKeyboard(activity);
                autoCategory.dismissDropDown();
                autoLocation.dismissDropDown();
                // The action is highlighted with the dark primary color while the card is shown
                // and made transparent when it is hidden.
                view.setBackgroundColor(cardFilter.getVisibility() == View.VISIBLE ? ContextCompat.getColor(activity, R.color.colorPrimaryDark) : ContextCompat.getColor(activity, android.R.color.transparent));

            }
        });

        searchBargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Search opens its own screen with an empty bundle rather than using the filter
                // card.
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);

            }
        });

    }
}
