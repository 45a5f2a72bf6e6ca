/*
 * Tests three shared pieces outside any screen: DatabaseHelper's company table, AppUtils' theme
 * lookup and md5, and the two scroll listeners that ask for a next page. For paging, the list
 * helper builds a RecyclerView and lays it out by hand, so the listeners read real visible
 * positions from its layout manager.
 */
package com.mirotix.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.mirotix.R;
import com.mirotix.entity.Companies;
import com.mirotix.listener.EndlessRecyclerOnScrollListener;
import com.mirotix.listener.LastItemListener2;
import com.mirotix.sharedPrefs.UserPreferences;
import com.mirotix.sqlite.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules under the jobs: the lookup tables, the profile theme, and paging. */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void lookupTablesUpdateByIdAndTranslateBothWays() {
        DatabaseHelper databaseHelper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Both inserts carry CompanyID 7, and only the later name is listed afterwards, so an
        // insert with an existing id replaces that row rather than adding one.
        databaseHelper.insertCompanies(companies("Acme  "));
        // The apostrophe checks that a name containing a quote survives the insert and both
        // lookups.
        databaseHelper.insertCompanies(companies("O'Brien Works"));
        assertEquals(Arrays.asList("O'Brien Works"), databaseHelper.getList("COMPANY"));
        // getId and getName translate between name and id for the COMPANY table, with the id as
        // the String 7.
        assertEquals("7", databaseHelper.getId("O'Brien Works", "COMPANY"));
        assertEquals("O'Brien Works", databaseHelper.getName("7", "COMPANY"));
    }

    /**
     * Always builds a one-item list holding company 7 with the given name.
     */
    private static List<Companies.GetAllCompaniesResult> companies(String name) {
        Companies.GetAllCompaniesResult company = new Companies.GetAllCompaniesResult();
        company.CompanyID = 7;
        company.CompanyName = name;
        return new ArrayList<>(Arrays.asList(company));
    }

    @Test
    public void themeKeysPickTheirStyleAndUnknownKeysKeepAppTheme() throws Exception {
        UserPreferences userPreferences = new UserPreferences(RuntimeEnvironment.getApplication());
        AppUtils appUtils = new AppUtils(RuntimeEnvironment.getApplication());
        // A known key maps to its style; an unknown key falls back to AppTheme rather than
        // failing.
        userPreferences.setTheme("roman_theme");
        assertEquals(R.style.Roman, appUtils.setProfileTheme());
        userPreferences.setTheme("no_such_theme");
        assertEquals(R.style.AppTheme, appUtils.setProfileTheme());
        // md5 returns the digest as a lowercase hex string of 32 characters.
        assertEquals("5eb65d433a752f20d1da4eb86c784c8a", appUtils.md5("secret"));
    }

    @Test
    public void listsAskOnceForEachNextPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> pages = new ArrayList<>();
        LinearLayoutManager linear = new LinearLayoutManager(activity);
        EndlessRecyclerOnScrollListener endless = new EndlessRecyclerOnScrollListener(linear) {
            @Override
            public void onLoadMore(int currentPage) {
                pages.add(currentPage);
            }
        };
        // Ten rows of at least 10 pixels fit within the 1000-pixel height, so the last row is
        // already visible.
        RecyclerView list = list(activity, linear, 10);
        endless.onScrolled(list, 0, 10);
        // The second scroll, with no new rows, adds nothing, so pages holds a single 1.
        endless.onScrolled(list, 0, 10);
        assertEquals(Arrays.asList(1), pages);
        // After resetCurrentPage the same scroll asks again, and again for page 1.
        endless.resetCurrentPage();
        endless.onScrolled(list, 0, 10);
        assertEquals(Arrays.asList(1, 1), pages);

        pages.clear();
        LastItemListener2 grid = new LastItemListener2() {
            @Override
            public void onLastItemVisible(int pageNo) {
                pages.add(pageNo);
            }
        };
        // Four rows in two columns, all visible at once.
        RecyclerView gridList = list(activity, new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), 4);
        grid.onScrolled(gridList, 0, 10);
        grid.onScrolled(gridList, 0, 10);
        // This listener's first request is page 2, and it also asks only once across two scrolls.
        assertEquals(Arrays.asList(2), pages);
    }

    /** A laid-out list of that many small rows, all on screen. */
    private static RecyclerView list(Activity activity, RecyclerView.LayoutManager layoutManager, int count) {
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
                android.view.View row = new android.view.View(parent.getContext());
                // A minimum height of 10 gives every row a real size, so ten rows take at least
                // 100 pixels.
                row.setMinimumHeight(10);
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        activity.setContentView(recyclerView);
        // Measuring and laying out by hand at 500 by 1000 gives the layout manager child positions
        // to report to the listeners.
        recyclerView.measure(0, 0);
        recyclerView.layout(0, 0, 500, 1000);
        return recyclerView;
    }
}
