package com.mirotix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirotix.common.AppController;
import com.mirotix.entity.Login;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.rules.ExternalResource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/** Starts the portal stand-in for a test and waits for the app's replies. */
public final class PortalTestSupport {

    public static final String EMAIL = "user@portal.example";
    public static final String PASSWORD = "secret";

    /** The app's requests queued and not yet delivered or cancelled, counted afresh for each test. */
    private static AtomicInteger inFlight = new AtomicInteger();

    private PortalTestSupport() {
    }

    /** A fresh stand-in on a free port; the app's requests go to it from now on. */
    public static HttpServer startPortal() throws Exception {
        // ButterKnife's click debounce is shared: a test that ended before its re-enabling task ran would shut it for the next.
        java.lang.reflect.Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        HttpServer server = PortalServer.start(0);
        AtomicInteger count = inFlight = new AtomicInteger();
        AppController.getInstance().getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                count.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                count.decrementAndGet();
            }
        });
        System.setProperty(AppController.PROPERTY_PORTAL_URL, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Ends the test's requests unanswered, so no late reply reaches the next test's screens. */
    public static void stopPortal(HttpServer server) {
        AppController.getInstance().cancelAllRequests();
        server.stop(0);
        AppController.getInstance().getRequestQueue().stop();
        System.clearProperty(AppController.PROPERTY_PORTAL_URL);
    }

    /** A fresh stand-in for each test of the class that holds this rule, stopped after it. */
    public static final class Portal extends ExternalResource {

        public HttpServer server;

        @Override
        protected void before() throws Exception {
            server = startPortal();
        }

        @Override
        protected void after() {
            stopPortal(server);
        }
    }

    /** Sends a request with a listener pair and idles the main looper, where Volley delivers, until either fires. */
    public static <T> T reply(BiConsumer<Response.Listener<T>, Response.ErrorListener> request) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        request.accept(result::set, result::set);
        for (long end = System.currentTimeMillis() + 30000; result.get() == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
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
        for (long end = System.currentTimeMillis() + 30000; !condition.getAsBoolean(); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps and runs what the tap posted (ButterKnife takes the next tap only after that). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps and says which screen the tap started, if any. */
    public static Intent tap(Activity activity, View view) {
        tap(view);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Idles until no request of the app is on its way, so no reply lands on a screen the test is about to leave. */
    public static void settle() throws InterruptedException {
        idleUntil(() -> inFlight.get() == 0);
    }

    /** Logs the known employee in and keeps the session as LoginActivity does. */
    public static Login signIn(Activity activity) throws Exception {
        Login login = signIn(activity, EMAIL, PASSWORD);
        assertEquals("2", login.AuthenticationResult.status);
        return login;
    }

    /** Logs that user in; the session is kept only when the stand-in accepts the password. */
    public static Login signIn(Activity activity, String email, String password) throws Exception {
        DataFetchService service = new DataFetchService(activity);
        JSONObject body = new JSONObject().put("UserName", email).put("Password", password);
        Login login = service.getResponseObject(PortalTestSupport.<JSONObject>reply((ok, error) -> service.userLogin(ok, error, body)), Login.class);
        if (!login.AuthenticationResult.status.equals("2")) {
            return login;
        }
        UserPreferences preferences = new UserPreferences(activity);
        preferences.setSessionId(login.AuthenticationResult.LoginDetail.SessionID);
        preferences.setToken(login.AuthenticationResult.LoginDetail.AuthenticationToken);
        preferences.setUserId(login.AuthenticationResult.LoginDetail.EmployeeID);
        return login;
    }

    /** Grants storage access, taps to open the image picker and answers it with a PNG of at least size bytes in the cache dir. */
    public static File pickImage(Activity activity, Runnable tap, String name, int size) throws Exception {
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        File file = new File(activity.getCacheDir(), name);
        Files.write(file.toPath(), Arrays.copyOf(png, Math.max(size, png.length)));
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        tap.run();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }
}
