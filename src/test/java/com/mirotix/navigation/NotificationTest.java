/*
 * Checks the notification features. The toolbar bell on DrawerActivity shows the unread count
 * stored in UserPreferences and opens NotificationActivity. That screen lists notifications in
 * date groups, clears the stored count and routes each item by its kind. The messaging service
 * turns a push's data map into a system notification whose tap intent is routed the same way, and
 * the token service logs a refresh while the login request carries the token. Posted
 * notifications, logs and started intents are read from Robolectric shadows.
 */
package com.mirotix.navigation;

import static com.mirotix.PortalTestSupport.idleUntil;
import static com.mirotix.PortalTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.LoginActivity;
import com.mirotix.activity.NotificationActivity;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.AppController;
import com.mirotix.firebase.MiroTixFirebaseInstanceIdService;
import com.mirotix.firebase.MiroTixFirebaseMessagingService;
import com.mirotix.sharedPrefs.UserPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The notification list, the bell's badge, push messages and the push token. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Application context, set before each test.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * The count badge is a TextView inside the bell's action view in the toolbar menu; the badge's
     * parent is what receives the tap.
     */
    private static TextView bell(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        return toolbar.getMenu().findItem(R.id.action_notification).getActionView().findViewById(R.id.txt_notification_count);
    }

    @Test
    public void notificationsComeGroupedByDatePagedAndRouteTheirItems() throws Exception {
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
        // A stored count of 7 lets the test see the list screen reset it to "0".
        new UserPreferences(app).setNotificationCount("7");
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class).setup();
        DrawerActivity drawer = controller.get();
        Intent open = tap(drawer, (View) bell(drawer).getParent());
        assertEquals(NotificationActivity.class.getName(), open.getComponent().getClassName());

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_notification);
        // Waits for two date groups, with twelve rows in the second, before reading either group.
        idleUntil(() -> list.getChildCount() == 2 && ((LinearLayout) list.getChildAt(1).findViewById(R.id.lin_notification)).getChildCount() == 12);
        LinearLayout today = list.getChildAt(0).findViewById(R.id.lin_notification);
        assertEquals(12, today.getChildCount());
        assertEquals("Information New in News: update 1", ((TextView) today.getChildAt(0).findViewById(R.id.txt_notification_title)).getText().toString());
        assertEquals("0", new UserPreferences(app).getNotificationCount());

        // Groups start collapsed, and tapping a group's date header expands it.
        assertEquals(View.GONE, today.getVisibility());
        list.getChildAt(0).findViewById(R.id.txt_notification_date).performClick();
        assertEquals(View.VISIBLE, today.getVisibility());
        // Items route by kind: a section item carries its drawer key, a contest item opens the
        // list with its id, and a URL item opens the web view with KEY_NOTIFICATION_URL_FLAG set.
        assertEquals("News", tap(activity, today.getChildAt(0)).getStringExtra("KEY_DRAWER_FRAGMENT"));
        Intent contest = tap(activity, today.getChildAt(1));
        assertEquals(PhotoContestListActivity.class.getName(), contest.getComponent().getClassName());
        assertEquals("3101", contest.getStringExtra("KEY_PHOTO_CONTEST_ID"));
        Intent web = tap(activity, today.getChildAt(2));
        assertEquals("https://www.portal.example/offers/3", web.getStringExtra("KEY_REDIRECT_URL"));
        assertTrue(web.getBooleanExtra("KEY_NOTIFICATION_URL_FLAG", false));

        // Back only finishes the screen and starts nothing else.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Pausing and resuming the drawer re-reads the stored count, which is now "0", so the
        // badge hides.
        controller.pause().resume();
        assertEquals(View.GONE, bell(drawer).getVisibility());
    }

    @Test
    public void everyBellShowsTheStoredCountAndHidesAtZero() throws Exception {
        // With 5 stored, each of the three sections' bells shows the same value and re-reads it on
        // resume.
        new UserPreferences(app).setNotificationCount("5");
        for (String key : new String[]{"Home", "News", "Blogs"}) {
            ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class,
                    new Intent(app, DrawerActivity.class).putExtra("KEY_DRAWER_FRAGMENT", key)).setup();
            assertEquals(key, View.VISIBLE, bell(controller.get()).getVisibility());
            assertEquals(key, "5", bell(controller.get()).getText().toString());
            // Storing "0" and resuming hides the badge; the count is set back to "5" before the
            // next key.
            new UserPreferences(app).setNotificationCount("0");
            controller.pause().resume();
            assertEquals(key, View.GONE, bell(controller.get()).getVisibility());
            new UserPreferences(app).setNotificationCount("5");
            // Requests are cancelled and the activity is destroyed before the next key is built.
            AppController.getInstance().cancelAllRequests();
            controller.pause().stop().destroy();
        }
    }

    /**
     * Clears earlier notifications so that index 0 is the one this message posted; if nothing is
     * posted, get(0) throws IndexOutOfBoundsException.
     */
    private Notification push(MiroTixFirebaseMessagingService service, NotificationManager manager, Map<String, String> data) {
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage(data));
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /**
     * The pending intent may hold several saved intents; the last one is taken as the tap's
     * destination, which also works when there is only one.
     */
    private static Intent target(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void pushMessagePostsANotificationThatRoutesItsTap() {
        MiroTixFirebaseMessagingService service = Robolectric.buildService(MiroTixFirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // A URL in the data routes to the web view with the notification flag set; the title is
        // the app's fixed notification title and the text is the message.
        Notification web = push(service, manager, Map.of("Message", "Read the annual report", "URL", "https://www.portal.example/annual-report"));
        assertEquals("Tata World", web.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Read the annual report", web.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent page = target(web);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.portal.example/annual-report", page.getStringExtra("KEY_REDIRECT_URL"));
        assertTrue(page.getBooleanExtra("KEY_NOTIFICATION_URL_FLAG", false));

        // The page name "Photo Contest" with PageRelatedInfo opens the contest list for that id,
        // while "SpecialOffers" is passed to DrawerActivity as the drawer key.
        Intent contest = target(push(service, manager, Map.of("Message", "Vote now", "AppPageName", "Photo Contest", "PageRelatedInfo", "3101")));
        assertEquals(PhotoContestListActivity.class.getName(), contest.getComponent().getClassName());
        assertEquals("3101", contest.getStringExtra("KEY_PHOTO_CONTEST_ID"));
        Intent section = target(push(service, manager, Map.of("Message", "New offers", "AppPageName", "SpecialOffers")));
        assertEquals(DrawerActivity.class.getName(), section.getComponent().getClassName());
        assertEquals("SpecialOffers", section.getStringExtra("KEY_DRAWER_FRAGMENT"));
    }

    @Test
    public void tokenRefreshIsLoggedAndTheTokenGoesWithTheLogin() throws Exception {
        // Clearing the log first makes entry 0 the message written by this refresh.
        ShadowLog.clear();
        Robolectric.buildService(MiroTixFirebaseInstanceIdService.class).create().get().onTokenRefresh();
        assertEquals(">>>token refreshed", ShadowLog.getLogsForTag(MiroTixFirebaseInstanceIdService.class.getName()).get(0).msg);

        List<Request<?>> sent = new ArrayList<>();
        // Collects every request the queue finishes; the login request is the first, so its body
        // is read at index 0.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(sent::add);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtEmailId)).setText(PortalTestSupport.EMAIL);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(PortalTestSupport.PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        // peek waits for the started screen without consuming it, and the login screen starts its
        // next screen only after the login request has gone out.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        JSONObject body = new JSONObject(new String(sent.get(0).getBody(), "UTF-8"));
        assertEquals(FirebaseInstanceId.getInstance().getToken(), body.getString("Token"));
        // The Token field has to equal the current FirebaseInstanceId token and must also be
        // non-empty, so two blank tokens cannot pass the equality check.
        assertFalse(body.getString("Token").isEmpty());
    }
}
