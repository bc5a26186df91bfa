/*
 * Turns the captured video list into a resolution picker and queues the chosen file with the
 * system download manager. As the button's click listener it reads the shared
 * SearchFragment.videoList, builds one label per entry and shows a dialog with itself as the item
 * listener. The dialog click then uses the picked index to take that entry's url. The list
 * reference stored in videoList is shared by both callbacks, so the dialog callback relies on the
 * button click having run first.
 */
package com.tv.hd.tvprograme;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

class DownloadClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    final MainActivity activity;
    ArrayList videoList;

    DownloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A reference is kept at click time, so the dialog's indexes still match these labels if
        // the static field is later pointed at another list.
        videoList = SearchFragment.videoList;
        if (videoList == null || videoList.isEmpty()) {
            Toast.makeText(activity.getApplicationContext(),
                    "No link captured yet, please open a video first.", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] resolutions = new String[videoList.size()];
        for (int i = 0; i < videoList.size(); i++) {
            HashMap file = (HashMap) videoList.get(i);
            // The label is height then width, so an entry with width 1280 and height 720 shows as
            // "720x1280".
            resolutions[i] = file.get("height") + "x" + file.get("width");
        }
        new AlertDialog.Builder(activity)
                .setTitle("Choose a resolution")
                .setItems(resolutions, this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog's items were built in list order, so index i is the same entry that the label
        // at i described.
        Uri uri = Uri.parse((String) ((HashMap) videoList.get(i)).get("url"));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The saved name is the URL's last path segment, so ".../76979871/640x360.mp4" is saved as
        // "640x360.mp4" in the public Downloads folder.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.getLastPathSegment());
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
        Toast.makeText(activity.getApplicationContext(), "Download started.", Toast.LENGTH_SHORT).show();
    }
}
