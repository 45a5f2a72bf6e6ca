/*
 * Shows a form for posting a photo. onCreate optionally applies a profile theme, binds the form
 * views, then starts two requests through DataFetchService: one for photo-page data that fills the
 * category autocomplete, and one for the profile that pre-fills the name and city fields. The
 * browse button opens the inherited image picker for the photo field. The submit button reads the
 * chosen category, the text and the policy checkbox, and passes them to uploadPOTD. Leaving by the
 * up arrow or back cancels requests through AppController and finishes the activity.
 */
package com.mirotix.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.AppUtils;
import com.mirotix.common.Utils;
import com.mirotix.customViews.ButtonTextView;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.entity.PhotoPageLoad;
import com.mirotix.entity.Profile;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class UploadPhotoActivity extends ImagePickerActivity {
    @BindView(R.id.edt_hi)
    TextInputEditText edtHi;
    @BindView(R.id.edt_from)
    TextInputEditText edtFrom;
    @BindView(R.id.edt_photo)
    TextInputEditText edtPhoto;
    @BindView(R.id.auto_complete_fall)
    CustomAutoCompleteTextView autoCompleteFalls;
    @BindView(R.id.edt_like)
    TextInputEditText edtLike;
    @BindView(R.id.checkbox_policy)
    CheckBox checkboxPolicy;
    @BindView(R.id.txt_policy)
    TextView txtPolicy;
    @BindView(R.id.btn_browse)
    ButtonTextView btnBrowse;
    @BindView(R.id.btn_submit)
    ButtonTextView btnSubmit;
    private DataFetchService dataFetchService;
    private Utils utils = new Utils();
    private PhotoPageLoad photoPageLoad;
    /**
     * Maps category name to category id as text. setCategories fills it and hands it to the
     * autocomplete, and on submit the autocomplete's getValue is asked with the typed text.
     */
    private HashMap<String, String> nameList = new HashMap<>();
    private Profile profile;
    private UserPreferences userPreferences;
    private AppUtils appUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it applies to the window and views
        // created afterwards. appUtils is created only on this path, so the later theme-colour
        // calls check the same extra.
        if (getIntent().getBooleanExtra("KEY_UPLOAD_PHOTO",false)) {
            appUtils = new AppUtils(UploadPhotoActivity.this);
            setTheme(appUtils.setProfileTheme());
        }
        super.onCreate(savedInstanceState);

        if (getIntent().getBooleanExtra("KEY_UPLOAD_PHOTO",false)) {
            // setStatusBarColor exists only from Lollipop (API 21), so older devices keep the
            // theme's status bar.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                this.getWindow().setStatusBarColor(appUtils.getThemeColor());
            }
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(appUtils.getThemeColor()));
        }
        setContentView(R.layout.activity_upload_photo);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        dataFetchService = new DataFetchService(this);
        userPreferences = new UserPreferences(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.post_photo);

        // Without the upload extra no profile theme was applied, so both buttons use the primary
        // colour instead.
        if (!getIntent().getBooleanExtra("KEY_UPLOAD_PHOTO",false)) {
            btnBrowse.setBgColor(R.color.colorPrimary);
            btnSubmit.setBgColor(R.color.colorPrimary);
        }
        // Both requests start without waiting for each other, and their replies may arrive in
        // either order.
        getDataAPI();
        getProfileAPI();
    }

    private void getDataAPI() {

        dataFetchService.showProgressDialog();
        dataFetchService.getPhotoPageLoad(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null mapping result skips both branches, and only the dialog is hidden.
                photoPageLoad = dataFetchService.getResponseObject(response, PhotoPageLoad.class);
                if (photoPageLoad != null) {
                    // Status "2" counts as success. Any other status passes the server message to
                    // utils.invalidLogin and also shows it as a toast.
                    if (photoPageLoad.PhotoOfTheDay_pageloadResult.status.equals("2")) {
                        setCategories(photoPageLoad.PhotoOfTheDay_pageloadResult.PhotoOfDay_section.Categories);
                    } else {
                        utils.invalidLogin(UploadPhotoActivity.this, photoPageLoad.PhotoOfTheDay_pageloadResult.Message);
                        Toast.makeText(UploadPhotoActivity.this, photoPageLoad.PhotoOfTheDay_pageloadResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(UploadPhotoActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, null);
    }

    private void setCategories(List<PhotoPageLoad.PhotoOfTheDayPageloadResult.PhotoOfDaySection.Categories> categoriesList) {

        for (int i = 0; i < categoriesList.size(); i++) {
            // The map is keyed by name, so a later category with the same name overwrites the
            // earlier id. The id is stored as a string, e.g. category_id 7 becomes "7".
            nameList.put(categoriesList.get(i).category_name, categoriesList.get(i).category_id + "");
        }
        autoCompleteFalls.setValues(nameList);
    }

    private void getProfileAPI() {
        dataFetchService.showProgressDialog();
        dataFetchService.getProfile(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                profile = dataFetchService.getResponseObject(response, Profile.class);
                if (profile != null) {
                    if (profile.getprofileResult.status.equals("2")) {
                        // On success the city fills edtFrom, and first and last name joined by one
                        // space fill edtHi.
                        edtFrom.setText(profile.getprofileResult.City);
                        edtHi.setText(profile.getprofileResult.FirstName + " " + profile.getprofileResult.LastName);
                    } else {
                        utils.invalidLogin(UploadPhotoActivity.this, profile.getprofileResult.Message);
                        Toast.makeText(UploadPhotoActivity.this, profile.getprofileResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                Toast.makeText(UploadPhotoActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Optional
    @OnClick(R.id.btn_browse)
    public void onBtnBrowseClicked() {
        // Delegates to the picker inherited from ImagePickerActivity, with edtPhoto as the field
        // it works with.
        setImagePicker(edtPhoto, 3);
    }

    @Optional
    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        String isAgree;
        // The policy agreement is sent as the string "1" when checked and "0" otherwise.
        if (checkboxPolicy.isChecked()) {
            isAgree = "1";
        } else {
            isAgree = "0";
        }

        // The typed category text is turned into a value through the autocomplete's getValue. That
        // value, edtLike's text and the agreement flag go to the inherited uploadPOTD.
        uploadPOTD(autoCompleteFalls.getValue(utils.getEditText(autoCompleteFalls)), utils.getEditText(edtLike), isAgree);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed through onBackPressed so it also cancels requests before the
        // screen closes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Requests are cancelled through the app-wide AppController, so this reaches every request
        // it tracks, not only this screen's two.
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
