/*
 * Holds a single room, a list of rooms, and totalPages stored as a String, so the page count must
 * be parsed before any arithmetic.
 */
package com.torritra.models.roomresponse;

import java.util.List;

public class RoomResponse {
    private RoomsItem room;
    private List<RoomsItem> rooms;
    private String totalPages;

    public RoomsItem getRoom() {
        return room;
    }

    public List<RoomsItem> getRooms() {
        return rooms;
    }

    public String getTotalPages() {
        return totalPages;
    }
}
