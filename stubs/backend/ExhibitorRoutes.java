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
        // The booths of the categories asked for whose name holds the input. Pages count from 0.
        b.route("POST", "exhibitors", call -> EventBackend.paged("bravano",
                EventBackend.anyOf(EventBackend.search(b.list("bravano"), "name", call.text("input", "")), "category",
                        call.data.get("categoryList")),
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
        // The points, highest first.
        b.route("GET", "leaderboard/points", call -> {
            List<JsonElement> points = new ArrayList<>(b.list("points").asList());
            points.sort((x, y) -> y.getAsJsonObject().get("points").getAsInt() - x.getAsJsonObject().get("points").getAsInt());
            return points;
        });
    }
}
