/*
 * Drives BargainViewAdActivity under Robolectric. Each test signs in and opens one category's ad
 * list through browse. It then polls with idleUntil until the list's adapter reaches an expected
 * count before tapping or asserting. The tests cover loading a further page when the scroll view
 * reaches its bottom, the filter panel's Go and Clear buttons, and which filter sections each
 * category shows. They also cover an outer search that finds nothing, which shows a toast and
 * closes the activity. set and check write straight into filter views, so Go reads them as if a
 * user had typed or ticked them.
 */
package com.mirotix.bargain;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.BargainViewAdActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A category's ads, paged from the stand-in, and the filter panel with Go and Clear. */
@RunWith(RobolectricTestRunner.class)
public class BrowseAdsTest {

    /**
     * A JUnit rule, so it wraps every test method in this class.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Before
    public void setUp() throws Exception {
        // A plain Activity is enough to sign in with. Because this runs before each test, every
        // browse call starts out signed in.
        PortalTestSupport.signIn(Robolectric.buildActivity(android.app.Activity.class).setup().get());
    }

    /** The list of that category once its first replies are in. */
    private static BargainViewAdActivity browse(int category, String keyword, boolean outer) throws InterruptedException {
        // All five extras are supplied on every call, with LOCATION_NAME empty and LOCATION_ID 0.
        // Only category, keyword and the outer-search flag vary between tests.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BargainViewAdActivity.class).putExtra("CATEGORY_ID", category)
                .putExtra("LOCATION_NAME", "").putExtra("KEYWORD", keyword).putExtra("LOCATION_ID", 0).putExtra("OUTER_SEARCH", outer);
        BargainViewAdActivity activity = Robolectric.buildActivity(BargainViewAdActivity.class, intent).setup().get();
        // Callers still poll with idleUntil for exact counts, so nothing relies on settle alone
        // having filled the list.
        PortalTestSupport.settle();
        return activity;
    }

    /**
     * Writes text straight into a filter field. Nothing is read back until Go or Clear is tapped.
     */
    private static void set(BargainViewAdActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Only ever ticks a box; clearing is left to the Clear button.
     */
    private static void check(BargainViewAdActivity activity, int id) {
        ((CheckBox) activity.findViewById(id)).setChecked(true);
    }

    @Test
    public void listLoadsTheNextPageAtTheBottom() throws Exception {
        BargainViewAdActivity activity = browse(5, "", false);
        RecyclerView list = activity.findViewById(R.id.recy_data);
        AutoCompleteTextView subCategory = activity.findViewById(R.id.auto_sub_category);
        // Waits for both the ten first-page rows and the three sub-category suggestions. Asserting
        // before both arrive would read an empty list or an empty adapter.
        idleUntil(() -> list.getAdapter().getItemCount() == 10 && subCategory.getAdapter().getCount() == 3);
        assertEquals("Electronic goods >> Laptops", ((TextView) list.getChildAt(0).findViewById(R.id.txt_ad_category)).getText().toString());
        NestedScrollView scroll = activity.findViewById(R.id.nested_scroll);
        // Scrolling to the bottom of the scroll view's only child triggers the next page. The
        // count going from 10 to 12 shows the second page's two rows were added after the first
        // ten rather than replacing them.
        scroll.scrollTo(0, scroll.getChildAt(0).getBottom());
        idleUntil(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void filterGoesAndClears() throws Exception {
        BargainViewAdActivity activity = browse(5, "", false);
        RecyclerView list = activity.findViewById(R.id.recy_data);
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        // The filter action sits in the toolbar and is reached through BargainCornerTest's helper;
        // tapping it makes ll_filter visible.
        BargainCornerTest.action(activity, "filter").performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_filter).getVisibility());

        set(activity, R.id.auto_sub_category, "Computers");
        set(activity, R.id.auto_price, "25,000 to 1,00,000");
        check(activity, R.id.check_new);
        activity.findViewById(R.id.btn_go).performClick();
        // Sub-category Computers, the 25,000 to 1,00,000 price range and New together narrow the
        // ten rows to six.
        idleUntil(() -> list.getAdapter().getItemCount() == 6);

        set(activity, R.id.auto_sub_category, "Laptops");
        // Resetting here means the toast check below sees only a toast raised by this Go tap.
        ShadowToast.reset();
        activity.findViewById(R.id.btn_go).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No ads match your search", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        // An empty filtered result empties the list but leaves the activity open, unlike the outer
        // search in the last test.
        assertFalse(activity.isFinishing());

        // Clear brings back the unfiltered first page of ten, empties the price text and unticks
        // New.
        activity.findViewById(R.id.btn_filter_clear).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("", ((TextView) activity.findViewById(R.id.auto_price)).getText().toString());
        assertFalse(((CheckBox) activity.findViewById(R.id.check_new)).isChecked());

        AutoCompleteTextView location = activity.findViewById(R.id.auto_location);
        // Location suggestions load separately; the test waits until all four are present before
        // typing Pune.
        idleUntil(() -> location.getAdapter() != null && location.getAdapter().getCount() == 4);
        set(activity, R.id.auto_location, "Pune");
        activity.findViewById(R.id.btn_go).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 6);
        // Filtering by location alone gives six rows, and the first is in Computers rather than
        // the Laptops seen first when unfiltered.
        assertEquals("Electronic goods >> Computers", ((TextView) list.getChildAt(0).findViewById(R.id.txt_ad_category)).getText().toString());
    }

    @Test
    public void eachCategoryShowsItsOwnFilters() throws Exception {
        int[] fields = {R.id.layout_room_no, R.id.ll_furnished_type, R.id.layout_age_group, R.id.layout_brand, R.id.layout_material_type, R.id.ll_condition};
        // Each row of shown is a category id followed by one flag per entry in fields, in the same
        // order. For example, {3, 0, 0, 1, 0, 0, 1} expects only the age group and condition
        // sections to be visible for category 3.
        int[][] shown = {{1, 1, 1, 0, 0, 0, 0}, {3, 0, 0, 1, 0, 0, 1}, {4, 0, 0, 0, 1, 0, 1}, {6, 0, 0, 0, 0, 1, 1}, {8, 0, 0, 0, 1, 0, 1}, {45, 0, 0, 0, 0, 0, 1}};
        for (int[] category : shown) {
            BargainViewAdActivity activity = browse(category[0], "", false);
            for (int i = 0; i < fields.length; i++) {
                // The message, category id slash field index, names the failing pair.
                assertEquals(category[0] + "/" + i, category[i + 1] == 1, activity.findViewById(fields[i]).getVisibility() == View.VISIBLE);
            }
        }
        BargainViewAdActivity activity = browse(1, "", false);
        RecyclerView list = activity.findViewById(R.id.recy_data);
        // Category 1 starts with a single ad.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        set(activity, R.id.auto_no_of_rooms, "2 Rooms");
        check(activity, R.id.check_fully_furnished);
        ShadowToast.reset();
        // Two rooms with only fully furnished ticked matches nothing, so the list empties and a
        // toast appears.
        activity.findViewById(R.id.btn_go).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, list.getAdapter().getItemCount());
        check(activity, R.id.check_semi_furnished);
        // Ticking semi furnished as well brings the one ad back, so with both boxes ticked either
        // furnishing type matches.
        activity.findViewById(R.id.btn_go).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void searchFromHomeWithoutResultsTellsAndCloses() throws Exception {
        // With OUTER_SEARCH true and a keyword that matches nothing, the activity finishes itself
        // after showing the toast.
        BargainViewAdActivity activity = browse(5, "no such thing", true);
        idleUntil(activity::isFinishing);
        assertEquals("No ads match your search", ShadowToast.getTextOfLatestToast());
    }
}
