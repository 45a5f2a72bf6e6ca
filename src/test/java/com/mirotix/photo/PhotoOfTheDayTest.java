/*
 * Covers posting a photo of the day and the page that shows it. setUp signs in, and drawer(key)
 * starts DrawerActivity with the given KEY_DRAWER_FRAGMENT. The first test fills and submits
 * UploadPhotoActivity, then finds the submitted title and the submitter on the PhotoOfTheDay page.
 * The second checks that page's title, author, like count and single comment, and checks that
 * tapping the photo on Home opens the same page in a PostPhotoFragment.
 */
package com.mirotix.photo;

import static com.mirotix.PortalTestSupport.idleUntil;
import static com.mirotix.PortalTestSupport.pickImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.UploadPhotoActivity;
import com.mirotix.customViews.CustomAutoCompleteTextView;
import com.mirotix.fragment.PostPhotoFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Posting a photo of the day, and its page in the drawer. */
@RunWith(RobolectricTestRunner.class)
public class PhotoOfTheDayTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Before
    public void setUp() throws Exception {
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static DrawerActivity drawer(String key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerActivity.class).putExtra("KEY_DRAWER_FRAGMENT", key);
        return Robolectric.buildActivity(DrawerActivity.class, intent).setup().get();
    }

    @Test
    public void submittedPhotoBecomesThePhotoOfTheDay() throws Exception {
        // KEY_UPLOAD_PHOTO set to true selects the photo of the day form in UploadPhotoActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadPhotoActivity.class).putExtra("KEY_UPLOAD_PHOTO", true);
        UploadPhotoActivity activity = Robolectric.buildActivity(UploadPhotoActivity.class, intent).setup().get();
        CustomAutoCompleteTextView categories = activity.findViewById(R.id.auto_complete_fall);
        // Waits for three categories and a filled name field; the name and city are in place
        // before any input.
        idleUntil(() -> categories.getSize() == 3 && text(activity, R.id.edt_hi).length() > 0);
        assertEquals("Asha Rao", text(activity, R.id.edt_hi));
        assertEquals("Mumbai", text(activity, R.id.edt_from));

        // The chosen file is shown under a numeric name with a png extension, not under the picked
        // name.
        pickImage(activity, () -> activity.findViewById(R.id.btn_browse).performClick(), "bay.png", 0);
        assertTrue(text(activity, R.id.edt_photo).matches("\\d+\\.png"));
        categories.setText("People");
        ((TextView) activity.findViewById(R.id.edt_like)).setText("Sunrise over the bay");
        ((CheckBox) activity.findViewById(R.id.checkbox_policy)).setChecked(true);
        // A successful submit finishes the activity, so the wait is on isFinishing and the
        // confirmation toast is read afterwards.
        activity.findViewById(R.id.btn_submit).performClick();
        idleUntil(activity::isFinishing);
        assertEquals("Your photo has been submitted", ShadowToast.getTextOfLatestToast());

        // The new submission is now the page's photo, with its caption as the title and the
        // submitter after "By".
        DrawerActivity page = drawer("PhotoOfTheDay");
        idleUntil(() -> text(page, R.id.txt_photo_title).length() > 0);
        assertEquals("Sunrise over the bay", text(page, R.id.txt_photo_title));
        assertEquals("By Asha Rao", text(page, R.id.txt_photo_desc));
    }

    @Test
    public void pageShowsPhotoLikesAndCommentsFromDrawerKeyAndHome() throws Exception {
        DrawerActivity activity = drawer("PhotoOfTheDay");
        RecyclerView comments = activity.findViewById(R.id.recy_comments);
        // The adapter is attached later; the wait needs it present with exactly one comment row.
        idleUntil(() -> comments.getAdapter() != null && comments.getChildCount() == 1);
        assertEquals("Morning mist", text(activity, R.id.txt_photo_title));
        assertEquals("By Meera Das", text(activity, R.id.txt_photo_desc));
        assertEquals("0 Likes", text(activity, R.id.txt_like_count));
        assertEquals("Arjun Iyer", ((TextView) comments.getChildAt(0).findViewById(R.id.txt_comment_name)).getText().toString());
        assertEquals("Beautiful light", ((TextView) comments.getChildAt(0).findViewById(R.id.txt_comment_comment)).getText().toString());

        // The Home page shows the same photo, and tapping its image leads to the photo of the day
        // page.
        DrawerActivity home = drawer("Home");
        idleUntil(() -> text(home, R.id.txt_photo_day_title).length() > 0);
        PortalTestSupport.settle();
        home.findViewById(R.id.img_photo_day).performClick();
        // The click puts a PostPhotoFragment in content_frame; the wait needs both that fragment
        // and a non-empty title before the title is compared.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof PostPhotoFragment
                && text(home, R.id.txt_photo_title).length() > 0);
        assertEquals("Morning mist", text(home, R.id.txt_photo_title));
    }
}
