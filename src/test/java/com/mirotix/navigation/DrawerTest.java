/*
 * Exercises DrawerActivity, which shows section fragments in content_frame and has a drawer of
 * four row panels, lin_drawer_a to lin_drawer_d. Tapping a row either fills the next panel, swaps
 * the fragment or starts another screen. open signs in, stores the user's name and the test email
 * in UserPreferences for the drawer header, and starts the activity with an optional
 * KEY_DRAWER_FRAGMENT key. content runs pending work before reading the current fragment. The
 * tests cover the panels, Home's sections and banners, the mapping from keys to fragments, back
 * and exit, and the feedback mail.
 */
package com.mirotix.navigation;

import static com.mirotix.PortalTestSupport.idleUntil;
import static com.mirotix.PortalTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.EditProfileActivity;
import com.mirotix.activity.FeedbackActivity;
import com.mirotix.activity.FinishActivity;
import com.mirotix.activity.HelpActivity;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.AppController;
import com.mirotix.entity.Login;
import com.mirotix.fragment.*;
import com.mirotix.sharedPrefs.UserPreferences;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The drawer, Home, pages by key, exit and feedback. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Application context, taken again in setUp for building intents and preferences.
     */
    private Application app;
    /**
     * The login returned by the latest open call; its username is what the drawer header must
     * show.
     */
    private Login login;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Sign-in and the stored name and email have to be in place before the activity is built,
     * because the header shown on setup is compared with them. A null key leaves the extra out,
     * which opens Home.
     */
    private DrawerActivity open(String key) throws Exception {
        login = PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
        UserPreferences preferences = new UserPreferences(app);
        preferences.setUserName(login.AuthenticationResult.LoginDetail.Username);
        preferences.setUserEmail(PortalTestSupport.EMAIL);
        Intent intent = new Intent(app, DrawerActivity.class);
        if (key != null) {
            intent.putExtra("KEY_DRAWER_FRAGMENT", key);
        }
        return Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
    }

    /**
     * Idles the main looper and then waits in settle, so fragment transactions committed by a tap
     * have run before findFragmentById reads content_frame.
     */
    private static Fragment content(DrawerActivity drawer) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        PortalTestSupport.settle();
        return drawer.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * A row is a direct child of the panel's LinearLayout, counted from zero.
     */
    private static View row(DrawerActivity drawer, int panel, int index) {
        return ((LinearLayout) drawer.findViewById(panel)).getChildAt(index);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.txt_drawer_title)).getText().toString();
    }

    /**
     * The title color marks the selected section: colorPrimary for the current one and text_black
     * for the others, as the tests assert.
     */
    private static int colorOf(View row) {
        return ((TextView) row.findViewById(R.id.txt_drawer_title)).getCurrentTextColor();
    }

    /**
     * Resolves a color resource to its int value so it can be compared with getCurrentTextColor.
     */
    private static int color(Activity activity, int id) {
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void drawerPanelsOpenSectionsPagesAndProfile() throws Exception {
        DrawerActivity drawer = open(null);
        assertEquals(login.AuthenticationResult.LoginDetail.Username, ((TextView) drawer.findViewById(R.id.txt_drawer_name)).getText().toString());
        assertEquals(PortalTestSupport.EMAIL, ((TextView) drawer.findViewById(R.id.txt_drawer_email)).getText().toString());
        // Panel a holds 13 rows, and a fresh drawer with no key shows Home.
        assertEquals(13, ((LinearLayout) drawer.findViewById(R.id.lin_drawer_a)).getChildCount());
        assertTrue(content(drawer) instanceof HomeFragment);

        // Row 1 of panel a fills panel b, whose row 1 is News and opens NewsFragment.
        tap(drawer, row(drawer, R.id.lin_drawer_a, 1));
        assertEquals("News", title(row(drawer, R.id.lin_drawer_b, 1)));
        tap(drawer, row(drawer, R.id.lin_drawer_b, 1));
        assertTrue(content(drawer) instanceof NewsFragment);
        // The chosen row turns colorPrimary, and Home's row 0 in panel a goes back to text_black.
        assertEquals(color(drawer, R.color.colorPrimary), colorOf(row(drawer, R.id.lin_drawer_b, 1)));
        assertEquals(color(drawer, R.color.text_black), colorOf(row(drawer, R.id.lin_drawer_a, 0)));
        // Row 5 of panel b starts a page by KEY_REDIRECT_URL; tap returns the intent that was
        // started.
        assertEquals("https://www.portal.example/article/inside/Code-of-Conduct-2015",
                tap(drawer, row(drawer, R.id.lin_drawer_b, 5)).getStringExtra("KEY_REDIRECT_URL"));
        // Row 3 of panel b fills panel c, whose row 2 opens an outside site in WebViewActivity.
        tap(drawer, row(drawer, R.id.lin_drawer_b, 3));
        Intent web = tap(drawer, row(drawer, R.id.lin_drawer_c, 2));
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.africa-group.example/", web.getStringExtra("KEY_REDIRECT_URL"));

        // Walks b0, a4, b1 and c1 to reach panel d, whose row 1 opens DuologueFragment.
        tap(drawer, row(drawer, R.id.lin_drawer_b, 0));
        tap(drawer, row(drawer, R.id.lin_drawer_a, 4));
        tap(drawer, row(drawer, R.id.lin_drawer_b, 1));
        tap(drawer, row(drawer, R.id.lin_drawer_c, 1));
        tap(drawer, row(drawer, R.id.lin_drawer_d, 1));
        assertTrue(content(drawer) instanceof DuologueFragment);

        // Row 11 of panel a leads to the help row in panel b, which starts HelpActivity with
        // KEY_HELP_SCREEN_REDIRECT set to true.
        tap(drawer, row(drawer, R.id.lin_drawer_a, 11));
        Intent help = tap(drawer, row(drawer, R.id.lin_drawer_b, 4));
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        assertTrue(help.getBooleanExtra("KEY_HELP_SCREEN_REDIRECT", false));
        assertEquals(EditProfileActivity.class.getName(), tap(drawer, drawer.findViewById(R.id.img_edit_profile)).getComponent().getClassName());
        // The profile-image-changed flag is set and the drawer is then opened; the flag reading
        // false afterwards shows that opening the drawer consumes it.
        new UserPreferences(app).setProfileImageChanged(true);
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        assertFalse(new UserPreferences(app).getProfileImageChanged());
    }

    @Test
    public void homeShowsTheSectionsTurnsBannersAndRoutesTaps() throws Exception {
        DrawerActivity drawer = open(null);
        RecyclerView latest = drawer.findViewById(R.id.recycler_view_latest);
        // Home fills its sections from portal replies, and the latest list getting an adapter is
        // taken as the sign that they are bound.
        idleUntil(() -> latest.getAdapter() != null);
        LinearLayout news = drawer.findViewById(R.id.lin_home_news_row), careers = drawer.findViewById(R.id.lin_home_career_row);
        // With the default replies, there are three news rows and three announcement rows, and the
        // first career headline carries "(1)".
        assertEquals(3, news.getChildCount());
        assertEquals("Acme Steel commissions furnace line 1", ((TextView) news.getChildAt(0).findViewById(R.id.txt_headline)).getText().toString());
        assertEquals("Process engineer (1)", ((TextView) careers.getChildAt(0).findViewById(R.id.txt_headline)).getText().toString());
        assertEquals(3, ((LinearLayout) drawer.findViewById(R.id.lin_home_announcement_row)).getChildCount());
        assertEquals("Morning mist", ((TextView) drawer.findViewById(R.id.txt_photo_day_title)).getText().toString());
        assertEquals(4, latest.getAdapter().getItemCount());

        AutoScrollViewPager banners = drawer.findViewById(R.id.view_pager);
        assertEquals(3, banners.getAdapter().getCount());
        int shown = banners.getCurrentItem();
        // Seven seconds of looper time move the banner pager on by one, wrapping modulo the three
        // banners, so the check holds whichever page was showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals((shown + 1) % 3, banners.getCurrentItem());
        // instantiateItem returns banner 0's page view, whose image opens the contest list for
        // 3101.
        View banner = (View) banners.getAdapter().instantiateItem(banners, 0);
        Intent contest = tap(drawer, banner.findViewById(R.id.img_banner));
        assertEquals(PhotoContestListActivity.class.getName(), contest.getComponent().getClassName());
        assertEquals("3101", contest.getStringExtra("KEY_PHOTO_CONTEST_ID"));

        // Measuring and laying out at a fixed 1000 by 5000 makes the list bind view holders, so
        // positions 1 and 2 can be found.
        latest.measure(0, 0);
        latest.layout(0, 0, 1000, 5000);
        // Latest item 1 routes inside the app by drawer key, and item 2 opens a web page by URL.
        assertEquals("SpecialOffers", tap(drawer, latest.findViewHolderForAdapterPosition(1).itemView).getStringExtra("KEY_DRAWER_FRAGMENT"));
        assertEquals("https://www.portal.example/annual-report",
                tap(drawer, latest.findViewHolderForAdapterPosition(2).itemView).getStringExtra("KEY_REDIRECT_URL"));
        assertEquals("https://www.portal.example/news/1", tap(drawer, news.getChildAt(0)).getStringExtra("KEY_REDIRECT_URL"));

        // The career tab shows the career row and hides the news row; read more then opens the
        // career section.
        tap(drawer, drawer.findViewById(R.id.rel_sel_career));
        assertEquals(View.VISIBLE, careers.getVisibility());
        assertEquals(View.GONE, news.getVisibility());
        tap(drawer, drawer.findViewById(R.id.btn_read_more));
        assertTrue(content(drawer) instanceof CareerOpportunitiesFragment);
    }

    @Test
    public void homeBuildsOneRowPerEntryOfShorterLists() throws Exception {
        // Overriding two operations before open makes Home bind shorter lists: one job, one news
        // item and no articles. The row counts follow the list lengths, and an empty list leaves
        // its row with no children.
        answer("GetCareerJobs", "{\"GetCareerJobsResult\":{\"status\":\"2\",\"jobs\":[{\"Title\":\"Welder\",\"Company\":\"Acme\"}]}}");
        answer("GetHome_section_details", "{\"GetHome_section_detailsResult\":{\"status\":\"1\",\"TataNews\":[{\"Title\":\"One item\"}],"
                + "\"Articles\":[],\"Photo\":{\"Title\":\"Morning mist\",\"Employee_profile_pic\":\"photo.png\"}}}");
        DrawerActivity drawer = open(null);
        RecyclerView latest = drawer.findViewById(R.id.recycler_view_latest);
        idleUntil(() -> latest.getAdapter() != null);
        assertEquals(1, ((LinearLayout) drawer.findViewById(R.id.lin_home_career_row)).getChildCount());
        assertEquals(1, ((LinearLayout) drawer.findViewById(R.id.lin_home_news_row)).getChildCount());
        assertEquals(0, ((LinearLayout) drawer.findViewById(R.id.lin_home_announcement_row)).getChildCount());
        assertEquals("Morning mist", ((TextView) drawer.findViewById(R.id.txt_photo_day_title)).getText().toString());
    }

    /** Has the stand-in give this reply to the operation. */
    private void answer(String operation, String reply) {
        // Serves requests for /PortalClient.svc/ plus the operation name. It has to be registered
        // before open so that Home's first requests get this reply.
        portal.server.createContext("/PortalClient.svc/" + operation, exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count, not the string length, so replies with
            // non-ASCII text are not cut short.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @Test
    public void everyKeyOpensItsSectionAndAnUnknownOneHome() throws Exception {
        // Each pair is a key and the fragment it must open, and most sections accept both a spaced
        // label and a compact form. " Duologue" and " Quotient" have a leading space; "Duologue"
        // without it, "Confluence" and the empty key all fall back to Home.
        Object[][] keys = {{"Home", HomeFragment.class}, {"News", NewsFragment.class}, {"Announcement", AnnouncementFragment.class},
                {"Career Opportunities", CareerOpportunitiesFragment.class}, {"CareerOpportunities", CareerOpportunitiesFragment.class},
                {"Special Offers", SpecialOffersFragment.class}, {"SpecialOffers", SpecialOffersFragment.class},
                {"Tata Channel", TataChannelFragment.class}, {"TataChannel", TataChannelFragment.class},
                {"Tata Duologue", DuologueFragment.class}, {" Duologue", DuologueFragment.class},
                {"Tata Quotient", QuotientFragment.class}, {" Quotient", QuotientFragment.class},
                {"Tata Women@Work", WomenWorkFragment.class}, {"WomenWork", WomenWorkFragment.class},
                {"Tata Young Expressions", YoungFragment.class}, {"YoungExpressions", YoungFragment.class},
                {"Contests", ContestFragment.class}, {"Contest", ContestFragment.class}, {"Tata Sphere", SphereFragment.class},
                {"Sphere", SphereFragment.class}, {"Tata Review", ReviewFragment.class}, {"Review", ReviewFragment.class},
                {"Diversity Matters", DiversityMattersFragment.class}, {"DiversityMatters", DiversityMattersFragment.class},
                {"Weekly", NewsletterFragment.class}, {"Newsletter", NewsletterFragment.class}, {"Blogs", BlogFragment.class},
                {"Blog", BlogFragment.class}, {"Create an Album", CreateAlbumFragment.class}, {"CreateAlbum", CreateAlbumFragment.class},
                {"Post a Photo", PostPhotoFragment.class}, {"PhotoOfTheDay", PostPhotoFragment.class},
                {"Search Colleagues Form", SearchColleaguesFragment.class}, {"SearchColleagues", SearchColleaguesFragment.class},
                {"Buzz Stop", BuzzStopFragment.class}, {"BuzzStop", BuzzStopFragment.class}, {"Bargain Corner", BargainCornerFragment.class},
                {"Duologue", HomeFragment.class}, {"Confluence", HomeFragment.class}, {"", HomeFragment.class}};
        for (Object[] key : keys) {
            Intent intent = new Intent(app, DrawerActivity.class).putExtra("KEY_DRAWER_FRAGMENT", (String) key[0]);
            // Each key gets a fresh activity that is torn down before the next key.
            ActivityController<DrawerActivity> drawer = Robolectric.buildActivity(DrawerActivity.class, intent).setup();
            // The key is the assertion message, so a failure names the key that routed wrongly.
            assertEquals((String) key[0], key[1], content(drawer.get()).getClass());
            // Queued requests are cancelled before teardown so that replies for one key are not
            // delivered into the next activity.
            AppController.getInstance().cancelAllRequests();
            drawer.pause().stop().destroy();
        }
    }

    @Test
    public void backOnHomeAsksAndExitsElsewherePopsOrFinishes() throws Exception {
        DrawerActivity drawer = open(null);
        // Row 2 of panel a opens the channel section; back from a section other than Home returns
        // to Home.
        tap(drawer, row(drawer, R.id.lin_drawer_a, 2));
        assertTrue(content(drawer) instanceof TataChannelFragment);
        drawer.onBackPressed();
        assertTrue(content(drawer) instanceof HomeFragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returning to Home also moves the selection color back to Home's row and away from the
        // channel row.
        assertEquals(color(drawer, R.color.colorPrimary), colorOf(row(drawer, R.id.lin_drawer_a, 0)));
        assertEquals(color(drawer, R.color.text_black), colorOf(row(drawer, R.id.lin_drawer_a, 2)));
        // On Home, back asks before exiting. OK starts FinishActivity with
        // FLAG_ACTIVITY_CLEAR_TASK and finishes the drawer, and FinishActivity finishes itself at
        // once.
        drawer.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(drawer.getString(R.string.msg_exit_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Intent finish = tap(drawer, dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        assertTrue((finish.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(drawer.isFinishing());
        assertTrue(Robolectric.buildActivity(FinishActivity.class, finish).setup().get().isFinishing());

        // When the drawer is opened with the explicit "Home" key, back finishes it directly. An
        // unchanged count of shown dialogs shows that no exit question was asked.
        DrawerActivity opened = open("Home");
        int dialogs = ShadowDialog.getShownDialogs().size();
        opened.onBackPressed();
        assertTrue(opened.isFinishing());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void feedbackGoesToTheMailApp() throws Exception {
        DrawerActivity drawer = open(null);
        // The fab starts FeedbackActivity, whose send button starts an intent carrying the mail
        // intent in EXTRA_INTENT.
        Intent intent = tap(drawer, drawer.findViewById(R.id.fab));
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.edt_feedback)).setText("Great app ");
        // The trailing space typed into the feedback is trimmed from the mail text.
        Intent mail = tap(feedback, feedback.findViewById(R.id.btn_send)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@portal.example", mail.getDataString());
        assertEquals(feedback.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Great app", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
