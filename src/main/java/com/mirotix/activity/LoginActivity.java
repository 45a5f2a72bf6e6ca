/*
 * Login screen that pre-fills remembered credentials, turns part of a legal text into a link to
 * the privacy policy, and runs a two-step sign-in. Pressing login first saves or clears the
 * remembered credentials, then posts the credentials with device data; a status of "2" stores the
 * session details in UserPreferences and chains into a notification count request. When that
 * second request succeeds with status "1", it stores the count and opens
 * NotificationPreferencesActivity on the first successful login, or DrawerActivity on every later
 * one, tracked by a flag in a separate preference file. Each request shows a progress dialog that
 * every callback path hides, and the other text links each open another activity.
 */
package com.mirotix.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mirotix.R;
import com.mirotix.common.AppController;
import com.mirotix.common.Utils;
import com.mirotix.entity.Login;
import com.mirotix.entity.NotificationCount;
import com.mirotix.sharedPrefs.UserDataPreferences;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AnalyticsActivity {

    private static String handshakeKey = "YOUR_HANDSHAKE_KEY";
    private static String applicationName = "example app";
    private static String applicationAuthenticationKey = "YOUR_AUTHENTICATION_KEY";

    @Nullable
    @BindView(R.id.edtEmailId)
    TextInputEditText edtEmailId;

    @Nullable
    @BindView(R.id.edtPassword)
    TextInputEditText edtPassword;

    @Nullable
    @BindView(R.id.txtLineMiroTix)
    TextView txtLineMiroTix;

    @Nullable
    @BindView(R.id.img_profile)
    ImageView imgProfile;

    /**
     * The one required binding: binding fails outright if the view is missing, which is why
     * onCreate and btnLogin call it without checking for null.
     */
    @BindView(R.id.check_remember_me)
    CheckBox checkRememberMe;

    private DataFetchService dataFetchService;
    private UserPreferences userPreferences;
    private UserDataPreferences userDataPreferences;

    private Utils utils = new Utils();

    /**
     * Names a preference file of its own that holds only the first-login flag, kept apart from
     * UserPreferences and UserDataPreferences.
     */
    private static final String SHARED_PREF_FIRST_LOGIN = "SHARED_PREF_FIRST_LOGIN";
    private static final String FIRST_LOGIN = "FIRST_LOGIN";

    /**
     * Created only when the first-login flag is written in getNotificationCount.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must run after setContentView so the views exist, and before any field below is used.
        ButterKnife.bind(this);

        dataFetchService = new DataFetchService(LoginActivity.this);
        userPreferences = new UserPreferences(LoginActivity.this);
        userDataPreferences = new UserDataPreferences(LoginActivity.this);
        // Must be set here because getNotificationCount reads it when the login chain completes.
        sharedPref = getSharedPreferences(SHARED_PREF_FIRST_LOGIN, Context.MODE_PRIVATE);
        getSupportActionBar().hide();

        // Ticking the box as well as filling the fields means the next login press saves the same
        // credentials again instead of clearing them.
        if (userDataPreferences.isRemembered()) {
            utils.setEditText(edtEmailId, userDataPreferences.getUserName());
            utils.setEditText(edtPassword, userDataPreferences.getUserPassword());
            checkRememberMe.setChecked(true);
        }

        // Characters 86 up to but not including 90 of the resource string become the link, four
        // characters in all; the string must be at least 90 characters long or setSpan throws an
        // IndexOutOfBoundsException.
        setSpannableText(txtLineMiroTix, R.string.tata_text_1, 86, 90);
    }

    // Turns the given character range of the text into an underlined link to the privacy policy
    private void setSpannableText(TextView textView, int text, int from, int to) {
        // The text argument is a string resource id, not the text itself.
        SpannableString ss = new SpannableString(getResources().getString(text));

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                utils.setIntent(LoginActivity.this, PrivacyPolicyActivity.class, Bundle.EMPTY);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The parent call applies the default link styling first, then the underline is
                // forced on.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE covers the half-open range from to to, and text typed at either
        // edge is not added to the link.
        ss.setSpan(clickableSpan, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ss);
        // Without LinkMovementMethod the ClickableSpan would never receive taps; the transparent
        // highlight removes the coloured flash on the tapped range.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    private void callLoginAPI() {
        // All values are sent as strings; JSONObject.put with a null value removes the key, so a
        // device that has no Firebase token yet sends the request without a Token entry.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("UserName", utils.getEditText(edtEmailId));
            jsonObject.put("Password", utils.getEditText(edtPassword));
            jsonObject.put("EAN", "6pUrAFJnMTSKxTFspiQBHg==");
            jsonObject.put("EPIN", "5DEN1OKhV7KjpXIcEPW3aDzRl65XGDQ0");
            jsonObject.put("PhoneID", utils.deviceID(LoginActivity.this));
            jsonObject.put("Token", FirebaseInstanceId.getInstance().getToken());
            jsonObject.put("DeviceType", "a2");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Shown before the request; the success listener hides it once after either branch, and
        // the error listener hides it too.
        dataFetchService.showProgressDialog();
        dataFetchService.userLogin(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Login login = dataFetchService.getResponseObject(response, Login.class);

                if (login != null) {
                    // Status "2" marks a successful login; any other status shows the server's
                    // message and leaves the stored session untouched.
                    if (login.AuthenticationResult.status.equals("2")) {

                        // The session, token and user details are stored before the count request,
                        // which runs only after they are saved.
                        userPreferences.setSessionId(login.AuthenticationResult.LoginDetail.SessionID);
                        userPreferences.setToken(login.AuthenticationResult.LoginDetail.AuthenticationToken);
                        userPreferences.setUserId(login.AuthenticationResult.LoginDetail.EmployeeID);
                        userPreferences.setUserName(login.AuthenticationResult.LoginDetail.Username);
                        userPreferences.setLoginUrl(login.AuthenticationResult.LoginDetail.loginurl);
                        userPreferences.setProfileImage(login.AuthenticationResult.LoginDetail.Imagepath);
                        // The email is taken from the typed field, not from the response.
                        userPreferences.setUserEmail(utils.getEditText(edtEmailId));
                        userPreferences.setUserLoggedIn(2);

                        // Navigation away from this screen happens only inside this chained
                        // request, so a login that succeeds but whose count request fails stays on
                        // the login screen.
                        getNotificationCount();

                    } else {
                        Toast.makeText(LoginActivity.this, login.AuthenticationResult.Message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null result means the response could not be turned into a Login object,
                    // and it gets the same message as a network error.
                    Toast.makeText(LoginActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(LoginActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        }, jsonObject);
    }

    /**
     * The second step after a successful login: it stores the unread count, then picks the next
     * screen.
     */
    private void getNotificationCount() {
        dataFetchService.showProgressDialog();
        dataFetchService.getNotificationCount(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                NotificationCount notificationCount = dataFetchService.getResponseObject(response, NotificationCount.class);

                if (notificationCount != null) {
                    // This endpoint reports success as "1", unlike the login endpoint's "2".
                    if (notificationCount.GetNewNotificationCountResult.status.equals("1")) {
                        // TextUtils.isEmpty is true for both null and an empty string, so either
                        // case is stored as "0".
                        if (!TextUtils.isEmpty(notificationCount.GetNewNotificationCountResult.count)) {
                            userPreferences.setNotificationCount(notificationCount.GetNewNotificationCountResult.count);
                        } else {
                            userPreferences.setNotificationCount("0");
                        }

                        // A missing key defaults to true, so the first successful login opens
                        // notification preferences; after false is stored, later logins open the
                        // drawer.
                        if (sharedPref.getBoolean(FIRST_LOGIN, true)) {
                            editor = sharedPref.edit();
                            editor.putBoolean(FIRST_LOGIN, false);
                            // commit writes synchronously, so the flag is saved before the next
                            // activity starts.
                            editor.commit();
                            utils.setIntent(LoginActivity.this, NotificationPreferencesActivity.class, Bundle.EMPTY);
                        } else {
                            utils.setIntent(LoginActivity.this, DrawerActivity.class, Bundle.EMPTY);
                        }
                    } else {
                        Toast.makeText(LoginActivity.this, notificationCount.GetNewNotificationCountResult.Message, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoginActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
                }
                dataFetchService.hideProgressDialog();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                dataFetchService.hideProgressDialog();
                Toast.makeText(LoginActivity.this, "The service is temporarily unavailable. Please try after some time", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Optional
    @OnClick(R.id.txtNewUser)
    public void newUser() {
        utils.setIntent(LoginActivity.this, RegisterActivity.class, Bundle.EMPTY);
    }

    @Optional
    @OnClick(R.id.txtForgotPassword)
    public void forgotPassword() {
        utils.setIntent(LoginActivity.this, ForgotPasswordActivity.class, Bundle.EMPTY);
    }

    @Optional
    @OnClick(R.id.txtChangeInCmpEmilID)
    public void changeInCompany() {
        utils.setIntent(LoginActivity.this, ChangeEmailActivity.class, Bundle.EMPTY);
    }

    @Optional
    @OnClick(R.id.txtReactiveAccount)
    public void reactivateAccount() {
        utils.setIntent(LoginActivity.this, ReactivateAccountActivity.class, Bundle.EMPTY);
    }

    @Optional
    @OnClick(R.id.btnLogin)
    public void btnLogin() {
        // Credentials are saved or cleared before the request is sent, so the choice applies even
        // if the login itself then fails.
        if (checkRememberMe.isChecked()) {
            userDataPreferences.setUserName(utils.getEditText(edtEmailId));
            userDataPreferences.setUserPassword(utils.getEditText(edtPassword));
            userDataPreferences.setRemembered(true);
        } else {
            userDataPreferences.clearUserPreference();
        }

        callLoginAPI();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Pending requests are cancelled as the screen closes, so login and count callbacks are
        // not left to arrive afterwards.
        AppController.getInstance().cancelAllRequests();
        finish();
    }
}
