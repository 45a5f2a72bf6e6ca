/*
 * Collects the genre, book name, author, publisher and condition for a bargain post. It stores
 * them in the hosting PostBargainActivity's shared pubListCategoryBean, so entries survive moving
 * between fragments. onCreateView inflates and binds the layout, and onViewCreated fills the genre
 * dropdown from a JSON file before reloadData restores any values already stored on the activity.
 * Next checks the typed genre against the loaded list by exact name, copies every field to the
 * activity and switches to the image upload fragment. Back switches to the category fragment. The
 * host must be a PostBargainActivity and the fragment must be given an arguments bundle.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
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

import com.mirotix.R;
import com.mirotix.activity.PostBargainActivity;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.entity.BargainCategoryDropdown;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BargainCornerBookDetailFragment extends Fragment {
    @BindView(R.id.btn_next_product_detail)
    TextView btnNextProductDetail;
    @BindView(R.id.auto_genre)
    CustomAutoCompleteTextView autoGenre;
    @BindView(R.id.edt_book_name)
    TextInputEditText edtBookName;
    @BindView(R.id.edt_author)
    TextInputEditText edtAuthor;
    @BindView(R.id.edt_publisher)
    TextInputEditText edtPublisher;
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
    @BindView(R.id.btn_back_product_detail)
    TextView btnBackProductDetail;
    /**
     * Cast to PostBargainActivity at every use, so any other host activity fails with a
     * ClassCastException.
     */
    Activity activity;
    /**
     * Set in onViewCreated from the parsed JSON; both category lookups scan its PubListCategory
     * list.
     */
    BargainCategoryDropdown bargainCategoryDropdown;
    DataFetchService dataFetchService;
    Utils utils;
    boolean isBack;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments must not be null here; a bundle without "BACK" yields false.
        this.isBack = getArguments().getBoolean("BACK");
        View view = inflater.inflate(R.layout.fragment_bargain_books_detail, container, false);
        // Binding has to follow inflation and come before any bound field is used in
        // onViewCreated.
        ButterKnife.bind(this, view);
        activity = getActivity();
        dataFetchService = new DataFetchService(activity);
        utils = new Utils();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The heading shows the category name already chosen on the activity.
        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);
        // The genre list is read from the JSON file at this path and parsed into
        // BargainCategoryDropdown below.
        String loadContent = new Utils().loadContentFromFile(activity, "json/bargain_books_dropdown.json");
        try {
            bargainCategoryDropdown = dataFetchService.getResponseObject(new JSONObject(loadContent), BargainCategoryDropdown.class);
            ArrayList<String> bargainDropdown = new ArrayList<>();
            // Each category's name becomes one dropdown entry, in list order;
            // getPublistCategoryByName later matches typed text against these same names.
            for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
                bargainDropdown.add(pubListCategoryBean.PubStrCategoryName);
            }
            // Used is the default condition. reloadData runs afterwards, so a saved condition of
            // "New" replaces it with radioNew checked.
            radioUsed.setChecked(true);
            autoGenre.setValues(bargainDropdown);
            autoGenre.setAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even if parsing failed, after the defaults above, so saved values take precedence.
        reloadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.btn_next_product_detail)
    public void onViewClicked() {
        // Matching is exact and case-sensitive, so typing "fiction" when the list holds "Fiction"
        // returns null and shows the toast.
        BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean category = getPublistCategoryByName(autoGenre.getText().toString());
        if (category == null) {
            Toast.makeText(activity, "Please select Genre", Toast.LENGTH_LONG).show();
            return;
        }
        ((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId = category.PubIntCategoryId;
        ((PostBargainActivity) activity).pubListCategoryBean.PubStrBookName = utils.getEditText(edtBookName);
        ((PostBargainActivity) activity).pubListCategoryBean.PubStrAuthorName = utils.getEditText(edtAuthor);
        ((PostBargainActivity) activity).pubListCategoryBean.PubStrBookPublisher = utils.getEditText(edtPublisher);
        ((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition = ((RadioButton) radiogrpCondition.findViewById(radiogrpCondition.getCheckedRadioButtonId())).getText().toString();
        ((PostBargainActivity) activity).changeFragment(new BargainCornerUploadImageFragment(), false);
    }

    /**
     * Copies values saved on the activity back into the form. A category id of 0 counts as no
     * genre chosen, and null text fields are left empty.
     */
    void  reloadData(){
        if (((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId != 0) {
            autoGenre.setText(getPublistCategoryById(((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryId).PubStrCategoryName);
            autoGenre.setAdapter();
        }
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrBookName != null)
            edtBookName.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrBookName);
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrAuthorName != null)
            edtAuthor.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrAuthorName);
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrBookPublisher != null)
            edtPublisher.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrBookPublisher);
        if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition != null) {
            // Any stored condition other than exactly "Used" selects radioNew.
            if (((PostBargainActivity) activity).pubListCategoryBean.PubStrCondition.equals("Used")){
                radioUsed.setChecked(true);
            }else {
                radioNew.setChecked(true);
            }
        }
        // Setting text on an autocomplete view can open its suggestion list, so it is closed after
        // restoring.
        autoGenre.dismissDropDown();
    }

    /**
     * Returns the first category whose name equals the argument, or null when none does;
     * onViewClicked turns null into the toast.
     */
    BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean getPublistCategoryByName(String name) {
        for (BargainCategoryDropdown.BargainCornerGetCategoriesResultBean.PubListCategoryBean pubListCategoryBean : bargainCategoryDropdown.BargainCornerGetCategoriesResult.PubListCategory) {
            if (pubListCategoryBean.PubStrCategoryName.equals(name)) {
                return pubListCategoryBean;
            }
        }
        return null;
    }

    /**
     * Returns the first category with this id, or null if the id is not in the loaded list.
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
     * Passes true to changeFragment, where the next button passes false.
     */
    @OnClick(R.id.btn_back_product_detail)
    public void onViewBackClicked() {
        ((PostBargainActivity) activity).changeFragment(new BargainCornerCategoryFragment(), true);
    }
}
