/*
 * Downloads lookup lists (companies, levels, interests, skills, functions, qualifications,
 * subscriptions, themes, countries) through DataFetchService and stores each one in the local
 * SQLite database through DatabaseHelper. loadData must run before any fetch method, because it
 * creates the service and helper that every callback uses. Each fetch is an asynchronous Volley
 * request: on success the JSON is parsed into the matching entity class and its result list is
 * inserted, and on error the exception is only printed. getCompanies shows a progress dialog and
 * only the countries callbacks hide it, so the dialog's lifetime depends on both of them being
 * called.
 */
package com.mirotix.common;

import android.app.Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.entity.Companies;
import com.mirotix.entity.Countries;
import com.mirotix.entity.Functions;
import com.mirotix.entity.Interests;
import com.mirotix.entity.Levels;
import com.mirotix.entity.Qualifications;
import com.mirotix.entity.Skills;
import com.mirotix.entity.Subscriptions;
import com.mirotix.entity.Themes;
import com.mirotix.sqlite.DatabaseHelper;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;

public class LoadSelectDropdownData {

    private Activity activity;
    private DataFetchService dataFetchService;
    /**
     * Each entity field holds the last parsed response for its list. It is overwritten on every
     * successful fetch and read only inside the callback that set it.
     */
    private Companies companies;
    private Levels levels;
    private Interests interests;
    private Skills skills;
    private Functions functions;
    private Qualifications qualifications;
    private Subscriptions subscriptions;
    private Themes themes;
    private Countries countries;
    private DatabaseHelper databaseHelper;

    public LoadSelectDropdownData(Activity activity) {
        this.activity = activity;
    }

    /**
     * Kept separate from the constructor. Until it runs, dataFetchService and databaseHelper are
     * null and every get method fails with a NullPointerException.
     */
    public void loadData() {
        dataFetchService = new DataFetchService(activity);
        databaseHelper = new DatabaseHelper(activity);
    }

    public void getCompanies() {
        // This is the only place the dialog is shown. It stays up until a getCountries callback
        // hides it, whether the companies request succeeds or fails.
        dataFetchService.showProgressDialog();
        dataFetchService.getCompanies(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // getResponseObject maps the JSON onto Companies, and its GetAllCompaniesResult
                // list is what gets written to the database.
                companies = dataFetchService.getResponseObject(response, Companies.class);
                databaseHelper.insertCompanies(companies.GetAllCompaniesResult);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only printed, so nothing is inserted and the progress dialog is left
                // as it is.
                error.printStackTrace();
            }
        });
    }

    /**
     * Follows the same pattern as getCompanies but does not touch the progress dialog. The
     * interests, skills, functions, qualifications, subscriptions and themes fetches below follow
     * it too.
     */
    public void getLevels() {
        dataFetchService.getLevels(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                levels = dataFetchService.getResponseObject(response, Levels.class);
                databaseHelper.insertLevels(levels.GetAllLevelsResult);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    public void getInterests() {
        dataFetchService.getInterests(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                interests = dataFetchService.getResponseObject(response, Interests.class);
                databaseHelper.insertInterests(interests.GetAll_ProfileInterestsResult);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    public void getSkills() {
        dataFetchService.getSkills(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                skills = dataFetchService.getResponseObject(response, Skills.class);
                databaseHelper.insertSkills(skills.GetAll_ProfileProfessionalSkillsResult);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    public void getFunctions() {
        dataFetchService.getFunctions(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                functions = dataFetchService.getResponseObject(response, Functions.class);
                databaseHelper.insertFunctions(functions.GetAllFunctionsResult);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    public void getQualifications() {
        dataFetchService.getQualifications(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                qualifications = dataFetchService.getResponseObject(response, Qualifications.class);
                databaseHelper.insertQualification(qualifications.GetAll_QualificationResult);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    public void getSubscriptions() {
        dataFetchService.getSubscriptions(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                subscriptions = dataFetchService.getResponseObject(response, Subscriptions.class);
                databaseHelper.insertSubscription(subscriptions.GetAll_SubscriptionsResult);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    public void getThemes() {
        dataFetchService.getThemes(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                themes = dataFetchService.getResponseObject(response, Themes.class);
                databaseHelper.insertTheme(themes.GetAll_Profile_ThemesResult);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
    }

    public void getCountries() {
        dataFetchService.getCountries(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                countries = dataFetchService.getResponseObject(response, Countries.class);
                databaseHelper.insertCountries(countries.GetAllCountryResult);
                // Hiding here ties the dialog to the countries response alone. Because the
                // requests are asynchronous, the dialog can close while other lists are still
                // loading.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Also hidden on failure, so a failed countries request does not leave the dialog
                // open.
                dataFetchService.hideProgressDialog();
            }
        });
    }


}
