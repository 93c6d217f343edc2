package com.torritra.models.statecall;

/** A sponsor's banner and the page ("PEOPLE", ...) that shows it. */
public class SponsorAdItem {
    private String page;
    private String name;

    public String getPage() {
        return page;
    }

    public String getName() {
        return name;
    }
}
