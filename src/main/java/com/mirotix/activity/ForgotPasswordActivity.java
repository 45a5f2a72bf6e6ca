package com.mirotix.activity;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.Constant;
import com.mirotix.common.Utils;
import com.mirotix.entity.ForgotPassword;
import com.mirotix.volley.DataFetchService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * activity to request the password by e-mail
 */
public class ForgotPasswordActivity extends AnalyticsActivity {

    @BindView(R.id.edtEmailId)
    TextInputEditText edtEmailId;

    private DataFetchService dataFetchService;

    private Utils utils = new Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);

        dataFetchService = new DataFetchService(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.forgot_password));
    }

    /**
     * Status "2" shows the server message in a confirm dialog, any other status as a toast.
     */
    private void callAPI() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EmailID", utils.getEditText(edtEmailId));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataFetchService.showProgressDialog();
        dataFetchService.sendPassword(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                ForgotPassword forgotPassword = dataFetchService.getResponseObject(response, ForgotPassword.class);
                if (forgotPassword.SendpasswordResult.status.equals("2")) {
                    utils.showConfirmDialog(ForgotPasswordActivity.this, forgotPassword.SendpasswordResult.Message);
                } else {
                    Toast.makeText(ForgotPasswordActivity.this, forgotPassword.SendpasswordResult.Message, Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(ForgotPasswordActivity.this, Constant.MSG_API_ERROR, Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    @OnClick(R.id.btn_submit)
    public void btnSubmit() {
        utils.hideSoftKeyboard(this);
        callAPI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // cancel all pending requests when leaving the screen
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
