/*
 * Tests that a search loads the site's search page in the Search tab's web view. Also tests that
 * the web view client shows a loading dialog while a page loads and keeps followed links in the
 * same view. search() types into searchInput, presses the search button, runs the main looper and
 * returns the last URL the web view loaded.
 */
package com.tv.hd.tvprograme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static String search(MainActivity activity, String query) {
        activity.searchInput.setText(query);
        activity.findViewById(R.id.btn_search).performClick();
        // Runs posted work so the web view's load has happened before its URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf((WebView) activity.findViewById(R.id.WebVideoView)).getLastLoadedUrl();
    }

    @Test
    public void searchLoadsTheSiteSearchForTheQuery() throws Exception {
        MainActivity activity = Launch.start();
        // At launch the web view already shows the search results for "tv".
        assertEquals("http://m.playtv.fr/#/recherche/?q=tv",
                shadowOf((WebView) activity.findViewById(R.id.WebVideoView)).getLastLoadedUrl());
        TabPagerAdapter startAdapter = activity.pagerAdapter;
        assertEquals("http://m.playtv.fr/#/recherche/?q=journal", search(activity, "journal"));
        // A search puts a new adapter on the pager, and pagerAdapter is updated to that same
        // object.
        assertNotSame(startAdapter, activity.viewPager.getAdapter());
        assertSame(activity.pagerAdapter, activity.viewPager.getAdapter());
        // An empty query is not rejected; it loads the URL with an empty q.
        assertEquals("http://m.playtv.fr/#/recherche/?q=", search(activity, ""));
    }

    @Test
    public void browsingShowsLoadingAndFollowsLinksInTheSameView() throws Exception {
        MainActivity activity = Launch.start();
        WebView webView = (WebView) activity.findViewById(R.id.WebVideoView);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client instanceof SearchWebViewClient);

        // Null stands for the favicon, which the client does not need here.
        client.onPageStarted(webView, "http://m.playtv.fr/programme", null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        client.onPageFinished(webView, "http://m.playtv.fr/programme");
        // Runs the main looper so the dialog's dismissal takes effect before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(loading.isShowing());

        // True means the client handled the link itself by loading it into the same web view.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://vimeo.com/76979871"));
        assertEquals("https://vimeo.com/76979871", shadowOf(webView).getLastLoadedUrl());
        assertSame(webView, activity.findViewById(R.id.WebVideoView));
    }
}
