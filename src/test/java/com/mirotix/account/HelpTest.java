/*
 * Checks the help tour. It is a pager of four pages whose button reads Done on the last page and
 * Skip on the others. Where the button leads depends on how the tour was opened. Opened directly,
 * it starts LoginActivity and finishes. Opened from the drawer's settings, the intent carries
 * KEY_HELP_SCREEN_REDIRECT and the tour only finishes, returning to the screen below it.
 */
package com.mirotix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.mirotix.PortalTestSupport;
import com.mirotix.R;
import com.mirotix.activity.HelpActivity;
import com.mirotix.activity.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The help tour. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    @Rule
    public final PortalTestSupport.Portal portal = new PortalTestSupport.Portal();

    @Test
    public void tourPagesThroughToDoneAndGoesOnToLogin() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ViewPager pager = help.findViewById(R.id.helpViewPager);
        TextView button = help.findViewById(R.id.btn_helpSkip);
        // Four pages, so index 3 is the last one, where the label turns to Done.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("Welcome", ((TextView) pager.getChildAt(0).findViewById(R.id.txt_help_title)).getText().toString());
        assertEquals("Skip", button.getText().toString());
        // Passing false skips the smooth scroll, so the page and the button label change at once,
        // with no animation to run.
        pager.setCurrentItem(3, false);
        assertEquals("Done", button.getText().toString());
        pager.setCurrentItem(2, false);
        assertEquals("Skip", button.getText().toString());

        // The button is tapped while on page 2, so it still reads Skip.
        button.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void fromSettingsTheTourGoesBackToTheDrawer() throws Exception {
        // Settings entry 4 opens the tour with the redirect flag set.
        Intent intent = Steps.settings(Steps.drawer(), 4);
        assertTrue(intent.getBooleanExtra("KEY_HELP_SCREEN_REDIRECT", false));
        HelpActivity help = Steps.start(intent, HelpActivity.class);
        help.findViewById(R.id.btn_helpSkip).performClick();
        assertTrue(help.isFinishing());
        // No new screen is started; finishing the tour leaves the drawer showing.
        assertNull(shadowOf(help).getNextStartedActivity());
    }
}
