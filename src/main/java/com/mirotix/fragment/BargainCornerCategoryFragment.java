/*
 * Runs the first step of posting a bargain: the user picks a category from an autocomplete list
 * and types a title of at most 100 characters. The category list is parsed from a bundled JSON
 * file into bargainCornerIndex when the view is created, and the same list is searched by exact
 * name when the user submits. Submitting through the Done key or the next button checks both
 * inputs, asks the host PostBargainActivity to show the detail fragment for that category id, and
 * stores the choice and title on the activity. With the BACK argument set, the fields are refilled
 * from those stored values. The host activity must be a PostBargainActivity, because every
 * hand-off casts to it.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mirotix.R;
import com.mirotix.activity.PostBargainActivity;
import com.mirotix.common.Utils;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.entity.BargainCornerIndex;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BargainCornerCategoryFragment extends Fragment {

    private static String TAG = BargainCornerCategoryFragment.class.getName();

    @BindView(R.id.auto_category)
    CustomAutoCompleteTextView autoCategory;
    @BindView(R.id.input_layout_one)
    TextInputLayout inputLayoutOne;
    @BindView(R.id.edt_add_title)
    TextInputEditText edtAddTitle;
    @BindView(R.id.input_layout_two)
    TextInputLayout inputLayoutTwo;
    @BindView(R.id.textv_title_counter)
    TextView textvTitleCounter;
    @BindView(R.id.btn_next_select_category)
    TextView btnNextSelectCategory;
    @BindView(R.id.rel_bargain_post)
    RelativeLayout rel_bargain_post;


    /**
     * Handle returned by ButterKnife.bind; it is released in onDestroyView.
     */
    Unbinder butterKnife;
    Activity activity;
    boolean  isBack;
    DataFetchService dataFetchService;
    BargainCornerIndex bargainCornerIndex;
    Utils  utils;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment needs an arguments bundle; getArguments returns null when none was set, and
        // this line would then throw.
        isBack=getArguments().getBoolean("BACK");
        View view=inflater.inflate(R.layout.fragment_bargain_select_category,container,false);
        // Binding right after inflation fills the @BindView fields before onViewCreated uses them.
        butterKnife= ButterKnife.bind(this,view);
        activity=getActivity();
       utils = new Utils();
        dataFetchService = new DataFetchService(activity);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The category list comes from this file, which Utils reads from the activity.
        String jsonString=new Utils().loadContentFromFile(activity,"json/bargain_category.json");

        edtAddTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers a hardware Enter key, which delivers both a down and an up
                // event. Returning early for non-down events makes onSubmit run once per press.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) return true;
                    new Utils().hideSoftKeyboard(activity);
                    onSubmit();
                    return true;
                }
                return false;
            }
        });

        autoCategory.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next or Enter on the category field moves focus to the title instead of
                // submitting.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_NULL) {
                    edtAddTitle.requestFocus();
                    return true;
                }
                return false;
            }
        });

        try {
            // If the JSON fails to parse, the rest of this block is skipped: the list, the item
            // listener, the length filter and the counter watcher are not set up, and
            // bargainCornerIndex stays null.
            bargainCornerIndex=  dataFetchService.getResponseObject(new JSONObject(jsonString),BargainCornerIndex.class);
            ArrayList<String> bargainCategoryIndex=new ArrayList<>();
            // Dropdown entries are the same name strings that getCategoryIndexByName later matches
            // exactly.
            for (BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean pubListCategoryBean:bargainCornerIndex.BargainCornerIndexResult.PubListCategory){
                bargainCategoryIndex.add(pubListCategoryBean.PubStrCategoryName);
            }
            autoCategory.setValues(bargainCategoryIndex);
            autoCategory.setAdapter();
            autoCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a category clears the title and resets the counter to the full
                    // limit.
                    edtAddTitle.setText("");
                    textvTitleCounter.setText(R.string._100_characters_remaining);

                }
            });
            // The 100-character cap keeps the remaining count from going below zero through
            // typing.
            edtAddTitle.setFilters(new InputFilter[] {new InputFilter.LengthFilter(100)});
            edtAddTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence condition, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }
                @Override
                public void afterTextChanged(Editable s) {
                    // Worked values: 99 characters gives 1, so "1 character  remaining"; 100 gives
                    // 0, which also takes the singular; an empty field gives "100 characters
                    // remaining".
                    String str = (100 - s.toString().length() <= 1) ? " character": " characters";
                    textvTitleCounter.setText((100 - s.toString().length())+str+"  remaining");
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Back navigation restores the values onSubmit stored on the activity, so both activity
        // fields must already be set.
        if (isBack){
            autoCategory.setText(((PostBargainActivity) activity).category.PubStrCategoryName);
            autoCategory.setAdapter();
            edtAddTitle.setText(((PostBargainActivity) activity).pubListCategoryBean.PubStrTitle);
            // Same counter formula as the watcher, applied to the restored title.
            String str = (100 - edtAddTitle.getText().toString().length() <= 1) ? " character": " characters";
            textvTitleCounter.setText((100 - edtAddTitle.getText().toString().length())+str+"  remaining");
        }

        Log.d(TAG, "onViewCreated: "+ jsonString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; any later use of them from listeners would see null.
        butterKnife.unbind();
    }


    /**
     * Linear, case-sensitive search for the first category whose name equals strName. It returns
     * null when the text matches no entry, for example a partly typed name, and it needs
     * bargainCornerIndex to be parsed.
     */
    BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean getCategoryIndexByName(String strName) {
        for (BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean pubListCategoryBean : bargainCornerIndex.BargainCornerIndexResult.PubListCategory) {
            if (pubListCategoryBean.PubStrCategoryName.equals(strName)) {
                return pubListCategoryBean;
            }
        }
        return null;
    }

    @OnClick(R.id.btn_next_select_category)
    public void onViewClicked() {
        onSubmit();
    }

    void onSubmit() {
            // The category counts only if the field text exactly equals a listed name; anything
            // else shows the "select category" toast. The title is trimmed only for the empty
            // check and is stored untrimmed.
            BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean pubListCategoryBean = getCategoryIndexByName(utils.getEditText(autoCategory));
            if (pubListCategoryBean == null)
                Toast.makeText(activity, "Please select category.", Toast.LENGTH_LONG).show();
            else if (TextUtils.isEmpty(edtAddTitle.getText().toString().trim()))
                Toast.makeText(activity, "Please enter title", Toast.LENGTH_LONG).show();
            else {
                // The chosen category's own id becomes PubIntCategoryParentId on the activity's
                // bean, and the typed title goes into the same bean.
                showFormAccordingToCategory(pubListCategoryBean);
                ((PostBargainActivity) activity).category = pubListCategoryBean;
                ((PostBargainActivity) activity).pubListCategoryBean.PubIntCategoryParentId = pubListCategoryBean.PubIntCategoryId;
                ((PostBargainActivity) activity).pubListCategoryBean.PubStrTitle =edtAddTitle.getText().toString();
            }
    }

    void showFormAccordingToCategory(BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean object) {
            // Each listed category id selects one detail fragment; for example, id 45 shows the
            // health form. An id not listed here swaps nothing, while onSubmit still stores the
            // selection.
            switch (object.PubIntCategoryId) {
                case 1:
                    ((PostBargainActivity) activity).changeFragment(new BargainCornerAccommodationDetailFragment(), false);
                    break;
                case 2:

                    ((PostBargainActivity) activity).changeFragment(new BargainCornerBookDetailFragment(), false);
                    break;
                case 3:
                    ((PostBargainActivity) activity).changeFragment(new BargainCornerChildrenDetailFragment(), false);
                    break;
                case 4:
                    ((PostBargainActivity) activity).changeFragment(new BargainCornerHouseholdDetailFragment(), false);
                    break;
                case 5:

                    ((PostBargainActivity) activity).changeFragment(new BargainCornerElectronicDetailFragment(), false);
                    break;
                case 6:
                    ((PostBargainActivity) activity).changeFragment(new BargainCornerFurnitureDetailFragment(), false);
                    break;
                case 7:
                    ((PostBargainActivity) activity).changeFragment(new BargainCornerMusicDetailFragment(), false);
                    break;
                case 8:
                    ((PostBargainActivity) activity).changeFragment(new BargainCornerVehicleDetailFragment(), false);
                    break;
                case 45:
                    ((PostBargainActivity) activity).changeFragment(new BargainCornerHealthDetailFragment(), false);
                    break;
                case 46:
                    ((PostBargainActivity) activity).changeFragment(new BargainCornerMobileDetailFragment(), false);
                    break;
            }
    }

}
