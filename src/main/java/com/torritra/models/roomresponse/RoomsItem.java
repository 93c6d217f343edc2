/*
 * Holds one room's id, name, description and roomType. All are Strings with getters only, and any
 * may be null if never assigned.
 */
package com.torritra.models.roomresponse;

public class RoomsItem {
    private String id;
    private String name;
    private String description;
    private String roomType;

    public String getRoomType() {
        return roomType;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }
}
