/*
 * Adds booth size, name, description, bookmark state, product videos, brochures and a settable
 * viewType to ExhibitorItem. Only viewType and bookmarked have setters. As primitives they read 0
 * and false unless a value is filled in.
 */
package com.torritra.models.virtualBooth;

import com.torritra.models.profile.ExhibitorItem;

/** An exhibitor's booth as the lists show it; the bookmarks' removal reads it as the exhibitor it is. */
public class BravanoItem extends ExhibitorItem {
    private String boothSize;
    private int viewType;
    private String name;
    private String description;
    /**
     * Unlike the Boolean flags elsewhere, this can't be null, so an absent value reads as not
     * bookmarked.
     */
    private boolean bookmarked;
    private java.util.List<ProductVideoModel> productVideos;
    private java.util.List<BrochureItem> brochures;

    public String getDescription() {
        return description;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public java.util.List<ProductVideoModel> getProductVideos() {
        return productVideos;
    }

    public java.util.List<BrochureItem> getBrochures() {
        return brochures;
    }

    public String getBoothSize() {
        return boothSize;
    }

    public String getName() {
        return name;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
