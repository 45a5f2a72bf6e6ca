/*
 * Checks back navigation on two web screens. The first test builds a notification through the
 * messaging service, starts WebViewActivity with the last intent saved in its content
 * PendingIntent, and shows that back walks the page's history before moving to the drawer. It then
 * shows that a page opened through Utils.setIntentWeb just finishes on back. The second opens the
 * channel list in the drawer, taps a video, and follows WebViewChannelActivity as it loads the
 * login URL, then the video once. It also covers the full-screen custom view and back key
 * handling.
 */
package com.mirotix.navigation;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.activity.WebViewChannelActivity;
import com.mirotix.common.Utils;
import com.mirotix.firebase.MiroTixFirebaseMessagingService;
import com.mirotix.sharedPrefs.UserPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Back on a web page opened from a notification, and a channel video. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void backFromANotifiedPageWalksItsHistoryThenOpensTheDrawer() {
        // The service is created but not started, so sendNotification is called directly rather
        // than through an incoming message.
        MiroTixFirebaseMessagingService service = Robolectric.buildService(MiroTixFirebaseMessagingService.class).create().get();
        service.sendNotification("Offers", "https://www.portal.example/offers/3", "", "");
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // getSavedIntents gives the intents held by the PendingIntent; the last one opens the
        // page, and any earlier ones form the stack beneath it.
        Intent[] tapped = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntents();
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, tapped[tapped.length - 1]).setup().get();
        WebView webView = page.findViewById(R.id.webview);
        // The shadow WebView records no history by itself, so the loaded address and a second page
        // are pushed by hand, giving the page something to go back to.
        shadowOf(webView).pushEntryToHistory(shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory("https://www.portal.example/offers/3/terms");

        // With two history entries, the first back goes back inside the WebView and leaves the
        // activity open; the goBack count shows that path was taken.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        // With no earlier page left, back starts DrawerActivity with FLAG_ACTIVITY_CLEAR_TOP and
        // finishes the page.
        page.onBackPressed();
        Intent drawer = shadowOf(page).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), drawer.getComponent().getClassName());
        assertTrue((drawer.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(page.isFinishing());

        // A plain Activity acts as the caller, so its next started activity is the intent
        // setIntentWeb built.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new Utils().setIntentWeb(from, WebViewActivity.class, "https://www.portal.example/page");
        WebViewActivity plain = Robolectric.buildActivity(WebViewActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // No history was pushed and the page was not reached from a notification, so back only
        // finishes it and starts nothing.
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertNull(shadowOf(plain).getNextStartedActivity());
    }

    @Test
    public void channelVideoLoadsTheLoginPageThenTheVideoOnce() throws Exception {
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
        // The login URL stored here is the first address the channel page loads.
        new UserPreferences(RuntimeEnvironment.getApplication()).setLoginUrl("https://www.portal.example/");
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class).putExtra("KEY_DRAWER_FRAGMENT", "TataChannel")).setup().get();
        RecyclerView videos = drawer.findViewById(R.id.recycler_view_channel);
        // Waits until at least one video row is laid out so the first child can be clicked.
        idleUntil(() -> videos.getChildCount() > 0);
        videos.getChildAt(0).performClick();
        // Idling lets the click's start request be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(drawer).getNextStartedActivity();
        String video = intent.getStringExtra("KEY_REDIRECT_URL");
        // The URL itself is the failure message, so a wrong address shows what arrived.
        assertTrue(video, video.startsWith("https://video.portal.example/v/"));

        WebViewChannelActivity channel = Robolectric.buildActivity(WebViewChannelActivity.class, intent).setup().get();
        WebView webView = channel.findViewById(R.id.webview);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // The channel page opens on the login URL, not the video; only onPageFinished for that URL
        // makes it load the video.
        assertEquals("https://www.portal.example/", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://www.portal.example/");
        assertEquals(video, shadowOf(webView).getLastLoadedUrl());
        // Finishing the video page must not trigger another load, so the video is loaded exactly
        // once.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, video);
        assertEquals(video, shadowOf(webView).getLastLoadedUrl());

        // Showing a custom view hides the WebView and puts the given view first in
        // customViewContainer; hiding it makes the WebView visible again.
        View player = new View(channel);
        shadowOf(webView).getWebChromeClient().onShowCustomView(player, () -> { });
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(player, ((android.view.ViewGroup) channel.findViewById(R.id.customViewContainer)).getChildAt(0));
        shadowOf(webView).getWebChromeClient().onHideCustomView();
        assertEquals(View.VISIBLE, webView.getVisibility());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // History is the login page, the video, then a related page.
        for (String url : new String[]{"https://www.portal.example/", video, "https://video.portal.example/related"}) {
            shadowOf(webView).pushEntryToHistory(url);
        }
        // The first back key goes from the related page to the video.
        channel.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertEquals(video, webView.getUrl());
        // A second back key while on the video does not call goBack again, so the login page is
        // never returned to.
        channel.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }
}
