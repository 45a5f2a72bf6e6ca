/*
 * Collects the product type, material and condition for a furniture listing in a multi-step flow
 * hosted by PostBargainActivity. When the view is created it fills the material dropdown from the
 * activity's constants. It then requests the subcategories of the activity's chosen category and
 * fills the product-type dropdown from the reply. After that, reloadData restores any choices
 * already stored in the activity's pubListCategoryBean. Next checks the typed product type against
 * the loaded list, writes the id, material id and condition back into that bean, and moves to the
 * image upload step; Back returns to the category step.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.mirotix.entity.BargainCornerConstant;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BargainCornerFurnitureDetailFragment extends Fragment {

    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;
    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.auto_product_type_furniture)
    CustomAutoCompleteTextView autoProductTypeFurniture;
    @BindView(R.id.auto_furniture_material)
    CustomAutoCompleteTextView autoFurnitureMaterial;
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
     * Set in onCreateView and released in onDestroyView, which nulls all the bound view fields.
     */
    Unbinder unbinder;
    private Activity activity;
    private DataFetchService dataFetchService;
    private Utils utils;
    /**
     * Stays null until a reply with status "2" arrives, and is reset to null on any other status,
     * so name lookups return null instead of matching stale data.
     */
    private BargainCategoryDropdown bargainCategoryDropdown;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bargain_furniture_detail, container, false);
        // Binding must happen here, before onViewCreated reads the fields.
        unbinder = ButterKnife.bind(this, view);
        // The activity is cached because every later access casts it to PostBargainActivity, so
        // this fragment only works inside that host.
        activity = getActivity();
        dataFetchService = new DataFetchService(activity);
        utils = new Utils();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows the category chosen in the previous step, read from the host activity.
        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);
        ArrayList<String> furnitureTypeArray = new ArrayList<>();
        // Material names are added in the order the constants list holds them;
        // getMaterialTypeIdFromName later maps the chosen name back to its id.
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchMaterialBean pubListScreenBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListSearchMaterial) {
            furnitureTypeArray.add(pubListScreenBean.Name);
        }
        autoFurnitureMaterial.setValues(furnitureTypeArray);
        autoFurnitureMaterial.setAdapter();
        // Used is the default condition. reloadData may override it once categories arrive, and it
        // guarantees a checked button when Next reads the group.
        radioUsed.setChecked(true);

        autoProductTypeFurniture.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_ACTION_UNSPECIFIED has the same value as the action reported for a plain
                // Enter key, so both the Next key and Enter move focus to the material field;
                // returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    autoFurnitureMaterial.requestFocus();
                    return true;
                }
                return false;
            }
        });

        autoFurnitureMaterial.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // On Done or Enter in the last field the keyboard is hidden instead of moving
                // focus.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    utils.hideSoftKeyboard(activity);
                    return true;
                }
                return false;
            }
        });

        // The JSONException can only come from building the request body; the network result is
        // handled by the listeners.
        try {
            callCategoryDropDownApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, which is what the null check in onResponse detects when a
        // reply arrives late.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_back_product_detail)
    public void onBtnBackProductDetailClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerCategoryFragment(), true);

    }

    @OnClick(R.id.btn_next_product_detail)
    public void onBtnNextProductDetailClicked() {
        // The typed text must equal a loaded category name exactly; for example "sofa" does not
        // match "Sofa". It also gives null when categories never loaded. Material text that
        // matches no constant is stored as "". The condition is the checked button's label, either
        // "New" or "Used".
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryByName(autoProductTypeFurniture.getText().toString());
        if (pubListCategoryBean == null) {
            Toast.makeText(activity, "Please select product type", Toast.LENGTH_LONG).show();
        } else {
            ((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId = pubListCategoryBean.PubIntCategoryId;
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrMaterialType = getMaterialTypeIdFromName(utils.getEditText(autoFurnitureMaterial));
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition = ((RadioButton) radiogrpCondition.findViewById(radiogrpCondition.getCheckedRadioButtonId())).getText().toString();
            ((PostBargainActivity) activity).changeFragment(new BargainCornerUploadImageFragment(), false);
        }
    }


    /**
     * Builds a body with one category bean whose parent id is the chosen category, wrapped as
     * Objbargainmaster. Gson serializes it and JSONObject parses it back for the request.
     */
    private void callCategoryDropDownApi() throws JSONException {
        //BODY
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean categoryBean = new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        categoryBean.PubIntCategoryParentId = ((PostBargainActivity) activity).category.PubIntCategoryId;
        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeen = new ArrayList<>();
        pubListCategoryBeen.add(categoryBean);
        BargainCategoryRequest.ObjbargainmasterBean objbargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = pubListCategoryBeen;
        BargainCategoryRequest bargainCategoryRequest = new BargainCategoryRequest();
        bargainCategoryRequest.Objbargainmaster = objbargainmasterBean;
        JSONObject jsonObject = new JSONObject(new Gson().toJson(bargainCategoryRequest));

        // The progress dialog is shown before the request, and each path through both listeners
        // hides it again.
        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (autoProductTypeFurniture == null) {
                    // The view was destroyed before the response arrived.
                    dataFetchService.hideProgressDialog();
                    return;
                }
                bargainCategoryDropdown = dataFetchService.getResponseObject(response, BargainCategoryDropdown.class);
                if (bargainCategoryDropdown != null) {
                    // Status is concatenated with "" so the comparison works on its text form;
                    // only "2" fills the dropdown.
                    if (("" + bargainCategoryDropdown.BargainCornerGetCategoriesResult.Status).equals("2")) {
                        ArrayList<String> bargainDropdown = new ArrayList<>();
                        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                            bargainDropdown.add(pubListCategoryBean.PubStrCategoryName);
                        }
                        autoProductTypeFurniture.setValues(bargainDropdown);
                        autoProductTypeFurniture.setAdapter();
                        // reloadData runs only after a successful load because
                        // getPublistCategoryById reads bargainCategoryDropdown without a null
                        // check.
                        reloadData();
                    } else {
                        // For any other status the server's message is shown and the loaded object
                        // is dropped, so Next reports that no product type is selected.
                        Toast.makeText(activity, bargainCategoryDropdown.BargainCornerGetCategoriesResult.Message, Toast.LENGTH_SHORT).show();
                        bargainCategoryDropdown = null;
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                // Unlike onResponse, this path does not check whether the view still exists; it
                // only uses the cached activity.
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Linear search that returns the first category whose name equals the text exactly, or null
     * when nothing is loaded or nothing matches.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryByName(String name) {
        // Categories are not loaded yet if the request failed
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
     * Returns the first category with this id, or null. Its callers must ensure a successful load
     * first, since the list is read directly.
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
     * Returns "" when the name matches no material, for example an empty field or free text.
     */
    String getMaterialTypeIdFromName(String name) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchMaterialBean pubListScreenBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListSearchMaterial) {
            if (pubListScreenBean.Name.equals(name)) {
                return pubListScreenBean.Id;
            }
        }
        return "";
    }

    /**
     * This is the inverse of getMaterialTypeIdFromName; an unknown id yields "", which clears the
     * field when restored.
     */
    String getMaterialTypeNameFromId(String id) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchMaterialBean pubListScreenBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListSearchMaterial) {
            if (pubListScreenBean.Id.equals(id)) {
                return pubListScreenBean.Name;
            }
        }
        return "";
    }


    /**
     * Restores earlier choices from the activity's bean: the category name is shown only when its
     * id is in the loaded list. Material and condition are restored only when they are non-null.
     */
    void reloadData() {
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryById(((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId);
        if (pubListCategoryBean != null) {
            autoProductTypeFurniture.setText(pubListCategoryBean.PubStrCategoryName);
            autoProductTypeFurniture.setAdapter();
        }
        if(((PostBargainActivity) activity).pubListCategoryBean.PubStrMaterialType !=null) {
            autoFurnitureMaterial.setText(getMaterialTypeNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrMaterialType));
            autoFurnitureMaterial.setAdapter();
        }
        if(((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition !=null) {
            // Any stored value other than "Used" checks New.
            if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition.equals("Used"))
                radioUsed.setChecked(true);
            else radioNew.setChecked(true);
        }
        // Setting text on the autocomplete fields can start filtering and open their dropdowns, so
        // both are closed after the restore.
        autoFurnitureMaterial.dismissDropDown();
        autoProductTypeFurniture.dismissDropDown();
    }

}
