/*
 * Checks the publication sections, each showing its issues twice: a header pager and a thumbnail
 * strip under it, both ten long. The first test loops over three drawer keys, with the date
 * pattern each header uses and the path its pages open under. The second drives the strip: tapping
 * a thumbnail moves the pager and highlights that thumbnail, and the previous and next buttons
 * scroll the strip by three.
 */
package com.mirotix.content;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mirotix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Sphere, Review and Diversity Matters, a header pager over a strip of the same issues. */
@RunWith(RobolectricTestRunner.class)
public class PublicationsTest extends SectionTest {

    @Test
    public void eachPublicationPagesItsIssuesAndAPageOpensIt() throws Exception {
        // Each entry holds the drawer key, the date pattern of the first header page, and the path
        // segment of that section's issue pages.
        String[][] publications = {{"Tata Sphere", "MMMM yyyy", "sphere"}, {"Review", "MMMM yyyy", "review"},
                {"DiversityMatters", "dd MMM yyyy", "diversity"}};
        for (String[] publication : publications) {
            open(publication[0]);
            rows(R.id.recy_data_body, 10);
            ViewPager pager = view(R.id.view_pager_head);
            assertEquals(10, pager.getAdapter().getCount());
            // The first page carries today's date in that section's own pattern.
            assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern(publication[1], Locale.US)), text(pager.getChildAt(0), R.id.text_review_date));
            pager.getChildAt(0).performClick();
            assertEquals("https://www.portal.example/" + publication[2] + "/1", webPage());
        }
    }

    @Test
    public void theStripSelectsThePageAndPreviousAndNextJumpThree() throws Exception {
        open("Sphere");
        RecyclerView strip = rows(R.id.recy_data_body, 10);
        ViewPager pager = view(R.id.view_pager_head);
        // At the start the previous button is hidden and next is shown.
        assertEquals(View.GONE, view(R.id.btn_prev).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.btn_next).getVisibility());
        row(strip, 4).performClick();
        assertEquals(4, pager.getCurrentItem());
        // Scrolls the strip to its last thumbnail; the reads below scroll back as they fetch rows
        // 0 and 4.
        row(strip, 9);
        assertEquals(Color.WHITE, highlight(row(strip, 0)));
        // Only the selected thumbnail takes the primary colour; the others stay white.
        assertEquals(ContextCompat.getColor(pager.getContext(), R.color.colorPrimary), highlight(row(strip, 4)));
        assertEquals(View.VISIBLE, view(R.id.btn_prev).getVisibility());
        LinearLayoutManager layout = (LinearLayoutManager) strip.getLayoutManager();
        int first = layout.findFirstVisibleItemPosition();
        view(R.id.btn_next).performClick();
        idle();
        // Next moves the first visible thumbnail three ahead, and previous brings it back to where
        // it was.
        assertEquals(first + 3, layout.findFirstVisibleItemPosition());
        view(R.id.btn_prev).performClick();
        idle();
        assertEquals(first, layout.findFirstVisibleItemPosition());
    }

    /**
     * Reads the background colour of a thumbnail's image; the cast fails unless that background is
     * a ColorDrawable.
     */
    public static int highlight(View thumbnail) {
        return ((ColorDrawable) thumbnail.findViewById(R.id.image_review_body).getBackground()).getColor();
    }
}
