/*
 * Drives the three account screens that the login screen links to against a local portal server,
 * started fresh for each test by the Portal rule. In each test, a rejected address must show a
 * toast and keep the screen open. An accepted one must show a dialog, and confirming it must
 * finish the screen. Each test then checks the effect on the server by signing in through
 * PortalTestSupport.signIn and comparing the status: "2" when the login is accepted and "0" when
 * it is refused.
 */
package com.mirotix.account;

import static com.mirotix.PortalTestSupport.EMAIL;
import static com.mirotix.PortalTestSupport.PASSWORD;
import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.ChangeEmailActivity;
import com.mirotix.activity.ForgotPasswordActivity;
import com.mirotix.activity.LoginActivity;
import com.mirotix.activity.ReactivateAccountActivity;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.entity.Login;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The requests Login leads to for a forgotten password, a new company e-mail, a deactivated account. */
@RunWith(RobolectricTestRunner.class)
public class AccountRequestsTest {

    /**
     * Starts a new server on a free port before each test, and after the test cancels pending
     * requests and stops it.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * setup() takes the activity through create, start and resume, so its views can be used at
     * once.
     */
    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * As the asserts use it, "2" is an accepted login and "0" a refused one.
     */
    private static String status(Login login) {
        return login.AuthenticationResult.status;
    }

    @Test
    public void forgotPasswordResetsItThroughTheStandIn() throws Exception {
        // The first submit uses an unregistered address and must only show a toast; the second
        // uses the known address.
        ForgotPasswordActivity forgot = Steps.open(login(), R.id.txtForgotPassword, ForgotPasswordActivity.class);
        Steps.type(forgot, R.id.edtEmailId, "nobody@portal.example");
        forgot.findViewById(R.id.btn_submit).performClick();
        assertEquals("This e-mail ID is not registered", Steps.awaitToast());
        Steps.type(forgot, R.id.edtEmailId, EMAIL);
        forgot.findViewById(R.id.btn_submit).performClick();
        assertEquals("Your password has been reset to reset1001; please change it after you log in.", Steps.awaitDialog());
        Steps.confirm();
        assertTrue(forgot.isFinishing());
        // After the reset, the old password is refused and the reset one is accepted, which shows
        // the server changed the account.
        assertEquals("0", status(PortalTestSupport.signIn(forgot, EMAIL, PASSWORD)));
        assertEquals("2", status(PortalTestSupport.signIn(forgot, EMAIL, "reset1001")));
    }

    @Test
    public void changeOfCompanyEmailMovesTheAccount() throws Exception {
        Steps.fillTables();
        ChangeEmailActivity change = Steps.open(login(), R.id.txtChangeInCmpEmilID, ChangeEmailActivity.class);
        CustomAutoCompleteTextView state = change.findViewById(R.id.auto_complete_state), city = change.findViewById(R.id.auto_complete_city);
        Steps.type(change, R.id.edt_old_email_id, "asha@portal.example");
        Steps.type(change, R.id.edt_new_email_id, "asha.rao@power.example");
        Steps.pick(change.findViewById(R.id.auto_complete_company), "Acme Power");
        Steps.type(change, R.id.edt_designation, "Lead engineer");
        Steps.pick(change.findViewById(R.id.auto_complete_level), "Manager");
        Steps.pick(change.findViewById(R.id.auto_complete_function), "Finance");
        Steps.pick(change.findViewById(R.id.auto_complete_country), "India");
        // The state list fills only after the country's reply comes in, so wait for both entries
        // before picking one.
        idleUntil(() -> Steps.items(state).size() == 2);
        PortalTestSupport.settle(); // the country's own city lists, asked for twice, come before the state's
        Steps.pick(state, "Maharashtra");
        // The city list depends on the picked state, and it ends with an "Other" entry.
        idleUntil(() -> Steps.items(city).equals(Arrays.asList("Mumbai", "Pune", "Other")));
        Steps.pick(city, "Pune");
        Steps.type(change, R.id.edt_doj, "01/02/2018");
        change.findViewById(R.id.btn_submit).performClick();
        // This first submit uses an unregistered old address, so the screen must stay open with a
        // toast.
        assertEquals("The old e-mail ID is not registered", Steps.awaitToast());

        Steps.type(change, R.id.edt_old_email_id, EMAIL);
        change.findViewById(R.id.btn_submit).performClick();
        assertEquals("Your e-mail ID has been changed to asha.rao@power.example. Please log in with it.", Steps.awaitDialog());
        Steps.confirm();
        assertTrue(change.isFinishing());
        // The old address is refused and the new one accepted with the same password, so the
        // account was moved.
        assertEquals("0", status(PortalTestSupport.signIn(change, EMAIL, PASSWORD)));
        assertEquals("2", status(PortalTestSupport.signIn(change, "asha.rao@power.example", PASSWORD)));
        DataFetchService service = new DataFetchService(change);
        // getProfile sends the session that signIn just stored; the picked company, function and
        // level come back as ids, while designation, city and date come back as entered.
        JSONObject profile = PortalTestSupport.<JSONObject>reply(service::getProfile).getJSONObject("getprofileResult");
        assertEquals("3 Lead engineer 1 3 Pune 01/02/2018", String.join(" ", profile.getString("Company"), profile.getString("Designation"),
                profile.getString("Function"), profile.getString("Level"), profile.getString("City"), profile.getString("doj")));
    }

    @Test
    public void reactivateOpensADeactivatedAccountAgain() throws Exception {
        ReactivateAccountActivity reactivate = Steps.open(login(), R.id.txtReactiveAccount, ReactivateAccountActivity.class);
        // A deactivated account gets a message instead of status "2", so signIn stores no session
        // for it.
        assertEquals("Your account is deactivated. Please reactivate it first.",
                PortalTestSupport.signIn(reactivate, "former@portal.example", PASSWORD).AuthenticationResult.Message);
        Steps.type(reactivate, R.id.edtEmailId, EMAIL);
        reactivate.findViewById(R.id.btn_submit).performClick();
        // An account that is already active is refused with a toast, and the screen stays open.
        assertEquals("Your account is already active", Steps.awaitToast());
        Steps.type(reactivate, R.id.edtEmailId, "former@portal.example");
        reactivate.findViewById(R.id.btn_submit).performClick();
        assertEquals("Your account has been reactivated. You can log in now.", Steps.awaitDialog());
        Steps.confirm();
        assertTrue(reactivate.isFinishing());
        // After the reactivation, the same account logs in with status "2".
        assertEquals("2", status(PortalTestSupport.signIn(reactivate, "former@portal.example", PASSWORD)));
    }
}
