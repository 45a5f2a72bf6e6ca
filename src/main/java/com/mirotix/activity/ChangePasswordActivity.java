/*
 * Screen where the user enters old, new and confirmed passwords and submits them to a
 * change-password service. onCreate must inflate the layout and bind the views before the buttons
 * and action bar are styled. Submit hides the keyboard and calls callAPI, which posts the three
 * values and shows a progress dialog until a response or error arrives. A status of "2" leads to a
 * non-cancelable dialog whose OK clears stored user preferences and sends the user to
 * LoginActivity; any other status shows the server's message. Cancel, the up arrow and back all
 * end in onBackPressed, which also cancels pending requests.
 */
package com.mirotix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AppCompatActivity;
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
import com.mirotix.customViews.ButtonTextView;
import com.mirotix.entity.Password;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends AppCompatActivity {

    @Nullable
    @BindView(R.id.edtOldPassword)
    TextInputEditText edtOldPassword;
    @Nullable
    @BindView(R.id.edtNewPassword)
    TextInputEditText edtNewPassword;
    @Nullable
    @BindView(R.id.edtConfirmPassword)
    TextInputEditText edtConfirmPassword;
    @BindView(R.id.btn_cancel)
    ButtonTextView btnCancel;
    @BindView(R.id.btn_submit)
    ButtonTextView btnSubmit;

    private Utils utils = new Utils();
    private DataFetchService dataFetchService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        // callAPI relies on this service both for sending the request and for showing and hiding
        // the progress dialog.
        dataFetchService = new DataFetchService(this);
        btnCancel.setBgColor(R.color.colorPrimary);
        btnSubmit.setBgColor(R.color.colorPrimary);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.ChangePassword));
    }

    /**
     * Builds a body shaped like {"Emp":{"oldpassword":..,"newpassword":..,"confirmpassword":..}};
     * if a put fails, the exception is only printed and the request is still sent with whatever
     * was filled in.
     */
    private void callAPI() {
        JSONObject jsonObject = new JSONObject();
        JSONObject emp = new JSONObject();
        try {
            emp.put("oldpassword", utils.getEditText(edtOldPassword));
            emp.put("newpassword", utils.getEditText(edtNewPassword));
            emp.put("confirmpassword", utils.getEditText(edtConfirmPassword));
            jsonObject.put("Emp", emp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Both listeners below hide this dialog: the success listener does so whether or not the
        // response parsed into a Password, and the error listener does so before its toast.
        dataFetchService.showProgressDialog();
        dataFetchService.changePassword(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Password password = dataFetchService.getResponseObject(response, Password.class);
                if (password != null) {
                    // Only status "2" counts as success; for example, status "1" takes the else
                    // branch, which passes the message to utils.invalidLogin and also shows it as
                    // a short toast.
                    if (password.ChangePasswordResult.status.equals("2")) {
                        showConfirmDialog(password.ChangePasswordResult.Message);
                    } else {
                        utils.invalidLogin(ChangePasswordActivity.this, password.ChangePasswordResult.Message);
                        Toast.makeText(ChangePasswordActivity.this, password.ChangePasswordResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(ChangePasswordActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();

            }
        }, jsonObject);
    }

    public void showConfirmDialog(String message) {
        AlertDialog.Builder mDialog = new AlertDialog.Builder(this);
        mDialog.setCancelable(false);
        mDialog.setMessage(message);
        // Back presses and outside touches do not dismiss this dialog, so this button is the way
        // out. It wipes the saved preferences, then sets the logged-in flag to 1 and opens
        // LoginActivity through utils.setIntentClearFinish.
        mDialog.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UserPreferences userPreferences = new UserPreferences(ChangePasswordActivity.this);
                userPreferences.clearUserPreference();
                userPreferences.setUserLoggedIn(1);
                utils.setIntentClearFinish(ChangePasswordActivity.this,
                        LoginActivity.class, Bundle.EMPTY);
            }
        });
        mDialog.create();
        mDialog.show();
    }

    @OnClick(R.id.btn_submit)
    @Optional
    public void btnSubmit() {
        utils.hideSoftKeyboard(this);
        callAPI();
    }

    @OnClick(R.id.btn_cancel)
    @Optional
    public void btnCancel() {
        onBackPressed();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow is handled like back; the method still returns the superclass result
            // afterwards.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Asks the app-wide controller to cancel all pending requests, including a submit that is
        // still in flight, before the activity is finished.
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
