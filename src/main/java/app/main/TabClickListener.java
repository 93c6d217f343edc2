package app.main;

import android.content.Intent;

import adapters.TabsAdapter;
import com.torritra.models.TabsModel;
import com.torritra.ui.activity.scan_lead.ScanLeadActivity;
import com.torritra.ui.activity.main.MainActivity;

/** Opens the tab tapped in one of the main screen's tab rows; scan leads is a screen of its own. */
public final class TabClickListener implements TabsAdapter.TabListener {
    public final MainActivity activity;

    public TabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(int position, TabsAdapter.Tab tab) {
        if ("SCAN_LEADS".equals(((TabsModel) tab).getTabOrignalName())) {
            activity.startActivity(new Intent(activity, ScanLeadActivity.class));
        } else {
            activity.openTab((TabsModel) tab);
        }
    }
}
