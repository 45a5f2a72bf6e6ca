/*
 * Shows a month calendar grid and a list of contests for the month held in the calendar field,
 * which the back and forward arrows and the month and year spinners change. Each change goes
 * through updateCalender, which rebuilds the grid cells, updates the month label, clears the
 * contest list and requests that month's contests from DataFetchService. A successful response
 * fills ContestAdapter and marks each contest's day in the grid with one of six rotating colors
 * through MonthAdapter. Arrow navigation resets the spinners to their placeholder entries, while
 * the search button applies the spinner choice only when both a month and a year are picked.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.adapter.ContestAdapter;
import com.mirotix.adapter.MonthAdapter;
import com.mirotix.common.Utils;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.CalEvent;
import com.mirotix.entity.Contest;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ContestFragment extends AnalyticsFragment implements View.OnClickListener {
    private Spinner spinnerMonth, spinnerYear;
    private RecyclerView monthRecyclerView, dataListRecyclerView;
    /**
     * The month currently displayed; the arrows, the search button and updateCalender all read or
     * change this one instance.
     */
    private Calendar calendar;
    private Activity activity;
    private ImageView imgBack, imgFront;
    private TextView txtmonthLbl, btnSearch;
    private MonthAdapter monthAdapter;
    private ContestAdapter contestAdapter;
    private LinearLayoutManager layoutManager;
    private DataFetchService dataFetchService;
    /**
     * Six colors used in turn for event markers; setRecyclerViewLayout wraps its index back to 0
     * after 5.
     */
    private int[] colorRes = new int[]{R.color.roman_theme, R.color.verdigris_theme, R.color.shakespeare_theme, R.color.curious_blue_theme, R.color.indian_yellow_theme, R.color.asparagus_green_theme};
    /**
     * Given to ContestAdapter at creation; also checked in the invalid-login case to decide
     * whether to toast.
     */
    private List<Contest.GetContestCalendarResult.Articles> articles = new ArrayList<>();
    private Utils utils = new Utils();
    private NotificationTextView txtCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contest, container, false);
        activity = getActivity();
        activity.setTitle(activity.getResources().getString(R.string.contests));
        calendar = Calendar.getInstance();
        dataFetchService = new DataFetchService(activity);
        monthRecyclerView = view.findViewById(R.id.month_recyView);
        imgBack = view.findViewById(R.id.img_back);
        imgFront = view.findViewById(R.id.img_front);
        spinnerMonth = view.findViewById(R.id.spinner_month);
        spinnerYear = view.findViewById(R.id.spinner_year);
        dataListRecyclerView = view.findViewById(R.id.recy_data);

        imgFront.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        txtmonthLbl = view.findViewById(R.id.text_month_lbl);
        btnSearch = view.findViewById(R.id.btn_search);
        // Seven columns, one per weekday, matching the blank-padded cell list from
        // generateStringMonth.
        monthRecyclerView.setLayoutManager(new GridLayoutManager(activity, 7));
        monthAdapter = new MonthAdapter(activity, generateStringMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
        monthRecyclerView.setAdapter(monthAdapter);

        layoutManager = new LinearLayoutManager(activity);
        dataListRecyclerView.setLayoutManager(layoutManager);
        contestAdapter = new ContestAdapter(activity, articles);
        dataListRecyclerView.setAdapter(contestAdapter);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.month_calender, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerMonth.setAdapter(adapter);

        ArrayAdapter yearAdapter = new ArrayAdapter<String>(activity, R.layout.spinner_item, generateYearArrayList());
        yearAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerYear.setAdapter(yearAdapter);

        // Sets the spinners to the current month and year before the first load, so they start on
        // a real choice, not the placeholder.
        updateSearchBar();
        // Must run after monthAdapter and contestAdapter exist, since it clears both and fires the
        // first request.
        updateCalender();

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position 0 in each spinner is a placeholder (the year list starts with "Year"),
                // so a search with either one unset is ignored.
                if (spinnerMonth.getSelectedItemPosition() != 0 && spinnerYear.getSelectedItemPosition() != 0) {
                    // Spinner positions are one ahead of Calendar.MONTH because of the
                    // placeholder; position 1 becomes month 0.
                    int month = spinnerMonth.getSelectedItemPosition() - 1;
                    String year = spinnerYear.getSelectedItem().toString();
                    // start of month, so a shorter month does not roll over
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.MONTH, month);
                    // Safe to parse because any position other than 0 in the year spinner holds a
                    // year string.
                    calendar.set(Calendar.YEAR, Integer.parseInt(year));
                    updateCalender();
                }
            }
        });

        setHasOptionsMenu(true);

        return view;
    }

    private void updateSearchBar() {
        // Adds 1 to skip the placeholder; for example Calendar.MONTH 0 selects position 1.
        spinnerMonth.setSelection(calendar.get(Calendar.MONTH) + 1);
        spinnerYear.setSelection(getYearPosition(calendar.get(Calendar.YEAR)));
    }

    /**
     * Linear search over a freshly built year list; a year not in it falls back to position 0, the
     * placeholder.
     */
    private int getYearPosition(int year) {
        ArrayList<String> yearArray = generateYearArrayList();
        int no;
        for (no = 0; no < yearArray.size(); no++) {
            if (yearArray.get(no).equals("" + year)) {
                return no;
            }
        }

        return 0;
    }

    /**
     * Used after arrow navigation, since the shown month may no longer match what the spinners
     * say.
     */
    public void resetSpinner() {
        spinnerYear.setSelection(0);
        spinnerMonth.setSelection(0);
    }

    // Blank cells up to the first weekday, then one entry per day of the month
    ArrayList<String> generateStringMonth(int month, int year) {
        ArrayList<String> stringArrayList = new ArrayList<String>();
        Calendar calendar = Calendar.getInstance();
        int nos;
        // Day is set to 1 first so setting a shorter month does not roll into the next one.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.YEAR, year);
        for (nos = 1; nos < getFirstDay(month, year); nos++) {
            stringArrayList.add("");
        }
        // getActualMaximum reflects the month and year set above, giving 28 to 31 day cells and
        // leap years included.
        for (nos = 1; nos <= calendar.getActualMaximum(Calendar.DATE); nos++) {
            stringArrayList.add("" + nos);
        }
        return stringArrayList;
    }

    public int getFirstDay(int monthIntValue, int year) {
        // Builds its own Calendar so the fragment's calendar field is left untouched.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MONTH, monthIntValue);
        c.set(Calendar.YEAR, year);
        // Day 1 is set last, after month and year, so DAY_OF_WEEK refers to the first of the
        // requested month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than imgBack is treated as the forward arrow; only imgBack and
        // imgFront register this listener.
        if (v.getId() == imgBack.getId()) {
            // Calendar.add rolls the year as needed, so stepping back from month 0 gives month 11
            // of the previous year.
            calendar.add(Calendar.MONTH, -1);

        } else {
            calendar.add(Calendar.MONTH, 1);

        }
        resetSpinner();
        updateCalender();
    }


    private void updateCalender() {
        monthAdapter.clearData();
        monthAdapter.addDates(generateStringMonth(calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR)));
        // Locale.US keeps the month abbreviation in English whatever the device language is; the
        // label becomes a three-letter month and year in upper case.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM yyyy", Locale.US);
        txtmonthLbl.setText(dateFormat.format(calendar.getTime()).toUpperCase());
        // Guards the first call during onCreateView; contestAdapter is already set by then, but
        // the check allows calling this earlier.
        if (contestAdapter != null) {
            contestAdapter.clearData();
        }
        // Calendar.MONTH is zero-based, so 1 is added and the server receives 1 to 12.
        callAPI(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));
    }

    private void callAPI(int month, int year) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Month and year are sent as strings, not numbers.
            jsonObject.put("Month", "" + month);
            jsonObject.put("Year", "" + year);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.getContest(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Contest contest = dataFetchService.getResponseObject(response, Contest.class);
                // An unparseable response changes nothing except that the dialog is hidden below.
                if (contest != null) {
                    // "2" = success, "1" = invalid login, "0" = error
                    switch (contest.GetContest_CalendarResult.status) {
                        case "2":
                            setRecyclerViewLayout(contest);
                            break;
                        case "1":
                            utils.invalidLogin(activity, contest.GetContest_CalendarResult.Message);
                            // The server message is toasted only when the articles list is empty.
                            if (articles.size() == 0)
                                Toast.makeText(activity, contest.GetContest_CalendarResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "0":
                            Toast.makeText(activity, contest.GetContest_CalendarResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
                // Runs for every reply that reaches this listener, so the dialog never stays open
                // after a response.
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
     * Passes the articles to ContestAdapter, then builds one calendar marker per article from the
     * day of the month in its DisplayDate. For example, eight articles get colorRes indexes 0
     * through 5, then 0 and 1.
     */
    private void setRecyclerViewLayout(Contest contest) {
        contestAdapter.updateData(contest.GetContest_CalendarResult.Articles);
        // DisplayDate must match this full-month English pattern to be parsed.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        ArrayList<CalEvent> calEventArrayList = new ArrayList<>();
        int colorPosition = 0;
        for (int no = 0; no < contest.GetContest_CalendarResult.Articles.size(); no++) {
            // Keeps the index within the six entries of colorRes.
            if (colorPosition > 5) {
                colorPosition = 0;
            }
            try {
                Date date = dateFormat.parse(contest.GetContest_CalendarResult.Articles.get(no).DisplayDate);
                Calendar newCal = Calendar.getInstance();
                newCal.setTime(date);
                // Only the day number is kept, as a string, so MonthAdapter can match it against
                // the grid cell text.
                calEventArrayList.add(new CalEvent("" + newCal.get(Calendar.DATE), colorRes[colorPosition]));
            } catch (ParseException e) {
                // An article whose date does not parse gets no marker, yet the color index still
                // advances below, so later markers keep their place in the rotation.
                e.printStackTrace();
            }
            colorPosition++;
        }
        monthAdapter.setEventArrayList(calEventArrayList);

    }

    /**
     * Starts with the "Year" placeholder, then lists years from the current one downward to 2015;
     * the do-while adds the current year even before the check. For a current year Y the list is
     * "Year", Y, Y-1, and so on down to 2015.
     */
    public ArrayList<String> generateYearArrayList() {
        ArrayList<String> yearArrayList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        yearArrayList.add("Year");
        do {
            yearArrayList.add("" + calendar.get(Calendar.YEAR));
            calendar.add(Calendar.YEAR, -1);
        } while (calendar.get(Calendar.YEAR) > 2014);
        return yearArrayList;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);

        MenuItem menuItem = menu.findItem(R.id.action_notification);
        // The action view is assumed to be a RelativeLayout holding the count text, and it serves
        // as the tap target.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // The stored count is shown as soon as the menu is built; onResume refreshes it later.
        txtCount.setText(new UserPreferences(getActivity()).getNotificationCount());
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.setIntent(activity, NotificationActivity.class, Bundle.EMPTY);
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

    @Override
    public void onResume() {
        super.onResume();
        // txtCount is null until the options menu has been created, which can happen after the
        // first resume.
        if (txtCount != null)
            txtCount.setCount();
    }
}
