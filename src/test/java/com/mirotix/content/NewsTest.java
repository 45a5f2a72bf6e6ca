/*
 * Checks the news section: its list paged ten at a time, the category choices, and the filter
 * panel with company, category and date range. The filter test first stores the portal's company
 * list in the local database through DataFetchService, then opens the section, filters, clears and
 * filters again by dates.
 */
package com.mirotix.content;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.entity.Companies;
import com.mirotix.sqlite.DatabaseHelper;
import com.mirotix.volley.DataFetchService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;

/** News by category, in pages of 10, filtered by company, category and dates. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends SectionTest {

    @Test
    public void newsListsByPagesAndARowOpensItsPage() throws Exception {
        open("News");
        RecyclerView list = rows(R.id.recycler_view_news, 10);
        // The category field offers exactly these three names, in this order.
        assertEquals(Arrays.asList("Business", "People", "Community"), items(view(R.id.auto_complete_category)));
        assertEquals("Acme Steel commissions furnace line 1", text(list, 0, R.id.txt_headline));
        scrollToEnd(list);
        // Scrolling adds a second page of two, so the list grows from 10 to 12 rows.
        rows(R.id.recycler_view_news, 12);
        row(list, 11).performClick();
        assertEquals("https://www.portal.example/news/12", webPage());
    }

    @Test
    public void filterByCompanyCategoryAndDatesThenClear() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataFetchService service = new DataFetchService(activity);
        // Fetches the company list and stores it before the section opens, so the companies are
        // already in the database when the filter is used.
        JSONObject reply = PortalTestSupport.reply(service::getCompanies);
        new DatabaseHelper(activity).insertCompanies(service.getResponseObject(reply, Companies.class).GetAllCompaniesResult);
        open("News");
        rows(R.id.recycler_view_news, 10);
        action(R.id.action_filter);
        pick(view(R.id.auto_complete_company), "Acme Steel");
        pick(view(R.id.auto_complete_category), "People");
        // Company and category together narrow the list to a single item.
        view(R.id.btn_filter_go).performClick();
        assertEquals("Engineers of the year, part 11", text(rows(R.id.recycler_view_news, 1), 0, R.id.txt_headline));

        // Clearing empties the company field and brings back the unfiltered first page of 10.
        view(R.id.btn_filter_clear).performClick();
        assertEquals("", ((AutoCompleteTextView) view(R.id.auto_complete_company)).getText().toString());
        rows(R.id.recycler_view_news, 10);
        LocalDate today = LocalDate.now();
        // The range from four days ago to two days ago yields two items, part 2 first; the from
        // field shows its date as dd/MM/yyyy.
        pickDate(view(R.id.edt_from_date), today.minusDays(4));
        pickDate(view(R.id.edt_to_date), today.minusDays(2));
        assertEquals(today.minusDays(4).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), ((EditText) view(R.id.edt_from_date)).getText().toString());
        view(R.id.btn_filter_go).performClick();
        RecyclerView list = rows(R.id.recycler_view_news, 2);
        assertEquals("Engineers of the year, part 2", text(list, 0, R.id.txt_headline));
    }
}
