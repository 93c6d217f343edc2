/*
 * Declares one method through which an implementer receives a NotificationBottomSheet.
 */
package app.reception;

import sheet.NotificationBottomSheet;

public interface NotificationBottomSheetInjector {
    void injectNotificationBottomSheet(NotificationBottomSheet sheet);
}
