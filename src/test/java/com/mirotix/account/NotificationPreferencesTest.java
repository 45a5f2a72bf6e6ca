/*
 * Signs in and opens the notification preferences screen. It checks that a first run ticks all
 * eight categories, then saves a chosen subset through the toolbar's check action. It reads back
 * what the server stored and reopens the screen from the drawer's settings to find that subset
 * ticked. row, ticked and selectAll find the checkboxes in the inflated rows by their label, all
 * using the same check_notification_prefs id.
 */
package com.mirotix.account;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.NotificationPreferencesActivity;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Choosing the notification categories. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPreferencesTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Fails with the missing title when no row carries that label.
     */
    private static CheckBox row(NotificationPreferencesActivity activity, String title) {
        LinearLayout rows = activity.findViewById(R.id.lin_notification_prefs);
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = rows.getChildAt(i).findViewById(R.id.check_notification_prefs);
            if (box.getText().toString().equals(title)) {
                return box;
            }
        }
        throw new AssertionError(title);
    }

    /**
     * Labels of the ticked rows, in the order the rows appear on screen.
     */
    private static List<String> ticked(NotificationPreferencesActivity activity) {
        LinearLayout rows = activity.findViewById(R.id.lin_notification_prefs);
        List<String> ticked = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            CheckBox box = rows.getChildAt(i).findViewById(R.id.check_notification_prefs);
            if (box.isChecked()) {
                ticked.add(box.getText().toString());
            }
        }
        return ticked;
    }

    /**
     * The select-all row reuses the row layout, so its box is looked up inside its own container.
     */
    private static CheckBox selectAll(NotificationPreferencesActivity activity) {
        return activity.findViewById(R.id.lin_prefs_select_all).findViewById(R.id.check_notification_prefs);
    }

    private static Menu menu(NotificationPreferencesActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu();
    }

    @Test
    public void firstRunTicksAllThenSavesTheChosenOnesWhichComeBackTicked() throws Exception {
        // The sign-in on a plain activity only stores the session, which the preferences screen
        // uses for its request.
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
        NotificationPreferencesActivity prefs = Robolectric.buildActivity(NotificationPreferencesActivity.class).setup().get();
        // The rows are built only once the preferences reply arrives.
        Steps.awaitReply();
        assertEquals(8, ticked(prefs).size());
        assertTrue(selectAll(prefs).isChecked());
        // The notification action is hidden on a first run, and shows when the screen is opened
        // again from settings.
        assertFalse(menu(prefs).findItem(R.id.action_notification).isVisible());

        // Unticking one row clears select-all, and ticking select-all puts all eight back.
        row(prefs, "Information").performClick();
        assertFalse(selectAll(prefs).isChecked());
        assertEquals(7, ticked(prefs).size());
        selectAll(prefs).performClick();
        assertEquals(8, ticked(prefs).size());
        row(prefs, "Information").performClick();
        // With two rows unticked, six are left to save.
        row(prefs, "Publications").performClick();
        // The check item is shown as an action view, so its view is clicked rather than the menu
        // item.
        menu(prefs).findItem(R.id.action_check).getActionView().performClick();
        idleUntil(prefs::isFinishing);
        assertEquals(DrawerActivity.class.getName(), shadowOf(prefs).getNextStartedActivity().getComponent().getClassName());
        DataFetchService service = new DataFetchService(prefs);
        JSONObject stored = PortalTestSupport.reply((ok, error) -> service.getNotificationPrefs(ok, error, new JSONObject()));
        // Six ids are stored, one for each ticked category, in the order the server returns them.
        assertEquals("2,8,6,9,5,3", stored.getJSONObject("GetNotificationPreferencesResult").getJSONObject("NotificationPref").getString("PreferenceID"));

        // Settings entry 1 opens this screen again.
        NotificationPreferencesActivity again = Steps.start(Steps.settings(Steps.drawer(), 1), NotificationPreferencesActivity.class);
        Steps.awaitReply();
        assertEquals(List.of("Acme Channel", "Confluence", "Initiatives and contests", "Shopping and services", "Newsletter", "My Space"), ticked(again));
        assertFalse(selectAll(again).isChecked());
        assertTrue(menu(again).findItem(R.id.action_notification).isVisible());
        // Going back from this screen starts the drawer.
        again.onBackPressed();
        assertEquals(DrawerActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
