/*
 * Fills and submits LoginActivity's form against a local portal server, then checks three things:
 * where the app goes next, what it keeps in UserPreferences, and how it reports a wrong password
 * or an unreachable server. It also checks the privacy link. logIn types the fields, sets
 * remember-me and taps login; next waits until a screen has been started and then takes it.
 */
package com.mirotix.account;

import static com.mirotix.PortalTestSupport.EMAIL;
import static com.mirotix.PortalTestSupport.PASSWORD;
import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.LoginActivity;
import com.mirotix.activity.NotificationPreferencesActivity;
import com.mirotix.activity.PrivacyPolicyActivity;
import com.mirotix.common.Constant;
import com.mirotix.sharedPrefs.UserDataPreferences;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logging in, and the privacy policy it links to. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * The remember flag decides whether the next LoginActivity opens with the e-mail, the password
     * and the box already filled.
     */
    private static LoginActivity logIn(String email, String password, boolean remember) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Steps.type(login, R.id.edtEmailId, email);
        Steps.type(login, R.id.edtPassword, password);
        ((CheckBox) login.findViewById(R.id.check_remember_me)).setChecked(remember);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /**
     * peek does not take the intent, so the wait can keep polling it; getNext then takes it, so a
     * later call sees only the screen started after that.
     */
    private static String next(LoginActivity login) throws InterruptedException {
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logInKeepsTheSessionAndOpensPreferencesTheFirstTimeThenTheDrawer() throws Exception {
        LoginActivity login = logIn(EMAIL, PASSWORD, true);
        // A first login goes to the notification preferences screen, not the drawer.
        assertEquals(NotificationPreferencesActivity.class.getName(), next(login));
        UserPreferences preferences = new UserPreferences(login);
        // The stored login state 2 matches the status "2" of an accepted login.
        assertEquals(2, preferences.getUserLoggedIn());
        assertEquals("1001", preferences.getUserId());
        assertEquals("Asha Rao", preferences.getUserName());
        assertEquals(EMAIL, preferences.getUserEmail());
        assertEquals("profile.png", preferences.getProfileImage());
        assertEquals("https://www.portal.example/", preferences.getLoginUrl());
        DataFetchService service = new DataFetchService(login);
        // A count fetched afresh must equal the one the app stored while logging in.
        JSONObject count = PortalTestSupport.<JSONObject>reply(service::getNotificationCount).getJSONObject("GetNewNotificationCountResult");
        assertEquals(count.getString("count"), preferences.getNotificationCount());

        // Because remember-me was ticked, the new screen opens filled in, and this second login
        // goes to the drawer.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(EMAIL, ((TextView) again.findViewById(R.id.edtEmailId)).getText().toString());
        assertEquals(PASSWORD, ((TextView) again.findViewById(R.id.edtPassword)).getText().toString());
        assertTrue(((CheckBox) again.findViewById(R.id.check_remember_me)).isChecked());
        again.findViewById(R.id.btnLogin).performClick();
        assertEquals(DrawerActivity.class.getName(), next(again));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndAnUnreachableServiceSaysSo() throws Exception {
        // Remember-me is off, so a failed login must store neither a session id nor the remembered
        // flag.
        LoginActivity login = logIn(EMAIL, "wrong", false);
        assertEquals("Invalid e-mail ID or password", Steps.awaitToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("", new UserPreferences(login).getSessionId());
        assertFalse(new UserDataPreferences(login).isRemembered());

        // With the server stopped, the same form submitted again gets no reply, and the app's
        // error path shows MSG_API_ERROR; the rule's stopPortal still runs afterwards.
        portal.server.stop(0);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals(Constant.MSG_API_ERROR, Steps.awaitToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void thePrivacyLinkOpensThePolicy() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tapLink taps the link span with the text "here" in that line of text.
        PrivacyPolicyActivity policy = Steps.start(Steps.tapLink(login, R.id.txtLineMiroTix, "here"), PrivacyPolicyActivity.class);
        assertEquals("Privacy Policy", policy.getSupportActionBar().getTitle().toString());
        // The WebView shadow records the URL that was asked for, without loading it.
        assertEquals(Constant.URL_LEGAL_DISCLAIMER, shadowOf((WebView) policy.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
