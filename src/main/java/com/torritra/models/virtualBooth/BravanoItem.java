package com.torritra.models.virtualBooth;

public class BravanoItem {
    private String boothSize;
    private int viewType;

    public String getBoothSize() {
        return boothSize;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
