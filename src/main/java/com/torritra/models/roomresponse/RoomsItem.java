package com.torritra.models.roomresponse;

public class RoomsItem {
    private String name;

    public String getName() {
        return name;
    }
}
