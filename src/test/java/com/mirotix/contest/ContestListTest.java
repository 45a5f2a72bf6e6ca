/*
 * Drives the contest entries screen against the test portal, reading results through visible text,
 * view visibility and the intent each screen starts next, which Robolectric records instead of
 * launching. Every test signs in first, then opens the list for a contest id and waits until the
 * grid holds the expected number of entries with at least one row laid out. The static helpers
 * open, text and type are also used by SubmitEntryTest, so changing them changes both classes.
 * Contest 3101 still has upload quota left, while contest 3102 has it used up.
 */
package com.mirotix.contest;

import static com.mirotix.PortalTestSupport.idleUntil;
import static com.mirotix.PortalTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.PhotoContestActivity;
import com.mirotix.activity.PhotoContestCommentActivity;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.UploadContestPhotoActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.Constant;
import com.mirotix.customViews.CustomAutoCompleteTextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A contest's entries, and the upload quota that the entries and the entry screens check. */
@RunWith(RobolectricTestRunner.class)
public class ContestListTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Before
    public void setUp() throws Exception {
        // Signs in through a bare Activity so that every contest screen built afterwards starts
        // with a signed-in user.
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /**
     * Builds the list for the contest id and returns only once the adapter count equals entries
     * and the grid has child views. Checking the child count keeps callers from reading rows
     * before layout. For example, open("3101", 10) returns when ten entries are bound and the
     * first rows are drawn.
     */
    static PhotoContestListActivity open(String contest, int entries) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoContestListActivity.class).putExtra("KEY_PHOTO_CONTEST_ID", contest);
        PhotoContestListActivity activity = Robolectric.buildActivity(PhotoContestListActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        idleUntil(() -> grid.getAdapter().getItemCount() == entries && grid.getChildCount() > 0);
        return activity;
    }

    /**
     * Returns the text of the TextView with this id under view. A view of another type fails the
     * cast, and a missing id fails with a null dereference.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window, so any id in the activity's layout, the toolbar included, can be
     * read.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** Types at the cursor one key at a time, as the keyboard does; the tagging watchers read each key. */
    static void type(EditText field, String keys) {
        // Focus comes first so that the inserted characters go to this field.
        field.requestFocus();
        // Moves the cursor to the end so the keys are appended after any text already in the
        // field.
        field.setSelection(field.length());
        for (char key : keys.toCharArray()) {
            // Inserting one character per edit fires the text watchers once for each key, which a
            // single setText would not do.
            field.getText().insert(field.getSelectionStart(), String.valueOf(key));
        }
    }

    /**
     * Takes the next intent the activity started and asserts that it targets screen.
     * getNextStartedActivity consumes the intent, so each call sees a later one. If nothing was
     * started, the intent is null and getComponent throws.
     */
    private static Intent next(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void entriesPageLikeAndFilter() throws Exception {
        PhotoContestListActivity activity = open("3101", 10);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        assertEquals("Monsoon moments", text(activity, R.id.txt_title_photo_contest));
        View flooded = grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Flooded lane 2", text(flooded, R.id.txt_grid_contest_title));
        // Liking toggles: this entry goes from 1 to 2, while the first entry goes from blank to 1
        // and back to blank on a second tap, so a zero count shows as empty text.
        assertEquals("1", text(flooded, R.id.txt_likes));
        tap(flooded.findViewById(R.id.txt_likes));
        idleUntil(() -> text(flooded, R.id.txt_likes).equals("2"));
        View rain = grid.findViewHolderForAdapterPosition(0).itemView;
        tap(rain.findViewById(R.id.txt_likes));
        idleUntil(() -> text(rain, R.id.txt_likes).equals("1"));
        tap(rain.findViewById(R.id.txt_likes));
        idleUntil(() -> text(rain, R.id.txt_likes).isEmpty());
        // Scrolling to the last loaded row brings in the next page, which raises the count from 10
        // to 12.
        grid.scrollToPosition(9);
        idleUntil(() -> grid.getAdapter().getItemCount() == 12);

        ((Toolbar) activity.findViewById(R.id.action_bar)).getMenu().findItem(R.id.action_filter).getActionView().performClick();
        // The filter action opens a category dropdown; list position 1 selects the Name category.
        CustomAutoCompleteTextView category = activity.findViewById(R.id.auto_category);
        category.showDropDown();
        // Idling the main looper lets the dropdown list fill before a position is selected.
        shadowOf(Looper.getMainLooper()).idle();
        category.setListSelection(1);
        category.performCompletion();
        assertEquals("Name", category.getText().toString());
        ((TextView) activity.findViewById(R.id.edt_channel_search)).setText("arjun");
        tap(activity.findViewById(R.id.btn_go));
        // A name search narrows the grid to the single entry whose description starts with the
        // matched name.
        idleUntil(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        assertTrue(text(grid.getChildAt(0), R.id.txt_grid_contest_description).startsWith("Arjun Iyer, "));
        ((TextView) activity.findViewById(R.id.edt_channel_search)).setText("nobody");
        tap(activity.findViewById(R.id.btn_go));
        // A search with no match shows the empty message and hides the contest buttons.
        idleUntil(() -> activity.findViewById(R.id.txt_no_entries).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.lin_contest_buttons).getVisibility());
        // Cancel drops the filter and reloads the first page of ten, which brings the buttons
        // back.
        tap(activity.findViewById(R.id.btn_cancel));
        idleUntil(() -> grid.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_contest_buttons).getVisibility());
    }

    @Test
    public void buttonsOpenCommentsGuidelinesUploadAndEntry() throws Exception {
        PhotoContestListActivity activity = open("3101", 10);
        // The winner button stays hidden while a contest is still open for entries.
        assertEquals(View.GONE, activity.findViewById(R.id.btn_winner).getVisibility());
        tap(activity.findViewById(R.id.fab));
        // The comment screen and the entry screen each get the contest id as a string extra.
        assertEquals("3101", next(activity, PhotoContestCommentActivity.class).getStringExtra("KEY_PHOTO_CONTEST_ID"));
        tap(activity.findViewById(R.id.btn_view_contest));
        assertEquals("https://www.portal.example/contests/monsoon/rules", next(activity, WebViewActivity.class).getStringExtra(Constant.KEY_REDIRECT_URL));

        // Upload passes the quota as KEY_PHOTO_CONTEST_COUNT (5 here), along with the user's entry
        // title and the contest page name.
        tap(activity.findViewById(R.id.btn_upload_photo));
        Intent upload = next(activity, UploadContestPhotoActivity.class);
        assertEquals(5, upload.getIntExtra("KEY_PHOTO_CONTEST_COUNT", 0));
        assertTrue(upload.getBooleanExtra("KEY_PHOTO_CONTEST_TOTAL_COUNT", false));
        assertEquals("My monsoon", upload.getStringExtra("KEY_PHOTO_CONTEST_TITLE"));
        assertEquals("monsoon-moments", upload.getStringExtra("KEY_PHOTO_CONTEST_PAGE_NAME"));

        // Tapping grid row 1 opens that entry by gallery id "2" and finishes the list screen.
        tap(((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(1));
        Intent entry = next(activity, PhotoContestActivity.class);
        assertEquals("2", entry.getStringExtra("KEY_GALLERY_ID"));
        assertEquals("3101", entry.getStringExtra("KEY_PHOTO_CONTEST_ID"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withTheQuotaUsedUploadIsHiddenOrRefused() throws Exception {
        // Contest 3102 returns one entry and no remaining quota, so its upload button is INVISIBLE
        // (space kept) rather than GONE, and the winner button opens the winners page.
        PhotoContestListActivity list = open("3102", 1);
        assertEquals(View.INVISIBLE, list.findViewById(R.id.btn_upload_photo).getVisibility());
        tap(list.findViewById(R.id.btn_winner));
        assertEquals("https://www.portal.example/contests/desk/winners", next(list, WebViewActivity.class).getStringExtra(Constant.KEY_REDIRECT_URL));

        // Opens the entry screen directly for gallery 13; its own upload button checks the same
        // quota, refuses with a toast and starts nothing.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoContestActivity.class)
                .putExtra("KEY_GALLERY_ID", "13").putExtra("KEY_PHOTO_CONTEST_ID", "3102");
        PhotoContestActivity entry = Robolectric.buildActivity(PhotoContestActivity.class, intent).setup().get();
        idleUntil(() -> text(entry, R.id.text_photo_contest_title).equals("My desk"));
        tap(entry.findViewById(R.id.btn_upload_photo));
        assertEquals("You have already posted your entry. Thank you for participating.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(entry).getNextStartedActivity());
    }
}
