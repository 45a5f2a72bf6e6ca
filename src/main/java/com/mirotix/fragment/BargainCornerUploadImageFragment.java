/*
 * Shows the price, location, description and image-upload step of posting an ad, reading and
 * writing the draft kept in the host PostBargainActivity's pubListCategoryBean. onViewCreated
 * fills the category name, builds one upload row per image slot, wires the price-on-request
 * toggle, length limits and description counter, then reloadData restores any values the draft
 * already holds. Picking an image in a row goes through the activity's picker to onImageSelected,
 * which uploads the file as a multipart request and records its name only when the server answers
 * with status "2". The next button validates the form, copies fields and image names into the
 * draft and opens the contact-details fragment; the back button opens the detail fragment chosen
 * by category id. generatePriceList must run before the currency lookups, which search the
 * constants bean it stores.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.R;
import com.mirotix.activity.PostBargainActivity;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.entity.BargainCornerConstant;
import com.mirotix.entity.BargainCornerIndex;
import com.mirotix.entity.BargainSaveAdImage;
import com.mirotix.entity.PostBargainAdEntity;
import com.mirotix.interfaces.IImageSelector;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;
import com.mirotix.volley.VolleyMultipartRequest;
import com.mirotix.volley.VolleySingleton;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IImageSelector itself, so the picker started from an upload row reports back to
 * onImageSelected here.
 */
public class BargainCornerUploadImageFragment extends Fragment implements IImageSelector {

    private static String TAG = BargainCornerUploadImageFragment.class.getName();

    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;

    @BindView(R.id.auto_price_cur)
    CustomAutoCompleteTextView autoPriceCur;

    @BindView(R.id.check_negotiable)
    CheckBox checkNegotiable;

    @BindView(R.id.edt_price)
    TextInputEditText edtPrice;

    @BindView(R.id.check_price_on_request)
    CheckBox checkPriceOnRequest;

    @BindView(R.id.edt_city)
    TextInputEditText edtCity;

    @BindView(R.id.edt_locality)
    TextInputEditText edtLocality;

    @BindView(R.id.edt_street_address)
    TextInputEditText edtStreetAddress;

    @BindView(R.id.edt_description)
    TextInputEditText edtDescription;

    @BindView(R.id.tv_description_counter)
    TextView tvDescriptionCounter;

    @BindView(R.id.ll_add_image)
    LinearLayout llAddImage;

    @BindView(R.id.txt_upload_image_counter)
    TextView txtUploadImageCounter;

    @BindView(R.id.ll_upload)
    LinearLayout llUpload;

    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;

    @BindView(R.id.txt_category_name)
    TextView txtCategoryName;

    @BindView(R.id.txt_monthly)
    TextView txtMonthly;

    @BindView(R.id.text_input_price)
    TextInputLayout textInputLayoutPrice;

    Activity activity;

    private IImageSelector iImageSelector;

    Utils utils;

    /**
     * Names of images the server has accepted, in the order they were added; onViewClicked marks
     * the first as the default, and generateLayout replaces the list with the draft's saved names.
     */
    private ArrayList<String> imageNameArrayList = new ArrayList<>();

    /**
     * Set by generatePriceList and null until then, so both currency lookups depend on that call
     * having run.
     */
    private BargainCornerConstant.GetBargainConstantsResultBean bargainConstantsResultBean;

    private DataFetchService dataFetchService;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bargain_upload_img, container, false);
        // Binding must come before any use of the annotated fields, which stay null until then.
        ButterKnife.bind(this, view);
        // Stored so the lambdas in generateLayout can pass this fragment to the picker as its
        // callback.
        iImageSelector = this;
        // Cached here; later code casts it to PostBargainActivity, so hosting this fragment in any
        // other activity throws ClassCastException in onViewCreated.
        activity = getActivity();
        dataFetchService = new DataFetchService(activity);
        utils = new Utils();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);
        // Rows are built from the draft's slot count and saved image names; a count of zero adds
        // no rows.
        generateLayout(((PostBargainActivity) activity).getImageCountBasedOnCategory());

        setMonthlyView();


        // Replaces every "5" in the layout's counter text with the category's slot count, so with
        // a count of 8 the digit 5 reads 8.
        txtUploadImageCounter.setText(txtUploadImageCounter.getText().toString().replace("5", "" + ((PostBargainActivity) activity).getImageCountBasedOnCategory()));

        // Price on request empties and disables the currency and price inputs; clearValues also
        // empties the currency suggestions, so unchecking calls generatePriceList again to refill
        // them before focus returns to the price.
        checkPriceOnRequest.setOnCheckedChangeListener((buttonView, isChecked) -> {

            autoPriceCur.dismissDropDown();
            if (isChecked) {
                autoPriceCur.setText("");
                edtPrice.setText("");
                autoPriceCur.clearFocus();
                autoPriceCur.clearValues();
                autoPriceCur.setEnabled(false);
                edtPrice.setEnabled(false);
                edtPrice.setTextColor(Color.GRAY);
            } else {
                autoPriceCur.setEnabled(true);
                edtPrice.setEnabled(true);
                generatePriceList();
                edtPrice.requestFocus();
                edtPrice.setTextColor(Color.BLACK);
            }

            // Dismissed again because the text changes and the refilled adapter above can reopen
            // the suggestion list.
            autoPriceCur.dismissDropDown();
        });

        // Must run before reloadData, whose currency lookup searches the constants stored here.
        generatePriceList();

        // The 750 cap matches the counter arithmetic below, so the remaining count never drops
        // under zero; setFilters replaces any filters the layout set.
        edtDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(750)});
        edtDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining above 1 takes the plural, so 748 typed characters give "2 characters
                // remaining" and 749 give "1 character  remaining".
                String char_limit_str = " character";
                if (750 - s.toString().length() > 1)
                    char_limit_str += "s";
                tvDescriptionCounter.setText(750 - s.toString().length() + char_limit_str + "  remaining");

            }
        });

        // These caps only limit typing; onViewClicked checks just that the price is non-empty, not
        // its length or format.
        edtPrice.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        edtCity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});
        edtLocality.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        edtStreetAddress.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});

        // Runs after the check listener is set, so restoring PubBoolIsPriceOnRequest goes through
        // that listener whenever it changes the box.
        reloadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Under parent id 1, category ids 10, 54, 56 and 11 show the monthly label with an "Amount*"
     * hint, and other ids under that parent hide it with "Price*"; any other parent only hides the
     * label and keeps the layout's hint.
     */
    void setMonthlyView() {

        if (((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryParentId == 1) {
            switch (((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId) {

                case 10:
                    txtMonthly.setVisibility(View.VISIBLE);
                    textInputLayoutPrice.setHint("Amount*");
                    break;

                case 54:
                    txtMonthly.setVisibility(View.VISIBLE);
                    textInputLayoutPrice.setHint("Amount*");
                    break;

                case 56:
                    txtMonthly.setVisibility(View.VISIBLE);
                    textInputLayoutPrice.setHint("Amount*");
                    break;

                case 11:
                    txtMonthly.setVisibility(View.VISIBLE);
                    textInputLayoutPrice.setHint("Amount*");
                    break;
                default:
                    txtMonthly.setVisibility(View.GONE);
                    textInputLayoutPrice.setHint("Price*");
                    break;
            }
        } else {
            txtMonthly.setVisibility(View.GONE);
        }

    }

    void generateLayout(int imageCount) {

        // Starts from the draft's saved images so returning to this step shows earlier uploads; a
        // null image list leaves it empty.
        imageNameArrayList = new ArrayList<>();
        if (((PostBargainActivity) activity).pubListCategoryBean.PubListImages != null)
            for (PostBargainAdEntity.ObjbargainmasterBean.PubListCategoryBean.PubListImagesBean pubListImagesBean : ((PostBargainActivity) activity).pubListCategoryBean.PubListImages)
                imageNameArrayList.add(pubListImagesBean.PubStrImageName);

        // Slot i shows the i-th saved name when there is one, so with 2 saved names and 5 slots
        // rows 0 and 1 are filled and rows 2 to 4 are empty.
        for (int i = 0; i < imageCount; i++) {
            final int pos = i;
            // Inflated without a parent, then appended to llAddImage at the end of each pass.
            final View view = LayoutInflater.from(activity).inflate(R.layout.row_upload_image, null);
            final ImageView img_browse_photo = view.findViewById(R.id.img_browse_photo);
            final TextView image_name = view.findViewById(R.id.txt_bargain_image_name);
            final ImageView removeImage = view.findViewById(R.id.image_remove);
            removeImage.setVisibility(View.GONE);
            if (imageNameArrayList.size() > i) {
                image_name.setText(imageNameArrayList.get(i));
                removeImage.setVisibility(View.VISIBLE);
            }
            // A filled row ignores taps, so its image must be removed before the slot can be
            // picked again; the row view goes to the picker, and onImageSelected fills the row it
            // is given.
            img_browse_photo.setOnClickListener(v -> {
                if (TextUtils.isEmpty(image_name.getText().toString()))
                    ((PostBargainActivity) activity).setImagePicker(view, pos, 4, iImageSelector);
            });


            // Removes the first list entry equal to the row's name, so two uploads with the same
            // name lose only one entry; a name that never reached the list is just cleared from
            // the row.
            removeImage.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(image_name.getText().toString())) {
                    imageNameArrayList.remove(image_name.getText().toString());
                    image_name.setText("");
                    removeImage.setVisibility(View.GONE);
                }
            });

            llAddImage.addView(view);
        }
    }

    @OnClick(R.id.btn_next_product_detail)
    public void onViewClicked() {

        // Checks run in order and stop at the first failure: a currency matching a list name and a
        // non-empty price, both skipped under price on request, then a description, then at least
        // one accepted image.
        if (!checkPriceOnRequest.isChecked() && getPriceCurrencyCode(autoPriceCur.getText().toString()) == null)
            Toast.makeText(activity, "Please enter price", Toast.LENGTH_LONG).show();
        else if (!checkPriceOnRequest.isChecked() && TextUtils.isEmpty(edtPrice.getText().toString().trim()))
            Toast.makeText(activity, "Please enter price", Toast.LENGTH_LONG).show();
        else if (TextUtils.isEmpty(edtDescription.getText().toString().trim()))
            Toast.makeText(activity, "Please enter description", Toast.LENGTH_LONG).show();
        else if (imageNameArrayList.size() < 1)
            Toast.makeText(activity, "Please Upload photos for your ad.", Toast.LENGTH_LONG).show();
        else {

            ((PostBargainActivity) activity).pubListCategoryBean.PubStrCurrency = getPriceCurrencyCode(autoPriceCur.getText().toString());

            ((PostBargainActivity) activity).pubListCategoryBean.PubStrPrice = edtPrice.getText().toString();
            ((PostBargainActivity) activity).pubListCategoryBean.PubBoolIsNegotiable = checkNegotiable.isChecked();
            ((PostBargainActivity) activity).pubListCategoryBean.PubBoolIsPriceOnRequest = checkPriceOnRequest.isChecked();
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrLocation = edtCity.getText().toString().trim();
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrLocality = edtLocality.getText().toString().trim();
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrAddress = edtStreetAddress.getText().toString().trim();
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrDescription = edtDescription.getText().toString().trim();


            // Rebuilt from imageNameArrayList in order with only the first entry flagged default,
            // so removing the first image makes the next one the default.
            ArrayList<PostBargainAdEntity.ObjbargainmasterBean.PubListCategoryBean.PubListImagesBean> pubListImagesBeenList = new ArrayList<>();
            for (int i = 0; i < imageNameArrayList.size(); i++) {
                PostBargainAdEntity.ObjbargainmasterBean.PubListCategoryBean.PubListImagesBean pubListImagesBean = new PostBargainAdEntity.ObjbargainmasterBean.PubListCategoryBean.PubListImagesBean();
                pubListImagesBean.PubBoolIsDefault = i == 0;
                pubListImagesBean.PubStrImageName = imageNameArrayList.get(i);
                pubListImagesBeenList.add(pubListImagesBean);
            }

            ((PostBargainActivity) activity).pubListCategoryBean.PubListImages = pubListImagesBeenList;

            ((PostBargainActivity) activity).changeFragment(new BargainCornerContactDetailFragment(), false);
        }
    }

    /**
     * The row shows the name and remove icon at once, before the upload ends, while
     * imageNameArrayList gains the name only in the success callback of postMultipartData.
     */
    @Override
    public void onImageSelected(final String photoFileName, final File photoFile, final View view) {

        TextView image_name = view.findViewById(R.id.txt_bargain_image_name);
        ImageView removeImage = view.findViewById(R.id.image_remove);
        image_name.setText(photoFileName);
        removeImage.setVisibility(View.VISIBLE);
        postMultipartData(photoFileName, photoFile);
    }


    /**
     * The progress dialog shown here is hidden by both the success and error callbacks, which
     * Volley runs later on the main thread.
     */
    private void postMultipartData(final String imageName, final File photoFile) {
        dataFetchService.showProgressDialog();

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest("https://app.bargainsite.example/ClientService.svc/BargainCornerSaveAddImages", getHeadersToken("" + ((PostBargainActivity) activity).category.PubIntCategoryId), new Response.Listener<NetworkResponse>() {
            @Override
            public void onResponse(NetworkResponse response) {
                dataFetchService.hideProgressDialog();
                // Decoded with the platform default charset before JSON parsing.
                String resultResponse = new String(response.data);
                BargainSaveAdImage bargainSaveAdImage = null;
                try {
                    bargainSaveAdImage = dataFetchService.getResponseObject(new JSONObject(resultResponse), BargainSaveAdImage.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                // A body that does not parse leaves the result null: only the error toast is shown
                // and the image is not recorded.
                if (bargainSaveAdImage != null) {
                    // Concatenating with "" turns Status into text whatever its type, so only a
                    // status reading "2" records the name; any other status shows the server's
                    // Message instead.
                    if (("" + bargainSaveAdImage.BargainCornerSaveAddImagesResult.Status).equals("2")) {
                        imageNameArrayList.add(imageName);
                        Toast.makeText(activity, "Uploaded", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(activity, bargainSaveAdImage.BargainCornerSaveAddImagesResult.Message, Toast.LENGTH_SHORT).show();


                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                // With no network response, as on a timeout or lost connection, only the stack
                // trace is printed; a 401 is handled as an invalid login, and other codes show the
                // unavailable toast.
                if (error.networkResponse != null) {
                    if (error.networkResponse.statusCode == HttpURLConnection.HTTP_UNAUTHORIZED)
                        utils.invalidLogin1(activity, "Invalid Login");
                    else
                        Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }

                error.printStackTrace();

            }
        }) {
            @Override
            protected Map<String, DataPart> getByteData() {
                // Stays empty when the file cannot be decoded, so getByteData then returns no
                // "Body" part.
                Map<String, DataPart> params = new HashMap<>();
                // Only attach the file when it can be decoded as an image
                if (BitmapDrawable.createFromPath(photoFile.getAbsolutePath()) != null)
                    params.put("Body", new DataPart(imageName, utils.getFileDataFromImagePath(photoFile.getAbsolutePath()), "image/*"));
                utils.logV("image", params.size() + " " + params.values());
                return params;
            }
        };
        // A 15 second timeout per attempt with Volley's default retry count and backoff
        // multiplier, so a slow upload may be sent again.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        VolleySingleton.getInstance(activity).addToRequestQueue(multipartRequest);
    }

    /**
     * Reads the token and session id from UserPreferences on each call; the value passed in, the
     * category's PubIntCategoryId, goes out under the CategoryParentId header.
     */
    private Map<String, String> getHeadersToken(String categoryId) {
        final UserPreferences userPreferences = new UserPreferences(activity);
        Map<String, String> headers = new HashMap<>();
        headers.put("AuthenticationToken", userPreferences.getToken());
        headers.put("SessionID", userPreferences.getSessionId());
        headers.put("CategoryParentId", "" + categoryId);
        return headers;

    }

    /**
     * Refills the currency suggestions with the names from the activity's bargainConstant and
     * stores the constants bean that both lookups below search.
     */
    private void generatePriceList() {
        bargainConstantsResultBean = ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult;
        final ArrayList<String> priceStrArray = new ArrayList<>();

        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListPriceBean pubListPriceBean : bargainConstantsResultBean.PubListPrice) {
            priceStrArray.add(pubListPriceBean.Name);
        }

        autoPriceCur.setValues(priceStrArray);
        autoPriceCur.setAdapter();
    }

    /**
     * Linear search by display name returning the matching Id, or null when no name matches
     * exactly, which is how onViewClicked detects a missing currency.
     */
    String getPriceCurrencyCode(String cur) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListPriceBean pubListPriceBean : bargainConstantsResultBean.PubListPrice) {
            if (pubListPriceBean.Name.equals(cur)) {
                return pubListPriceBean.Id;
            }
        }
        return null;
    }

    /**
     * The reverse of getPriceCurrencyCode: maps a stored Id back to its name, or null when no
     * entry has that Id.
     */
    String getPriceCurrencyName(String code) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListPriceBean pubListPriceBean : bargainConstantsResultBean.PubListPrice) {
            if (pubListPriceBean.Id.equals(code)) {
                return pubListPriceBean.Name;
            }
        }
        return null;
    }

    /**
     * Back is resolved by the category id through showFormAccordingToCategory.
     */
    @OnClick(R.id.btn_back_product_detail)
    public void onBackViewClicked() {

        showFormAccordingToCategory(((PostBargainActivity) activity).category);
    }

    /**
     * Picks the detail fragment by PubIntCategoryId and opens it with changeFragment(..., true),
     * whereas onViewClicked passes false; an id not listed here leaves the screen unchanged.
     */
    void showFormAccordingToCategory(BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean category) {
        switch (category.PubIntCategoryId) {

            case 2:
                //Book
                ((PostBargainActivity) activity).changeFragment(new BargainCornerBookDetailFragment(), true);
                break;

            case 8:
                ((PostBargainActivity) activity).changeFragment(new BargainCornerVehicleDetailFragment(), true);
                break;

            case 6:
                ((PostBargainActivity) activity).changeFragment(new BargainCornerFurnitureDetailFragment(), true);
                break;

            case 7:
                ((PostBargainActivity) activity).changeFragment(new BargainCornerMusicDetailFragment(), true);
                break;

            case 3:
                ((PostBargainActivity) activity).changeFragment(new BargainCornerChildrenDetailFragment(), true);
                break;

            case 4:
                ((PostBargainActivity) activity).changeFragment(new BargainCornerHouseholdDetailFragment(), true);
                break;

            case 5:
                ((PostBargainActivity) activity).changeFragment(new BargainCornerElectronicDetailFragment(), true);
                break;

            case 1:
                ((PostBargainActivity) activity).changeFragment(new BargainCornerAccommodationDetailFragment(), true);
                break;

            case 46:
                ((PostBargainActivity) activity).changeFragment(new BargainCornerMobileDetailFragment(), true);
                break;

            case 45:
                ((PostBargainActivity) activity).changeFragment(new BargainCornerHealthDetailFragment(), true);
                break;
        }
    }

    /**
     * Copies each saved draft value into its input, skipping null strings so the layout's text
     * stays; both check boxes are always set from the draft's booleans.
     */
    void reloadData() {

        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCurrency != null) {
            autoPriceCur.setText(getPriceCurrencyName(((PostBargainActivity) activity).pubListCategoryBean.PubStrCurrency));
            autoPriceCur.setAdapter();
        }

        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrPrice != null)
            edtPrice.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrPrice);

        checkNegotiable.setChecked(((PostBargainActivity) activity).pubListCategoryBean.PubBoolIsNegotiable);

        // When this turns the box on, the listener from onViewCreated runs and also empties the
        // currency and price set above.
        checkPriceOnRequest.setChecked(((PostBargainActivity) activity).pubListCategoryBean.PubBoolIsPriceOnRequest);


        // Applied here as well because setChecked runs the listener only when the state changes,
        // and the inputs need the matching enabled state either way.
        if (checkPriceOnRequest.isChecked()) {
            autoPriceCur.setEnabled(false);
            edtPrice.setEnabled(false);
            edtPrice.setTextColor(Color.GRAY);
        } else {
            autoPriceCur.setEnabled(true);
            edtPrice.setEnabled(true);
            edtPrice.setTextColor(Color.BLACK);
        }


        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrLocation != null)
            edtCity.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrLocation);


        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrLocality != null)
            edtLocality.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrLocality);

        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrAddress != null)
            edtStreetAddress.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrAddress);

        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrDescription != null)
            edtDescription.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrDescription);

        // Needed when the draft has no description: no setText runs then, so the watcher would not
        // fill the counter.
        String char_limit_str = " character";
        if (750 - edtDescription.getText().toString().length() > 1)
            char_limit_str += "s";
        tvDescriptionCounter.setText(750 - edtDescription.getText().toString().length() + char_limit_str + "  remaining");


    }


}
