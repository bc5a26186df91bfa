/*
 * Wraps a player config JSON object as a process-wide singleton. init() builds and stores it,
 * getInstance() hands it out, and getProgressiveFiles() reads the request.files.progressive array
 * into a list of url/width/height maps. init() must run before getInstance(), and each init()
 * replaces the previous instance.
 */
package com.tv.hd.tvprograme;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    private JSONObject root;
    private JSONObject request;

    private static JsonParser instance = null;

    private JsonParser(JSONObject root) throws JSONException {
        super();
        this.root = root;
        // Throws when there is no request object, which init turns into a null instance.
        this.request = this.root.getJSONObject("request");
    }

    public static JsonParser getInstance() {
            if (instance != null) {
                return instance;
            } else {
                // Reached when init was never called or its last call failed.
                throw new IllegalAccessError("JsonParser has null data. Must call init() first");
            }
    }

    public static void init(JSONObject json) throws JSONException {
        try {
            instance = new JsonParser(json);
        } catch (JSONException e) {
            // Cleared so that a failed init never leaves an older config reachable.
            instance = null;
            throw e;
        }
    }



    public ArrayList getProgressiveFiles() {
        ArrayList videoList = new ArrayList();
        try {
            // A missing key here or in any entry turns the whole result into null rather than a
            // partial list.
            JSONArray files = this.request.getJSONObject("files").getJSONArray("progressive");
            for(int i = 0; i < files.length(); i++) {
                Map<String, String> videoSource = new HashMap<String, String>();
                JSONObject file = files.getJSONObject(i);
                String url = file.getString("url");
                // getString coerces numbers, so a width of 640 is stored as "640".
                String width = file.getString("width");
                String height = file.getString("height");
                videoSource.put("url", url);
                videoSource.put("width", width);
                videoSource.put("height", height);
                videoList.add(videoSource);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            videoList = null;
        }

        return videoList;
    }
}
