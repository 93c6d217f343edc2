// Stand-in for the event backend: its answers on the polls of sessions, rooms and booths, with their votes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PollRoutes {
    private PollRoutes() {}

    /** A copy of the poll with pollResultAPI: its options' vote counts, a list of {title, count} for a SESSION, else an object by title. */
    private static JsonObject counted(EventBackend b, JsonElement poll, String type) {
        JsonObject copy = poll.getAsJsonObject().deepCopy();
        JsonArray votes = EventBackend.where(b.list("pollVotes"), "pollId", copy.get("pollId").getAsString());
        JsonArray list = new JsonArray();
        JsonObject map = new JsonObject();
        for (JsonElement option : copy.has("option") ? copy.getAsJsonArray("option") : new JsonArray()) {
            String title = option.getAsJsonObject().get("title").getAsString();
            int count = EventBackend.where(votes, "option", title).size();
            JsonObject entry = new JsonObject();
            entry.addProperty("title", title);
            entry.addProperty("count", count);
            list.add(entry);
            map.addProperty(title, count);
        }
        copy.add("pollResultAPI", "SESSION".equals(type) ? list : map);
        return copy;
    }

    static void register(EventBackend b) {
        // A page (from 0) of the polls of the type and id asked for, each with its results.
        b.route("GET", "polls", call -> {
            String type = call.text("type", "");
            int page = call.number("page", 0);
            JsonObject answer = EventBackend.paged("pollList",
                    EventBackend.where(EventBackend.where(b.list("polls"), "type", type), "parentId", call.text("id", "")), page + 1, 10);
            JsonArray polls = answer.getAsJsonArray("pollList");
            for (int i = 0; i < polls.size(); i++) polls.set(i, counted(b, polls.get(i), type));
            answer.addProperty("currentPage", page);
            return answer;
        });
        // A new poll of the type and parent id sent, or, with a pollId, a copy of that poll.
        b.route("POST", "polls", call -> {
            JsonArray polls = b.list("polls");
            JsonObject poll = call.data.has("pollId")
                    ? EventBackend.where(polls, "pollId", call.text("pollId", "")).get(0).getAsJsonObject().deepCopy() : call.data.deepCopy();
            poll.addProperty("pollId", "p" + (polls.size() + 1));
            polls.add(poll);
            return new EventBackend.Reply(poll, call.data.has("pollId") ? "Poll duplicated" : "Poll created");
        });
    }
}
