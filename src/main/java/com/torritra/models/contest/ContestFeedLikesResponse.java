package com.torritra.models.contest;

import com.torritra.models.feeds.LikedByItem;

import java.util.ArrayList;

/** A page of the people who liked a contest entry. */
public class ContestFeedLikesResponse {
    private Integer totalPages;
    private ArrayList<LikedByItem> likesList;

    public Integer getTotalPages() {
        return totalPages;
    }

    public ArrayList<LikedByItem> getLikesList() {
        return likesList;
    }
}
