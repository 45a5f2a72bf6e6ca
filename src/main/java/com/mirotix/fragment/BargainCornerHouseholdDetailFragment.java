/*
 * Collects a household item's product type, brand, model, years used and condition as one step of
 * posting a bargain. Once the view exists, it shows the host activity's category name, checks Used
 * by default and chains the keyboard's Next key from product type through brand and model to years
 * used. It also requests the categories under the activity's category. A success response fills
 * the product-type dropdown and restores earlier entries from the activity's pubListCategoryBean.
 * Next writes the entries back into that shared bean and opens the image upload step. The host
 * must be a PostBargainActivity, because every access casts to it.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotix.R;
import com.mirotix.activity.PostBargainActivity;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.entity.BargainCategoryDropdown;
import com.mirotix.entity.BargainCategoryRequest;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BargainCornerHouseholdDetailFragment extends Fragment {

    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;
    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.auto_product_type_household)
    CustomAutoCompleteTextView autoProductTypeHousehold;
    @BindView(R.id.edt_brand_household)
    TextInputEditText edtBrandHousehold;
    @BindView(R.id.edt_model_household)
    TextInputEditText edtModelHousehold;
    @BindView(R.id.edt_yearsuse_household)
    TextInputEditText edtYearsuseHousehold;
    @BindView(R.id.radio_new)
    RadioButton radioNew;
    @BindView(R.id.radio_used)
    RadioButton radioUsed;
    @BindView(R.id.radiogrp_condition)
    RadioGroup radiogrpCondition;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.txt_category_name)
    TextView txtCategoryName;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound fields are non-null only
     * between those two calls.
     */
    Unbinder unbinder;

    private Activity activity;

    private DataFetchService dataFetchService;
    /**
     * Stays null until a success response arrives and is reset to null on any other status;
     * getPublistCategoryByName relies on this to reject Next.
     */
    private BargainCategoryDropdown bargainCategoryDropdown;
    private Utils utils;

    public BargainCornerHouseholdDetailFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bargain_household_detail, container, false);
        // Binding right after inflation fills the fields before onViewCreated and the listeners
        // use them.
        unbinder = ButterKnife.bind(this, view);
        // The activity is cached because the network callbacks and click handlers all cast it to
        // PostBargainActivity.
        activity = getActivity();
        dataFetchService = new DataFetchService(activity);
        utils = new Utils();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);

        // Used is only the default; reloadData may switch the selection to New once the categories
        // have loaded.
        radioUsed.setChecked(true);

        autoProductTypeHousehold.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // IME_NULL is also accepted so that a hardware Enter key moves focus like the soft
                // keyboard's Next; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    edtBrandHousehold.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        edtBrandHousehold.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    edtModelHousehold.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        edtModelHousehold.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    edtYearsuseHousehold.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        edtYearsuseHousehold.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // The last field listens for Done rather than Next and hides the keyboard instead
                // of moving focus.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    utils.hideSoftKeyboard(activity);
                    handled = true;
                }
                return handled;
            }
        });


        // A JSONException can only come from building the request body. In that case no request is
        // sent, the dropdown stays empty and Next keeps reporting a missing product type.
        try {
            callCategoryDropDownApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callCategoryDropDownApi() throws JSONException {


        // The request holds a single category entry whose parent id is the activity's chosen
        // category id. It is wrapped in a list inside the Objbargainmaster wrapper.
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean categoryRequest = new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        categoryRequest.PubIntCategoryParentId = ((PostBargainActivity) activity).category.PubIntCategoryId;

        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeen = new ArrayList<>();
        pubListCategoryBeen.add(categoryRequest);

        BargainCategoryRequest.ObjbargainmasterBean objbargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = pubListCategoryBeen;

        BargainCategoryRequest bargainCategoryRequest = new BargainCategoryRequest();
        bargainCategoryRequest.Objbargainmaster = objbargainmasterBean;

        // Gson serialises the nested request objects, and the result is reparsed into a JSONObject
        // for the network call.
        JSONObject jsonObject = new JSONObject(new Gson().toJson(bargainCategoryRequest));


        // The progress dialog shown here is hidden in both the success and the error listener.
        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                bargainCategoryDropdown = dataFetchService.getResponseObject(response, BargainCategoryDropdown.class);
                // The product-type field is null if the view was unbound before the response
                // arrived, so the dropdown update is skipped in that case.
                if (bargainCategoryDropdown != null && autoProductTypeHousehold != null) {
                    // Concatenating with an empty string turns the status into text whatever its
                    // type, and only "2" is treated as success.
                    if (("" + bargainCategoryDropdown.BargainCornerGetCategoriesResult.Status).equals("2")) {


                        ArrayList<String> bargainDropdown = new ArrayList<String>();
                        // Category names are added in response order, and this list is what the
                        // auto-complete field offers.
                        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                            bargainDropdown.add(pubListCategoryBean.PubStrCategoryName);
                        }

                        autoProductTypeHousehold.setValues(bargainDropdown);
                        autoProductTypeHousehold.setAdapter();

                        // reloadData runs only after the dropdown data is stored, because it looks
                        // up the saved category id in that list.
                        reloadData();

                    } else {
                        Toast.makeText(activity, bargainCategoryDropdown.BargainCornerGetCategoriesResult.Message, Toast.LENGTH_SHORT).show();
                        // Clearing the response makes Next fail with "Please select product type"
                        // instead of matching against a rejected list.
                        bargainCategoryDropdown = null;
                    }
                }
                // The dialog is hidden here even when the view is gone or the status was not a
                // success.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, which leaves every bound field null.
        unbinder.unbind();
    }

    /**
     * Back returns to the category selection fragment without saving anything typed on this
     * screen.
     */
    @OnClick(R.id.btn_back_product_detail)
    public void onBtnBackProductDetailClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerCategoryFragment(),true);
    }

    @OnClick(R.id.btn_next_product_detail)
    public void onBtnNextProductDetailClicked() {

        // The typed text must exactly equal a loaded category name, case included. Free text that
        // is not in the list yields null and is rejected.
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryByName(autoProductTypeHousehold.getText().toString());
        // Otherwise the condition is stored as the checked button's label, which reloadData later
        // compares with "Used". onViewCreated checked Used, so a button is selected when the label
        // is read.
        if (pubListCategoryBean == null) {
            Toast.makeText(activity, "Please select product type", Toast.LENGTH_LONG).show();
        } else {

            ((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId = pubListCategoryBean.PubIntCategoryId;
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand = utils.getEditText(edtBrandHousehold);
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrModelName = utils.getEditText(edtModelHousehold);
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrYearsUsed = utils.getEditText(edtYearsuseHousehold);
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition = ((RadioButton) radiogrpCondition.findViewById(radiogrpCondition.getCheckedRadioButtonId())).getText().toString();
            ((PostBargainActivity) activity).changeFragment(new BargainCornerUploadImageFragment(), false);
        }

    }

    /**
     * Returns the first category whose name matches exactly. It returns null when nothing matches
     * or the categories have not loaded successfully.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryByName(String name) {
        // Categories are not loaded yet or the request failed
        if (bargainCategoryDropdown == null) {
            return null;
        }
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (pubListCategoryBean.PubStrCategoryName.equals(name)) {
                return pubListCategoryBean;
            }
        }
        return null;
    }

    /**
     * Unlike the lookup by name, this one does not guard against a missing response. It is reached
     * only from reloadData after a success response has set bargainCategoryDropdown.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryById(int id) {
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (pubListCategoryBean.PubIntCategoryId == id) {
                return pubListCategoryBean;
            }
        }
        return null;
    }


    /**
     * Refills the form from the activity's shared bean so that coming back to this step shows
     * earlier entries. Null values leave their fields as they are.
     */
    void reloadData() {

        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryById(((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId);
        if (pubListCategoryBean != null) {
            // The saved category id is turned back into its display name; when no category has
            // that id, the field is left unchanged.
            autoProductTypeHousehold.setText(pubListCategoryBean.PubStrCategoryName);
            autoProductTypeHousehold.setAdapter();
        }

        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand != null) {
            edtBrandHousehold.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand);
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrModelName != null) {
            edtModelHousehold.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrModelName);
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrYearsUsed != null) {
            edtYearsuseHousehold.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrYearsUsed);
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition != null) {
            // Any saved condition other than exactly "Used" selects New.
            if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition.equals("Used")) {
                radioUsed.setChecked(true);
            } else {
                radioNew.setChecked(true);
            }
        }

        // Setting text on the auto-complete field can open its suggestion list, so the list is
        // closed to leave the restored form without a popup.
        autoProductTypeHousehold.dismissDropDown();

    }

}
