/*
 * Covers the two ways a session ends, changing the password and logging out, plus a change tried
 * under a session the server rejects. Each path ends in loginAfter, which takes the next intent
 * the activity started and checks that it clears the task, that the activity is finishing and that
 * the stored login state was reset. It then builds LoginActivity from that intent. Afterwards the
 * password test logs in with the old and then the new password, and the logout test replays the
 * old session to show the server closed it.
 */
package com.mirotix.account;

import static com.mirotix.PortalTestSupport.EMAIL;
import static com.mirotix.PortalTestSupport.PASSWORD;
import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.ChangePasswordActivity;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.LoginActivity;
import com.mirotix.activity.NotificationPreferencesActivity;
import com.mirotix.entity.Logout;
import com.mirotix.sharedPrefs.UserDataPreferences;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Changing the password, and logging out: both end the session and lead to Login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * loginAfter consumes the next started intent, so it is called once per ending, after the
     * dialog or click that ends the session.
     */
    private static LoginActivity loginAfter(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(from.isFinishing());
        UserPreferences preferences = new UserPreferences(from);
        // 1 is the logged-out value; StartTest shows that a launch with 1 stored goes to Login and
        // with 2 goes to the drawer.
        assertEquals(1, preferences.getUserLoggedIn());
        // Concatenating the three values and comparing with "" proves each is an empty string,
        // since a null among them would add the text "null" and fail.
        assertEquals("", preferences.getSessionId() + preferences.getUserId() + preferences.getUserName());
        return Steps.start(intent, LoginActivity.class);
    }

    @Test
    public void changePasswordNeedsTheOldOneThenLogsOutAndLoginTakesOnlyTheNewOne() throws Exception {
        // Steps.drawer signs the known employee in first, and row 2 of the Settings list must
        // start ChangePasswordActivity.
        ChangePasswordActivity change = Steps.start(Steps.settings(Steps.drawer(), 2), ChangePasswordActivity.class);
        Steps.type(change, R.id.edtOldPassword, "wrong");
        Steps.type(change, R.id.edtNewPassword, "newsecret");
        Steps.type(change, R.id.edtConfirmPassword, "newsecret");
        change.findViewById(R.id.btn_submit).performClick();
        // A wrong old password with matching new ones is refused with a toast, and the screen
        // stays open for another try.
        assertEquals("The old password is incorrect", Steps.awaitToast());
        assertFalse(change.isFinishing());

        // Only the old password is retyped; the new and confirm fields still hold "newsecret" from
        // the first attempt.
        Steps.type(change, R.id.edtOldPassword, PASSWORD);
        change.findViewById(R.id.btn_submit).performClick();
        assertEquals("Your password has been changed. Please log in again.", Steps.awaitDialog());
        Steps.confirm();
        LoginActivity login = loginAfter(change);
        Steps.type(login, R.id.edtEmailId, EMAIL);
        Steps.type(login, R.id.edtPassword, PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // After the change, the old password no longer logs in.
        assertEquals("Invalid e-mail ID or password", Steps.awaitToast());
        Steps.type(login, R.id.edtPassword, "newsecret");
        login.findViewById(R.id.btnLogin).performClick();
        // peekNextStartedActivity leaves the intent in place, so the wait does not consume it and
        // the next line can still read it. A successful login opens the notification preferences.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(NotificationPreferencesActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEndedSessionSendsChangePasswordBackToLogin() throws Exception {
        // Stores a session id the server rejects before the screen is built, so the submit below
        // is answered with Invalid Login.
        new UserPreferences(RuntimeEnvironment.getApplication()).setSessionId("ended");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Submitting with every field empty still reaches the server, whose Invalid Login answer
        // shows both as an alert and as a toast.
        change.findViewById(R.id.btn_submit).performClick();
        assertEquals("Invalid Login", Steps.awaitDialog());
        assertEquals("Invalid Login", Steps.awaitToast());
        // Only confirming the alert ends the screen and leads on to Login.
        Steps.confirm();
        loginAfter(change);
    }

    @Test
    public void logoutAsksClosesTheSessionAndKeepsRememberMe() throws Exception {
        // The remember-me credentials live in UserDataPreferences, apart from the session kept in
        // UserPreferences, so logging out can clear one and keep the other.
        UserDataPreferences remembered = new UserDataPreferences(RuntimeEnvironment.getApplication());
        remembered.setUserName(EMAIL);
        remembered.setUserPassword(PASSWORD);
        remembered.setRemembered(true);
        DrawerActivity drawer = Steps.drawer();
        UserPreferences preferences = new UserPreferences(drawer);
        // The session id and token are kept so the closed session can be replayed at the end.
        String session = preferences.getSessionId(), token = preferences.getToken();
        LinearLayout main = drawer.findViewById(R.id.lin_drawer_a);

        // Child 12 of the main drawer list is the logout entry; Steps.settings uses child 11 for
        // Settings.
        main.getChildAt(12).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to log out?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Cancelling the confirmation must leave the drawer open and the session id unchanged.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(drawer.isFinishing());
        assertEquals(session, preferences.getSessionId());
        main.getChildAt(12).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The logout request is answered asynchronously, so the test idles until the drawer
        // finishes.
        idleUntil(drawer::isFinishing);
        LoginActivity login = loginAfter(drawer);
        // The remembered e-mail and password survive logout and are shown filled in on Login.
        assertEquals(EMAIL, Steps.text(login, R.id.edtEmailId));
        assertEquals(PASSWORD, Steps.text(login, R.id.edtPassword));

        // Restoring the old session id and token and sending logout again gets "Invalid Login",
        // which shows the first logout also closed the session on the server.
        preferences.setSessionId(session);
        preferences.setToken(token);
        DataFetchService service = new DataFetchService(login);
        JSONObject again = PortalTestSupport.reply((ok, error) -> service.setLogout(ok, error, new JSONObject()));
        assertEquals("Invalid Login", service.getResponseObject(again, Logout.class).LogoutResult.Message);
    }
}
