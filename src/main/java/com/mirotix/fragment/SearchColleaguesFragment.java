/*
 * Shows a colleague search form, fills its company and function suggestions from the local
 * database, and sends the entered criteria to the employee search service when the filter button
 * is tapped. onCreateView binds the views and builds the helpers that callAPI, the date picker and
 * the menu use later, so none of them work before it runs. A result with status "2" opens
 * ViewColleagueActivity with both the result and the request JSON; other statuses and errors show
 * a toast. Each resume clears the form, and onDestroyView releases the bound views.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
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
import com.mirotix.activity.ViewColleagueActivity;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;
import com.mirotix.customViews.NotificationTextView;
import com.mirotix.entity.SearchEmployee;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.sqlite.DatabaseHelper;
import com.mirotix.volley.DataFetchService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This fragment is used to set content for the search colleagues screen.
 */
public class SearchColleaguesFragment extends AnalyticsFragment {
    /**
     * Cached in onCreateView and used by every callback for dialogs, toasts and intents.
     */
    private Activity activity;
    private Utils utils;
    private DatabaseHelper databaseHelper;
    private DataFetchService dataFetchService;
    /**
     * Assigned only when the options menu is built, so it is null until then.
     */
    private NotificationTextView txtCount;
    @Nullable
    @BindView(R.id.edt_name)
    TextInputEditText edtName;

    @Nullable
    @BindView(R.id.auto_complete_company)
    CustomAutoCompleteTextView autoCompleteCompany;

    @Nullable
    @BindView(R.id.edt_designation)
    TextInputEditText edtDesignation;

    @Nullable
    @BindView(R.id.auto_complete_function)
    CustomAutoCompleteTextView autoCompleteFunction;

    @Nullable
    @BindView(R.id.edt_location)
    TextInputEditText edtLocation;

    @Nullable
    @BindView(R.id.edt_email_id)
    TextInputEditText edtEmailId;

    @Nullable
    @BindView(R.id.edt_doj)
    KeyEditText edtDoj;


    /**
     * Held so that onDestroyView can clear the fields bound in onCreateView.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_colleagues, container, false);
        activity = getActivity();
        unbinder =  ButterKnife.bind(this, view);
        activity.setTitle(activity.getResources().getString(R.string.search_colleagues));
        utils = new Utils();
        databaseHelper = new DatabaseHelper(activity);
        dataFetchService = new DataFetchService(activity);

        // The same "COMPANY" and "FUNCTION" keys are passed to getId in callAPI to turn the chosen
        // names back into ids.
        setAutoCompleteSelectors(databaseHelper.getList("COMPANY"), autoCompleteCompany);
        setAutoCompleteSelectors(databaseHelper.getList("FUNCTION"), autoCompleteFunction);

        setDateEditText(edtDoj);
        setHasOptionsMenu(true);
        return view;
    }

    private void setAutoCompleteSelectors(List<String> stringList, CustomAutoCompleteTextView customAutoCompleteTextView) {
        customAutoCompleteTextView.clearValues();
        customAutoCompleteTextView.setValues(stringList);
    }

    /**
     * Both focus and click open the picker. Focus covers the first tap into the field, and click
     * covers tapping again while the field already has focus, which fires no focus change.
     */
    private void setDateEditText(final EditText editText) {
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
        // Runs once during setup, not each time the picker opens.
        utils.hideSoftKeyboard(activity);
    }

    /**
     * loadCount is sent as a string while pagesize is sent as the number 10; the only caller
     * passes 0. Company and Function are sent as the ids the database maps the typed names to, not
     * as the names themselves.
     */
    private void callAPI(int loadCount) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("LoadCount", "" + loadCount);
            jsonObject.put("pagesize", 10);
            JSONObject jsonChildObject = new JSONObject();
            jsonChildObject.put("Name", utils.getEditText(edtName));
            jsonChildObject.put("EmailID", utils.getEditText(edtEmailId));
            jsonChildObject.put("Designation", utils.getEditText(edtDesignation));
            jsonChildObject.put("Company", databaseHelper.getId(utils.getEditText(autoCompleteCompany), "COMPANY"));
            jsonChildObject.put("Function", databaseHelper.getId(utils.getEditText(autoCompleteFunction), "FUNCTION"));
            jsonChildObject.put("City", utils.getEditText(edtLocation));
            jsonChildObject.put("doj", utils.getEditText(edtDoj));
            jsonObject.put("Emp", jsonChildObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every path through both listeners hides this dialog again, including a null parse result
        // or an unmatched status.
        dataFetchService.showProgressDialog();
        dataFetchService.getEmployeeSearch(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SearchEmployee searchEmployee = dataFetchService.getResponseObject(response, SearchEmployee.class);
                if (searchEmployee != null) {
                    // Status "2" opens the result screen, "1" passes the message to invalidLogin
                    // and also toasts it, and "0" only toasts it. Any other status shows nothing.
                    switch (searchEmployee.SearchEmployeeResult.status) {
                        case "2":
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("Employee", searchEmployee);
                            // The request body travels with the result, so the next screen
                            // receives the exact criteria and paging values that produced it.
                            bundle.putString("KEY_EMPLOYEE_JSON", jsonObject.toString());
                            utils.setIntent(activity, ViewColleagueActivity.class, bundle);
                            break;
                        case "1":
                            utils.invalidLogin(activity, searchEmployee.SearchEmployeeResult.Message);
                            Toast.makeText(activity, searchEmployee.SearchEmployeeResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "0":
                            Toast.makeText(activity, searchEmployee.SearchEmployeeResult.Message, Toast.LENGTH_SHORT).show();
                            break;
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
     * Opens a date picker seeded from the field's dd/MM/yyyy text and writes the chosen date back
     * in the same format.
     */
    private void setDatePicker(final EditText editText) {
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        final Calendar currentDate = Calendar.getInstance();
        // If the text is empty or fails to parse, currentDate stays at today, so the dialog opens
        // on the current date.
        if (!TextUtils.isEmpty(utils.getEditText(editText)))
            try {
                currentDate.setTime(sdf.parse(utils.getEditText(editText)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Calendar setSelectedDate = Calendar.getInstance();
                setSelectedDate.set(Calendar.YEAR, year);
                // monthOfYear is zero-based, matching Calendar.MONTH, so picking day 7 with month
                // index 2 is written as 07/03 followed by the four-digit year.
                setSelectedDate.set(Calendar.MONTH, monthOfYear);
                setSelectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                editText.setText(sdf.format(setSelectedDate.getTime()));
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        // Caps the selectable date at now, so no day after today can be picked.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.home_menu, menu);
        MenuItem menuItem = menu.findItem(R.id.action_notification);
        // The notification and search items use custom action views, so their clicks are set on
        // the views themselves rather than handled as menu item selections.
        RelativeLayout relativeLayout = (RelativeLayout) menuItem.getActionView();
        txtCount = relativeLayout.findViewById(R.id.txt_notification_count);
        // Shows the stored count when the menu is built; onResume refreshes it afterwards.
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

    /**
     * Empties every field, closes any open suggestion lists and hides the keyboard.
     */
    private void clearAll() {
        edtName.setText("");
        autoCompleteCompany.setText("");
        autoCompleteFunction.setText("");
        edtDesignation.setText("");
        edtLocation.setText("");
        edtEmailId.setText("");
        edtDoj.setText("");
        autoCompleteCompany.dismissDropDown();
        autoCompleteFunction.dismissDropDown();
        utils.hideSoftKeyboard(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume that happens before the options menu has been built.
        if (txtCount != null) {
            txtCount.setCount();
        }
        // Runs on every resume, so returning from the results screen shows an empty form.
        clearAll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the unbinder throws if it is unbound twice.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_filter_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_filter_go:
                // Each tap starts a fresh search with load count 0.
                callAPI(0);
                break;
        }
    }
}
