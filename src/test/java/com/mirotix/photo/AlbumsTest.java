/*
 * Covers the album list in the drawer and the detail screen for one album, with sign-in done in
 * setUp. addAlbum posts an album through DataFetchService, checks the add status, reads the first
 * page of albums, and returns the first entry's Id; the detail test uses that Id as Gallery_id.
 * The list test walks paging from ten to twelve rows, a from-date filter and its clear, the tap
 * into AlbumDetailActivity, and the reload on resume after an album is added elsewhere. The detail
 * test checks the pager and thumbnail strip, their shared selection, and the next and previous
 * buttons.
 */
package com.mirotix.photo;

import static com.mirotix.PortalTestSupport.idleUntil;
import static com.mirotix.PortalTestSupport.tap;
import static com.mirotix.PortalTestSupport.reply;
import static com.mirotix.content.PublicationsTest.highlight;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.AlbumDetailActivity;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.PhotographyActivity;
import com.mirotix.volley.DataFetchService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Browsing the albums, and viewing one. */
@RunWith(RobolectricTestRunner.class)
public class AlbumsTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Plain Activity used as the context for sign-in and for the DataFetchService in addAlbum.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        PortalTestSupport.signIn(host);
    }

    /** Creates an album of the given seeded images through the app's service and returns its id. */
    private String addAlbum(String title, int images) throws Exception {
        JSONArray list = new JSONArray();
        // Images alternate between two seeded files, even indexes photo.png and odd banner.png,
        // with captions counting from 1, so five images are captioned Shot 1 to Shot 5.
        for (int i = 0; i < images; i++) {
            list.put(new JSONObject().put("ImagePath", i % 2 == 0 ? "photo.png" : "banner.png").put("caption", "Shot " + (i + 1)));
        }
        JSONObject body = new JSONObject().put("objGallery", new JSONObject().put("Gallery_title", title).put("Remarks", "")
                .put("Is_Agree", true).put("Images", list));
        DataFetchService service = new DataFetchService(host);
        JSONObject added = reply((ok, error) -> service.addPhotography(ok, error, body));
        // The add must report status "2" under PhotoGallery_AddResult, or the test fails here
        // before any listing.
        assertEquals("2", added.getJSONObject("PhotoGallery_AddResult").getString("status"));
        JSONObject page = new JSONObject().put("LoadCount", "0").put("pagesize", "10");
        JSONObject albums = reply((ok, error) -> service.getAlbums(ok, error, page));
        // The Id comes from entry 0 of the first page, so it is the new album only if the newest
        // is listed first, as the reload check in the list test also expects.
        return albums.getJSONObject("GetGalleryResult").getJSONArray("Contributes").getJSONObject(0).getString("Id");
    }

    /**
     * Works only for a position that has a view holder; a row that is not laid out gives null and
     * a NullPointerException.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Clicking the field opens a DatePickerDialog, read back as the latest dialog. The date is set
     * on the dialog and confirmed with the positive button, so the field is filled by the dialog's
     * listener and not set directly.
     */
    private void pickDate(View field, Calendar date) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void albumsPageFilterOpenAndReloadAfterEditing() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class).putExtra("KEY_DRAWER_FRAGMENT", "CreateAlbum");
        ActivityController<DrawerActivity> controller = Robolectric.buildActivity(DrawerActivity.class, intent).setup();
        DrawerActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.recycler_view_album);
        // The adapter is attached later, so null is checked before the count; ten rows is the
        // first page.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("Team outing 1", text(list, 0, R.id.txt_album_title));
        assertEquals("Meera Das", text(list, 0, R.id.txt_album_name));
        assertEquals("2", text(list, 0, R.id.txt_album_count));

        // Scrolling to the tenth row loads the next page, which holds two more albums, giving
        // twelve.
        list.scrollToPosition(9);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);

        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_filter).getActionView().performClick();
        // A from date twelve days back narrows the list to three albums, a number fixed by the
        // seeded album dates.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -12);
        pickDate(activity.findViewById(R.id.edt_from_date), from);
        tap(activity.findViewById(R.id.btn_filter_go));
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Clearing empties the date field and reloads from the first page, so the count returns to
        // ten and paging to twelve works again.
        tap(activity.findViewById(R.id.btn_filter_clear));
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("", ((TextView) activity.findViewById(R.id.edt_from_date)).getText().toString());
        list.scrollToPosition(9);
        idleUntil(() -> list.getAdapter().getItemCount() == 12);

        // Scrolling to the top and idling gives row 0 a view holder before it is clicked.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent album = shadowOf(activity).getNextStartedActivity();
        assertEquals(AlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("1", album.getStringExtra("Gallery_id"));
        assertEquals("Team outing 1", album.getStringExtra("Gallery_name"));

        // The edit menu starts PhotographyActivity, but nothing is saved there. addAlbum adds an
        // album directly, and the pause and resume must reload the first page with that album at
        // its head.
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(PhotographyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        addAlbum("Made meanwhile", 1);
        controller.pause().resume();
        idleUntil(() -> list.getAdapter().getItemCount() == 10 && list.findViewHolderForAdapterPosition(0) != null
                && text(list, 0, R.id.txt_album_title).equals("Made meanwhile"));
    }

    @Test
    public void albumShowsItsImagesInPagerAndStrip() throws Exception {
        String id = addAlbum("Five shots", 5);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailActivity.class)
                .putExtra("Gallery_id", id).putExtra("Gallery_name", "Five shots");
        AlbumDetailActivity activity = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager_gallery);
        RecyclerView strip = activity.findViewById(R.id.recy_data);
        // The pager adapter is set later; the wait needs it present with all five images.
        idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);
        assertEquals("Five shots", ((TextView) activity.findViewById(R.id.txt_gallery_title)).getText().toString());
        assertEquals(5, strip.getAdapter().getItemCount());
        assertEquals("Shot 1", ((TextView) pager.getChildAt(0).findViewById(R.id.text_photo_contest_viewpager)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a thumbnail selects the same page in the pager.
        strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_img).performClick();
        assertEquals(2, pager.getCurrentItem());
        // Scrolling the strip away and back rebinds its rows, so the colours checked next come
        // from binding: white when not selected, colorPrimary for the selected thumbnail at
        // position 2.
        strip.scrollToPosition(4);
        shadowOf(Looper.getMainLooper()).idle();
        strip.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, highlight(strip.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimary), highlight(strip.findViewHolderForAdapterPosition(2).itemView));
        View next = activity.findViewById(R.id.btn_next_recy), prev = activity.findViewById(R.id.btn_prev_recy);
        assertEquals(View.VISIBLE, next.getVisibility());
        // From page 2, two taps on next reach page 4, the last page, where next is hidden and
        // previous stays visible; previous then steps back to 3.
        tap(next);
        tap(next);
        assertEquals(4, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, prev.getVisibility());
        tap(prev);
        assertEquals(3, pager.getCurrentItem());
    }
}
