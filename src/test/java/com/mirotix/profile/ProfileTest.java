/*
 * Works through the profile editing screen against the Portal rule. It covers the header fields,
 * each collapsible section with its inline forms, the theme popup, the picture upload,
 * notifications and shortcut icons. setUp signs in and builds EditProfileActivity, and loaded then
 * waits until the subscription edit list has children, which is taken as the sign that the profile
 * has been drawn. The helpers look up views in the current activity, type text, tap views and pick
 * dropdown items, and read the rows of a section. stored fetches the profile again through
 * DataFetchService, so each edit is checked as saved and not only as shown. loaded reassigns
 * activity, so after a recreate it has to run again before the other helpers are used.
 */
package com.mirotix.profile;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.ChangePasswordActivity;
import com.mirotix.activity.DrawerActivity;
import com.mirotix.activity.EditProfileActivity;
import com.mirotix.activity.LoginActivity;
import com.mirotix.activity.NotificationProfileActivity;
import com.mirotix.activity.PhotographyActivity;
import com.mirotix.activity.WebViewActivity;
import com.mirotix.common.Constant;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The profile screen, its edits, picture, theme, notifications and shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The toast text that each successful update is expected to show.
     */
    private static final String UPDATED = "Your profile has been updated";
    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    /**
     * Kept so the theme test can get the recreated instance through controller.get().
     */
    private ActivityController<EditProfileActivity> controller;
    private EditProfileActivity activity;

    @Before
    public void setUp() throws Exception {
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
        controller = Robolectric.buildActivity(EditProfileActivity.class).setup();
        loaded();
    }

    /**
     * Re-reads the activity from the controller, which is needed after a recreate. The null check
     * comes first so that the cast and the child count are only read once the view exists.
     */
    private void loaded() throws InterruptedException {
        activity = controller.get();
        idleUntil(() -> activity.findViewById(R.id.lin_edit_subs) != null && ((ViewGroup) view(R.id.lin_edit_subs)).getChildCount() > 0);
    }

    /**
     * The generic return lets callers assign to any View subtype without a cast. A wrong type
     * fails with ClassCastException at the assignment.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void tap(int id) {
        tap(view(id));
    }

    /**
     * The static overload is for views that live outside the activity, such as dialog buttons and
     * popup items.
     */
    private static void tap(View view) {
        PortalTestSupport.tap(view);
    }

    private static void type(View parent, int id, String text) {
        ((TextView) parent.findViewById(id)).setText(text);
    }

    /**
     * This searches the whole decor view, so an id that several forms use resolves to the first
     * match. The three-argument overload limits the search to one form.
     */
    private void type(int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /** Chooses a suggestion of a dropdown as a tap on it does. */
    private static void pick(View parent, int id, String text) {
        // The listener is called directly with position 0 and no parent view, so it is expected to
        // read the chosen value from the field's text rather than from the position. Idling the
        // looper then runs whatever the listener posted.
        AutoCompleteTextView field = parent.findViewById(id);
        field.setText(text);
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A child without txt_profile_row adds null, so list indexes stay equal to child indexes. For
     * example, get(5) below is the sixth child.
     */
    private List<String> rows(int sectionId) {
        List<String> texts = new ArrayList<>();
        ViewGroup section = view(sectionId);
        for (int i = 0; i < section.getChildCount(); i++) {
            TextView row = section.getChildAt(i).findViewById(R.id.txt_profile_row);
            texts.add(row == null ? null : row.getText().toString());
        }
        return texts;
    }

    /**
     * Unlike rows, this expects every child to have textId. A child without it throws
     * NullPointerException.
     */
    private List<String> texts(int sectionId, int textId) {
        List<String> texts = new ArrayList<>();
        ViewGroup section = view(sectionId);
        for (int i = 0; i < section.getChildCount(); i++) {
            texts.add(((TextView) section.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private void updatedAndShows(int sectionId, String text) throws InterruptedException {
        // Both parts are tested in the same check, so an earlier toast with the same text does not
        // end the wait until the row also shows.
        idleUntil(() -> UPDATED.equals(ShadowToast.getTextOfLatestToast()) && rows(sectionId).contains(text));
    }

    private JSONObject stored() throws Exception {
        // Fetches the profile again instead of reading the screen, so assertions see what was
        // saved. The fields sit under getprofileResult.
        DataFetchService service = new DataFetchService(activity);
        return PortalTestSupport.<JSONObject>reply((ok, error) -> service.getProfile(ok, error)).getJSONObject("getprofileResult");
    }

    /** Answers Yes to the delete question. */
    private void confirm() {
        // The message is compared with R.string.msg_delete before Yes is tapped, so a different
        // dialog fails here rather than being confirmed.
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.msg_delete), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void viewProfileInSectionsThatCollapse() throws Exception {
        // Only the intent the drawer started is checked. The profile asserted below is the one
        // built in setUp.
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        tap(drawer.findViewById(R.id.img_edit_profile));
        assertEquals(EditProfileActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Asha Rao", ((TextView) view(R.id.txt_name)).getText().toString());
        assertEquals("Engineer", ((TextView) view(R.id.edt_designation_header)).getText().toString());
        assertEquals("Asha Rao", rows(R.id.lin_personal).get(0));
        // Interests are shown one per line, each followed by a newline, so two interests give
        // Music\nReading\n.
        assertEquals("Music\nReading\n", rows(R.id.lin_personal).get(5));
        assertTrue(rows(R.id.lin_professional).containsAll(List.of("Acme Steel", "Engineering", "Executive", "India", "Data analysis\n")));
        assertEquals("Education B.E.", texts(R.id.lin_educational, R.id.txt_education).get(0));
        assertEquals(List.of("Weekly newsletter"), texts(R.id.lin_subs_list, R.id.txt_subs_view));
        assertEquals("Asha Rao", new UserPreferences(activity).getUserName());
        // The value is rounded because the field is a float, and the test waits because it may not
        // reach 100 at once.
        idleUntil(() -> Math.round(progress()) == 100);

        // The first tap expands the section and shows the pencil and the up arrow. The second tap
        // collapses it and brings back the down arrow.
        tap(R.id.rel_personal_info);
        assertEquals(View.VISIBLE, view(R.id.lin_personal).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.img_edit_personal).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.img_arrow_personal_up).getVisibility());
        tap(R.id.rel_personal_info);
        assertEquals(View.GONE, view(R.id.lin_personal).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.img_arrow_personal).getVisibility());
        // Expanding the professional section also reveals the previous-company block and its add
        // button.
        tap(R.id.rel_professional_info);
        assertEquals(View.VISIBLE, view(R.id.lin_previous_company).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.lin_btn_add_prev).getVisibility());
    }

    private float progress() {
        try {
            // getDeclaredField looks only at the view's own class, not its superclasses. Any
            // reflection failure is rethrown as AssertionError so the test fails clearly.
            java.lang.reflect.Field field = view(R.id.circle_progress_view).getClass().getDeclaredField("progress");
            field.setAccessible(true);
            return field.getFloat(view(R.id.circle_progress_view));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void editDesignationAndAboutMe() throws Exception {
        // The header field is enabled only after the pencil tap, and it is disabled again once the
        // update succeeds.
        tap(R.id.img_edit_designation);
        assertTrue(view(R.id.edt_designation_header).isEnabled());
        type(R.id.edt_designation_header, "Lead engineer");
        tap(R.id.btn_update_designtn);
        idleUntil(() -> UPDATED.equals(ShadowToast.getTextOfLatestToast()) && !view(R.id.edt_designation_header).isEnabled());
        assertEquals("Lead engineer", ((TextView) view(R.id.edt_designation_header)).getText().toString());

        tap(R.id.img_edit_about);
        type(R.id.edt_about_header, "Not kept");
        // Cancel restores the previous about text and hides the update bar, and it sends nothing.
        tap(R.id.btn_cancle_about);
        assertEquals("Process engineer who likes long walks.", ((TextView) view(R.id.edt_about_header)).getText().toString());
        assertEquals(View.GONE, view(R.id.lin_update_about).getVisibility());
        tap(R.id.img_edit_about);
        type(R.id.edt_about_header, "Builds furnaces.");
        tap(R.id.btn_update_about);
        // The bar hiding marks the end of the update. stored then confirms that both the
        // designation and the about edit were saved.
        idleUntil(() -> view(R.id.lin_update_about).getVisibility() == View.GONE);
        JSONObject stored = stored();
        assertEquals("Lead engineer", stored.getString("Designation"));
        assertEquals("Builds furnaces.", stored.getString("About_me"));
    }

    @Test
    public void updateWithAnEndedSessionLogsOut() throws Exception {
        // A session id that the backend rejects, so the next update gets Invalid Login.
        new UserPreferences(activity).setSessionId("ended");
        tap(R.id.img_edit_designation);
        tap(R.id.btn_update_designtn);
        idleUntil(() -> "Invalid Login".equals(ShadowToast.getTextOfLatestToast()));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the dialog opens LoginActivity and changes the stored logged-in value to 1.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, new UserPreferences(activity).getUserLoggedIn());
    }

    @Test
    public void editPersonalInformationWithInterestChips() throws Exception {
        // The section has to be expanded before its pencil can be tapped.
        tap(R.id.rel_personal_info);
        tap(R.id.img_edit_personal);
        View form = view(R.id.lin_include_personal);
        assertEquals("Asha", ((TextView) form.findViewById(R.id.edt_first_name)).getText().toString());
        assertEquals(List.of("Music", "Reading"), texts(R.id.lin_list_interests, R.id.txt_interest_name));
        type(form, R.id.edt_first_name, "Ashwini");
        type(form, R.id.edt_mobile, "98001009");
        // Travel is picked twice but shows only once, so a repeated pick adds no chip. Other adds
        // a chip and also shows the free-text field.
        pick(form, R.id.auto_complete_interests, "Travel");
        pick(form, R.id.auto_complete_interests, "Travel");
        pick(form, R.id.auto_complete_interests, "Other");
        assertEquals(List.of("Music", "Reading", "Travel", "Other"), texts(R.id.lin_list_interests, R.id.txt_interest_name));
        assertEquals(View.VISIBLE, view(R.id.lin_other_interest).getVisibility());
        type(form, R.id.edt_other_interests, "Chess");
        // Deleting chip 0 removes Music, which leaves Reading, Travel and Other.
        tap(((ViewGroup) view(R.id.lin_list_interests)).getChildAt(0).findViewById(R.id.img_interest_delete));
        tap(form.findViewById(R.id.btn_submit));

        // The displayed name joins first and last name, so Ashwini and Rao become Ashwini Rao.
        updatedAndShows(R.id.lin_personal, "Ashwini Rao");
        assertEquals(View.VISIBLE, view(R.id.lin_personal).getVisibility());
        assertEquals(View.GONE, form.getVisibility());
        assertTrue(rows(R.id.lin_personal).containsAll(List.of("98001009", "Reading\nTravel\nOther\n", "Chess")));
        JSONObject stored = stored();
        // Interests are saved as an array of id strings, not as names, and the typed text goes to
        // OtherInterest.
        assertEquals("[\"3\",\"4\",\"6\"]", stored.getJSONArray("Interests").toString());
        assertEquals("Chess", stored.getString("OtherInterest"));
    }

    @Test
    public void editProfessionalInformationCountryStateCity() throws Exception {
        tap(R.id.rel_professional_info);
        tap(R.id.img_edit_professional);
        View form = view(R.id.lin_include_professional);
        assertEquals("Acme Steel", ((TextView) form.findViewById(R.id.edt_company)).getText().toString());
        type(form, R.id.edt_designation, "Plant head");
        // Picking a country loads its states in the background. Waiting for both the count and the
        // first item makes sure the new list has replaced the old one.
        pick(form, R.id.auto_complete_country, "United Kingdom");
        AutoCompleteTextView state = form.findViewById(R.id.auto_complete_state);
        idleUntil(() -> state.getAdapter().getCount() == 2 && "England".equals(state.getAdapter().getItem(0)));
        PortalTestSupport.settle(); // any city list of the whole country comes before the state's
        pick(form, R.id.auto_complete_state, "England");
        AutoCompleteTextView city = form.findViewById(R.id.auto_complete_city);
        // England's city list has three entries with Leeds second. Other is picked so that a city
        // missing from the list can be typed.
        idleUntil(() -> city.getAdapter().getCount() == 3 && "Leeds".equals(city.getAdapter().getItem(1)));
        pick(form, R.id.auto_complete_city, "Other");
        assertEquals(View.VISIBLE, view(R.id.lin_other_city).getVisibility());
        type(form, R.id.edt_other_city, "York");
        pick(form, R.id.auto_complete_skills, "Programming");
        tap(form.findViewById(R.id.btn_submit));

        updatedAndShows(R.id.lin_professional, "Plant head");
        assertTrue(rows(R.id.lin_professional).containsAll(List.of("United Kingdom", "England", "York", "Data analysis\nProgramming\n")));
        JSONObject stored = stored();
        // Country is saved as an id string rather than the shown name, and the typed city is saved
        // as OtherCity.
        assertEquals("44", stored.getString("Country"));
        assertEquals("York", stored.getString("OtherCity"));
    }

    @Test
    public void aStatePickedBeforeAnyCountryListsItsCities() throws Exception {
        tap(R.id.rel_professional_info);
        tap(R.id.img_edit_professional);
        View form = view(R.id.lin_include_professional);
        // Settling first lets the form's initial loads finish, so they cannot replace the city
        // list afterwards. A state picked with no country chosen still loads that state's cities.
        PortalTestSupport.settle();
        pick(form, R.id.auto_complete_state, "Karnataka");
        AutoCompleteTextView city = form.findViewById(R.id.auto_complete_city);
        idleUntil(() -> city.getAdapter().getCount() == 3 && "Mysuru".equals(city.getAdapter().getItem(1)));
    }

    @Test
    public void addEditAndDeletePreviousCompany() throws Exception {
        tap(R.id.rel_professional_info);
        tap(R.id.lin_btn_add_prev);
        View form = view(R.id.lin_edit_prev);
        // Everything is typed, not picked, and dates are written day first, as 31/12/2012 shows.
        type(form, R.id.auto_complete_company_prev, "Acme Power");
        type(form, R.id.edt_designation_prev, "Trainee");
        type(form, R.id.edt_from_date_prev, "01/02/2010");
        type(form, R.id.edt_to_date_prev, "31/12/2012");
        type(form, R.id.auto_complete_function_prev, "Finance");
        tap(form.findViewById(R.id.btn_submit));
        updatedAndShows(R.id.lin_previous_company_child, "Trainee");
        // The saved entry shows five rows, in the same order as the form fields.
        assertEquals(List.of("Acme Power", "Trainee", "01/02/2010", "31/12/2012", "Finance"), rows(R.id.lin_previous_company_child));
        // The add button hides while an entry exists and comes back once the entry is deleted.
        assertEquals(View.GONE, view(R.id.lin_btn_add_prev).getVisibility());

        // Editing reuses the same form, filled in from the saved entry.
        tap(R.id.img_prev_edit);
        assertEquals("01/02/2010", ((TextView) form.findViewById(R.id.edt_from_date_prev)).getText().toString());
        type(form, R.id.edt_designation_prev, "Engineer");
        tap(form.findViewById(R.id.btn_submit));
        idleUntil(() -> rows(R.id.lin_previous_company_child).contains("Engineer"));
        assertEquals(List.of("Acme Power", "Engineer", "01/02/2010", "31/12/2012", "Finance"), rows(R.id.lin_previous_company_child));

        tap(R.id.img_prev_close);
        confirm();
        idleUntil(() -> view(R.id.lin_btn_add_prev).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(R.id.lin_add_prev).getVisibility());
        // After the delete, the stored profile holds JSON null for the previous company.
        assertTrue(stored().isNull("Previous_company"));
    }

    @Test
    public void addEditAndDeleteEducationWithAFourDigitYear() throws Exception {
        tap(R.id.rel_educational_info);
        tap(R.id.lin_btn_add_edu);
        View form = view(R.id.lin_add_education);
        assertEquals(View.VISIBLE, form.getVisibility());
        type(form, R.id.auto_complete_qualification, "MBA");
        type(form, R.id.edt_major, "Finance");
        type(form, R.id.edt_institute, "City Business School");
        // A two-digit year fails the screen's own check with a toast, before any request is sent.
        type(form, R.id.edt_yog, "16");
        tap(form.findViewById(R.id.btn_submit));
        assertEquals("Please enter valid Year of Graduation", ShadowToast.getTextOfLatestToast());
        // Tapping the year field opens a dialog whose view is a NumberPicker. The chosen value is
        // written back as four digits.
        tap(form.findViewById(R.id.edt_yog));
        NumberPicker year = (NumberPicker) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        year.setValue(2016);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2016", ((TextView) form.findViewById(R.id.edt_yog)).getText().toString());
        tap(form.findViewById(R.id.btn_submit));
        idleUntil(() -> texts(R.id.lin_educational, R.id.txt_education).contains("Education MBA"));
        assertEquals(View.GONE, form.getVisibility());

        // Child 1 is the new MBA row, after the existing B.E. row, and its edit form opens inside
        // that row.
        View mba = ((ViewGroup) view(R.id.lin_educational)).getChildAt(1);
        tap(mba.findViewById(R.id.txt_edu_edit));
        assertEquals("City Business School", ((TextView) mba.findViewById(R.id.edt_institute)).getText().toString());
        // A three-digit year is rejected the same way as a two-digit one.
        type(mba, R.id.edt_yog, "201");
        tap(mba.findViewById(R.id.btn_submit));
        assertEquals("Please enter valid Year of Graduation", ShadowToast.getTextOfLatestToast());
        type(mba, R.id.edt_yog, "2017");
        tap(mba.findViewById(R.id.btn_submit));
        // Saving rebuilds the rows, so the wait ends once child 1 is a different view and there
        // are still two rows.
        idleUntil(() -> rows(R.id.lin_educational).size() == 2 && ((ViewGroup) view(R.id.lin_educational)).getChildAt(1) != mba);
        assertEquals("2017", stored().getJSONArray("Education_list").getJSONObject(1).getString("Year_of_graduation"));

        // Deleting child 0 removes B.E., which leaves only MBA both on screen and in the stored
        // list.
        tap(((ViewGroup) view(R.id.lin_educational)).getChildAt(0).findViewById(R.id.img_edu_close));
        confirm();
        idleUntil(() -> texts(R.id.lin_educational, R.id.txt_education).equals(List.of("Education MBA")));
        assertEquals(1, stored().getJSONArray("Education_list").length());
    }

    @Test
    public void changeSubscriptions() throws Exception {
        tap(R.id.rel_subscription_info);
        tap(R.id.img_edit_subscription);
        ViewGroup boxes = view(R.id.lin_edit_subs);
        // Weekly newsletter starts checked. Unchecking it and checking Photo contests leaves only
        // Photo contests.
        assertEquals(List.of("Weekly newsletter", "Special offers", "Photo contests"), texts(R.id.lin_edit_subs, R.id.txt_subs_edit));
        assertTrue(((CheckBox) boxes.getChildAt(0).findViewById(R.id.check_subs_edit)).isChecked());
        tap(boxes.getChildAt(0).findViewById(R.id.check_subs_edit));
        tap(boxes.getChildAt(2).findViewById(R.id.check_subs_edit));
        tap(view(R.id.lin_include_subscription).findViewById(R.id.btn_submit));
        idleUntil(() -> texts(R.id.lin_subs_list, R.id.txt_subs_view).equals(List.of("Photo contests")));
        assertEquals(View.GONE, view(R.id.lin_include_subscription).getVisibility());
        assertEquals("Photo contests", stored().getJSONArray("Subscriptions_list").getJSONObject(0).getString("Subscription_name"));
    }

    @Test
    public void themeSwatchRecreatesTheScreenInTheTheme() throws Exception {
        tap(R.id.img_color);
        RecyclerView swatches = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view_theme);
        // Popup content is not laid out by the test. Measuring and laying it out with fixed bounds
        // makes findViewHolderForAdapterPosition return a holder instead of null.
        swatches.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        swatches.layout(0, 0, 400, 1000);
        assertEquals(7, swatches.getAdapter().getItemCount());
        EditProfileActivity before = activity;
        // Tapping swatch 2 recreates the activity, so the wait lasts until the controller returns
        // an instance other than the old one.
        tap(swatches.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.theme_icon));
        idleUntil(() -> controller.get() != before);
        loaded();
        assertEquals("roman_theme", new UserPreferences(activity).getTheme());
        // The status bar colour shows that the recreated window uses the chosen theme.
        assertEquals(ContextCompat.getColor(activity, R.color.roman_theme), activity.getWindow().getStatusBarColor());
        assertEquals("roman_theme", stored().getString("Theme"));
    }

    private void pickPicture(String name, int size) throws Exception {
        // Passes the camera tap, the file name and the byte size to PortalTestSupport.pickImage.
        PortalTestSupport.pickImage(activity, () -> tap(R.id.img_camera), name, size);
    }

    @Test
    public void changePictureUploadsItAndUpdatesTheProfile() throws Exception {
        pickPicture("me.png", 0);
        UserPreferences preferences = new UserPreferences(activity);
        // The profile-image-changed flag marks the end of the upload.
        idleUntil(preferences::getProfileImageChanged);
        String image = stored().getString("Imagepath");
        // The stored path is digits followed by .png rather than me.png. The path is also used as
        // the assertion message.
        assertTrue(image, image.matches("\\d+\\.png"));
        assertEquals(image, preferences.getProfileImage());
        // Opening the drawer of a new DrawerActivity is expected to clear the changed flag.
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        ((DrawerLayout) drawer.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idleUntil(() -> !preferences.getProfileImageChanged());
    }

    @Test
    public void pictureAsksForStorageAndMustBeJpegOrPngUnderTwoMegabytes() throws Exception {
        tap(R.id.img_camera);
        // The first tap records a permission request with code 100 instead of opening a chooser.
        assertEquals(100, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // Once permission is granted, the screen opens a chooser intent.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // A gif fails the type check. 2048 * 1024 bytes fails the size check, so exactly 2 MB is
        // already too big.
        pickPicture("moving.gif", 0);
        assertEquals("Image should be Jpeg or Png", ShadowToast.getTextOfLatestToast());
        pickPicture("big.png", 2048 * 1024);
        assertEquals("Maximum file size: 2MB", ShadowToast.getTextOfLatestToast());
        // No upload took place, so the flag stays false and the stored path is unchanged.
        assertFalse(new UserPreferences(activity).getProfileImageChanged());
        assertEquals("profile.png", stored().getString("Imagepath"));
    }

    @Test
    public void profileNotificationsOpenTheirPages() throws Exception {
        tap(R.id.img_notification);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationProfileActivity.class.getName(), intent.getComponent().getClassName());
        NotificationProfileActivity notifications = Robolectric.buildActivity(NotificationProfileActivity.class, intent).setup().get();
        RecyclerView list = notifications.findViewById(R.id.recycler_notification);
        // Waits for five notifications, then lays out the list so that the holder at position 1
        // exists.
        idleUntil(() -> list.getAdapter().getItemCount() == 5);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 400, 2000);
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Profile tip 2: add your skills", ((TextView) second.findViewById(R.id.txt_notification_profile)).getText().toString());
        tap(second);
        // Tapping a tip opens WebViewActivity with that tip's URL in KEY_REDIRECT_URL.
        Intent web = shadowOf(notifications).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.portal.example/profile/tips/2", web.getStringExtra(Constant.KEY_REDIRECT_URL));
    }

    @Test
    public void myActivitiesShortcuts() throws Exception {
        // Expands the activities section so that its shortcut icons can be tapped.
        tap(R.id.rel_activities_info);
        tap(R.id.img_activity_photography);
        assertEquals(PhotographyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.img_activity_bargain);
        assertEquals("https://www.portal.example/bargaincorner/list", shadowOf(activity).getNextStartedActivity().getStringExtra(Constant.KEY_REDIRECT_URL));
        tap(R.id.txt_change_pass);
        assertEquals(ChangePasswordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The blog shortcut opens a dialog. Submitting a name and a description closes it and then
        // opens the post list page.
        tap(R.id.img_activity_blog);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.edit_blog_name)).setText("Shop floor notes");
        ((TextView) dialog.findViewById(R.id.edit_blog_describe)).setText("What I learn");
        tap(dialog.findViewById(R.id.txt_submit));
        idleUntil(() -> !dialog.isShowing());
        assertEquals("https://www.portal.example/post/postlist", shadowOf(activity).getNextStartedActivity().getStringExtra(Constant.KEY_REDIRECT_URL));
    }
}
