/*
 * Walks the newsletter selectors in order: each field stays disabled until the one before it has a
 * value, so the test waits for each to enable before picking. The issue picked is five weeks back,
 * and submit and read more each open a page named by an ISO date.
 */
package com.mirotix.content;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.mirotix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** The weekly newsletter by year, month and week, each selector opened by the one before. */
@RunWith(RobolectricTestRunner.class)
public class NewsletterTest extends SectionTest {

    @Test
    public void yearThenMonthThenWeekAndSubmitOpensThatIssue() throws Exception {
        open("Newsletter");
        LocalDate today = LocalDate.now();
        TextView title = view(R.id.txt_newsletter_title);
        AutoCompleteTextView year = view(R.id.auto_complete_year), month = view(R.id.auto_complete_month), week = view(R.id.auto_complete_week);
        idleUntil(year::isEnabled);
        assertEquals("Weekly newsletter of " + today.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.US)), title.getText().toString());
        assertFalse(month.isEnabled());
        LocalDate issue = today.minusWeeks(5);
        pick(year, "" + issue.getYear());
        idleUntil(month::isEnabled);
        assertFalse(week.isEnabled());
        pick(month, issue.format(DateTimeFormatter.ofPattern("MMMM", Locale.US)));
        idleUntil(week::isEnabled);
        // Weeks count in blocks of seven from day 1: day 15 gives (15 - 1) / 7 + 1 = 3, so "Week
        // 3", and days 1 to 7 are week 1.
        String issueWeek = "Week " + ((issue.getDayOfMonth() - 1) / 7 + 1);
        assertTrue(items(week).contains(issueWeek));
        pick(week, issueWeek);
        view(R.id.btn_newsletter_submit).performClick();
        // LocalDate prints as yyyy-MM-dd, so the submitted page ends in the picked issue's date,
        // while read more opens today's issue.
        assertEquals("https://www.portal.example/newsletter/" + issue, webPage());
        view(R.id.btn_newsletter_read_more).performClick();
        assertEquals("https://www.portal.example/newsletter/" + today, webPage());
    }
}
