/*
 * Click handler for an attendee popup menu, with mode 0 meaning "report" and any other mode
 * meaning "block". Either way it dismisses the popup, logs an analytics event carrying the
 * fragment's people type, and then opens a dialog on the fragment's fragment manager. Report
 * passes the target attendee id to a ReportDialogFragment. Block builds a confirmation sheet
 * titled with the person's name, stores it on the fragment and sets the fragment as its listener.
 */
package app.reception;

import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torritra.agchemsummit2022.R;
import com.torritra.analytics.AnalyticsEnum;
import com.torritra.models.people.PeopleDetailResponse;
import com.torritra.models.people.UserInfo;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.analytics.AnalyticsEventBuilder;

public final class PopupClickListener implements View.OnClickListener {

    /**
     * 0 selects the report path; every other value selects the block path in the default branch.
     */
    public final int mode;
    public final AttendeeListDialogFragment fragment;
    public final PopupWindow popupWindow;

    @Override
    public final void onClick(View view) {
        try {
            Bundle bundle;
            AnalyticsEventBuilder analyticsEventBuilder;
            switch (this.mode) {
                case 0:
                    PopupWindow popupWindow = this.popupWindow;
                    AttendeeListDialogFragment attendeeListDialogFragment = this.fragment;
                    // The popup is closed before anything else, so it is gone even if logging or
                    // dialog creation later throws.
                    popupWindow.dismiss();

                    bundle = new Bundle();
                    JSONObject jSONObject = new JSONObject();
                    // JSONObject.put declares a checked JSONException, which is why the whole body
                    // sits inside the try block.
                    jSONObject.put("people type", attendeeListDialogFragment.peopleType);
                    analyticsEventBuilder = new AnalyticsEventBuilder(11);
                    FragmentActivity activity = attendeeListDialogFragment.requireActivity();
                    // Logs "click report user" in the Amplitude mode, with the fragment's simple
                    // class name as the screen and an empty bundle.
                    analyticsEventBuilder.logEvent(activity, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "click report user", AttendeeListDialogFragment.class.getSimpleName(), bundle, jSONObject);

                    String str = attendeeListDialogFragment.attendeeTargetId;
                    // Kotlin's check throws if the attendee id is null, after the event is logged
                    // but before any dialog is built.
                    Intrinsics.checkNotNullParameter(str, "attendeeTargetId");
                    ReportDialogFragment reportDialogFragment = new ReportDialogFragment();
                    reportDialogFragment.attendeeTargetId = str;
                    FragmentManager fragmentManager = attendeeListDialogFragment.getFragmentManager();
                    // With no fragment manager, as when the fragment is not attached, the dialog
                    // is silently not shown, though the click was already logged.
                    if (fragmentManager != null) {
                        reportDialogFragment.show(fragmentManager, ReportDialogFragment.TAG);
                        return;
                    }
                    return;
                default:
                    PopupWindow popupWindow2 = this.popupWindow;
                    AttendeeListDialogFragment attendeeListDialogFragment2 = this.fragment;
                    popupWindow2.dismiss();

                    bundle = new Bundle();
                    JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("people type", attendeeListDialogFragment2.peopleType);
                    analyticsEventBuilder = new AnalyticsEventBuilder(11);
                    FragmentActivity activity2 = attendeeListDialogFragment2.requireActivity();
                    // Same event layout as the report path, with "click block user" as the event
                    // name.
                    analyticsEventBuilder.logEvent(activity2, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "click block user", AttendeeListDialogFragment.class.getSimpleName(), bundle, jSONObject2);

                    // The title is built as block label, first name, last name, then " ?". If the
                    // label reads "BLOCK" and the person is Ana Lee, it is "BLOCK Ana Lee ?". When
                    // the response or its user info is null, string concatenation inserts the text
                    // "null", giving "BLOCK null null ?".
                    String str2 = attendeeListDialogFragment2.getString(R.string.BLOCK_UPPERCASE) + ' ';

                    PeopleDetailResponse peopleDetailResponse = attendeeListDialogFragment2.peopleDetailResponse;
                    String lastName = null;
                    String firstName2;
                    UserInfo userInfo;
                    if (peopleDetailResponse != null && (userInfo = peopleDetailResponse.getUserInfo()) != null) {
                        firstName2 = userInfo.getFirstName();
                    } else {
                        firstName2 = null;
                    }
                    String str3 = str2 + firstName2 + ' ';

                    PeopleDetailResponse peopleDetailResponse2 = attendeeListDialogFragment2.peopleDetailResponse;
                    if (peopleDetailResponse2 != null) {
                        UserInfo userInfo2 = peopleDetailResponse2.getUserInfo();
                        if (userInfo2 != null) {
                            lastName = userInfo2.getLastName();
                        }
                    }
                    String str4 = str3 + lastName + " ?";

                    String string = attendeeListDialogFragment2.getString(R.string.BLOCK_USER_BOTTOMSHEET_DESCRIPTION);
                    String string2 = attendeeListDialogFragment2.getString(R.string.BLOCK_UPPERCASE);
                    String string3 = attendeeListDialogFragment2.getString(R.string.CANCEL);

                    Intrinsics.checkNotNullParameter(str4, "title");
                    BlockUserBottomSheet blockUserBottomSheet = new BlockUserBottomSheet();
                    blockUserBottomSheet.title = str4;
                    blockUserBottomSheet.description = string;
                    blockUserBottomSheet.confirmText = string2;
                    blockUserBottomSheet.cancelText = string3;
                    // The sheet is stored on the fragment before show, and show reads it back from
                    // that field.
                    attendeeListDialogFragment2.blockDialog = blockUserBottomSheet;
                    // The fragment itself is set as the sheet's listener.
                    blockUserBottomSheet.listener = attendeeListDialogFragment2;
                    FragmentManager fragmentManager2 = attendeeListDialogFragment2.getFragmentManager();
                    if (fragmentManager2 != null) {
                        DialogFragment dialogFragment = attendeeListDialogFragment2.blockDialog;
                        if (dialogFragment != null) {
                            dialogFragment.show(fragmentManager2, ReportDialogFragment.TAG);
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // sneakyThrow throws on its own, so this throw never completes; it only lets the
            // compiler see that the method ends here. Any Throwable, checked or not, leaves
            // onClick unchanged.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Argument order is popup, fragment, mode, which differs from the order the fields are
     * declared in.
     */
    public PopupClickListener(PopupWindow popupWindow, AttendeeListDialogFragment attendeeListDialogFragment, int mode) {
        this.mode = mode;
        this.popupWindow = popupWindow;
        this.fragment = attendeeListDialogFragment;
    }

    // Rethrows checked exceptions (such as those from JSONObject.put) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
