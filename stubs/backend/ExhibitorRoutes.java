// Stand-in for the event backend: its answers on exhibitors, exhibitor tags, Q&A, the survey, feed posts and the leaderboard.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ExhibitorRoutes {
    private ExhibitorRoutes() {}

    private static int number(JsonElement item, String field) {
        JsonObject o = item.getAsJsonObject();
        return o.has(field) ? o.get(field).getAsInt() : 0;
    }

    /** The booth with its images, videos and links as the JSON texts the app parses. */
    private static JsonObject central(EventBackend b, String id) throws EventBackend.Failure {
        JsonArray found = EventBackend.where(b.list("bravano"), "id", id);
        if (id.isEmpty() || found.size() == 0) throw new EventBackend.Failure(404, "404", "No booth " + id);
        JsonObject booth = found.get(0).getAsJsonObject().deepCopy();
        booth.addProperty("productImages", products(b, id, "IMAGE").toString());
        booth.addProperty("productVideos", products(b, id, "VIDEO").toString());
        booth.addProperty("productLinks", products(b, id, "LINK").toString());
        return booth;
    }

    private static JsonArray products(EventBackend b, String id, String type) {
        return EventBackend.where(EventBackend.where(b.list("products"), "exhibitorId", id), "type", type);
    }

    static void register(EventBackend b) {
        // The booths of the categories and tags asked for whose name holds the input, only the featured ones when asked. Pages count from 0.
        b.route("POST", "exhibitors", call -> {
            JsonObject answer = EventBackend.paged("bravano", EventBackend.anyOf(
                EventBackend.anyOf(EventBackend.search(EventBackend.where(b.list("bravano"), "featured",
                        call.text("featured", "").equals("true") ? "true" : ""), "name", call.text("input", "")), "category",
                        call.data.get("categoryList")), "tags", call.data.get("tagList")),
                call.number("currentPage", 0) + 1, call.number("limit", 10));
            JsonArray booths = answer.getAsJsonArray("bravano");
            for (int i = 0; i < booths.size(); i++) booths.set(i, ProfileRoutes.marked(b, booths.get(i), "EXHIBITOR", "bookmarked"));
            return answer;
        });
        // The booth of the id asked for, marked bookmarked when it is, its brochures marked as the briefcase holds them.
        b.route("GET", "exhibitors/detail", call -> {
            JsonObject booth = ProfileRoutes.marked(b, EventBackend.byId(b.list("bravano"), call), "EXHIBITOR", "bookmarked").getAsJsonObject();
            ProfileRoutes.markBriefcased(b, booth, "brochures");
            return booth;
        });
        // A page (from 1) of the products of the booth asked for.
        b.route("GET", "exhibitors/products", call -> {
            JsonObject booth = EventBackend.byId(b.list("bravano"), call).getAsJsonObject();
            return EventBackend.paged("products", booth.has("products") ? booth.getAsJsonArray("products") : new JsonArray(),
                    call.number("page", 1), call.number("limit", 10));
        });
        b.route("GET", "exhibitors/tags", call -> {
            JsonObject answer = new JsonObject();
            answer.add("tags", b.list("exhibitorTags"));
            return answer;
        });
        // The questions of the session, room or booth id (all without one); sort 1 is the newest first, 2 the most liked first.
        // Exhibitor central: the booth of the id (from "bravano"), its products, team and visitors, each kept under the booth's exhibitorId.
        b.route("GET", "exhibitor/central", call -> central(b, call.text("id", "")));
        b.route("POST", "exhibitor/central", call -> {
            JsonObject booth = EventBackend.byId(b.list("bravano"), call).getAsJsonObject();
            call.data.entrySet().forEach(field -> booth.add(field.getKey(), field.getValue()));
            return new EventBackend.Reply(central(b, call.text("id", "")), "Saved");
        });
        b.route("POST", "exhibitor/products/delete", call -> {
            String id = call.text("id", "");
            for (JsonElement product : EventBackend.where(products(b, id, call.text("type", "")), "link", call.text("link", ""))) b.list("products").remove(product);
            return central(b, id);
        });
        b.route("GET", "exhibitor/team", call -> EventBackend.paged("members", EventBackend.where(b.list("team"), "exhibitorId", call.text("id", "")),
                call.number("page", 0) + 1, call.number("limit", 10)));
        b.route("GET", "exhibitor/visitors", call -> {
            JsonObject answer = new JsonObject();
            answer.add("visitors", EventBackend.where(b.list("visitors"), "exhibitorId", call.text("id", "")));
            return answer;
        });
        b.route("GET", "qna/questions", call -> {
            List<JsonElement> questions = new ArrayList<>(EventBackend.where(b.list("questions"), "parentId", call.text("id", "")).asList());
            int sort = call.number("sort", 0);
            if (sort == 1) java.util.Collections.reverse(questions);
            if (sort == 2) questions.sort((x, y) -> number(y, "likes") - number(x, "likes"));
            JsonArray sorted = new JsonArray();
            questions.forEach(sorted::add);
            return EventBackend.paged("questions", sorted, call.number("page", 1), call.number("limit", 10));
        });
        b.route("GET", "qna/votes", call -> EventBackend.paged("list", EventBackend.where(b.list("qnaVotes"), "questionId", call.text("id", "")),
                call.number("page", 1), call.number("limit", 10)));
        // Action 3 puts the text as the question, 2 removes it; an answer is kept and set on its question.
        b.route("POST", "qna/answers", call -> {
            String id = call.text("questionId", "");
            int action = call.number("action", 0);
            JsonArray questions = b.list("questions");
            for (int i = questions.size() - 1; i >= 0; i--) {
                JsonObject question = questions.get(i).getAsJsonObject();
                if (!question.has("id") || !question.get("id").getAsString().equals(id)) continue;
                if (action == 2) questions.remove(i);
                else if (action == 3) question.addProperty("question", call.text("text", ""));
                else if (call.data.has("answer")) question.add("answer", call.data.get("answer"));
            }
            if (action == 0) b.list("qnaAnswers").add(call.data);
            return new EventBackend.Reply(call.data, action == 2 ? "Question deleted" : action == 3 ? "Question updated" : "Answer saved");
        });
        b.route("GET", "survey/questions", call -> {
            JsonObject answer = new JsonObject();
            answer.add("questions", EventBackend.where(b.list("surveyQuestions"), "surveyId", call.text("surveyId", "")));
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
