package com.mirotix.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eralp.circleprogressview.CircleProgressView;
import com.eralp.circleprogressview.ProgressAnimationListener;
import com.mirotix.R;
import com.mirotix.adapter.CountryCodeAdapter;
import com.mirotix.adapter.ThemeAdapter;
import com.mirotix.common.AppController;
import com.mirotix.common.Constant;
import com.mirotix.common.AppUtils;
import com.mirotix.common.LoadDropdownData;
import com.mirotix.common.LoadImage;
import com.mirotix.common.Utils;
import com.mirotix.customViews.ButtonTextView;
import com.mirotix.customViews.ColorTextView;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.customViews.KeyEditText;
import com.mirotix.customViews.YearSpinner;
import com.mirotix.entity.Blog;
import com.mirotix.entity.Cities;
import com.mirotix.entity.Profile;
import com.mirotix.entity.States;
import com.mirotix.entity.Subscriptions;
import com.mirotix.interfaces.IDataLoaded;
import com.mirotix.interfaces.ISelectTheme;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.sqlite.DatabaseHelper;
import com.mirotix.volley.DataFetchService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity for display and edit profile
 */
public class EditProfileActivity extends ImagePickerActivity implements ISelectTheme, IDataLoaded {

    @Nullable
    @BindView(R.id.edt_first_name)
    TextInputEditText edtFirstName;
    @Nullable
    @BindView(R.id.edt_last_name)
    TextInputEditText edtLastName;
    @Nullable
    @BindView(R.id.spinner_title)
    Spinner spinnerTitle;
    @Nullable
    @BindView(R.id.edt_dob)
    KeyEditText edtDob;
    @Nullable
    @BindView(R.id.spinner_telephone)
    Spinner spinnerTelephone;
    @Nullable
    @BindView(R.id.spinner_mobile)
    Spinner spinnerMobile;
    @Nullable
    @BindView(R.id.edt_alt_email_id)
    TextInputEditText edtAltEmailId;
    @Nullable
    @BindView(R.id.auto_complete_skills)
    CustomAutoCompleteTextView autoCompleteSkills;
    @Nullable
    @BindView(R.id.edt_other_skills)
    TextInputEditText edtOtherSkills;
    @Nullable
    @BindView(R.id.auto_complete_interests)
    CustomAutoCompleteTextView autoCompleteInterests;
    @Nullable
    @BindView(R.id.edt_other_interests)
    TextInputEditText edtOtherInterests;
    @Nullable
    @BindView(R.id.edt_company)
    TextInputEditText edtCompany;
    @Nullable
    @BindView(R.id.edt_designation)
    TextInputEditText edtDesignation;
    @Nullable
    @BindView(R.id.edt_doj_group)
    KeyEditText edtDojGroup;
    @Nullable
    @BindView(R.id.edt_doj)
    KeyEditText edtDoj;
    @Nullable
    @BindView(R.id.edt_email_id)
    TextInputEditText edtEmailId;
    /**
     * Belongs to the add-education form only. Each existing education entry inflated in
     * setProfileView has its own field with the same id, held in a local variable that hides this
     * one.
     */
    @Nullable
    @BindView(R.id.auto_complete_qualification)
    CustomAutoCompleteTextView autoCompleteQualification;
    @Nullable
    @BindView(R.id.edt_major)
    TextInputEditText edtMajor;
    @Nullable
    @BindView(R.id.edt_institute)
    TextInputEditText edtInstitute;
    @Nullable
    @BindView(R.id.edt_yog)
    KeyEditText edtYog;
    @Nullable
    @BindView(R.id.edt_about_header)
    TextInputEditText edtAboutHeader;
    @Nullable
    @BindView(R.id.auto_complete_company_prev)
    CustomAutoCompleteTextView autoCompleteCompanyPrev;
    @Nullable
    @BindView(R.id.edt_designation_prev)
    TextInputEditText edtDesignationPrev;
    @Nullable
    @BindView(R.id.edt_from_date_prev)
    KeyEditText edtFromDatePrev;
    @Nullable
    @BindView(R.id.edt_to_date_prev)
    KeyEditText edtToDatePrev;
    @Nullable
    @BindView(R.id.auto_complete_function_prev)
    CustomAutoCompleteTextView autoCompleteFunctionPrev;
    @Nullable
    @BindView(R.id.auto_complete_function)
    CustomAutoCompleteTextView autoCompleteFunction;
    @Nullable
    @BindView(R.id.edt_other_function)
    TextInputEditText edtOtherFunction;
    @Nullable
    @BindView(R.id.auto_complete_level)
    CustomAutoCompleteTextView autoCompleteLevel;
    @Nullable
    @BindView(R.id.auto_complete_country)
    CustomAutoCompleteTextView autoCompleteCountry;
    @Nullable
    @BindView(R.id.auto_complete_state)
    CustomAutoCompleteTextView autoCompleteState;
    @Nullable
    @BindView(R.id.auto_complete_city)
    CustomAutoCompleteTextView autoCompleteCity;
    @Nullable
    @BindView(R.id.edt_other_city)
    TextInputEditText edtOtherCity;
    @Nullable
    @BindView(R.id.edt_address)
    TextInputEditText edtAddress;
    @Nullable
    @BindView(R.id.edt_other_qualification)
    TextInputEditText edtOtherQualification;
    @Nullable
    @BindView(R.id.edt_telephone)
    TextInputEditText edtTelephone;
    @Nullable
    @BindView(R.id.edt_mobile)
    TextInputEditText edtMobile;
    /**
     * setLayout tints the background drawable of this view and of imgAddPrevCompany with the theme
     * colour.
     */
    @Nullable
    @BindView(R.id.img_add_education)
    TextView imgAddEducation;
    @Nullable
    @BindView(R.id.img_add_prev_company)
    TextView imgAddPrevCompany;
    @Nullable
    @BindView(R.id.img_profile_pic)
    CircleImageView imgProfilePic;
    @Nullable
    @BindView(R.id.txt_name)
    TextView txtName;
    @Nullable
    @BindView(R.id.img_edit_personal)
    ImageView imgEditPersonal;
    @Nullable
    @BindView(R.id.img_edit_professional)
    ImageView imgEditProfessional;
    @Nullable
    @BindView(R.id.img_edit_subscription)
    ImageView imgEditSubscription;
    /**
     * Previous-company editor. Its btn_cancel and btn_submit listeners are set both by
     * setProfileView, for editing the existing entry, and by addPrevLayout, for adding a new one;
     * a later setOnClickListener replaces the earlier one, so whichever ran last decides what the
     * buttons do.
     */
    @Nullable
    @BindView(R.id.lin_edit_prev)
    LinearLayout linEditPrevious;
    @Nullable
    @BindView(R.id.lin_include_personal)
    LinearLayout linEditPersonal;
    @Nullable
    @BindView(R.id.lin_include_professional)
    LinearLayout linEditProfessional;
    /**
     * Outer subscription editor that setEditLayoutVisibility opens and closes; the checkbox rows
     * themselves are added to linEditSubscription.
     */
    @Nullable
    @BindView(R.id.lin_include_subscription)
    LinearLayout linEditSubscriptionP;
    /**
     * Receives one checkbox row per available subscription from getSubscriptions. Rows are
     * appended without clearing, and getSubscriptions runs once per profile load in getProfileAPI.
     */
    @Nullable
    @BindView(R.id.lin_edit_subs)
    LinearLayout linEditSubscription;
    @Nullable
    @BindView(R.id.lin_subscriptions)
    LinearLayout linSubscriptions;
    @Nullable
    @BindView(R.id.txt_subscription_msg)
    TextView txtSubscriptionMsg;
    @Nullable
    @BindView(R.id.lin_add_prev)
    LinearLayout linAddPrev;
    @Nullable
    @BindView(R.id.img_prev_close)
    ImageView imgPrevClose;
    @Nullable
    @BindView(R.id.img_prev_edit)
    ImageView imgPrevEdit;
    @Nullable
    @BindView(R.id.lin_educational)
    LinearLayout linEducational;
    @Nullable
    @BindView(R.id.lin_add_education)
    LinearLayout linAddEducation;
    @Nullable
    @BindView(R.id.lin_include_activities)
    LinearLayout linActivities;
    @Nullable
    @BindView(R.id.lin_subs_list)
    LinearLayout linSubsList;
    @Nullable
    @BindView(R.id.lin_other_function)
    LinearLayout linOtherFunction;
    @Nullable
    @BindView(R.id.lin_other_city)
    LinearLayout linOtherCity;
    @Nullable
    @BindView(R.id.lin_other_skills)
    LinearLayout linOtherSkills;
    @Nullable
    @BindView(R.id.lin_other_qualification)
    LinearLayout linOtherQualification;
    @Nullable
    @BindView(R.id.lin_previous_company)
    LinearLayout linPreviousCompany;
    @Nullable
    @BindView(R.id.edt_pin_code)
    TextInputEditText edtPinCode;
    @Nullable
    @BindView(R.id.rel_subscription_info)
    RelativeLayout relSubscriptionInfo;
    @Nullable
    @BindView(R.id.lin_previous_company_child)
    LinearLayout linPreviousCompanyChild;
    @Nullable
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @Nullable
    @BindView(R.id.img_camera_2)
    ImageView imgCamera_2;
    @Nullable
    @BindView(R.id.img_custom_theme)
    ImageView imgCustomTheme;
    @Nullable
    @BindView(R.id.edt_designation_header)
    TextInputEditText edtDesignationHeader;
    @Nullable
    @BindView(R.id.txt_professional)
    TextView txtProfessional;
    @Nullable
    @BindView(R.id.txt_personal)
    TextView txtPersonal;
    @Nullable
    @BindView(R.id.lin_other_interest)
    LinearLayout linOtherInterests;
    @Nullable
    @BindView(R.id.txt_educational)
    TextView txtEducational;
    @Nullable
    @BindView(R.id.txt_activities)
    TextView txtActivities;
    @Nullable
    @BindView(R.id.txt_subscription)
    TextView txtSubscription;
    @Nullable
    @BindView(R.id.txt_previous_company)
    TextView txtPreviousCompany;
    @Nullable
    @BindView(R.id.rel_personal_info)
    RelativeLayout relPersonalInfo;
    @Nullable
    @BindView(R.id.rel_professional_info)
    RelativeLayout relProfessionalInfo;
    @Nullable
    @BindView(R.id.rel_educational_info)
    RelativeLayout relEducationalInfo;
    @Nullable
    @BindView(R.id.lin_update_designation)
    LinearLayout linUpdateDesignation;
    @Nullable
    @BindView(R.id.lin_update_about)
    LinearLayout linUpdateAbout;
    @BindView(R.id.img_arrow_personal_up)
    ImageView imgArrowPersonalUp;
    @BindView(R.id.img_arrow_professional_up)
    ImageView imgArrowProfessionalUp;
    @BindView(R.id.img_arrow_educational_up)
    ImageView imgArrowEducationalUp;
    @BindView(R.id.img_arrow_activities)
    ImageView imgArrowActivities;
    @BindView(R.id.img_arrow_activities_up)
    ImageView imgArrowActivitiesUp;
    @BindView(R.id.img_arrow_subscription)
    ImageView imgArrowSubscription;
    @BindView(R.id.img_arrow_subscription_up)
    ImageView imgArrowSubscriptionUp;
    @Nullable
    @BindView(R.id.lin_professional)
    LinearLayout linProfessional;
    @BindView(R.id.img_arrow_personal)
    ImageView imgArrowPersonal;
    @BindView(R.id.img_arrow_professional)
    ImageView imgArrowProfessional;
    @BindView(R.id.img_arrow_educational)
    ImageView imgArrowEducational;
    @Nullable
    @BindView(R.id.lin_list_interests)
    LinearLayout linListInterests;
    @Nullable
    @BindView(R.id.lin_list_skills)
    LinearLayout linListSkills;
    @Nullable
    @BindView(R.id.edt_prev_other_function)
    TextInputEditText edtPrevOtherFunction;
    @Nullable
    @BindView(R.id.lin_prev_other_function)
    LinearLayout linPrevOtherFunction;
    /**
     * Header decoration; setLayout tints its background through setTint_A and sets the drawable
     * level to the midpoint.
     */
    @Nullable
    @BindView(R.id.bg_semicircle)
    View semicircle;
    /**
     * Displays Percent_profile_complete, animated by setProfileView on each render and coloured
     * with the theme in setLayout.
     */
    @Nullable
    @BindView(R.id.circle_progress_view)
    CircleProgressView circleProgressView;
    @Nullable
    @BindView(R.id.lin_personal)
    LinearLayout linPersonal;

    @Nullable
    @BindView(R.id.lin_btn_add_edu)
    LinearLayout linBtnAddEducation;
    @Nullable
    @BindView(R.id.lin_btn_add_prev)
    LinearLayout linBtnAddPrev;

    /**
     * The four views recorded by setLinViews just before an upload. After a successful update
     * response uploadAPI hides linEdit, shows linView and linButton, and makes linTitle clickable,
     * skipping any that are null. Uploads that do not call setLinViews, such as the header and
     * theme uploads, leave the previous values in place, and those views are switched again on
     * success.
     */
    private View linButton;
    private LinearLayout linEdit, linView;
    private RelativeLayout linTitle;

    /**
     * Last profile parsed from the server. The initial response fills getprofileResult, while
     * update responses carry the data in update_profile_detailsResult, which uploadAPI copies into
     * getprofileResult so every reader uses the same field.
     */
    private Profile profile;
    private Utils utils = new Utils();
    private UserPreferences userPreferences;
    private DataFetchService dataFetchService;
    private DatabaseHelper databaseHelper;
    /**
     * Constructed with this activity as its IDataLoaded listener. onCreate calls loadData(0) and
     * uploadAPI calls loadData(1) after a successful update.
     */
    private LoadDropdownData loadDropdownData;

    /**
     * Latest state and city lookup responses; they are kept only to build the suggestion lists of
     * the state and city fields.
     */
    private States states;
    private Cities cities;
    /**
     * Also the model behind the subscription checkboxes: each checkbox writes its IsSubscribed
     * flag here, and uploadSubscription sends the whole list.
     */
    private Subscriptions subscriptions;
    private String selectedCountry;
    private YearSpinner yearSpinner;
    private AppUtils appUtils;
    /**
     * Theme chooser opened by imgColor; kept as a field because selectedTheme, called later, must
     * dismiss it.
     */
    private PopupWindow popupWindow;
    /**
     * Set by uploadTheme just before its request. The next update response then recreates the
     * activity instead of being parsed, and the error handler clears the flag so a failed theme
     * upload cannot affect a later, unrelated update.
     */
    private boolean flagReset = false;
    private boolean flagSubs = false;
    private ArrayList<String> interests = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The action bar is set up but hidden; setLayout shows it again only when the loaded
        // profile carries a theme.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.edit_profile));
        getSupportActionBar().hide();

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        dataFetchService = new DataFetchService(this);
        databaseHelper = new DatabaseHelper(this);
        appUtils = new AppUtils(this);
        userPreferences = new UserPreferences(this);
        loadDropdownData = new LoadDropdownData(this, this);

        // Starts the load chain. No content view is set yet, so the screen stays empty until a
        // profile response reaches setLayout.
        loadDropdownData.loadData(0);
    }

    /**
     * IDataLoaded callback. The profile fetch starts only from here and not from onCreate, so
     * rendering, which maps ids to names through DatabaseHelper, follows the dropdown load.
     */
    @Override
    public void onDataLoaded() {
        getProfileAPI();
    }

    /**
     * Redraws the sections and the header from the stored profile. It relies on uploadAPI having
     * already copied update_profile_detailsResult into getprofileResult and on setLayout having
     * bound the views.
     */
    @Override
    public void onDataUpdated() {
        setProfileView(profile.getprofileResult);
        setProfileHeader(profile.getprofileResult);
    }

    /**
     * API call to get Profile
     */
    private void getProfileAPI() {
        // The progress dialog shown here is hidden on every outcome: at the end of onResponse and
        // in onErrorResponse.
        dataFetchService.showProgressDialog();
        dataFetchService.getProfile(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                profile = dataFetchService.getResponseObject(response, Profile.class);
                if (profile != null) {
                    // Status "2" is the only value handled as success. Any other status passes the
                    // server message to utils.invalidLogin and shows it as a toast; a null parse
                    // result and a network error both show the same unavailable message.
                    if (profile.getprofileResult.status.equals("2")) {
                        // Order matters here: setLayout inflates the content view and binds every
                        // field, so it must come before anything that touches a view, and
                        // getSubscriptions reads the profile's own subscription list to tick
                        // existing choices.
                        setLayout();
                        setProfileView(profile.getprofileResult);
                        setProfileHeader(profile.getprofileResult);
                        getSubscriptions();
                        // Caches the image path and full name in UserPreferences; setProfileHeader
                        // stores the same values on every redraw, so both the first load and later
                        // refreshes keep them current.
                        userPreferences.setProfileImage(profile.getprofileResult.Imagepath);
                        userPreferences.setUserName(profile.getprofileResult.FirstName + " " + profile.getprofileResult.LastName);
                        LoadImage loadImage = new LoadImage(EditProfileActivity.this);
                        loadImage.getImage(imgProfilePic, userPreferences.getProfileImage());
                    } else {
                        utils.invalidLogin(EditProfileActivity.this, profile.getprofileResult.Message);
                        Toast.makeText(EditProfileActivity.this, profile.getprofileResult.Message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(EditProfileActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dataFetchService.hideProgressDialog();
                Toast.makeText(EditProfileActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Function to set Layout of the activity. It is set only once on Start
     */
    private void setLayout() {

        // Clearing first means a profile whose Theme is null leaves no theme stored, instead of
        // keeping one saved earlier.
        userPreferences.clearTheme();
        if (profile.getprofileResult.Theme != null) {
            userPreferences.setTheme(profile.getprofileResult.Theme);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(appUtils.getThemeColor());
            }
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(appUtils.getThemeColor()));
            getSupportActionBar().show();
            // setTheme runs before setContentView below because an activity theme applies only to
            // views inflated after it is set.
            setTheme(appUtils.setProfileTheme());
        }

        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.edit_w_big));
        DrawableCompat.setTint(drawable, appUtils.getThemeColor());
        DrawableCompat.setTintMode(drawable, PorterDuff.Mode.MULTIPLY);

        Drawable drawable1 = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.arrow_drop_white));
        DrawableCompat.setTint(drawable1, appUtils.getThemeColor());
        DrawableCompat.setTintMode(drawable1, PorterDuff.Mode.MULTIPLY);

        // The content view is set here rather than in onCreate, so bound views exist only from
        // this point; ButterKnife.bind also attaches the @OnClick handlers declared further down.
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);

        setTitleSpinner();
        setSpinnerClickListener();
        setCountryCodeSpinner(spinnerTelephone);
        setCountryCodeSpinner(spinnerMobile);

        // Type 0 opens the full date picker; only the year-of-graduation fields use type 1, the
        // year picker.
        setDateEditText(edtDob, 0);
        setDateEditText(edtDoj, 0);
        setDateEditText(edtDojGroup, 0);
        setDateEditText(edtFromDatePrev, 0);
        setDateEditText(edtToDatePrev, 0);

        appUtils.setTint(imgAddEducation.getBackground());
        appUtils.setTint(imgAddPrevCompany.getBackground());
        appUtils.setTint(imgCamera_2);
        appUtils.setTint_A(semicircle.getBackground());

        // Index 0 of getCompoundDrawables is the left drawable, so each section title's leading
        // icon gets the theme tint.
        appUtils.setTint(txtPersonal.getCompoundDrawables()[0]);
        appUtils.setTint(txtProfessional.getCompoundDrawables()[0]);
        appUtils.setTint(txtEducational.getCompoundDrawables()[0]);
        appUtils.setTint(txtActivities.getCompoundDrawables()[0]);
        appUtils.setTint(txtSubscription.getCompoundDrawables()[0]);

        circleProgressView.setTextColor(appUtils.getThemeColor());
        circleProgressView.setCircleColor(appUtils.getThemeColor());
        // Drawable levels run from 0 to 10000, so 5000 is the halfway level; what the level
        // changes depends on the background drawable defined in resources.
        semicircle.getBackground().setLevel(5000);
    }

    /**
     * Function to set Profile Header data
     */
    private void setProfileHeader(Profile.GetprofileResult profile) {
        // Fills the header and returns it to read-only: both update bars hidden and both header
        // fields disabled. Because this also runs on every refresh, any unfinished header edit is
        // discarded by the next redraw.
        utils.setText(txtName, profile.FirstName + " " + profile.LastName);
        utils.setEditText(edtDesignationHeader, profile.Designation);
        utils.setEditText(edtAboutHeader, profile.About_me);

        linUpdateDesignation.setVisibility(View.GONE);
        linUpdateAbout.setVisibility(View.GONE);

        edtDesignationHeader.setEnabled(false);
        edtAboutHeader.setEnabled(false);

        userPreferences.setProfileImage(profile.Imagepath);
        userPreferences.setUserName(profile.FirstName + " " + profile.LastName);

        LoadImage loadImage = new LoadImage(this);
        loadImage.getImage(imgProfilePic, profile.Imagepath);
    }

    /**
     * Function to set data on updating or starting the Profile activity
     */
    private void setProfileView(Profile.GetprofileResult profileData) {

        //Removing the existing Views
        linPersonal.removeAllViews();
        // Every container is emptied first because setProfileView runs again after each update
        // through onDataUpdated; without this the rows would be appended a second time.
        linProfessional.removeAllViews();
        linPreviousCompanyChild.removeAllViews();
        linSubsList.removeAllViews();
        linEducational.removeAllViews();
        linListInterests.removeAllViews();
        linListSkills.removeAllViews();

        //Setting the data
        circleProgressView.setProgressWithAnimation(profileData.Percent_profile_complete, 1500);
        circleProgressView.addAnimationListener(new ProgressAnimationListener() {
            @Override
            public void onValueChanged(float currentValue) {

            }

            @Override
            public void onAnimationEnd() {

            }
        });

        // Each call inflates and appends one labelled row. A null value still adds the row with an
        // empty field, so the personal rows always appear in this fixed order.
        generateViewLayout(linPersonal, R.drawable.person_g, profileData.FirstName + " " + profileData.LastName, resString(R.string.full_name));
        generateViewLayout(linPersonal, R.drawable.cake, profileData.Birth_date, resString(R.string.dob));
        generateViewLayout(linPersonal, R.drawable.email, profileData.Alternate_EmailId, resString(R.string.alt_email_id));
        generateViewLayout(linPersonal, R.drawable.phone, profileData.Telephone, resString(R.string.telephone));
        generateViewLayout(linPersonal, R.drawable.mobile, profileData.Mobile, resString(R.string.mobile));
        // Interest ids are mapped to names and each is followed by a newline. Example: ids mapping
        // to Music and Travel give "Music\nTravel\n", so the text always ends with a newline; a
        // null list gives an empty row.
        String interests = "";
        if (profileData.Interests != null) {
            for (int i = 0; i < profileData.Interests.size(); i++) {
                interests = interests + databaseHelper.getName(profileData.Interests.get(i), "INTEREST") + "\n";
            }
        }
        generateViewLayout(linPersonal, R.drawable.heart, interests, resString(R.string.interests));
        // The Other rows appear only when their text is non-empty, unlike the fixed rows, which
        // always appear.
        if (!TextUtils.isEmpty(profileData.OtherInterest)) {
            generateViewLayout(linPersonal, R.drawable.heart, profileData.OtherInterest, resString(R.string.other_interests));
        }
        // Company, function, level and country are stored as ids and shown through
        // DatabaseHelper.getName with the matching table key; state and city are stored and shown
        // as plain names.
        generateViewLayout(linProfessional, R.drawable.professional_g, databaseHelper.getName(profileData.Company, "COMPANY"), resString(R.string.company_3));
        generateViewLayout(linProfessional, R.drawable.designation_g, profileData.Designation, resString(R.string.designation));
        generateViewLayout(linProfessional, R.drawable.function_2, databaseHelper.getName(profileData.Function, "FUNCTION"), resString(R.string.function_2));
        if (!TextUtils.isEmpty(profileData.OtherFunction)) {
            generateViewLayout(linProfessional, R.drawable.function_2, profileData.OtherFunction, resString(R.string.other_function));
        }
        generateViewLayout(linProfessional, R.drawable.level, databaseHelper.getName(profileData.Level, "LEVEL"), resString(R.string.level_3));
        generateViewLayout(linProfessional, R.drawable.date_2, profileData.doj_tatagroup, resString(R.string.doj_group));
        generateViewLayout(linProfessional, R.drawable.date_2, profileData.doj, resString(R.string.doj));
        generateViewLayout(linProfessional, R.drawable.email, profileData.EmailID, resString(R.string.email_id));
        generateViewLayout(linProfessional, R.drawable.comment, profileData.address, resString(R.string.address));
        generateViewLayout(linProfessional, R.drawable.country, databaseHelper.getName(profileData.Country, "COUNTRY"), resString(R.string.country2));
        generateViewLayout(linProfessional, R.drawable.location, profileData.State, resString(R.string.state2));
        generateViewLayout(linProfessional, R.drawable.city, profileData.City, resString(R.string.city2));
        if (!TextUtils.isEmpty(profileData.OtherCity)) {
            generateViewLayout(linProfessional, R.drawable.city, profileData.OtherCity, resString(R.string.other_city));
        }
        generateViewLayout(linProfessional, R.drawable.comment, profileData.Pincode, resString(R.string.pin_code));
        String skills = "";
        if (profileData.ProfessionalSkills != null) {
            for (int i = 0; i < profileData.ProfessionalSkills.size(); i++) {
                skills = skills + databaseHelper.getName(profileData.ProfessionalSkills.get(i), "SKILL") + "\n";
            }
        }
        generateViewLayout(linProfessional, R.drawable.star, skills, resString(R.string.skills));

        // With a previous company, its read rows and its delete and edit icons are wired and the
        // add button is hidden; without one, only the add button shows.
        if (profileData.Previous_company != null) {

            linAddPrev.setVisibility(View.VISIBLE);
            linBtnAddPrev.setVisibility(View.GONE);

            // Delete asks for confirmation first, then deletePreviousCompany sends the stored
            // entry unchanged with isDelete true, so the server receives the saved ids and dates,
            // not editor contents.
            imgPrevClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(EditProfileActivity.this);
                    builder.setMessage(getResources().getString(R.string.msg_delete));
                    builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Read from the profile field at click time rather than captured from
                            // profileData, so the values come from the latest stored profile.
                            String prevCompanyId = profile.getprofileResult.Previous_company.Id;
                            String companyId = profile.getprofileResult.Previous_company.Company_id;
                            String toDate = profile.getprofileResult.Previous_company.Leave_date;
                            String fromDate = profile.getprofileResult.Previous_company.Join_date;
                            String functionId = profile.getprofileResult.Previous_company.Function;
                            String designation = profile.getprofileResult.Previous_company.Designation;
                            utils.logV("company name", profile.getprofileResult.Previous_company.Company);
                            deletePreviousCompany(true, prevCompanyId, companyId, designation, fromDate, toDate, functionId);
                        }
                    });
                    builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();

                }
            });

            // Edit hides the read rows and the edit icon and opens the editor prefilled from the
            // current profile.
            imgPrevEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgPrevEdit.setVisibility(View.GONE);
                    linPreviousCompanyChild.setVisibility(View.GONE);
                    setEditPrevCompany(profile.getprofileResult);
                    linEditPrevious.setVisibility(View.VISIBLE);
                }
            });

            // These buttons live inside linEditPrevious, which addPrevLayout also wires; the
            // listeners set here make submit update the existing entry.
            ButtonTextView btnCancel = linEditPrevious.findViewById(R.id.btn_cancel);
            ButtonTextView btnSubmit = linEditPrevious.findViewById(R.id.btn_submit);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    imgPrevEdit.setVisibility(View.VISIBLE);
                    linPreviousCompanyChild.setVisibility(View.VISIBLE);
                    linEditPrevious.setVisibility(View.GONE);
                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String prevCompanyId = profile.getprofileResult.Previous_company.Id;
                    // Sends isDelete false with the existing Id. The company name typed in the
                    // editor is turned back into an id through the COMPANY table.
                    uploadPreviousCompany(false, prevCompanyId, databaseHelper.getId(utils.getEditText(autoCompleteCompanyPrev), "COMPANY"), edtDesignationPrev, edtFromDatePrev, edtToDatePrev, autoCompleteFunctionPrev);
                }
            });

            txtPreviousCompany.setText(getResources().getString(R.string.previous_company) + " " + profileData.Previous_company.Company);
            generateViewLayout(linPreviousCompanyChild, R.drawable.professional_g, profileData.Previous_company.Company, resString(R.string.company_2));
            generateViewLayout(linPreviousCompanyChild, R.drawable.designation_g, profileData.Previous_company.Designation, resString(R.string.designation));
            generateViewLayout(linPreviousCompanyChild, R.drawable.date_2, profileData.Previous_company.Join_date, resString(R.string.from_date));
            generateViewLayout(linPreviousCompanyChild, R.drawable.date_2, profileData.Previous_company.Leave_date, resString(R.string.to_date));
            generateViewLayout(linPreviousCompanyChild, R.drawable.function_2, databaseHelper.getName(profileData.Previous_company.Function, "FUNCTION"), resString(R.string.function_2));

        } else {
            linBtnAddPrev.setVisibility(View.VISIBLE);
            linAddPrev.setVisibility(View.GONE);
        }

        // Each education entry gets its own inflated block with its own editor fields. The locals
        // below hide the activity fields of the same names, which belong to the add-education
        // form.
        if (profileData.Education_list != null) {

            for (int i = 0; i < profileData.Education_list.size(); i++) {

                final Profile.GetprofileResult.EducationList educationList = profileData.Education_list.get(i);
                View linearViewParent = LayoutInflater.from(this).inflate(R.layout.include_edu_parent, linEducational, false);

                TextView txtTitle = linearViewParent.findViewById(R.id.txt_education);
                ImageView imgClose = linearViewParent.findViewById(R.id.img_edu_close);
                final ButtonTextView btnCancel = linearViewParent.findViewById(R.id.btn_cancel);
                final ButtonTextView btnSubmit = linearViewParent.findViewById(R.id.btn_submit);
                final LinearLayout lin_include_educational = linearViewParent.findViewById(R.id.lin_include_educational);
                final LinearLayout linearViewChild = linearViewParent.findViewById(R.id.lin_educational_child);
                linearViewChild.removeAllViews();
                final ColorTextView txtEdit = linearViewParent.findViewById(R.id.txt_edu_edit);
                final CustomAutoCompleteTextView autoCompleteQualification = linearViewParent.findViewById(R.id.auto_complete_qualification);
                final LinearLayout linOtherQualification = linearViewParent.findViewById(R.id.lin_other_qualification);
                final TextInputEditText edtOtherQualification = linearViewParent.findViewById(R.id.edt_other_qualification);
                final TextInputEditText edtMajor = linearViewParent.findViewById(R.id.edt_major);
                final TextInputEditText edtInstitute = linearViewParent.findViewById(R.id.edt_institute);
                final KeyEditText edtYog = linearViewParent.findViewById(R.id.edt_yog);

                generateViewLayout(linearViewChild, R.drawable.education_g, educationList.Qualification, resString(R.string.qualification));
                // The extra row shows only for a qualification named Other, compared ignoring
                // case.
                if(educationList.Qualification.equalsIgnoreCase("Other")){
                    generateViewLayout(linearViewChild, R.drawable.education_g, educationList.Other_Qualification, resString(R.string.other_qualification));
                }
                generateViewLayout(linearViewChild, R.drawable.major, educationList.Major_skill, resString(R.string.major));
                generateViewLayout(linearViewChild, R.drawable.institute, educationList.Institute, resString(R.string.institute));
                generateViewLayout(linearViewChild, R.drawable.date_2, educationList.Year_of_graduation, resString(R.string.yog));

                utils.setText(txtTitle, getResources().getString(R.string.education) + " " + educationList.Qualification);

                imgClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(EditProfileActivity.this);
                        builder.setMessage(getResources().getString(R.string.msg_delete));
                        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Delete sends the entry's stored values with isDelete true;
                                // uploadEducation then records the shared education views so the
                                // response can restore them.
                                uploadEducation(true, educationList.Id, educationList.Qualification, educationList.Qualification_id, educationList.Other_Qualification, educationList.Major_skill, educationList.Institute, educationList.Year_of_graduation);
                                dialog.dismiss();
                            }
                        });
                        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }
                });

                txtEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The qualification name comes from the id lookup. When the id has no name
                        // in the local table, the field is set to Other, the other-qualification
                        // box is shown, and the server's Qualification text is placed in it.
                        utils.setEditText(autoCompleteQualification, databaseHelper.getName(educationList.Qualification_id, "QUALIFICATION"));

                        if(TextUtils.isEmpty(utils.getEditText(autoCompleteQualification))){
                            utils.setEditText(autoCompleteQualification, "Other");
                            linOtherQualification.setVisibility(View.VISIBLE);
                            utils.setEditText(edtOtherQualification,educationList.Qualification);
                        }

                        utils.setEditText(edtMajor, educationList.Major_skill);
                        utils.setEditText(edtInstitute, educationList.Institute);
                        utils.setEditText(edtYog, educationList.Year_of_graduation);
                        // Suggestions, the Other link and the year picker are attached on each
                        // edit click, since the block's fields are not set up when it is inflated.
                        setAutoCompleteSelectors(databaseHelper.getList("QUALIFICATION"), autoCompleteQualification);

                        autoCompleteQualification.setOtherView(linOtherQualification);

                        setDateEditText(edtYog,1);

                        lin_include_educational.setVisibility(View.VISIBLE);
                        txtEdit.setVisibility(View.GONE);
                        linearViewChild.setVisibility(View.GONE);
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lin_include_educational.setVisibility(View.GONE);
                        txtEdit.setVisibility(View.VISIBLE);
                        linearViewChild.setVisibility(View.VISIBLE);
                        utils.hideSoftKeyboard(EditProfileActivity.this);
                    }
                });

                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Submit needs exactly four characters in the year field: a four-character
                        // year passes, a two-character one is rejected with a toast, and nothing
                        // else is checked. The qualification goes both as text and as the id
                        // looked up from that text.
                        if (utils.getEditText((edtYog)).length() == 4) {
                            uploadEducation(false, educationList.Id, utils.getEditText(autoCompleteQualification),
                                    databaseHelper.getId(utils.getEditText(autoCompleteQualification), "QUALIFICATION"),
                                    utils.getEditText(edtOtherQualification),
                                    utils.getEditText(edtMajor),
                                    utils.getEditText(edtInstitute),
                                    utils.getEditText(edtYog));
                        } else {
                            Toast.makeText(EditProfileActivity.this, "Please enter valid Year of Graduation", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                linEducational.addView(linearViewParent);
            }
        }

        // Rewires the add-education form on every render; setting a listener replaces the previous
        // one, so repeated renders do not stack handlers.
        addEducationLayout();

        // A null Subscriptions_list shows the empty message, while a non-null empty list hides it
        // and adds no rows.
        if (profileData.Subscriptions_list != null) {
            txtSubscriptionMsg.setVisibility(View.GONE);
            for (int i = 0; i < profileData.Subscriptions_list.size(); i++) {

                View linearView = LayoutInflater.from(this).inflate(R.layout.inflate_subs_view, linSubsList, false);
                TextView textView = linearView.findViewById(R.id.txt_subs_view);
                textView.setText(profileData.Subscriptions_list.get(i).Subscription_name);
                linSubsList.addView(linearView);
            }
        } else {
            txtSubscriptionMsg.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Function to set data while editing personal info
     */
    private void setEditPersonal(Profile.GetprofileResult profileData) {

        // Interest chips are rebuilt from the profile each time the editor opens, so chips removed
        // during an earlier cancelled edit come back.
        linListInterests.removeAllViews();

        utils.setEditText(edtFirstName, profileData.FirstName);
        utils.setEditText(edtLastName, profileData.LastName);
        utils.setEditText(edtDob, profileData.Birth_date);
        utils.setEditText(edtAltEmailId, profileData.Alternate_EmailId);
        utils.setEditText(edtTelephone, profileData.Telephone);
        utils.setEditText(edtMobile, profileData.Mobile);

        setAutoCompleteSelectors(databaseHelper.getList("INTEREST"), autoCompleteInterests);

        // A pick adds a chip unless a chip with exactly the same trimmed text exists; the
        // comparison is case-sensitive, so choosing the same suggestion twice adds nothing. The
        // field is cleared after every pick, whether or not a chip was added.
        autoCompleteInterests.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean flag = false;
                for (int i = 0; i < linListInterests.getChildCount(); i++) {
                    TextView textView = (TextView) ((RelativeLayout) linListInterests.getChildAt(i)).findViewById(R.id.txt_interest_name);
                    if (autoCompleteInterests.getText().toString().trim().equals(textView.getText().toString()))
                        flag = true;
                }
                if (!flag) {
                    final View linearView = LayoutInflater.from(EditProfileActivity.this).inflate(R.layout.inflate_interests, linListInterests, false);
                    final TextView textView = linearView.findViewById(R.id.txt_interest_name);
                    ImageView imageView = linearView.findViewById(R.id.img_interest_delete);
                    textView.setText(autoCompleteInterests.getText().toString());

                    // Choosing Other also reveals the other-interests box; removing that chip
                    // blanks and hides it again, and uploadPersonal sends OtherInterest only while
                    // the box is visible.
                    if(autoCompleteInterests.getText().toString().trim().equalsIgnoreCase("Other")) {
                        linOtherInterests.setVisibility(View.VISIBLE);
                    }

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            TextView textView = linearView.findViewById(R.id.txt_interest_name);
                            if (textView.getText().toString().equalsIgnoreCase("Other")){
                                setBlank(edtOtherInterests);
                                linOtherInterests.setVisibility(View.GONE);
                            }

                            linListInterests.removeView(linearView);
                        }
                    });
                    linListInterests.addView(linearView);
                }
                autoCompleteInterests.setText("");
            }
        });

        // Chips for saved interests show names mapped from ids; their delete handler only removes
        // the chip.
        if (profileData.Interests != null) {
            for (int i = 0; i < profileData.Interests.size(); i++) {
                final View linearView = LayoutInflater.from(this).inflate(R.layout.inflate_interests, linListInterests, false);
                TextView textView = linearView.findViewById(R.id.txt_interest_name);
                ImageView imageView = linearView.findViewById(R.id.img_interest_delete);
                textView.setText(databaseHelper.getName(profileData.Interests.get(i), "INTEREST"));

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linListInterests.removeView(linearView);
                    }
                });
                linListInterests.addView(linearView);
            }
        }
    }

    /**
     * Function to set data while editing professional info
     */
    private void setEditProfessional(Profile.GetprofileResult profileData) {

        // Skill chips are rebuilt on every open, the same way as the interest chips.
        linListSkills.removeAllViews();

        // Company and email are shown in a fixed platform colour. Both are filled in, but
        // uploadProfessional sends neither.
        edtCompany.setTextColor(ContextCompat.getColor(this, android.R.color.tab_indicator_text));
        edtEmailId.setTextColor(ContextCompat.getColor(this, android.R.color.tab_indicator_text));

        utils.setEditText(edtCompany, databaseHelper.getName(profileData.Company, "COMPANY"));
        utils.setEditText(edtDesignation, profileData.Designation);
        utils.setEditText(edtDojGroup, profileData.doj_tatagroup);
        utils.setEditText(edtDoj, profileData.doj);
        utils.setEditText(edtEmailId, profileData.EmailID);
        utils.setEditText(autoCompleteState, profileData.State);
        utils.setEditText(autoCompleteCity, profileData.City);
        utils.setEditText(edtAddress, profileData.address);
        utils.setEditText(edtPinCode, profileData.Pincode);

        setAutoCompleteSelectors(databaseHelper.getList("FUNCTION"), autoCompleteFunction);
        setAutoCompleteSelectors(databaseHelper.getList("LEVEL"), autoCompleteLevel);
        setAutoCompleteSelectors(databaseHelper.getList("COUNTRY"), autoCompleteCountry);

        autoCompleteFunction.setOtherView(linOtherFunction);
        autoCompleteCity.setOtherView(linOtherCity);

        // The profile country becomes the current selection, so a later state pick queries cities
        // for it. States are loaded for that country, and cities either for the country alone or,
        // when a state is saved, for the country and state together.
        selectedCountry = profileData.Country;
        getStates(profileData.Country);
        if (TextUtils.isEmpty(profileData.State))
            getCity(profileData.Country);
        else
            getCity(profileData.Country,profileData.State);

        utils.setEditText(autoCompleteFunction, databaseHelper.getName(profileData.Function, "FUNCTION"));
        utils.setEditText(autoCompleteLevel, databaseHelper.getName(profileData.Level, "LEVEL"));
        utils.setEditText(autoCompleteCountry, databaseHelper.getName(profileData.Country, "COUNTRY"));

        setAutoCompleteSelectors(databaseHelper.getList("SKILL"), autoCompleteSkills);

        autoCompleteSkills.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Same duplicate rule as the interests: exact trimmed text against the existing
                // chips, with the field cleared afterwards.
                boolean flag = false;
                for (int i = 0; i < linListSkills.getChildCount(); i++) {
                    TextView textView = (TextView) ((RelativeLayout) linListSkills.getChildAt(i)).findViewById(R.id.txt_interest_name);
                    if (autoCompleteSkills.getText().toString().trim().equals(textView.getText().toString()))
                        flag = true;
                }
                if (!flag) {
                    final View linearView = LayoutInflater.from(EditProfileActivity.this).inflate(R.layout.inflate_interests, linListSkills, false);
                    TextView textView = linearView.findViewById(R.id.txt_interest_name);
                    ImageView imageView = linearView.findViewById(R.id.img_interest_delete);
                    textView.setText(autoCompleteSkills.getText().toString());

                    if(autoCompleteSkills.getText().toString().trim().equalsIgnoreCase("Other"))
                        linOtherSkills.setVisibility(View.VISIBLE);

                    // Removing a newly added "Other" skill chip blanks and hides the other-skills
                    // field.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            linListSkills.removeView(linearView);
                            if (textView.getText().toString().trim().equalsIgnoreCase("Other")) {
                                setBlank(edtOtherSkills);
                                linOtherSkills.setVisibility(View.GONE);
                            }
                        }
                    });
                    linListSkills.addView(linearView);
                }
                autoCompleteSkills.setText("");
            }
        });

        if (profileData.ProfessionalSkills != null) {

            for (int i = 0; i < profileData.ProfessionalSkills.size(); i++) {
                final View linearView = LayoutInflater.from(this).inflate(R.layout.inflate_interests, linListSkills, false);
                TextView textView = linearView.findViewById(R.id.txt_interest_name);
                ImageView imageView = linearView.findViewById(R.id.img_interest_delete);
                textView.setText(databaseHelper.getName(profileData.ProfessionalSkills.get(i), "SKILL"));

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linListSkills.removeView(linearView);
                    }
                });
                linListSkills.addView(linearView);
            }
        }

    }

    /**
     * Function to set data on editing Previous company data
     */
    private void setEditPrevCompany(Profile.GetprofileResult profileData) {
        // Does nothing when there is no previous company; the editor then keeps whatever text it
        // already held.
        if (profileData.Previous_company != null) {
            utils.setEditText(autoCompleteCompanyPrev, profileData.Previous_company.Company);
            utils.setEditText(edtDesignationPrev, profileData.Previous_company.Designation);
            utils.setEditText(edtFromDatePrev, profileData.Previous_company.Join_date);
            utils.setEditText(edtToDatePrev, profileData.Previous_company.Leave_date);
            utils.setEditText(autoCompleteFunctionPrev, databaseHelper.getName(profileData.Previous_company.Function, "FUNCTION"));

            setAutoCompleteSelectors(databaseHelper.getList("FUNCTION"), autoCompleteFunctionPrev);
            setAutoCompleteSelectors(databaseHelper.getList("COMPANY"), autoCompleteCompanyPrev);
        }
    }

    /**
     * Function to add educational info layout
     */
    private void addEducationLayout() {

        // Cancel blanks every add-education field, closes any open suggestions, hides the form and
        // brings back the add button; submit sends a new entry with an empty Id.
        ButtonTextView btnCancel = linAddEducation.findViewById(R.id.btn_cancel);
        ButtonTextView btnSubmit = linAddEducation.findViewById(R.id.btn_submit);

        setAutoCompleteSelectors(databaseHelper.getList("QUALIFICATION"), autoCompleteQualification);
        autoCompleteQualification.setOtherView(linOtherQualification);
        setDateEditText(edtYog,1);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBlank(edtOtherQualification);
                setBlank(edtMajor);
                setBlank(edtInstitute);
                setBlank(edtYog);
                setBlank(autoCompleteQualification);
                autoCompleteQualification.dismissDropDown();

                linAddEducation.setVisibility(View.GONE);
                linBtnAddEducation.setVisibility(View.VISIBLE);

                utils.hideSoftKeyboard(EditProfileActivity.this);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same four-character year rule as each entry's own editor.
                if (utils.getEditText((edtYog)).length() == 4) {
                    uploadEducation(false, "", utils.getEditText(autoCompleteQualification), databaseHelper.getId(utils.getEditText(autoCompleteQualification), "QUALIFICATION"),
                            utils.getEditText(edtOtherQualification),
                            utils.getEditText(edtMajor),
                            utils.getEditText(edtInstitute),
                            utils.getEditText(edtYog));
                } else {
                    Toast.makeText(EditProfileActivity.this, "Please enter valid Year of Graduation", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Function to add previous company info layout
     */
    private void addPrevLayout() {
        // Rewires linEditPrevious's buttons for adding, so submit sends an empty Id. Reached from
        // the add button, which setProfileView shows only when there is no previous company.
        ButtonTextView btnCancel = linEditPrevious.findViewById(R.id.btn_cancel);
        ButtonTextView btnSubmit = linEditPrevious.findViewById(R.id.btn_submit);

        setAutoCompleteSelectors(databaseHelper.getList("COMPANY"), autoCompleteCompanyPrev);
        setDateEditText(edtFromDatePrev,0);
        setDateEditText(edtToDatePrev,0);
        setAutoCompleteSelectors(databaseHelper.getList("FUNCTION"), autoCompleteFunctionPrev);

        autoCompleteFunctionPrev.setOtherView(linPrevOtherFunction);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                setBlank(edtDesignationPrev);
                setBlank(edtFromDatePrev);
                setBlank(edtToDatePrev);
                setBlank(autoCompleteCompanyPrev);
                setBlank(autoCompleteFunctionPrev);
                autoCompleteCompanyPrev.dismissDropDown();
                autoCompleteFunctionPrev.dismissDropDown();

                linEditPrevious.setVisibility(View.GONE);
                linBtnAddPrev.setVisibility(View.VISIBLE);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uploadPreviousCompany(false, "", databaseHelper.getId(utils.getEditText(autoCompleteCompanyPrev), "COMPANY"), edtDesignationPrev, edtFromDatePrev, edtToDatePrev, autoCompleteFunctionPrev);
            }
        });
    }

    /**
     * Function to generate View Layout
     */
    private void generateViewLayout(LinearLayout linearLayout, int id, String value, String hint) {
        // Rows are inflated with attachToRoot false and then added explicitly, so each row keeps
        // the layout params from inflate_profile_row. A null value leaves the field empty but
        // still adds the row.
        View linearView = LayoutInflater.from(this).inflate(R.layout.inflate_profile_row, linearLayout, false);
        ImageView imageView = linearView.findViewById(R.id.img_profile_row);
        TextInputEditText textView = linearView.findViewById(R.id.txt_profile_row);
        TextInputLayout textInputLayout = linearView.findViewById(R.id.txt_input_profile_row);
        imageView.setImageResource(id);
        textInputLayout.setHint(hint);
        if (value != null)
            utils.setText(textView, value);

        linearLayout.addView(linearView);
    }

    /**
     * Function set auto complete values
     */
    private void setAutoCompleteSelectors(List<String> list, CustomAutoCompleteTextView autoCompleteTextView) {
        autoCompleteTextView.setValues(list);
    }

    /**
     * Titles come from the R.array.title resource; the closed spinner uses row_country_code and
     * the open list uses the platform simple_list_item_1 layout.
     */
    private void setTitleSpinner() {

        List<String> title = Arrays.asList(getResources().getStringArray(R.array.title));
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, R.layout.row_country_code, title);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        spinnerTitle.setAdapter(dataAdapter);

    }

    private void setSpinnerClickListener() {

        autoCompleteCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedCountry is set from the profile when the professional editor opens and
                // again when a country is picked from this dropdown. State picks and the city
                // lookup use it.
                selectedCountry = databaseHelper.getId(utils.getEditText(autoCompleteCountry), "COUNTRY");
                // A new country makes the current state and city meaningless, so both are blanked
                // and the other-city box reset before the new state list loads.
                setBlank(autoCompleteState);
                setBlank(autoCompleteCity);

                edtOtherCity.setText("");
                linOtherCity.setVisibility(View.GONE);

                utils.hideSoftKeyboard(EditProfileActivity.this);
                getStates(selectedCountry);
            }
        });

        autoCompleteState.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A state pick clears the city, loads cities for the current country and the
                // picked state name, then reloads the state list for the same country; each
                // request shows the progress dialog.
                setBlank(autoCompleteCity);

                edtOtherCity.setText("");
                linOtherCity.setVisibility(View.GONE);

                utils.hideSoftKeyboard(EditProfileActivity.this);
                getCity(selectedCountry, autoCompleteState.getText().toString());
                getStates(selectedCountry);
            }
        });

    }

    private void setCountryCodeSpinner(final Spinner spinner) {

        // A fresh Utils builds the adapter, and the spinner starts at Constant.COUNTRY_CODE_INDIA.
        // Every later selection is passed to the adapter through setSelected.
        final CountryCodeAdapter ccList = new Utils().getCountryCodes(this);
        spinner.setAdapter(ccList);
        spinner.setSelection(Constant.COUNTRY_CODE_INDIA);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ccList.setSelected(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Function to open Date Picker on Click
     */
    private void setDateEditText(final EditText editText, final int type){

        // Both focus and click open the picker: gaining focus covers the first tap or moving into
        // the field, while click covers taps on a field that already has focus. The soft keyboard
        // is hidden once, at setup.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    if(type == 0)
                        setDatePicker(editText);
                    else
                        setYearPicker(editText);
                }
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type == 0)
                    setDatePicker(editText);
                else
                    setYearPicker(editText);
            }
        });
        utils.hideSoftKeyboard(this);
    }

    /**
     * Function to set date
     */
    private void setDatePicker(final EditText editText){
        // Text is read and written as dd/MM/yyyy with Locale.US, so parsing and formatting do not
        // depend on the device locale. Text that fails to parse is logged and the picker opens on
        // today.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        Calendar currentDate = Calendar.getInstance();
        if(!TextUtils.isEmpty(utils.getEditText(editText)))
            try {
                currentDate.setTime(sdf.parse(utils.getEditText(editText)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                Calendar setSelectedDate = Calendar.getInstance();
                setSelectedDate.set(Calendar.YEAR, year);
                // monthOfYear from the picker and Calendar.MONTH are both zero-based, so the month
                // needs no adjustment.
                setSelectedDate.set(Calendar.MONTH, monthOfYear);
                setSelectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                editText.setText(sdf.format(setSelectedDate.getTime()));
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));

        // Later dates cannot be chosen; the limit is the moment the dialog opens.
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Method to set year picker
     */
    private void setYearPicker(EditText editText){
        yearSpinner = new YearSpinner(this,editText);
        yearSpinner.showYearDialog();
    }

    /**
     * Method to show blog dialog
     */
    private void showBlogDialog() {
        // A user who already has a blog goes straight to the post list in WebViewActivity;
        // otherwise a dialog collects a name and description, and uploadBlog closes it only on
        // success.
        if (profile.getprofileResult.IsBlogCreated) {
            utils.setIntentWeb(this, WebViewActivity.class, "https://www.portal.example/post/postlist");
        } else {
            final Dialog dialog = new Dialog(EditProfileActivity.this);
            dialog.setContentView(R.layout.dialog_blog);
            dialog.setCanceledOnTouchOutside(false);

            final EditText edtBlogName = dialog.findViewById(R.id.edit_blog_name);
            final EditText edtBlogDescribe = dialog.findViewById(R.id.edit_blog_describe);
            TextView submitTextView = dialog.findViewById(R.id.txt_submit);
            ImageView closeImgView = dialog.findViewById(R.id.img_dialog_close);

            submitTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    uploadBlog(dialog, utils.getEditText(edtBlogName), utils.getEditText(edtBlogDescribe));
                }
            });

            closeImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    /**
     * Methods to handle state of header items
     */

    @OnClick(R.id.img_edit_designation)
    @Optional
    public void imgEditDesignation() {
        // Unlocks the header designation field and shows its update bar; btnCancelDesignation
        // restores the stored value and locks the field again.
        edtDesignationHeader.setEnabled(true);
        linUpdateDesignation.setVisibility(View.VISIBLE);
        edtDesignationHeader.requestFocus();
        utils.showKeyboard(this, edtDesignationHeader);
    }

    @OnClick(R.id.btn_update_designtn)
    @Optional
    public void btnUpdateDesignation() {
        uploadDesignation();
    }

    @OnClick(R.id.btn_cancle_designtn)
    @Optional
    public void btnCancelDesignation() {
        // A null stored designation blanks the field instead of passing null on.
        if (profile.getprofileResult.Designation != null)
            utils.setEditText(edtDesignationHeader, profile.getprofileResult.Designation);
        else
            setBlank(edtDesignationHeader);

        edtDesignationHeader.setEnabled(false);
        linUpdateDesignation.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_edit_about)
    @Optional
    public void imgEditAbout() {
        edtAboutHeader.setEnabled(true);
        linUpdateAbout.setVisibility(View.VISIBLE);
        edtAboutHeader.requestFocus();
        utils.showKeyboard(this, edtAboutHeader);
    }

    @OnClick(R.id.btn_update_about)
    @Optional
    public void btnUpdateAbout() {
        uploadAboutMe();
    }

    @OnClick(R.id.btn_cancle_about)
    @Optional
    public void btnCancelAbout() {
        if (profile.getprofileResult.About_me != null)
            utils.setEditText(edtAboutHeader, profile.getprofileResult.About_me);
        else
            setBlank(edtAboutHeader);

        edtAboutHeader.setEnabled(false);
        linUpdateAbout.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_change_pass)
    @Optional
    public void txtChangePass() {
        utils.setIntent(this, ChangePasswordActivity.class, Bundle.EMPTY);
    }

    @OnClick(R.id.img_color)
    @Optional
    public void imgColor(ImageView imgView) {

        // The popup is placed at the icon's screen position shifted by the offsets below. Example:
        // an icon at x 300, y 50 gives a popup at 290, 170.
        int[] location = new int[2];

        // Get the x, y location and store it in the location[] array
        // location[0] = x, location[1] = y.
        imgView.getLocationOnScreen(location);

        //Initialize the Point with x, and y positions
        Point point = new Point();
        point.x = location[0];
        point.y = location[1];

        final View layout = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_theme, null);

        ThemeAdapter themeAdapter = new ThemeAdapter(this, this);

        RecyclerView recyclerViewTheme = layout.findViewById(R.id.recycler_view_theme);
        recyclerViewTheme.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewTheme.setAdapter(themeAdapter);

        popupWindow = new PopupWindow(this);
        popupWindow.setContentView(layout);
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A focusable popup with a background drawable can be dismissed by touching outside it or
        // pressing back.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.rect_white_grey_stroke));

        //Same coordinates of the MyTheme Image require offset
        final int OFFSET_X = -10;
        final int OFFSET_Y = 120;
        popupWindow.showAtLocation(layout, Gravity.NO_GRAVITY, point.x + OFFSET_X, point.y + OFFSET_Y);
    }

    @OnClick(R.id.img_notification)
    @Optional
    public void imgNotification() {
        utils.setIntent(this, NotificationProfileActivity.class, Bundle.EMPTY);
    }

    @OnClick(R.id.img_camera)
    @Optional
    public void imgCamera() {
        // setImageData receives the company id and the full name before the inherited picker opens
        // for the profile picture.
        setImageData(profile.getprofileResult.Company, profile.getprofileResult.FirstName + " " + profile.getprofileResult.LastName);
        setImagePicker(imgProfilePic, 0);
    }

    /**
     * Methods to handle edit state of layout items
     */
    @OnClick(R.id.img_edit_personal)
    @Optional
    public void setImgEditPersonal() {
        // Editor fields are filled before the section switches to edit mode, so the form opens
        // with the stored values.
        setEditPersonal(profile.getprofileResult);
        setEditLayoutVisibility(linEditPersonal, linPersonal, relPersonalInfo, imgEditPersonal, 0);
    }

    @OnClick(R.id.img_edit_professional)
    @Optional
    public void setImgEditProfessional() {
        setEditProfessional(profile.getprofileResult);
        setEditLayoutVisibility(linEditProfessional, linProfessional, relProfessionalInfo, imgEditProfessional, 1);
    }

    @OnClick(R.id.img_edit_activities)
    @Optional
    public void setImgEditActivities() {

    }

    @OnClick(R.id.img_edit_subscription)
    @Optional
    public void setImgEditSubscription() {
        // The empty message is hidden as the editor opens; the cancel handler in
        // setEditLayoutVisibility shows it again if the profile has no subscriptions.
        if(linEditSubscriptionP.getVisibility() == View.GONE)
            txtSubscriptionMsg.setVisibility(View.GONE);
        setEditLayoutVisibility(linEditSubscriptionP, linSubsList, relSubscriptionInfo, imgEditSubscription, 2);
    }

    /**
     * Methods to handle visibility of layout items
     */
    @OnClick(R.id.rel_personal_info)
    @Optional
    public void setRelPersonalInfo() {
        // Tapping the title flips the read view and always closes the editor. The edit icon and up
        // arrow follow the new visibility, and the down arrow shows the opposite.
        toggleLayoutVisibility(linPersonal, linEditPersonal);

        imgEditPersonal.setVisibility(linPersonal.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        imgArrowPersonal.setVisibility(linPersonal.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        imgArrowPersonalUp.setVisibility(linPersonal.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.rel_professional_info)
    @Optional
    public void setRelProfessionalInfo() {
        toggleLayoutVisibility(linProfessional, linEditProfessional);

        imgEditProfessional.setVisibility(linProfessional.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        imgArrowProfessional.setVisibility(linProfessional.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        imgArrowProfessionalUp.setVisibility(linProfessional.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        // The previous-company block opens and closes with the professional section, and its
        // editor is closed whenever the section collapses.
        linPreviousCompany.setVisibility(linProfessional.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        if (linProfessional.getVisibility() == View.GONE) {
            linEditPrevious.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rel_educational_info)
    @Optional
    public void setRelEducationalInfo() {
        // The add button follows the education list, and collapsing the list also hides the add
        // form.
        linEducational.setVisibility(linEducational.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        imgArrowEducational.setVisibility(linEducational.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        imgArrowEducationalUp.setVisibility(linEducational.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        linBtnAddEducation.setVisibility(linEducational.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);

        if(linEducational.getVisibility() == View.GONE)
            linAddEducation.setVisibility(View.GONE);
    }

    @OnClick(R.id.lin_btn_add_edu)
    @Optional
    public void setLinBtnAddEducation(){
        linAddEducation.setVisibility(View.VISIBLE);
        linBtnAddEducation.setVisibility(View.GONE);
    }

    @OnClick(R.id.lin_btn_add_prev)
    @Optional
    public void setLinBtnAddPrev(){
        // addPrevLayout runs after the editor is shown and replaces the edit-mode listeners from
        // setProfileView with add-mode ones.
        linBtnAddPrev.setVisibility(View.GONE);
        linEditPrevious.setVisibility(View.VISIBLE);
        addPrevLayout();
    }

    @OnClick(R.id.rel_activities_info)
    @Optional
    public void setRelActivitiesInfo() {
        linActivities.setVisibility(linActivities.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        imgArrowActivities.setVisibility(linActivities.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        imgArrowActivitiesUp.setVisibility(linActivities.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.rel_subscription_info)
    @Optional
    public void setRelSubscriptionInfo() {
        linSubscriptions.setVisibility(linSubscriptions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        imgEditSubscription.setVisibility(linSubscriptions.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        imgArrowSubscription.setVisibility(linSubscriptions.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        imgArrowSubscriptionUp.setVisibility(linSubscriptions.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    /**
     * On Click action for My Activities items
     */

    @OnClick(R.id.img_activity_blog)
    @Optional
    public void imgActivityBlog() {
        showBlogDialog();
    }

    @OnClick(R.id.img_activity_photography)
    @Optional
    public void imgActivityPhoto() {
        utils.setIntent(this, PhotographyActivity.class, Bundle.EMPTY);
    }

    @OnClick(R.id.img_activity_bargain)
    @Optional
    public void imgActivityBargain() {
        utils.setIntentWeb(this, WebViewActivity.class, "https://www.portal.example/bargaincorner/list");
    }

    /**
     * Function to toggle visibility
     */
    private void toggleLayoutVisibility(LinearLayout linearLayoutView, LinearLayout linearLayoutEdit) {
        // Only the read view is flipped; the editor can be closed here but never opened.
        linearLayoutView.setVisibility(linearLayoutView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        if (linearLayoutEdit.getVisibility() == View.VISIBLE)
            linearLayoutEdit.setVisibility(View.GONE);
    }

    /**
     * Function to set visibility of Edit layout.
     */
    private void setEditLayoutVisibility(final LinearLayout linearLayoutEdit, final LinearLayout linearLayoutView, final RelativeLayout titleLayout, final ImageView imgEdit, final int type) {
        // Enters edit mode: read view hidden, editor shown, title made unclickable so a toggle
        // cannot hide the open editor, edit icon hidden. type chooses the upload on submit: 0
        // personal, 1 professional, 2 subscriptions.
        if (linearLayoutView.getVisibility() == View.VISIBLE)
            linearLayoutView.setVisibility(View.GONE);

        linearLayoutEdit.setVisibility(View.VISIBLE);

        titleLayout.setClickable(false);
        imgEdit.setVisibility(View.GONE);

        ButtonTextView btnCancel = linearLayoutEdit.findViewById(R.id.btn_cancel);
        ButtonTextView btnSubmit = linearLayoutEdit.findViewById(R.id.btn_submit);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearLayoutEdit.setVisibility(View.GONE);
                linearLayoutView.setVisibility(View.VISIBLE);
                imgEdit.setVisibility(View.VISIBLE);
                titleLayout.setClickable(true);

                utils.hideSoftKeyboard(EditProfileActivity.this);

                // For type 2 the editor is linEditSubscriptionP, which was just hidden above, so
                // this reduces to whether the profile has a subscription list.
                if (type == 2 && linEditSubscriptionP.getVisibility() == View.GONE) {
                    if (profile.getprofileResult.Subscriptions_list == null)
                        txtSubscriptionMsg.setVisibility(View.VISIBLE);
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The views are recorded before the upload so a successful response can switch
                // this section back to read mode; on failure the editor stays open.
                setLinViews(linearLayoutEdit, linearLayoutView, imgEdit, titleLayout);
                switch (type) {
                    case 0:
                        uploadPersonal();
                        break;
                    case 1:
                        uploadProfessional();
                        break;
                    case 2:
                        uploadSubscription();
                        break;

                }
            }
        });
    }

    /**
     * Function to get Subscriptions.
     */
    private void getSubscriptions() {
        // Builds one checkbox row per available subscription and ticks those whose Id matches an
        // entry in the profile's list. The flag is set directly because the listener is attached
        // after setChecked, so that call fires no listener.
        dataFetchService.getSubscriptions(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                subscriptions = dataFetchService.getResponseObject(response, Subscriptions.class);
                if (subscriptions != null) {
                    for (int i = 0; i < subscriptions.GetAll_SubscriptionsResult.size(); i++) {
                        final int position = i;
                        View linearView = LayoutInflater.from(EditProfileActivity.this).inflate(R.layout.inflate_subs_edit, linEditSubscription, false);
                        TextView textView = linearView.findViewById(R.id.txt_subs_edit);
                        textView.setText(subscriptions.GetAll_SubscriptionsResult.get(i).Subscription_name);
                        CheckBox checkBox = linearView.findViewById(R.id.check_subs_edit);
                        if (profile.getprofileResult.Subscriptions_list != null) {
                            for (int j = 0; j < profile.getprofileResult.Subscriptions_list.size(); j++) {
                                if (subscriptions.GetAll_SubscriptionsResult.get(i).Id == profile.getprofileResult.Subscriptions_list.get(j).Id) {
                                    checkBox.setChecked(true);
                                    subscriptions.GetAll_SubscriptionsResult.get(i).IsSubscribed = true;
                                }
                            }
                        }

                        // position is a final copy of i for the listener; each toggle updates that
                        // subscription's flag, and uploadSubscription later sends the flag of
                        // every subscription.
                        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                subscriptions.GetAll_SubscriptionsResult.get(position).IsSubscribed = b;
                            }
                        });
                        linEditSubscription.addView(linearView);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged; no message is shown and the editor gets no rows.
                error.printStackTrace();
            }
        });
    }

    /**
     * Function to make API call to get states
     */
    private void getStates(String city_id) {
        // The argument holds a country id and is sent as countryid. Returned names replace the
        // state suggestions; a response without GetAllStatesResult gives an empty list, and a null
        // parse keeps the old suggestions.
        dataFetchService.showProgressDialog();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryid", city_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.getStates(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                states = dataFetchService.getResponseObject(response, States.class);
                if (states != null) {

                    List<String> list = new ArrayList<>();

                    if (states.GetAllStatesResult != null) {
                        for (int i = 0; i < states.GetAllStatesResult.size(); i++) {
                            list.add(states.GetAllStatesResult.get(i).StateName);
                        }
                    }
                    setAutoCompleteSelectors(list, autoCompleteState);
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    /**
     * Function to make API call to get cities
     */
    private void getCity(final String city_id, String state_id) {

        // Sends the country id together with the state name; the overload below omits statename,
        // for a profile without a saved state.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryid", city_id);
            jsonObject.put("statename", state_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getCityApiCall(jsonObject);
    }

    private void getCity(final String city_id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("countryid", city_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getCityApiCall(jsonObject);
    }

    /**
     * Both getCity overloads end here, so one response handler fills the city suggestions.
     */
    private void getCityApiCall(JSONObject jsonObject){

        dataFetchService.showProgressDialog();
        dataFetchService.getCities(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                cities = dataFetchService.getResponseObject(response, Cities.class);
                if (cities != null) {

                    List<String> list = new ArrayList<>();

                    if (cities.GetAllCityResult != null) {
                        for (int i = 0; i < cities.GetAllCityResult.size(); i++) {
                            list.add(cities.GetAllCityResult.get(i).CityName);
                        }
                    }
                    // The old cities are cleared before the new list is set, so names from an
                    // earlier country or state do not remain; a null parse keeps the old list.
                    autoCompleteCity.clearValues();
                    setAutoCompleteSelectors(list, autoCompleteCity);
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    /**
     * API call to update About Me section
     */
    private void uploadAboutMe() {

        // Every upload builds the same envelope: the changed fields inside Emp and a changetype
        // naming the section, here aboutme.
        JSONObject jsonObject = new JSONObject(), emp = new JSONObject();
        try {
            emp.put("About_me", utils.getEditText(edtAboutHeader));
            jsonObject.put("Emp", emp);
            jsonObject.put("changetype", "aboutme");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAPI(jsonObject);
    }

    /**
     * API call to update designation
     */
    private void uploadDesignation() {

        JSONObject jsonObject = new JSONObject(), emp = new JSONObject();
        try {
            emp.put("Designation", utils.getEditText(edtDesignationHeader));
            jsonObject.put("Emp", emp);
            jsonObject.put("changetype", "designation");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAPI(jsonObject);
    }

    /**
     * API to update theme
     */
    private void uploadTheme(int id) {

        // id is the chooser position used as an index into the THEME lookup list, so the chooser
        // order must match that list. flagReset is set before the request so its response
        // recreates the activity.
        JSONObject jsonObject = new JSONObject(), emp = new JSONObject();
        try {
            emp.put("Theme", databaseHelper.getList("THEME").get(id));
            jsonObject.put("Emp", emp);
            jsonObject.put("changetype", "theme");
            flagReset = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAPI(jsonObject);
    }

    /**
     * Upload Personal Info details
     */
    private void uploadPersonal() {

        // Interests are read back from the chip rows rather than a model list: each chip's text is
        // mapped to an id through the INTEREST table, in chip order.
        ArrayList<String> arrInterest = new ArrayList<>();
        for (int i = 0; i < linListInterests.getChildCount(); i++) {
            TextView textView = (TextView) ((RelativeLayout) linListInterests.getChildAt(i)).findViewById(R.id.txt_interest_name);
            arrInterest.add(databaseHelper.getId(textView.getText().toString(), "INTEREST"));
        }

        JSONObject jsonObject = new JSONObject(), emp = new JSONObject();
        try {
            emp.put("FirstName", utils.getEditText(edtFirstName));
            emp.put("LastName", utils.getEditText(edtLastName));
            emp.put("Birth_date", utils.getEditText(edtDob));
            emp.put("Telephone", utils.getEditText(edtTelephone));
            emp.put("Mobile", utils.getEditText(edtMobile));
            emp.put("Alternate_EmailId", utils.getEditText(edtAltEmailId));

            emp.put("Interests", new JSONArray(arrInterest));

            // OtherInterest goes only while its box is visible, which happens after an Other chip
            // is picked during this edit.
            if (linOtherInterests.getVisibility() == View.VISIBLE)
                emp.put("OtherInterest", utils.getEditText(edtOtherInterests));

            jsonObject.put("Emp", emp);
            jsonObject.put("changetype", "personal_information");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAPI(jsonObject);
    }

    /**
     * Upload Professional Info details
     */
    private void uploadProfessional() {

        // Skills come from the chips the same way; function, country and level are mapped to ids,
        // while state and city go as typed names.
        ArrayList<String> arrSkills = new ArrayList<>();
        for (int i = 0; i < linListSkills.getChildCount(); i++) {
            TextView textView = (TextView) ((RelativeLayout) linListSkills.getChildAt(i)).findViewById(R.id.txt_interest_name);
            arrSkills.add(databaseHelper.getId(textView.getText().toString(), "SKILL"));
        }

        JSONObject jsonObject = new JSONObject(), emp = new JSONObject();
        try {
            emp.put("Designation", utils.getEditText(edtDesignation));
            emp.put("Function", databaseHelper.getId(utils.getEditText(autoCompleteFunction), "FUNCTION"));
            emp.put("doj_tatagroup", utils.getEditText(edtDojGroup));
            emp.put("doj", utils.getEditText(edtDoj));
            emp.put("Country", databaseHelper.getId(utils.getEditText(autoCompleteCountry), "COUNTRY"));
            emp.put("State", utils.getEditText(autoCompleteState));
            emp.put("City", utils.getEditText(autoCompleteCity));
            emp.put("address", utils.getEditText(edtAddress));
            emp.put("Level", databaseHelper.getId(utils.getEditText(autoCompleteLevel), "LEVEL"));

            // OtherFunction and OtherCity are added only when the matching field reads Other,
            // ignoring case; OtherProfessionalSkills depends on the box's visibility instead.
            if(utils.getEditText(autoCompleteFunction).equalsIgnoreCase("Other"))
                emp.put("OtherFunction", utils.getEditText(edtOtherFunction));

            if(utils.getEditText(autoCompleteCity).equalsIgnoreCase("Other"))
                emp.put("OtherCity", utils.getEditText(edtOtherCity));

            emp.put("Pincode", utils.getEditText(edtPinCode));
            emp.put("ProfessionalSkills", new JSONArray(arrSkills));

            if (linOtherSkills.getVisibility() == View.VISIBLE)
                emp.put("OtherProfessionalSkills", utils.getEditText(edtOtherSkills));

            jsonObject.put("Emp", emp);
            jsonObject.put("changetype", "professional_information");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAPI(jsonObject);
    }

    /**
     * Upload Previous Company details
     */
    private void uploadPreviousCompany(boolean isDelete, String prevCompanyId, String companyId, EditText edtDesignationPrev, EditText edtFromDatePrev, EditText edtToDatePrev, CustomAutoCompleteTextView autoCompleteFunctionPrev) {

        // Records the editor, the read rows and the edit icon for restoring; no title is passed,
        // so uploadAPI skips that step. Editor dates pass through utils.changeDateFormat before
        // sending.
        setLinViews(linEditPrevious, linPreviousCompanyChild, imgPrevEdit, null);

        JSONObject jsonObject = new JSONObject(), emp = new JSONObject(), prev = new JSONObject();
        try {
            prev.put("Id", prevCompanyId);
            prev.put("Company_id", companyId);
            prev.put("Designation", utils.getEditText(edtDesignationPrev));
            prev.put("Join_date", utils.changeDateFormat(utils.getEditText(edtFromDatePrev)));
            prev.put("Leave_date", utils.changeDateFormat(utils.getEditText(edtToDatePrev)));
            prev.put("Function", databaseHelper.getId(utils.getEditText(autoCompleteFunctionPrev), "FUNCTION"));

            if(utils.getEditText(autoCompleteFunctionPrev).equalsIgnoreCase("Other"))
                prev.put("OtherFunction", utils.getEditText(edtPrevOtherFunction));

            prev.put("isDelete", isDelete);
            emp.put("Previous_company", prev);
            jsonObject.put("Emp", emp);
            jsonObject.put("changetype", "previous_company");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAPI(jsonObject);
    }

    private void deletePreviousCompany(boolean isDelete, String prevCompanyId, String companyId, String designation, String fromDate, String toDate, String functionId) {

        // Unlike uploadPreviousCompany, the stored ids and dates are sent as they are;
        // OtherFunction comes from the stored entry when its function name is Other.
        setLinViews(linEditPrevious, linPreviousCompanyChild, imgPrevEdit, null);

        JSONObject jsonObject = new JSONObject(), emp = new JSONObject(), prev = new JSONObject();
        try {
            prev.put("Id", prevCompanyId);
            prev.put("Company_id", companyId);
            prev.put("Designation", designation);
            prev.put("Join_date", fromDate);
            prev.put("Leave_date", toDate);
            prev.put("Function", functionId);

            if("Other".equalsIgnoreCase(databaseHelper.getName(functionId, "FUNCTION")))
                prev.put("OtherFunction", profile.getprofileResult.Previous_company.Other_function);

            prev.put("isDelete", isDelete);
            emp.put("Previous_company", prev);
            jsonObject.put("Emp", emp);
            jsonObject.put("changetype", "previous_company");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAPI(jsonObject);
    }

    /**
     * Upload Education details
     */
    private void uploadEducation(boolean isDelete, String profEdId, String Qualification, String QualificationId, String otherQualification, String Major, String Institute, String YOG) {

        // Records the add form, the education list and the add button, so a successful response
        // hides the add form whether the change came from it or from an entry's own editor.
        setLinViews(linAddEducation, linEducational, linBtnAddEducation, null);

        JSONObject jsonObject = new JSONObject(), emp = new JSONObject();
        // The list always holds exactly one entry; an empty Id marks a new entry and isDelete
        // marks a removal.
        JSONArray education = new JSONArray();
        JSONObject edu = new JSONObject();
        try {
            edu.put("Id", profEdId);
            edu.put("Qualification_id", QualificationId);
            edu.put("Other_Qualification", otherQualification);
            edu.put("Major_skill", Major);
            edu.put("Institute", Institute);
            edu.put("Year_of_graduation", YOG);
            edu.put("isDelete", isDelete);
            education.put(edu);
            emp.put("Education_list", education);
            jsonObject.put("Emp", emp);
            jsonObject.put("changetype", "educational_information");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        uploadAPI(jsonObject);
    }

    /**
     * Upload Subscription details
     */
    private void uploadSubscription() {
        // Sends every available subscription with its IsSubscribed flag, not only the changed
        // ones; with no catalogue result the list is sent empty.
        JSONObject jsonObject = new JSONObject(), emp = new JSONObject();
        JSONArray subscription = new JSONArray();
        try {
            if (subscriptions.GetAll_SubscriptionsResult != null) {
                for (int i = 0; i < subscriptions.GetAll_SubscriptionsResult.size(); i++) {
                    JSONObject sub = new JSONObject();
                    sub.put("Id", subscriptions.GetAll_SubscriptionsResult.get(i).Id);
                    sub.put("IsSubscribed", subscriptions.GetAll_SubscriptionsResult.get(i).IsSubscribed);
                    subscription.put(sub);
                }
            }
            emp.put("Subscriptions_list", subscription);
            jsonObject.put("Emp", emp);
            jsonObject.put("changetype", "subscriptions");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        uploadAPI(jsonObject);
    }

    /**
     * API call to add Blog
     */
    private void uploadBlog(final Dialog dialog, String name, String description) {
        // Name and description go as entered. Status "2" shows the message, closes the dialog and
        // opens the post list; any other status goes to utils.invalidLogin and leaves the dialog
        // open.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("description", description);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dataFetchService.showProgressDialog();
        dataFetchService.addBlog(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Blog blog = dataFetchService.getResponseObject(response, Blog.class);
                if (blog != null) {
                    if (blog.AddblogResult.status.equals("2")) {
                        Toast.makeText(EditProfileActivity.this, blog.AddblogResult.Message, Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        utils.setIntentWeb(EditProfileActivity.this, WebViewActivity.class, "https://www.portal.example/post/postlist");
                    } else {
                        utils.invalidLogin(EditProfileActivity.this,blog.AddblogResult.Message);
                        Toast.makeText(EditProfileActivity.this, blog.AddblogResult.Message, Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
            }
        }, jsonObject);
    }

    /**
     * API for update profile
     */
    private void uploadAPI(final JSONObject jsonObject) {

        // One response handler serves every section; what it does on success depends on flagReset
        // and on the views last passed to setLinViews.
        utils.hideSoftKeyboard(this);
        dataFetchService.showProgressDialog();

        dataFetchService.updateProfile(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // A theme change recreates the activity without parsing the response, so the whole
                // load chain runs again under the new theme.
                if (flagReset) {
                    flagReset = false;
                    recreate();
                } else {
                    profile = dataFetchService.getResponseObject(response, Profile.class);
                    if (profile != null) {
                        // On status "2" the updated data replaces getprofileResult before
                        // loadData(1) is called, so anything drawn afterwards reads the new
                        // values.
                        if (profile.update_profile_detailsResult.status.equals("2")) {
                            profile.getprofileResult = profile.update_profile_detailsResult;

                            loadDropdownData.loadData(1);

                            Toast.makeText(EditProfileActivity.this, profile.getprofileResult.Message, Toast.LENGTH_SHORT).show();

                            if (getLinEdit() != null)
                                getLinEdit().setVisibility(View.GONE);
                            if (getLinView() != null)
                                getLinView().setVisibility(View.VISIBLE);
                            if (getLinButton() != null)
                                getLinButton().setVisibility(View.VISIBLE);
                            if (getLinTitle() != null)
                                getLinTitle().setClickable(true);

                            // Every add form and Other box is blanked after any successful update,
                            // including those of other sections, so a reopened form starts empty.
                            setBlank(edtOtherInterests);linOtherInterests.setVisibility(View.GONE);
                            setBlank(edtOtherSkills);linOtherSkills.setVisibility(View.GONE);
                            setBlank(edtOtherQualification);
                            setBlank(edtMajor);
                            setBlank(edtInstitute);
                            setBlank(edtYog);
                            setBlank(autoCompleteQualification);
                            autoCompleteQualification.dismissDropDown();

                            setBlank(edtDesignationPrev);
                            setBlank(edtFromDatePrev);
                            setBlank(edtToDatePrev);
                            setBlank(autoCompleteCompanyPrev);
                            setBlank(autoCompleteFunctionPrev);
                            autoCompleteCompanyPrev.dismissDropDown();
                            autoCompleteFunctionPrev.dismissDropDown();

                        } else {
                            // On any other status the message goes to utils.invalidLogin and a
                            // toast, and the result is still copied into getprofileResult.
                            utils.invalidLogin(EditProfileActivity.this, profile.update_profile_detailsResult.Message);
                            profile.getprofileResult = profile.update_profile_detailsResult;
                            Toast.makeText(EditProfileActivity.this, profile.update_profile_detailsResult.Message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(EditProfileActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                    }
                }
                dataFetchService.hideProgressDialog();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // Clearing flagReset here stops a failed theme upload from making the next
                // successful update recreate the activity.
                flagReset = false;
                dataFetchService.hideProgressDialog();
                Toast.makeText(EditProfileActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * Any argument may be null; uploadAPI checks each getter before using its view.
     */
    private void setLinViews(LinearLayout linEdit, LinearLayout linView, View linButton, RelativeLayout linTitle){
        this.linEdit = linEdit;
        this.linView = linView;
        this.linButton = linButton;
        this.linTitle = linTitle;
    }

    public LinearLayout getLinEdit() {
        return linEdit;
    }

    public LinearLayout getLinView() {
        return linView;
    }

    public View getLinButton() {
        return linButton;
    }

    public RelativeLayout getLinTitle() {
        return linTitle;
    }

    private String resString(int name) {
        return getResources().getString(name);
    }

    private void setBlank(EditText editText){
        editText.setText("");
    }

    @Override
    public void selectedTheme(int position) {

        if (popupWindow != null)
            popupWindow.dismiss();

        // Position 7 sends no theme upload; every other position does.
        if (position != 7)
            uploadTheme(position);

    }

    /**
     * Function to set image picker
     */
    private void setBgThemeImage() {
        setImagePicker(imgCustomTheme, 2);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up in the action bar takes the same path as the back button, including its request
        // cancelling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the soft keyboard whenever the activity leaves the screen.
        utils.hideSoftKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
