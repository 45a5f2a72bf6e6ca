/*
 * Runs the vehicle-detail step of posting a bargain. It shows the parent category chosen earlier,
 * fetches that category's product types from the server into a dropdown, and fills the fuel type
 * and accessories dropdowns from constants held by PostBargainActivity. onCreateView binds the
 * views and builds the helpers, and onViewCreated fills the lists and starts the request. A
 * successful response wires product-type selection (initVehicle) and restores earlier entries from
 * the activity's pubListCategoryBean (reloadData). Next writes the entries back into that bean,
 * storing fuel type and accessories as ids. Names and ids are matched through linear lookups in
 * the activity's constant lists.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import com.mirotix.entity.BargainCornerConstant;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BargainCornerVehicleDetailFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView, after which every bound view field is
     * null.
     */
    Unbinder unbinder;

    @BindView(R.id.txt_category_name)
    TextView txtCategoryName;
    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;
    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.auto_product_type)
    CustomAutoCompleteTextView autoProductType;
    @BindView(R.id.edt_brand)
    TextInputEditText edtBrand;
    @BindView(R.id.layout_brand)
    TextInputLayout layoutBrand;
    @BindView(R.id.edt_year)
    TextInputEditText edtYear;
    @BindView(R.id.layout_year)
    TextInputLayout layoutYear;
    @BindView(R.id.edt_km)
    TextInputEditText edtKm;
    @BindView(R.id.layout_km)
    TextInputLayout layoutKm;
    @BindView(R.id.edt_color)
    TextInputEditText edtColor;
    @BindView(R.id.layout_color)
    TextInputLayout layoutColor;
    @BindView(R.id.auto_fuel_type)
    CustomAutoCompleteTextView autoFuelType;
    @BindView(R.id.layout_fuel_type)
    TextInputLayout layoutFuelType;
    @BindView(R.id.auto_accessories)
    CustomAutoCompleteTextView autoAccessories;
    @BindView(R.id.layout_accessories)
    TextInputLayout layoutAccessories;
    @BindView(R.id.radio_new)
    RadioButton radioNew;
    @BindView(R.id.radio_used)
    RadioButton radioUsed;
    @BindView(R.id.radiogrp_condition)
    RadioGroup radiogrpCondition;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;

    /**
     * Created anew for each view in onCreateView, and used to show and hide the progress dialog
     * and to send the category request.
     */
    private DataFetchService dataFetchService;
    private Utils utils;
    /**
     * Cached from getActivity in onCreateView. Every PostBargainActivity cast below goes through
     * this field, so the host must be that activity.
     */
    private Activity activity;
    /**
     * Stays null until the category request returns a parseable response, so the name lookup
     * guards against it being absent.
     */
    private BargainCategoryDropdown bargainCategoryDropdown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bargain_vehicle_detail, container, false);
        // Binding must happen before any field access, because onViewCreated uses the views right
        // after this method returns.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        dataFetchService = new DataFetchService(activity);
        utils = new Utils();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. A late network response detects this through
        // autoProductType and does no view work.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_back_product_detail)
    public void onBtnBackProductDetailClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerCategoryFragment(), true);
    }

    @OnClick(R.id.btn_next_product_detail)
    public void onBtnNextProductDetailClicked() {
        // The typed product type must equal a loaded category name exactly, including case. For
        // example, with a list holding "Car", the text "car" gives null and the toast below. On a
        // match, the else branch copies the id and each field's text into the activity's
        // pubListCategoryBean, converts the fuel and accessory names to ids ("" when unmatched),
        // stores the checked radio button's label as the condition, and then opens the image
        // upload step.
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean category = getPublistCategoryByName(autoProductType.getText().toString());
        if (category == null) {
            // This toast also appears while the category list has not loaded yet, since the lookup
            // returns null in that case.
            Toast.makeText(activity, "Please select product type", Toast.LENGTH_LONG).show();
        } else {
            ((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId = category.PubIntCategoryId;
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand = utils.getEditText(edtBrand);
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrYearsUsed = utils.getEditText(edtYear);
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrKMs = utils.getEditText(edtKm);
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrColor = utils.getEditText(edtColor);
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrFuelType = getFuelTypeIdFromName(utils.getEditText(autoFuelType));
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessories = getAccessoriesIdFromName(utils.getEditText(autoAccessories));

            ((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition = ((RadioButton) radiogrpCondition.findViewById(radiogrpCondition.getCheckedRadioButtonId())).getText().toString();
            ((PostBargainActivity) activity).changeFragment(new BargainCornerUploadImageFragment(), false);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity's category is the parent picked in the previous step; its id is also the
        // parent id sent in the dropdown request.
        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);
        ArrayList<String> fuelTypeArray = new ArrayList<>();
        // Only the display names go into the dropdown. getFuelTypeIdFromName maps the chosen name
        // back to its id when Next is pressed.
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListFuelTypeBean fuelTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListFuelType) {
            fuelTypeArray.add(fuelTypeBean.Name);
        }
        // The values are set before setAdapter is called, and the same order is used for every
        // dropdown in this file.
        autoFuelType.setValues(fuelTypeArray);
        autoFuelType.setAdapter();

        ArrayList<String> accessoriesType = new ArrayList<>();
        // Accessory names are collected the same way as fuel types, and are mapped back to ids
        // through getAccessoriesIdFromName.
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListVehicalAccessoriesBean vehicalAccessoriesBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListVehicalAccessories) {
            accessoriesType.add(vehicalAccessoriesBean.Name);
        }
        autoAccessories.setValues(accessoriesType);
        autoAccessories.setAdapter();
        // Checking Used by default means the Next handler always finds a checked button in the
        // group. reloadData may switch it to New later.
        radioUsed.setChecked(true);
        try {
            // The only checked failure is building the request JSON. It is logged, and in that
            // case no request is sent and no dialog is shown.
            callCategoryDropDownApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callCategoryDropDownApi() throws JSONException {
        // The request carries a one-element category list, whose only entry holds the activity's
        // category id as PubIntCategoryParentId.
        final BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean category = new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        category.PubIntCategoryParentId = ((PostBargainActivity) activity).category.PubIntCategoryId;
        final ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeen = new ArrayList<>();
        pubListCategoryBeen.add(category);
        BargainCategoryRequest.ObjbargainmasterBean objbargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = pubListCategoryBeen;
        BargainCategoryRequest bargainCategoryRequest = new BargainCategoryRequest();
        bargainCategoryRequest.Objbargainmaster = objbargainmasterBean;
        // The request object is serialised by Gson to a string and parsed back into a JSONObject,
        // the body type the Volley call takes.
        JSONObject jsonObject = new JSONObject(new Gson().toJson(bargainCategoryRequest));
        // The dialog is shown before sending. Every response and error path below hides it,
        // including the early return.
        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The view may have been destroyed before the reply arrives. Bound fields are then
                // null, so only the dialog is hidden.
                if (autoProductType == null) {
                    dataFetchService.hideProgressDialog();
                    return;
                }
                // A null result skips all UI updates, and the dialog is still hidden at the end.
                bargainCategoryDropdown = dataFetchService.getResponseObject(response, BargainCategoryDropdown.class);
                if (bargainCategoryDropdown != null) {
                    // Concatenating with "" compares Status by its text form, so a numeric 2 and
                    // the string "2" both pass. Any other status shows the server's Message
                    // instead.
                    if (("" + bargainCategoryDropdown.BargainCornerGetCategoriesResult.Status).equals("2")) {
                        ArrayList<String> bargainDropdown = new ArrayList<>();
                        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                            bargainDropdown.add(pubListCategoryBean.PubStrCategoryName);
                        }
                        autoProductType.setValues(bargainDropdown);
                        autoProductType.setAdapter();
                        // initVehicle attaches the selection listener first, and reloadData then
                        // restores earlier entries. reloadData needs the list that was just
                        // stored.
                        initVehicle();
                        reloadData();
                    } else {
                        Toast.makeText(activity, bargainCategoryDropdown.BargainCornerGetCategoriesResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                // Network and server errors both end here, with the same generic message.
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Returns the first category whose name equals the given text, or null when nothing matches or
     * the list has not been loaded.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryByName(String name) {
        // The category list is only there once the dropdown request has succeeded
        if (bargainCategoryDropdown == null || bargainCategoryDropdown.BargainCornerGetCategoriesResult == null
                || bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory == null) {
            return null;
        }
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean invoicesBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (invoicesBean.PubStrCategoryName.equals(name)) {
                return invoicesBean;
            }
        }
        return null;
    }

    /**
     * Matches by id against the loaded list, and is called by reloadData to find the category id
     * saved in the activity's bean.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryById(int id) {
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean invoicesBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (invoicesBean.PubIntCategoryId == id) {
                return invoicesBean;
            }
        }
        return null;
    }

    /**
     * Choosing a product type resets the optional fields. Only the layouts for the new category
     * are shown, so brand, year, km, colour, fuel type and accessories typed for an earlier choice
     * are cleared.
     */
    private void initVehicle() {
        // The listener runs on each pick from the product-type dropdown, and each pick rebuilds
        // the field visibility and key handling.
        autoProductType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                layoutYear.setVisibility(View.GONE);
                layoutKm.setVisibility(View.GONE);
                layoutColor.setVisibility(View.GONE);
                layoutFuelType.setVisibility(View.GONE);
                layoutAccessories.setVisibility(View.GONE);

                edtBrand.setText("");
                edtColor.setText("");
                edtKm.setText("");
                edtYear.setText("");
                autoFuelType.setText("");
                autoAccessories.setText("");

                // The lookup runs after the fields are cleared, using the text the dropdown has
                // just placed in autoProductType.
                final BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean category = getPublistCategoryByName(utils.getEditText(autoProductType));

                // Pressing next or enter on the brand field moves focus to the first field shown
                // for the selected category, or hides the keyboard when the category shows no
                // extra fields. Returning true consumes the action.
                edtBrand.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        boolean handled = false;
                        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                            if (category.PubIntCategoryId == 42) {
                                autoAccessories.requestFocus();
                            } else if (category.PubIntCategoryId == 43) {
                                edtYear.requestFocus();
                            } else {
                                utils.hideSoftKeyboard(activity);
                            }
                            handled = true;
                        }
                        return handled;
                    }
                });
                if (category != null) {
                    // Category 42 shows accessories; 43 shows year, km, colour and fuel type
                    switch (category.PubIntCategoryId) {
                        case 42:
                            layoutAccessories.setVisibility(View.VISIBLE);
                            // Accessories is the last visible field for this category, so the next
                            // or enter action closes the keyboard instead of moving focus.
                            autoAccessories.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                                    boolean handled = false;
                                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                        utils.hideSoftKeyboard(activity);
                                        handled = true;
                                    }
                                    return handled;
                                }
                            });
                            break;
                        case 43:
                            layoutYear.setVisibility(View.VISIBLE);
                            layoutKm.setVisibility(View.VISIBLE);
                            layoutColor.setVisibility(View.VISIBLE);
                            layoutFuelType.setVisibility(View.VISIBLE);
                            // Fuel type is the last of this category's fields, so its action also
                            // only hides the keyboard.
                            autoFuelType.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                                    boolean handled = false;
                                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                        utils.hideSoftKeyboard(activity);
                                        handled = true;
                                    }
                                    return handled;
                                }
                            });
                            break;
                    }
                }
            }
        });
    }

    /**
     * Returns the id of the first fuel type whose name matches exactly, or "" when none does. For
     * example, an empty field gives "".
     */
    String getFuelTypeIdFromName(String name) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListFuelTypeBean vehicleType : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListFuelType) {
            if (vehicleType.Name.equals(name)) {
                return vehicleType.Id;
            }
        }
        return "";
    }

    /**
     * Reverse lookup used when restoring. An unknown id yields "", which leaves the field blank.
     */
    String getFuelTypeNameFromId(String id) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListFuelTypeBean vehicleType : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListFuelType) {
            if (vehicleType.Id.equals(id)) {
                return vehicleType.Name;
            }
        }
        return "";
    }

    /**
     * Works the same way as the fuel type lookup, but over the activity's vehicle accessories
     * list.
     */
    String getAccessoriesIdFromName(String name) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListVehicalAccessoriesBean vehicleType : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListVehicalAccessories) {
            if (vehicleType.Name.equals(name)) {
                return vehicleType.Id;
            }
        }
        return "";
    }

    String getAccessoriesNameFromId(String id) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListVehicalAccessoriesBean vehicleType : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListVehicalAccessories) {
            if (vehicleType.Id.equals(id)) {
                return vehicleType.Name;
            }
        }
        return "";
    }

    /**
     * Restores what was entered before, which matters when the user comes back to this step. It
     * must run after the category list has loaded, because getPublistCategoryById reads it.
     */
    void reloadData() {
        edtBrand.requestFocus();
        // A saved category id that is not among the loaded product types gives null. The
        // visibility and product-type text are then left as they are.
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean category = getPublistCategoryById(((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId);
        if (category != null) {
            // The layouts are shown as in initVehicle, but the saved field values are kept and
            // restored below instead of being cleared.
            autoProductType.setText(category.PubStrCategoryName);
            autoProductType.setAdapter();
            layoutYear.setVisibility(View.GONE);
            layoutKm.setVisibility(View.GONE);
            layoutColor.setVisibility(View.GONE);
            layoutFuelType.setVisibility(View.GONE);
            layoutAccessories.setVisibility(View.GONE);
            switch (category.PubIntCategoryId) {
                case 42:
                    layoutAccessories.setVisibility(View.VISIBLE);
                    break;
                case 43:
                    layoutYear.setVisibility(View.VISIBLE);
                    layoutKm.setVisibility(View.VISIBLE);
                    layoutColor.setVisibility(View.VISIBLE);
                    layoutFuelType.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // A null field means it was never saved and the view keeps its text. An empty saved string
        // still overwrites the view.
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand != null) {
            edtBrand.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand);
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrYearsUsed != null) {
            edtYear.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrYearsUsed);
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrKMs != null) {
            edtKm.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrKMs);
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrColor != null) {
            edtColor.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrColor);
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrFuelType != null) {
            // The bean stores an id, so it is turned back into its display name. The same applies
            // to accessories below.
            autoFuelType.setText(getFuelTypeNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrFuelType));
            autoFuelType.setAdapter();
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessories != null) {
            autoAccessories.setText(getAccessoriesNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessories));
            autoAccessories.setAdapter();
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition != null) {
            // Only the exact text "Used" checks the used button. Any other saved text, such as
            // "New", checks the new button.
            if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition.equals("Used")) {
                radioUsed.setChecked(true);
            } else {
                radioNew.setChecked(true);
            }
        }
        // setText on these autocomplete fields can start filtering and open their suggestion
        // lists, so all three are closed after restoring.
        autoAccessories.dismissDropDown();
        autoFuelType.dismissDropDown();
        autoProductType.dismissDropDown();
    }
}
