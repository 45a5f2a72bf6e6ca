package com.mirotix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirotix.activity.SplashScreenActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user would, with Robolectric as its host: the portal stand-in, then the launcher screen,
 * following its routing; prints the screen it lands on and the texts that screen shows.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = PortalTestSupport.startPortal();
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            PortalTestSupport.idleUntil(splash::isFinishing);
            Intent next = shadowOf(splash).getNextStartedActivity();
            @SuppressWarnings("unchecked") Class<? extends Activity> landing =
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(landing, next).setup().get();
            System.out.println("Landed on " + landing.getSimpleName() + ":");
            print(activity.getWindow().getDecorView());
        } finally {
            PortalTestSupport.stopPortal(server);
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
