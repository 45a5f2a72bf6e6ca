/*
 * Shows keyword search results in a paged list. The keyword comes from the launching intent, the
 * text field or speech recognition. searchAPI posts it with a page number and a page size of 10,
 * and each successful page is appended to searchList for the adapter. An endless scroll listener
 * asks for further pages while fewer items are loaded than the server's total count. Go, a speech
 * result and clear share one reset sequence that empties the list, zeroes count and resets the
 * listener's page before any new first-page request.
 */
package com.mirotix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.adapter.SearchAdapter;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.entity.SearchResults;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends AnalyticsActivity {

    private static final int REQ_CODE_SPEECH_INPUT = 100;
    @BindView(R.id.edt_search)
    TextInputEditText edtSearch;
    @BindView(R.id.recycler_view_search)
    RecyclerView recyclerViewSearch;
    private Utils utils = new Utils();
    private DataFetchService dataFetchService;
    private SearchResults searchResults;
    private SearchAdapter searchAdapter;
    private List<SearchResults.SearchKeywordResult.SearchRecords> searchList = new ArrayList<>();
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener;
    private LinearLayoutManager layoutManager;
    /**
     * Total number of matching records reported by the last successful response. It stays 0 until
     * then, which keeps scroll loading off on a fresh list.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        dataFetchService = new DataFetchService(this);

        utils.setEditText(edtSearch, getIntent().getStringExtra("KEY_SEARCH_TEXT"));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.search_results));

        // The list object is shared with the adapter, so it is cleared in place rather than
        // replaced.
        searchList.clear();
        layoutManager = new LinearLayoutManager(this);
        recyclerViewSearch.setLayoutManager(layoutManager);
        searchAdapter = new SearchAdapter(this, searchList);
        recyclerViewSearch.setAdapter(searchAdapter);
        endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Loads only while the list is short of the server total. With total_count 25 and
                // 10 per page, requests continue after 10 and 20 items and stop once all 25 are in
                // the list.
                if (searchList.size() < count)
                    searchAPI(current_page + 1);
            }
        };
        recyclerViewSearch.addOnScrollListener(endlessRecyclerOnScrollListener);

        // No request is sent when the launch text is empty, so the list stays blank until the user
        // searches.
        if (!utils.getEditText(edtSearch).equals(""))
            searchAPI(1);
    }

    /**
     * Api call for SEARCH
     */
    private void searchAPI(int pageno) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("keyword", utils.getEditText(edtSearch));
            // Page number and page size are both sent as strings.
            jsonObject.put("pageno", pageno + "");
            jsonObject.put("pagecount", 10 + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The progress dialog is hidden in both the success and the error listener, so each
        // request closes the dialog it opened.
        dataFetchService.showProgressDialog();
        dataFetchService.genericSearch(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                searchResults = dataFetchService.getResponseObject(response, SearchResults.class);

                switch (searchResults.Search_KeywordResult.status) {
                    case "2":
                        // Status 2 appends the page and refreshes the total count. Other statuses
                        // leave the list unchanged, and a status matching no case only hides the
                        // dialog.
                        if (searchResults.Search_KeywordResult.Search_records != null) {
                            count = searchResults.Search_KeywordResult.total_count;
                            searchList.addAll(searchResults.Search_KeywordResult.Search_records);
                            searchAdapter.notifyDataSetChanged();
                        }
                        break;
                    case "1":
                        utils.invalidLogin(SearchActivity.this, searchResults.Search_KeywordResult.Message);
                        // The error dialog appears only when nothing is listed, so a failure on a
                        // later page does not cover results already shown.
                        if (searchList.size() == 0) showErrorDialog(searchResults.Search_KeywordResult.Message);
                        break;
                    case "0":
                        Toast.makeText(SearchActivity.this, searchResults.Search_KeywordResult.Message, Toast.LENGTH_SHORT).show();
                        break;
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(SearchActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    @OnClick({R.id.img_mike, R.id.btn_filter_go, R.id.btn_filter_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_mike:
                promptSpeechInput();
                break;
            case R.id.btn_filter_go:
                // The list is cleared, count zeroed and the scroll listener's page reset before
                // page 1 is requested. This keeps later scroll loads numbered from the new search
                // instead of the previous one.
                searchList.clear();
                count = 0;
                searchAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.resetCurrentPage();
                searchAPI(1);
                utils.hideSoftKeyboard(this);
                break;
            case R.id.btn_filter_clear:
                // Clear resets the same state as go but sends no request.
                edtSearch.setText("");
                searchList.clear();
                count = 0;
                searchAdapter.notifyDataSetChanged();
                endlessRecyclerOnScrollListener.resetCurrentPage();
                utils.hideSoftKeyboard(this);
                break;
        }
    }

    /**
     * Showing google speech input dialog
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak to Search");
        try {
            // If recognition cannot start, for example when no activity handles the intent, the
            // exception text is shown as a toast.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The first recognition result becomes the keyword and triggers the same reset
                    // and first-page search as the go button.
                    edtSearch.setText(result.get(0));
                    searchList.clear();
                    count = 0;
                    searchAdapter.notifyDataSetChanged();
                    endlessRecyclerOnScrollListener.resetCurrentPage();
                    searchAPI(1);
                    utils.hideSoftKeyboard(this);
                }
                break;
            }
        }
    }

    /**
     * Show connection failure/error dialog
     *
     * @param message
     */
    public void showErrorDialog(String message) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        // The dialog can only be dismissed with its OK button.
        mDialog.setCancelable(false);
        mDialog.setMessage(message);
        mDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mDialog.create();
        mDialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed so that the up arrow also cancels pending requests;
            // the superclass result is still returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pending requests are cancelled on leaving, so their callbacks do not update this
        // finishing screen.
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
