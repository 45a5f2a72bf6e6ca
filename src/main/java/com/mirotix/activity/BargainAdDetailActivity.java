/*
 * Shows one classified ad. It reads a category id and an ad id from the launching intent,
 * serialises them with Gson into a request body, and sends it through DataFetchService while a
 * progress dialog is shown. When the response carries status "2", it fills the bound views: title,
 * price, contact details with tap-to-dial and tap-to-mail, image pager, gallery icon and
 * similar-ads list. It then appends label/value rows to linProductDetail, choosing the set of rows
 * by the ad's parent category id. Pressing back, or the toolbar up arrow, cancels every pending
 * request through AppController.
 */
package com.mirotix.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotix.R;
import com.mirotix.adapter.BargainDetailViewPagerAdapter;
import com.mirotix.adapter.BargainViewAdAdapter;
import com.mirotix.common.AppController;
import com.mirotix.entity.BargainAdDetail;
import com.mirotix.entity.BargainSearchRequest;
import com.mirotix.volley.DataFetchService;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BargainAdDetailActivity extends AppCompatActivity {

    /**
     * Taken from the intent extras in onCreate and used only to build the single detail request.
     */
    private int categoryId;
    private int adsId;

    /**
     * The view fields are package-private rather than private so the companion ViewBinder can
     * assign and clear them. All of them are null until ButterKnife.bind runs.
     */
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.view_pager_head)
    ViewPager viewPagerHead;
    @BindView(R.id.lin_product_detail)
    LinearLayout linProductDetail;
    @BindView(R.id.txt_pricing_type)
    TextView txtPricingType;
    @BindView(R.id.txt_person_name)
    TextView txtPersonName;
    @BindView(R.id.txt_company_name)
    TextView txtCompanyName;
    @BindView(R.id.txt_company_address)
    TextView txtCompanyAddress;
    @BindView(R.id.txt_phone)
    TextView txtPhone;
    @BindView(R.id.txt_email)
    TextView txtEmail;
    @BindView(R.id.txt_ad_description)
    TextView txtAdDescription;
    @BindView(R.id.txt_similar_ad_lbl)
    TextView txtSimilarAdLbl;
    @BindView(R.id.recy_data)
    RecyclerView recyData;
    @BindView(R.id.page_indicator)
    CirclePageIndicator pageIndicator;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.img_gallery)
    ImageView galleryImage;

    /**
     * Sends the detail request and controls the progress dialog. It is created in onCreate before
     * the request is made.
     */
    private DataFetchService dataFetchService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bargain_ad_detail);
        // Must come after setContentView, because the bound views are looked up in the inflated
        // content layout.
        ButterKnife.bind(this);

        // Enabling the home/up affordance routes its taps to onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.ad_detail);

        // get the category id and ad id of the ad to show
        categoryId = getIntent().getExtras().getInt("CATEGORY_ID");
        // Bundle.getInt returns 0 when the key is missing, so an intent without these extras
        // requests category 0 and ad 0.
        adsId = getIntent().getExtras().getInt("ADS_ID");
        dataFetchService = new DataFetchService(this);
        // The only checked failure is re-parsing the Gson output into a JSONObject. If that fails,
        // the trace is printed, no dialog is shown and no request is sent.
        try {
            callCategoryCountApi(categoryId, adsId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Going through onBackPressed means the up arrow also cancels pending requests, not
            // just the hardware back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling after finishing stops a late response from filling views on an activity that
        // is closing.
        AppController.getInstance().cancelAllRequests();
    }

    /**
     * Builds the request body with one category entry that holds both ids. The ad id is sent as a
     * string, so adsId 57 becomes "57", while the parent category id stays numeric.
     */
    private String generateDetailRequest(int categoryId, int adsId) {
        BargainSearchRequest.ObjbargainmasterBean.PubListCategoryBean pubListCategoryBean = new BargainSearchRequest.ObjbargainmasterBean.PubListCategoryBean();
        pubListCategoryBean.PubIntCategoryParentId = categoryId;
        pubListCategoryBean.PubIntAddPostId = "" + adsId;
        ArrayList<BargainSearchRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeanArrayList = new ArrayList<>();
        pubListCategoryBeanArrayList.add(pubListCategoryBean);

        BargainSearchRequest.ObjbargainmasterBean.PubListLocationBean pubListLocationBean = new BargainSearchRequest.ObjbargainmasterBean.PubListLocationBean();
        pubListLocationBean.PubIntLocationId = 0;
        pubListLocationBean.PubStrLocationName = "";
        ArrayList<BargainSearchRequest.ObjbargainmasterBean.PubListLocationBean> pubListLocationBeanArrayList = new ArrayList<>();
        pubListLocationBeanArrayList.add(pubListLocationBean);

        BargainSearchRequest.ObjbargainmasterBean objbargainmasterBean = new BargainSearchRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = pubListCategoryBeanArrayList;

        BargainSearchRequest bargainSearchRequest = new BargainSearchRequest();
        bargainSearchRequest.Objbargainmaster = objbargainmasterBean;

        Gson gson = new Gson();
        // Gson uses the bean field names as JSON keys, so renaming a field in BargainSearchRequest
        // changes the body sent to the server.
        return gson.toJson(bargainSearchRequest);
    }

    /**
     * Shows the progress dialog before starting the call. Both the success listener and the error
     * listener hide it again.
     */
    private void callCategoryCountApi(int categoryId, int adsId) throws JSONException {
        final JSONObject jsonObject = new JSONObject(generateDetailRequest(categoryId, adsId));
        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerAdDetail(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A null result means the response could not be mapped. In that case nothing is
                // shown and only the dialog is hidden.
                BargainAdDetail bargainAdDetail = dataFetchService.getResponseObject(response, BargainAdDetail.class);
                if (bargainAdDetail != null) {
                    // Concatenating with "" turns Status into text whatever its declared type. For
                    // example, 2 becomes "2" and fills the screen, while any other value shows the
                    // server's Message as a toast.
                    if (("" + bargainAdDetail.BargainCornerAdDetailsResult.Status).equals("2")) {
                        updateData(bargainAdDetail);
                    } else {
                        Toast.makeText(BargainAdDetailActivity.this, bargainAdDetail.BargainCornerAdDetailsResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs after updateData in the success case and also for a non-matching status or
                // a null result.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley failure, such as a timeout, a network error or an HTTP error status,
                // ends here with one generic toast.
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(BargainAdDetailActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Reads only the first element of PubListCategory and PubListEmployeeDetails, so the response
     * must hold at least one of each or get(0) throws. Nothing clears linProductDetail first, so
     * each call appends its rows to any rows already there.
     */
    void updateData(BargainAdDetail bargainAdDetail) {
        txtTitle.setText(bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0).PubStrTitle);
        // When PubBoolIsPriceOnRequest is true the fixed text is shown. Otherwise price and
        // currency are joined with a space, so "1200" and "EUR" become "1200 EUR".
        txtPricingType.setText(bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0).PubBoolIsPriceOnRequest ? "Price on Request" : bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0).PubStrPrice + " " + bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0).PubStrCurrency);
        txtPersonName.setText(bargainAdDetail.BargainCornerAdDetailsResult.PubListEmployeeDetails.get(0).Username);
        txtCompanyName.setText(bargainAdDetail.BargainCornerAdDetailsResult.PubListEmployeeDetails.get(0).CompanyName);
        // Shown as "City, Country"; a null part is printed as the text "null".
        txtCompanyAddress.setText(bargainAdDetail.BargainCornerAdDetailsResult.PubListEmployeeDetails.get(0).City + ", " + bargainAdDetail.BargainCornerAdDetailsResult.PubListEmployeeDetails.get(0).Country);
        // A null phone becomes an empty string so the SpannableString can be built. The colour
        // span then covers zero characters.
        SpannableString spannableString = new SpannableString(bargainAdDetail.BargainCornerAdDetailsResult.PubListEmployeeDetails.get(0).Phone == null ? "" : bargainAdDetail.BargainCornerAdDetailsResult.PubListEmployeeDetails.get(0).Phone);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorPrimary)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtPhone.setText("Phone: ");
        // Only the appended number carries the primary colour; the "Phone: " label keeps the
        // default text colour.
        txtPhone.append(spannableString);
        // The raw value is captured, possibly null, and the click handler checks it with
        // TextUtils.isEmpty, which treats null and "" alike.
        final String phoneNo = bargainAdDetail.BargainCornerAdDetailsResult.PubListEmployeeDetails.get(0).Phone;
        txtPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // open the dialler only when a phone number is present
                if (!TextUtils.isEmpty(phoneNo)) {
                    try {
                        // ACTION_DIAL only opens the dialler with the number filled in and places
                        // no call. The catch covers devices with no app to handle it.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phoneNo));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("AdDetail", "onClick: ", e);
                    }
                }
            }
        });

        txtEmail.setText(bargainAdDetail.BargainCornerAdDetailsResult.PubListEmployeeDetails.get(0).EmailID);
        // Captured for the click handler. Uri.fromParts builds a mailto URI from it, so
        // ACTION_SENDTO is answered only by email apps.
        final String email = bargainAdDetail.BargainCornerAdDetailsResult.PubListEmployeeDetails.get(0).EmailID;
        txtEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", email, null));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("AdDetail", "onClick: ", e);
                }
            }
        });
        txtAdDescription.setText(bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0).PubStrDescription);

        // show or hide gallery depending on length of images
        if (bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0).PubListImages.size() > 1) {
            galleryImage.setVisibility(View.VISIBLE);
        } else {
            galleryImage.setVisibility(View.GONE);
        }

        // populate viewpager
        viewPagerHead.setAdapter(new BargainDetailViewPagerAdapter(this, bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0).PubListImages));
        // The pager's adapter is set first because CirclePageIndicator reads it when attached and
        // counts its pages for the dots.
        pageIndicator.setViewPager(viewPagerHead);

        // When the list is null or empty, the label keeps its layout visibility and the
        // RecyclerView gets no adapter.
        if (bargainAdDetail.BargainCornerAdDetailsResult.PubListSearch != null && bargainAdDetail.BargainCornerAdDetailsResult.PubListSearch.size() > 0) {
            txtSimilarAdLbl.setVisibility(View.VISIBLE);
            recyData.setLayoutManager(new LinearLayoutManager(this));
            recyData.setAdapter(new BargainViewAdAdapter(this, bargainAdDetail.BargainCornerAdDetailsResult.PubListSearch));
        }

        // populate specific view according to category of the product
        generateViewAccordingToCategory(bargainAdDetail);
    }

    /**
     * Uses the parent category id of the first category entry. Any id not listed, such as 9, adds
     * no detail rows and leaves only the common fields above.
     */
    void generateViewAccordingToCategory(BargainAdDetail bargainAdDetail) {
        switch (bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0).PubIntCategoryParentId) {
            case 1:
                generateAccomodationData(bargainAdDetail);
                break;
            case 2:
                generateBookData(bargainAdDetail);
                break;
            case 3:
                generateChildData(bargainAdDetail);
                break;
            case 4:
                generateHouseHoldData(bargainAdDetail);
                break;
            case 5:
                generateElectronicsData(bargainAdDetail);
                break;
            case 6:
                generateFurnitureData(bargainAdDetail);
                break;
            case 7:
                generateMusicData(bargainAdDetail);
                break;
            case 8:
                generateCarsData(bargainAdDetail);
                break;
            case 45:
                generateHealthData(bargainAdDetail);
                break;
            case 46:
                generateMobileData(bargainAdDetail);
                break;

        }
    }

    /**
     * Each generate method adds rows in the order written. addData skips empty values, so a row
     * appears only when the server sent text for it.
     */
    void generateAccomodationData(BargainAdDetail bargainAdDetail) {
        BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean pubListCategoryBean = bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0);

        addData("Added On", pubListCategoryBean.PubStrAddedOn);
        addData("House For", pubListCategoryBean.PubStrCategoryName);
        addData("Rooms", pubListCategoryBean.PubStrNoOfRooms);
        addData("Area (sq ft)", pubListCategoryBean.PubStrArea);
        addData("Furnished", pubListCategoryBean.PubStrfurnished);
        addData("City", pubListCategoryBean.PubStrLocation);
        addData("Locality", pubListCategoryBean.PubStrLocality);
        addData("Street Address", pubListCategoryBean.PubStrAddress);
    }

    /**
     * Same pattern as the other categories, with book-specific rows between the genre and the
     * location rows.
     */
    void generateBookData(BargainAdDetail bargainAdDetail) {
        BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean pubListCategoryBean = bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0);
        addData("Added On", pubListCategoryBean.PubStrAddedOn);
        addData("Genre", pubListCategoryBean.PubStrCategoryName);
        addData("Book Name", pubListCategoryBean.PubStrBookName);
        addData("Author Name", pubListCategoryBean.PubStrAuthorName);
        addData("Publisher", pubListCategoryBean.PubStrBookPublisher);
        addData("City", pubListCategoryBean.PubStrLocation);
        addData("Locality", pubListCategoryBean.PubStrLocality);
        addData("Street Address", pubListCategoryBean.PubStrAddress);
    }

    /**
     * The only category-specific row here is the age group; the rest are the common added-on, type
     * and location rows.
     */
    void generateChildData(BargainAdDetail bargainAdDetail) {
        BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean pubListCategoryBean = bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0);
        addData("Added On", pubListCategoryBean.PubStrAddedOn);
        addData("Product type", pubListCategoryBean.PubStrCategoryName);
        addData("Age Group", pubListCategoryBean.PubStrAgeGroup);
        addData("City", pubListCategoryBean.PubStrLocation);
        addData("Locality", pubListCategoryBean.PubStrLocality);
        addData("Street Address", pubListCategoryBean.PubStrAddress);
    }

    /**
     * Reuses PubStrYearsUsed under the label "Years in use". The cars branch shows the same field
     * as "Year".
     */
    void generateHouseHoldData(BargainAdDetail bargainAdDetail) {
        BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean pubListCategoryBean = bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0);
        addData("Added On", pubListCategoryBean.PubStrAddedOn);
        addData("Product type", pubListCategoryBean.PubStrCategoryName);
        addData("Brands", pubListCategoryBean.PubStrBrand);
        addData("Model", pubListCategoryBean.PubStrModelName);
        addData("Years in use", pubListCategoryBean.PubStrYearsUsed);
        addData("City", pubListCategoryBean.PubStrLocation);
        addData("Locality", pubListCategoryBean.PubStrLocality);
        addData("Street Address", pubListCategoryBean.PubStrAddress);
    }

    /**
     * PubStrAccessories is shown here as "Peripherals Type" and in the mobile branch as "Added
     * Accessories".
     */
    void generateElectronicsData(BargainAdDetail bargainAdDetail) {
        BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean pubListCategoryBean = bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0);
        addData("Added On", pubListCategoryBean.PubStrAddedOn);
        addData("Product type", pubListCategoryBean.PubStrCategoryName);
        addData("Brands", pubListCategoryBean.PubStrBrand);
        addData("Peripherals Type", pubListCategoryBean.PubStrAccessories);
        addData("City", pubListCategoryBean.PubStrLocation);
        addData("Locality", pubListCategoryBean.PubStrLocality);
        addData("Street Address", pubListCategoryBean.PubStrAddress);
    }

    void generateFurnitureData(BargainAdDetail bargainAdDetail) {
        BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean pubListCategoryBean = bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0);
        addData("Added On", pubListCategoryBean.PubStrAddedOn);
        addData("Product type", pubListCategoryBean.PubStrCategoryName);
        addData("Material Type", pubListCategoryBean.PubStrMaterialType);
        addData("City", pubListCategoryBean.PubStrLocation);
        addData("Locality", pubListCategoryBean.PubStrLocality);
        addData("Street Address", pubListCategoryBean.PubStrAddress);
    }

    /**
     * The brand row appears for every car ad. The year, km, colour and fuel rows appear only when
     * the sub-category id (PubIntCategoryId, not the parent id) is 43.
     */
    void generateCarsData(BargainAdDetail bargainAdDetail) {
        BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean pubListCategoryBean = bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0);
        addData("Added On", pubListCategoryBean.PubStrAddedOn);
        addData("Product type", pubListCategoryBean.PubStrCategoryName);
        addData("Brand", pubListCategoryBean.PubStrBrand);

        // if category id is 43 then show these options
        if (pubListCategoryBean.PubIntCategoryId == 43) {
            addData("Year", pubListCategoryBean.PubStrYearsUsed);
            // A value of exactly "0" is skipped here. null and "" are skipped by addData, so "0
            // km" never appears as a row.
            if (!"0".equals(pubListCategoryBean.PubStrKMs)) {
                addData("Kms Driven",pubListCategoryBean.PubStrKMs);
            }
            addData("Colour", pubListCategoryBean.PubStrColor);
            addData("Fuel Type", pubListCategoryBean.PubStrFuelType);
        }

        addData("City", pubListCategoryBean.PubStrLocation);
        addData("Locality", pubListCategoryBean.PubStrLocality);
        addData("Street Address", pubListCategoryBean.PubStrAddress);

    }

    /**
     * Shows only the common rows, with no health-specific fields.
     */
    void generateHealthData(BargainAdDetail bargainAdDetail) {
        BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean pubListCategoryBean = bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0);
        addData("Added On", pubListCategoryBean.PubStrAddedOn);
        addData("Product type", pubListCategoryBean.PubStrCategoryName);
        addData("City", pubListCategoryBean.PubStrLocation);
        addData("Locality", pubListCategoryBean.PubStrLocality);
        addData("Street Address", pubListCategoryBean.PubStrAddress);
    }

    /**
     * Of all the categories, this one has the most rows, adding operating system, SIM count and
     * accessories after the brand.
     */
    void generateMobileData(BargainAdDetail bargainAdDetail) {
        BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean pubListCategoryBean = bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0);
        addData("Added On", pubListCategoryBean.PubStrAddedOn);
        addData("Product type", pubListCategoryBean.PubStrCategoryName);
        addData("Brand", pubListCategoryBean.PubStrBrand);
        addData("Operating System", pubListCategoryBean.PubStrOS);
        addData("No of Sims", pubListCategoryBean.PubStrNoOfSim);
        addData("Added Accessories", pubListCategoryBean.PubStrAccessories);
        addData("City", pubListCategoryBean.PubStrLocation);
        addData("Locality", pubListCategoryBean.PubStrLocality);
        addData("Street Address", pubListCategoryBean.PubStrAddress);
    }

    /**
     * Like the health branch, it adds only the common added-on, type and location rows.
     */
    void generateMusicData(BargainAdDetail bargainAdDetail) {
        BargainAdDetail.BargainCornerAdDetailsResultBean.PubListCategoryBean pubListCategoryBean = bargainAdDetail.BargainCornerAdDetailsResult.PubListCategory.get(0);

        addData("Added On", pubListCategoryBean.PubStrAddedOn);
        addData("Product type", pubListCategoryBean.PubStrCategoryName);
        addData("City", pubListCategoryBean.PubStrLocation);
        addData("Locality", pubListCategoryBean.PubStrLocality);
        addData("Street Address", pubListCategoryBean.PubStrAddress);
    }

    /**
     * Adds one key/value row at the bottom of linProductDetail, or does nothing when value is null
     * or empty. It inflates with a null parent, so the layout parameters on the row's root are not
     * applied and linProductDetail uses its defaults.
     */
    void addData(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            View view = LayoutInflater.from(this).inflate(R.layout.inflate_bargain_detail, null);
            TextView keyTxt = view.findViewById(R.id.txt_key);
            TextView valueTxt = view.findViewById(R.id.txt_value);
            keyTxt.setText(key);
            valueTxt.setText(value);
            linProductDetail.addView(view);
        }
    }
}
