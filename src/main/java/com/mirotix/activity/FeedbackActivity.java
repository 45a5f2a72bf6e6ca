package com.mirotix.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotix.R;
import com.mirotix.common.Utils;

/**
 * Hands the typed feedback to the user's e-mail app, addressed to the portal team.
 */
public class FeedbackActivity extends AnalyticsActivity {

    @BindView(R.id.edt_feedback)
    EditText edtFeedback;

    private Utils utils = new Utils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.feedback));
    }

    @OnClick(R.id.btn_send)
    public void btnSend() {
        utils.hideSoftKeyboard(this);
        utils.redirectToEmail(this, "info@portal.example", getResources().getString(R.string.feedback_subject),
                utils.getEditText(edtFeedback), "Send Email");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
