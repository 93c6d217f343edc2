package app.reception;

import sheet.NotificationBottomSheet;

public interface PrefsFactory {
    void injectNotificationBottomSheet(NotificationBottomSheet sheet);
}
