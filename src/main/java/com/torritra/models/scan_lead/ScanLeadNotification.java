package com.torritra.models.scan_lead;

/** Posted on the EventBus when a scanned lead comes in; its message is shown to the user. */
public class ScanLeadNotification {
    private final String notificationMessage;

    public ScanLeadNotification(String notificationMessage) {
        this.notificationMessage = notificationMessage;
    }

    public String getNotificationMessage() {
        return notificationMessage;
    }
}
