package com.torritra.models.mySchedule;

/** Where the user's schedule, as a calendar file, can be downloaded. */
public class DownloadResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
