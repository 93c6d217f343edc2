package com.torritra.models.virtualBooth;

public class BravanoItem {
    private String boothSize;
    private int viewType;
    private String name;

    public String getBoothSize() {
        return boothSize;
    }

    public String getName() {
        return name;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
