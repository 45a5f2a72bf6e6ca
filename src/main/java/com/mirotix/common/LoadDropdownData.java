/*
 * Fills the local database with dropdown reference data by running one remote fetch after another,
 * then tells the caller it has finished. loadData starts a fixed chain: companies, levels,
 * interests, skills, functions, qualifications, subscriptions, themes and countries. Each step's
 * success and error listeners both call the next step, so a failed request is printed and skipped
 * rather than ending the chain. Companies, levels, functions, subscriptions, themes and countries
 * are fetched only while their table is empty, while interests, skills and qualifications are
 * fetched on every run. The progress dialog is shown only when the COMPANY table is empty and is
 * hidden when the chain ends.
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
import com.mirotix.interfaces.IDataLoaded;
import com.mirotix.sqlite.DatabaseHelper;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;

public class LoadDropdownData {

    private final Activity activity;
    /**
     * Set by loadData and read only when the chain ends: 0 selects onDataLoaded, any other value
     * onDataUpdated.
     */
    private int type;
    private final IDataLoaded iDataLoaded;
    private DataFetchService dataFetchService;
    /**
     * Each parsed response is stored here, and its result list is handed to the database in the
     * same listener.
     */
    private Companies companies;
    private Levels levels;
    private Interests interests;
    private Skills skills;
    private Functions functions;
    private Themes themes;
    private Qualifications qualifications;
    private Subscriptions subscriptions;
    private Countries countries;
    private DatabaseHelper databaseHelper;

    public LoadDropdownData(Activity activity, IDataLoaded iDataLoaded) {
        this.activity = activity;
        this.iDataLoaded = iDataLoaded;
    }

    /**
     * Recreates the fetch service and database helper on each call, then starts the chain. The
     * fields are shared with callbacks that may still be pending, so a second call before the
     * first chain ends changes the type the first chain reports with.
     */
    public void loadData(int type) {
        dataFetchService = new DataFetchService(activity);
        databaseHelper = new DatabaseHelper(activity);
        this.type = type;
        getCompanies();
    }

    /**
     * Entry step of the chain; every path through it ends by calling getLevels once.
     */
    private void getCompanies() {

        // An empty COMPANY table is also the only condition that shows the progress dialog; when
        // companies are already stored, the chain runs without it.
        if (databaseHelper.isTableEmpty("COMPANY")) {
            dataFetchService.showProgressDialog();

            dataFetchService.getCompanies(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    companies = dataFetchService.getResponseObject(response, Companies.class);
                    // The next step is called only after the insert, so the steps run strictly one
                    // at a time rather than in parallel.
                    databaseHelper.insertCompanies(companies.GetAllCompaniesResult);
                    getLevels();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    // On error the step moves on without data, so the table stays empty and the
                    // next run will request it again.
                    getLevels();
                }
            });
        } else {
            getLevels();
        }
    }

    private void getLevels() {

        if (databaseHelper.isTableEmpty("LEVEL")) {

            dataFetchService.getLevels(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    levels = dataFetchService.getResponseObject(response, Levels.class);
                    databaseHelper.insertLevels(levels.GetAllLevelsResult);
                    getInterests();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    getInterests();
                }
            });
        } else {
            getInterests();
        }
    }

    private void getInterests() {

        // There is no empty-table check here, so interests are requested and inserted on every
        // run.
        dataFetchService.getInterests(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                interests = dataFetchService.getResponseObject(response, Interests.class);
                databaseHelper.insertInterests(interests.GetAll_ProfileInterestsResult);
                getSkills();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                getSkills();
            }
        });
    }

    private void getSkills() {

        // Like interests, skills are requested and inserted on every run, whatever rows are
        // already stored.
        dataFetchService.getSkills(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                skills = dataFetchService.getResponseObject(response, Skills.class);
                databaseHelper.insertSkills(skills.GetAll_ProfileProfessionalSkillsResult);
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

    private void getFunctions() {

        if (databaseHelper.isTableEmpty("FUNCTION")) {

            dataFetchService.getFunctions(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    functions = dataFetchService.getResponseObject(response, Functions.class);
                    databaseHelper.insertFunctions(functions.GetAllFunctionsResult);
                    getQualifications();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    getQualifications();
                }
            });
        } else {
            getQualifications();
        }
    }

    private void getQualifications() {

        // Qualifications are also fetched without an empty-table check.
        dataFetchService.getQualifications(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                qualifications = dataFetchService.getResponseObject(response, Qualifications.class);
                databaseHelper.insertQualification(qualifications.GetAll_QualificationResult);
                getSubscriptions();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                getSubscriptions();
            }
        });
    }

    private void getSubscriptions() {

        if (databaseHelper.isTableEmpty("SUBSCRIPTION")) {

            dataFetchService.getSubscriptions(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    subscriptions = dataFetchService.getResponseObject(response, Subscriptions.class);
                    databaseHelper.insertSubscription(subscriptions.GetAll_SubscriptionsResult);
                    getThemes();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    getThemes();
                }
            });
        } else {
            getThemes();
        }
    }

    private void getThemes() {

        if (databaseHelper.isTableEmpty("THEME")) {

            dataFetchService.getThemes(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    themes = dataFetchService.getResponseObject(response, Themes.class);
                    databaseHelper.insertTheme(themes.GetAll_Profile_ThemesResult);
                    getCountries();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    getCountries();
                }
            });
        } else {
            getCountries();
        }
    }

    private void getCountries() {

        if (databaseHelper.isTableEmpty("COUNTRY")) {

            dataFetchService.getCountries(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    countries = dataFetchService.getResponseObject(response, Countries.class);
                    databaseHelper.insertCountries(countries.GetAllCountryResult);
                    // The dialog is hidden on every exit of this last step, including when
                    // countries were already stored and no request was made, and even if it was
                    // never shown.
                    dataFetchService.hideProgressDialog();

                    if(type == 0)
                        iDataLoaded.onDataLoaded();
                    else
                        iDataLoaded.onDataUpdated();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    // An error ends the chain the same way as success, so the caller is notified
                    // once the countries request returns either way.
                    dataFetchService.hideProgressDialog();

                    if(type == 0)
                        iDataLoaded.onDataLoaded();
                    else
                        iDataLoaded.onDataUpdated();
                }
            });
        } else {
            // With countries already stored, the chain finishes synchronously here and still
            // notifies the caller according to type.
            dataFetchService.hideProgressDialog();

            if(type == 0)
                iDataLoaded.onDataLoaded();
            else
                iDataLoaded.onDataUpdated();
        }
    }
}
