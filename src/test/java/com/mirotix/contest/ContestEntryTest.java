/*
 * Checks a photo contest entry screen and the contest comments screen, each test running under the
 * Portal rule after signing in. Both tests post a comment through commentWithTag, which types a
 * partial name after @, waits for exactly one suggestion, taps it and sends, then waits for the
 * updated comment list. The entry test also covers the slide pager and its thumbnail strip, the
 * zoom dialog, the like count, and the screens the upload, newest photos and gallery buttons
 * start. The comments test records every finished Volley request to check the body of the tagging
 * search.
 */
package com.mirotix.contest;

import static com.mirotix.PortalTestSupport.idleUntil;
import static com.mirotix.PortalTestSupport.tap;
import static com.mirotix.contest.ContestListTest.text;
import static com.mirotix.contest.ContestListTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.PhotoContestActivity;
import com.mirotix.activity.PhotoContestCommentActivity;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.activity.UploadContestPhotoActivity;
import com.mirotix.adapter.ContestViewPagerDialogAdapter;
import com.mirotix.common.AppController;
import com.mirotix.sharedPrefs.UserPreferences;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** An entry with its slides, like and tagged comment, and the contest's comments. */
@RunWith(RobolectricTestRunner.class)
public class ContestEntryTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Before
    public void setUp() throws Exception {
        // Each test signs in first through a plain activity, so the screens below start with a
        // stored user.
        PortalTestSupport.signIn(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** Types a comment with an @-tag picked from the colleagues the stand-in finds, sends it and waits for the reloaded list. */
    private static TextView commentWithTag(Activity activity, String search, String colleague, int comments) throws Exception {
        EditText box = activity.findViewById(R.id.txt_add_comment);
        RecyclerView found = activity.findViewById(R.id.recyView), list = activity.findViewById(R.id.recycler_comments);
        type(box, "Well done @" + search);
        // The suggestion list must be visible with a single row, so the search text has to match
        // just one colleague.
        idleUntil(() -> found.getVisibility() == View.VISIBLE && found.getChildCount() == 1);
        assertEquals(colleague, text(found.getChildAt(0), R.id.textView));
        tap(found.getChildAt(0));
        // Picking the suggestion rewrites the tag with spaces as underscores and a trailing space;
        // a two-word name "First Last" becomes "@First_Last ".
        assertEquals("Well done @" + colleague.replace(" ", "_") + " ", box.getText().toString());
        tap(activity.findViewById(R.id.img_add_comment));
        // comments is the total expected after posting; the wait needs the box emptied and both
        // the adapter count and the laid-out rows to reach it.
        idleUntil(() -> box.length() == 0 && list.getAdapter().getItemCount() == comments && list.getChildCount() == comments);
        assertEquals("Your comment has been posted", ShadowToast.getTextOfLatestToast());
        // The new comment is read from row 0, so the list must show the newest comment first, with
        // the signed-in user as its author.
        TextView comment = list.getChildAt(0).findViewById(R.id.txt_comment_comment);
        assertEquals("Asha Rao", text(list.getChildAt(0), R.id.txt_comment_name));
        assertTrue(comment.getText().toString(), comment.getText().toString().startsWith("Well done @" + colleague.replace(" ", "_")));
        return comment;
    }

    @Test
    public void entrySlidesZoomLikeTaggedCommentAndUpload() throws Exception {
        // Opens gallery 2 of the contest directly, without the contest list before it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoContestActivity.class)
                .putExtra("KEY_GALLERY_ID", "2").putExtra("KEY_PHOTO_CONTEST_ID", "3101");
        PhotoContestActivity activity = Robolectric.buildActivity(PhotoContestActivity.class, intent).setup().get();
        ViewPager slides = activity.findViewById(R.id.view_pager_photo_contest);
        RecyclerView strip = activity.findViewById(R.id.recy_data_body);
        // Waits for both slides and both strip thumbnails before reading any text.
        idleUntil(() -> slides.getAdapter() != null && slides.getAdapter().getCount() == 2 && strip.getChildCount() == 2);
        assertEquals("Monsoon moments", text(activity, R.id.txt_title_photo_contest));
        assertEquals("Flooded lane 2", text(activity, R.id.text_photo_contest_title));
        assertTrue(text(activity, R.id.text_description_photo_contest).startsWith("By Arjun Iyer, "));
        assertEquals("1", text(activity, R.id.text_like_btn));

        // Tapping the second thumbnail moves the pager to slide 1.
        tap(strip.getChildAt(1).findViewById(R.id.ll_img));
        assertEquals(1, slides.getCurrentItem());
        // The zoom dialog pages over the same two photos and opens on the slide that was tapped.
        slides.getChildAt(1).findViewById(R.id.image_photo_contest).performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        ViewPager zoomed = zoom.findViewById(R.id.view_pager);
        assertTrue(zoomed.getAdapter() instanceof ContestViewPagerDialogAdapter);
        assertEquals(2, zoomed.getAdapter().getCount());
        assertEquals(1, zoomed.getCurrentItem());
        zoom.findViewById(R.id.img_close).performClick();

        tap(activity.findViewById(R.id.text_like_btn));
        // The like count is awaited rather than read straight after the tap.
        idleUntil(() -> text(activity, R.id.text_like_btn).equals("2"));

        TextView comment = commentWithTag(activity, "Ne", "Neha Kulkarni", 1);
        // The posted comment turns the tag into a link; the first URLSpan is a mailto link for the
        // tagged colleague.
        URLSpan[] links = ((Spanned) comment.getText()).getSpans(0, comment.length(), URLSpan.class);
        assertEquals("mailto:colleague1@portal.example", links[0].getURL());

        tap(activity.findViewById(R.id.btn_upload_photo));
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(UploadContestPhotoActivity.class.getName(), upload.getComponent().getClassName());
        // The upload screen receives the contest's count and its page name as extras.
        assertEquals(5, upload.getIntExtra("KEY_PHOTO_CONTEST_COUNT", 0));
        assertEquals("monsoon-moments", upload.getStringExtra("KEY_PHOTO_CONTEST_PAGE_NAME"));

        RecyclerView newest = activity.findViewById(R.id.recycler_new_photos);
        // The third newest photo opens its own gallery, id 3.
        tap(newest.getChildAt(2));
        assertEquals("3", shadowOf(activity).getNextStartedActivity().getStringExtra("KEY_GALLERY_ID"));
        tap(activity.findViewById(R.id.text_gallery_btn));
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoContestListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3101", list.getStringExtra("KEY_PHOTO_CONTEST_ID"));
    }

    @Test
    public void contestCommentsListAndTaggedComment() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoContestCommentActivity.class).putExtra("KEY_PHOTO_CONTEST_ID", "3101");
        PhotoContestCommentActivity activity = Robolectric.buildActivity(PhotoContestCommentActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_comments);
        idleUntil(() -> list.getChildCount() == 1);
        assertEquals("Lovely theme this year!", text(list.getChildAt(0), R.id.txt_comment_comment));
        assertEquals("Neha Kulkarni", text(list.getChildAt(0), R.id.txt_comment_name));

        // The listener is added before posting so that every request sent while commenting, the
        // tagging search among them, is recorded as it finishes.
        List<Request<?>> sent = new ArrayList<>();
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(sent::add);
        commentWithTag(activity, "Arj", "Arjun Iyer", 2);
        // The earlier comment has moved to row 1, below the new one.
        assertEquals("Lovely theme this year!", text(list.getChildAt(1), R.id.txt_comment_comment));
        // The tagging search is found by its URL ending; get throws if no such request finished.
        Request<?> search = sent.stream().filter(request -> request.getUrl().endsWith("/GetEmployeesForTagging")).findFirst().get();
        // The search body is JSON sent as UTF-8, and its EmployeeID must be the signed-in user's
        // id.
        assertEquals(new UserPreferences(activity).getUserId(), new JSONObject(new String(search.getBody(), "UTF-8")).getString("EmployeeID"));
    }
}
