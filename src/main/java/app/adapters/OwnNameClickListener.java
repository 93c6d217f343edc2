/*
 * Opens the logged-in user's own profile through `FeedPostAdapter`, taking the id from the
 * `loginResponse` of the adapter's `FeedHost`. The two modes differ only in what happens when no
 * id is available.
 */
package app.adapters;

import android.view.View;

import com.torritra.models.login.LoginResponse;


public final class OwnNameClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedPostAdapter owner;

    public OwnNameClickListener(FeedPostAdapter baseContext, int mode) {
        this.mode = mode;
        this.owner = baseContext;
    }

    @Override
    public final void onClick(View view) {
        String userId;
        String userId2 = null;
        switch (this.mode) {
            case 0:
                FeedPostAdapter baseContext = this.owner;
                LoginResponse loginResponse = baseContext.feedHost.loginResponse;
                if (loginResponse == null) {
                    userId = null;
                } else {
                    userId = loginResponse.getId();
                }
                // Mode 0 always calls `openProfile`. A missing login or id reaches it as the
                // string "null" from `String.valueOf`.
                baseContext.openProfile(String.valueOf(userId));
                return;
            default:
                FeedPostAdapter baseContext2 = this.owner;
                LoginResponse loginResponse2 = baseContext2.feedHost.loginResponse;
                if (loginResponse2 != null) {
                    userId2 = loginResponse2.getId();
                }
                // Any other mode skips the call when no id is known, so `openProfile` only sees a
                // real id here.
                if (userId2 != null) {
                    baseContext2.openProfile(userId2);
                    return;
                }
                return;
        }
    }
}
