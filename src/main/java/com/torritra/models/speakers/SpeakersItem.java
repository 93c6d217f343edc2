/*
 * A speaker in the speaker list, with its bookmark state.
 */
package com.torritra.models.speakers;

import com.google.gson.annotations.SerializedName;

public class SpeakersItem {
    /**
     * Gson reads the JSON key id into speakerId.
     */
    @SerializedName("id")
    private String speakerId;
    private String name;
    private Boolean isBookmark;

    public String getSpeakerId() {
        return speakerId;
    }

    public String getName() {
        return name;
    }

    public Boolean isBookmark() {
        return isBookmark;
    }

    /**
     * Updates this object only; the flag is a nullable Boolean.
     */
    public void setBookmark(Boolean isBookmark) {
        this.isBookmark = isBookmark;
    }
}
