package com.torritra.models.virtualBooth;

import com.torritra.models.profile.ExhibitorItem;

/** An exhibitor's booth as the lists show it; the bookmarks' removal reads it as the exhibitor it is. */
public class BravanoItem extends ExhibitorItem {
    private String boothSize;
    private int viewType;
    private String name;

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
