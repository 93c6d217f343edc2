package sheet;

import app.adapters.NotificationAdapter;

/** The notification list's close request: closes the sheet, before a notification opens a screen under it. */
public final class NotificationCloseCallback implements NotificationAdapter.CloseCallback {
    public final NotificationBottomSheet sheet;

    public NotificationCloseCallback(NotificationBottomSheet sheet) {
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
