/*
 * Holds live user data as untyped objects, and the total page count kept as a String rather than a
 * number.
 */
package com.torritra.models.joinroom;

import java.util.List;

public class JoinRoomResponse {
    private List<Object> liveUserData;
    private String totalPages;

    public List<Object> getLiveUserData() {
        return liveUserData;
    }

    public String getTotalPages() {
        return totalPages;
    }
}
