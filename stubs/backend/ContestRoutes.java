// Stand-in for the event backend: its answers on surveys and contests.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ContestRoutes {
    private ContestRoutes() {}

    static void register(EventBackend b) {
        // A page (from 1, ten a page) of the surveys.
        b.route("GET", "surveys", call -> EventBackend.paged("list", b.list("surveys"), call.number("page", 1), 10));
        // A page (from 0, ten a page) of the contests of a status and type (ALL: any), with each status's count of that type.
        b.route("GET", "contests", call -> {
            String type = call.text("type", "ALL");
            JsonArray ofType = EventBackend.where(b.list("contests"), "contestType", "ALL".equals(type) ? "" : type);
            JsonObject answer = EventBackend.paged("list", EventBackend.where(ofType, "status", call.text("status", "")), call.number("page", 0) + 1, 10);
            JsonObject tabs = new JsonObject();
            for (String status : new String[] {"UPCOMING", "ONGOING", "ENDED"}) tabs.addProperty(status.toLowerCase(), EventBackend.where(ofType, "status", status).size());
            answer.add("nextTab", tabs);
            return answer;
        });
        b.route("GET", "contests/entries", call -> EventBackend.paged("list", EventBackend.where(b.list("contestEntries"), "contestId",
                call.text("contestId", "")), call.number("page", 0) + 1, 10));
        b.route("GET", "contests/entries/likes", call -> EventBackend.paged("likesList", EventBackend.where(b.list("contestLikes"), "entryId",
                call.text("id", "")), call.number("page", 0) + 1, 10));
        // A vote for an entry, or its withdrawal, counted on the entry.
        b.route("POST", "contests/entries/vote", call -> {
            for (JsonElement entry : EventBackend.where(b.list("contestEntries"), "id", call.text("id", ""))) {
                JsonObject kept = entry.getAsJsonObject();
                boolean vote = Boolean.parseBoolean(call.text("vote", "false"));
                kept.addProperty("votes", (kept.has("votes") ? kept.get("votes").getAsInt() : 0) + (vote ? 1 : -1));
                kept.addProperty("isVoted", vote);
                return kept;
            }
            throw new EventBackend.Failure(404, "404", "No entry " + call.text("id", ""));
        });
        // An entry is kept with the next id and no likes; its text is its comment.
        b.route("POST", "contests/entries", call -> {
            JsonArray entries = b.list("contestEntries");
            call.data.addProperty("id", entries.size() + 1);
            call.data.addProperty("position", entries.size());
            call.data.addProperty("comment", call.text("info", ""));
            call.data.addProperty("likes", 0);
            entries.add(call.data);
            return call.data;
        });
        // A response is kept as an entry of the contest whose feed post it comments on.
        b.route("POST", "contests/responses", call -> {
            for (JsonElement contest : EventBackend.where(b.list("contests"), "feedId", call.text("feedId", ""))) {
                JsonArray entries = b.list("contestEntries");
                call.data.addProperty("id", entries.size() + 1);
                call.data.addProperty("position", entries.size());
                call.data.add("contestId", contest.getAsJsonObject().get("id"));
                call.data.addProperty("likes", 0);
                entries.add(call.data);
                return call.data;
            }
            throw new EventBackend.Failure(404, "404", "No contest on post " + call.text("feedId", ""));
        });
    }
}
