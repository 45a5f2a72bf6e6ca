/*
 * Collects equipment type, instrument and condition for a music listing and keeps them in the
 * state of the host PostBargainActivity (category, bargainConstant and pubListCategoryBean).
 * onCreateView inflates and binds the views. onViewCreated fills instrument suggestions from the
 * activity's constants, checks "Used" by default, and requests the subcategories of the activity's
 * chosen category. A successful response fills the type dropdown, initMusic installs selection
 * handling, and reloadData restores earlier choices. Next checks the typed type against the
 * fetched list, saves it into the activity and opens the image upload step. Back returns to the
 * category fragment.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class BargainCornerMusicDetailFragment extends Fragment {
    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;
    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.auto_product_type_music)
    CustomAutoCompleteTextView autoProductTypeMusic;
    @BindView(R.id.auto_instrument_music)
    CustomAutoCompleteTextView autoInstrumentMusic;
    @BindView(R.id.layout_instrument)
    TextInputLayout layoutInstrument;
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
     * This holds the result of ButterKnife.bind, and onDestroyView releases it.
     */
    Unbinder unbinder;
    private Activity activity;
    private Utils utils;
    private DataFetchService dataFetchService;
    /**
     * This holds the last response with a success status. It is null before a response arrives or
     * after a failure status, so name lookups then return null.
     */
    private BargainCategoryDropdown bargainCategoryDropdown;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bargain_music_detail, container, false);
        // Binding must happen here, before onViewCreated, because that method uses the bound
        // fields right away.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        dataFetchService = new DataFetchService(activity);
        utils = new Utils();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host activity is cast to PostBargainActivity here and throughout; any other host
        // throws ClassCastException.
        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);
        ArrayList<String> osArray = new ArrayList<String>();
        // Each instrument name from the activity's constants becomes one suggestion, in list
        // order.
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListMusicalInstrumentsBean musicalInstrumentsBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListMusicalInstruments) {
            osArray.add(musicalInstrumentsBean.Name);
        }
        autoInstrumentMusic.setValues(osArray);
        autoInstrumentMusic.setAdapter();
        // "Used" is checked before any saved state loads; reloadData may switch this to "New".
        radioUsed.setChecked(true);
        try {
            // A JSONException while building the request body is only printed, and then no request
            // is sent.
            callCategoryDropDownApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is why the response handler checks
        // autoProductTypeMusic for null.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_back_product_detail)
    public void onBtnBackProductDetailClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerCategoryFragment(), true);
    }

    @OnClick(R.id.btn_next_product_detail)
    public void onBtnNextProductDetailClicked() {
        // The typed text must equal a fetched category name exactly. Text that differs in
        // spelling, case or spacing yields null and the toast below.
        final BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryByName(autoProductTypeMusic.getText().toString());
        if (pubListCategoryBean == null) {
            Toast.makeText(activity, "Please select equipment type", Toast.LENGTH_LONG).show();
        } else {
            ((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId = pubListCategoryBean.PubIntCategoryId;
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessoriesType = pubListCategoryBean.PubIntCategoryId == 87 ? getMusicalInstrumentIdFromName(utils.getEditText(autoInstrumentMusic)) : "";
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition = ((RadioButton) radiogrpCondition.findViewById(radiogrpCondition
                    .getCheckedRadioButtonId())).getText().toString();
            ((PostBargainActivity) activity).changeFragment(new BargainCornerUploadImageFragment(), false);
        }
    }

    /**
     * Builds a request that holds one category whose parent id is the activity's chosen category
     * id. Gson turns it into the JSON body sent by getBargainCornerCategories.
     */
    private void callCategoryDropDownApi() throws JSONException {
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean categoryBean = new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        categoryBean.PubIntCategoryParentId = ((PostBargainActivity) activity).category.PubIntCategoryId;
        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeen = new ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean>();
        pubListCategoryBeen.add(categoryBean);
        BargainCategoryRequest.ObjbargainmasterBean objbargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = pubListCategoryBeen;
        BargainCategoryRequest bargainCategoryRequest = new BargainCategoryRequest();
        bargainCategoryRequest.Objbargainmaster = objbargainmasterBean;
        JSONObject jsonObject = new JSONObject(new Gson().toJson(bargainCategoryRequest));
        // The progress dialog is shown before the call, and both the success and the error
        // callback hide it.
        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                bargainCategoryDropdown = dataFetchService.getResponseObject(response, BargainCategoryDropdown.class);
                // The response is ignored if it cannot be parsed or the view has been destroyed,
                // but the dialog below is still hidden.
                if (bargainCategoryDropdown != null && autoProductTypeMusic != null) {
                    // The status is turned into a string before comparing, so only a status that
                    // prints as "2" fills the dropdown.
                    if ((bargainCategoryDropdown.BargainCornerGetCategoriesResult.Status + "").equals("2")) {
                        ArrayList<String> bargainDropdown = new ArrayList<String>();
                        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                            bargainDropdown.add(pubListCategoryBean.PubStrCategoryName);
                        }
                        autoProductTypeMusic.setValues(bargainDropdown);
                        autoProductTypeMusic.setAdapter();
                        // initMusic and reloadData run only after bargainCategoryDropdown is set,
                        // because both look up categories in it.
                        initMusic();
                        reloadData();
                    } else {
                        Toast.makeText(activity, bargainCategoryDropdown.BargainCornerGetCategoriesResult.Message, Toast.LENGTH_SHORT).show();
                        // Clearing the response makes getPublistCategoryByName return null, so
                        // Next shows "Please select equipment type".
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
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Each time a type is picked from the dropdown, this hides the instrument field and looks up
     * the picked category. It then reinstalls the keyboard action handling and shows the
     * instrument field again only for category 87.
     */
    private void initMusic() {
        autoProductTypeMusic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                layoutInstrument.setVisibility(View.GONE);
                final BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryByName(utils.getEditText(autoProductTypeMusic));
                // A new editor listener replaces the old one on every pick and captures the
                // category chosen at that moment. With 87, Next or Enter moves focus to the
                // instrument field; otherwise it hides the keyboard.
                autoProductTypeMusic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        // IME_NULL is what the listener receives for the Enter key, so a hardware
                        // Enter acts like the keyboard's Next action.
                        if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                            if (pubListCategoryBean.PubIntCategoryId == 87)
                                autoInstrumentMusic.requestFocus();
                            else
                                utils.hideSoftKeyboard(activity);
                            handled = true;
                        }
                        return handled;
                    }
                });
                if (pubListCategoryBean != null) {
                    switch (pubListCategoryBean.PubIntCategoryId) {
                        case 87:
                            layoutInstrument.setVisibility(View.VISIBLE);
                            // In the instrument field, Next or Enter only hides the keyboard,
                            // because it is the last input.
                            autoInstrumentMusic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                    boolean handled = false;
                                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                        utils.hideSoftKeyboard(activity);
                                        handled = true;
                                    }
                                    return handled;
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Returns the first category whose name equals the argument, or null when there is no stored
     * response or no match.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryByName(String name) {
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
     * Returns the first category with this id, or null when none matches.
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
     * Maps an instrument name to its Id through the activity's constants, returning an empty
     * string when no name matches.
     */
    String getMusicalInstrumentIdFromName(String name) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListMusicalInstrumentsBean musicalInstrumentsBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListMusicalInstruments) {
            if (musicalInstrumentsBean.Name.equals(name)) {
                return musicalInstrumentsBean.Id;
            }
        }
        return "";
    }

    /**
     * This is the reverse of getMusicalInstrumentIdFromName. An id with no match gives an empty
     * string, so the instrument field ends up blank.
     */
    String getMusicalInstrumentNameFromId(String id) {
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListMusicalInstrumentsBean musicalInstrumentsBean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListMusicalInstruments) {
            if (musicalInstrumentsBean.Id.equals(id)) {
                return musicalInstrumentsBean.Name;
            }
        }
        return "";
    }

    /**
     * Restores values saved in the activity's pubListCategoryBean, for example after returning
     * from the upload step. If the saved id is 87, the type text is restored and the instrument
     * field is shown.
     */
    void reloadData() {
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean = getPublistCategoryById(((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId);
        if (pubListCategoryBean != null) {
            autoProductTypeMusic.setText(pubListCategoryBean.PubStrCategoryName);
            autoProductTypeMusic.setAdapter();
            layoutInstrument.setVisibility(View.GONE);
            switch (pubListCategoryBean.PubIntCategoryId) {
                case 87:
                    layoutInstrument.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // A saved "Used" checks radioUsed, and any other non-null value checks radioNew. A null
        // value leaves the default from onViewCreated.
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition != null) {
            if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition.equals("Used"))
                radioUsed.setChecked(true);
            else
                radioNew.setChecked(true);
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessoriesType != null) {
            autoInstrumentMusic.setText(getMusicalInstrumentNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessoriesType));
            autoInstrumentMusic.setAdapter();
        }
        // Setting text on these fields can start filtering and pop up the suggestion list, so both
        // dropdowns are closed after restoring.
        autoInstrumentMusic.dismissDropDown();
        autoProductTypeMusic.dismissDropDown();
    }
}
