package app.main;

import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.ui.activity.main.MainActivity;

import app.utils.AppUtils;
import kotlin.jvm.internal.Ref;

/**
 * The server's answer to the user's time zone (tmv, described by tmvtemp): once it is taken, the
 * zone is saved on the device and the bottom tabs are shown.
 */
public final class TimeZoneChangeListener implements Observer<CommonResponse<Object>> {
    public final Ref.ObjectRef<String> tmvtemp;
    public final MainActivity activity;
    public final Ref.ObjectRef<String> tmv;

    public TimeZoneChangeListener(Ref.ObjectRef<String> tmvtemp, MainActivity activity, Ref.ObjectRef<String> tmv) {
        this.tmvtemp = tmvtemp;
        this.activity = activity;
        this.tmv = tmv;
    }

    @Override
    public void onChanged(CommonResponse<Object> response) {
        if (response.getError() != null) {
            return;
        }
        AppUtils.INSTANCE.saveTimezone(activity, tmv.element, tmvtemp.element);
        if (!activity.mobileTabsShown && activity.stateCallResponse != null && activity.stateCallResponse.getMobileTab() != null
                && !activity.stateCallResponse.getMobileTab().isEmpty()) {
            activity.mobileTabsShown = true;
            activity.setUpBottomTabs();
            activity.showMobileTabs(true);
        }
    }
}
