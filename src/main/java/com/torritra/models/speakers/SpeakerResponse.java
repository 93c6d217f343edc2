/*
 * A page of speakers with the page count.
 */
package com.torritra.models.speakers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpeakerResponse {
    private List<SpeakersItem> speakers;
    /**
     * Gson fills pages from the JSON key totalPages.
     */
    @SerializedName("totalPages")
    private Integer pages;

    public List<SpeakersItem> getSpeakers() {
        return speakers;
    }

    public Integer getPages() {
        return pages;
    }
}
