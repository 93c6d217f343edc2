package com.torritra.models.profile;

/** A page of the bookmarks of one type (SPEAKER, ATTENDEE, EXHIBITOR); every type when none is named. */
public class BookmarkListRequest {
    private String type;
    private Integer page;
    private Integer limit;

    public BookmarkListRequest() {
    }

    public BookmarkListRequest(String type, Integer page, Integer limit) {
        this.type = type;
        this.page = page;
        this.limit = limit;
    }
}
