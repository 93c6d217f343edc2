package com.torritra.models.usermeeting;

import java.util.ArrayList;

/** The member a meeting invite is for, as the invite sheet holds it: the times they are busy. */
public class MeetingDetails {
    private ArrayList<BusySlotsItem> busySlots;

    public ArrayList<BusySlotsItem> getBusySlots() {
        return busySlots;
    }

    public void setBusySlots(ArrayList<BusySlotsItem> busySlots) {
        this.busySlots = busySlots;
    }
}
