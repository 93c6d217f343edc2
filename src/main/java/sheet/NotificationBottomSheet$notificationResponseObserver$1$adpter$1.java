package sheet;

import app.adapters.NotificationAdapter;

/** The notification list's close request: closes the sheet, before a notification opens a screen under it. */
public final class NotificationBottomSheet$notificationResponseObserver$1$adpter$1 implements NotificationAdapter.CloseCallback {
    public final NotificationBottomSheet sheet;

    public NotificationBottomSheet$notificationResponseObserver$1$adpter$1(NotificationBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void close() {
        sheet.dismiss();
    }

    @Override
    public void onCtaUsed(int position) {
        sheet.selectedPosition = position;
    }
}
