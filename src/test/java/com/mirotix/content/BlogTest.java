/*
 * Opens the blog section from the drawer with SectionTest's helpers and checks paging, the
 * category and keyword filter, following, and creating one's own blog. Most steps wait on rows,
 * which returns the list once it holds the given count. The follow and create tests then reopen
 * the section to show the change was kept, not just drawn.
 */
package com.mirotix.content;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.mirotix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Blogs by category and keyword, in pages of 10, following them, and my own blog. */
@RunWith(RobolectricTestRunner.class)
public class BlogTest extends SectionTest {

    @Test
    public void blogsListByPagesAndARowOpensTheBlog() throws Exception {
        open("Blogs");
        RecyclerView list = rows(R.id.data_recyView, 10);
        assertEquals("Notes from the shop floor 1", text(list, 0, R.id.text_blog_title));
        scrollToEnd(list);
        // Scrolling to the end loads a second page, taking the list from 10 to 12 rows; row 11
        // opens blog 12.
        row(rows(R.id.data_recyView, 12), 11).performClick();
        assertEquals("https://www.blogsite.example/blog/12", webPage());
    }

    @Test
    public void categoryAndKeywordFilterTheListAndCancelClearsThem() throws Exception {
        open("Blog");
        rows(R.id.data_recyView, 10);
        action(R.id.action_filter);
        // The Following category leaves a single blog.
        pick(view(R.id.auto_category), "Following");
        view(R.id.btn_go).performClick();
        assertEquals("Weekend trails 2", text(rows(R.id.data_recyView, 1), 0, R.id.text_blog_title));
        // Cancel drops the category and lists the first ten again.
        view(R.id.btn_cancel).performClick();
        rows(R.id.data_recyView, 10);
        ((EditText) view(R.id.edt_channel_search)).setText("TRAILS");
        view(R.id.btn_go).performClick();
        assertEquals("Weekend trails 12", text(rows(R.id.data_recyView, 6), 5, R.id.text_blog_title));
    }

    @Test
    public void followIsStoredAndTheLabelTurns() throws Exception {
        open("Blog");
        RecyclerView list = rows(R.id.data_recyView, 10);
        // A blog already followed shows Unfollow.
        assertEquals("Unfollow", text(list, 1, R.id.btn_follow));
        TextView follow = row(list, 0).findViewById(R.id.btn_follow);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        // The label turns only after the follow completes, so the test polls for it.
        idleUntil(() -> text(list, 0, R.id.btn_follow).equals("Unfollow"));
        // Reopening the section reloads the list, showing the follow was kept and not only
        // relabelled.
        open("Blog");
        assertEquals("Unfollow", text(rows(R.id.data_recyView, 10), 0, R.id.btn_follow));
    }

    @Test
    public void withoutABlogTheDialogCreatesItThenItOpensAtOnce() throws Exception {
        open("Blog");
        rows(R.id.data_recyView, 10);
        menu(R.id.action_edit);
        // The dialog appears later than the menu tap, so the test waits until it exists with its
        // submit view.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_submit) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txt_submit).performClick();
        // An empty name raises a toast and keeps the dialog open.
        idleUntil(() -> "Please enter a name for your blog".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_blog_name)).setText("Plant notes");
        ((EditText) dialog.findViewById(R.id.edit_blog_describe)).setText("From the rolling mill");
        dialog.findViewById(R.id.txt_submit).performClick();
        // Submitting a name creates the blog, opens its post list, shows a toast and closes the
        // dialog.
        assertEquals("https://www.blogsite.example/post/postlist", webPage());
        assertEquals("Your blog has been created", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Once the blog exists, the edit action goes straight to the post list.
        menu(R.id.action_edit);
        assertEquals("https://www.blogsite.example/post/postlist", webPage());
        open("Blog");
        // The new blog is listed first.
        assertEquals("Plant notes", text(rows(R.id.data_recyView, 10), 0, R.id.text_blog_title));
    }
}
