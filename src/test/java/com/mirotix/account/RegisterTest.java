/*
 * Drives the self-registration screen end to end under Robolectric: opening it from Login,
 * choosing a company, level and function and then a country, state and city in turn, filling in
 * the name, e-mail and dates, and submitting. Each dropdown choice goes through Steps.pick.
 * Replies that fill dependent lists are awaited with idleUntil rather than assumed. The success
 * dialog carries the generated password, which the first test reuses to sign in and read the
 * stored profile back. The other two tests check the policy and help-desk links and the level
 * screen reached from the form.
 */
package com.mirotix.account;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.LevelActivity;
import com.mirotix.activity.LoginActivity;
import com.mirotix.activity.RegisterActivity;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.util.Arrays;

/** Registering, and the levels it explains. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Before
    public void setUp() throws Exception {
        // Each test first completes a first-run splash screen, so the form opens after the local
        // tables are filled rather than while they are still filling.
        Steps.fillTables();
    }

    private static RegisterActivity register() {
        // Taps the new-user link on a freshly set-up Login screen. Steps.open fails the test
        // unless the started intent targets RegisterActivity, then builds that activity from the
        // intent.
        return Steps.open(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.txtNewUser, RegisterActivity.class);
    }

    @Test
    public void registerFollowsTheCascadeAndStoresTheNewEmployee() throws Exception {
        RegisterActivity register = register();
        CustomAutoCompleteTextView company = register.findViewById(R.id.auto_complete_company), function = register.findViewById(R.id.auto_complete_function),
                country = register.findViewById(R.id.auto_complete_country), state = register.findViewById(R.id.auto_complete_state),
                city = register.findViewById(R.id.auto_complete_city);
        // The level list is compared as a whole, so both the four entries and their order are
        // fixed.
        assertEquals(Arrays.asList("Associate", "Executive", "Manager", "Senior leader"), Steps.items(register.findViewById(R.id.auto_complete_level)));
        assertTrue(Steps.items(company).contains("Acme Motors"));
        Steps.pick(company, "Acme Motors");
        Steps.pick(register.findViewById(R.id.auto_complete_level), "Manager");
        Steps.pick(function, "Other");
        // Choosing "Other" as the function must reveal the free-text row before anything is typed
        // into it.
        assertEquals(View.VISIBLE, register.findViewById(R.id.lin_other_function).getVisibility());
        Steps.type(register, R.id.edt_other_function, "Research");
        Steps.pick(country, "India");
        // Picking a country fills both the state list and a city list, and the condition waits for
        // both: India gives two states and a five-entry city list.
        idleUntil(() -> Steps.items(state).equals(Arrays.asList("Maharashtra", "Karnataka")) && Steps.items(city).size() == 5);
        PortalTestSupport.settle(); // the country's second city list comes before the state's
        Steps.pick(state, "Karnataka");
        // After the state pick, the city list must become the state's three entries, replacing the
        // country's five.
        idleUntil(() -> Steps.items(city).equals(Arrays.asList("Bengaluru", "Mysuru", "Other")));
        Steps.pick(city, "Other");
        assertEquals(View.VISIBLE, register.findViewById(R.id.lin_other_city).getVisibility());
        Steps.type(register, R.id.edt_other_city, "Hubli");
        Steps.type(register, R.id.edt_first_name, "Meera");
        Steps.type(register, R.id.edt_last_name, "Shah");
        Steps.type(register, R.id.edt_email_id, "meera@portal.example");
        // Tapping the birth-date field opens a DatePickerDialog. updateDate takes a zero-based
        // month, so month 2 is March, and the 5th of March 1992 is shown day first as 05/03/1992.
        register.findViewById(R.id.edt_dob).performClick();
        ((DatePickerDialog) ShadowDatePickerDialog.getLatestDialog()).updateDate(1992, 2, 5);
        Steps.confirm();
        assertEquals("05/03/1992", Steps.text(register, R.id.edt_dob));
        // The joining date is typed straight into the field rather than picked.
        Steps.type(register, R.id.edt_doj, "01/07/2016");

        // A submit before the policy box is ticked must be refused with a toast. Only the second
        // submit, after the tick, goes through.
        register.findViewById(R.id.btn_register).performClick();
        assertEquals("Please accept the privacy policy", Steps.awaitToast());
        register.findViewById(R.id.checkbox_policy).performClick();
        register.findViewById(R.id.btn_register).performClick();
        String message = Steps.awaitDialog();
        // The message doubles as the assertion message, so a failure prints what the dialog said.
        // The password must be "welcome" followed by digits.
        assertTrue(message, message.matches("Registration successful\\. Your password is welcome\\d+; please change it after you log in\\."));
        Steps.confirm();
        // Confirming the success dialog finishes the register screen.
        assertTrue(register.isFinishing());

        // Keeps only the word between " is " and ";", so a message reading "...is welcome42;
        // please change..." yields welcome42.
        String password = message.replaceAll(".* is (\\S+);.*", "$1");
        // Signing in with that password proves the account was stored. The reported user name
        // joins the first and last names typed above.
        assertEquals("Meera Shah", PortalTestSupport.signIn(register, "meera@portal.example", password).AuthenticationResult.LoginDetail.Username);
        DataFetchService service = new DataFetchService(register);
        JSONObject profile = PortalTestSupport.<JSONObject>reply(service::getProfile).getJSONObject("getprofileResult");
        // Eight profile fields are joined with spaces so that one assertion checks them all.
        // Company, level and function come back as the numbers shown rather than the picked names.
        // The other-function text, state, city and birth date come back as entered, and the
        // salutation reads "Mr." although the test never sets one.
        assertEquals("Mr. 2 3 9 Research Karnataka Hubli 05/03/1992", String.join(" ", profile.getString("Salutation"), profile.getString("Company"),
                profile.getString("Level"), profile.getString("Function"), profile.getString("OtherFunction"), profile.getString("State"),
                profile.getString("City"), profile.getString("Birth_date")));
    }

    @Test
    public void registerLinksOpenThePolicyPageAndAMailToTheHelpDesk() {
        RegisterActivity register = register();
        // Steps.tapLink requires the view's one clickable span to read exactly the given text,
        // clicks it and returns the intent it started.
        Intent page = Steps.tapLink(register, R.id.txt_policy, "our privacy policy");
        assertEquals("https://www.portal.example/Legal_disclaimer_policy/legal_disclaimer.htm", page.getDataString());
        // The help-desk link starts an intent that wraps the mailto intent in EXTRA_INTENT, so the
        // inner intent is unpacked before its address is checked.
        Intent mail = Steps.tapLink(register, R.id.txt_email_details, "info@portal.example").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:info@portal.example", mail.getDataString());
    }

    @Test
    public void levelQuestionListsTheLevels() {
        // The level question on the register form opens LevelActivity, which must list the same
        // four levels with "Senior leader" at position 3.
        LevelActivity levels = Steps.open(register(), R.id.txt_level_q, LevelActivity.class);
        ListView list = levels.findViewById(R.id.list_level);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Senior leader", list.getAdapter().getItem(3));
        assertEquals("Levels", levels.getSupportActionBar().getTitle().toString());
    }
}
