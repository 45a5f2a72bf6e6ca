/*
 * Hosts the steps of posting an ad and holds the ad being assembled in public fields until
 * generateAdRequest sends it. onCreate shows BargainCornerCategoryFragment in ll_container, loads
 * bargain constants from a bundled JSON file, and requests the user's profile, whose email and
 * user name are later copied into the request. pubListCategoryBean is the single category entry
 * sent with the ad. category is the chosen category that sets the image limit, and MONTHLY is a
 * flag reset to false on each create. Later screens replace the current one through
 * changeFragment.
 */
package com.mirotix.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.entity.BargainCornerConstant;
import com.mirotix.entity.BargainCornerIndex;
import com.mirotix.entity.PostBargainAdEntity;
import com.mirotix.entity.Profile;
import com.mirotix.fragment.BargainCornerCategoryFragment;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Post Bargain Activity
 * {@link ImagePickerActivity} is used
 */

public class PostBargainActivity extends ImagePickerActivity {

    public static final String TAG = PostBargainActivity.class.getName();
    public boolean MONTHLY;
    public BargainCornerConstant bargainConstant;
    /**
     * Created up front so it can be filled field by field before generateAdRequest wraps it in a
     * one-element list.
     */
    public PostBargainAdEntity.ObjbargainmasterBean.PubListCategoryBean pubListCategoryBean = new PostBargainAdEntity.ObjbargainmasterBean.PubListCategoryBean();
    /**
     * While this is null, getImageCountBasedOnCategory returns 0.
     */
    public BargainCornerIndex.BargainCornerIndexResultBean.PubListCategoryBean category;
    public Profile profile;
    DataFetchService dataFetchService;
    UserPreferences userPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_bargain);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.submit_ad);
        // commit() only schedules the transaction, so the fragment attaches after onCreate has
        // gone on to create dataFetchService and userPreferences below.
        changeFragment(new BargainCornerCategoryFragment(), false);
        dataFetchService =new DataFetchService(this);
        userPreferences =new UserPreferences(this);
        // Reset on every create, including when the activity is recreated.
        MONTHLY=false;
        try {
            // Must run after dataFetchService exists, since it uses its parser; a parse failure is
            // only logged and leaves bargainConstant null.
            getBargainConstant();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Fetched at start because generateAdRequest reads the profile's email and user name.
        getProfileAPI();
    }
    /**
     * handle the label click event of ActionBar
     * and destroy the current activity to navigate to previous screen
     *
     * @param item pressed MenuItem
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // changeFragment never adds to the back stack, so super.onBackPressed leaves the activity
        // instead of returning to an earlier step; queued requests are cancelled after that.
        super.onBackPressed();
        // cancel all pending requests when leaving the screen
        AppController.getInstance().cancelAllRequests();
    }

    /**
     * Replaces whatever sits in ll_container and passes isBack to the new fragment as the "BACK"
     * argument.
     */
    public void changeFragment(Fragment fragment, boolean isBack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("BACK", isBack);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_container, fragment).commit();
    }

    /**
     * Worked values: id 1 allows 5 images, id 2 allows 2, ids 3 to 8 and 45 or 46 allow 3, and id
     * 9 falls through to 0.
     */
    public int getImageCountBasedOnCategory() {
        // number of images allowed for the selected category, 0 for unknown categories
        int count=0;
        if(category!=null) {
            switch (category.PubIntCategoryId){
                case 1:
                    count=5;
                    break;
                case 2:
                    count=2;
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 45:
                case 46:
                    count=3;
                    break;
            }
        }
        return count;
    }
    /**
     * Reads json/bargain_constants.json through Utils, maps it to BargainCornerConstant, then
     * stores it in the field as well as returning it.
     */
    BargainCornerConstant getBargainConstant() throws JSONException {
        Utils utils=new Utils();
        String json=utils.loadContentFromFile(this,"json/bargain_constants.json");
        bargainConstant=dataFetchService.getResponseObject(new JSONObject(json),BargainCornerConstant.class);
        return bargainConstant;
    }

    /**
     * Wraps pubListCategoryBean in a list, adds the user id from preferences, fixed zero paging
     * and error fields, empty strings, and the email and user name from profile. It serialises the
     * result with Gson and re-parses it into the JSONObject that Volley sends. The profile request
     * must have succeeded first, because profile is read here without a null check.
     */
    public void generateAdRequest() {
        ArrayList<PostBargainAdEntity.ObjbargainmasterBean.PubListCategoryBean> listCategoryBeen = new ArrayList<>();
        // set single category.
        listCategoryBeen.add(pubListCategoryBean);
        PostBargainAdEntity.ObjbargainmasterBean objbargainmasterBean = new PostBargainAdEntity.ObjbargainmasterBean();
        objbargainmasterBean.PubListCategory=listCategoryBeen;
        objbargainmasterBean.EmployeeID=userPreferences.getUserId();
        objbargainmasterBean.PubIntErrorNo=0;
        objbargainmasterBean.PubStrErrorMsg="";
        objbargainmasterBean.PubIntPageIndex=0;
        objbargainmasterBean.PubStrSearchText="";
        objbargainmasterBean.PubIntPageSize=0;
        objbargainmasterBean.EmailID=profile.getprofileResult.EmailID;
        objbargainmasterBean.Username=profile.getprofileResult.EmployeeUserName;

        PostBargainAdEntity postBargainAdEntity=new PostBargainAdEntity();
        postBargainAdEntity.Objbargainmaster=objbargainmasterBean;
        JSONObject jsonObject=null;
        try {
           jsonObject=new JSONObject(new Gson().toJson(postBargainAdEntity));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.bargainCornerPostAd(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e(TAG, "onResponse: "+response );
            try {

                    // Status 2 shows the success string; any other status shows the server's
                    // message. Both branches close the screen. If BargainCornerPostAddResult or
                    // Status is missing, the catch only hides the dialog and the screen stays
                    // open.
                    if(response.getJSONObject("BargainCornerPostAddResult").getInt("Status")==2)
                    {
                        dataFetchService.hideProgressDialog();
                        Toast.makeText(PostBargainActivity.this, R.string.ad_posted_successfully, Toast.LENGTH_LONG).show();
                        PostBargainActivity.this.finish();
                    }
                    else {
                        dataFetchService.hideProgressDialog();
                        Toast.makeText(PostBargainActivity.this, response.optJSONObject("BargainCornerPostAddResult").getString("Message"), Toast.LENGTH_LONG).show();
                        PostBargainActivity.this.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    dataFetchService.hideProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or server error the screen stays open, so the ad can be sent again.
                dataFetchService.hideProgressDialog();
                Toast.makeText(PostBargainActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_LONG).show();
            }
        },jsonObject);
    }

    /**
     * Stores the parsed profile even when the status is not "2"; in that case the server message
     * is shown. A null parse result shows the generic message instead. The dialog is hidden on
     * every path.
     */
    public void getProfileAPI(){

        dataFetchService.showProgressDialog();
        dataFetchService.getProfile(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                profile=dataFetchService.getResponseObject(response, Profile.class);
                if(profile!=null){
                    if(!profile.getprofileResult.status.equals("2")){
                        Toast.makeText(PostBargainActivity.this,profile.getprofileResult.Message,Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(PostBargainActivity.this,"The service is temporarily unavailable. Please try after some time",Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                Toast.makeText(PostBargainActivity.this,"The service is temporarily unavailable. Please try after some time",Toast.LENGTH_SHORT).show();
            }
        });
    }


}
