/*
 * Opens the channel section from the drawer with SectionTest's helpers and checks paging, playback
 * and the filter panel. Go lists a category when the search text is empty and searches when it is
 * not; Clear resets both and lists the first page. settle is called after reading rows, because
 * reading one can scroll a short list to its end and ask for another page.
 */
package com.mirotix.content;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.WebViewChannelActivity;
import com.mirotix.common.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Channel videos by category or by search text, in pages of 10; a row plays in WebViewChannelActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest extends SectionTest {

    @Test
    public void videosListByPagesAndARowPlaysIt() throws Exception {
        open("TataChannel");
        RecyclerView list = rows(R.id.recycler_view_channel, 10);
        // Category suggestions load along with the list, in this order.
        assertEquals(Arrays.asList("Leadership", "Innovation", "Community"), items(view(R.id.customauto_category)));
        assertEquals("Video 1: ideas that shipped", text(list, 0, R.id.tv_channel_title));
        scrollToEnd(list);
        row(rows(R.id.recycler_view_channel, 12), 0).performClick();
        // A row tap starts WebViewChannelActivity with the video's link in KEY_REDIRECT_URL.
        Intent intent = next();
        assertEquals(WebViewChannelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://video.portal.example/v/1", intent.getStringExtra(Constant.KEY_REDIRECT_URL));
    }

    @Test
    public void comingBackThroughTheDrawerListsTheVideosOnce() throws Exception {
        open("Home");
        LinearLayout sections = view(R.id.lin_drawer_a);
        // Drawer child 2 is the channel section and child 0 is home. Leaving and coming back must
        // not add the first page twice, so the count stays at 10.
        PortalTestSupport.tap(sections.getChildAt(2));
        rows(R.id.recycler_view_channel, 10);
        PortalTestSupport.tap(sections.getChildAt(0));
        PortalTestSupport.tap(sections.getChildAt(2));
        PortalTestSupport.settle();
        assertEquals(10, ((RecyclerView) view(R.id.recycler_view_channel)).getAdapter().getItemCount());
    }

    @Test
    public void goListsTheCategoryWithoutTextAndSearchesWithItAndClearListsAll() throws Exception {
        open("Tata Channel");
        rows(R.id.recycler_view_channel, 10);
        action(R.id.action_filter);
        pick(view(R.id.customauto_category), "Leadership");
        // A category with no search text lists only that category's four videos.
        view(R.id.btn_filter_go).performClick();
        assertEquals("Video 4: town hall", text(rows(R.id.recycler_view_channel, 4), 1, R.id.tv_channel_title));
        // Reading a row scrolls the short list to its end, which asks for the next page: let it land before the next tap.
        PortalTestSupport.settle();
        assertEquals(4, ((RecyclerView) view(R.id.recycler_view_channel)).getAdapter().getItemCount());

        ((EditText) view(R.id.channel_search_et)).setText("town hall");
        view(R.id.btn_filter_go).performClick();
        // With search text, Go searches instead and finds six videos.
        assertEquals("Video 2: town hall", text(rows(R.id.recycler_view_channel, 6), 0, R.id.tv_channel_title));
        PortalTestSupport.settle();

        // Clear empties the search text and lists the first ten again.
        view(R.id.btn_filter_clear).performClick();
        rows(R.id.recycler_view_channel, 10);
        assertEquals("", ((EditText) view(R.id.channel_search_et)).getText().toString());
    }
}
