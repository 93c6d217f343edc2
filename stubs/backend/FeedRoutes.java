// Stand-in for the event backend: its answers on the community feed: pages of posts, likes and likers, reports, link previews, templates and comments.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class FeedRoutes {
    private FeedRoutes() {}

    static void register(EventBackend b) {
        // The posts, newest first, up to the page asked for (pages of 10 from 1), each with its likes counted for the user.
        b.route("GET", "feeds", call -> {
            JsonArray posts = new JsonArray();
            JsonArray held = b.list("feeds");
            for (int i = held.size() - 1; i >= 0; i--) posts.add(counted(b, held.get(i), call.text("userId", "")));
            JsonObject answer = new JsonObject();
            answer.add("feeds", EventBackend.page(posts, 1, call.number("page", 1) * 10));
            answer.addProperty("totalPages", EventBackend.totalPages(posts, 10));
            return answer;
        });
        b.route("GET", "feeds/detail", call -> counted(b, EventBackend.byId(b.list("feeds"), call), call.text("userId", "")));
        // Likes the post feedId with the reaction, or takes the user's like back; answers the post's likes as they then stand.
        b.route("POST", "feeds/like", call -> {
            String feedId = call.text("feedId", "");
            if (EventBackend.where(b.list("feeds"), "id", feedId).size() == 0) throw new EventBackend.Failure(404, "404", "No post " + feedId);
            JsonArray likes = b.list("feedLikes");
            JsonArray mine = EventBackend.where(EventBackend.where(likes, "feedId", feedId), "userId", call.text("userId", ""));
            for (JsonElement like : mine) likes.remove(like);
            if (mine.size() == 0) likes.add(call.data);
            JsonObject answer = new JsonObject();
            answer.addProperty("isLiked", mine.size() == 0);
            answer.addProperty("likeCount", EventBackend.where(likes, "feedId", feedId).size());
            return new EventBackend.Reply(answer, mine.size() == 0 ? "You liked this post" : "You unliked this post");
        });
        // Who liked the post, with their reaction and whether the user bookmarked them.
        b.route("GET", "feeds/likes", call -> {
            JsonArray likers = new JsonArray();
            for (JsonElement like : EventBackend.where(b.list("feedLikes"), "feedId", call.text("id", ""))) {
                JsonObject liker = new JsonObject();
                String id = like.getAsJsonObject().get("userId").getAsString();
                liker.addProperty("id", id);
                liker.add("name", like.getAsJsonObject().get("name"));
                liker.add("reactionType", like.getAsJsonObject().get("reactionType"));
                liker.addProperty("bookmarked", EventBackend.where(EventBackend.where(b.list("bookmarks"), "type", "ATTENDEE"), "id", id).size() > 0);
                likers.add(liker);
            }
            return likers;
        });
        b.route("POST", "feeds/report", call -> {
            b.list("feedReports").add(call.data);
            return new EventBackend.Reply(call.data, "Thank you, the post was reported");
        });
        // The title, description and images of the page at the url, from the pages held.
        b.route("POST", "feeds/preview", call -> {
            for (JsonElement page : EventBackend.where(b.list("pages"), "url", call.text("url", ""))) return page;
            throw new EventBackend.Failure(404, "404", "No page at " + call.text("url", ""));
        });
        b.route("GET", "feeds/templates", call -> b.list("feedTemplates"));
        b.route("GET", "feeds/comments", call -> EventBackend.where(b.list("feedComments"), "feedId", call.text("id", "")));
        // Keeps the comment on the post feedId; answers the post's comments.
        b.route("POST", "feeds/comments/add", call -> {
            JsonArray comments = b.list("feedComments");
            call.data.addProperty("id", "c" + (comments.size() + 1));
            comments.add(call.data);
            return EventBackend.where(comments, "feedId", call.text("feedId", ""));
        });
        b.route("POST", "feeds/comments/delete", call -> {
            JsonArray comments = b.list("feedComments");
            JsonElement comment = EventBackend.byId(comments, call);
            comments.remove(comment);
            return EventBackend.where(comments, "feedId", comment.getAsJsonObject().get("feedId").getAsString());
        });
    }

    /** The post with its like count and whether the user likes it. */
    private static JsonObject counted(EventBackend b, JsonElement post, String userId) {
        JsonObject answer = post.getAsJsonObject().deepCopy();
        JsonArray likes = EventBackend.where(b.list("feedLikes"), "feedId", answer.get("id").getAsString());
        answer.addProperty("likeCount", likes.size());
        answer.addProperty("isLiked", EventBackend.where(likes, "userId", userId).size() > 0);
        return answer;
    }
}
