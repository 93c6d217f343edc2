package com.torritra.models.notification;

public class ListItem {
    private Boolean showCta;

    public void setShowCta(Boolean showCta) {
        this.showCta = showCta;
    }
}
