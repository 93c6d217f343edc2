/*
 * A web navigation tab: MobileTabItem's fields plus mobile-view and visibility flags as strings,
 * and its subsections held in a concrete ArrayList.
 */
package com.torritra.models.statecall;

import java.util.ArrayList;

public class WebTabItem extends MobileTabItem {
    private String isMobileview;
    private String isVisible;
    private ArrayList<EventSubsectionsItem> eventSubsections;

    public String isMobileview() {
        return isMobileview;
    }

    public String isVisible() {
        return isVisible;
    }

    public ArrayList<EventSubsectionsItem> getEventSubsections() {
        return eventSubsections;
    }
}
