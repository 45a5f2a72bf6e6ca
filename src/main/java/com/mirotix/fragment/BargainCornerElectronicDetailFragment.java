/*
 * Collects the electronics details of a bargain being posted from PostBargainActivity: product
 * type, brand, screen size, RAM, accessories, peripherals and condition. onCreateView inflates and
 * binds the views, and onViewCreated fills the fixed dropdowns from the activity's bargainConstant
 * lists, then asks the server for the product-type subcategories. When they arrive, the
 * product-type list is filled, its selection listener installed and earlier answers restored from
 * the activity's pubListCategoryBean. Next turns the chosen names back into ids, writes them into
 * that shared bean and moves on; Back returns to the category screen. The activity's category,
 * bargainConstant and pubListCategoryBean must be set before this view is created.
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

public class BargainCornerElectronicDetailFragment extends Fragment {

    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;
    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.auto_product_type_electronic)
    CustomAutoCompleteTextView autoProductTypeElectronic;
    @BindView(R.id.edt_brand_electronic)
    TextInputEditText edtBrandElectronic;
    @BindView(R.id.layout_brand)
    TextInputLayout layoutBrand;
    @BindView(R.id.auto_screen_size_electronic)
    CustomAutoCompleteTextView autoScreenSizeElectronic;
    @BindView(R.id.layout_screen_size)
    TextInputLayout layoutScreenSize;
    @BindView(R.id.auto_ram_electronic)
    CustomAutoCompleteTextView autoRamElectronic;
    @BindView(R.id.layout_ram)
    TextInputLayout layoutRam;
    @BindView(R.id.auto_accessories_included_electronic)
    CustomAutoCompleteTextView autoAccessoriesIncludedElectronic;
    @BindView(R.id.layout_accessories)
    TextInputLayout layoutAccessories;
    @BindView(R.id.auto_peripherals_type_electronic)
    CustomAutoCompleteTextView autoPeripheralsTypeElectronic;
    @BindView(R.id.layout_peripherals)
    TextInputLayout layoutPeripherals;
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
     * Cached in onCreateView and cast to PostBargainActivity wherever the shared posting state is
     * read or written.
     */
    private Activity activity;
    private Utils utils;
    /**
     * Stays null until a response with a success status arrives, and is reset to null on any other
     * status. While it is null, lookups by name return null, so Next refuses to continue.
     */
    private BargainCategoryDropdown bargainCategoryDropdown;
    /**
     * Created per view in onCreateView; used for the category request and its progress dialog.
     */
    private DataFetchService dataFetchService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is not attached here because the fragment manager adds the returned view to
        // the container itself.
        final View view = inflater.inflate(R.layout.fragment_bargain_electronic_detail, container, false);
        // Must run before any bound field is touched, since every field is null until now.
        unbinder = ButterKnife.bind(this, view);

        // getActivity is cached here so the network callbacks can show toasts through it later.
        activity = getActivity();
        dataFetchService = new DataFetchService(activity);
        utils = new Utils();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows the parent category the user picked on the previous screen.
        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);

        // Each fixed dropdown receives the Name of every bean, in list order. Only the name is
        // shown; the get...IdFromName helpers map it back to an id when Next is pressed.
        ArrayList<String> strArray = new ArrayList<>();
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListScreenBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListScreen) {
            strArray.add(bean.Name);
        }
        autoScreenSizeElectronic.setValues(strArray);
        autoScreenSizeElectronic.setAdapter();

        // Next, or an enter key that reports IME_NULL, on the product type moves focus to the
        // brand field. Returning true consumes the action so the default focus handling does not
        // also run.
        autoProductTypeElectronic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    edtBrandElectronic.requestFocus();
                    handled = true;
                }
                return handled;
            }
        });

        strArray = new ArrayList<>();
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListRAMBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListRAM) {
            strArray.add(bean.Name);
        }
        autoRamElectronic.setValues(strArray);
        autoRamElectronic.setAdapter();

        strArray = new ArrayList<>();
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListElecAccessoriesBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListElecAccessories) {
            strArray.add(bean.Name);
        }
        autoAccessoriesIncludedElectronic.setValues(strArray);
        autoAccessoriesIncludedElectronic.setAdapter();

        strArray = new ArrayList<>();
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListElecPeriferalsBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListElecPeriferals) {
            strArray.add(bean.Name);
        }
        autoPeripheralsTypeElectronic.setValues(strArray);
        autoPeripheralsTypeElectronic.setAdapter();


        // Call API for categories dropdown values
        try {
            // The request is asynchronous, so the product-type list and restored values appear
            // only when the response arrives. A JSONException while building the request is only
            // printed, which leaves the product-type list empty.
            callCategoryDropDownApi();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Used is the default condition; reloadData may switch it once the category response comes
        // back.
        radioUsed.setChecked(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. Because of this, onResponse checks getView() before touching any
        // of them.
        unbinder.unbind();
    }

    /**
     * Returns to category selection. Answers typed on this screen are not saved to the shared bean
     * on this path.
     */
    @OnClick(R.id.btn_back_product_detail)
    public void onBtnBackProductDetailClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerCategoryFragment(), true);
    }

    @OnClick(R.id.btn_next_product_detail)
    public void onBtnNextProductDetailClicked() {
        // The typed text must exactly equal a category name from the server response. Text that
        // matches nothing, or text entered before the response arrived, yields null and the toast.
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean bean = getPublistCategoryByName(autoProductTypeElectronic.getText().toString());
        if (bean == null) {
            Toast.makeText(activity, "Please select product type", Toast.LENGTH_LONG).show();
        } else {
            ((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId = bean.PubIntCategoryId;
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand = utils.getEditText(edtBrandElectronic);
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrScreenSize = getScreenSizeIdFromName(utils.getEditText(autoScreenSizeElectronic));
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrRAM = getRamIdFromName(utils.getEditText(autoRamElectronic));
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessories = getAccessoriesIdFromName(utils.getEditText(autoAccessoriesIncludedElectronic));
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrPeriferals = getPeriferalIdFromName(utils.getEditText(autoPeripheralsTypeElectronic));
            ((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition = ((RadioButton) radiogrpCondition.findViewById(radiogrpCondition.getCheckedRadioButtonId())).getText().toString();

            ((PostBargainActivity) activity).changeFragment(new BargainCornerUploadImageFragment(), false);
        }
    }

    /**
     * Builds a request whose only populated value is the selected parent category id, nested as
     * Objbargainmaster.PubListCategory[0].PubIntCategoryParentId. Gson serializes it and the text
     * is reparsed into the JSONObject that the Volley call takes.
     */
    private void callCategoryDropDownApi() throws JSONException {
        BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean categoryBean = new BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean();
        categoryBean.PubIntCategoryParentId = ((PostBargainActivity) activity).category.PubIntCategoryId;

        ArrayList<BargainCategoryRequest.ObjbargainmasterBean.PubListCategoryBean> pubListCategoryBeen = new ArrayList<>();
        pubListCategoryBeen.add(categoryBean);
        BargainCategoryRequest.ObjbargainmasterBean objbargainmasterBean = new BargainCategoryRequest.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory = pubListCategoryBeen;
        BargainCategoryRequest request = new BargainCategoryRequest();
        request.Objbargainmaster = objbargainmasterBean;
        Gson gson = new Gson();
        final JSONObject jsonObject = new JSONObject(gson.toJson(request));

        // The dialog is shown before the call, and both the success and error listeners hide it.
        dataFetchService.showProgressDialog();
        dataFetchService.getBargainCornerCategories(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A reply that cannot be parsed leaves this null, so only the dialog is dismissed.
                bargainCategoryDropdown = dataFetchService.getResponseObject(response, BargainCategoryDropdown.class);
                // getView() is null if the view was destroyed while the request was in flight; the
                // bound fields are then null and must not be used.
                if (bargainCategoryDropdown != null && getView() != null) {
                    // Prefixing with "" turns Status into a string whatever its declared type. For
                    // example, a status of 2 becomes "2" and is treated as success; any other
                    // value shows the server's message.
                    if (("" + bargainCategoryDropdown.BargainCornerGetCategoriesResult.Status).equals("2")) {

                        ArrayList<String> bargainDropdown = new ArrayList<>();
                        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean bean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                            bargainDropdown.add(bean.PubStrCategoryName);
                        }
                        autoProductTypeElectronic.setValues(bargainDropdown);
                        autoProductTypeElectronic.setAdapter();
                        // The selection listener is installed before reloadData, so restoring the
                        // saved category does not depend on a user pick.
                        initElectronics();
                        reloadData();
                    } else {
                        Toast.makeText(activity, bargainCategoryDropdown.BargainCornerGetCategoriesResult.Message, Toast.LENGTH_SHORT).show();
                        // Cleared so Next cannot match a product type from a failed response.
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
                // On a network or server error the product-type list stays empty, so Next keeps
                // showing the select-product-type toast.
                Toast.makeText(activity, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Installs the product-type selection listener. Each pick first hides the four optional
     * sections and then shows only those for the chosen category id: 31 shows peripherals, 67
     * shows screen size, RAM and accessories, and any other id shows none of them. The brand
     * section is not changed here. Editor actions chain screen size to RAM to accessories, and
     * finishing on accessories or peripherals hides the keyboard.
     */
    private void initElectronics() {
        autoProductTypeElectronic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                layoutScreenSize.setVisibility(View.GONE);
                layoutRam.setVisibility(View.GONE);
                layoutAccessories.setVisibility(View.GONE);
                layoutPeripherals.setVisibility(View.GONE);

                // Reads the field's text, which holds the picked suggestion once the item click
                // has been delivered.
                BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean bean = getPublistCategoryByName(utils.getEditText(autoProductTypeElectronic));
                if (bean != null) {
                    switch (bean.PubIntCategoryId) {
                        case 31:
                            layoutPeripherals.setVisibility(View.VISIBLE);

                            autoPeripheralsTypeElectronic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                                    boolean handled = false;
                                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                        utils.hideSoftKeyboard(activity);
                                        handled = true;
                                    }
                                    return handled;
                                }
                            });
                            break;

                        case 67:
                            layoutScreenSize.setVisibility(View.VISIBLE);
                            layoutRam.setVisibility(View.VISIBLE);
                            layoutAccessories.setVisibility(View.VISIBLE);

                            autoScreenSizeElectronic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                                    boolean handled = false;
                                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                        autoRamElectronic.requestFocus();
                                        handled = true;
                                    }
                                    return handled;
                                }
                            });

                            autoRamElectronic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                                    boolean handled = false;
                                    if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                                        autoAccessoriesIncludedElectronic.requestFocus();
                                        handled = true;
                                    }
                                    return handled;
                                }
                            });

                            autoAccessoriesIncludedElectronic.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                                    boolean handled = false;
                                    // Unlike the other fields, this last field of the chain reacts
                                    // to DONE instead of NEXT.
                                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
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
     * Linear, case-sensitive search that returns the first category whose name equals the text. It
     * returns null when no response has been accepted or when nothing matches.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryByName(String name) {
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean categoryBean = null;
        if (bargainCategoryDropdown == null) {
            return categoryBean;
        }
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean bean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (bean.PubStrCategoryName.equals(name)) {
                categoryBean = bean;
                break;
            }
        }
        return categoryBean;
    }

    /**
     * Has no null guard of its own; it is reached only through reloadData, which runs after
     * bargainCategoryDropdown has been set by a success response.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryById(int id) {
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean categoryBean = null;
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean bean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (bean.PubIntCategoryId == id) {
                categoryBean = bean;
                break;
            }
        }
        return categoryBean;
    }

    /**
     * Searches the activity's screen list for an exact name match and returns its Id, or "" when
     * none matches. For example, an empty field gives "". The ...NameFromId twin below reverses
     * this for any name in the list.
     */
    String getScreenSizeIdFromName(String name) {
        String id = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListScreenBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListScreen) {
            if (bean.Name.equals(name)) {
                id = bean.Id;
                break;
            }
        }
        return id;
    }

    /**
     * Returns "" for an id that is not in the list, so the restored field appears blank.
     */
    String getScreenSizeNameFromId(String id) {
        String name = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListScreenBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListScreen) {
            if (bean.Id.equals(id)) {
                name = bean.Name;
                break;
            }
        }
        return name;
    }

    /**
     * Same name-to-id search as for screen size, over the RAM list.
     */
    String getRamIdFromName(String name) {
        String id = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListRAMBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListRAM) {
            if (bean.Name.equals(name)) {
                id = bean.Id;
                break;
            }
        }
        return id;
    }

    /**
     * Reverse of getRamIdFromName; returns "" for an unknown id.
     */
    String getRamNameFromId(String id) {
        String name = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListRAMBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListRAM) {
            if (bean.Id.equals(id)) {
                name = bean.Name;
                break;
            }
        }
        return name;
    }

    /**
     * Same name-to-id search over the accessories list.
     */
    String getAccessoriesIdFromName(String name) {
        String id = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListElecAccessoriesBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListElecAccessories) {
            if (bean.Name.equals(name)) {
                id = bean.Id;
                break;
            }
        }
        return id;
    }

    /**
     * Reverse of getAccessoriesIdFromName; returns "" for an unknown id.
     */
    String getAccessoriesNameFromId(String id) {
        String name = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListElecAccessoriesBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListElecAccessories) {
            if (bean.Id.equals(id)) {
                name = bean.Name;
                break;
            }
        }
        return name;
    }

    /**
     * Same name-to-id search over the peripherals list.
     */
    String getPeriferalIdFromName(String name) {
        String id = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListElecPeriferalsBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListElecPeriferals) {
            if (bean.Name.equals(name)) {
                id = bean.Id;
                break;
            }
        }
        return id;
    }

    /**
     * Reverse of getPeriferalIdFromName; returns "" for an unknown id.
     */
    String getPeriferalNameFromId(String id) {
        String name = "";
        for (BargainCornerConstant.GetBargainConstantsResultBean.PubListElecPeriferalsBean bean : ((PostBargainActivity) activity).bargainConstant.GetBargainConstantsResult.PubListElecPeriferals) {
            if (bean.Id.equals(id)) {
                name = bean.Name;
                break;
            }
        }
        return name;
    }

    /**
     * Refills the form from the activity's pubListCategoryBean, for example after Back from the
     * next step. The section visibility matches initElectronics, except that brand is shown
     * explicitly: for id 67, brand, screen size, RAM and accessories become visible. If the saved
     * id matches no category, the text and visibility are left untouched.
     */
    void reloadData() {
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean categoryBean = getPublistCategoryById(((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId);
        if (categoryBean != null) {
            autoProductTypeElectronic.setText(categoryBean.PubStrCategoryName);
            autoProductTypeElectronic.setAdapter();

            layoutBrand.setVisibility(View.GONE);
            layoutScreenSize.setVisibility(View.GONE);
            layoutRam.setVisibility(View.GONE);
            layoutAccessories.setVisibility(View.GONE);
            layoutPeripherals.setVisibility(View.GONE);
            switch (categoryBean.PubIntCategoryId) {
                case 31: layoutBrand.setVisibility(View.VISIBLE); layoutPeripherals.setVisibility(View.VISIBLE); break;
                case 67: layoutBrand.setVisibility(View.VISIBLE); layoutScreenSize.setVisibility(View.VISIBLE); layoutRam.setVisibility(View.VISIBLE); layoutAccessories.setVisibility(View.VISIBLE); break;
                default: layoutBrand.setVisibility(View.VISIBLE); break;
            }
        }

        // Only values that were saved before are restored. Next writes all of them, so after one
        // pass every field is non-null here.
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand != null) {
            edtBrandElectronic.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrBrand);
        }

        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrScreenSize != null) {
            autoScreenSizeElectronic.setText(getScreenSizeNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrScreenSize));
            autoScreenSizeElectronic.setAdapter();
        }

        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrRAM != null) {
            autoRamElectronic.setText(getRamNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrRAM));
            autoRamElectronic.setAdapter();
        }

        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessories != null) {
            autoAccessoriesIncludedElectronic.setText(getAccessoriesNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrAccessories));
            autoAccessoriesIncludedElectronic.setAdapter();
        }

        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrPeriferals != null) {
            autoPeripheralsTypeElectronic.setText(getPeriferalNameFromId(((PostBargainActivity) activity).pubListCategoryBean.PubStrPeriferals));
            autoPeripheralsTypeElectronic.setAdapter();
        }

        // Any saved value other than "Used" checks New.
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition != null) {
            if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition.equals("Used")) {
                radioUsed.setChecked(true);
            } else {
                radioNew.setChecked(true);
            }
        }

        // Setting text on these autocomplete fields can start filtering and open a suggestion
        // list. Dismissing all five leaves the restored form with no list open.
        autoAccessoriesIncludedElectronic.dismissDropDown();
        autoPeripheralsTypeElectronic.dismissDropDown();
        autoProductTypeElectronic.dismissDropDown();
        autoRamElectronic.dismissDropDown();
        autoScreenSizeElectronic.dismissDropDown();
    }

}
