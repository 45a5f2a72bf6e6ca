/*
 * Runs the accommodation-details step of a posting flow hosted by PostBargainActivity, where the
 * user picks a house-for category, a number of rooms, an area and a furnished state. Room and
 * furnished options come from constants already held by the host activity, while house-for options
 * come from a category request sent when the view is created, keyed by the parent category the
 * activity holds. Once that request succeeds, values saved earlier on the activity's
 * pubListCategoryBean are put back into the fields. Next validates the input, writes the ids back
 * into that shared bean and moves to the image upload step. Back returns to the category step.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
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

public class BargainCornerAccommodationDetailFragment extends Fragment {
    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;
    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.auto_house_for)
    CustomAutoCompleteTextView autoHouseFor;
    @BindView(R.id.auto_no_of_rooms)
    CustomAutoCompleteTextView autoNoOfRooms;
    @BindView(R.id.edt_area)
    TextInputEditText edtArea;
    @BindView(R.id.auto_furnished)
    CustomAutoCompleteTextView autoFurnished;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.txt_category_name)
    TextView txtCategoryName;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the two calls must
     * pair up.
     */
    Unbinder unbinder;


    /**
     * Every method casts this to PostBargainActivity, so the fragment only works inside that host.
     */
    Activity activity;
    DataFetchService dataFetchService;
    /**
     * Null until a category response with success status arrives, and reset to null when the
     * response reports a failure. getPublistCategoryByName treats null as "no categories loaded".
     */
    BargainCategoryDropdown bargainCategoryDropdown;
    Utils utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bargain_accommodation_detail, container, false);
        // Views must be bound before anything else here touches them, because onViewCreated and
        // the request callbacks use the bound fields.
        unbinder = ButterKnife.bind(this,rootView);
        activity = getActivity();
        utils = new Utils();
        dataFetchService = new DataFetchService(activity);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        txtCategoryName.setText(((PostBargainActivity)activity).category.PubStrCategoryName);

        // Only display names go into the dropdown. Ids are recovered later by name in
        // getRoomTypeIdFromName, so if two entries share a name the first one wins.
        ArrayList<String> roomsType = new ArrayList<>();
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListRoomTypeBean rooms : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListRoomType){
           roomsType.add(rooms.Name);
        }

        autoNoOfRooms.setValues(roomsType);
        autoNoOfRooms.setAdapter();
        // TYPE_NULL stops free typing so values come from the dropdown, while setFocusable keeps
        // the field reachable by the requestFocus calls in the editor-action listeners.
        autoNoOfRooms.setRawInputType(InputType.TYPE_NULL);
        autoNoOfRooms.setFocusable(true);

        // On a Next or unspecified editor action, the keyboard is hidden and focus jumps to the
        // rooms picker. Returning true consumes the action, and any other action falls through to
        // default handling.
        autoHouseFor.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    new Utils().hideSoftKeyboard(activity);
                    autoNoOfRooms.requestFocus();
                    return true;
                }
                return false;
            }
        });

        edtArea.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    new Utils().hideSoftKeyboard(activity);
                    autoFurnished.requestFocus();
                    return true;
                }
                return false;
            }
        });

        ArrayList<String> furnished = new ArrayList<>();
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchFurnishedBean furnishedBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListSearchFurnished){
            furnished.add(furnishedBean.Name);
        }

        autoFurnished.setValues(furnished);
        autoFurnished.setAdapter();
        autoFurnished.setRawInputType(InputType.TYPE_NULL);
        autoFurnished.setFocusable(true);

        // The request is asynchronous, so saved values are restored only later, in reloadData, and
        // only if the response reports success.
        try {
            callCategoryDropDownApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the response callback checks getView
        // before touching any view.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_back_product_detail)
    public void onBtnBackProductDetailClicked() {
        ((PostBargainActivity)activity).changeFragment(new BargainCornerCategoryFragment(), true);
    }

    @OnClick(R.id.btn_next_product_detail)
    public void onBtnNextProductDetailClicked() {
        // The typed house-for text must exactly match a loaded category name. Both an empty field
        // and a category list that has not loaded give null here.
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean houseFor = getPublistCategoryByName(autoHouseFor.getText().toString());

        // House-for is checked before area, and area is rejected when it is blank after trimming,
        // for example "   ". Rooms and furnished are optional: text with no matching entry is
        // stored as "" by the lookup methods.
        if (houseFor == null){
            Toast.makeText(activity, "Please select house for", Toast.LENGTH_LONG).show();
        } else if(TextUtils.isEmpty(edtArea.getText().toString().trim())){
            Toast.makeText(activity, "Please enter area in Sqft", Toast.LENGTH_LONG).show();
        } else {
            ((PostBargainActivity)activity).pubListCategoryBean.PubIntCategoryId = houseFor.PubIntCategoryId;
            ((PostBargainActivity)activity).pubListCategoryBean.PubStrArea = utils.getEditText(edtArea);
            ((PostBargainActivity)activity).pubListCategoryBean.PubStrNoOfRooms = getRoomTypeIdFromName(utils.getEditText(autoNoOfRooms));
            ((PostBargainActivity)activity).pubListCategoryBean.PubStrfurnished = getFurnishedIdFromName(utils.getEditText(autoFurnished));
            ((PostBargainActivity)activity).changeFragment(new BargainCornerUploadImageFragment(), false);
        }

    }


    /**
     * Builds a request whose only category entry carries the host's current category id as the
     * parent, serialises it with Gson and reparses it as a JSONObject. A JSONException from that
     * parse is thrown to onViewCreated.
     */
    private void callCategoryDropDownApi() throws JSONException {
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean pubListCategoryBean = new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        pubListCategoryBean.PubIntCategoryParentId = ((PostBargainActivity) activity).category.PubIntCategoryId;
        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> listCategoryBeen = new ArrayList<>();
        listCategoryBeen.add(pubListCategoryBean);

        BargainCategoryRequest.ObjbargainmasterBean objbargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = listCategoryBeen;

        BargainCategoryRequest bargainCategoryRequest = new BargainCategoryRequest();
        bargainCategoryRequest.Objbargainmaster = objbargainmasterBean;

        Gson gson = new Gson();
        JSONObject jsonObject = new JSONObject(gson.toJson(bargainCategoryRequest));

        // The dialog is shown before sending, and each path through both listeners below hides it
        // again.
        dataFetchService.showProgressDialog();

        dataFetchService.getBargainCornerCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A response that arrives after the view is destroyed only closes the dialog,
                // because the bound fields are null by then.
                if (getView() == null) {
                    dataFetchService.hideProgressDialog();
                    return;
                }

                // A null parse result skips all UI updates, but the dialog is still hidden below.
                bargainCategoryDropdown = dataFetchService.getResponseObject(response, BargainCategoryDropdown.class);
                if (bargainCategoryDropdown != null) {
                    // Status is concatenated into a string, so the comparison with "2" matches
                    // both numeric and text values; only that value fills the dropdown.
                    if ((bargainCategoryDropdown.BargainCornerGetCategoriesResult.Status + "").equals("2")) {
                        ArrayList<String> categoryList = new ArrayList<String>();
                        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean categoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                            categoryList.add(categoryBean.PubStrCategoryName);
                        }
                        autoHouseFor.setValues(categoryList);
                        autoHouseFor.setAdapter();
                        // Saved values are restored only after the list is filled, because
                        // getPublistCategoryById reads it.
                        reloadData();
                    } else {
                        Toast.makeText(activity, bargainCategoryDropdown.BargainCornerGetCategoriesResult.Message, Toast.LENGTH_SHORT).show();
                        // Clearing the result makes onBtnNextProductDetailClicked reject any
                        // house-for text until a later request succeeds.
                        bargainCategoryDropdown = null;
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error bargainCategoryDropdown keeps its earlier value, which is
                // null on the first load, so Next keeps rejecting house-for.
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Linear scan with exact, case-sensitive matching that returns the first match. For example,
     * an empty rooms field returns "" and that empty id is stored on the bean.
     */
    String getRoomTypeIdFromName(String roomName){
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListRoomTypeBean roomTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListRoomType){
            if (roomTypeBean.Name.equals(roomName)){
                return roomTypeBean.Id;
            }
        }

        return "";
    }

    /**
     * Inverse of getRoomTypeIdFromName, used by reloadData. An unknown id gives "", which leaves
     * the field blank.
     */
    String getRoomTypeNameFromId(String roomId){
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListRoomTypeBean roomTypeBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListRoomType){
            if (roomTypeBean.Id.equals(roomId)){
                return roomTypeBean.Name;
            }
        }

        return "";
    }

    String getFurnishedIdFromName(String furnishedName){
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchFurnishedBean furnishedBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListSearchFurnished){
            if (furnishedBean.Name.equals(furnishedName)){
                return furnishedBean.Id;
            }
        }

        return "";
    }

    String getFurnishedNameFromId(String furnishedId){
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListSearchFurnishedBean furnishedBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListSearchFurnished){
            if (furnishedBean.Id.equals(furnishedId)){
                return furnishedBean.Name;
            }
        }

        return "";
    }

    /**
     * Exact, case-sensitive comparison against the displayed category names; the first match is
     * returned.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryByName(String categoryName){
        // Categories are not available until the dropdown request has succeeded
        if (bargainCategoryDropdown == null){
            return null;
        }
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean dropdownCategory : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory){
            if (dropdownCategory.PubStrCategoryName.equals(categoryName)){
                return  dropdownCategory;
            }
        }
        return null;
    }

    /**
     * Unlike the name lookup this reads the list without a null check, so it is called only from
     * reloadData after a successful response.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryById(int categoryid){
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean dropdownCategory : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory){
            if (dropdownCategory.PubIntCategoryId ==  categoryid){
                return  dropdownCategory;
            }
        }
        return null;
    }

    /**
     * Restores selections from the host's shared bean so returning to this step shows earlier
     * input. A category id of 0 and null strings mean a value was never set, and the area text is
     * restored as stored.
     */
    void reloadData(){
        if (((PostBargainActivity)activity).pubListCategoryBean.PubIntCategoryId != 0){
            int id = ((PostBargainActivity)activity).pubListCategoryBean.PubIntCategoryId;
            autoHouseFor.setText(getPublistCategoryById(id).PubStrCategoryName);
            autoHouseFor.setAdapter();
        }

        if (((PostBargainActivity)activity).pubListCategoryBean.PubStrArea != null){
            edtArea.setText(((PostBargainActivity)activity).pubListCategoryBean.PubStrArea);
        }

        if (((PostBargainActivity)activity).pubListCategoryBean.PubStrfurnished != null){
            autoFurnished.setText(getFurnishedNameFromId(((PostBargainActivity)activity).pubListCategoryBean.PubStrfurnished));
            autoFurnished.setAdapter();
        }

        if (((PostBargainActivity)activity).pubListCategoryBean.PubStrNoOfRooms != null){
            autoNoOfRooms.setText(getRoomTypeNameFromId(((PostBargainActivity)activity).pubListCategoryBean.PubStrNoOfRooms));
            autoNoOfRooms.setAdapter();
        }

        // setText on an auto-complete field can start filtering and pop up its suggestion list, so
        // every dropdown is closed after the restore.
        autoFurnished.dismissDropDown();
        autoNoOfRooms.dismissDropDown();
        autoHouseFor.dismissDropDown();
    }
}
