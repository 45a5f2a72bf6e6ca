/*
 * Walks PostBargainActivity's five-step wizard under Robolectric. setUp signs in, grants storage
 * read permission and starts the activity. The helpers type into fields and tap a button, then
 * settle: idle the main looper and wait until no ProgressDialog is showing. The first test posts
 * an ad end to end, stepping Back at each stage to check typed values survive, then finds the ad
 * in its category's list. The second test checks the toast each step raises for a missing field.
 * The third loops over categories, checking each one's required type field and its number of image
 * rows.
 */
package com.mirotix.bargain;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.BargainViewAdActivity;
import com.mirotix.activity.EditProfileActivity;
import com.mirotix.activity.PostBargainActivity;
import com.mirotix.sharedPrefs.UserPreferences;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

/** The five-step post-an-ad wizard, its checks and its Back buttons. */
@RunWith(RobolectricTestRunner.class)
public class PostAdTest {

    /**
     * A JUnit rule, so it wraps every test method in this class.
     */
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Reassigned inside the third test's loop, so view, tap and next always act on the newest
     * activity.
     */
    private PostBargainActivity activity;

    @Before
    public void setUp() throws Exception {
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
        // Granted before any image is picked, so pickImage's gallery result can be read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(PostBargainActivity.class).setup().get();
        settle();
    }

    /** Commits the fragment change and waits until no progress dialog is left open. */
    private void settle() throws InterruptedException {
        // Idling the main looper first runs the queued fragment change; only after that can a
        // progress dialog be showing and be waited on.
        shadowOf(Looper.getMainLooper()).idle();
        idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    private TextView view(int id) {
        // Returned as TextView so callers can setText on EditTexts and AutoCompleteTextViews
        // alike.
        return activity.findViewById(id);
    }

    private void tap(int id) throws InterruptedException {
        view(id).performClick();
        settle();
    }

    /** Types into the fields of the current step, then taps id and says what the toast said, if any. */
    private String next(int id, Object... idsAndTexts) throws InterruptedException {
        // idsAndTexts alternates view id and text, so its length must be even. An odd count throws
        // when the loop reads the missing text at i + 1.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            view((Integer) idsAndTexts[i]).setText((String) idsAndTexts[i + 1]);
        }
        // Resetting first means a null result says this tap raised no toast, rather than reporting
        // an earlier one.
        ShadowToast.reset();
        tap(id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks a PNG of at least the given bytes for the image row, as the gallery would answer; the upload then runs. */
    private void pickImage(int row, int size) throws Exception {
        // The same file is rewritten on every call, so a later pick replaces the bytes of an
        // earlier one.
        File png = new File(activity.getCacheDir(), "ad.front.png");
        byte[] image = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFUlEQVR42mNgaGggDY1qGNUwfDUAAJn5ABDeJGvjAAAAAElFTkSuQmCC");
        // Arrays.copyOf pads with trailing zero bytes up to size. A size of 0, or any size below
        // the image's own length, keeps it as decoded, so pickImage(row, 0) sends the bare image.
        Files.write(png.toPath(), Arrays.copyOf(image, Math.max(size, image.length)));
        ((ViewGroup) activity.findViewById(R.id.ll_add_image)).getChildAt(row).findViewById(R.id.img_browse_photo).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
    }

    @Test
    public void postsAnAdWhichItsCategoryThenLists() throws Exception {
        view(R.id.edt_add_title).setText("Box of comics");
        // Remaining characters are counted down from 100: the 13 characters of Box of comics leave
        // 87.
        assertEquals("87 characters  remaining", view(R.id.textv_title_counter).getText().toString());
        next(R.id.btn_next_select_category, R.id.auto_category, "Books");
        assertEquals("Books", view(R.id.txt_category_name).getText().toString());
        // Back returns to step one with the typed title still in place.
        tap(R.id.btn_back_product_detail);
        assertEquals("Box of comics", view(R.id.edt_add_title).getText().toString());
        tap(R.id.btn_next_select_category);
        next(R.id.btn_next_product_detail, R.id.auto_genre, "Fiction", R.id.edt_author, "Various");
        // Books offers two image rows.
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ll_add_image)).getChildCount());
        tap(R.id.btn_back_product_detail);
        assertEquals("Fiction", view(R.id.auto_genre).getText().toString());
        assertEquals("Various", view(R.id.edt_author).getText().toString());
        tap(R.id.btn_next_product_detail);

        assertEquals("Upload up to 2 images", view(R.id.txt_upload_image_counter).getText().toString());
        // 3 MB: over the 2 MB that other screens take, under the 5 MB that an ad's photo may have.
        pickImage(0, 3 << 20);
        // A successful upload shows an Uploaded toast and then fills the row with a name ending in
        // .png.
        assertEquals("Uploaded", ShadowToast.getTextOfLatestToast());
        TextView imageName = ((ViewGroup) activity.findViewById(R.id.ll_add_image)).getChildAt(0).findViewById(R.id.txt_bargain_image_name);
        assertTrue(imageName.getText().toString().endsWith(".png"));
        next(R.id.btn_next_product_detail, R.id.auto_price_cur, "INR", R.id.edt_price, "250", R.id.edt_city, "Mumbai",
                R.id.edt_description, "Twenty comics.");
        // Name and email on the contact step arrive after the step opens, so the test waits for
        // the name before asserting.
        idleUntil(() -> view(R.id.edt_name).getText().length() > 0);
        assertEquals("Asha Rao", view(R.id.edt_name).getText().toString());
        assertEquals("user@portal.example", view(R.id.edt_email_id).getText().toString());
        tap(R.id.btn_back_contact_detail);
        assertEquals("250", view(R.id.edt_price).getText().toString());
        tap(R.id.btn_next_product_detail);
        Spanned editProfile = (Spanned) view(R.id.txt_edit_profile).getText();
        // Edit profile is a link span inside the text; calling its first ClickableSpan's onClick
        // acts like tapping the link and must start EditProfileActivity.
        editProfile.getSpans(0, editProfile.length(), ClickableSpan.class)[0].onClick(view(R.id.txt_edit_profile));
        assertEquals(EditProfileActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.btn_next_contact_detail);
        // Posting finishes the activity and shows the success toast.
        view(R.id.btn_post_add).performClick();
        idleUntil(() -> activity.isFinishing());
        assertEquals("Your ad has been posted successfully.", ShadowToast.getTextOfLatestToast());

        // Category 2 with keyword comics and outer search finds the new ad. The row shows the
        // title in its description field and the price as amount then currency.
        Intent intent = new Intent(activity, BargainViewAdActivity.class).putExtra("CATEGORY_ID", 2).putExtra("LOCATION_NAME", "")
                .putExtra("KEYWORD", "comics").putExtra("LOCATION_ID", 0).putExtra("OUTER_SEARCH", true);
        RecyclerView list = Robolectric.buildActivity(BargainViewAdActivity.class, intent).setup().get().findViewById(R.id.recy_data);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Box of comics", ((TextView) list.getChildAt(0).findViewById(R.id.txt_ad_description)).getText().toString());
        assertEquals("250 INR", ((TextView) list.getChildAt(0).findViewById(R.id.txt_pricing_type)).getText().toString());
    }

    @Test
    public void stepsStopOnWhatIsMissing() throws Exception {
        // Bookz is not a known category, so step one refuses it before checking the title.
        assertEquals("Please select category.", next(R.id.btn_next_select_category, R.id.auto_category, "Bookz"));
        // A title of only spaces counts as empty.
        assertEquals("Please enter title", next(R.id.btn_next_select_category, R.id.auto_category, "Books", R.id.edt_add_title, "  "));
        next(R.id.btn_next_select_category, R.id.edt_add_title, "Box of comics");
        next(R.id.btn_next_product_detail, R.id.auto_genre, "Fiction");

        // A price without a currency and a currency without a price give the same toast.
        assertEquals("Please enter price", next(R.id.btn_next_product_detail, R.id.edt_price, "250"));
        assertEquals("Please enter price", next(R.id.btn_next_product_detail, R.id.auto_price_cur, "INR", R.id.edt_price, ""));
        ((CheckBox) activity.findViewById(R.id.check_price_on_request)).setChecked(true);
        assertEquals("Please enter description", next(R.id.btn_next_product_detail));
        assertEquals("Please Upload photos for your ad.", next(R.id.btn_next_product_detail, R.id.edt_description, "Twenty comics."));
        UserPreferences preferences = new UserPreferences(activity);
        String session = preferences.getSessionId();
        // With an expired session the upload ends in an Invalid Login dialog. The image does not
        // count, so the step still asks for photos.
        preferences.setSessionId("expired");
        pickImage(0, 0);
        assertEquals("Invalid Login", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("Please Upload photos for your ad.", next(R.id.btn_next_product_detail));
        // Restoring the saved session lets the second row's upload succeed. One uploaded image is
        // then enough to move on.
        preferences.setSessionId(session);
        pickImage(1, 0);
        next(R.id.btn_next_product_detail);
        tap(R.id.btn_next_contact_detail);
        ((CheckBox) activity.findViewById(R.id.check_iagree_post_form)).setChecked(false);
        assertEquals("Please check the I agree box ", next(R.id.btn_post_add));
    }

    @Test
    public void eachCategoryAsksForItsOwnTypeAndTakesItsImages() throws Exception {
        // Each row holds a category name, the toast when its type field is empty, that field's id,
        // a value for it, and its count of image rows. Accommodation gets 5 rows, Books 2 and
        // every other category 3.
        Object[][] categories = {{"Accommodation", "Please select house for", R.id.auto_house_for, "Flat for rent", 5},
                {"Books", "Please select Genre", R.id.auto_genre, "Fiction", 2},
                {"Children's products", "Please select product type", R.id.auto_product_type, "Toys", 3},
                {"Household appliances", "Please select product type", R.id.auto_product_type_household, "Refrigerators", 3},
                {"Electronic goods", "Please select product type", R.id.auto_product_type_electronic, "Laptops", 3},
                {"Furniture", "Please select product type", R.id.auto_product_type_furniture, "Sofas", 3},
                {"Music", "Please select equipment type", R.id.auto_product_type_music, "Musical instruments", 3},
                {"Vehicles", "Please select product type", R.id.auto_product_type, "Cars", 3},
                {"Health and fitness", "Please select equipment type", R.id.auto_equipment, "Fitness equipment", 3},
                {"Mobile and tablets", "Please select product type", R.id.auto_product_type_mobile, "Mobile phones", 3}};
        for (Object[] category : categories) {
            next(R.id.btn_next_select_category, R.id.auto_category, category[0], R.id.edt_add_title, "An ad");
            assertEquals(category[1], next(R.id.btn_next_product_detail));
            // Accommodation also needs an area, checked after the house type, so 850 is typed
            // before the step is passed.
            if (category[0].equals("Accommodation")) {
                assertEquals("Please enter area in Sqft", next(R.id.btn_next_product_detail, category[2], category[3]));
                view(R.id.edt_area).setText("850");
            }
            next(R.id.btn_next_product_detail, category[2], category[3]);
            assertEquals((String) category[0], category[4], ((ViewGroup) activity.findViewById(R.id.ll_add_image)).getChildCount());
            // The monthly label shows only for Accommodation.
            assertEquals(category[0].equals("Accommodation") ? View.VISIBLE : View.GONE, activity.findViewById(R.id.txt_monthly).getVisibility());
            tap(R.id.btn_back_product_detail);
            assertEquals(category[3], view((Integer) category[2]).getText().toString());
            // Each round after the first gets a new activity, so it starts again at step one.
            activity = Robolectric.buildActivity(PostBargainActivity.class).setup().get();
            settle();
        }
    }
}
