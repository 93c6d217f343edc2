/*
 * Handles taps on the feed's post box. Mode 0 starts FeedCreateActivity from the owner adapter's
 * activity, and any other mode opens the signed-in user's profile through the adapter's
 * openProfile.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.torritra.models.login.LoginResponse;
import com.torritra.ui.activity.feed.FeedCreateActivity;


/**
 * Mode 0 opens FeedCreateActivity from the owner's activity. Any other mode opens the signed-in
 * user's profile.
 */
public final class PostBoxClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. FeedPostAdapter passes 0 for the "create post" text and 1 for the
     * profile picture.
     */
    public final int mode;
    public final FeedPostAdapter owner;

    public PostBoxClickListener(FeedPostAdapter baseContext, int mode) {
        this.mode = mode;
        this.owner = baseContext;
    }

    @Override
    public final void onClick(View view) {
        String userId = null;
        switch (this.mode) {
            case 0:
                FeedPostAdapter baseContext = this.owner;
                baseContext.activity.startActivity(new Intent(baseContext.activity, FeedCreateActivity.class));
                return;
            default:
                FeedPostAdapter baseContext2 = this.owner;
                // The login response is read when the tap happens, not when the row was bound, so
                // a login that arrives after binding still counts.
                LoginResponse loginResponse = baseContext2.feedHost.loginResponse;
                if (loginResponse != null) {
                    userId = loginResponse.getId();
                }
                // With no login response or id, nothing happens.
                if (userId != null) {
                    baseContext2.openProfile(userId);
                    return;
                }
                return;
        }
    }
}
