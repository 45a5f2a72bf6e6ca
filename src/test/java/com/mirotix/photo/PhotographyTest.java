/*
 * Tests album creation in PhotographyActivity, which setUp starts and signs in fresh for each
 * test. row(i, id) finds a view inside the i-th upload row of lin_uploadImage. The save test picks
 * an image for row 1, fills title, remark and caption, saves, and reads the album and its image
 * back through DataFetchService. The other tests check that the third spinner entry opens the
 * photo of the day form, and that the picker refuses a GIF and a 2 MB file.
 */
package com.mirotix.photo;

import static com.mirotix.PortalTestSupport.idleUntil;
import static com.mirotix.PortalTestSupport.pickImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.PhotographyActivity;
import com.mirotix.activity.UploadPhotoActivity;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Creating an album in PhotographyActivity, and the picker's file checks. */
@RunWith(RobolectricTestRunner.class)
public class PhotographyTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    private PhotographyActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(PhotographyActivity.class).setup().get();
        PortalTestSupport.signIn(activity);
    }

    /**
     * Rows are the children of lin_uploadImage, ten of them as the save test asserts, counted from
     * 0.
     */
    private TextView row(int row, int id) {
        return ((ViewGroup) activity.findViewById(R.id.lin_uploadImage)).getChildAt(row).findViewById(id);
    }

    @Test
    public void savedAlbumIsListedWithItsUploadedImage() throws Exception {
        assertEquals(10, ((ViewGroup) activity.findViewById(R.id.lin_uploadImage)).getChildCount());
        ((TextView) activity.findViewById(R.id.edt_title)).setText("Harbour walk");
        ((TextView) activity.findViewById(R.id.edt_remark)).setText("Sunday morning");
        ((CheckBox) activity.findViewById(R.id.checkbox_policy)).setChecked(true);
        // Only row 1 gets an image, so the saved album holds one image taken from a row other than
        // the first, and member_count is 1.
        pickImage(activity, () -> row(1, R.id.btn_upload_file).performClick(), "quay.png", 0);
        String name = row(1, R.id.txt_choose_file).getText().toString();
        assertTrue(name, name.matches("\\d+\\.png"));
        // imageUploadPath is indexed by row and filled some time after the pick, so the test waits
        // for slot 1 to hold the shown name before saving.
        idleUntil(() -> name.equals(activity.imageUploadPath[1]));
        row(1, R.id.edt_caption).setText("The quay");

        activity.findViewById(R.id.btn_save).performClick();
        idleUntil(activity::isFinishing);
        assertEquals("Your album has been created", ShadowToast.getTextOfLatestToast());

        DataFetchService service = new DataFetchService(activity);
        // Empty FromDate and ToDate ask for the unfiltered first page, and the new album is read
        // as entry 0.
        JSONObject page = new JSONObject().put("LoadCount", "0").put("pagesize", "10").put("FromDate", "").put("ToDate", "");
        JSONObject album = PortalTestSupport.<JSONObject>reply((ok, error) -> service.getAlbums(ok, error, page))
                .getJSONObject("GetGalleryResult").getJSONArray("Contributes").getJSONObject(0);
        assertEquals("Harbour walk", album.getString("Title"));
        assertEquals("1", album.getString("member_count"));
        JSONObject id = new JSONObject().put("contentId", album.getString("Id"));
        JSONObject image = PortalTestSupport.<JSONObject>reply((ok, error) -> service.getGalleryImages(ok, error, id))
                .getJSONArray("GetGalleryImagesResult").getJSONObject(0);
        // The stored image path is the same numeric name the row displayed after the pick.
        assertEquals(name, image.getString("imagepath"));
        assertEquals("The quay", image.getString("imagecaption"));
    }

    @Test
    public void thirdSpinnerEntryOpensThePhotoOfTheDayForm() {
        ((Spinner) activity.findViewById(R.id.spinner_photography)).setSelection(2);
        // Spinner delivers its selection callback through the message queue, so the main looper is
        // idled before the started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadPhotoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("KEY_UPLOAD_PHOTO", false));
    }

    @Test
    public void gifAndFilesOfTwoMegabytesAreRefused() throws Exception {
        pickImage(activity, () -> row(0, R.id.btn_upload_file).performClick(), "moving.gif", 0);
        assertEquals("Image should be Jpeg or Png", ShadowToast.getTextOfLatestToast());
        // 2048 * 1024 bytes, exactly 2 MB, is already refused, so accepted files must be smaller
        // than that.
        pickImage(activity, () -> row(0, R.id.btn_upload_file).performClick(), "huge.png", 2048 * 1024);
        assertEquals("Maximum file size: 2MB", ShadowToast.getTextOfLatestToast());
        // After both refusals, row 0 shows no file name and its imageUploadPath slot is still
        // null.
        assertEquals("", row(0, R.id.txt_choose_file).getText().toString());
        assertNull(activity.imageUploadPath[0]);
    }
}
