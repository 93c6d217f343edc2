package com.torritra.models.speakers;

import java.util.List;

public class SpeakerResponse {
    private List<SpeakersItem> speakers;
    private Integer totalPages;

    public List<SpeakersItem> getSpeakers() {
        return speakers;
    }

    public Integer getTotalPages() {
        return totalPages;
    }
}
