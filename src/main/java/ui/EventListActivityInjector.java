/*
 * Injects dependencies into an EventListActivity; BaseEventListActivity calls it from onCreate.
 */
package ui;

import com.torritra.ui.activity.event_list.EventListActivity;

public interface EventListActivityInjector {
    void injectEventListActivity(EventListActivity activity);
}
