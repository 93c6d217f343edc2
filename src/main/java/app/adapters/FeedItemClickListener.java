/*
 * Click handler for a feed post row that looks up the post at a position fixed when the listener
 * was built and hands it to `FeedPostAdapter`. Mode 0 asks the adapter's `FeedHost` to open the
 * post's likes, and any other mode opens the author's profile.
 */
package app.adapters;

import android.view.View;

import com.torritra.models.feeds.FeedsItem;
import com.torritra.models.feeds.UserId;

import app.feed.FeedHost;

public final class FeedItemClickListener implements View.OnClickListener {
    public final int mode;
    public final FeedPostAdapter owner;
    /**
     * Set at bind time and never refreshed, so the click acts on whatever post sits at this index
     * in `arrayList` when it fires.
     */
    public final int position;

    public FeedItemClickListener(FeedPostAdapter baseContext, int position, int mode) {
        this.mode = mode;
        this.owner = baseContext;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        String userIdValue = null;
        switch (this.mode) {
            case 0:
                FeedPostAdapter baseContext = this.owner;
                int itemPosition = this.position;
                FeedHost feedHost = baseContext.feedHost;
                Object obj = baseContext.arrayList.get(itemPosition);
                feedHost.openLikes((FeedsItem) obj);
                return;
            default:
                FeedPostAdapter baseContext2 = this.owner;
                int itemPosition2 = this.position;
                UserId userId = baseContext2.arrayList.get(itemPosition2).getUserId();
                if (userId != null) {
                    userIdValue = userId.getId();
                }
                // A post without a user or user id still calls `openProfile`, with the literal
                // string "null" produced by `String.valueOf`.
                baseContext2.openProfile(String.valueOf(userIdValue));
                return;
        }
    }
}
