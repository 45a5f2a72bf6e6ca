/*
 * Shows a paged list of news items in a RecyclerView, with a filter panel for category, company
 * and a from/to date range. onCreateView binds the views, gives the adapter one shared list and
 * starts the category request. The first news page is requested only when categories arrive,
 * because a category name in the filter is turned into an id through that response. Later pages
 * come from the endless scroll listener. The go, clear and filter-toggle actions empty the list,
 * reset the listener's page counter and reload from offset 0. Every request reads the current
 * filter fields, and each successful page is appended to the list the adapter holds.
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
import android.widget.DatePicker;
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
import com.mirotix.adapter.NewsAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.News;
import com.mirotix.entity.NewsCategories;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.sqlite.DatabaseHelper;
import com.mirotix.volley.DataFetchService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends AnalyticsFragment {

    /**
     * These fields are filled by NewsFragment$$ViewBinder.bind and nulled again by its unbinder,
     * so they are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.news_filter_linear_layout)
    LinearLayout newsFilterLinearLayout;
    @BindView(R.id.news_search_et)
    EditText newsSearchEt;
    @BindView(R.id.recycler_view_news)
    RecyclerView recyclerView;
    @BindView(R.id.auto_complete_company)
    CustomAutoCompleteTextView autoCompleteCompany;
    @BindView(R.id.auto_complete_category)
    CustomAutoCompleteTextView autoCompleteCategory;
    @BindView(R.id.edt_from_date)
    KeyEditText edtFromDate;
    @BindView(R.id.edt_to_date)
    KeyEditText edtToDate;

    private Activity activity;
    private News news;
    private NewsCategories newsCategories;
    private DatabaseHelper databaseHelper;
    private Utils utils = new Utils();
    private Unbinder unbinder;
    /**
     * This is the one list instance handed to NewsAdapter. It is only cleared and appended in
     * place, never reassigned, so the adapter always sees the current contents.
     */
    private List<News.GetTataNewsResultBean.TataNewsBean> tataNewsList = new ArrayList<News.GetTataNewsResultBean.TataNewsBean>();
    private DataFetchService dataFetchService;
    private NewsAdapter newsAdapter;
    private LinearLayoutManager layoutManager;
    private NotificationTextView txtCount;

    /**
     * Kept as a field so that filter actions can reset its page counter before reloading from the
     * start.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        activity = getActivity();
        // Binding must come before any use of the annotated fields below. The returned unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        activity.setTitle(activity.getResources().getString(R.string.news));
        dataFetchService = new DataFetchService(activity);
        databaseHelper = new DatabaseHelper(activity);

        // onCreateView can run again on the same fragment instance, so the list and the filter
        // fields are emptied to start from a blank first page.
        tataNewsList.clear();
        autoCompleteCompany.setText("");
        autoCompleteCompany.dismissDropDown();
        autoCompleteCategory.setText("");
        autoCompleteCategory.dismissDropDown();
        edtFromDate.setText("");
        edtToDate.setText("");

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        newsAdapter = new NewsAdapter(activity, tataNewsList);
        recyclerView.setAdapter(newsAdapter);

        // The listener's page number is turned into an item offset at 10 items per page. For
        // example, page 2 sends LoadCount 20. This must match the pagesize of 10 sent in
        // callNewsAPI.
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                callNewsAPI(currentPage * 10);
            }
        };
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        setDateEditText(edtFromDate);
        setDateEditText(edtToDate);
        // Company suggestions come from the local database, while category suggestions are filled
        // in later from the network response.
        setAutoCompleteSelectors(databaseHelper.getList("COMPANY"), autoCompleteCompany);

        // No news request is made here. callNewsCategoryAPI starts the first page after the
        // categories load.
        callNewsCategoryAPI();

        setHasOptionsMenu(true);
        return view;
    }

    /*NEWS API*/
    private void callNewsAPI(int loadCount) {
        // Builds the request body from whatever the filter fields hold at call time.
        JSONObject jsonObject = new JSONObject();
        try {
            // LoadCount is an item offset, not a page number, so 0 asks for the first page.
            jsonObject.put("LoadCount", "" + loadCount);
            jsonObject.put("pagesize", "10");
            jsonObject.put("Isgeography", "0");
            jsonObject.put("Ishomepage", "0");
            // An empty or unmatched category name resolves to 0 through getCategoryIdFromName.
            jsonObject.put("TataNewsCategoryID", getCategoryIdFromName(utils.getEditText(autoCompleteCategory)));
            jsonObject.put("CompanyID", databaseHelper.getId(utils.getEditText(autoCompleteCompany), "COMPANY"));
            // Dates are sent exactly as the fields show them. That is the dd/MM/yyyy text written
            // by setDatePicker, or an empty string when no date is set.
            jsonObject.put("FromDate", utils.getEditText(edtFromDate));
            jsonObject.put("ToDate", utils.getEditText(edtToDate));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The dialog is hidden again in both the success and the error callback.
        dataFetchService.showProgressDialog();

        dataFetchService.getNews(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                news = dataFetchService.getResponseObject(response, News.class);
                if (news != null) {
                    // Status 2 carries data. Status 1 passes the message to utils.invalidLogin.
                    // Status 0 only shows the message. Any other value does nothing except hide
                    // the dialog below.
                    switch (news.GetTataNewsResult.status) {
                        case "2":
                            if (news.GetTataNewsResult.TataNews != null) {
                                // Pages are appended, so earlier results stay on screen while
                                // scrolling. A null page list adds nothing.
                                tataNewsList.addAll(news.GetTataNewsResult.TataNews);
                                newsAdapter.notifyDataSetChanged();
                            }
                            break;
                        case "1":
                            utils.invalidLogin(activity, news.GetTataNewsResult.Message);
                            // The message is shown only when nothing has loaded yet, so a later
                            // page with this status does not interrupt a list that is already
                            // visible.
                            if (tataNewsList.size() == 0) {
                                Toast.makeText(activity, news.GetTataNewsResult.Message, Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case "0":
                            Toast.makeText(activity, news.GetTataNewsResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                } else {
                    // A response that fails to parse is reported with the same message as a
                    // network error.
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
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

    private void callNewsCategoryAPI() {
        dataFetchService.showProgressDialog();
        dataFetchService.getNewsCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                newsCategories = dataFetchService.getResponseObject(response, NewsCategories.class);
                if (newsCategories != null) {
                    // A null getView() means the view was destroyed while the request was running,
                    // so the selectors are left alone. In that case, and when the category list is
                    // null, no news request is started at all.
                    if (newsCategories.GetAllTataNewsCategoriesResult.TataNewsCategories != null && getView() != null) {
                        List<String> categoryList = new ArrayList<String>();
                        // Copies the category names in server order to use as suggestions.
                        for (int i = 0; i < newsCategories.GetAllTataNewsCategoriesResult.TataNewsCategories.size(); i++) {
                            categoryList.add(newsCategories.GetAllTataNewsCategoriesResult.TataNewsCategories.get(i).TataNewsCategoryName);
                        }
                        setAutoCompleteSelectors(categoryList, autoCompleteCategory);
                        // The first page is requested only after newsCategories is stored, so
                        // getCategoryIdFromName has data to search on later reloads.
                        callNewsAPI(0);
                    }
                } else {
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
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
        });
    }

    /*AUTOCOMPLETE*/
    private void setAutoCompleteSelectors(List<String> stringList, CustomAutoCompleteTextView customAutoCompleteTextView) {
        customAutoCompleteTextView.clearValues();
        customAutoCompleteTextView.setValues(stringList);
    }


    /*DATEPICKER*/
    private void setDateEditText(final EditText editText) {
        // Focus gain and click both open the picker. Focus handles the first tap into the field,
        // and click handles tapping again while the field already has focus.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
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

    private void setDatePicker(final EditText editText) {
        // The same pattern both parses the existing text and formats the chosen date, so a date
        // picked here reads back unchanged.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        final Calendar currentDate = Calendar.getInstance();

        // A date already in the field becomes the picker's starting day. Empty or unparsable text
        // leaves the picker on the current day.
        if (!TextUtils.isEmpty(utils.getEditText(editText))) {
            try {
                currentDate.setTime(sdf.parse(utils.getEditText(editText)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // Starts from the current moment and replaces only year, month and day. The time
                // of day is dropped by the format anyway.
                Calendar setSelectedDate = Calendar.getInstance();
                setSelectedDate.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so it is passed straight through.
                // Formatting with MM adds one back, so picker index 2 is written as 03.
                setSelectedDate.set(Calendar.MONTH, monthOfYear);
                setSelectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                editText.setText(sdf.format(setSelectedDate.getTime()));
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        // Days after today cannot be selected in either field.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Does a linear search with an exact, case-sensitive name match. It returns 0 when categories
     * are not loaded yet, when the name is empty or when nothing matches, so 0 is what the request
     * sends for no category.
     */
    private int getCategoryIdFromName(String categoryName) {
        if (newsCategories != null && newsCategories.GetAllTataNewsCategoriesResult.TataNewsCategories != null) {
            int count = newsCategories.GetAllTataNewsCategoriesResult.TataNewsCategories.size();
            for (int i = 0; i < count; i++) {
                if (newsCategories.GetAllTataNewsCategoriesResult.TataNewsCategories.get(i).TataNewsCategoryName.equals(categoryName)) {
                    return newsCategories.GetAllTataNewsCategoriesResult.TataNewsCategories.get(i).TataNewsCategoryID;
                }
            }
        }
        return 0;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.news_menu, menu);

        // The notification item uses a custom action view, so its clicks are handled on that
        // layout through the listener set below.
        MenuItem notification = menu.findItem(R.id.action_notification);
        RelativeLayout relativeNotification = (RelativeLayout) notification.getActionView();
        txtCount = relativeNotification.findViewById(R.id.txt_notification_count);
        // The count is read from preferences when the menu is built, and onResume refreshes it
        // later.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.hideSoftKeyboard(activity);
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });

        MenuItem filter = menu.findItem(R.id.action_filter);
        RelativeLayout relativeFilter = (RelativeLayout) filter.getActionView();

        MenuItem search = menu.findItem(R.id.action_search);
        final RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();

        // Toggles the filter panel. Closing it discards all filters and the search text, then
        // reloads the unfiltered first page. Opening it changes no data.
        relativeFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newsFilterLinearLayout.getVisibility() == View.VISIBLE) {
                    autoCompleteCategory.setText("");
                    autoCompleteCompany.setText("");
                    autoCompleteCategory.dismissDropDown();
                    autoCompleteCompany.dismissDropDown();
                    edtFromDate.setText("");
                    edtToDate.setText("");
                    newsSearchEt.setText("");
                    tataNewsList.clear();
                    newsAdapter.notifyDataSetChanged();
                    endlessRecyclerOnScrollListener.resetCurrentPage();
                    callNewsAPI(0);
                }
                // The visibility check runs after any reset above, so the flip and the highlight
                // below both work from the panel's state before this click.
                newsFilterLinearLayout.setVisibility(newsFilterLinearLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                // The filter button is highlighted only while the panel is open.
                view.setBackgroundColor(newsFilterLinearLayout.getVisibility() == View.VISIBLE ?
                        ContextCompat.getColor(activity, R.color.colorPrimaryDark) :
                        ContextCompat.getColor(activity, android.R.color.transparent));
                // The search button's highlight is cleared on every toggle.
                relativeSearch.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
                utils.hideSoftKeyboard(activity);
            }
        });

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    @OnClick({R.id.btn_filter_go, R.id.btn_filter_clear})
    public void onViewClicked(View view) {
        // Go keeps the current filter values and reloads from offset 0 with them. Clear empties
        // the filters first and then reloads the same way.
        switch (view.getId()) {
            case R.id.btn_filter_go:
                tataNewsList.clear();
                newsAdapter.notifyDataSetChanged();
                // Resetting the page counter makes the next scroll-triggered load continue after
                // this new first page rather than from the old scroll position.
                endlessRecyclerOnScrollListener.resetCurrentPage();
                callNewsAPI(0);
                utils.hideSoftKeyboard(activity);
                break;

            case R.id.btn_filter_clear:
                autoCompleteCategory.setText("");
                autoCompleteCompany.setText("");
                autoCompleteCategory.dismissDropDown();
                autoCompleteCompany.dismissDropDown();
                edtFromDate.setText("");
                edtToDate.setText("");
                tataNewsList.clear();
                newsAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.resetCurrentPage();
                callNewsAPI(0);
                utils.hideSoftKeyboard(activity);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null. The getView() check in the category
        // callback keeps that callback from touching them once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // txtCount is set only in onCreateOptionsMenu, and onResume can run before the menu has
        // been built.
        if (txtCount != null) {
            txtCount.setCount();
        }
    }
}
