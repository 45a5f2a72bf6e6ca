/*
 * Covers the upload screen reached from the entries page. setUp signs in, opens contest 3101's
 * list, clicks its upload button and builds UploadContestPhotoActivity from the intent that click
 * recorded. The upload screen therefore gets the same extras a user's tap would give it. One test
 * adds a photo and a caption, submits, and follows the returned intent back to the list to see the
 * new entry and the lower quota. The other shows that a caption without its photo is refused.
 */
package com.mirotix.contest;

import static com.mirotix.PortalTestSupport.idleUntil;
import static com.mirotix.PortalTestSupport.pickImage;
import static com.mirotix.contest.ContestListTest.text;
import static com.mirotix.contest.ContestListTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.UploadContestPhotoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Submitting a contest entry from the entries page. */
@RunWith(RobolectricTestRunner.class)
public class SubmitEntryTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * The upload screen under test, rebuilt in setUp for each test.
     */
    private UploadContestPhotoActivity activity;

    @Before
    public void setUp() throws Exception {
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
        PhotoContestListActivity list = ContestListTest.open("3101", 10);
        // The click is only recorded, so the started intent is read from the shadow and the upload
        // screen is built from it by hand.
        list.findViewById(R.id.btn_upload_photo).performClick();
        Intent upload = shadowOf(list).getNextStartedActivity();
        activity = Robolectric.buildActivity(UploadContestPhotoActivity.class, upload).setup().get();
    }

    /**
     * Returns the caption field of the row-th photo row. Rows are counted from zero, so row 2 is
     * the one the refusal message calls photo 3.
     */
    private EditText caption(int row) {
        return ((ViewGroup) activity.findViewById(R.id.lin_add_photo)).getChildAt(row).findViewById(R.id.edt_contest_caption);
    }

    @Test
    public void submittedEntryIsListed() throws Exception {
        // The five photo rows match the KEY_PHOTO_CONTEST_COUNT of 5 passed by the list; the title
        // arrives filled in and cannot be edited.
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.lin_add_photo)).getChildCount());
        assertEquals("My monsoon", text(activity, R.id.edt_contest_title));
        assertFalse(activity.findViewById(R.id.edt_contest_title).isEnabled());
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.lin_add_photo)).getChildAt(1);
        // pickImage supplies boats.png to the picker that row 1's pick button opens.
        pickImage(activity, () -> row.findViewById(R.id.img_pick_photo).performClick(), "boats.png", 0);
        // The chosen path is stored per row in contestImagePath. Waiting on index 1 makes sure the
        // pick has finished before the caption is typed.
        idleUntil(() -> activity.contestImagePath[1] != null);
        type(caption(1), "Paper boats at dusk");

        activity.findViewById(R.id.btn_submit).performClick();
        // The screen finishes only after the portal accepts the entry, so the toast and the return
        // intent are checked after that.
        idleUntil(activity::isFinishing);
        assertEquals("Your entry has been submitted", ShadowToast.getTextOfLatestToast());
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoContestListActivity.class.getName(), back.getComponent().getClassName());

        // The list built from the returned intent shows the new entry first and a quota one lower:
        // 5 before, 4 after.
        PhotoContestListActivity list = Robolectric.buildActivity(PhotoContestListActivity.class, back).setup().get();
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        idleUntil(() -> grid.getAdapter().getItemCount() == 10 && grid.getChildCount() > 0);
        assertEquals("My monsoon", text(grid.getChildAt(0), R.id.txt_grid_contest_title));
        list.findViewById(R.id.btn_upload_photo).performClick();
        assertEquals(4, shadowOf(list).getNextStartedActivity().getIntExtra("KEY_PHOTO_CONTEST_COUNT", 0));
    }

    @Test
    public void captionWithoutItsPhotoIsRefused() {
        // Row 2 has a caption but no image, so submit names photo 3 (row index plus one) and the
        // screen stays open.
        type(caption(2), "Forgot the photo");
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please upload the photo 3", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
