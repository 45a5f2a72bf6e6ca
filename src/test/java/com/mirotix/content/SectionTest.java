package com.mirotix.content;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.Constant;

import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** A content section as the drawer opens it for the known employee, and what the user does there. */
abstract class SectionTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    DrawerActivity drawer;

    @Before
    public void signIn() throws Exception {
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** The drawer opened on the section's key, as banners, search results and notifications open it. */
    DrawerActivity open(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class).putExtra("KEY_DRAWER_FRAGMENT", key);
        return drawer = Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
    }

    <T extends View> T view(int id) {
        return drawer.findViewById(id);
    }

    /** The list once it holds the given number of rows. */
    RecyclerView rows(int id, int count) throws InterruptedException {
        idleUntil(() -> {
            RecyclerView list = view(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
        });
        return view(id);
    }

    /** The row at that position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets the screen lay itself out. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(RecyclerView list, int position, int id) {
        return text(row(list, position), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the toolbar action (filter, search, bell). */
    void action(int id) {
        ((Toolbar) view(R.id.toolbar)).getMenu().findItem(id).getActionView().performClick();
    }

    /** Taps the toolbar item that has no action view of its own. */
    void menu(int id) {
        ((Toolbar) view(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    /** Picks the date in the picker the field opens. */
    static void pickDate(EditText field, LocalDate date) {
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Scrolls to the last row, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
    }

    Intent next() {
        return shadowOf(drawer).getNextStartedActivity();
    }

    /** The page the last tap opened in WebViewActivity. */
    String webPage() throws InterruptedException {
        idleUntil(() -> shadowOf(drawer).peekNextStartedActivity() != null);
        Intent intent = next();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra(Constant.KEY_REDIRECT_URL);
    }

    /** Chooses the item from the field's dropdown as a tap on it does. */
    static void pick(AutoCompleteTextView field, String item) {
        int position = items(field).indexOf(item);
        field.setText(item, false);
        if (field.getOnItemClickListener() != null) {
            field.getOnItemClickListener().onItemClick(null, field, position, position);
        }
    }

    static List<String> items(AutoCompleteTextView field) {
        List<String> items = new ArrayList<>();
        for (int i = 0; field.getAdapter() != null && i < field.getAdapter().getCount(); i++) {
            items.add(field.getAdapter().getItem(i).toString());
        }
        return items;
    }
}
