package com.torritra.models.people;

import com.torritra.models.block.user.BlockedUsers;

/** A member's profile as the profile sheet shows it. */
public class PeopleDetailResponse {
    private UserInfo userInfo;
    private Boolean bookmark;
    private BlockedUsers blockedUsers;

    /** The signed-in user's block of the member; null when there is none. */
    public BlockedUsers getBlockedUsers() {
        return blockedUsers;
    }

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
