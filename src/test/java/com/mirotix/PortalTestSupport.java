package com.mirotix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.common.AppController;
import com.mirotix.entity.Login;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/** Starts the portal stand-in for a test and waits for the app's replies. */
public final class PortalTestSupport {

    public static final String EMAIL = "user@portal.example";
    public static final String PASSWORD = "secret";

    private PortalTestSupport() {
    }

    /** A fresh stand-in on a free port; the app's requests go to it from now on. */
    public static HttpServer startPortal() throws Exception {
        HttpServer server = PortalServer.start(0);
        System.setProperty(AppController.PROPERTY_PORTAL_URL, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    public static void stopPortal(HttpServer server) {
        server.stop(0);
        AppController.getInstance().getRequestQueue().stop();
        System.clearProperty(AppController.PROPERTY_PORTAL_URL);
    }

    /** Sends a request with a listener pair and idles the main looper, where Volley delivers, until either fires. */
    public static <T> T reply(BiConsumer<Response.Listener<T>, Response.ErrorListener> request) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(result::set, result::set);
        for (long end = System.currentTimeMillis() + 10000; result.get() == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (result.get() == null || result.get() instanceof VolleyError) {
            throw new AssertionError("no reply: " + result.get());
        }
        @SuppressWarnings("unchecked") T reply = (T) result.get();
        return reply;
    }

    /** Runs the main looper's tasks, delayed ones too, until the condition holds: replies come back over the socket meanwhile. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Logs the known employee in and keeps the session as LoginActivity does. */
    public static Login signIn(Activity activity) throws Exception {
        DataFetchService service = new DataFetchService(activity);
        JSONObject body = new JSONObject().put("UserName", EMAIL).put("Password", PASSWORD);
        Login login = service.getResponseObject(PortalTestSupport.<JSONObject>reply((ok, error) -> service.userLogin(ok, error, body)), Login.class);
        assertEquals("2", login.AuthenticationResult.status);
        UserPreferences preferences = new UserPreferences(activity);
        preferences.setSessionId(login.AuthenticationResult.LoginDetail.SessionID);
        preferences.setToken(login.AuthenticationResult.LoginDetail.AuthenticationToken);
        preferences.setUserId(login.AuthenticationResult.LoginDetail.EmployeeID);
        return login;
    }
}
