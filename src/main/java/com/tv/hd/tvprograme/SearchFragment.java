/*
 * Shows a search page in a Dailymotion web video view and watches it for Vimeo video pages. Its
 * fields are shared state. SearchWebViewClient sets firstUrl, currentUrl, videoId and loadCount.
 * FetchConfigTask fills configUrl, configResponse, config, videoList and links. PollingRunnable
 * reads handler, delayMillis and downloadButton. pollingRunnable and downloadButton are created in
 * onCreateView, which the lifecycle runs before onResume starts polling.
 */
package com.tv.hd.tvprograme;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.dailymotion.websdk.DMWebVideoView;

import java.util.ArrayList;

import org.json.JSONObject;

public class SearchFragment extends Fragment {

    private DMWebVideoView webView;
    private WebSettings webSettings;
    private String query;
    MainActivity mainActivity;
    ImageButton downloadButton;

    String configUrl;
    String firstUrl;
    String currentUrl;

    String configResponse;
    String videoId;
    JSONObject config;
    JsonParser jsonParser;
    /**
     * Static, so every SearchFragment instance shares it and each fetch overwrites it.
     */
    static ArrayList videoList;
    ArrayList links;
    /**
     * Gap between polling cycles; with the 4000 ms hide, each hide runs just as the next cycle
     * begins.
     */
    int delayMillis = 4000;
    /**
     * Starts at 1 and becomes 2 once the first Vimeo page is captured; the web view client uses it
     * to choose first-video or later-video handling.
     */
    int loadCount = 1;
    /**
     * Created while the fragment is built on the main thread, so posted runnables run there and
     * may touch views.
     */
    public Handler handler = new Handler();
    Runnable pollingRunnable;


    public void setupWebViewClient() {
        webView.setWebViewClient(new SearchWebViewClient(SearchFragment.this));
    }


    public void setQuery(String query) {
        this.query = query;
    }

    public void showSkipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        View view = LayoutInflater.from(mainActivity).inflate(R.layout.sample, null);
        builder.setView(view);
        builder.setPositiveButton("Skip", new DialogDismissListener(SearchFragment.this));
        builder.show();
    }

    public void fetchConfig() {
        // Starts a new task on every call; the task reads videoId when it runs and writes its
        // results back into this fragment.
        new FetchConfigTask(SearchFragment.this).execute();
    }

    /**
     * Runs the first cycle at once on the calling thread; the runnable then reposts itself.
     */
    void startPolling() {
        pollingRunnable.run();
    }


    /**
     * Removes only pending runs of the polling runnable; show and hide steps already posted still
     * run.
     */
    void stopPolling() {
        handler.removeCallbacks(pollingRunnable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainActivity = (MainActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_search, container, false);
        webView = (DMWebVideoView) rootView.findViewById(R.id.WebVideoView);

        // The download button lives in the activity layout, not in this fragment's view.
        downloadButton = (ImageButton) mainActivity.findViewById(R.id.btn_download);

        SharedPreferences sharedPref = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // A query saved by SearchClickListener wins over setQuery, and removing it makes later
        // fragments fall back to the default search.
        query = sharedPref.getString("query_req", null);
        editor.remove("query_req");
        editor.commit();

        if (query == null) {
            webView.loadUrl("http://m.playtv.fr/#/recherche/?q=tv");
        } else {
            // Uri.encode escapes the query, so "tf1 news" becomes tf1%20news.
            webView.loadUrl("http://m.playtv.fr/#/recherche/?q=" + Uri.encode(query));
        }

        webSettings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // This plain client is replaced at once by setupWebViewClient below.
        webView.setWebViewClient(new WebViewClient());
        pollingRunnable = new PollingRunnable(SearchFragment.this);
        setupWebViewClient();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling runs only while the fragment is resumed.
        stopPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        startPolling();
    }
}
