/*
 * Reads a contest item's like count and unboxes it to an int, throwing NullPointerException when
 * the likes value is null.
 */
package app.callbacks;

import com.torritra.models.contest.ResponseContestItem;

import kotlin.jvm.internal.Intrinsics;

public final class ContestItemHelper {
    public static int getLikesCount(ResponseContestItem responseContestItem) {
        Integer likes = responseContestItem.getLikes();
        Intrinsics.checkNotNull(likes);
        return likes;
    }
}
