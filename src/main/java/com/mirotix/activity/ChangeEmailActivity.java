/*
 * Runs a form screen that sends an old and a new email, together with employment and address
 * details, to a server. onCreate binds the views, attaches a date picker to the date field, and
 * fills the company, country, level and function pickers from the local database. Picking a
 * country fetches its states and cities. Picking a state fetches cities again for that country and
 * state. Each request shows the shared progress dialog and hides it in both of its callbacks.
 * Submit packs the form into a JSON body, replaces the lookup-backed fields with database ids, and
 * shows the server's message.
 */
package com.mirotix.activity;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.LoadDropdownData;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;
import com.mirotix.entity.ChangeEmail;
import com.mirotix.entity.Cities;
import com.mirotix.entity.States;
import com.mirotix.interfaces.IDataLoaded;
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

/**
 * Implements IDataLoaded so it can pass itself as the callback to LoadDropdownData. Both callbacks
 * are empty here.
 */
public class ChangeEmailActivity extends AppCompatActivity implements IDataLoaded {

    @Nullable
    @BindView(R.id.auto_complete_country)
    CustomAutoCompleteTextView autoCompleteCountry;
    @Nullable
    @BindView(R.id.edt_old_email_id)
    TextInputEditText edtOldEmailId;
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
    @BindView(R.id.auto_complete_company)
    CustomAutoCompleteTextView autoCompleteCompany;
    @Nullable
    @BindView(R.id.edt_address)
    TextInputEditText edtAddress;
    @Nullable
    @BindView(R.id.edt_new_email_id)
    TextInputEditText edtNewEmailId;
    @Nullable
    @BindView(R.id.auto_complete_state)
    CustomAutoCompleteTextView autoCompleteState;
    @Nullable
    @BindView(R.id.edt_doj)
    KeyEditText edtDoj;
    @BindView(R.id.edt_pin_code)
    @Nullable
    TextInputEditText edtPinCode;
    @BindView(R.id.auto_complete_city)
    @Nullable
    CustomAutoCompleteTextView autoCompleteCity;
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
     * Local lookup tables: they supply picker values and map a chosen name back to its id.
     */
    private DatabaseHelper databaseHelper;
    private Utils utils = new Utils();
    /**
     * Sends the Volley requests and owns the progress dialog that every request shows and hides.
     */
    private DataFetchService dataFetchService;
    /**
     * Hold the last parsed state and city responses; each successful fetch replaces them.
     */
    private States states;
    private Cities cities;
    /**
     * Id of the country picked last. The country listener sets it, and the state listener reuses
     * it to scope the city request.
     */
    private String selectedCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before any field below is
        // used.
        setContentView(R.layout.activity_change_email);
        ButterKnife.bind(this);

        databaseHelper = new DatabaseHelper(this);
        dataFetchService = new DataFetchService(this);

        // The up arrow is handled in onOptionsItemSelected as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.ChangeEmail));

        setDateEditText(edtDoj);

        // Only these four lists come from the database. States and cities arrive from the server
        // once a country is picked.
        setAutoCompleteSelectors(databaseHelper.getList("COMPANY"), autoCompleteCompany);
        setAutoCompleteSelectors(databaseHelper.getList("COUNTRY"), autoCompleteCountry);
        setAutoCompleteSelectors(databaseHelper.getList("LEVEL"), autoCompleteLevel);
        setAutoCompleteSelectors(databaseHelper.getList("FUNCTION"), autoCompleteFunction);

        setSpinnerClickListener();
        autoCompleteFunction.setOtherView(linOtherFunction);
        autoCompleteCity.setOtherView(linOtherCity);

        // This loader reports back to the empty onDataLoaded and onDataUpdated below.
        new LoadDropdownData(this, this).loadData(0);
    }

    /**
     * Opens the picker both on focus gain and on click. A first tap on an unfocused field only
     * moves focus and does not fire a click, so both listeners are needed for every tap to open
     * the dialog.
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
            public void onClick(View v) {
                setDatePicker(editText);
            }
        });
        // Hides the keyboard once, at setup; it is not hidden again each time the picker opens.
        utils.hideSoftKeyboard(ChangeEmailActivity.this);
    }

    /**
     * Starts the dialog on the date already in the field. For example, "05/03/2015" opens at year
     * 2015, month index 2, day 5. An empty or unparseable field starts on today.
     */
    private void setDatePicker(final EditText editText) {
        // The same pattern parses the current text and formats the chosen date, so values
        // round-trip. Locale.US keeps the digits the same whatever the device locale.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar currentDate = Calendar.getInstance();
        if (!TextUtils.isEmpty(utils.getEditText(editText))) {
            try {
                currentDate.setTime(sdf.parse(utils.getEditText(editText)));
            } catch (ParseException e) {
                // On a parse failure, currentDate keeps today's date.
                e.printStackTrace();
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so (2015, 2, 5) is written back
                // as "05/03/2015".
                Calendar setSelectedDate = Calendar.getInstance();
                setSelectedDate.set(Calendar.YEAR, year);
                setSelectedDate.set(Calendar.MONTH, monthOfYear);
                setSelectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                editText.setText(sdf.format(setSelectedDate.getTime()));
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));

        // The upper bound is the current moment, so no future date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();

    }

    /**
     * Lists from the database and from server responses both pass through here, unchanged, to the
     * picker's setValues.
     */
    private void setAutoCompleteSelectors(final List<String> stringList, final CustomAutoCompleteTextView customAutoCompleteTextView) {
        customAutoCompleteTextView.setValues(stringList);

    }

    @OnClick(R.id.txt_level_q)
    @Optional
    public void txtLevel() {
        // Opens LevelActivity with no extras.
        utils.setIntent(this, LevelActivity.class, Bundle.EMPTY);
    }

    @OnClick(R.id.btn_submit)
    @Optional
    public void btnSubmit() {
        // The keyboard is hidden before the upload so the progress dialog and the result message
        // are not covered.
        utils.hideSoftKeyboard(ChangeEmailActivity.this);
        uploadAPI();
    }

    @OnClick(R.id.btn_cancel)
    @Optional
    public void btnCancel() {
        onBackPressed();
    }

    /**
     * Builds {"Emp": {...}}. Company, country, function and level are sent as ids looked up from
     * their displayed text, while state and city are sent as the text itself.
     */
    private void uploadAPI() {
        JSONObject jsonObject = new JSONObject();
        JSONObject emp = new JSONObject();
        try {
            emp.put("Designation", utils.getEditText(edtDesignation));
            emp.put("Company", databaseHelper.getId(utils.getEditText(autoCompleteCompany), "COMPANY"));
            emp.put("address", utils.getEditText(edtAddress));
            emp.put("Country", databaseHelper.getId(utils.getEditText(autoCompleteCountry), "COUNTRY"));
            emp.put("State", utils.getEditText(autoCompleteState));
            emp.put("OldEmailID", utils.getEditText(edtOldEmailId));
            emp.put("EmailID", utils.getEditText(edtNewEmailId));
            emp.put("doj", utils.getEditText(edtDoj));
            emp.put("Function", databaseHelper.getId(utils.getEditText(autoCompleteFunction), "FUNCTION"));
            emp.put("Level", databaseHelper.getId(utils.getEditText(autoCompleteLevel), "LEVEL"));
            emp.put("Pincode", utils.getEditText(edtPinCode));
            // A function whose text equals Other, in any letter case, adds the free-text
            // OtherFunction. Function still carries the looked-up id.
            if (utils.getEditText(autoCompleteFunction).equalsIgnoreCase("Other")) {
                emp.put("OtherFunction", utils.getEditText(edtOtherFunction));
            }
            // For an Other city, the typed name goes in OtherCity and City is set to the marker
            // -1. Otherwise City is the chosen name.
            if (utils.getEditText(autoCompleteCity).equalsIgnoreCase("Other")) {
                emp.put("OtherCity", utils.getEditText(edtOtherCity));
                emp.put("City", "-1");
            } else {
                emp.put("City", utils.getEditText(autoCompleteCity));
            }

            // Emp is wrapped in last, so a JSONException on any earlier put leaves jsonObject
            // empty; the request below is still sent either way.
            jsonObject.put("Emp", emp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataFetchService.showProgressDialog();

        dataFetchService.changeEmail(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Status "2" gets a confirm dialog with the server's message; any other status
                // shows that message briefly as a toast.
                ChangeEmail email = dataFetchService.getResponseObject(response, ChangeEmail.class);
                if (email.intragroupResult.status.equals("2")) {
                    utils.showConfirmDialog(ChangeEmailActivity.this, email.intragroupResult.Message);
                } else {
                    Toast.makeText(ChangeEmailActivity.this, email.intragroupResult.Message, Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On network or server failures, the user sees this fixed message rather than
                // anything from the response.
                Toast.makeText(ChangeEmailActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    private void setSpinnerClickListener() {
        // Choosing a country clears the state, the city and the other-city text, and hides the
        // other-city layout, since they may belong to the previous country.
        autoCompleteCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the id rather than the name, because the state and city requests take
                // countryid.
                selectedCountry = databaseHelper.getId(utils.getEditText(autoCompleteCountry), "COUNTRY");
                autoCompleteState.setText("");
                autoCompleteState.dismissDropDown();
                autoCompleteCity.setText("");
                autoCompleteCity.dismissDropDown();
                edtOtherCity.setText("");
                linOtherCity.setVisibility(View.GONE);
                utils.hideSoftKeyboard(ChangeEmailActivity.this);

                // Here getCity loads cities for the whole country. getStates fetches them once
                // more when its response arrives, so the city list is requested twice.
                getStates(selectedCountry);
                getCity(selectedCountry);
            }
        });

        // Choosing a state clears any earlier city choice and narrows the city list to that state
        // within selectedCountry.
        autoCompleteState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                autoCompleteCity.setText("");
                autoCompleteCity.dismissDropDown();
                edtOtherCity.setText("");
                linOtherCity.setVisibility(View.GONE);
                utils.hideSoftKeyboard(ChangeEmailActivity.this);

                getCity(selectedCountry, autoCompleteState.getText().toString());
            }
        });
    }

    /**
     * Both callbacks hide the progress dialog. Only a successful response goes on to fetch cities
     * for the country again.
     */
    private void getStates(final String countryId) {
        dataFetchService.showProgressDialog();
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryid", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.getStates(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                states = dataFetchService.getResponseObject(response, States.class);
                List<String> state = new ArrayList<>();
                // A missing result list leaves the state picker with an empty list.
                if (states.GetAllStatesResult != null) {
                    for (int i = 0; i < states.GetAllStatesResult.size(); i++) {
                        state.add(states.GetAllStatesResult.get(i).StateName);
                    }
                }
                setAutoCompleteSelectors(state, autoCompleteState);
                dataFetchService.hideProgressDialog();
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

    /**
     * Sends statename along with countryid so the server can narrow cities to one state.
     */
    private void getCity(String countryId, String stateName) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryid", countryId);
            jsonObject.put("statename", stateName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getCityApiCall(jsonObject);
    }

    /**
     * Country-only variant; both overloads build their body and then share getCityApiCall.
     */
    private void getCity(String countryId) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryid", countryId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getCityApiCall(jsonObject);
    }

    /**
     * Each response replaces cities and the city picker's values with the latest list. A null
     * result list yields an empty picker.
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
     * Nothing happens when LoadDropdownData reports; the pickers are filled directly in onCreate.
     */
    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataUpdated() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves as back. super is still called afterwards with the same item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, pending requests are cancelled through AppController
        // and finish is called explicitly.
        super.onBackPressed();
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
