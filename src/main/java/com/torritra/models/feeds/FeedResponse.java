/*
 * Gives the total page count and this page's feed items as an ArrayList; either may be null.
 */
package com.torritra.models.feeds;

import java.util.ArrayList;

/** A page of the community feed. */
public class FeedResponse {
    private Integer totalPages;
    private ArrayList<FeedsItem> feeds;

    public Integer getTotalPages() {
        return totalPages;
    }

    public ArrayList<FeedsItem> getFeeds() {
        return feeds;
    }
}
