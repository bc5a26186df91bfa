/*
 * Holds one downloadable file found by FetchConfigTask: its height-by-width label, file URL and
 * source video id.
 */
package com.tv.hd.tvprograme;

public class VideoLink {

    private String resolution;
    private String url;
    private String videoId;

    public VideoLink(String resolution, String url, String videoId) {
        this.resolution = resolution;
        this.url = url;
        this.videoId = videoId;
    }

}
