package ui;

import com.torritra.ui.activity.event_list.EventListActivity;

public interface UiCallbacks {
    void injectEventListActivity(EventListActivity activity);
}
