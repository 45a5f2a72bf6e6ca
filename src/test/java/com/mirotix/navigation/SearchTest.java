/*
 * Drives the global search screen through Robolectric. open(boolean) optionally signs in, builds
 * the drawer, taps its toolbar search action and starts SearchActivity with the intent that tap
 * returns. find types a keyword, presses go and waits for an exact result count. open(int) lays
 * the result list out so a row has a view holder, then taps it and returns the intent fired. The
 * first test covers paging, routing of typed and spoken results, and clearing; the second covers
 * an empty keyword and a session id the server rejects.
 */
package com.mirotix.navigation;

import static com.mirotix.PortalTestSupport.idleUntil;
import static com.mirotix.PortalTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.SearchActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.sharedPrefs.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The global search. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Set by open(boolean) and read by find and open(int), so open(boolean) must run first in
     * every test.
     */
    private SearchActivity search;
    private RecyclerView results;

    /**
     * Overloaded with open(int): this form builds the screen, the int form taps a result row.
     * Sign-in goes through a separate throwaway Activity before the drawer is built, so the drawer
     * already starts signed in.
     */
    private void open(boolean signedIn) throws Exception {
        if (signedIn) {
            PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
        }
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        Toolbar toolbar = drawer.findViewById(R.id.toolbar);
        // The intent the drawer fired for the search action is reused to start SearchActivity, so
        // any extras the drawer adds are kept.
        Intent intent = tap(drawer, toolbar.getMenu().findItem(R.id.action_search).getActionView());
        search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        results = search.findViewById(R.id.recycler_view_search);
    }

    /**
     * shown is the exact adapter count the wait condition compares against, so a keyword expected
     * to match nothing passes 0.
     */
    private void find(String keyword, int shown) throws Exception {
        ((EditText) search.findViewById(R.id.edt_search)).setText(keyword);
        tap(search, search.findViewById(R.id.btn_filter_go));
        idleUntil(() -> results.getAdapter().getItemCount() == shown);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the
     * list is scrolled, measured and given a 1000 by 5000 layout before the row's item view is
     * tapped.
     */
    private Intent open(int position) {
        results.scrollToPosition(position);
        results.measure(0, 0);
        results.layout(0, 0, 1000, 5000);
        return tap(search, results.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void keywordTypedOrSpokenFindsPagedResultsThatRouteAndClear() throws Exception {
        open(true);
        find("offer", 10);
        List<Integer> loaded = new ArrayList<>();
        // Each pass records the current count, scrolls to its last row and waits for the count to
        // grow; the five-pass cap stops the loop if growth stalls. With pages of ten and 24 hits
        // the passes record 10 and 20, and the third page adds the last 4.
        while (results.getAdapter().getItemCount() < 24 && loaded.size() < 5) {
            int count = results.getAdapter().getItemCount();
            loaded.add(count);
            results.scrollToPosition(count - 1);
            idleUntil(() -> results.getAdapter().getItemCount() > count);
        }
        assertEquals(List.of(10, 20), loaded);
        // Scrolling to the final row again and idling must leave the count at 24, so no further
        // page is requested after the short last page.
        results.scrollToPosition(23);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, results.getAdapter().getItemCount());
        // This hit routes into DrawerActivity with a fragment key rather than to a screen of its
        // own.
        Intent offers = open(0);
        assertEquals(DrawerActivity.class.getName(), offers.getComponent().getClassName());
        assertEquals("SpecialOffers", offers.getStringExtra("KEY_DRAWER_FRAGMENT"));

        // A keyword with four hits whose first result opens WebViewActivity with the page address
        // in KEY_REDIRECT_URL.
        find("Acme Steel", 4);
        Intent web = open(0);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.portal.example/news/1", web.getStringExtra("KEY_REDIRECT_URL"));

        Intent speech = tap(search, search.findViewById(R.id.img_mike));
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        assertEquals("Speak to Search", speech.getStringExtra(RecognizerIntent.EXTRA_PROMPT));
        // The recognizer returns two candidates; only the first ends up in the search field, and
        // the search runs without pressing go, giving one photo contest hit.
        ArrayList<String> spoken = new ArrayList<>(List.of("monsoon", "mon soon"));
        shadowOf(search).receiveResult(speech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, spoken));
        idleUntil(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("monsoon", ((TextView) search.findViewById(R.id.edt_search)).getText().toString());
        Intent contest = open(0);
        assertEquals(PhotoContestListActivity.class.getName(), contest.getComponent().getClassName());
        assertEquals("3101", contest.getStringExtra("KEY_PHOTO_CONTEST_ID"));

        // Clearing empties both the field and the list at once, checked without any wait.
        tap(search, search.findViewById(R.id.btn_filter_clear));
        assertEquals("", ((TextView) search.findViewById(R.id.edt_search)).getText().toString());
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void emptyKeywordIsToldAndAnEndedSessionShowsTheMessage() throws Exception {
        open(true);
        // Go with an empty field shows a toast and leaves the list empty.
        tap(search, search.findViewById(R.id.btn_filter_go));
        idleUntil(() -> "Please enter a word to search for".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, results.getAdapter().getItemCount());

        // Overwriting the stored session id makes the next search fail: find waits for 0 items,
        // then the test looks for the "Invalid Login" alert.
        new UserPreferences(search).setSessionId("ended");
        find("offer", 0);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Invalid Login".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
