/*
 * Lists colleagues from an employee search and loads more as the list scrolls. The first page
 * arrives in the launching intent as a SearchEmployee object, together with the original search
 * request as JSON text. For each further page, callAPI copies that request, sets LoadCount and
 * re-sends it through DataFetchService. A successful reply is appended to the employees list the
 * adapter displays. Back and the up arrow cancel requests and finish.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.adapter.ColleagueAdapter;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.entity.SearchEmployee;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewColleagueActivity extends AnalyticsActivity {
    private RecyclerView recyclerView;
    /**
     * Backing list shared with colleagueAdapter. It is only ever appended to, so the adapter is
     * notified after each append.
     */
    private List<SearchEmployee.SearchEmployeeResultBean.EmployeesBean> employees = new ArrayList<>();
    private ColleagueAdapter colleagueAdapter;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private Utils utils;
    private SearchEmployee searchEmployee;
    private String jsonString;
    private DataFetchService dataFetchService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_colleague);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(getResources().getString(R.string.search_colleagues));
        dataFetchService = new DataFetchService(this);
        recyclerView = findViewById(R.id.recy_data);
        Bundle bundle = getIntent().getExtras();
        // The request is kept as text so each page load starts from a fresh copy of it with its
        // own LoadCount.
        jsonString = bundle.getString("KEY_EMPLOYEE_JSON", "");
        // Read without a null check, so the launching intent must supply this object with a
        // non-null Employees list.
        searchEmployee = (SearchEmployee) bundle.getSerializable("Employee");


        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        employees.addAll(searchEmployee.SearchEmployeeResult.Employees);

        colleagueAdapter = new ColleagueAdapter(this, employees);
        recyclerView.setAdapter(colleagueAdapter);

        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // The listener's page number becomes a load count of ten per page, e.g. page 2
                // gives 20, which callAPI receives as its currentPage argument.
                int to = currentPage * 10;
                callAPI(to);
            }
        };
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    private void callAPI(int currentPage) {
        int to = currentPage;
        JSONObject jsonObject = null;
        // If the stored text fails to parse, the exception is only printed and jsonObject stays
        // null, and that null is what the request is sent with.
        try {
            jsonObject = new JSONObject(jsonString);
            // LoadCount is sent as a string, e.g. "20".
            jsonObject.put("LoadCount", to + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataFetchService.showProgressDialog();
        dataFetchService.getEmployeeSearch(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                SearchEmployee searchEmployee = dataFetchService.getResponseObject(response, SearchEmployee.class);
                if (searchEmployee != null) {
                    // Statuses "0" and "1" only show the server message, and "2" appends the new
                    // page. Any other status does nothing beyond hiding the dialog.
                    switch (searchEmployee.SearchEmployeeResult.status) {
                        case "1":
                            Toast.makeText(ViewColleagueActivity.this, searchEmployee.SearchEmployeeResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "0":
                            Toast.makeText(ViewColleagueActivity.this, searchEmployee.SearchEmployeeResult.Message, Toast.LENGTH_SHORT).show();
                            break;
                        case "2":
                            // A successful reply without Employees adds nothing and leaves the
                            // list unchanged.
                            if (searchEmployee.SearchEmployeeResult.Employees != null) {
                                employees.addAll(searchEmployee.SearchEmployeeResult.Employees);
                                // The whole list is refreshed after the append, since no item
                                // range is reported.
                                colleagueAdapter.notifyDataSetChanged();
                            }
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
                Toast.makeText(ViewColleagueActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed so pending requests are cancelled too.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancels through the app-wide AppController, which covers every request it tracks, not
        // only page loads from this screen.
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
