/*
 * Handles taps on a feed post's like button, options icon and like count, forwarding the post to
 * the `FeedHost` of `FeedPostAdapter`. Mode 0 logs an Amplitude engagement event when the post's
 * `isLiked` is false, then passes the post to `onLikeClicked`. Mode 1 passes the header's options
 * icon, the stored position and the post to `onOptionsClicked`. Any other mode opens the likes
 * list only when the count is above zero. Modes 0 and 2 find the post by the holder's current
 * absolute position, while mode 1 uses the position fixed at construction. Every throwable,
 * including `JSONException` from building the event, leaves `onClick` through `rethrow$`.
 */
package app.adapters;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torritra.analytics.AnalyticsEnum;
import com.torritra.models.feeds.FeedsItem;
import com.torritra.theme.views.CustomThemeImageView;

import app.analytics.AnalyticsEventBuilder;
import app.chat.databinding.FeedImageBinding;
import app.chat.databinding.FeedItemBinding;
import app.feed.FeedHost;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class FeedLikeClickListener implements View.OnClickListener {
    // 0: toggles the like, 1: opens the options menu, otherwise: shows the likes
    public final int mode;
    public final FeedPostAdapter owner;
    /**
     * Read only in mode 1. The other modes ask the holder for its position when clicked, so
     * inserts above the row do not shift them to the wrong post.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;

    /**
     * Builds the like listener (mode 0). `position` is stored here but that mode never reads it.
     */
    public FeedLikeClickListener(FeedPostAdapter baseContext, int position, RecyclerView.ViewHolder viewHolder) {
        this.mode = 0;
        this.owner = baseContext;
        this.position = position;
        this.holder = viewHolder;
    }

    /**
     * Builds mode 1 or any other value. The holder must be a `FeedPostAdapter.FeedViewHolder`,
     * since both of those branches cast it.
     */
    public FeedLikeClickListener(FeedPostAdapter baseContext, RecyclerView.ViewHolder viewHolder, int position, int mode) {
        this.mode = mode;
        this.owner = baseContext;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int likes;
        Bundle bundle;
        CustomThemeImageView customThemeImageView;
        try {
            switch (this.mode) {
                case 0:
                    FeedPostAdapter baseContext = this.owner;
                    int itemPosition = this.holder.getAbsoluteAdapterPosition();
                    RecyclerView.ViewHolder viewHolder = this.holder;
                    // `areEqual` with `Boolean.FALSE` treats a null `isLiked` like true, so only a
                    // post whose flag is exactly false gets an event. `onLikeClicked` is called
                    // either way.
                    if (Intrinsics.areEqual((Object) baseContext.arrayList.get(itemPosition).isLiked(), (Object) Boolean.FALSE)) {
                        // The bundle is left empty; the action and post id travel in the
                        // `JSONObject` instead.
                        bundle = new Bundle();
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("action", "like");
                        jSONObject.put("post id", baseContext.arrayList.get(itemPosition).getId());
                        // With no context the event is skipped but the like is still forwarded
                        // below.
                        if (baseContext.context != null) {
                            new AnalyticsEventBuilder(11).logEvent(baseContext.context, AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "enagage with post", "BaseContext", bundle, jSONObject);
                        }
                    }
                    FeedHost feedHost = baseContext.feedHost;
                    // The toggle and the event above both read the holder's current position.
                    Object obj = baseContext.arrayList.get(((FeedPostAdapter.FeedViewHolder) viewHolder).getAbsoluteAdapterPosition());
                    feedHost.onLikeClicked((FeedsItem) obj);
                    return;
                case 1:
                    FeedPostAdapter baseContext2 = this.owner;
                    RecyclerView.ViewHolder viewHolder2 = this.holder;
                    int itemPosition2 = this.position;
                    FeedHost feedHost2 = baseContext2.feedHost;
                    // The options icon sits under the header binding. A null binding or header
                    // leaves `customThemeImageView` null.
                    FeedItemBinding feedItemBinding = ((FeedPostAdapter.FeedViewHolder) viewHolder2).binding;
                    customThemeImageView = null;
                    if (feedItemBinding != null) {
                        FeedImageBinding feedImageBinding = feedItemBinding.header;
                        if (feedImageBinding != null) {
                            customThemeImageView = feedImageBinding.optionsIcon;
                        }
                    }
                    // Throws when the icon could not be found, so `onOptionsClicked` never gets a
                    // null anchor. The catch below passes that exception on unchanged.
                    Intrinsics.checkNotNull(customThemeImageView);
                    Object obj2 = baseContext2.arrayList.get(itemPosition2);
                    feedHost2.onOptionsClicked(customThemeImageView, itemPosition2, (FeedsItem) obj2);
                    return;
                default:
                    FeedPostAdapter baseContext3 = this.owner;
                    RecyclerView.ViewHolder viewHolder3 = this.holder;
                    int itemPosition3 = viewHolder3.getAbsoluteAdapterPosition();
                    Integer likeCount = baseContext3.arrayList.get(((FeedPostAdapter.FeedViewHolder) viewHolder3).getAbsoluteAdapterPosition()).getLikeCount();
                    // A null like count counts as 0: null gives `likes` 0, and nothing opens.
                    if (likeCount == null) {
                        likes = 0;
                    } else {
                        likes = likeCount.intValue();
                    }
                    if (likes > 0) {
                        FeedHost feedHost3 = baseContext3.feedHost;
                        // The count and the list are both of the holder's current position.
                        Object obj3 = baseContext3.arrayList.get(itemPosition3);
                        feedHost3.openLikes((FeedsItem) obj3);
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // rethrows checked exceptions (from JSONObject.put) without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable throwable) throws T {
        // The cast to `T` is erased at runtime, so the original throwable is thrown as-is. The
        // method never returns, and its `RuntimeException` return type only lets callers write
        // `throw`.
        throw (T) throwable;
    }
}
