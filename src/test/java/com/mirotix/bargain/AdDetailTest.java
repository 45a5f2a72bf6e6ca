/*
 * Follows a bargain ad from its category list into the detail screen. It checks the texts,
 * key-value rows, images and similar ads shown there, and the dial and e-mail intents the screen
 * starts. Each screen is built from the intent the previous one recorded. Every server-filled view
 * is awaited with idleUntil before it is read. A second test opens the detail of an ad reported as
 * gone, and the known employee is signed in before each test.
 */
package com.mirotix.bargain;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.BargainAdDetailActivity;
import com.mirotix.activity.BargainViewAdActivity;
import com.mirotix.adapter.BargainViewPagerDialogAdapter;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An ad opened from the list, its images, price, seller and category rows, and contacting the seller. */
@RunWith(RobolectricTestRunner.class)
public class AdDetailTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Before
    public void setUp() throws Exception {
        PortalTestSupport.signIn(Robolectric.buildActivity(android.app.Activity.class).setup().get());
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void adShowsDetailsZoomsAndContactsTheSeller() throws Exception {
        // The list is opened for category 8 with an empty location name and keyword, location 0
        // and OUTER_SEARCH false.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BargainViewAdActivity.class).putExtra("CATEGORY_ID", 8)
                .putExtra("LOCATION_NAME", "").putExtra("KEYWORD", "").putExtra("LOCATION_ID", 0).putExtra("OUTER_SEARCH", false);
        BargainViewAdActivity list = Robolectric.buildActivity(BargainViewAdActivity.class, intent).setup().get();
        RecyclerView ads = list.findViewById(R.id.recy_data);
        // Rows arrive asynchronously. Tapping the first one records the detail intent that the
        // next line builds from.
        idleUntil(() -> ads.getChildCount() > 0);
        ads.getChildAt(0).performClick();

        BargainAdDetailActivity activity = Robolectric.buildActivity(BargainAdDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The title stays empty until the ad's reply is shown, so its filling marks when the other
        // fields can be read.
        idleUntil(() -> !text(activity, R.id.txt_title).isEmpty());
        assertEquals("Hatchback, one owner (2)", text(activity, R.id.txt_title));
        assertEquals("400002 INR", text(activity, R.id.txt_pricing_type));
        assertEquals("Phone: 98002002", text(activity, R.id.txt_phone));
        LinearLayout rows = activity.findViewById(R.id.lin_product_detail);
        // Each detail row adds "key=value;". With contains, rows before or after the checked run
        // do not matter, but the seven listed must appear together in this order.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown.append(((TextView) rows.getChildAt(i).findViewById(R.id.txt_key)).getText()).append('=')
                    .append(((TextView) rows.getChildAt(i).findViewById(R.id.txt_value)).getText()).append(';');
        }
        assertTrue(shown.toString(), shown.toString().contains("Product type=Cars;Brand=Acme Motors;Year=4;Kms Driven=20002;Colour=Red;Fuel Type=Petrol;City=Pune"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_gallery).getVisibility());

        // Inside the detail screen, recy_data is the similar-ads list, not the list screen's.
        RecyclerView similar = activity.findViewById(R.id.recy_data);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_similar_ad_lbl).getVisibility());
        // The first similar ad shows "Price on Request" instead of an amount, the same text its
        // own detail page shows below.
        assertEquals("Price on Request", ((TextView) similar.getChildAt(0).findViewById(R.id.txt_pricing_type)).getText().toString());

        activity.findViewById(R.id.txt_phone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The phone link starts ACTION_DIAL with a tel: URI holding the number without the "Phone:
        // " label.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:98002002", dial.getDataString());
        activity.findViewById(R.id.txt_email).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The e-mail link starts ACTION_SENDTO, and getSchemeSpecificPart gives the address
        // without its mailto: scheme.
        assertEquals("colleague2@portal.example", mail.getData().getSchemeSpecificPart());

        ViewPager images = activity.findViewById(R.id.view_pager_head);
        // Tapping the first header image opens a zoom dialog whose pager has its own adapter
        // holding the ad's two images. The close icon must dismiss the dialog.
        images.getChildAt(0).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        ViewPager zoomed = zoom.findViewById(R.id.view_pager);
        assertTrue(zoomed.getAdapter() instanceof BargainViewPagerDialogAdapter);
        assertEquals(2, zoomed.getAdapter().getCount());
        zoom.findViewById(R.id.img_close).performClick();
        assertFalse(zoom.isShowing());

        similar.getChildAt(0).performClick();
        // A tapped similar ad opens another detail screen through the same flow and is awaited the
        // same way.
        BargainAdDetailActivity other = Robolectric.buildActivity(BargainAdDetailActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idleUntil(() -> !text(other, R.id.txt_title).isEmpty());
        assertEquals("Motorcycle, 150 cc (4)", text(other, R.id.txt_title));
        assertEquals("Price on Request", text(other, R.id.txt_pricing_type));
    }

    @Test
    public void goneAdTellsSo() throws Exception {
        // The detail screen is opened directly, skipping the list, with an ad id the server
        // answers as gone.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BargainAdDetailActivity.class).putExtra("CATEGORY_ID", 8).putExtra("ADS_ID", 9999);
        BargainAdDetailActivity activity = Robolectric.buildActivity(BargainAdDetailActivity.class, intent).setup().get();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("This ad is no longer available", ShadowToast.getTextOfLatestToast());
        // The title stays empty, so nothing of a gone ad is shown beyond the toast.
        assertEquals("", text(activity, R.id.txt_title));
    }
}
