/*
 * Sends the text of the email field as a reactivation request and reports the outcome. onCreate
 * binds the field and buttons and creates the DataFetchService. btnSubmit then hides the keyboard
 * and calls callAPI, which posts the text under EmployeeID. A "2" status opens a confirm dialog
 * with the server message; any other status shows it as a toast. Cancel, the Up arrow and Back all
 * leave through onBackPressed, which cancels queued requests.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.entity.ReactivateAccount;
import com.mirotix.volley.DataFetchService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * activity to implement ReactivateAccount module
 */

public class ReactivateAccountActivity extends AnalyticsActivity {

    @BindView(R.id.edtEmailId)
    @Nullable
    TextInputEditText edtEmailId;

    private DataFetchService dataFetchService;

    // initialize Activity util instance
    private Utils utils = new Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reactivate_account);

        // Apply ButterKnife library to bind resource with fields.
        ButterKnife.bind(this);

        // Created after binding; callAPI uses it for both the progress dialog and the request.
        dataFetchService = new DataFetchService(this);

        // set title in Screen
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.ReactivateAccount));
    }

    /**
     * api to call ReactivateAccount API
     */
    private void callAPI() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // The field's text is sent as typed under the EmployeeID key.
            jsonObject.put("EmployeeID", utils.getEditText(edtEmailId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // show progress bar
        dataFetchService.showProgressDialog();
        dataFetchService.reactivateAccount(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ReactivateAccount reactivateAccount = dataFetchService.getResponseObject(response, ReactivateAccount.class);
                // Returns early on an unparseable response, because the result fields read below
                // would not exist; the dialog is hidden first so it does not stay on screen.
                if (reactivateAccount == null) {
                    dataFetchService.hideProgressDialog();
                    Toast.makeText(ReactivateAccountActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Success only shows the confirm dialog; this listener does not close the screen.
                if (reactivateAccount.reactivateemployeeResult.status.equals("2")) {
                    utils.showConfirmDialog(ReactivateAccountActivity.this, reactivateAccount.reactivateemployeeResult.Message);
                } else {
                    Toast.makeText(ReactivateAccountActivity.this, reactivateAccount.reactivateemployeeResult.Message, Toast.LENGTH_SHORT).show();
                }
                // hide progress bar
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(ReactivateAccountActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * pass request's parameter to server and obtain response
     */
    @Optional
    @OnClick(R.id.btn_submit)
    public void btnSubmit() {
        //hidden soft keyboard
        utils.hideSoftKeyboard(this);
        // Each accepted tap sends a new request with the field's current text.
        callAPI();
    }

    @Optional
    @OnClick(R.id.btn_cancel)
    public void btnCancel() {
        //hidden soft keyboard
        utils.hideSoftKeyboard(this);
        // Cancel leaves the same way as Back, so pending requests are cancelled too.
        onBackPressed();
    }

    /**
     * handle the label click event of ActionBar
     * and destroy the current activity to navigate to previous screen
     *
     * @param item pressed MenuItem
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed leaves the screen, and every queued request is cancelled after it.
        super.onBackPressed();
        // cancel all pending requests when leaving the screen
        AppController.getInstance().cancelAllRequests();
        ReactivateAccountActivity.this.finish();
    }

}
