/*
 * Runs the registration screen: it binds the form views, fills its pickers, dropdowns and date
 * fields, and posts the entered details to the server. Company, function, level and country
 * choices come from the local database, and the same database turns the chosen names back into ids
 * when the form is sent. Country and state choices drive a chain of requests. Picking a country
 * clears the state and city fields and asks for that country's states and cities. Picking a state
 * asks for that state's cities, and each response replaces its dropdown's values. Every network
 * call here shows the progress dialog and hides it in both its success and error callbacks.
 */
package com.mirotix.activity;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.adapter.CountryCodeAdapter;
import com.mirotix.common.AppController;
import com.mirotix.common.Constant;
import com.mirotix.common.LoadDropdownData;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;
import com.mirotix.entity.Cities;
import com.mirotix.entity.Register;
import com.mirotix.entity.States;
import com.mirotix.interfaces.IDataLoaded;
import com.mirotix.sqlite.DatabaseHelper;
import com.mirotix.volley.DataFetchService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IDataLoaded so it can be handed to LoadDropdownData as a listener; both callbacks are
 * empty here.
 */
public class RegisterActivity extends AnalyticsActivity implements IDataLoaded {

    @Nullable
    @BindView(R.id.spinner_title)
    Spinner spinnerTitle;
    @Nullable
    @BindView(R.id.edt_first_name)
    TextInputEditText edtFirstName;
    @Nullable
    @BindView(R.id.edt_last_name)
    TextInputEditText edtLastName;
    @Nullable
    @BindView(R.id.edt_email_id)
    TextInputEditText edtEmailId;
    @Nullable
    @BindView(R.id.auto_complete_company)
    CustomAutoCompleteTextView autoCompleteCompany;
    @Nullable
    @BindView(R.id.edt_dob)
    KeyEditText edtDob;
    @Nullable
    @BindView(R.id.edt_designation)
    TextInputEditText edtDesignation;
    @Nullable
    @BindView(R.id.auto_complete_level)
    CustomAutoCompleteTextView autoCompleteLevel;
    @Nullable
    @BindView(R.id.auto_complete_function)
    CustomAutoCompleteTextView autoCompleteFunction;
    @Nullable
    @BindView(R.id.edt_doj)
    KeyEditText edtDoj;
    @Nullable
    @BindView(R.id.edt_address)
    TextInputEditText edtAddress;
    @Nullable
    @BindView(R.id.auto_complete_country)
    CustomAutoCompleteTextView autoCompleteCountry;
    @Nullable
    @BindView(R.id.auto_complete_state)
    CustomAutoCompleteTextView autoCompleteState;
    @Nullable
    @BindView(R.id.auto_complete_city)
    CustomAutoCompleteTextView autoCompleteCity;
    @Nullable
    @BindView(R.id.edt_pin_code)
    TextInputEditText edtPinCode;
    @Nullable
    @BindView(R.id.spinner_telephone)
    Spinner spinnerTelephone;
    @Nullable
    @BindView(R.id.edt_telephone)
    TextInputEditText edtTelephone;
    @Nullable
    @BindView(R.id.spinner_mobile)
    Spinner spinnerMobile;
    @Nullable
    @BindView(R.id.edt_mobile)
    TextInputEditText edtMobile;
    @Nullable
    @BindView(R.id.txt_policy)
    TextView txtPolicy;
    @Nullable
    @BindView(R.id.txt_email_details)
    TextView txtEmailDetails;
    @Nullable
    @BindView(R.id.checkbox_policy)
    CheckBox checkBoxPolicy;
    /**
     * Required binding: the binder fails if the layout has no txt_disclaimer view.
     */
    @BindView(R.id.txt_disclaimer)
    TextView txtDisclaimer;
    @Nullable
    @BindView(R.id.lin_other_function)
    LinearLayout linOtherFunction;
    @Nullable
    @BindView(R.id.lin_other_city)
    LinearLayout linOtherCity;
    @Nullable
    @BindView(R.id.edt_other_function)
    TextInputEditText edtOtherFunction;
    @Nullable
    @BindView(R.id.edt_other_city)
    TextInputEditText edtOtherCity;

    /**
     * Created in onCreate. It is used for the progress dialog, the states, cities and registration
     * requests, and for parsing their responses.
     */
    private DataFetchService dataFetchService;
    private DatabaseHelper databaseHelper;
    private LoadDropdownData loadDropdownData;
    private Utils utils = new Utils();
    /**
     * Keeps the most recent parsed city response; it is replaced on every city reply.
     */
    private Cities cities;
    private States states;
    /**
     * Id of the country picked in the dropdown. The state listener sends it with the state name,
     * so it stays null if a state is picked before any country.
     */
    private String selectedCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must follow setContentView, because the binder looks the views up in the layout
        // just inflated.
        ButterKnife.bind(this);
        dataFetchService = new DataFetchService(this);
        databaseHelper = new DatabaseHelper(this);

        // getSupportActionBar returns null when the theme has no action bar, so this screen needs
        // one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.register));
        // The numbers are character offsets into each string resource, end exclusive. Characters
        // 60 to 77 of the policy text link to the legal page (type 0), and characters 80 to 98 of
        // the email text start an email (type 1). The offsets must fit the string, or setSpan
        // throws.
        setSpannableText(txtPolicy, R.string.privacy_policy, 60, 78, 0);
        setSpannableText(txtEmailDetails, R.string.email_details, 80, 99, 1);
        // The four-argument overload makes characters 0 to 10 of the disclaimer bold instead of
        // clickable.
        setSpannableText(txtDisclaimer, R.string.disclaimer, 0, 11);
        setTitleSpinner();
        setSpinnerClickListener();
        setCountryCodeSpinner(spinnerTelephone);
        setCountryCodeSpinner(spinnerMobile);
        setDateEditText(edtDob);
        setDateEditText(edtDoj);

        // Each list is read from the local database under its table key; the same keys are used
        // later to turn the chosen names back into ids.
        setAutoCompleteSelectors(databaseHelper.getList("COMPANY"), autoCompleteCompany);
        setAutoCompleteSelectors(databaseHelper.getList("FUNCTION"), autoCompleteFunction);
        setAutoCompleteSelectors(databaseHelper.getList("LEVEL"), autoCompleteLevel);
        setAutoCompleteSelectors(databaseHelper.getList("COUNTRY"), autoCompleteCountry);
        autoCompleteFunction.setOtherView(linOtherFunction);
        autoCompleteCity.setOtherView(linOtherCity);

        // The activity is passed both as context and as the IDataLoaded listener.
        loadDropdownData = new LoadDropdownData(this, this);
        loadDropdownData.loadData(0);
    }

    @OnClick(R.id.txt_level_q)
    @Optional
    public void txtLevel() {
        utils.setIntent(this, LevelActivity.class, Bundle.EMPTY);
    }

    @OnClick(R.id.btn_register)
    @Optional
    public void btnRegister() {
        // The keyboard is hidden before the request so the progress dialog and any reply are not
        // covered by it.
        utils.hideSoftKeyboard(this);
        registerUser();
    }

    /**
     * type selects what a tap on the span does: 0 opens the legal page and 1 opens an email. Any
     * other value gives a span that does nothing when tapped.
     */
    private void setSpannableText(TextView textView, int res, final int start, final int end, final int type) {

        SpannableString spannableString = new SpannableString(getResources().getString(res));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                switch (type) {
                    case 0:
                        utils.redirectToUrl(RegisterActivity.this, "https://www.portal.example/Legal_disclaimer_policy/legal_disclaimer.htm");
                        break;
                    case 1:
                        utils.redirectToEmail(RegisterActivity.this, "info@portal.example", null, null, "Send Email");
                        break;
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Calling super keeps the link colour; only the underline is turned off.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView does not deliver taps to a ClickableSpan.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the background that would otherwise flash over the span
        // when it is pressed.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private void setSpannableText(TextView textView, int res, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getResources().getString(res));
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }

    /**
     * Links the country, state and city dropdowns so that a choice at one level resets every level
     * below it.
     */
    private void setSpinnerClickListener() {

        autoCompleteCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The name shown in the field is mapped back to its database id; that id is what
                // the states and cities requests send.
                selectedCountry = databaseHelper.getId(utils.getEditText(autoCompleteCountry), "COUNTRY");
                // The state, city and other-city fields are cleared so a value that belongs to the
                // previous country cannot be sent with the new one.
                autoCompleteState.setText("");
                autoCompleteState.dismissDropDown();
                autoCompleteCity.setText("");
                autoCompleteCity.dismissDropDown();
                edtOtherCity.setText("");
                linOtherCity.setVisibility(View.GONE);
                utils.hideSoftKeyboard(RegisterActivity.this);
                getStates(selectedCountry);
                getCity(selectedCountry);
            }
        });

        autoCompleteState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A new state clears only the city level; the country and its stored id are left
                // unchanged.
                autoCompleteCity.setText("");
                autoCompleteCity.dismissDropDown();
                edtOtherCity.setText("");
                linOtherCity.setVisibility(View.GONE);
                utils.hideSoftKeyboard(RegisterActivity.this);
                // The cities request sends the country as its stored id and the state as the text
                // typed or picked in the field.
                getCity(selectedCountry, autoCompleteState.getText().toString());
            }
        });
    }

    private void setAutoCompleteSelectors(List<String> list, CustomAutoCompleteTextView autoCompleteTextView) {

        // Clearing first means each call replaces the dropdown's whole list rather than adding to
        // it. An empty list leaves the dropdown with no values.
        autoCompleteTextView.clearValues();
        autoCompleteTextView.setValues(list);
    }

    private void setTitleSpinner() {

        List<String> list = Arrays.asList(getResources().getStringArray(R.array.title));
        // The closed spinner reuses the country-code row layout, while the open list uses the
        // platform's simple list item.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.row_country_code, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinnerTitle.setAdapter(dataAdapter);
    }

    private void setCountryCodeSpinner(Spinner spinner) {

        // A new Utils and adapter are made on each call, so the telephone and mobile spinners each
        // track their own selection.
        final CountryCodeAdapter ccList = new Utils().getCountryCodes(this);
        spinner.setAdapter(ccList);
        spinner.setSelection(Constant.COUNTRY_CODE_INDIA);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Passes the chosen position to this spinner's own adapter.
                ccList.setSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The focus listener opens the picker when the field gains focus. The click listener covers a
     * tap on a field that is already focused, where focus does not change.
     */
    private void setDateEditText(final EditText editText) {
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus)
                    setDatePicker(editText);
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDatePicker(editText);
            }
        });
        utils.hideSoftKeyboard(this);
    }

    private void setDatePicker(final EditText editText) {

        // Locale.US keeps the digits in ASCII whatever the device locale is. The same pattern
        // parses the current text and formats the picked date, so a value written here can be read
        // back.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar currentDate = Calendar.getInstance();
        // An empty field opens the picker on today. Text that does not parse prints the stack
        // trace and also leaves the picker on today.
        if (!TextUtils.isEmpty(utils.getEditText(editText))) {
            try {
                currentDate.setTime(sdf.parse(utils.getEditText(editText)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar setSelectedDate = Calendar.getInstance();
                setSelectedDate.set(Calendar.YEAR, year);
                // DatePicker months are zero-based, as are Calendar's. Picking 5 March 1990 gives
                // monthOfYear 2, which formats as "05/03/1990".
                setSelectedDate.set(Calendar.MONTH, monthOfYear);
                setSelectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                editText.setText(sdf.format(setSelectedDate.getTime()));
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));

        // The maximum date is the current moment, so neither date field can be set in the future.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }

    private void getStates(final String countryId) {

        dataFetchService.showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryid", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.getStates(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply with no state list still yields an empty list, which clears the state
                // dropdown.
                states = dataFetchService.getResponseObject(response, States.class);
                List<String> state = new ArrayList<>();
                if (states.GetAllStatesResult != null) {
                    for (int i = 0; i < states.GetAllStatesResult.size(); i++) {
                        state.add(states.GetAllStatesResult.get(i).StateName);
                    }
                }
                setAutoCompleteSelectors(state, autoCompleteState);
                dataFetchService.hideProgressDialog();
                // Once the states are in, the country-wide city list is requested as well.
                getCity(countryId);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    private void getCity(String countryId, String stateName) {

        // The city dropdown is emptied before the request, so old cities are not offered while the
        // reply is pending.
        autoCompleteCity.clearValues();
        autoCompleteCity.setText("");
        autoCompleteCity.dismissDropDown();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryid", countryId);
            jsonObject.put("statename", stateName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getCityApiCall(jsonObject);
    }

    /**
     * Country-only variant: the request carries no state name.
     */
    private void getCity(String countryId) {

        autoCompleteCity.clearValues();
        autoCompleteCity.setText("");
        autoCompleteCity.dismissDropDown();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryid", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getCityApiCall(jsonObject);
    }

    /**
     * Shared by both getCity variants. The reply replaces the city dropdown; an absent
     * GetAllCityResult yields an empty list.
     */
    private void getCityApiCall(JSONObject jsonObject) {
        dataFetchService.showProgressDialog();
        dataFetchService.getCities(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cities = dataFetchService.getResponseObject(response, Cities.class);
                List<String> city = new ArrayList<>();
                if (cities.GetAllCityResult != null) {
                    for (int i = 0; i < cities.GetAllCityResult.size(); i++) {
                        city.add(cities.GetAllCityResult.get(i).CityName);
                    }
                }
                setAutoCompleteSelectors(city, autoCompleteCity);
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    /**
     * Sends {"Emp": {...}} built from the form. Company, Country, Function and Level go as
     * database ids; State and the other text fields go as entered. A JSONException only prints its
     * stack trace, and the request is still sent.
     */
    private void registerUser() {
        dataFetchService.showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        JSONObject emp = new JSONObject();
        try {
            emp.put("Salutation", spinnerTitle.getSelectedItem().toString());
            emp.put("FirstName", utils.getEditText(edtFirstName));
            emp.put("LastName", utils.getEditText(edtLastName));
            emp.put("Birth_date", utils.getEditText(edtDob));
            emp.put("Designation", utils.getEditText(edtDesignation));
            emp.put("Company", databaseHelper.getId(utils.getEditText(autoCompleteCompany), "COMPANY"));
            emp.put("address", utils.getEditText(edtAddress));
            emp.put("Country", databaseHelper.getId(utils.getEditText(autoCompleteCountry), "COUNTRY"));
            emp.put("State", utils.getEditText(autoCompleteState));
            emp.put("Telephone", utils.getEditText(edtTelephone));
            emp.put("Mobile", utils.getEditText(edtMobile));
            emp.put("EmailID", utils.getEditText(edtEmailId));
            emp.put("doj", utils.getEditText(edtDoj));
            emp.put("Function", databaseHelper.getId(utils.getEditText(autoCompleteFunction), "FUNCTION"));
            emp.put("Level", databaseHelper.getId(utils.getEditText(autoCompleteLevel), "LEVEL"));
            emp.put("Pincode", utils.getEditText(edtPinCode));
            // OtherFunction is added only when the function text is "Other", compared without
            // regard to case.
            if (utils.getEditText(autoCompleteFunction).equalsIgnoreCase("Other")) {
                emp.put("OtherFunction", utils.getEditText(edtOtherFunction));
            }
            // When the city is "Other", the free text goes in OtherCity and City is sent as "-1".
            // Otherwise City carries the city name as entered.
            if (utils.getEditText(autoCompleteCity).equalsIgnoreCase("Other")) {
                emp.put("OtherCity", utils.getEditText(edtOtherCity));
                emp.put("City", "-1");
            } else {
                emp.put("City", utils.getEditText(autoCompleteCity));
            }
            // The policy flag goes as the string "1" or "0", not as a JSON boolean.
            if (checkBoxPolicy.isChecked()) {
                emp.put("policy", "1");
            } else {
                emp.put("policy", "0");
            }
            jsonObject.put("Emp", emp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.registerUser(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Register register = dataFetchService.getResponseObject(response, Register.class);
                // Status "2" shows the server's message in a confirm dialog; any other status
                // shows it as a short toast.
                if (register.newuserResult.status.equals("2")) {
                    utils.showConfirmDialog(RegisterActivity.this, register.newuserResult.Message);
                } else {
                    Toast.makeText(RegisterActivity.this, register.newuserResult.Message, Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any request failure shows the same fixed message, whatever the error was.
                Toast.makeText(RegisterActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataUpdated() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow takes the same path as the back key, so pending requests are cancelled
        // there too.
        if (item.getItemId() == android.R.id.home)
            onBackPressed();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // AppController is asked to cancel outstanding requests before the activity finishes.
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
