/*
 * Drives the colleague search form that a drawer screen opens with the SearchColleagues fragment,
 * and checks what the form starts or shows. setUp signs in, saves the company list fetched through
 * DataFetchService into the local database, and only then builds the drawer. search fills the
 * three fields, clicks Go and waits until either another screen has been started or a toast has
 * appeared. It returns the started intent, or null when only a toast came. The first test feeds
 * that intent to ViewColleagueActivity to check a single match and a paged list. The second checks
 * the no-match toast and the log-out path after the session id is replaced.
 */
package com.mirotix.profile;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.LoginActivity;
import com.mirotix.activity.ViewColleagueActivity;
import com.mirotix.entity.Companies;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.sqlite.DatabaseHelper;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Search colleagues from the drawer, then browse the paged results. */
@RunWith(RobolectricTestRunner.class)
public class ColleagueTest {

    /**
     * JUnit applies the rule around each test, so its setup and teardown also bracket setUp.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Kept as a field so the first test can pause and resume this same drawer and then check that
     * the form was cleared.
     */
    private ActivityController<DrawerActivity> controller;
    private DrawerActivity drawer;

    @Before
    public void setUp() throws Exception {
        // The bare activity serves only as a Context for signing in and for the service and
        // database helper below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PortalTestSupport.signIn(activity);
        // The start screen fills the lookup tables that the company field is matched against.
        DataFetchService service = new DataFetchService(activity);
        // The companies must be stored through DatabaseHelper before the drawer is built, so that
        // the drawer finds them when it matches the company field.
        JSONObject companies = PortalTestSupport.reply((ok, error) -> service.getCompanies(ok, error));
        new DatabaseHelper(activity).insertCompanies(service.getResponseObject(companies, Companies.class).GetAllCompaniesResult);
        // The extra selects the search fragment. setup runs create, start and resume, so the form
        // views can be found by id straight away.
        controller = Robolectric.buildActivity(DrawerActivity.class, new Intent().putExtra("KEY_DRAWER_FRAGMENT", "SearchColleagues")).setup();
        drawer = controller.get();
    }

    private Intent search(String name, String company, String location) throws InterruptedException {
        // Reset so that a toast from an earlier search cannot end the wait below early.
        ShadowToast.reset();
        ((TextView) drawer.findViewById(R.id.edt_name)).setText(name);
        ((TextView) drawer.findViewById(R.id.auto_complete_company)).setText(company);
        ((TextView) drawer.findViewById(R.id.edt_location)).setText(location);
        drawer.findViewById(R.id.btn_filter_go).performClick();
        // Idling the main looper first runs the work the click posted. The wait then ends on
        // whichever comes first: a started screen or a toast.
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> shadowOf(drawer).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        // getNextStartedActivity removes the intent it returns, so the next search starts with an
        // empty queue.
        return shadowOf(drawer).getNextStartedActivity();
    }

    /**
     * findViewByPosition returns null for a row that is not laid out. That is why the tests scroll
     * to a row before reading it.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void formFindsColleaguesAndResultsPageOn() throws Exception {
        Intent results = search("arjun", "Acme Motors", "Bengaluru");
        ViewColleagueActivity found = Robolectric.buildActivity(ViewColleagueActivity.class, results).setup().get();
        RecyclerView list = found.findViewById(R.id.recy_data);
        // A name, company and location together narrow the result to exactly one colleague.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Name : Arjun Iyer", row(list, 0, R.id.txt_colleague_name));
        assertEquals("Company : Acme Motors", row(list, 0, R.id.txt_colleague_company));
        assertEquals("Email : colleague2@portal.example", row(list, 0, R.id.txt_colleague_email));

        // A pause and resume cycle is expected to clear the form, and the name field is checked
        // for that.
        controller.pause().resume();
        assertEquals("", ((TextView) drawer.findViewById(R.id.edt_name)).getText().toString());
        // With all three fields empty the search lists every colleague, and the first page holds
        // 10 rows.
        Intent all = search("", "", "");
        ViewColleagueActivity browse = Robolectric.buildActivity(ViewColleagueActivity.class, all).setup().get();
        RecyclerView pages = browse.findViewById(R.id.recy_data);
        assertEquals(10, pages.getAdapter().getItemCount());
        // Scrolling to the last of the first 10 rows asks for the next page. A count of 13 means 3
        // more rows were appended.
        pages.scrollToPosition(9);
        idleUntil(() -> pages.getAdapter().getItemCount() > 10);
        assertEquals(13, pages.getAdapter().getItemCount());
        // Row 12 only gets a view once the list has scrolled to it and the looper has run.
        pages.scrollToPosition(12);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Name : Sameer Gupta", row(pages, 12, R.id.txt_colleague_name));
    }

    @Test
    public void noMatchTellsAndEndedSessionLogsOut() throws Exception {
        // A search that matches no one starts nothing and only shows a toast.
        assertEquals(null, search("Nobody", "", ""));
        assertEquals("No colleague matches your search", ShadowToast.getTextOfLatestToast());

        // After the stored session id is replaced with a value the backend does not accept, the
        // next search is answered with Invalid Login.
        new UserPreferences(drawer).setSessionId("ended");
        assertEquals(null, search("", "", ""));
        assertEquals("Invalid Login", ShadowToast.getTextOfLatestToast());
        // The same message appears both as a toast and in an alert dialog, and that dialog's
        // positive button logs out.
        assertEquals("Invalid Login", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming opens LoginActivity and finishes the drawer, so the user cannot go back to
        // it.
        assertEquals(LoginActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(drawer.isFinishing());
    }
}
