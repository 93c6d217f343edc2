package app.main;

import com.torritra.models.TabsModel;
import com.torritra.ui.activity.main.MainActivity;

/** Opens the tab tapped in one of the main screen's tab rows. */
public final class TabClickListener {
    public final MainActivity activity;

    public TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onTabClick(TabsModel tab) {
        activity.openTab(tab);
    }
}
