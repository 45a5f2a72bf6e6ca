/*
 * Drives a cascading year, month and week picker for weekly newsletters and opens the chosen issue
 * in a web view. onCreateView binds the views, clears and disables the three selectors, then
 * requests page-load data. Each successful response fills one selector, enables it and attaches a
 * listener that starts the next request, so the user must choose in year, month, week order.
 * Submit sends the three current texts to a search request and opens the first returned URL, while
 * Read more opens the link from the page-load response. Each request shows the shared progress
 * dialog and hides it when its callback finishes.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.Newsletter;
import com.mirotix.entity.NewsletterMonth;
import com.mirotix.entity.NewsletterWeeks;
import com.mirotix.entity.NewsletterYear;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsletterFragment extends AnalyticsFragment {

    /**
     * These fields are assigned by the bind call in onCreateView and set to null by unbind in
     * onDestroyView. The response callbacks test autoCompleteYear for null to detect that the view
     * is gone.
     */
    @BindView(R.id.txt_newsletter_title)
    TextView txtNewsletterTitle;
    @BindView(R.id.auto_complete_year)
    CustomAutoCompleteTextView autoCompleteYear;
    @BindView(R.id.auto_complete_month)
    CustomAutoCompleteTextView autoCompleteMonth;
    @BindView(R.id.auto_complete_week)
    CustomAutoCompleteTextView autoCompleteWeek;
    /**
     * Captured once in onCreateView and used by the later callbacks to show toasts and start
     * activities.
     */
    private Activity activity;
    private Utils utils = new Utils();
    private DataFetchService dataFetchService;
    /**
     * The last parsed response of each request is kept here. newsletterYear is also read later by
     * the Read more click.
     */
    private Newsletter newsletter;
    private NewsletterYear newsletterYear;
    private NewsletterMonth newsletterMonth;
    private NewsletterWeeks newsletterWeeks;
    /**
     * Set only when the options menu is created, so it can still be null in onResume.
     */
    private NotificationTextView txtCount;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_newsletter, container, false);
        activity = getActivity();
        unbinder = ButterKnife.bind(this, view);
        activity.setTitle(activity.getResources().getString(R.string.newsletter));
        dataFetchService = new DataFetchService(activity);
        // All three selectors start disabled and empty. setYears enables the year selector once
        // data arrives.
        autoCompleteYear.setEnabled(false);
        autoCompleteMonth.setEnabled(false);
        autoCompleteWeek.setEnabled(false);
        autoCompleteYear.setText("");
        autoCompleteMonth.setText("");
        autoCompleteWeek.setText("");
        autoCompleteYear.dismissDropDown();
        autoCompleteMonth.dismissDropDown();
        autoCompleteWeek.dismissDropDown();
        // The request runs every time the view is created, so returning to this fragment reloads
        // the year list.
        getNewsletterAPI();
        setHasOptionsMenu(true);
        return view;
    }

    private void getNewsletterAPI() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "weekly");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.getNewsletter(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response can arrive after onDestroyView has nulled the bound views. Here the
                // dialog is hidden and the method returns without touching any view.
                // autoCompleteYear serves as the check because unbind nulls all the bound fields
                // together.
                if (autoCompleteYear == null) {
                    dataFetchService.hideProgressDialog();
                    return;
                }
                newsletterYear = dataFetchService.getResponseObject(response, NewsletterYear.class);
                if (newsletterYear != null) {
                    // Status "1" counts as success for this call. Any other status shows the
                    // server's Message, and a null years list leaves the year selector disabled.
                    if (newsletterYear.GetNewsletter_pageloadResult.status.equals("1")) {
                        utils.setText(txtNewsletterTitle, newsletterYear.GetNewsletter_pageloadResult.NewsletterTitle);
                        if (newsletterYear.GetNewsletter_pageloadResult.years != null) {
                            setYears(newsletterYear.GetNewsletter_pageloadResult.years);
                        }
                    } else {
                        Toast.makeText(activity, newsletterYear.GetNewsletter_pageloadResult.Message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // When getResponseObject returns null, the generic unavailable message is
                    // shown instead.
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);

    }

    /**
     * Month and week are cleared before the request so that a choice made under the previous year
     * cannot be submitted with the new one.
     */
    private void getNewsletterMonthsAPI(String year) {
        autoCompleteMonth.setText("");
        autoCompleteMonth.dismissDropDown();
        autoCompleteWeek.setText("");
        autoCompleteWeek.dismissDropDown();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "weekly");
            jsonObject.put("year", year);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.getNewsletterMonth(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (autoCompleteYear == null) {
                    dataFetchService.hideProgressDialog();
                    return;
                }
                newsletterMonth = dataFetchService.getResponseObject(response, NewsletterMonth.class);
                if (newsletterMonth != null) {
                    // A null month list leaves the month selector with its cleared text and its
                    // earlier values.
                    if (newsletterMonth.GetNewsletter_monthResult != null) {
                        setMonths(newsletterMonth.GetNewsletter_monthResult);
                    }
                } else {
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * The body sends only lowercase "year" and "month" keys, with no "type".
     */
    private void getNewsletterWeeksAPI(String year, String month) {
        autoCompleteWeek.setText("");
        autoCompleteWeek.dismissDropDown();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("year", year);
            jsonObject.put("month", month);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.getNewsletterWeek(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (autoCompleteYear == null) {
                    dataFetchService.hideProgressDialog();
                    return;
                }
                newsletterWeeks = dataFetchService.getResponseObject(response, NewsletterWeeks.class);
                if (newsletterWeeks != null) {
                    if (newsletterWeeks.GetNewsletter_weeksResult != null) {
                        setWeeks(newsletterWeeks.GetNewsletter_weeksResult);
                    }
                } else {
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Search overload taking three arguments. Its body uses capitalized keys "Year", "Month" and
     * "Week", unlike the lowercase keys sent by the selector requests.
     */
    private void getNewsletterAPI(String year, String month, final String week) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Year", year);
            jsonObject.put("Month", month);
            jsonObject.put("Week", week);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.getNewsletterSearch(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                utils.logV("response", response.toString());
                newsletter = dataFetchService.getResponseObject(response, Newsletter.class);
                if (newsletter != null) {
                    // For this call, status "2" marks success. Only the first item's URL is
                    // opened, and a null or empty list opens nothing.
                    if (newsletter.GetNewsLetterResult.status.equals("2")) {
                        if (newsletter.GetNewsLetterResult.objNewsLetter != null
                                && !newsletter.GetNewsLetterResult.objNewsLetter.isEmpty()) {
                            utils.setIntentWeb(activity, WebViewActivity.class, newsletter.GetNewsLetterResult.objNewsLetter.get(0).URL);
                        }
                    } else {
                        // Any other status passes the server message to invalidLogin and also
                        // shows it as a toast.
                        utils.invalidLogin(activity, newsletter.GetNewsLetterResult.Message);
                        Toast.makeText(activity, newsletter.GetNewsLetterResult.Message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Copies each entry's year string in list order. It also disables month and week, so a fresh
     * year list resets the selectors below it.
     */
    private void setYears(List<NewsletterYear.GetNewsletterPageloadResult.Years> years) {
        List<String> yearsList = new ArrayList<>();
        for (int i = 0; i < years.size(); i++) {
            yearsList.add(years.get(i).year);
        }
        autoCompleteYear.setEnabled(true);
        autoCompleteMonth.setEnabled(false);
        autoCompleteWeek.setEnabled(false);
        setAutoCompleteSelectors(yearsList, autoCompleteYear);
        autoCompleteYear.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The year is taken from the field's text, not from the clicked position.
                getNewsletterMonthsAPI(utils.getEditText(autoCompleteYear));
            }
        });
    }

    private void setMonths(List<NewsletterMonth.GetNewsletterMonthResult> getNewsletter_monthResult) {
        List<String> monthList = new ArrayList<>();
        for (int i = 0; i < getNewsletter_monthResult.size(); i++) {
            monthList.add(getNewsletter_monthResult.get(i).month);
        }
        // Enabling month while disabling week keeps week unusable until a month has been chosen
        // again.
        autoCompleteMonth.setEnabled(true);
        autoCompleteWeek.setEnabled(false);
        setAutoCompleteSelectors(monthList, autoCompleteMonth);
        autoCompleteMonth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both values are read from the fields' current text at the moment the month is
                // picked.
                getNewsletterWeeksAPI(utils.getEditText(autoCompleteYear), utils.getEditText(autoCompleteMonth));
            }
        });
    }

    /**
     * No listener is attached here. The week is read only when Submit is pressed.
     */
    private void setWeeks(List<NewsletterWeeks.GetNewsletterWeeksResult> getNewsletter_weeksResult) {
        List<String> weekList = new ArrayList<>();
        for (int i = 0; i < getNewsletter_weeksResult.size(); i++) {
            weekList.add(getNewsletter_weeksResult.get(i).week);
        }
        autoCompleteWeek.setEnabled(true);
        setAutoCompleteSelectors(weekList, autoCompleteWeek);
    }

    private void setAutoCompleteSelectors(List<String> stringList, final CustomAutoCompleteTextView customAutoCompleteTextView) {
        customAutoCompleteTextView.clearValues();
        customAutoCompleteTextView.setValues(stringList);
    }

    @OnClick({R.id.btn_newsletter_read_more, R.id.btn_newsletter_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_newsletter_read_more:
                utils.hideSoftKeyboard(activity);
                // Read more does nothing until the page-load call has succeeded and returned a
                // non-empty link.
                if (newsletterYear != null
                        && !TextUtils.isEmpty(newsletterYear.GetNewsletter_pageloadResult.NewsletterLink)) {
                    utils.setIntentWeb(activity, WebViewActivity.class, newsletterYear.GetNewsletter_pageloadResult.NewsletterLink);
                }
                break;
            case R.id.btn_newsletter_submit:
                utils.hideSoftKeyboard(activity);
                // Submit checks nothing about the selection and sends whatever text the three
                // fields currently hold.
                getNewsletterAPI(utils.getEditText(autoCompleteYear), utils.getEditText(autoCompleteMonth), utils.getEditText(autoCompleteWeek));
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);
        // Clicks are handled on each item's RelativeLayout action view, which opens the
        // notification or search screen with an empty bundle.
        final MenuItem menuItem = menu.findItem(R.id.action_notification);
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The count is taken from UserPreferences when the menu is built. onResume later refreshes
        // it through setCount.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
            }
        });
        final MenuItem search = menu.findItem(R.id.action_search);
        RelativeLayout relativeSearch = (RelativeLayout) search.getActionView();

        relativeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, SearchActivity.class, Bundle.EMPTY);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume can run before the menu exists, and txtCount is null until then.
        if (txtCount != null) {
            txtCount.setCount();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which lets callbacks still in flight detect the
        // torn-down view and return early.
        unbinder.unbind();
    }
}
