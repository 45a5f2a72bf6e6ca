/*
 * Shows the last step of the post flow: the user confirms the disclaimer checkbox, and if it is
 * ticked the hosting PostBargainActivity is asked to build the ad request.
 */
package com.mirotix.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirotix.R;
import com.mirotix.activity.PostBargainActivity;

public class BargainCornerDiscliamerFragment extends Fragment {

    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.check_iagree_post_form)
    CheckBox checkIagreePostForm;
    @BindView(R.id.btn_post_add)
    TextView btnPostAdd;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.txt_category_name)
    TextView txtCategoryName;
    Activity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bargain_disclaimer, container, false);
        ButterKnife.bind(this, view);
        activity = getActivity();
        // The category name comes from the activity, so category must already be set when this
        // step opens.
        txtCategoryName.setText(((PostBargainActivity) activity).category.PubStrCategoryName);
        // The box starts ticked, so the warning toast only appears if the user clears it before
        // posting.
        checkIagreePostForm.setChecked(true);
        return view;

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Shows only a long toast when the box is unticked; otherwise generateAdRequest on the
     * activity takes over.
     */
    @OnClick(R.id.btn_post_add)
    public void onViewClicked(View view) {
        if (!checkIagreePostForm.isChecked()) {
            Toast.makeText(activity, "Please check the I agree box ", Toast.LENGTH_LONG).show();
        } else {
            ((PostBargainActivity) activity).generateAdRequest();
        }
    }
}
