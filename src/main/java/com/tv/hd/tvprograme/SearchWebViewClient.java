/*
 * Watches the page loads of SearchFragment's web view to capture Vimeo video ids and drive the
 * loading dialog. Whenever a resource loads while the page URL is a numeric Vimeo video page, it
 * takes the id after the last slash and starts FetchConfigTask. It does this the first time, when
 * loadCount is 1, and afterwards whenever the page URL differs from the last captured one, with
 * loadCount at 2. The etatmsg flag in MyPref lets the skip dialog appear once until MainActivity
 * resets it.
 */
package com.tv.hd.tvprograme;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class SearchWebViewClient extends WebViewClient {

    final SearchFragment searchFragment;

    SearchWebViewClient(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onLoadResource(WebView webView, String url) {
        if (webView.getUrl() != null) {
            // matches needs the whole URL to fit, so a Vimeo page ending in /12345 passes but a
            // trailing slash or query string does not.
            if (webView.getUrl().matches("https://vimeo.com/([0-9]+)")) {

                SharedPreferences pre = searchFragment.getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = pre.edit();

                // Defaults to 0 when the key is missing, so an empty store still shows the dialog.
                int etatmsg = pre.getInt("etatmsg", 0);
                searchFragment.currentUrl = webView.getUrl();
                // Runs at most once per fragment: loadCount rises to 2 below and firstUrl stays
                // set.
                if (searchFragment.firstUrl == null && searchFragment.loadCount == 1) {
                    searchFragment.firstUrl = searchFragment.currentUrl;
                    int lastSlashPosition = searchFragment.firstUrl.lastIndexOf("/");
                    if (lastSlashPosition != -1) {
                        // A page ending in /12345 gives videoId "12345"; the regex guarantees a
                        // slash, so this branch is always taken.
                        searchFragment.videoId = searchFragment.firstUrl.substring(lastSlashPosition + 1);
                        searchFragment.fetchConfig();
                        // Only this branch raises loadCount, so every later video goes through the
                        // else branch.
                        searchFragment.loadCount++;

                        // Writing 1 stops the dialog from appearing again on later resource loads
                        // or videos.
                        if (etatmsg == 0) {
                            prefsEditor.remove("etatmsg");
                            prefsEditor.commit();
                            prefsEditor.putInt("etatmsg", 1);
                            prefsEditor.commit();
                             Log.e("", Integer.toString(pre.getInt("etatmsg", 0)));
                            searchFragment.showSkipDialog();
                        }

                    }
                } else if (!searchFragment.firstUrl.equals(searchFragment.currentUrl) && searchFragment.loadCount == 2) {
                    // Stored so that further resources of the same page do not trigger another
                    // fetch.
                    searchFragment.firstUrl = searchFragment.currentUrl;
                    int lastSlashPosition = searchFragment.firstUrl.lastIndexOf("/");
                    if (lastSlashPosition != -1) {
                        searchFragment.videoId = searchFragment.firstUrl.substring(lastSlashPosition + 1);
                        searchFragment.fetchConfig();

                        if (etatmsg == 0) {
                            prefsEditor.remove("etatmsg");
                            prefsEditor.commit();
                            prefsEditor.putInt("etatmsg", 1);
                            prefsEditor.commit();
                             Log.e("", Integer.toString(pre.getInt("etatmsg", 0)));
                            searchFragment.showSkipDialog();
                        }

                    }
                }

            }
        }
        super.onLoadResource(webView, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Dismisses the dialog opened by the matching onPageStarted.
        searchFragment.mainActivity.hideLoading();
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each page start opens a new loading dialog through MainActivity.
        searchFragment.mainActivity.showLoading();
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true keeps every link inside this web view instead of
        // passing it to another app.
        view.loadUrl(url);
        return true;
    }
}
