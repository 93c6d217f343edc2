package com.torritra.models.people;

/** A member's profile as the profile sheet shows it. */
public class PeopleDetailResponse {
    private UserInfo userInfo;
    private Boolean bookmark;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** Whether the user has bookmarked the member. */
    public Boolean getBookmark() {
        return bookmark;
    }

    public void setBookmark(Boolean bookmark) {
        this.bookmark = bookmark;
    }
}
