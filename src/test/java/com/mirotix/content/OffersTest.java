/*
 * Checks the special offers section: the category and brand choices, paging in the first tab, the
 * second tab's own list, and the filter panel. The section is opened under two keys, with and
 * without a space. Filters build on each other until cancel resets both the list and the category
 * field.
 */
package com.mirotix.content;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.AutoCompleteTextView;

import com.mirotix.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;

/** Special offers in two tabs, in pages of 10, filtered by category, brand and dates. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest extends SectionTest {

    @Test
    public void bothTabsListByPagesAndACardOpensItsPage() throws Exception {
        open("SpecialOffers");
        RecyclerView list = rows(R.id.data_recyView, 10);
        assertEquals(Arrays.asList("Travel", "Electronics", "Dining"), items(view(R.id.auto_category)));
        assertEquals(Arrays.asList("Acme Travels", "Acme Retail", "Acme Hotels"), items(view(R.id.auto_brand_company)));
        assertEquals("Offer 1: 20% off", text(list, 0, R.id.offer_heading_tv));
        scrollToEnd(list);
        // Scrolling grows the first tab to 12; the general selector then swaps in a list of its
        // own, starting again at 10.
        rows(R.id.data_recyView, 12);
        view(R.id.tv_general_selector).performClick();
        list = rows(R.id.data_recyView, 10);
        assertEquals("Offer 2: 20% off", text(list, 0, R.id.offer_heading_tv));
        row(list, 0).performClick();
        assertEquals("https://www.portal.example/offers/2", webPage());
    }

    @Test
    public void filterByCategoryBrandAndDatesThenCancel() throws Exception {
        open("Special Offers");
        rows(R.id.data_recyView, 10);
        action(R.id.action_filter);
        pick(view(R.id.auto_category), "Electronics");
        pick(view(R.id.auto_brand_company), "Acme Retail");
        view(R.id.btn_go).performClick();
        // Category and brand together leave four offers.
        assertEquals("Offer 5: 20% off", text(rows(R.id.data_recyView, 4), 0, R.id.offer_heading_tv));
        pickDate(view(R.id.edt_from_date), LocalDate.now().minusDays(10));
        pickDate(view(R.id.edt_to_date), LocalDate.now().minusDays(8));
        // The date range is applied on top of the category and brand still picked, leaving one
        // offer.
        view(R.id.btn_go).performClick();
        assertEquals("Offer 5: 20% off", text(rows(R.id.data_recyView, 1), 0, R.id.offer_heading_tv));
        // Cancel restores the first page of 10 and empties the category field.
        view(R.id.btn_cancel).performClick();
        rows(R.id.data_recyView, 10);
        assertEquals("", ((AutoCompleteTextView) view(R.id.auto_category)).getText().toString());
    }
}
