/*
 * Shows the splash screen while reference data loads, then routes by the stored login state. With
 * no network it shows a message after two seconds and closes. Otherwise companies, levels,
 * functions, the notification count and countries are fetched one after another, storing results
 * in the local database or preferences. Each callback starts the next request on both success and
 * error. A two-second timer and the end of that chain each set a flag and call checkLogin only if
 * the other flag is already set, so navigation happens once both have finished, whichever comes
 * last.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.entity.Companies;
import com.mirotix.entity.Countries;
import com.mirotix.entity.Functions;
import com.mirotix.entity.Levels;
import com.mirotix.entity.NotificationCount;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.sqlite.DatabaseHelper;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;

public class SplashScreenActivity extends AppCompatActivity {

    private Utils utils = new Utils();
    private DataFetchService dataFetchService;
    private DatabaseHelper databaseHelper;
    private UserPreferences userPreferences;
    private Companies companies;
    private Levels levels;
    private Functions functions;
    private Countries countries;
    private boolean flagTimer = false;
    private boolean flagLoaded = false;
    private boolean mainRun = true;
    /**
     * Kept as a field so that onBackPressed can remove the pending timer runnable.
     */
    private Handler splashHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        //Disabling ACTION BAR
        getSupportActionBar().hide();

        // The helpers are created before any request so that every callback in the chain can use
        // them.
        dataFetchService = new DataFetchService(this);
        databaseHelper = new DatabaseHelper(this);
        userPreferences = new UserPreferences(this);

        if (!utils.isNetworkAvailable(this)) { // CHECKING INTERNET CONNECTION
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SplashScreenActivity.this, "No internet data available, please check your data connection and try again", Toast.LENGTH_LONG).show();
                    // Without a connection the screen closes after the message and no data is
                    // requested.
                    finish();
                }
            }, 2000);
        } else {

            if (!mainRun)
                utils.setIntentFinish(this, PhotoContestListActivity.class, Bundle.EMPTY);
            else {

                //LOADING REQUIRED DATA
                getCompanies();

                //SPLASH TIMER
                splashHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs two seconds after creation; setting flagTimer first lets the
                        // countries callback see it if that callback arrives later.
                        flagTimer = true;
                        // If the data chain is still running, checkLogin is left to the final
                        // countries callback.
                        if (flagLoaded) {
                            checkLogin();
                        }
                    }
                }, 2000);
            }
        }
    }

    /**
     * PUSHING TO ACTIVITY BASED ON LOGIN STATUS
     */
    private void checkLogin() {
        UserPreferences userPreferences = new UserPreferences(SplashScreenActivity.this);
        // The stored state decides the next screen; a value other than 0, 1 or 2 leads nowhere and
        // the splash stays open.
        switch (userPreferences.getUserLoggedIn()) {
            case 0: // FIRST INSTALLATION
                // First launch marks the state as 1 before showing help, so the next launch goes
                // to login instead.
                new UserPreferences(SplashScreenActivity.this).setUserLoggedIn(1);
                utils.setIntentFinish(this, HelpActivity.class, Bundle.EMPTY);
                break;
            case 1: // LOGOUT
                utils.setIntentFinish(this, LoginActivity.class, Bundle.EMPTY);
                break;
            case 2: // LOGGED IN
                utils.setIntentFinish(this, DrawerActivity.class, Bundle.EMPTY);
                break;
        }
    }

    /**
     * Api call for COMPANIES
     */
    private void getCompanies() {
        dataFetchService.getCompanies(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                companies = dataFetchService.getResponseObject(response, Companies.class);
                // Parsed companies are saved locally before levels are requested. An error skips
                // the save but still moves on, so a failed call does not stop the chain.
                databaseHelper.insertCompanies(companies.GetAllCompaniesResult);
                getLevels();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                getLevels();
            }
        });
    }

    /**
     * Api call for LEVELS
     */
    private void getLevels() {
        dataFetchService.getLevels(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Levels are saved the same way, then functions are requested.
                levels = dataFetchService.getResponseObject(response, Levels.class);
                databaseHelper.insertLevels(levels.GetAllLevelsResult);
                getFunctions();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                getFunctions();
            }
        });
    }

    /**
     * Api call for FUNCTIONS
     */
    private void getFunctions() {
        dataFetchService.getFunctions(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Functions are saved, then the notification count is requested.
                functions = dataFetchService.getResponseObject(response, Functions.class);
                databaseHelper.insertFunctions(functions.GetAllFunctionsResult);
                // The notification count is requested between functions and countries, so
                // countries is the last call and the only one that sets flagLoaded.
                getNotificationCount();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                getNotificationCount();
            }
        });
    }

    /**
     * Api call for COUNTRIES
     */
    private void getCountries() {
        dataFetchService.getCountries(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                countries = dataFetchService.getResponseObject(response, Countries.class);
                databaseHelper.insertCountries(countries.GetAllCountryResult);
                // Both success and error mark loading as done, so the app proceeds with whatever
                // data was stored.
                flagLoaded = true;
                if (flagTimer) {
                    checkLogin();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                flagLoaded = true;
                if (flagTimer) {
                    checkLogin();
                }
            }
        });
    }

    /**
     * Api call for NOTIFICATION COUNT
     */
    private void getNotificationCount() {
        dataFetchService.getNotificationCount(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                NotificationCount notificationCount = dataFetchService.getResponseObject(response, NotificationCount.class);

                // UPDATE NOTIFICATION COUNT
                if (notificationCount != null && notificationCount.GetNewNotificationCountResult.status.equals("1")) {
                    if (!TextUtils.isEmpty(notificationCount.GetNewNotificationCountResult.count))
                        userPreferences.setNotificationCount(notificationCount.GetNewNotificationCountResult.count);
                    else
                        userPreferences.setNotificationCount("0");
                }
                // Countries are requested whether or not the count was updated.
                getCountries();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                getCountries();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppController.getInstance().cancelAllRequests();
        // Removing the timer runnable and cancelling requests stops both sides of the handshake
        // from calling checkLogin after the user leaves.
        splashHandler.removeCallbacksAndMessages(null);
        finish();
    }
}
