/*
 * Checks two shared UI helpers on a live MainActivity. ErrorDialogHelper should put a response's
 * error message into the latest dialog, and DismissEnableListener should enable its view again
 * when the popup it listens to is dismissed.
 */
package com.torritra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torritra.models.common.CommonResponse;
import com.torritra.ui.activity.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.callbacks.ErrorDialogHelper;
import app.onboarding.listeners.DismissEnableListener;
import app.utils.AppUtils;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SharedUiTest {
    @Test
    public void serverErrorOfAResponseShowsInTheErrorDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gson fills CommonResponse from JSON that holds only an error object, so getError carries
        // code '401' and message 'Session expired'.
        CommonResponse<?> response = new Gson().fromJson("{\"error\":{\"code\":\"401\",\"message\":\"Session expired\"}}", CommonResponse.class);

        ErrorDialogHelper.showResponseError(response, AppUtils.INSTANCE, activity, response.getError());
        // Idling runs anything the helper posted before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Session expired", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void closingAPopupEnablesItsViewAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View anchor = new View(activity);
        anchor.setEnabled(false);
        PopupWindow popup = new PopupWindow(new View(activity), 10, 10);
        // The listener is given the anchor and 0. The anchor stays disabled while the popup is
        // open, so only the dismissal can enable it.
        popup.setOnDismissListener(new DismissEnableListener(anchor, 0));

        popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        assertFalse(anchor.isEnabled());
        // The enabled check comes straight after dismiss, with no looper idle between them.
        popup.dismiss();
        assertTrue(anchor.isEnabled());
    }
}
