/*
 * Opens each initiative from the drawer with SectionTest's helpers and checks the shared layout.
 * The first three articles fill fixed cards and the rest fill grid_duologue, so ten articles give
 * three cards and seven grid rows. Tapping a card or a grid row opens that article's page, read
 * back through webPage.
 */
package com.mirotix.content;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.mirotix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Duologue, Quotient, Women@Work and Young Expressions share one layout: three cards, then a grid. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest extends SectionTest {

    @Test
    public void threeCardsThenTheGridAndATapOpensTheArticle() throws Exception {
        open("Tata Duologue");
        RecyclerView grid = rows(R.id.grid_duologue, 7);
        assertEquals("In conversation 1", ((TextView) view(R.id.txt_duologue_title_1)).getText().toString());
        assertEquals("In conversation 3", ((TextView) view(R.id.txt_duologue_title_3)).getText().toString());
        // The grid begins with the fourth article.
        assertEquals("In conversation 4", text(grid, 0, R.id.txt_duologue_title_1));
        view(R.id.rel_duologue_2).performClick();
        assertEquals("https://www.portal.example/duologue/2", webPage());
        // Row 6 is the seventh grid item, which is article 10.
        row(grid, 6).performClick();
        assertEquals("https://www.portal.example/duologue/10", webPage());
    }

    @Test
    public void eachInitiativeShowsItsOwnArticles() throws Exception {
        // Each entry holds the name used to open the section, its first article title and the
        // drawer title it sets. The leading space in " Quotient" is passed as it stands.
        String[][] sections = {{" Quotient", "Quiz round 1", "Quotient"}, {"WomenWork", "Leading the way 1", "Women@Work"},
                {"Tata Young Expressions", "Young voices 1", "Young Expressions"}};
        for (String[] section : sections) {
            open(section[0]);
            rows(R.id.grid_duologue, 7);
            assertEquals(section[1], ((TextView) view(R.id.txt_duologue_title_1)).getText().toString());
            assertEquals(section[2], drawer.getTitle().toString());
        }
    }
}
