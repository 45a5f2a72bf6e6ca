/*
 * Opens several list sections from the drawer and checks their first rows, their paging and the
 * page a tapped row opens in the web view. The helpers come from SectionTest: rows waits for a
 * given row count, scrollToEnd scrolls to the last row and webPage reads the address the tap sent.
 * The last test covers an expired sign-in and then a portal that no longer answers.
 */
package com.mirotix.content;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.mirotix.R;
import com.mirotix.activity.LoginActivity;
import com.mirotix.sharedPrefs.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Announcements, careers, Confluence communities and Buzz Stop. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends SectionTest {

    @Test
    public void announcementsListByPagesAndARowOpensItsPage() throws Exception {
        open("Announcement");
        // Announcements arrive ten at a time; scrolling to the end grows the list to 12, and row
        // 11 is the twelfth item.
        RecyclerView list = rows(R.id.recycler_view_news, 10);
        assertEquals("Announcement 1: office hours change", text(list, 0, R.id.txt_headline));
        scrollToEnd(list);
        row(rows(R.id.recycler_view_news, 12), 11).performClick();
        assertEquals("https://www.portal.example/announcements/12", webPage());
    }

    @Test
    public void careerOpeningsListInOnePageAndARowOpensItsPage() throws Exception {
        open("Career Opportunities");
        // Careers come as a single page of 12, with a number in brackets after the headline and
        // the company on the second line.
        RecyclerView list = rows(R.id.recycler_view_news, 12);
        assertEquals("Sales manager (3)", text(list, 2, R.id.txt_headline));
        assertEquals("Acme Motors", text(list, 2, R.id.txt_desc_career));
        row(list, 2).performClick();
        assertEquals("https://careers.portal.example/jobs/3", webPage());
    }

    @Test
    public void confluenceOpensFromTheDrawerAndATileOpensItsPage() throws Exception {
        open("Home");
        ((LinearLayout) view(R.id.lin_drawer_a)).getChildAt(3).performClick();
        RecyclerView grid = rows(R.id.recycler_view_confluence, 6);
        assertEquals("Book circle 2", text(grid, 1, R.id.tv_confluence_title));
        row(grid, 1).performClick();
        assertEquals("https://www.portal.example/communities/2", webPage());
    }

    @Test
    public void buzzStopShowsItsHeaderAndTopicsAndATopicOpensItsPage() throws Exception {
        open("BuzzStop");
        // The list holds two rows: a header text, then a row that nests its own topics list.
        RecyclerView list = rows(R.id.mainRecyView, 2);
        assertEquals("Pick a topic and join the conversation.", text(list, 0, R.id.text_buzz_section));
        RecyclerView topics = row(list, 1).findViewById(R.id.recy_data);
        assertEquals(6, topics.getAdapter().getItemCount());
        assertEquals("Topic 1: hybrid work", text(topics, 0, R.id.text_buzz_stop));
        assertEquals("11 Members", text(topics, 0, R.id.text_members_count));
        row(topics, 0).performClick();
        assertEquals("https://www.portal.example/buzz/1", webPage());
    }

    @Test
    public void anEndedSessionLeadsToLoginAndAnUnreachablePortalSaysSo() throws Exception {
        // With the stored token replaced before the section opens, opening it ends in a sign-in
        // failure toast and an alert dialog.
        new UserPreferences(RuntimeEnvironment.getApplication()).setToken("expired");
        open("Announcement");
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Invalid Login", ShadowToast.getTextOfLatestToast());
        // Confirming the dialog is what starts LoginActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // The portal server is stopped only after the sign-in part has run; with the token still
        // expired, the toast now reports the service as unavailable instead of the sign-in
        // failure.
        portal.server.stop(0);
        open("Career Opportunities");
        idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("The service"));
        assertEquals("The service is temporarily unavailable. Please try after some time", ShadowToast.getTextOfLatestToast());
    }
}
