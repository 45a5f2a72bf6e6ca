/*
 * Second step of a posting flow hosted by PostBargainActivity: it shows the parent category picked
 * earlier and lets the user choose a product subcategory, an age group and a new or used
 * condition. Age-group names come from the activity's bargainConstant. Subcategory names come from
 * a server request, sent with the parent category id when the view is created. When that response
 * arrives, reloadData restores any choices already stored on the activity's pubListCategoryBean.
 * Next writes the choices back there, and helper lookups translate between the names shown to the
 * user and the stored ids. Until categories have loaded, Next treats the product type as
 * unselected.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class BargainCornerChildrenDetailFragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are null outside
     * that span.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;
    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.radio_new)
    RadioButton radioNew;
    @BindView(R.id.radio_used)
    RadioButton radioUsed;
    @BindView(R.id.radiogrp_condition)
    RadioGroup radiogrpCondition;
    @BindView(R.id.txt_category_name)
    TextView txtCategoryName;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.auto_product_type)
    CustomAutoCompleteTextView autoProductType;
    @BindView(R.id.auto_age_group)
    CustomAutoCompleteTextView autoAgeGroup;

    /**
     * Host activity, cast to PostBargainActivity wherever the shared flow state is read or
     * written.
     */
    private Activity activity;
    private DataFetchService dataFetchService;

    /**
     * Latest category response. It is null until the response arrives and is reset to null when
     * the server reports a status other than success, which getPublistCategoryByName treats as
     * nothing loaded.
     */
    private BargainCategoryDropdown bargainCategoryDropdown;
    private Utils utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bargain_child_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        dataFetchService = new DataFetchService(activity);
        utils = new Utils();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Parent category chosen on the previous screen, read from the activity.
        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);

        ArrayList<String> ageGroupStrArray = new ArrayList<>();
        // Only display names go to the dropdown; getAgeGroupIdFromName later maps the chosen name
        // back to its id.
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchAgeGroupBean pubListRoomTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListSearchAgeGroup) {
            ageGroupStrArray.add(pubListRoomTypeBean.Name);
        }
        autoAgeGroup.setValues(ageGroupStrArray);
        autoAgeGroup.setAdapter();
        // If building the request body fails, the error is only logged: no request is sent and the
        // product type list stays empty.
        try {
            callCategoryDropDownApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Defaults the condition to Used. reloadData runs after the response arrives and may
        // switch it to New.
        radioUsed.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the category callback checks autoProductType, so a response
        // arriving after this point does not touch released views.
        unbinder.unbind();
    }

    /**
     * Returns to category selection, passing true to changeFragment where Next passes false.
     */
    @OnClick(R.id.btn_back_product_detail)
    public void onBtnBackProductDetailClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerCategoryFragment(), true);
    }

    @OnClick(R.id.btn_next_product_detail)
    public void onBtnNextProductDetailClicked() {
        // Matches the typed text exactly against the loaded subcategory names; text equal to no
        // name, or a list not yet loaded, gives null and the toast.
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean publistCategory = getPublistCategoryByName(autoProductType.getText().toString());
            // Nothing is written to the activity unless a product type matched. On a match, the
            // age group is stored as its id and the condition as the checked button's label text,
            // the same text reloadData compares with "Used".
            if( publistCategory==null){
                Toast.makeText(activity, "Please select product type", Toast.LENGTH_LONG).show();
            }

            else{
                ((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId = publistCategory.PubIntCategoryId;
                ((PostBargainActivity) activity).pubListCategoryBean.PubStrAgeGroup = getAgeGroupIdFromName(utils.getEditText(autoAgeGroup));
                ((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition =((RadioButton) radiogrpCondition.findViewById(radiogrpCondition.getCheckedRadioButtonId())).getText().toString();
                ((PostBargainActivity) activity).changeFragment(new BargainCornerUploadImageFragment(), false);
            }
    }

    /**
     * Wraps the parent id in a one-entry category list inside the nested request beans, sends it,
     * and shows a progress dialog that both callbacks hide.
     */
    private void callCategoryDropDownApi() throws JSONException {
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean pubListCategoryBean = new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        pubListCategoryBean.PubIntCategoryParentId = ((PostBargainActivity) activity).category.PubIntCategoryId;

        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategory = new ArrayList<>();
        pubListCategory.add(pubListCategoryBean);

        BargainCategoryRequest.ObjbargainmasterBean bargainCategoryRequest = new BargainCategoryRequest.ObjbargainmasterBean();
        bargainCategoryRequest.PubListCategory = pubListCategory;

        BargainCategoryRequest bargainCategoryRequest1 = new BargainCategoryRequest();
        bargainCategoryRequest1.Objbargainmaster = bargainCategoryRequest;
        // Gson serialises the nested beans to a string, and JSONObject parses that string into the
        // object the fetch service takes; this parse is what can throw JSONException.
        JSONObject jsonObject = new JSONObject(new Gson().toJson(bargainCategoryRequest1));
        dataFetchService.showProgressDialog();

        dataFetchService.getBargainCornerCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                bargainCategoryDropdown = dataFetchService.getResponseObject(response, BargainCategoryDropdown.class);
                // autoProductType is null once onDestroyView has unbound the views, so a late
                // response is parsed but not shown.
                if (bargainCategoryDropdown != null && autoProductType != null) {
                    // Concatenating with an empty string turns the status into text for
                    // comparison; any status other than "2" goes to the message branch.
                    if (("" + bargainCategoryDropdown.BargainCornerGetCategoriesResult.Status).equals("2")) {

                        ArrayList<String> bargainDropdown = new ArrayList<String>();
                        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean publistCategory : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                            bargainDropdown.add(publistCategory.PubStrCategoryName);
                        }

                        autoProductType.setValues(bargainDropdown);
                        autoProductType.setAdapter();

                        // Restores earlier choices only after the category list is stored, since
                        // the product-type lookup by id searches this response.
                        reloadData();
                    } else {
                        Toast.makeText(activity, bargainCategoryDropdown.BargainCornerGetCategoriesResult.Message, Toast.LENGTH_SHORT).show();
                        // Cleared so that Next treats the product type as unselected.
                        bargainCategoryDropdown = null;
                    }
                }
                // Hidden for every response, including a null parse or released views.
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Nothing is retried. The product type list stays empty, so Next keeps showing its
                // toast.
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Exact, case-sensitive name match; if names repeat, the first one in response order wins.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryByName(String strCategoryName) {
        // Categories are not loaded yet or the request failed
        if (bargainCategoryDropdown == null) return null;
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean publistCategory : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (publistCategory.PubStrCategoryName.equals(strCategoryName)) return publistCategory;
        }
        return null;
    }

    /**
     * The same linear search, keyed by id; it is called only from reloadData, which runs after the
     * categories have been stored.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryById(int intCategoryId) {
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean publistCategory : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (publistCategory.PubIntCategoryId == intCategoryId) return publistCategory;
        }
        return null;
    }

    void reloadData() {
        // 0, the int default, means no product type has been stored yet, so nothing is restored.
        if (((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId != 0) {
            autoProductType.setText(getPublistCategoryById(((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId).PubStrCategoryName);
            autoProductType.setAdapter();
        }
        // null means no age group is stored; a stored id that matches no entry sets the text to an
        // empty string.
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrAgeGroup != null) {
            autoAgeGroup.setText(getAgeGroupNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrAgeGroup));
            autoAgeGroup.setAdapter();
        }

        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition != null) {
            // Any stored condition other than exactly "Used" checks radioNew.
            if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition.equals("Used")) {
                radioUsed.setChecked(true);
            } else {
                radioNew.setChecked(true);
            }
        }
        // Setting text on the autocomplete views can open their suggestion lists, so both lists
        // are closed after restoring.
        autoAgeGroup.dismissDropDown();
        autoProductType.dismissDropDown();
    }

    /**
     * Linear search by display name; an unmatched name gives an empty string, which Next then
     * stores as the age group id.
     */
    String getAgeGroupIdFromName(String strAgeGroupName) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchAgeGroupBean pubListRoomTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListSearchAgeGroup) {
            if (pubListRoomTypeBean.Name.equals(strAgeGroupName)) return pubListRoomTypeBean.Id;
        }
        return "";
    }

    /**
     * Reverse lookup used by reloadData; the first entry whose id equals the argument supplies the
     * name.
     */
    String getAgeGroupNameFromId(String strAgeGroupId) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchAgeGroupBean pubListRoomTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListSearchAgeGroup) {
            if (pubListRoomTypeBean.Id.equals(strAgeGroupId)) return pubListRoomTypeBean.Name;
        }
        return "";
    }

}
