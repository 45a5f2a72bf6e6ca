/*
 * Drives the contests section through the drawer and checks the month calendar against the contest
 * list shown beside it. showsMonth is the shared check: it compares the month label, waits for the
 * latest dialog to stop showing, gathers the days of the listed contests and requires the grid to
 * mark exactly those days. The other tests cover the back and forward arrows, a grid cell bound
 * again to a different day, the month and year spinners with the search button, and what a tapped
 * contest row starts.
 */
package com.mirotix.content;

import static com.mirotix.PortalTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirotix.R;
import com.mirotix.activity.PhotoContestListActivity;
import com.mirotix.common.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** The contests calendar, its marked days, the months before and after, and the month and year search. */
@RunWith(RobolectricTestRunner.class)
public class ContestTest extends SectionTest {

    @Test
    public void theMonthMarksItsContestDaysAndTheArrowsTurnIt() throws Exception {
        open("Contests");
        YearMonth month = YearMonth.now();
        showsMonth(month);
        view(R.id.img_back).performClick();
        showsMonth(month.minusMonths(1));
        // Turning the month by arrow leaves both spinners at position 0.
        assertEquals(0, ((Spinner) view(R.id.spinner_month)).getSelectedItemPosition());
        assertEquals(0, ((Spinner) view(R.id.spinner_year)).getSelectedItemPosition());
        view(R.id.img_back).performClick();
        showsMonth(month.minusMonths(2));
        view(R.id.img_front).performClick();
        showsMonth(month.minusMonths(1));
        view(R.id.img_front).performClick();
        showsMonth(month);
        view(R.id.img_front).performClick();
        view(R.id.img_front).performClick();
        // Two months ahead only the label is compared; the grid and list for that month are not
        // checked.
        assertEquals(label(month.plusMonths(2)), ((TextView) view(R.id.text_month_lbl)).getText().toString());
    }

    /** The label names the month, every contest listed falls in it, and the grid marks exactly their days. */
    private void showsMonth(YearMonth month) throws Exception {
        assertEquals(label(month), ((TextView) view(R.id.text_month_lbl)).getText().toString());
        RecyclerView contests = view(R.id.recy_data);
        // The list and grid are read only once the latest dialog is no longer showing; reading
        // earlier could compare the grid with a list that has not loaded yet.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        Set<Integer> days = new HashSet<>();
        for (int i = 0; i < contests.getAdapter().getItemCount(); i++) {
            assertEquals(month.getMonth().getDisplayName(TextStyle.FULL, Locale.US), text(contests, i, R.id.text_month));
            // Each contest's date text is a bare day number, collected so the grid check below can
            // look days up.
            days.add(Integer.parseInt(text(contests, i, R.id.text_date)));
        }
        RecyclerView grid = view(R.id.month_recyView);
        // Blank cells before day 1 put Sunday first: getValue gives Monday 1 through Sunday 7, and
        // % 7 turns Sunday into 0. A month starting on a Wednesday gets 3 blanks, so a 30-day
        // month has 33 cells.
        int blanks = month.atDay(1).getDayOfWeek().getValue() % 7;
        assertEquals(blanks + month.lengthOfMonth(), grid.getAdapter().getItemCount());
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = row(grid, i);
            String day = text(cell, R.id.dateTv);
            // With 3 blanks, cell 3 reads "1" and cell 32 reads "30"; the blank cells read empty.
            assertEquals(i < blanks ? "" : "" + (i - blanks + 1), day);
            boolean marked = !day.isEmpty() && days.contains(Integer.parseInt(day));
            // A day is marked by a colour filter on its circle image and by white text; every
            // other cell, blanks included, has no filter and black text.
            assertEquals("cell " + i, marked, ((ImageView) cell.findViewById(R.id.img_date_circle)).getColorFilter() != null);
            assertEquals("cell " + i, marked ? Color.WHITE : Color.BLACK, ((TextView) cell.findViewById(R.id.dateTv)).getCurrentTextColor());
        }
    }

    @Test
    public void aMarkedCellReusedForAPlainDayShowsItPlain() throws Exception {
        open("Contests");
        RecyclerView grid = view(R.id.month_recyView);
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The loop leaves both indexes on the last marked and the last plain cell, since each
        // match overwrites the one before.
        int marked = -1, plain = -1;
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            if (((ImageView) row(grid, i).findViewById(R.id.img_date_circle)).getColorFilter() != null) {
                marked = i;
            } else {
                plain = i;
            }
        }
        View cell = row(grid, marked);
        // Binding the holder of a marked cell to a plain position checks that binding clears the
        // filter and resets the text colour instead of keeping the earlier state.
        grid.getAdapter().bindViewHolder(grid.getChildViewHolder(cell), plain);
        assertNull(((ImageView) cell.findViewById(R.id.img_date_circle)).getColorFilter());
        assertEquals(Color.BLACK, ((TextView) cell.findViewById(R.id.dateTv)).getCurrentTextColor());
    }

    private static String label(YearMonth month) {
        // Gives the calendar label form, the short month name and year in capitals; month 3 gives
        // MAR followed by the four-digit year.
        return month.format(DateTimeFormatter.ofPattern("MMM yyyy", Locale.US)).toUpperCase();
    }

    @Test
    public void searchTurnsToTheMonthAndYearOnlyWhenBothArePicked() throws Exception {
        open("Contest");
        Spinner month = view(R.id.spinner_month), year = view(R.id.spinner_year);
        String now = label(YearMonth.now());
        // Month position 1 with year position 0 leaves the label on the current month, so the
        // search changes nothing until a year is picked as well.
        month.setSelection(1);
        year.setSelection(0);
        view(R.id.btn_search).performClick();
        assertEquals(now, ((TextView) view(R.id.text_month_lbl)).getText().toString());
        // With year position 2 the label turns to January of the previous year, which ties month
        // position 1 to January and year position 2 to last year.
        year.setSelection(2);
        view(R.id.btn_search).performClick();
        assertEquals(label(YearMonth.of(YearMonth.now().getYear() - 1, 1)), ((TextView) view(R.id.text_month_lbl)).getText().toString());
    }

    @Test
    public void aContestRowOpensItsPhotoContestOrItsPage() throws Exception {
        open("Contest");
        RecyclerView contests = view(R.id.recy_data);
        // Waits until more than one contest is listed before tapping through them.
        idleUntil(() -> contests.getAdapter().getItemCount() > 1);
        for (int i = 0; i < contests.getAdapter().getItemCount(); i++) {
            row(contests, i).performClick();
            // Each tap's intent is taken off the queue in turn, so every row is paired with the
            // activity its own tap started.
            Intent intent = next();
            // The title picks out the row that opens the photo contest list with its contest id;
            // any other row must carry a non-empty page address.
            if (text(contests, i, R.id.text_title).equals("Photo contest: Monsoon moments")) {
                assertEquals(PhotoContestListActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals("3101", intent.getStringExtra(Constant.KEY_PHOTO_CONTEST_ID));
            } else {
                assertNotEquals("", intent.getStringExtra(Constant.KEY_REDIRECT_URL));
            }
        }
    }
}
