/*
 * Shows a paged list of bargain ads for one category and location, with an optional filter panel
 * that narrows the search. onCreate reads the category, location, keyword and outer-search flag
 * from the intent extras and loads the local constants that feed the price, room, age group and
 * material dropdowns. It then starts three requests: the location list, the subcategories of the
 * category, and page 0 of the unfiltered search. Each search body is built with Gson and sent
 * through callCategoryCountApi, whose results go to the adapter. Scrolling to the bottom asks for
 * the next page; isLoading and isDataAvaliable gate that paging, and isFilterEnable chooses which
 * request builder is used.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotix.R;
import com.mirotix.adapter.BargainViewAdAdapter;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.entity.BargainCategoryDropdown;
import com.mirotix.entity.BargainCategoryRequest;
import com.mirotix.entity.BargainCornerConstant;
import com.mirotix.entity.BargainCornerIndex;
import com.mirotix.entity.BargainCornerSearch;
import com.mirotix.entity.BargainSearchRequest;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields are filled by ButterKnife.bind in onCreate and must not be touched before that call.
 */
public class BargainViewAdActivity extends AppCompatActivity {

    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.auto_price)
    CustomAutoCompleteTextView autoPrice;
    @BindView(R.id.auto_no_of_rooms)
    CustomAutoCompleteTextView autoNoOfRooms;
    @BindView(R.id.layout_room_no)
    TextInputLayout layoutRoomNo;
    @BindView(R.id.auto_age_group)
    CustomAutoCompleteTextView autoAgeGroup;
    @BindView(R.id.layout_age_group)
    TextInputLayout layoutAgeGroup;
    @BindView(R.id.auto_material_type)
    CustomAutoCompleteTextView autoMaterialType;
    @BindView(R.id.layout_material_type)
    TextInputLayout layoutMaterialType;
    @BindView(R.id.edt_brand)
    AppCompatEditText edtBrand;
    @BindView(R.id.layout_brand)
    TextInputLayout layoutBrand;
    @BindView(R.id.check_new)
    CheckBox checkNew;
    @BindView(R.id.check_used)
    CheckBox checkUsed;
    @BindView(R.id.ll_condition)
    LinearLayout llCondition;
    @BindView(R.id.check_fully_furnished)
    CheckBox checkFullyFurnished;
    @BindView(R.id.check_semi_furnished)
    CheckBox checkSemiFurnished;
    @BindView(R.id.check_unfurnished)
    CheckBox checkUnfurnished;
    @BindView(R.id.ll_furnished_type)
    LinearLayout llFurnishedType;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.auto_location)
    CustomAutoCompleteTextView autoLocation;

    /**
     * Parent category from the CATEGORY_ID extra; it picks which filter fields are shown and goes
     * into every search as PubIntCategoryParentId.
     */
    private int categoryId;
    /**
     * Location name and id from the extras; both go into each unfiltered search and are the
     * fallback for a filtered one whose location field is empty.
     */
    private String locationName;
    /**
     * Keyword from the KEYWORD extra, sent as PubStrSearchText in both kinds of search.
     */
    private String searchKeyword;
    private int locationId;
    private Utils utils;
    private DataFetchService dataFetchService;
    /**
     * Set by the location-list response; getLoactionIdFromName reads its locations.
     */
    private BargainCornerIndex bargainCornerIndex;
    /**
     * Parsed from json/bargain_constants.json; its lists supply both the dropdown names and the
     * ids sent for the chosen names.
     */
    private BargainCornerConstant bargainConstant;
    /**
     * Subcategory response kept so the filter panel can refill the subcategory dropdown and map a
     * chosen name back to its id; null until that response parses.
     */
    private BargainCategoryDropdown bargainCategoryDropdown;
    private BargainViewAdAdapter bargainViewAdAdapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.btn_go)
    TextView btnGo;
    @BindView(R.id.btn_filter_clear)
    TextView btnFilterClear;
    @BindView(R.id.auto_sub_category)
    CustomAutoCompleteTextView autoSubCategory;

    /**
     * Page index of the last page requested: reset to 0 for each new search, raised by the scroll
     * listener, and stepped back by one when a page fails.
     */
    int scrollCount;
    /**
     * Holds the adapter's item count after the last page that came back with results.
     */
    int recyclerChildCount;
    /**
     * True when the OUTER_SEARCH extra is set; a first search with no results then closes the
     * screen. A Go click clears it.
     */
    private boolean outerSearchBol = false;
    /**
     * Set by whichever request builder ran last, so the scroll listener asks for further pages
     * with the same kind of request.
     */
    private boolean isFilterEnable = false;

    private ArrayList<BargainCornerSearch.BargainCornerSearchResultBean.PubListSearchBean> PubListSearch
            = new ArrayList<>();

    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    @BindView(R.id.nested_scroll)
    NestedScrollView nestedScrollView;
    /**
     * True while a search request is out; the scroll listener starts no other one until a callback
     * clears it.
     */
    boolean isLoading = false;
    /**
     * Turns false when a search returns a status other than "2", which stops paging until
     * resetScrollData.
     */
    boolean isDataAvaliable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_view_ad);
        // Must follow setContentView, since binding looks the views up in the layout just set.
        ButterKnife.bind(this);

        utils = new Utils();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.bargain_classified);

        // The service is given this activity as its context, which also serves for the progress
        // dialog it shows.
        dataFetchService = new DataFetchService(BargainViewAdActivity.this);

        //receive bundle data
        categoryId = getIntent().getExtras().getInt("CATEGORY_ID");
        // Missing string extras fall back to "" and a missing int extra reads as 0; getExtras() is
        // dereferenced directly, so the screen expects to be started with extras.
        locationName = getIntent().getExtras().getString("LOCATION_NAME", "");
        searchKeyword = getIntent().getExtras().getString("KEYWORD", "");
        locationId = getIntent().getExtras().getInt("LOCATION_ID");
        outerSearchBol = getIntent().getExtras().getBoolean("OUTER_SEARCH");

        //setData
        recyData.setNestedScrollingEnabled(false);
        // With nested scrolling turned off on the line above, the RecyclerView lays out its items
        // inside the NestedScrollView and the outer view does the scrolling, which is why paging
        // listens to that view.
        recyData.setHasFixedSize(false);
        linearLayoutManager = new LinearLayoutManager(BargainViewAdActivity.this);
        recyData.setLayoutManager(linearLayoutManager);
        // The adapter is built around PubListSearch, and each page of results is passed to its
        // updateData.
        bargainViewAdAdapter = new BargainViewAdAdapter(BargainViewAdActivity.this, PubListSearch);
        recyData.setAdapter(bargainViewAdAdapter);

        // load the next page once the bottom of the scroll view is reached
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The last child of the scroll view is its content; diff is how far that content's
                // bottom lies below the visible bottom edge.
                View view = nestedScrollView.getChildAt(nestedScrollView.getChildCount() - 1);
                // For a child bottom of 2000, a view height of 1200 and a scrollY of 796, diff is
                // 2000 - 1996 = 4, which passes the 5-pixel test below and loads the next page.
                int diff = (view.getBottom() - (nestedScrollView.getHeight() + nestedScrollView.getScrollY()));

                if (diff <= 5) {
                    // Both flags are needed: isLoading stops a second request for the same page
                    // while scroll events keep arriving, and isDataAvaliable stops requests once a
                    // page came back without results.
                    if (isDataAvaliable && !isLoading) {
                        // The page index is raised before the request; callCategoryCountApi lowers
                        // it again on failure so the same page is asked for on the next scroll.
                        scrollCount++;
                        utils.logV("Scroll View", "Get Code");

                        // Following isFilterEnable keeps paging in the mode of the last search, so
                        // a filtered search reads the panel fields again for each further page.
                        if (isFilterEnable) {
                            try {
                                callCategoryCountApi(generateFilterSearchRequest(
                                        categoryId,
                                        scrollCount));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                callCategoryCountApi(generateSearchRequest(categoryId, scrollCount));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        });

        try {
            // The constants must load before showFilterAccordingToCategory, which reads
            // bargainConstant to fill the price and other dropdowns.
            bargainConstant = getBargainConstant();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        showFilterAccordingToCategory(categoryId);

        try {
            // The location and subcategory requests share one try block, so a JSONException while
            // building the first skips the second.
            callCategoryIndex();
            callCategoryDropDownApi(categoryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // First page, index 0, of the unfiltered search; scrollCount is still 0 at this point.
            callCategoryCountApi(generateSearchRequest(categoryId, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the unfiltered search JSON: one category entry with only the parent id, one location
     * entry from the intent values, the keyword, a page size of 10 and the given page index. It
     * clears isFilterEnable, so further pages from the scroll listener come from this builder too.
     */
    private String generateSearchRequest(int categoryId, int scrollCount) {
        isFilterEnable = false;

        //Generate Data before search Expand
        BargainSearchRequest.ObjbargainmasterBean.PubListCategoryBean pubListCategoryBean =
                new BargainSearchRequest.ObjbargainmasterBean.PubListCategoryBean();
        pubListCategoryBean.PubIntCategoryParentId = categoryId;

        ArrayList<BargainSearchRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeanArrayList
                = new ArrayList<>();
        pubListCategoryBeanArrayList.add(pubListCategoryBean);

        //Generate Location array
        BargainSearchRequest.ObjbargainmasterBean.PubListLocationBean pubListLocationBean =
                new BargainSearchRequest.ObjbargainmasterBean.PubListLocationBean();
        pubListLocationBean.PubIntLocationId = locationId;
        pubListLocationBean.PubStrLocationName = locationName;

        ArrayList<BargainSearchRequest.ObjbargainmasterBean.PubListLocationBean> pubListLocationBeen
                = new ArrayList<>();
        pubListLocationBeen.add(pubListLocationBean);

        //Generating request
        BargainSearchRequest.ObjbargainmasterBean objbargainmasterBean = new BargainSearchRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubIntPageSize = 10;
        // The page index is the count of pages already scrolled, not an item offset.
        objbargainmasterBean.PubIntPageIndex = scrollCount;
        objbargainmasterBean.PubStrSearchText = searchKeyword;
        objbargainmasterBean.PubListCategory = pubListCategoryBeanArrayList;
        objbargainmasterBean.PubListLocation = pubListLocationBeen;

        BargainSearchRequest bargainSearchRequest = new BargainSearchRequest();
        bargainSearchRequest.Objbargainmaster = objbargainmasterBean;

        return new Gson().toJson(bargainSearchRequest);
    }

    /**
     * Returns paging to page 0 with data available and no request marked in flight; each new
     * search calls it so the scroll listener can page again from the start.
     */
    void resetScrollData() {
        isLoading = false;
        scrollCount = 0;
        isDataAvaliable = true;
    }

    /**
     * Sends one search body and hands the result list to the adapter. isLoading is set before the
     * request and cleared in both callbacks, and the progress dialog shown here is hidden in both.
     * Callers set scrollCount to the page the body asks for, since the failure paths step it back.
     */
    private void callCategoryCountApi(String jsonString) throws JSONException {

        // The string is parsed first, so a malformed body throws before the dialog or isLoading
        // change.
        JSONObject jsonObject = new JSONObject(jsonString);
        dataFetchService.showProgressDialog();
        isLoading = true;

        dataFetchService.getBargainCornerSearchCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                BargainCornerSearch bargainCornerSearch = dataFetchService
                        .getResponseObject(response, BargainCornerSearch.class);

                if (bargainCornerSearch != null) {
                    // Status is turned into a string and compared with "2", which works whatever
                    // its declared type; only that value is treated as a page of results.
                    if (("" + bargainCornerSearch.BargainCornerSearchResult.Status).equals("2")) {
                        bargainViewAdAdapter.updateData(bargainCornerSearch.BargainCornerSearchResult.PubListSearch);
                        recyclerChildCount = bargainViewAdAdapter.getItemCount();

                    } else {
                        // Any other status ends paging. The server message is shown only while the
                        // list is still empty, so reaching the end of a longer list passes
                        // silently, and for an outer search that found nothing the screen closes.
                        isDataAvaliable = false;
                        if (bargainViewAdAdapter.getItemCount() == 0) {
                            Toast.makeText(BargainViewAdActivity.this, bargainCornerSearch.BargainCornerSearchResult.Message, Toast.LENGTH_SHORT).show();
                            if (outerSearchBol) {
                                finish();
                            }
                        }
                    }
                } else if (scrollCount > 0) {
                    // A response that does not parse leaves isDataAvaliable true and steps the
                    // page index back, e.g. from 3 to 2, so the next scroll asks for page 3 again;
                    // page 0 stays at 0.
                    scrollCount--;
                }
                isLoading = false;
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // The error path uses the same rollback as an unparsed response, then tells the
                // user the service is unavailable.
                if (scrollCount > 0) {
                    scrollCount--;
                }
                isLoading = false;
                dataFetchService.hideProgressDialog();
                Toast.makeText(BargainViewAdActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Refills the price dropdown from the constants, hides every optional filter field, then shows
     * those that belong to categoryId. Category 1 gets room count and furnishing, 3 age group and
     * condition, 4 and 8 brand and condition, 6 material and condition, and any other id condition
     * only. Since everything is hidden first, a second call lays the panel out the same way as the
     * first.
     */
    void showFilterAccordingToCategory(int categoryId) {

        ArrayList<String> priceAdapterArray = new ArrayList<>();
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchPriceBean pubListRoomTypeBean
                : bargainConstant.GetBargainConstantsResult.PubListSearchPrice) {
            priceAdapterArray.add(pubListRoomTypeBean.Name);
        }

        autoPrice.setValues(priceAdapterArray);
        autoPrice.setAdapter();
        // TYPE_NULL as raw input type asks for no typed text, so values come from the list; the id
        // lookups match names exactly.
        autoPrice.setRawInputType(InputType.TYPE_NULL);
        autoPrice.setFocusable(true);

        //hide all which should be hidden
        layoutRoomNo.setVisibility(View.GONE);
        llFurnishedType.setVisibility(View.GONE);
        llCondition.setVisibility(View.GONE);
        layoutAgeGroup.setVisibility(View.GONE);
        layoutMaterialType.setVisibility(View.GONE);
        layoutBrand.setVisibility(View.GONE);

        // Category ids 1, 3 and 6 also fill their own dropdown; 4 and 8 only show fields with no
        // list behind them.
        switch (categoryId) {
            case 1:
                layoutRoomNo.setVisibility(View.VISIBLE);

                //populate data in room by constant
                ArrayList<String> roomTypeAdapterArray = new ArrayList<>();
                for (BargainCornerConstant.GetBargainConstantsResultBean.PubListRoomTypeBean pubListRoomTypeBean
                        : bargainConstant.GetBargainConstantsResult.PubListRoomType) {
                    roomTypeAdapterArray.add(pubListRoomTypeBean.Name);
                }

                autoNoOfRooms.setValues(roomTypeAdapterArray);
                autoNoOfRooms.setAdapter();
                autoNoOfRooms.setRawInputType(InputType.TYPE_NULL);
                autoNoOfRooms.setFocusable(true);

                llFurnishedType.setVisibility(View.VISIBLE);
                break;

            case 3:
                layoutAgeGroup.setVisibility(View.VISIBLE);

                //populate age group from constant
                ArrayList<String> ageGroupAdapterArray = new ArrayList<>();
                for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchAgeGroupBean
                        pubListRoomTypeBean : bargainConstant.GetBargainConstantsResult.PubListSearchAgeGroup) {
                    ageGroupAdapterArray.add(pubListRoomTypeBean.Name);
                }

                autoAgeGroup.setValues(ageGroupAdapterArray);
                autoAgeGroup.setAdapter();
                autoAgeGroup.setRawInputType(InputType.TYPE_NULL);
                autoAgeGroup.setFocusable(true);

                llCondition.setVisibility(View.VISIBLE);
                break;

            case 4:
                layoutBrand.setVisibility(View.VISIBLE);
                llCondition.setVisibility(View.VISIBLE);
                break;

            case 6:
                layoutMaterialType.setVisibility(View.VISIBLE);

                //populate Material Type from constant
                ArrayList<String> furnitureMaterialTypeArray = new ArrayList<>();
                for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchMaterialBean pubListScreenBean
                        : bargainConstant.GetBargainConstantsResult.PubListSearchMaterial) {
                    furnitureMaterialTypeArray.add(pubListScreenBean.Name);
                }

                autoMaterialType.setValues(furnitureMaterialTypeArray);
                autoMaterialType.setAdapter();
                autoMaterialType.setRawInputType(InputType.TYPE_NULL);
                autoMaterialType.setFocusable(true);

                llCondition.setVisibility(View.VISIBLE);
                break;

            case 8:
                layoutBrand.setVisibility(View.VISIBLE);
                llCondition.setVisibility(View.VISIBLE);
                break;

            default:
                llCondition.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Calls clearValues on the price and subcategory dropdowns and on the dropdown owned by
     * categoryId; ids 4, 8 and others have none of their own, so only the shared two are cleared.
     * Callers follow it with showFilterAccordingToCategory and a subcategory refill to put the
     * lists back.
     */
    void hideFilterAccordingToCategory(int categoryId) {
        autoPrice.clearValues();
        autoSubCategory.clearValues();

        switch (categoryId) {
            case 1:
                autoNoOfRooms.clearValues();
                break;

            case 3:
                autoAgeGroup.clearValues();
                break;

            case 6:
                autoMaterialType.clearValues();
                break;
        }
    }

    /**
     * Requests the subcategories of categoryId, keeps the parsed response in
     * bargainCategoryDropdown and fills the subcategory dropdown with their names. A status other
     * than "2" only shows the server message; a response that does not parse sets
     * bargainCategoryDropdown to null and leaves the dropdown as it was.
     */
    private void callCategoryDropDownApi(int categoryId) throws JSONException {
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean pubListCategoryBean =
                new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        pubListCategoryBean.PubIntCategoryParentId = categoryId;

        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeanArrayList
                = new ArrayList<>();
        pubListCategoryBeanArrayList.add(pubListCategoryBean);

        BargainCategoryRequest.ObjbargainmasterBean objbargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = pubListCategoryBeanArrayList;

        BargainCategoryRequest bargainCategoryRequest = new BargainCategoryRequest();
        bargainCategoryRequest.Objbargainmaster = objbargainmasterBean;

        // Gson output is parsed back into a JSONObject because the service takes the request body
        // in that form.
        JSONObject jsonObject = new JSONObject(new Gson().toJson(bargainCategoryRequest));

        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                bargainCategoryDropdown = dataFetchService
                        .getResponseObject(response, BargainCategoryDropdown.class);

                if (bargainCategoryDropdown != null) {
                    if (("" + bargainCategoryDropdown.BargainCornerGetCategoriesResult.Status).equals("2")) {

                        ArrayList<String> stringDropdown = new ArrayList<>();
                        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean
                                : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                            stringDropdown.add(pubListCategoryBean.PubStrCategoryName);
                        }

                        autoSubCategory.setValues(stringDropdown);
                        autoSubCategory.setAdapter();

                    } else {
                        Toast.makeText(BargainViewAdActivity.this, bargainCategoryDropdown.BargainCornerGetCategoriesResult.Message,
                                Toast.LENGTH_SHORT).show();
                    }
                }

                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(BargainViewAdActivity.this,
                        "The service is temporarily unavailable. Please try after some time",
                        Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Reads json/bargain_constants.json through Utils.loadContentFromFile and parses it with the
     * same helper used for server responses; the result is both stored in bargainConstant and
     * returned.
     */
    BargainCornerConstant getBargainConstant() throws JSONException {
        String jsonString = new Utils().loadContentFromFile(BargainViewAdActivity.this, "json/bargain_constants.json");
        JSONObject jsonObject = new JSONObject(jsonString);
        bargainConstant = dataFetchService.getResponseObject(jsonObject, BargainCornerConstant.class);
        return bargainConstant;
    }

    /**
     * Same request shape as the subcategory call but with parent id 0. Only the location list of
     * the response is used, to fill the location dropdown, and the parsed response is kept for
     * getLoactionIdFromName.
     */
    private void callCategoryIndex() throws JSONException {
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean pubListCategoryBean =
                new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        pubListCategoryBean.PubIntCategoryParentId = 0;

        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeanArrayList
                = new ArrayList<>();
        pubListCategoryBeanArrayList.add(pubListCategoryBean);

        BargainCategoryRequest.ObjbargainmasterBean objbargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = pubListCategoryBeanArrayList;

        BargainCategoryRequest bargainCategoryRequest = new BargainCategoryRequest();
        bargainCategoryRequest.Objbargainmaster = objbargainmasterBean;

        JSONObject jsonObject = new JSONObject(new Gson().toJson(bargainCategoryRequest));

        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerIndex(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                bargainCornerIndex = dataFetchService.getResponseObject(response, BargainCornerIndex.class);

                if (bargainCornerIndex != null) {
                    if (("" + bargainCornerIndex.BargainCornerIndexResult.Status).equals("2")) {
                        ArrayList<String> stringDropdown = new ArrayList<>();
                        for (BargainCornerIndex.BargainCornerIndexResultBean.PubListLocationBean listLocationBean
                                : bargainCornerIndex.BargainCornerIndexResult.PubListLocation) {
                            stringDropdown.add(listLocationBean.PubStrLocationName);
                        }

                        autoLocation.setValues(stringDropdown);
                        autoLocation.setAdapter();

                    } else {
                        Toast.makeText(BargainViewAdActivity.this, bargainCornerIndex.BargainCornerIndexResult.Message,
                                Toast.LENGTH_SHORT).show();
                    }
                }

                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(BargainViewAdActivity.this,
                        "The service is temporarily unavailable. Please try after some time",
                        Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Maps a subcategory name from the dropdown back to its entry. It returns null when the
     * subcategory response has not parsed or no name matches, and the first entry when names
     * repeat.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean
    getPublistCategoryByName(String name) {

        if (bargainCategoryDropdown == null) {
            return null;
        }

        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean
                : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (pubListCategoryBean.PubStrCategoryName.equals(name)) {
                return pubListCategoryBean;
            }
        }

        return null;
    }

    /**
     * Name-to-id lookup over the material list; it returns "" when nothing matches, e.g. for an
     * empty field, and the first entry's id on duplicate names. The price, room and age group
     * lookups below work the same way on their own lists.
     */
    String getMaterialTypeIdFromName(String name) {
        String constantId = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchMaterialBean pubListScreenBean
                : bargainConstant.GetBargainConstantsResult.PubListSearchMaterial) {
            if (pubListScreenBean.Name.equals(name)) {
                constantId = pubListScreenBean.Id;
                break;
            }
        }
        return constantId;
    }

    String getPriceIdFromName(String name) {
        String constantId = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchPriceBean pubListRoomTypeBean
                : bargainConstant.GetBargainConstantsResult.PubListSearchPrice) {
            if (pubListRoomTypeBean.Name.equals(name)) {
                constantId = pubListRoomTypeBean.Id;
                break;
            }
        }
        return constantId;
    }

    /**
     * Used only for category 1, whose panel shows the room field.
     */
    String getNoOfRoomIdFromName(String name) {
        String constantId = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListRoomTypeBean pubListRoomTypeBean
                : bargainConstant.GetBargainConstantsResult.PubListRoomType) {
            if (pubListRoomTypeBean.Name.equals(name)) {
                constantId = pubListRoomTypeBean.Id;
                break;
            }
        }
        return constantId;
    }


    String getAgeGroupIdFromName(String name) {
        String constantId = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchAgeGroupBean pubListRoomTypeBean
                : bargainConstant.GetBargainConstantsResult.PubListSearchAgeGroup) {
            if (pubListRoomTypeBean.Name.equals(name)) {
                constantId = pubListRoomTypeBean.Id;
                break;
            }
        }
        return constantId;
    }

    /**
     * Location version of the lookups, returning an int; 0 when no name matches, and that 0 is
     * then sent as the location id.
     */
    int getLoactionIdFromName(String name) {
        int constantId = 0;
        for (BargainCornerIndex.BargainCornerIndexResultBean.PubListLocationBean listLocationBean
                : bargainCornerIndex.BargainCornerIndexResult.PubListLocation) {
            if (listLocationBean.PubStrLocationName.equals(name)) {
                constantId = listLocationBean.PubIntLocationId;
                break;
            }
        }
        return constantId;
    }


    /**
     * Starts a fresh filtered search from page 0. Paging state and the list are cleared first so
     * results do not mix with the previous search. outerSearchBol is cleared so an empty filtered
     * result shows its message without closing the screen.
     */
    @OnClick(R.id.btn_go)
    public void onBtnGoClicked() {
        utils.hideSoftKeyboard(this);
        resetScrollData();
        bargainViewAdAdapter.clearData();

        outerSearchBol = false;

        try {
            callCategoryCountApi(generateFilterSearchRequest(categoryId, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_filter_clear)
    public void onBtnFilterClearClicked() {
        utils.hideSoftKeyboard(this);
        resetScrollData();
        bargainViewAdAdapter.clearData();
        clearSearch();
    }

    /**
     * Both menu items use custom action views, so their clicks are handled by listeners on those
     * views rather than in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter_menu, menu);

        MenuItem notification = menu.findItem(R.id.action_notification);
        RelativeLayout relativeNotification = (RelativeLayout) notification.getActionView();

        TextView txtCount = relativeNotification.findViewById(R.id.txt_notification_count);
        // The count from UserPreferences is read once, when the menu is built.
        txtCount.setText(new UserPreferences(BargainViewAdActivity.this).getNotificationCount());

        relativeNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.setIntent(BargainViewAdActivity.this, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem filter = menu.findItem(R.id.action_filter);
        RelativeLayout relativeFilter = (RelativeLayout) filter.getActionView();

        relativeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utils.hideSoftKeyboard(BargainViewAdActivity.this);
                // Toggles the panel; the background set next then marks whether it is open.
                llFilter.setVisibility(llFilter.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                v.setBackgroundColor(llFilter.getVisibility() == View.VISIBLE
                        ? ContextCompat.getColor(BargainViewAdActivity.this, R.color.colorPrimaryDark)
                        : ContextCompat.getColor(BargainViewAdActivity.this, android.R.color.transparent));

                // Closing the panel drops the filter and reloads the unfiltered search through
                // clearSearch. Opening it empties the dropdown lists and refills them:
                // subcategories from the cached response when there is one, the rest through
                // showFilterAccordingToCategory.
                if (llFilter.getVisibility() == View.GONE) {
                    hideFilterAccordingToCategory(categoryId);
                    clearSearch();
                } else {
                    hideFilterAccordingToCategory(categoryId);

                    if (bargainCategoryDropdown != null) {
                        ArrayList<String> stringDropdown = new ArrayList<>();
                        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean
                                : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                            stringDropdown.add(pubListCategoryBean.PubStrCategoryName);
                        }
                        autoSubCategory.setValues(stringDropdown);
                        autoSubCategory.setAdapter();
                    }

                    showFilterAccordingToCategory(categoryId);
                }
            }
        });

        return true;
    }

    /**
     * Builds the filtered search JSON from the panel's current fields: subcategory id, price id,
     * the fields of the category and a location from the location field when it holds text. Empty
     * optional values go in as null, which Gson leaves out of the JSON by default. It sets
     * isFilterEnable so further pages read the panel again.
     */
    private String generateFilterSearchRequest(int categoryId, int scrollCount) {
        isFilterEnable = true;
        BargainSearchRequest.ObjbargainmasterBean.PubListCategoryBean pubListCategoryBean =
                new BargainSearchRequest.ObjbargainmasterBean.PubListCategoryBean();
        pubListCategoryBean.PubIntCategoryParentId = categoryId;

        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean sCategory
                = getPublistCategoryByName(utils.getEditText(autoSubCategory));

        // No matching subcategory sends "0" rather than leaving the id out.
        if (sCategory != null) {
            pubListCategoryBean.PubIntCategoryId = "" + sCategory.PubIntCategoryId;
        } else {
            pubListCategoryBean.PubIntCategoryId = "0";
        }

        // The price id is set only when the chosen name maps to an id; otherwise the field keeps
        // its default.
        if (!TextUtils.isEmpty(getPriceIdFromName(utils.getEditText(autoPrice)))) {
            pubListCategoryBean.PubIntPricesearch = TextUtils.isEmpty(getPriceIdFromName(utils.getEditText(autoPrice)))
                    ? null : getPriceIdFromName(utils.getEditText(autoPrice));
        }

        String condition = "";
        switch (categoryId) {
            case 1:
                // The room count goes in as the constant id, or null when the field holds no known
                // name.
                pubListCategoryBean.PubStrNoOfRooms = TextUtils.isEmpty(getNoOfRoomIdFromName(utils.getEditText(autoNoOfRooms)))
                        ? null : getNoOfRoomIdFromName(utils.getEditText(autoNoOfRooms));

                // Checked furnishing boxes join into a comma list of 1 (fully), 2 (semi) and 3
                // (unfurnished) in that order: fully plus unfurnished gives "1,3", and none
                // checked gives null.
                String furnished = new String();
                if (checkFullyFurnished.isChecked())
                    furnished = furnished.concat("1");
                if (checkSemiFurnished.isChecked()) {
                    if (furnished.length() > 0) {
                        furnished = furnished.concat(",2");
                    } else {
                        furnished = furnished.concat("2");
                    }
                }
                if (checkUnfurnished.isChecked()) {
                    if (furnished.length() > 0) {
                        furnished = furnished.concat(",3");
                    } else {
                        furnished = furnished.concat("3");
                    }
                }
                pubListCategoryBean.PubStrfurnished = TextUtils.isEmpty(furnished) ? null : furnished;
                break;

            case 3:
                // Condition joins the two boxes the same way: only Used gives "Used", both give
                // "New,Used", none gives null.
                if (checkNew.isChecked())
                    condition = condition.concat("New");
                if (checkUsed.isChecked()) {
                    if (condition.length() > 0) {
                        condition = condition.concat(",Used");
                    } else {
                        condition = condition.concat("Used");
                    }
                }

                pubListCategoryBean.PubStrCondition = TextUtils.isEmpty(condition) ? null : condition;
                // The age group goes in as its constant id, or null when the field holds no known
                // name.
                pubListCategoryBean.age_grp = !TextUtils.isEmpty(getAgeGroupIdFromName(utils.getEditText(autoAgeGroup)))
                        ? getAgeGroupIdFromName(utils.getEditText(autoAgeGroup)) : null;
                break;

            case 4:
                if (checkNew.isChecked())
                    condition = condition.concat("New");
                if (checkUsed.isChecked()) {
                    if (condition.length() > 0) {
                        condition = condition.concat(",Used");
                    } else {
                        condition = condition.concat("Used");
                    }
                }

                pubListCategoryBean.PubStrCondition = TextUtils.isEmpty(condition) ? null : condition;
                // The brand is free text from the edit field, sent as typed, or null when empty.
                pubListCategoryBean.PubStrBrand = !TextUtils.isEmpty(utils.getEditText(edtBrand))
                        ? utils.getEditText(edtBrand) : null;
                break;

            case 6:
                if (checkNew.isChecked())
                    condition = condition.concat("New");
                if (checkUsed.isChecked()) {
                    if (condition.length() > 0) {
                        condition = condition.concat(",Used");
                    } else {
                        condition = condition.concat("Used");
                    }
                }

                pubListCategoryBean.PubStrCondition = TextUtils.isEmpty(condition) ? null : condition;
                // The material goes in as its constant id, or null when the field holds no known
                // name.
                pubListCategoryBean.PubStrMaterialType = !TextUtils.isEmpty(getMaterialTypeIdFromName(utils.getEditText(autoMaterialType)))
                        ? getMaterialTypeIdFromName(utils.getEditText(autoMaterialType)) : null;
                break;

            case 8:
                if (checkNew.isChecked())
                    condition = condition.concat("New");
                if (checkUsed.isChecked()) {
                    if (condition.length() > 0) {
                        condition = condition.concat(",Used");
                    } else {
                        condition = condition.concat("Used");
                    }
                }

                pubListCategoryBean.PubStrCondition = TextUtils.isEmpty(condition) ? null : condition;
                pubListCategoryBean.PubStrBrand = !TextUtils.isEmpty(utils.getEditText(edtBrand))
                        ? utils.getEditText(edtBrand) : null;
                break;

            default:
                // Categories without a case of their own send only the condition.
                if (checkNew.isChecked())
                    condition = condition.concat("New");
                if (checkUsed.isChecked()) {
                    if (condition.length() > 0) {
                        condition = condition.concat(",Used");
                    } else {
                        condition = condition.concat("Used");
                    }
                }

                pubListCategoryBean.PubStrCondition = !TextUtils.isEmpty(condition) ? condition : null;
                break;
        }

        ArrayList<BargainSearchRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeanArrayList
                = new ArrayList<>();
        pubListCategoryBeanArrayList.add(pubListCategoryBean);

        //Generate Location array
        BargainSearchRequest.ObjbargainmasterBean.PubListLocationBean pubListLocationBean =
                new BargainSearchRequest.ObjbargainmasterBean.PubListLocationBean();
        pubListLocationBean.PubIntLocationId = locationId;
        pubListLocationBean.PubStrLocationName = locationName;
        // A location in the panel's field replaces the one the screen was opened with.
        if (!TextUtils.isEmpty(utils.getEditText(autoLocation))) {
            pubListLocationBean.PubStrLocationName = utils.getEditText(autoLocation);
            // The id comes from the location-list response; a name not found there is sent with id
            // 0.
            pubListLocationBean.PubIntLocationId = getLoactionIdFromName(pubListLocationBean.PubStrLocationName);
        }

        ArrayList<BargainSearchRequest.ObjbargainmasterBean.PubListLocationBean> pubListLocationBeen
                = new ArrayList<>();
        pubListLocationBeen.add(pubListLocationBean);

        //Generating request
        BargainSearchRequest.ObjbargainmasterBean objbargainmasterBean = new BargainSearchRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubIntPageSize = 10;
        objbargainmasterBean.PubIntPageIndex = scrollCount;
        // A null keyword is sent as an empty string, unlike the unfiltered builder, which sends it
        // as it is.
        objbargainmasterBean.PubStrSearchText = TextUtils.isEmpty(searchKeyword) ? "" : searchKeyword;
        objbargainmasterBean.PubListCategory = pubListCategoryBeanArrayList;
        objbargainmasterBean.PubListLocation = pubListLocationBeen;

        BargainSearchRequest bargainSearchRequest = new BargainSearchRequest();
        bargainSearchRequest.Objbargainmaster = objbargainmasterBean;

        return new Gson().toJson(bargainSearchRequest);
    }

    /**
     * Resets the panel and reruns the unfiltered search from page 0. Dropdown lists are emptied
     * and rebuilt, and the text of the price, subcategory, material, age group, room and brand
     * fields is emptied. Every checkbox is unchecked, then generateSearchRequest builds page 0.
     */
    void clearSearch() {
        resetScrollData();
        bargainViewAdAdapter.clearData();

        // Lists are emptied before the text is reset and refilled after; the subcategory list is
        // rebuilt below from the cached response.
        hideFilterAccordingToCategory(categoryId);
        autoPrice.setText("");
        autoSubCategory.setText("");
        autoMaterialType.setText("");
        autoAgeGroup.setText("");
        autoNoOfRooms.setText("");

        showFilterAccordingToCategory(categoryId);

        if (bargainCategoryDropdown != null) {
            ArrayList<String> stringDropdown = new ArrayList<>();
            for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean
                    : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                stringDropdown.add(pubListCategoryBean.PubStrCategoryName);
            }

            autoSubCategory.setValues(stringDropdown);
            autoSubCategory.setAdapter();
        }

        edtBrand.setText("");
        checkSemiFurnished.setChecked(false);
        checkUnfurnished.setChecked(false);
        checkFullyFurnished.setChecked(false);
        checkUsed.setChecked(false);
        checkNew.setChecked(false);

        //Start Search Call
        try {
            // Because generateSearchRequest clears isFilterEnable, pages loaded after this follow
            // the unfiltered search.
            callCategoryCountApi(generateSearchRequest(categoryId, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow goes through onBackPressed so it also runs the request cancelling there;
        // the item is still passed to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls AppController's cancelAllRequests after the default back handling.
        AppController.getInstance().cancelAllRequests();
    }
}
