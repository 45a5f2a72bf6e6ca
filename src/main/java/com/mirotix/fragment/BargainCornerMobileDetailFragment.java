/*
 * Second step of posting a bargain. It shows the category chosen earlier, fills the OS and
 * accessory suggestion lists from constants held by the hosting PostBargainActivity, then requests
 * that category's subcategories to fill the product type list. When the reply succeeds, it wires
 * field-dependent keyboard and visibility behaviour and restores values already stored in the
 * activity's pubListCategoryBean, so going back and forth keeps the form. Next turns the chosen
 * names into ids and writes them to that shared bean before opening the image upload step; Back
 * reopens the category step.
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
import com.mirotix.entity.BargainCornerConstant.GetBargainConstantsResultBean;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by a PostBargainActivity: nearly every method casts activity to it and reads its
 * category and bargainConstant, or reads and writes its pubListCategoryBean.
 */
public class BargainCornerMobileDetailFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;
    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.auto_product_type_mobile)
    CustomAutoCompleteTextView autoProductTypeMobile;
    @BindView(R.id.edt_brand_mobile)
    TextInputEditText edtBrandMobile;
    @BindView(R.id.layout_brand)
    TextInputLayout layoutBrand;
    @BindView(R.id.layout_mobile_os)
    TextInputLayout layoutMobileOs;
    @BindView(R.id.radio_single)
    RadioButton radioSingle;
    @BindView(R.id.radio_dual)
    RadioButton radioDual;
    @BindView(R.id.radio_more_than_two)
    RadioButton radioMoreThanTwo;
    @BindView(R.id.radiogrp_no_of_sims)
    RadioGroup radiogrpNoOfSims;
    @BindView(R.id.ll_no_of_sims)
    LinearLayout llNoOfSims;
    @BindView(R.id.auto_added_accessories_mobile)
    CustomAutoCompleteTextView autoAddedAccessoriesMobile;
    @BindView(R.id.layout_added_accessories)
    TextInputLayout layoutAddedAccessories;
    @BindView(R.id.auto_accessories_type_mobile)
    CustomAutoCompleteTextView autoAccessoriesTypeMobile;
    @BindView(R.id.layout_accessories_type)
    TextInputLayout layoutAccessoriesType;
    @BindView(R.id.radio_new)
    RadioButton radioNew;
    @BindView(R.id.radio_used)
    RadioButton radioUsed;
    @BindView(R.id.radiogrp_condition)
    RadioGroup radiogrpCondition;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.auto_os_mobile)
    CustomAutoCompleteTextView autoOsMobile;
    @BindView(R.id.txt_category_name)
    TextView txtCategoryName;

    /**
     * Captured in onCreateView; every later cast, toast and keyboard call uses this reference.
     */
    private Activity activity;
    /**
     * Created per view in onCreateView; it both shows the progress dialog and performs the
     * category request.
     */
    private DataFetchService dataFetchService;
    private Utils utils;
    /**
     * Null until a category reply arrives with status "2", and set back to null on any other
     * status. Lookups by name treat null as nothing loaded.
     */
    private BargainCategoryDropdown bargainCategoryDropdown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_bargain_mobile_detail, container, false);
        // Binding must happen here, before onViewCreated uses the bound fields.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        dataFetchService = new DataFetchService(activity);
        utils = new Utils();
        return view;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the category picked in the previous step from the activity, so that value must be
        // set before this fragment is shown.
        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);

        // Each of the three lists shows the Name of every constant entry. On Next, the chosen text
        // is mapped back to its Id by the matching IdFromName helper.
        ArrayList<String> osArray = new ArrayList<>();
        for (GetBargainConstantsResultBean.PubListOSBean pubListOSBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListOS) {
            osArray.add(pubListOSBean.Name);
        }
        autoOsMobile.setValues(osArray);
        autoOsMobile.setAdapter();

        ArrayList<String> addedAccessoriesArray = new ArrayList<>();
        for (GetBargainConstantsResultBean.PubListMobileaccessoriesBean mobileAccTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListMobileaccessories) {
            addedAccessoriesArray.add(mobileAccTypeBean.Name);
        }
        autoAddedAccessoriesMobile.setValues(addedAccessoriesArray);
        autoAddedAccessoriesMobile.setAdapter();

        ArrayList<String> addedAccessoriesTypeArray = new ArrayList<>();
        for (GetBargainConstantsResultBean.PubListMobileAccTypeBean mobileAccTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListMobileAccType) {
            addedAccessoriesTypeArray.add(mobileAccTypeBean.Name);
        }
        autoAccessoriesTypeMobile.setValues(addedAccessoriesTypeArray);
        autoAccessoriesTypeMobile.setAdapter();

        // These defaults give each radio group a checked button, which the Next handler reads by
        // checked id. reloadData may later switch them to stored values.
        radioSingle.setChecked(true);
        radioUsed.setChecked(true);

        // Done or a plain Enter on the product type field moves focus to brand. Any other action
        // returns false and keeps default handling.
        autoProductTypeMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    edtBrandMobile.requestFocus();
                    return true;
                }
                return false;
            }
        });
        // The JSONException comes from turning the request bean into a JSONObject. It is only
        // printed, and the product type list then stays empty.
        try {
            callCategoryDropDownApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The response listener checks getView() before touching them if
        // the reply comes later.
        unbinder.unbind();
    }

    /**
     * Replaces this step with a fresh category fragment, passing true to changeFragment where Next
     * passes false.
     */
    @OnClick(R.id.btn_back_product_detail)
    public void onBtnBackProductDetailClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerCategoryFragment(), true);
    }

    @OnClick(R.id.btn_next_product_detail)
    public void onBtnNextProductDetailClicked() {
        // The typed text must equal a loaded subcategory name exactly. Partial text, an unmatched
        // entry or a list that never loaded all give null.
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryByName(autoProductTypeMobile.getText().toString());
        // The shared bean is written only when the type matched. Condition and SIM count store the
        // checked button's label text, while OS and accessories store ids looked up by name.
        if (pubListCategoryBean == null) {
            // The step does not change, so the user can correct the product type and press Next
            // again.
            Toast.makeText(activity, "Please select product type", Toast.LENGTH_LONG).show();
        } else {
            ((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId = pubListCategoryBean.PubIntCategoryId;
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition = ((RadioButton) radiogrpCondition.findViewById(radiogrpCondition.getCheckedRadioButtonId())).getText().toString();
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand = utils.getEditText(edtBrandMobile);
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrOS = getOsIdFromName(utils.getEditText(autoOsMobile));
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrNoOfSim = ((RadioButton) radiogrpNoOfSims.findViewById(radiogrpNoOfSims.getCheckedRadioButtonId())).getText().toString();
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessories = getAddedAccessoriesIdFromName(utils.getEditText(autoAddedAccessoriesMobile));
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessoriesType = getAccessoriesTypeIdFromName(utils.getEditText(autoAccessoriesTypeMobile));
            ((PostBargainActivity) activity).changeFragment(new BargainCornerUploadImageFragment(), false);
        }
    }

    /**
     * Builds a request holding one category entry whose parent id is the category chosen earlier,
     * then serialises it with Gson into a JSONObject and posts it. The progress dialog shown here
     * is hidden in both the success and the error listener.
     */
    private void callCategoryDropDownApi() throws JSONException {
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean categoryBean = new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        categoryBean.PubIntCategoryParentId = ((PostBargainActivity) activity).category.PubIntCategoryId;
        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeen = new ArrayList<>();
        pubListCategoryBeen.add(categoryBean);
        BargainCategoryRequest.ObjbargainmasterBean objbargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = pubListCategoryBeen;
        BargainCategoryRequest bargainCategoryRequest = new BargainCategoryRequest();
        bargainCategoryRequest.Objbargainmaster = objbargainmasterBean;

        // Going through a Gson string lets the bean classes define the JSON field names. new
        // JSONObject throws JSONException if that string does not parse.
        JSONObject jsonObject = new JSONObject(new Gson().toJson(bargainCategoryRequest));
        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dataFetchService.hideProgressDialog();
                // The dialog is hidden before this check so it never stays up. The rest is skipped
                // once the view is gone, because the bound fields would be null.
                if (getView() == null)
                    return;
                // If getResponseObject gives null, nothing on screen changes and the dropdown
                // stays null.
                bargainCategoryDropdown = dataFetchService.getResponseObject(response, BargainCategoryDropdown.class);
                if (bargainCategoryDropdown != null) {
                    // Status is turned into a string before comparing. Only "2" fills the product
                    // list; any other value shows the server's message.
                    if (("" + bargainCategoryDropdown.BargainCornerGetCategoriesResult.Status).equals("2")) {
                        ArrayList<String> bargainDropdown = new ArrayList<>();
                        // Names are listed in the order the server returned them, and the same
                        // list is searched by exact name on Next.
                        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                            bargainDropdown.add(pubListCategoryBean.PubStrCategoryName);
                        }
                        autoProductTypeMobile.setValues(bargainDropdown);
                        autoProductTypeMobile.setAdapter();
                        // Listeners and restored values are set only after the list exists,
                        // because reloadData looks the stored type up by id in
                        // bargainCategoryDropdown.
                        initMobile();
                        reloadData();
                    } else {
                        Toast.makeText(activity, bargainCategoryDropdown.BargainCornerGetCategoriesResult.Message, Toast.LENGTH_SHORT).show();
                        // Cleared so later name lookups return null and Next keeps asking for a
                        // product type.
                        bargainCategoryDropdown = null;
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A failed request leaves bargainCategoryDropdown null, so Next cannot proceed
                // until onViewCreated runs the request again.
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Linear search by exact, case-sensitive name; if names repeat, the first match wins.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryByName(String name) {
        // categories are not loaded yet if the service call failed
        if (bargainCategoryDropdown == null)
            return null;
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (pubListCategoryBean.PubStrCategoryName.equals(name))
                return pubListCategoryBean;
        }
        return null;
    }

    /**
     * Called only from reloadData, which runs after a successful load has set
     * bargainCategoryDropdown.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryById(int id) {
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (pubListCategoryBean.PubIntCategoryId == id)
                return pubListCategoryBean;
        }
        return null;
    }

    /**
     * Installed after the product list loads. Choosing an item hides all four optional fields,
     * then shows the ones for the chosen type and rewires the keyboard Next chain.
     */
    private void initMobile() {
        autoProductTypeMobile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                layoutMobileOs.setVisibility(View.GONE);
                llNoOfSims.setVisibility(View.GONE);
                layoutAddedAccessories.setVisibility(View.GONE);
                layoutAccessoriesType.setVisibility(View.GONE);
                // The chosen text is looked up again by name rather than by the clicked position.
                final BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryByName(utils.getEditText(autoProductTypeMobile));
                if (pubListCategoryBean != null) {
                    // Brand's Next key moves to the first optional field for the captured type:
                    // accessories type for 48, OS for 47, and otherwise the keyboard closes. Each
                    // pick replaces the previous listener.
                    edtBrandMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                if (pubListCategoryBean.PubIntCategoryId == 48) {
                                    autoAccessoriesTypeMobile.requestFocus();
                                } else if (pubListCategoryBean.PubIntCategoryId == 47) {
                                    autoOsMobile.requestFocus();
                                } else {
                                    utils.hideSoftKeyboard(activity);
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                    // For example, picking a type with id 47 shows OS, SIM count and added
                    // accessories; Next on OS then moves to added accessories, and Next there
                    // closes the keyboard. Id 48 shows only accessories type, and any other id
                    // leaves all four hidden.
                    switch (pubListCategoryBean.PubIntCategoryId) {
                        case 47:
                            //mobile token 47 accessories token 48
                            layoutMobileOs.setVisibility(View.VISIBLE);
                            llNoOfSims.setVisibility(View.VISIBLE);
                            layoutAddedAccessories.setVisibility(View.VISIBLE);
                            autoOsMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                        autoAddedAccessoriesMobile.requestFocus();
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            autoAddedAccessoriesMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                        utils.hideSoftKeyboard(activity);
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            break;
                        case 48:
                            layoutAccessoriesType.setVisibility(View.VISIBLE);
                            autoAccessoriesTypeMobile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                        utils.hideSoftKeyboard(activity);
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            break;
                    }
                }
            }
        });
    }

    /**
     * Returns the Id of the first OS constant whose Name matches exactly, or an empty string when
     * none matches.
     */
    String getOsIdFromName(String name) {
        for (GetBargainConstantsResultBean.PubListOSBean pubListOSBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListOS) {
            if (pubListOSBean.Name.equals(name)) {
                return pubListOSBean.Id;
            }
        }
        return "";
    }

    /**
     * Reverse of getOsIdFromName. An unknown id gives an empty string, which reloadData then puts
     * into the field.
     */
    String getOsNameFromId(String id) {
        for (GetBargainConstantsResultBean.PubListOSBean pubListOSBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListOS) {
            if (pubListOSBean.Id.equals(id)) {
                return pubListOSBean.Name;
            }
        }
        return "";
    }


    /**
     * Unlike the OS lookup, a name not in the list gives "0" rather than an empty string, so that
     * is what Next stores for it.
     */
    String getAddedAccessoriesIdFromName(String name) {
        for (GetBargainConstantsResultBean.PubListMobileaccessoriesBean mobileAccTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListMobileaccessories) {
            if (mobileAccTypeBean.Name.equals(name)) {
                return mobileAccTypeBean.Id;
            }
        }
        return "0";
    }

    /**
     * Reverse lookup; an id that matches no entry gives an empty string.
     */
    String getAddedAccessoriesNameFromId(String id) {
        for (GetBargainConstantsResultBean.PubListMobileaccessoriesBean mobileAccTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListMobileaccessories) {
            if (mobileAccTypeBean.Id.equals(id)) {
                return mobileAccTypeBean.Name;
            }
        }
        return "";
    }

    /**
     * Follows the accessory lookup: a name not in the list maps to "0".
     */
    String getAccessoriesTypeIdFromName(String name) {
        for (GetBargainConstantsResultBean.PubListMobileAccTypeBean mobileAccTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListMobileAccType) {
            if (mobileAccTypeBean.Name.equals(name)) {
                return mobileAccTypeBean.Id;
            }
        }
        return "0";
    }

    String getAccessoriesTypeNameFromId(String id) {
        for (GetBargainConstantsResultBean.PubListMobileAccTypeBean mobileAccTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListMobileAccType) {
            if (mobileAccTypeBean.Id.equals(id)) {
                return mobileAccTypeBean.Name;
            }
        }
        return "";
    }

    /**
     * Restores choices kept in the activity's bean from an earlier visit. Each field is
     * overwritten only when its stored value is non-null; otherwise the defaults set in
     * onViewCreated remain.
     */
    void reloadData() {
        // If the stored id matches no loaded subcategory, the product type field and the optional
        // fields are left as they are.
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryById(((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId);
        if (pubListCategoryBean != null) {
            autoProductTypeMobile.setText(pubListCategoryBean.PubStrCategoryName);
            // Re-applied after setText, the same order used for every restored suggestion field
            // below.
            autoProductTypeMobile.setAdapter();
            // Visibility follows the same rule as the item click listener, so a restored type
            // shows the same fields as one picked by hand.
            layoutMobileOs.setVisibility(View.GONE);
            llNoOfSims.setVisibility(View.GONE);
            layoutAddedAccessories.setVisibility(View.GONE);
            layoutAccessoriesType.setVisibility(View.GONE);
            switch (pubListCategoryBean.PubIntCategoryId) {
                case 47:
                    //mobile token 47 accessories token 48
                    layoutMobileOs.setVisibility(View.VISIBLE);
                    llNoOfSims.setVisibility(View.VISIBLE);
                    layoutAddedAccessories.setVisibility(View.VISIBLE);

                    break;
                case 48:
                    layoutAccessoriesType.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Brand is stored as typed text, so it is copied back without a lookup.
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand != null) {
            edtBrandMobile.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand);
        }
        // OS is stored as an id, so the name is found through getOsNameFromId before display.
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrOS != null) {
            autoOsMobile.setText(getOsNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrOS));
            autoOsMobile.setAdapter();
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrNoOfSim != null) {
            // The stored label is compared with fixed words: "Single" and "Dual" check those
            // buttons, and any other non-null value checks the third.
            if (((PostBargainActivity) activity).pubListCategoryBean.PubStrNoOfSim.equals("Single")) {
                radioSingle.setChecked(true);
            } else if (((PostBargainActivity) activity).pubListCategoryBean.PubStrNoOfSim.equals("Dual")) {
                radioDual.setChecked(true);
            } else {
                radioMoreThanTwo.setChecked(true);
            }
        }
        // Accessories are stored as an id, so a stored "0" shows an empty field unless some entry
        // has that id.
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessories != null) {
            autoAddedAccessoriesMobile.setText(getAddedAccessoriesNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessories));
            autoAddedAccessoriesMobile.setAdapter();
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition != null) {
            // Only "Used" checks the used button; any other stored condition checks new.
            if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition.equals("Used")) {
                radioUsed.setChecked(true);
            } else {
                radioNew.setChecked(true);
            }
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessoriesType != null) {
            autoAccessoriesTypeMobile.setText(getAccessoriesTypeNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessoriesType));
            autoAccessoriesTypeMobile.setAdapter();
        }
        // Setting text on these fields can open their suggestion lists, so all four are closed at
        // the end.
        autoAddedAccessoriesMobile.dismissDropDown();
        autoOsMobile.dismissDropDown();
        autoProductTypeMobile.dismissDropDown();
        autoAccessoriesTypeMobile.dismissDropDown();
    }
}
