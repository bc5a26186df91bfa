/*
 * Fetches the Vimeo player configuration JSON on a background thread for the videoId already
 * stored in SearchFragment, and turns its progressive file entries into VideoLink objects. Results
 * go straight into the fragment's shared fields (configUrl, configResponse, config, videoList,
 * links). onPostExecute then reads them on the UI thread to rewire the download button and, when
 * links exist, show a toast. The videoId field must be set before execute().
 */
package com.tv.hd.tvprograme;

import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class FetchConfigTask extends AsyncTask<Void, Void, ArrayList> {

    final SearchFragment searchFragment;

    FetchConfigTask(SearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }


    @Override
    protected ArrayList doInBackground(Void... voids) {
        // For videoId 12345 the URL is the player path ending in /video/12345/config.
        searchFragment.configUrl = "https://player.vimeo.com/video/" + searchFragment.videoId + "/config";
        // Reset first so that a failed request or parse leaves null rather than the previous
        // video's results.
        searchFragment.videoList = null;
        searchFragment.links = null;
        HttpHelper http = new HttpHelper();
        // Method 1 is a GET in HttpHelper; a null body means the request failed and parsing is
        // skipped.
        searchFragment.configResponse = http.request(searchFragment.configUrl, 1);
        if (searchFragment.configResponse != null) {
            try {
                searchFragment.config = new JSONObject(searchFragment.configResponse);
                // init replaces the shared singleton; if the JSON has no request object it throws,
                // and the catch leaves links null.
                JsonParser.init(searchFragment.config);
                searchFragment.jsonParser = JsonParser.getInstance();
                searchFragment.videoList = searchFragment.jsonParser.getProgressiveFiles();
                searchFragment.links = new ArrayList();
                // The null check covers getProgressiveFiles returning null when a key is missing;
                // links then stays an empty list.
                for (int i = 0; searchFragment.videoList != null && i < searchFragment.videoList.size(); i++) {
                    String width = (String) ((HashMap) searchFragment.videoList.get(i)).get("width");
                    String height = (String) ((HashMap) searchFragment.videoList.get(i)).get("height");
                    // Height comes first: width "640" and height "360" give the label "360x640".
                    String resolution = height + "x" + width;
                    String url = (String) ((HashMap) searchFragment.videoList.get(i)).get("url");
                    searchFragment.links.add(new VideoLink(resolution, url, searchFragment.videoId));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Null when the request or parse failed, empty when there are no progressive files,
        // otherwise one link per file.
        return searchFragment.links;
    }

    @Override
    protected void onPostExecute(ArrayList links) {
        // Runs whether or not links were found, so the button is rewired on every fetch.
        searchFragment.mainActivity.setupDownloadButton(searchFragment.links);
        if (links != null && !links.isEmpty()) {
            Toast capturedToast = Toast.makeText(searchFragment.mainActivity.getApplicationContext(),
                    "Link captured please press download button to download file.", Toast.LENGTH_SHORT);
            capturedToast.show();
        }
        super.onPostExecute(links);
    }
}
