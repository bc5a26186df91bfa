/*
 * Robolectric tests that capture a video's file list through the Search page's web view, check the
 * skip dialog that the first capture opens, check the download picker and check configs without
 * files. Before each test, fake video files are written to a temporary folder, PlayerConfigServer
 * serves them and the app is launched. capture() drives the web view client and waits for the
 * capture toast. SearchFragment.videoList is static, so it is reset before each launch to keep one
 * test's capture from carrying into the next.
 */
package com.tv.hd.tvprograme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import playerconfig.PlayerConfigServer;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

    /**
     * Toast text that capture() treats as a finished capture.
     */
    static final String CAPTURED = "Link captured please press download button to download file.";

    @Rule
    public TemporaryFolder videos = new TemporaryFolder();
    PlayerConfigServer server;
    MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // Names follow <id>/<width>x<height>.<ext>: id 76979871 gets two files and 12345 gets one.
        // Each file's content is just its own path.
        for (String video : new String[] {"76979871/640x360.mp4", "76979871/1280x720.mp4", "12345/426x240.mp4"}) {
            File file = new File(videos.getRoot(), video);
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), video.getBytes());
        }
        server = new PlayerConfigServer(videos.getRoot());
        SearchFragment.videoList = null;
        activity = Launch.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the video page in the Search page's web view as a user would, and waits for the capture's toast. */
    void capture(String videoPage) throws Exception {
        WebView webView = (WebView) activity.findViewById(R.id.WebVideoView);
        webView.loadUrl(videoPage);
        // Counted before the trigger, so the wait below ends only on a toast shown after it.
        int toasts = ShadowToast.shownToastCount();
        // Reports a resource load to the app's web view client, as the page would. The test
        // expects this to start the capture of the loaded video page.
        shadowOf(webView).getWebViewClient().onLoadResource(webView, "https://vimeo.com/player.js");
        // Polls up to 500 times at 20 ms, about 10 s. Each pass runs the main looper so results
        // posted to it are delivered, and the loop stops as soon as a new toast appears.
        for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the wait timed out, the test fails here showing whatever toast came last.
        assertEquals(CAPTURED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstCaptureShowsTheSkipDialogOnce() throws Exception {
        capture("https://vimeo.com/76979871");
        assertEquals(2, SearchFragment.videoList.size());
        // The server sorts files by name, and "1280x720.mp4" sorts before "640x360.mp4" because
        // '1' < '6', so the 720p file comes first.
        assertEquals("https://player.vimeo.com/video/76979871/1280x720.mp4",
                ((HashMap) SearchFragment.videoList.get(0)).get("url"));
        // The skip dialog is a support-library AlertDialog, unlike the platform dialog used for
        // the download choice.
        android.support.v7.app.AlertDialog skip = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(skip.isShowing());
        ArrayList<View> sample = new ArrayList<View>();
        skip.getWindow().getDecorView().findViewsWithText(sample, activity.getString(R.string.sample_text), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, sample.size());
        skip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(skip.isShowing());

        capture("https://vimeo.com/12345");
        assertEquals(1, SearchFragment.videoList.size());
        assertEquals("https://player.vimeo.com/video/12345/426x240.mp4", ((HashMap) SearchFragment.videoList.get(0)).get("url"));
        // The second capture opens no new dialog, so the skip dialog appears only once.
        assertSame(skip, ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadOffersTheCapturedResolutions() throws Exception {
        // Pressed before any capture, while videoList is still null.
        activity.findViewById(R.id.btn_download).performClick();
        assertEquals("No link captured yet, please open a video first.", ShadowToast.getTextOfLatestToast());

        capture("https://vimeo.com/76979871");
        // Closes the first capture's skip dialog before the download button is pressed.
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.btn_download).performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Labels are height x width, in the order of the captured list.
        assertEquals("720x1280", shadowOf(choice).getItems()[0].toString());
        assertEquals("360x640", shadowOf(choice).getItems()[1].toString());
        // Item 1 is the 640x360 file, so exactly one request for its URL is expected.
        shadowOf(choice).clickOnItem(1);

        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("https://player.vimeo.com/video/76979871/640x360.mp4",
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void configsWithoutFilesCaptureNothing() throws Exception {
        capture("https://vimeo.com/76979871");
        // An empty folder makes the server answer a config whose files object has no progressive
        // list.
        new File(videos.getRoot(), "555").mkdir();
        SearchFragment search = (SearchFragment) activity.pagerAdapter.getItem(0);
        search.videoId = "555";
        // Runs the fetch directly on the test thread, so its result is set by the time the next
        // line runs.
        new FetchConfigTask(search).doInBackground();
        assertNull(SearchFragment.videoList);

        // init rejects a files object with no progressive list. After that failed init,
        // getInstance throws IllegalAccessError.
        assertThrows(JSONException.class, () -> JsonParser.init(new JSONObject("{\"files\":{}}")));
        assertThrows(IllegalAccessError.class, JsonParser::getInstance);
    }
}
