/*
 * Screen where the user fills a gallery title, remarks, a policy checkbox and up to
 * Constant.UPLOAD_IMAGE_COUNT images with captions, then sends them as one JSON request. onCreate
 * themes the window, binds the views, builds the category spinner and adds one picker row per
 * image slot. Each row's button hands its slot index to setImagePicker from ImagePickerActivity.
 * On save, uploadPhotographyDetails pairs each non-empty entry of imageUploadPath with the caption
 * at the same index, posts the object through DataFetchService, and closes the screen when the
 * status is "2". Leaving the screen cancels queued requests.
 */
package com.mirotix.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.mirotix.common.Constant;
import com.mirotix.common.Utils;
import com.mirotix.entity.Photography;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Upload Photography activity
 */

public class PhotographyActivity extends ImagePickerActivity {

    @BindView(R.id.lin_uploadImage)
    @Nullable
    LinearLayout linUploadImage;
    @BindView(R.id.edt_title)
    @Nullable
    TextInputEditText edtTitle;
    @BindView(R.id.edt_remark)
    @Nullable
    TextInputEditText edtRemark;
    @BindView(R.id.checkbox_policy)
    @Nullable
    CheckBox checkboxPolicy;
    @BindView(R.id.spinner_photography)
    @Nullable
    Spinner spinnerPhotography;

    private DataFetchService dataFetchService;

    private AppUtils appUtils;

    private Utils utils = new Utils();

    /**
     * Caption inputs in slot order; entry i must stay aligned with imageUploadPath[i], because the
     * upload reads both with the same index.
     */
    private ArrayList<TextInputEditText> captions = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before super.onCreate and setContentView for the layout to be
        // inflated with the profile theme, so AppUtils is created first.
        appUtils = new AppUtils(PhotographyActivity.this);
        setTheme(appUtils.setProfileTheme());
        super.onCreate(savedInstanceState);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(appUtils.getThemeColor());
        }
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(appUtils.getThemeColor()));
        setContentView(R.layout.activity_photography);

        // Binding must follow setContentView because the views are looked up in the inflated
        // layout; the spinner and upload container are used right after.
        ButterKnife.bind(this);

        dataFetchService = new DataFetchService(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.Photography);

        setTitleSpinner();
        uploadImageInflater();
    }

    private void setTitleSpinner() {
        List<String> title = Arrays.asList(getResources().getStringArray(R.array.photography));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                R.layout.row_country_code, title);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);

        spinnerPhotography.setAdapter(dataAdapter);

        spinnerPhotography.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only position 2 reacts, opening UploadPhotoActivity with KEY_UPLOAD_PHOTO set to
                // true. The spinner reports its initial selection (position 0) when first shown,
                // and that case falls through with no effect.
                switch (position) {
                    case 2:
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("KEY_UPLOAD_PHOTO", true);
                        utils.setIntent(PhotographyActivity.this, UploadPhotoActivity.class, bundle);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * inflate view to upload image,
     */
    private void uploadImageInflater() {
        for (int i = 0; i < Constant.UPLOAD_IMAGE_COUNT; i++) {
            // Copied into a final local so each row's listener keeps its own slot; for example,
            // the third row always picks into slot 2.
            final int position = i;
            // The container is passed so the row gets its layout params, but attachToRoot is
            // false; the row is wired up first and added explicitly by addView below.
            final View linearView = LayoutInflater.from(this).inflate(R.layout.include_upload_image,
                    linUploadImage, false);

            TextView btnChoose = linearView.findViewById(R.id.btn_upload_file);
            TextView fileName = linearView.findViewById(R.id.txt_choose_file);
            TextInputEditText caption = linearView.findViewById(R.id.edt_caption);

            captions.add(caption);

            // allow user to choose image from device
            btnChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setImagePicker(fileName, position, 1);
                }
            });

            // add image view to main linear layout
            linUploadImage.addView(linearView);
        }
    }

    /**
     * Builds {"objGallery": {Gallery_title, Remarks, Is_Agree, Images}} from the form and posts
     * it, with the progress dialog shown until either listener runs.
     */
    private void uploadPhotographyDetails() {
        JSONObject jsonObject = new JSONObject();
        JSONObject objGallery = new JSONObject();
        try {
            objGallery.put("Gallery_title", utils.getEditText(edtTitle));
            objGallery.put("Remarks", utils.getEditText(edtRemark));
            objGallery.put("Is_Agree", checkboxPolicy.isChecked());

            JSONArray images = new JSONArray();
            // Empty slots are skipped, so Images lists only chosen files. For example, with paths
            // in slots 0 and 2 only, the array has two entries carrying captions 0 and 2, and
            // caption 1 is ignored.
            for (int i = 0;i < imageUploadPath.length;i++){
                utils.logV("imagePath", imageUploadPath[i]);
                if(!TextUtils.isEmpty(imageUploadPath[i])) {
                    JSONObject img = new JSONObject();
                    img.put("ImagePath", imageUploadPath[i]);
                    img.put("caption", utils.getEditText(captions.get(i)));
                    images.put(img);
                }
            }
            objGallery.put("Images",images);
            jsonObject.put("objGallery",objGallery);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        dataFetchService.showProgressDialog();
        dataFetchService.addPhotography(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Photography photography = dataFetchService.getResponseObject(response, Photography.class);
                // If parsing yields null, neither branch runs, so the dialog is hidden without any
                // message.
                if (photography != null) {
                    // Status "2" counts as success: the server message is shown and the screen
                    // closes. Any other status goes through utils.invalidLogin and is also
                    // toasted, and this branch does not call finish.
                    if (photography.PhotoGallery_AddResult.status.equals("2")) {
                        Toast.makeText(PhotographyActivity.this,photography.PhotoGallery_AddResult.Message,
                                Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        utils.invalidLogin(PhotographyActivity.this,photography.PhotoGallery_AddResult.Message);
                        Toast.makeText(PhotographyActivity.this,photography.PhotoGallery_AddResult.Message,
                                Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the form keeps what was entered, so the user can
                // tap save again.
                dataFetchService.hideProgressDialog();
                error.printStackTrace();
                Toast.makeText(PhotographyActivity.this,
                        "The service is temporarily unavailable. Please try after some time",
                        Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    @Optional
    @OnClick(R.id.btn_save)
    public void btnSave() {
        // Reached through the binder's debounced listener on btn_save.
        uploadPhotographyDetails();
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
        // The Up arrow goes through onBackPressed so it also cancels pending requests.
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
