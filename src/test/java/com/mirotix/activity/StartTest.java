/*
 * Checks where the splash screen leads on launch, and that WebViewActivity loads a page. The
 * helper start builds the splash screen, idles until it finishes and returns the next intent
 * recorded on the application, or null if nothing was started. The stored logged-in value chooses
 * the target, and a first run fills the local tables. Pressing back before the timer starts
 * nothing, and with no network the launch ends with a toast.
 */
package com.mirotix.activity;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.common.Utils;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.sqlite.DatabaseHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Starting the app, and a web page in WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    private Application app;

    @Before
    public void setUp() throws Exception {
        // The application is fetched in each test's setup, since Robolectric gives each test a
        // fresh one.
        app = RuntimeEnvironment.getApplication();
    }

    private Intent start() throws InterruptedException {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        idleUntil(() -> splash.get().isFinishing());
        // The intent is read from the application's shadow, not the splash activity's, and is null
        // when the splash finished without starting anything.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void firstRunFillsTheTablesAndOpensHelp() throws Exception {
        // A first run ends in Help, leaves the four lookup tables non-empty and stores 1, the
        // logged-out value.
        assertEquals(HelpActivity.class.getName(), start().getComponent().getClassName());
        DatabaseHelper databaseHelper = new DatabaseHelper(app);
        for (String table : new String[]{"COMPANY", "LEVEL", "FUNCTION", "COUNTRY"}) {
            assertFalse(table, databaseHelper.getList(table).isEmpty());
        }
        assertEquals(1, new UserPreferences(app).getUserLoggedIn());
    }

    @Test
    public void loggedOutOpensLoginAndLoggedInOpensTheDrawer() throws Exception {
        // Only the stored value changes between the two launches: 1 leads to Login and 2 to the
        // drawer.
        new UserPreferences(app).setUserLoggedIn(1);
        assertEquals(LoginActivity.class.getName(), start().getComponent().getClassName());
        new UserPreferences(app).setUserLoggedIn(2);
        assertEquals(DrawerActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void backBeforeTheTimerOpensNothing() throws Exception {
        ActivityController<SplashScreenActivity> splash = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        DatabaseHelper databaseHelper = new DatabaseHelper(app);
        // Polls the main looper every 10 ms for up to 30 seconds until the COUNTRY table has rows,
        // so back is pressed after the tables are filled but before the splash moves on.
        for (long end = System.currentTimeMillis() + 30000; databaseHelper.getList("COUNTRY").isEmpty() && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        splash.get().onBackPressed();
        // Three seconds of looper time pass after back, which lets any pending start run, and
        // still no started activity is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkTellsAndCloses() throws Exception {
        // With no active network the splash finishes without starting anything and says why in a
        // toast.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(null, start());
        assertEquals("No internet data available, please check your data connection and try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPageOpensInWebViewActivity() {
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Utils.setIntentWeb starts WebViewActivity with the URL. The built activity must load
        // exactly that URL with JavaScript enabled.
        new Utils().setIntentWeb(from, WebViewActivity.class, "https://www.portal.example/page");
        Intent intent = shadowOf(from).getNextStartedActivity();
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://www.portal.example/page", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
