// Stand-in for the event backend: its answers on exhibitors, exhibitor tags, Q&A, the survey, feed posts and the leaderboard.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ExhibitorRoutes {
    private ExhibitorRoutes() {}

    static void register(EventBackend b) {
        // The booths of the categories and tags asked for whose name holds the input. Pages count from 0.
        b.route("POST", "exhibitors", call -> EventBackend.paged("bravano", EventBackend.anyOf(
                EventBackend.anyOf(EventBackend.search(b.list("bravano"), "name", call.text("input", "")), "category",
                        call.data.get("categoryList")), "tags", call.data.get("tagList")),
                call.number("currentPage", 0) + 1, call.number("limit", 10)));
        b.route("GET", "exhibitors/tags", call -> {
            JsonObject answer = new JsonObject();
            answer.add("tags", b.list("exhibitorTags"));
            return answer;
        });
        b.route("GET", "qna/questions", call -> EventBackend.paged("questions", b.list("questions"),
                call.number("page", 1), call.number("limit", 10)));
        b.route("GET", "qna/votes", call -> EventBackend.paged("list", b.list("qnaVotes"),
                call.number("page", 1), call.number("limit", 10)));
        b.route("POST", "qna/answers", call -> {
            b.list("qnaAnswers").add(call.data);
            return call.data;
        });
        b.route("GET", "survey/questions", call -> {
            JsonObject answer = new JsonObject();
            answer.add("questions", b.list("surveyQuestions"));
            return answer;
        });
        b.route("POST", "feeds", call -> {
            JsonArray feeds = b.list("feeds");
            call.data.addProperty("id", String.valueOf(feeds.size() + 1));
            feeds.add(call.data);
            return call.data;
        });
        // Counts a vote for the option optionId of the poll of post feedId; answers the post as it then stands.
        b.route("POST", "feeds/poll/vote", call -> {
            String feedId = call.text("feedId", "");
            String optionId = call.text("optionId", "");
            for (JsonElement feed : b.list("feeds")) {
                JsonObject post = feed.getAsJsonObject();
                if (!post.has("id") || !post.get("id").getAsString().equals(feedId)) continue;
                JsonArray options = post.has("option") ? post.getAsJsonArray("option") : new JsonArray();
                for (JsonElement option : options) {
                    JsonObject chosen = option.getAsJsonObject();
                    if (!chosen.has("id") || !chosen.get("id").getAsString().equals(optionId)) continue;
                    chosen.addProperty("voteCount", (chosen.has("voteCount") ? chosen.get("voteCount").getAsInt() : 0) + 1);
                    return post;
                }
                throw new EventBackend.Failure(404, "404", "No option " + optionId + " in post " + feedId);
            }
            throw new EventBackend.Failure(404, "404", "No post " + feedId);
        });
        // The points, highest first.
        b.route("GET", "leaderboard/points", call -> {
            List<JsonElement> points = new ArrayList<>(b.list("points").asList());
            points.sort((x, y) -> y.getAsJsonObject().get("points").getAsInt() - x.getAsJsonObject().get("points").getAsInt());
            return points;
        });
    }
}
