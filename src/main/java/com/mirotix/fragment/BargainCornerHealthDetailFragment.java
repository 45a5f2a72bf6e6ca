/*
 * Fragment step of a bargain-posting flow hosted by PostBargainActivity. It shows the current
 * category's name, fetches that category's child categories from the server, and lets the user
 * pick one through an autocomplete field together with a new or used condition. onCreateView
 * inflates and binds the views and creates the fetch service; onViewCreated then starts the
 * request, and its success callback fills the autocomplete and restores any earlier choice stored
 * on the activity. Next looks up the typed text among the fetched categories, writes the id and
 * condition into the activity's shared pubListCategoryBean, and moves on to the image-upload
 * fragment. The host activity is assumed to be a PostBargainActivity throughout.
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
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BargainCornerHealthDetailFragment extends Fragment {

    /**
     * Set from ButterKnife.bind in onCreateView and used in onDestroyView to release the view
     * references.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;
    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.auto_equipment)
    CustomAutoCompleteTextView autoEquipment;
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

    private Activity activity;
    private DataFetchService dataFetchService;
    private Utils utils;

    /**
     * Holds the last successful category response. It stays null until the response arrives and is
     * reset to null on a non-"2" status, and the lookups treat null as nothing loaded.
     */
    private BargainCategoryDropdown bargainCategoryDropdown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_bargain_health_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The activity is cached here and cast to PostBargainActivity wherever it is used; a new
        // fetch service is created for each view.
        activity = getActivity();
        dataFetchService = new DataFetchService(activity);
        utils = new Utils();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null, so a response that arrives later finds
        // autoEquipment null and skips filling it.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The category comes from the host activity; its id is also the parent id sent in the
        // category request.
        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);
        // Used is the default condition, and reloadData may switch it to New when the activity
        // holds a different stored condition.
        radioUsed.setChecked(true);
        autoEquipment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean returnValue = false;
                // Done on the soft keyboard, or Enter reported as IME_NULL, hides the keyboard and
                // consumes the event; any other action returns false and is left to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    utils.hideSoftKeyboard(activity);
                    returnValue = true;
                }
                return returnValue;
            }
        });
        // A JSONException can only come from building the request object; it is logged and the
        // field then gets no suggestions.
        try {
            callCategoryDropDownApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void callCategoryDropDownApi() throws JSONException {
        // The request body is a one-element category list whose parent id is the activity's
        // category id, wrapped in Objbargainmaster, serialised with Gson and re-parsed into a
        // JSONObject for the service.
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean pubListCategoryBean = new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        pubListCategoryBean.PubIntCategoryParentId = ((PostBargainActivity) activity).category.PubIntCategoryId;
        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeen = new ArrayList<>();
        pubListCategoryBeen.add(pubListCategoryBean);

        BargainCategoryRequest.ObjbargainmasterBean objbargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = pubListCategoryBeen;

        BargainCategoryRequest bargainCategoryRequest = new BargainCategoryRequest();
        bargainCategoryRequest.Objbargainmaster = objbargainmasterBean;

        JSONObject param = new JSONObject(new Gson().toJson(bargainCategoryRequest));
        // The dialog is hidden again in both the success and the error callback.
        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerCategories(
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        bargainCategoryDropdown = dataFetchService.getResponseObject(response, BargainCategoryDropdown.class);
                        if (bargainCategoryDropdown != null) {
                            // Prefixing "" turns Status into a string whatever its type, so a
                            // numeric 2 becomes "2" and matches; only that value counts as
                            // success.
                            if (("" + bargainCategoryDropdown.BargainCornerGetCategoriesResult.Status).equals("2")) {
                                ArrayList<String> values = new ArrayList<>();

                                // Only the names go to the autocomplete, in server order, while
                                // the full objects stay in bargainCategoryDropdown for the name
                                // and id lookups.
                                for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                                    values.add(pubListCategoryBean.PubStrCategoryName);
                                }
                                // The bound views are null once onDestroyView has unbound them.
                                if (autoEquipment != null) {
                                    autoEquipment.setValues(values);
                                    autoEquipment.setAdapter();
                                    // reloadData runs only after the list is stored, because its
                                    // id lookup iterates the loaded categories.
                                    reloadData();
                                }

                            } else {
                                // Shows the server's message and clears the response, so Next then
                                // finds no category and asks for a selection.
                                Toast.makeText(activity, bargainCategoryDropdown.BargainCornerGetCategoriesResult.Message, Toast.LENGTH_SHORT).show();
                                bargainCategoryDropdown = null;
                            }
                        }
                        // When getResponseObject yields null, nothing is shown, but the dialog is
                        // still hidden here.
                        dataFetchService.hideProgressDialog();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        dataFetchService.hideProgressDialog();
                        Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                    }
                }, param);
    }

    /**
     * Returns the first category whose name equals the text exactly, case included. It returns
     * null when nothing is loaded or no name matches; for example, typed text that was not picked
     * from the list gives null.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryByName(String name) {
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = null;
        // Categories are not loaded yet (or the request failed)
        if (bargainCategoryDropdown == null) {
            return null;
        }
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategory : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (pubListCategory.PubStrCategoryName.equals(name)) {
                pubListCategoryBean = pubListCategory;
                break;
            }
        }
        return pubListCategoryBean;
    }

    /**
     * Works like the name lookup but matches on id, and returns null when no fetched category has
     * that id.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryById(int id) {
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = null;
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategory : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (pubListCategory.PubIntCategoryId == id) {
                pubListCategoryBean = pubListCategory;
                break;
            }
        }
        return pubListCategoryBean;
    }

    /**
     * Back saves nothing from this screen, so only what Next last stored on the activity is
     * restored on a later visit.
     */
    @OnClick(R.id.btn_back_product_detail)
    public void onBtnBackProductDetailClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerCategoryFragment(), true);
    }

    @OnClick(R.id.btn_next_product_detail)
    public void onBtnNextProductDetailClicked() {
        // The field's text must equal a fetched name exactly, so free text that is not in the list
        // triggers the toast.
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryByName(autoEquipment.getText().toString());
        // Otherwise the chosen id and the checked radio button's label (for example "Used") are
        // written to the activity's pubListCategoryBean before changing fragment, with false
        // passed where back passes true.
        if (pubListCategoryBean == null) {
            Toast.makeText(activity, "Please select equipment type", Toast.LENGTH_LONG).show();
        } else {
            ((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId = pubListCategoryBean.PubIntCategoryId;
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition = ((RadioButton) radiogrpCondition.findViewById(radiogrpCondition.getCheckedRadioButtonId())).getText().toString();
            ((PostBargainActivity) activity).changeFragment(new BargainCornerUploadImageFragment(), false);
        }
    }

    /**
     * Restores an earlier selection from the activity: the category name if its stored id is among
     * the fetched ones, and the condition. A stored "Used" checks Used, any other non-null value
     * checks New, and null leaves the default Used.
     */
    void reloadData() {
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryById(((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId);
        if (pubListCategoryBean != null) {
            autoEquipment.setText(pubListCategoryBean.PubStrCategoryName);
            autoEquipment.setAdapter();
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition != null) {
            if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition.equals("Used")) {
                radioUsed.setChecked(true);
            } else {
                radioNew.setChecked(true);
            }
        }
        // Setting the text can open the suggestions popup, so it is dismissed to keep the list
        // closed after restoring.
        autoEquipment.dismissDropDown();
    }
}
