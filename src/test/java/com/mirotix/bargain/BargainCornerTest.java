/*
 * Exercises the bargain corner shown inside the drawer: the category grid and its ad counts, a
 * tile's category intent, the filter card's search and the Post an ad button. Each check reads the
 * intent the drawer recorded for a tap. The filtered search intent is also opened as a list to
 * check its results.
 */
package com.mirotix.bargain;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.BargainViewAdActivity;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.PostBargainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The bargain corner home, its category tiles, its filter card and Post an ad. */
@RunWith(RobolectricTestRunner.class)
public class BargainCornerTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Before
    public void setUp() throws Exception {
        PortalTestSupport.signIn(Robolectric.buildActivity(android.app.Activity.class).setup().get());
    }

    /** The toolbar action view whose icon carries this content description. */
    static View action(android.app.Activity activity, String description) {
        ArrayList<View> found = new ArrayList<>();
        // Matches views whose content description contains the text. The icon found is wrapped by
        // the clickable action view, so its parent is returned; with no match, get(0) fails with
        // an index error.
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return (View) found.get(0).getParent();
    }

    private static String count(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so only
        // tiles already on screen can be read.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.text_ads_no)).getText().toString();
    }

    @Test
    public void tilesCountAdsAndOpenTheirCategoryAndTheFilterSearches() throws Exception {
        // The drawer is opened directly on the Bargain Corner fragment through the
        // KEY_DRAWER_FRAGMENT extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class).putExtra("KEY_DRAWER_FRAGMENT", "Bargain Corner");
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recy_data);
        // Waits both for tiles and for the first count label, which can still be empty while the
        // tiles are laid out.
        idleUntil(() -> grid.getChildCount() > 0 && !count(grid, 0).isEmpty());
        assertEquals("1 ADS", count(grid, 0));
        assertEquals("12 ADS", count(grid, 4));
        assertEquals("0 ADS", count(grid, 5));

        // The tile at position 5 opens category 6 as a plain browse, with OUTER_SEARCH false.
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        Bundle tile = shadowOf(activity).getNextStartedActivity().getExtras();
        assertEquals(6, tile.getInt("CATEGORY_ID"));
        assertEquals(false, tile.getBoolean("OUTER_SEARCH"));

        action(activity, "filter").performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_filter).getVisibility());
        ((TextView) activity.findViewById(R.id.auto_category)).setText("Electronic goods");
        ((TextView) activity.findViewById(R.id.auto_location)).setText("Pune");
        ((TextView) activity.findViewById(R.id.edit_search)).setText("desktop");
        // The typed category and location names are sent as ids 5 and 2, and the search is marked
        // with OUTER_SEARCH true.
        activity.findViewById(R.id.btn_go).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(5, search.getIntExtra("CATEGORY_ID", -1));
        assertEquals(2, search.getIntExtra("LOCATION_ID", -1));
        assertEquals(true, search.getBooleanExtra("OUTER_SEARCH", false));
        RecyclerView ads = Robolectric.buildActivity(BargainViewAdActivity.class, search).setup().get().findViewById(R.id.recy_data);
        // The search intent opened as a list must show six ads, awaited through the adapter's item
        // count.
        idleUntil(() -> ads.getAdapter().getItemCount() == 6);
        assertEquals("Desktop computer (3)", ((TextView) ads.getChildAt(0).findViewById(R.id.txt_ad_description)).getText().toString());

        // The Post an ad button starts PostBargainActivity.
        activity.findViewById(R.id.btn_post_add).performClick();
        assertEquals(PostBargainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
