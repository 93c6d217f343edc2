/*
 * Holds one count for each of the upcoming, ongoing and ended tabs, matching ContestStatus's three
 * values; each count is an Integer that may be null.
 */
package com.torritra.models.contest;

/** How many contests each contest tab holds. */
public class NextTab {
    private Integer upcoming;
    private Integer ongoing;
    private Integer ended;

    public Integer getUpcoming() {
        return upcoming;
    }

    public Integer getOngoing() {
        return ongoing;
    }

    public Integer getEnded() {
        return ended;
    }
}
