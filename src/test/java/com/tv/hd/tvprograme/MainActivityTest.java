/*
 * Robolectric tests of the main screen after a full launch: the toolbar controls and tabs, the
 * download button's blinking, and the exit confirmation on back. The back test also checks that
 * confirming finishes the activity, clears the "MyPref" preferences and calls System.exit(0). That
 * exit is caught through a SecurityManager that throws instead of letting the JVM stop.
 */
package com.tv.hd.tvprograme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsShowTheirPages() throws Exception {
        MainActivity activity = Launch.start();
        assertNotNull(activity.toolbar.findViewById(R.id.query_search));
        assertNotNull(activity.toolbar.findViewById(R.id.btn_search));
        assertNotNull(activity.toolbar.findViewById(R.id.btn_download));
        // The toolbar's title display flag must be cleared.
        assertFalse((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
        assertEquals(3, activity.tabLayout.getTabCount());

        String[] texts = {activity.getString(R.string.guide_text), activity.getString(R.string.about_text)};
        for (int page = 1; page <= 2; page++) {
            // Tab views are children of the TabLayout's first child. Only pages 1 and 2 are
            // checked, because their views are plain TextViews.
            View tab = ((ViewGroup) activity.tabLayout.getChildAt(0)).getChildAt(page);
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, activity.viewPager.getCurrentItem());
            View shown = activity.pagerAdapter.getItem(page).getView();
            assertTrue(shown.isShown());
            // texts[page - 1] maps page 1 to the guide text and page 2 to the about text.
            assertEquals(texts[page - 1], ((TextView) shown).getText().toString());
        }
    }

    @Test
    public void downloadButtonBlinks() throws Exception {
        View download = Launch.start().findViewById(R.id.btn_download);
        // 4.5 s after start() returns the button is invisible, and 2 s later it is visible again,
        // so its visibility keeps changing over time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(View.INVISIBLE, download.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(View.VISIBLE, download.getVisibility());
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        MainActivity activity = Launch.start();
        // Stored so the end of the test can show that confirming the exit clears it.
        activity.getSharedPreferences("MyPref", 0).edit().putString("query_req", "news").commit();

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.title_exit), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.description_exit), shadowOf(dialog).getMessage().toString());
        // "No" closes the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Grants every permission check but turns System.exit into a SecurityException carrying
        // the status. That keeps the test JVM alive and lets the status be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Reached only if clicking "Yes" never called System.exit.
            fail("Yes did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Removed in finally so it does not stay installed for later tests.
            System.setSecurityManager(null);
        }
        // These are checked after exit interrupted the click handler, so finishing and clearing
        // the preferences must happen before the exit call.
        assertTrue(activity.isFinishing());
        assertTrue(activity.getSharedPreferences("MyPref", 0).getAll().isEmpty());
    }
}
