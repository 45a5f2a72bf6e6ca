package com.mirotix.account;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.SplashScreenActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What the account tests do on the screens: open, type, pick, read dialogs. */
final class Steps {

    private Steps() {
    }

    /** The splash screen of a first run, which fills the local tables. */
    static void fillTables() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        idleUntil(splash::isFinishing);
    }

    /** Taps the view and starts the screen it opens, which must be of that class. */
    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        return start(shadowOf(from).getNextStartedActivity(), type);
    }

    static <T extends Activity> T start(Intent intent, Class<T> type) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The drawer as it opens for the known employee, logged in. */
    static DrawerActivity drawer() throws Exception {
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
        return Robolectric.buildActivity(DrawerActivity.class).setup().get();
    }

    /** Taps Settings in the drawer, then that row of it, and gives the intent the row starts. */
    static Intent settings(DrawerActivity drawer, int row) {
        ((LinearLayout) drawer.findViewById(R.id.lin_drawer_a)).getChildAt(11).performClick();
        ((LinearLayout) drawer.findViewById(R.id.lin_drawer_b)).getChildAt(row).performClick();
        return shadowOf(drawer).getNextStartedActivity();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the one link in the view's text, which must read so, and gives the intent it starts. */
    static Intent tapLink(Activity activity, int id, String link) {
        TextView view = activity.findViewById(id);
        Spanned text = (Spanned) view.getText();
        ClickableSpan span = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals(link, text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        span.onClick(view);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Chooses the item from the field's dropdown list as a tap on it does. */
    static void pick(AutoCompleteTextView view, String item) {
        int position = items(view).indexOf(item);
        view.setText(item, false);
        if (view.getOnItemClickListener() != null) {
            view.getOnItemClickListener().onItemClick(null, view, position, position);
        }
    }

    static List<String> items(AutoCompleteTextView view) {
        List<String> items = new ArrayList<>();
        ListAdapter adapter = view.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i).toString());
        }
        return items;
    }

    /** Idles until the progress dialog the request showed has gone. */
    static void awaitReply() throws InterruptedException {
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing();
        });
    }

    /** Idles until an alert with a message shows, and gives its message. */
    static String awaitDialog() throws InterruptedException {
        idleUntil(() -> message() != null);
        return message();
    }

    private static String message() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence message = dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage();
        return message == null || message.length() == 0 ? null : message.toString();
    }

    /** Idles until a toast shows, gives its text and forgets it. */
    static String awaitToast() throws InterruptedException {
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** Taps the positive button of the latest alert; its handler runs on the main looper. */
    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
