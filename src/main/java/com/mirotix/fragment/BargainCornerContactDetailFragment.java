/*
 * Shows the contact step of a multi-step post flow hosted by PostBargainActivity: the poster's
 * profile appears in read-only fields, and the buttons move to the disclaimer step or back to the
 * image-upload step. Views are bound in onCreateView, then onViewCreated fills them from the
 * profile already cached on the activity, if there is one. Every onResume fetches the profile from
 * the server again. On a status of "2" it refreshes the fields and replaces the activity's cached
 * profile. Each step casts the host activity, so it must be a PostBargainActivity.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.EditProfileActivity;
import com.mirotix.activity.PostBargainActivity;
import com.mirotix.common.Utils;
import com.mirotix.entity.Profile;
import com.mirotix.sqlite.DatabaseHelper;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;

public class BargainCornerContactDetailFragment extends Fragment {

    @BindView(R.id.edt_name)
    TextInputEditText edtName;
    @BindView(R.id.edt_company)
    TextInputEditText edtCompany;
    @BindView(R.id.edt_location)
    TextInputEditText edtLocation;
    @BindView(R.id.edtCountry)
    TextInputEditText edtCountry;
    @BindView(R.id.edt_mobile)
    TextInputEditText edtMobile;
    @BindView(R.id.edt_email_id)
    TextInputEditText edtEmailId;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    @BindView(R.id.btn_next_contact_detail)
    TextView btnNextContactDetail;
    @BindView(R.id.btn_back_contact_detail)
    TextView btnBackContactDetail;
    @BindView(R.id.txt_category_name)
    TextView txtCategoryName;
    /**
     * Captured in onCreateView; every call into the host casts it to PostBargainActivity.
     */
    private Activity activity;
    private DatabaseHelper databaseHelper;
    private DataFetchService dataFetchService;
    /**
     * Last profile parsed by getProfileAPI; null until a response arrives or if parsing fails.
     */
    Profile profile;

    @BindView(R.id.txt_edit_profile)
    TextView txtEditProfile;

    public BargainCornerContactDetailFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bargain_contact_detail, container, false);
        // Binding must happen before onViewCreated and onResume, which both write to the bound
        // fields.
        ButterKnife.bind(this, view);
        activity = getActivity();
        // Both helpers are created here rather than in the constructor because they need the
        // attached activity.
        dataFetchService = new DataFetchService(activity);
        databaseHelper = new DatabaseHelper(activity);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Moves forward to the disclaimer step, passing false where going back passes true.
     */
    @OnClick(R.id.btn_next_contact_detail)
    public void onViewClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerDiscliamerFragment(), false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The category chosen earlier in the flow is read from the activity, so category must
        // already be set there.
        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);
        setSpannableText(txtEditProfile, R.string.bargain_corner_edit_profile);

        // Fills the form at once from the cached profile, so the fields are not empty while the
        // request started in onResume is pending.
        if (((PostBargainActivity) activity).profile != null) {
            updateContactDetail(((PostBargainActivity) activity).profile);
        }

    }

    /**
     * Copies profile values into the form and disables every field, so contact data can only be
     * changed through the edit-profile link in txtEditProfile. Company and country are stored as
     * values that databaseHelper.getName turns into display text under the "COMPANY" and "COUNTRY"
     * tags. The name is first and last name joined by one space.
     */
    void updateContactDetail(Profile profile) {
        edtName.setText(profile.getprofileResult.FirstName + " " + profile.getprofileResult.LastName);
        edtCompany.setText(databaseHelper.getName(profile.getprofileResult.Company, "COMPANY"));
        edtLocation.setText(profile.getprofileResult.City);
        edtCountry.setText(databaseHelper.getName(profile.getprofileResult.Country, "COUNTRY"));
        edtMobile.setText(profile.getprofileResult.Mobile);
        edtEmailId.setText(profile.getprofileResult.EmailID);

        edtName.setEnabled(false);
        edtCompany.setEnabled(false);
        edtLocation.setEnabled(false);
        edtCountry.setEnabled(false);
        edtMobile.setEnabled(false);
        edtEmailId.setEnabled(false);
    }

    /**
     * Returns to the image-upload step.
     */
    @OnClick(R.id.btn_back_contact_detail)
    public void onBackViewClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerUploadImageFragment(), true);
    }

    /**
     * Turns the tail of a string resource into a link that opens EditProfileActivity with an empty
     * Bundle.
     */
    private void setSpannableText(TextView mTv, int resId) {
        SpannableString s = new SpannableString(getResources().getString(resId));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                new Utils().setIntent(activity, EditProfileActivity.class, new Bundle());
            }

            // FOR REMOVING UNDERLINE FROM SPECIFIED CHARACTER SEQUENCE.
            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                paint.setUnderlineText(false);
            }

        };
        // The span covers the last 22 characters, so the resource text must be at least 22
        // characters long and end with the link text. For a 40-character string, the span runs
        // from index 18 to 40.
        int pos = getResources().getString(resId).length();
        s.setSpan(clickableSpan, pos - 22, getResources().getString(resId).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTv.setText(s);
        // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; the transparent
        // highlight hides the colour flash on tap.
        mTv.setMovementMethod(LinkMovementMethod.getInstance());
        mTv.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("OLAF", "onResume: " );
        // Runs on every resume, including the return from EditProfileActivity, so edits made there
        // show up here.
        getProfileAPI();
    }

    public void getProfileAPI() {
        // The dialog is hidden on both the success path and the error path below.
        dataFetchService.showProgressDialog();
        dataFetchService.getProfile(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                profile = dataFetchService.getResponseObject(response, Profile.class);

                if (profile != null) {

                    // Only status "2" counts as success. Any other status shows the server's
                    // Message as a toast and leaves the fields unchanged.
                    if (profile.getprofileResult.status.equals("2")) {
                        updateContactDetail(profile);
                        ((PostBargainActivity) activity).profile = profile;
                    } else {
                        Toast.makeText(activity, profile.getprofileResult.Message, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // A null profile means the response could not be parsed into a Profile.
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        });

    }

}
