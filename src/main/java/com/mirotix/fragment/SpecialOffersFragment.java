/*
 * Shows a paged list of special offers with two offer types and an optional filter by category,
 * company and date range. On view creation the categories request runs first; its success or error
 * callback starts the companies request, whose callbacks in turn load the first page of offers, so
 * the lookup lists are filled before the first page is asked for when both succeed. Filter state
 * lives in four string fields plus offerType, and each reload clears the adapter, resets the
 * endless-scroll page and calls callSpecialOfferAPI(0), while scrolling appends further pages of
 * ten. Toolbar items open notifications and search or toggle the filter panel, and closing the
 * panel resets the filter and reloads.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.adapter.SpecialOfferAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.SpecialOffer;
import com.mirotix.entity.SpecialOfferCategory;
import com.mirotix.entity.SpecialOfferCompany;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialOffersFragment extends AnalyticsFragment implements View.OnClickListener {
    @BindView(R.id.iv_drop_tata_emp)
    ImageView ivDropTataEmp;
    @BindView(R.id.iv_drop_genral_offers)
    ImageView ivDropGenralOffers;
    @BindView(R.id.filter_linear_layout)
    LinearLayout filterLinearLayout;
    @BindView(R.id.data_recyView)
    RecyclerView dataRecyView;
    @BindView(R.id.tv_exclusive_emp_selector)
    TextView tvExclusiveEmpSelector;
    @BindView(R.id.tv_general_selector)
    TextView tvGeneralSelector;
    @BindView(R.id.auto_category)
    CustomAutoCompleteTextView autoCompleteCategory;
    @BindView(R.id.auto_brand_company)
    CustomAutoCompleteTextView autoCompleteCompany;
    @BindView(R.id.edt_from_date)
    KeyEditText edtFromDate;
    @BindView(R.id.edt_to_date)
    KeyEditText edtToDate;
    @BindView(R.id.btn_go)
    TextView btnGo;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    /**
     * Values sent as offertype; offerType starts at the first and is switched by the two selector
     * tabs.
     */
    private final int EXCLUSIVE_FOR_TATA_EMPLOYEE = 1, GENERAL_OFFER = 2;
    private int offerType = EXCLUSIVE_FOR_TATA_EMPLOYEE;
    /**
     * Filter values sent with every offers request, empty when unused; category and company hold
     * ids as text and the dates hold dd/MM/yyyy text.
     */
    private String category = "", company = "", fromDate = "", toDate = "";
    private LinearLayoutManager listLayoutManager;
    private Activity activity;
    private SpecialOfferAdapter offerRecyclerAdapter;
    private DataFetchService mDataFetchService;
    /**
     * Lookup lists used to map a picked name back to its id; each is set only when its request
     * returns a parseable result.
     */
    private SpecialOfferCategory mSpecialOfferCategory;
    private SpecialOfferCompany mSpecialOfferCompany;
    private EndlessRecyclerOnScrollListener recyclerOnScrollListener;
    private Utils utils = new Utils();
    private NotificationTextView txtCount;
    /**
     * Toolbar filter view, kept so a tab click can remove its highlight; null until the options
     * menu is created.
     */
    private View filterActionView;
    /**
     * Passed to the adapter when it is built, and cleared just before that in onCreateView.
     */
    private ArrayList<SpecialOffer.ListSpecialOfferResultBean.SpecialOffersBean> specialOffersBeanArrayList = new ArrayList<>();

    public SpecialOffersFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_special_offers, container, false);
        // Stored before any request starts, because the callbacks, toasts and dialogs use it as
        // their context.
        activity = getActivity();
        // Must run before any bound field below is touched.
        ButterKnife.bind(this, view);
        activity.setTitle(activity.getResources().getString(R.string.special_offers));
        // Resetting fields and state here makes each new view start with no filter and the first
        // offer type, even when the same fragment instance is reused.
        autoCompleteCompany.setText("");
        autoCompleteCompany.dismissDropDown();
        autoCompleteCategory.setText("");
        autoCompleteCategory.dismissDropDown();
        edtFromDate.setText("");
        edtToDate.setText("");
        category = "";
        company = "";
        fromDate = "";
        toDate = "";
        offerType = EXCLUSIVE_FOR_TATA_EMPLOYEE;
        mDataFetchService = new DataFetchService(activity);
        tvExclusiveEmpSelector.setOnClickListener(this);
        tvGeneralSelector.setOnClickListener(this);
        listLayoutManager = new LinearLayoutManager(activity);
        dataRecyView.setLayoutManager(listLayoutManager);
        // Each page holds ten offers, so page n starts at offset n*10; for page 3 the request asks
        // with LoadCount 30.
        recyclerOnScrollListener = new EndlessRecyclerOnScrollListener(listLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                callSpecialOfferAPI(current_page * 10);
            }
        };
        dataRecyView.addOnScrollListener(recyclerOnScrollListener);
        specialOffersBeanArrayList.clear();
        offerRecyclerAdapter = new SpecialOfferAdapter(activity, specialOffersBeanArrayList);
        dataRecyView.setAdapter(offerRecyclerAdapter);

        // Starts the chain categories, then companies, then the first offers page; the first page
        // is not requested anywhere else here.
        callSpecialOfferCategoriesAPI();

        setDateEditText(edtToDate);
        setDateEditText(edtFromDate);

        setSpinnerClickListener();

        // Required for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    private void setSpinnerClickListener() {
        autoCompleteCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the id as text rather than the name; a name with no match gives "0".
                category = "" + getCategoryIdFromName(utils.getEditText(autoCompleteCategory));
            }
        });
        autoCompleteCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                company = "" + getBrandIdFromName(utils.getEditText(autoCompleteCompany));
            }
        });
    }

    /**
     * Linear search by exact, case-sensitive name over the loaded companies; returns 0 when
     * nothing matches.
     */
    private int getBrandIdFromName(String brandName) {
        int count = mSpecialOfferCompany.GetAllSpecialofferCompanyResult.size();
        for (int index = 0; index < count; index++) {
            if (mSpecialOfferCompany.GetAllSpecialofferCompanyResult.get(index).CompanyName.equals(brandName)) {
                return mSpecialOfferCompany.GetAllSpecialofferCompanyResult.get(index).CompanyID;
            }
        }
        return 0;
    }

    /**
     * Same lookup as getBrandIdFromName, over the loaded categories, with 0 for no match.
     */
    private int getCategoryIdFromName(String categoryName) {
        int count = mSpecialOfferCategory.GetAllSpecialofferCategoryResult.size();
        for (int index = 0; index < count; index++) {
            if (mSpecialOfferCategory.GetAllSpecialofferCategoryResult.get(index).Categoryname.equals(categoryName)) {
                return mSpecialOfferCategory.GetAllSpecialofferCategoryResult.get(index).CategoryId;
            }
        }
        return 0;
    }

    /**
     * Sends an empty JSON body. Whatever the outcome the dialog is hidden and the companies
     * request follows, so a failed category lookup does not stop offers from loading.
     */
    private void callSpecialOfferCategoriesAPI() {
        JSONObject jsonObject = new JSONObject();
        mDataFetchService.showProgressDialog();
        mDataFetchService.getSpecialOfferCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SpecialOfferCategory specialOfferCategory = mDataFetchService.getResponseObject(response,
                        SpecialOfferCategory.class);
                // On a null parse result the dropdown gets no values and mSpecialOfferCategory
                // keeps its previous value.
                if (specialOfferCategory != null) {
                    autoCompleteCategory.setValues(generateSpecialCategoryList(specialOfferCategory.GetAllSpecialofferCategoryResult));
                    mSpecialOfferCategory = specialOfferCategory;
                }
                mDataFetchService.hideProgressDialog();
                callSpecialOfferCompaniesAPI();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                mDataFetchService.hideProgressDialog();
                callSpecialOfferCompaniesAPI();
            }
        }, jsonObject);
    }

    /**
     * Keeps the order of the response, so the dropdown lists names in the order the service sent
     * them.
     */
    private List<String> generateSpecialCategoryList(List<SpecialOfferCategory.GetAllSpecialofferCategoryResultBean> allSpecialofferCategoryResult) {
        int count = allSpecialofferCategoryResult.size();
        List<String> valueList = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            valueList.add(allSpecialofferCategoryResult.get(index).Categoryname);
        }
        return valueList;
    }

    /**
     * Second link of the start-up chain; both outcomes go on to request the first offers page at
     * offset 0.
     */
    private void callSpecialOfferCompaniesAPI() {
        JSONObject jsonObject = new JSONObject();
        mDataFetchService.showProgressDialog();
        mDataFetchService.getSpecialOfferCompanies(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SpecialOfferCompany specialOfferCategory = mDataFetchService.getResponseObject(response,
                        SpecialOfferCompany.class);
                if (specialOfferCategory != null) {
                    autoCompleteCompany.setValues(generateStringCompanyArraylist(specialOfferCategory.GetAllSpecialofferCompanyResult));
                    mSpecialOfferCompany = specialOfferCategory;
                }
                mDataFetchService.hideProgressDialog();
                callSpecialOfferAPI(0);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                mDataFetchService.hideProgressDialog();
                callSpecialOfferAPI(0);
            }
        }, jsonObject);
    }

    private List<String> generateStringCompanyArraylist(List<SpecialOfferCompany.GetAllSpecialofferCompanyResultBean> allSpecialofferCompanyResult) {
        int count = allSpecialofferCompanyResult.size();
        List<String> valuelist = new ArrayList<>();
        for (int index = 0; index < count; index++) {
            valuelist.add(allSpecialofferCompanyResult.get(index).CompanyName);
        }
        return valuelist;
    }

    /**
     * Builds the body from the current filter state, so callers must update category, company,
     * dates and offerType before calling. loadCount is the offset of the first item and pagesize
     * is fixed at ten; all values are sent as strings, and a JSONException while filling the body
     * is only logged, with the request still sent.
     */
    private void callSpecialOfferAPI(int loadCount) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LoadCount", "" + loadCount);
            jsonObject.put("pagesize", "" + 10);
            jsonObject.put("Isgeography", "0");
            jsonObject.put("offertype", "" + offerType);
            jsonObject.put("category", "" + category);
            jsonObject.put("company", "" + company);
            jsonObject.put("fromdate", "" + fromDate);
            jsonObject.put("todate", "" + toDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mDataFetchService.showProgressDialog();
        mDataFetchService.getSpecialOffer(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SpecialOffer specialOffer = mDataFetchService.getResponseObject(response,
                        SpecialOffer.class);
                if (specialOffer != null) {
                    // status is compared as a string; any value other than 2, 1 or 0 shows
                    // nothing, but the dialog is still hidden below.
                    switch (specialOffer.List_SpecialOfferResult.status) {
                        case "2": // Success
                            setRecyclerViewLayout(specialOffer);
                            break;
                        case "1": // Invalid login
                            utils.invalidLogin(activity, specialOffer.List_SpecialOfferResult.Message);
                            // The message is toasted only while specialOffersBeanArrayList is
                            // empty.
                            if (specialOffersBeanArrayList.size() == 0) {
                                Toast.makeText(activity, specialOffer.List_SpecialOfferResult.Message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "0": // Failed
                            Toast.makeText(activity, specialOffer.List_SpecialOfferResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                }
                mDataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network or server error leaves the list as it was and only shows a toast.
                error.printStackTrace();
                mDataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time",
                        Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Appends rather than replaces, so each fresh load depends on clearList having been called
     * before the request.
     */
    private void setRecyclerViewLayout(SpecialOffer specialOffer) {
        offerRecyclerAdapter.addSpecialOffers(specialOffer.List_SpecialOfferResult.SpecialOffers);
    }

    /**
     * Handles the two offer-type tabs. Each click first resets both tabs, hides both arrows,
     * clears the filter, closes the filter panel and removes the toolbar highlight, so switching
     * type always reloads without any filter.
     */
    @Override
    public void onClick(View v) {
        tvExclusiveEmpSelector.setBackground(ContextCompat.getDrawable(activity, R.drawable.rect_light_blue));
        tvGeneralSelector.setBackground(ContextCompat.getDrawable(activity, R.drawable.rect_light_blue));
        ivDropGenralOffers.setVisibility(View.GONE);
        ivDropTataEmp.setVisibility(View.GONE);
        clearFilter();
        filterLinearLayout.setVisibility(View.GONE);
        if (filterActionView != null) {
            filterActionView.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
        }
        // Example: tapping the general tab darkens it, shows its arrow, sets offerType to 2,
        // clears the list, resets the page counter and requests offset 0.
        switch (v.getId()) {
            case R.id.tv_exclusive_emp_selector:
                utils.hideSoftKeyboard(activity);
                tvExclusiveEmpSelector.setBackground(ContextCompat.getDrawable(activity, R.drawable.rect_dark_blue));
                tvGeneralSelector.setBackground(ContextCompat.getDrawable(activity, R.drawable.rect_light_blue));
                ivDropGenralOffers.setVisibility(View.GONE);
                ivDropTataEmp.setVisibility(View.VISIBLE);
                if (offerRecyclerAdapter != null) {
                    offerRecyclerAdapter.clearList();
                }
                offerType = EXCLUSIVE_FOR_TATA_EMPLOYEE;
                // Reset before the call so later scroll loads count pages again from the start.
                recyclerOnScrollListener.resetCurrentPage();
                callSpecialOfferAPI(0);
                break;
            case R.id.tv_general_selector:
                utils.hideSoftKeyboard(activity);
                tvExclusiveEmpSelector.setBackground(ContextCompat.getDrawable(activity, R.drawable.rect_light_blue));
                tvGeneralSelector.setBackground(ContextCompat.getDrawable(activity, R.drawable.rect_dark_blue));
                ivDropGenralOffers.setVisibility(View.VISIBLE);
                ivDropTataEmp.setVisibility(View.GONE);
                if (offerRecyclerAdapter != null) {
                    offerRecyclerAdapter.clearList();
                }
                offerType = GENERAL_OFFER;
                recyclerOnScrollListener.resetCurrentPage();
                callSpecialOfferAPI(0);
                break;
        }
    }

    /**
     * The date fields open the picker both on gaining focus and on click; the click case covers a
     * field that already has focus, where no focus change fires.
     */
    private void setDateEditText(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    setDatePicker(editText);
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDatePicker(editText);
            }
        });

        utils.hideSoftKeyboard(activity);
    }

    /**
     * Opens the picker at the date already in the field, or at now if the field is empty. The
     * chosen date is written back as dd/MM/yyyy; monthOfYear is zero-based like Calendar.MONTH, so
     * day 5 with month index 2 is written as 05/03 followed by the year.
     */
    private void setDatePicker(final EditText editText) {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar currentDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(utils.getEditText(editText))) {
            try {
                // If parsing fails the error is only logged and currentDate stays at now.
                currentDate.setTime(sdf.parse(utils.getEditText(editText)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Calendar setSelectedDate = Calendar.getInstance();
                setSelectedDate.set(Calendar.YEAR, year);
                setSelectedDate.set(Calendar.MONTH, monthOfYear);
                setSelectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                editText.setText(sdf.format(setSelectedDate.getTime()));
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));

        Calendar calendar = Calendar.getInstance();
        // The upper limit is the current moment, so later dates cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();

        utils.hideSoftKeyboard(activity);

    }

    /**
     * Go applies the filter from the current field contents and cancel clears it; both then clear
     * the list, reset the page counter and reload from offset 0.
     */
    @OnClick({R.id.btn_go, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go:
                utils.hideSoftKeyboard(activity);
                // Dates are read from the fields only here. Category and company were already
                // stored when their dropdown items were picked, and are dropped if their field no
                // longer shows the picked name.
                if (!TextUtils.isEmpty(category) && !category.equals("" + getCategoryIdFromName(utils.getEditText(autoCompleteCategory)))) {
                    category = "";
                }
                if (!TextUtils.isEmpty(company) && !company.equals("" + getBrandIdFromName(utils.getEditText(autoCompleteCompany)))) {
                    company = "";
                }
                // A blank date field sends an empty string for that date.
                fromDate = utils.getEditText(edtFromDate);
                toDate = utils.getEditText(edtToDate);
                if (offerRecyclerAdapter != null) {
                    offerRecyclerAdapter.clearList();
                }
                recyclerOnScrollListener.resetCurrentPage();
                callSpecialOfferAPI(0);
                break;
            case R.id.btn_cancel:
                clearFilter();
                utils.hideSoftKeyboard(activity);
                if (offerRecyclerAdapter != null) {
                    offerRecyclerAdapter.clearList();
                }
                recyclerOnScrollListener.resetCurrentPage();
                callSpecialOfferAPI(0);
                break;
        }
    }

    /**
     * Wires three toolbar action views: the notification count and screen, the filter panel
     * toggle, and the search screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.news_menu, menu);

        MenuItem notification = menu.findItem(R.id.action_notification);

        RelativeLayout relativeNotification = (RelativeLayout) notification.getActionView();
        txtCount = relativeNotification.findViewById(R.id.txt_notification_count);
        // The count comes from saved preferences; onResume refreshes it through setCount.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem filter = menu.findItem(R.id.action_filter);
        RelativeLayout relativeFilter = (RelativeLayout) filter.getActionView();
        // Kept so a tab click in onClick can reset this view's background.
        filterActionView = relativeFilter;
        relativeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the panel, then colors the action view to match: dark while the panel is
                // open, transparent when closed.
                filterLinearLayout.setVisibility(filterLinearLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                view.setBackgroundColor(filterLinearLayout.getVisibility() == View.VISIBLE ? ContextCompat.getColor(activity, R.color.colorPrimaryDark) : ContextCompat.getColor(activity, android.R.color.transparent));
                // Closing the panel discards any filter and reloads the unfiltered list of the
                // current offer type.
                if (filterLinearLayout.getVisibility() == View.GONE) {
                    clearFilter();
                    utils.hideSoftKeyboard(activity);
                    if (offerRecyclerAdapter != null) {
                        offerRecyclerAdapter.clearList();
                    }
                    recyclerOnScrollListener.resetCurrentPage();
                    callSpecialOfferAPI(0);
                }
            }
        });

        MenuItem search = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();
        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    /**
     * Resets both the visible fields and the stored filter values; it does not reload, so callers
     * start the request themselves.
     */
    private void clearFilter() {
        edtFromDate.setText("");
        edtToDate.setText("");
        autoCompleteCategory.setText("");
        autoCompleteCompany.setText("");
        autoCompleteCategory.dismissDropDown();
        autoCompleteCompany.dismissDropDown();
        category = "";
        company = "";
        fromDate = "";
        toDate = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // txtCount is set only once the options menu has been created, so it can still be null
        // here.
        if (txtCount != null) {
            txtCount.setCount();
        }

    }
}
