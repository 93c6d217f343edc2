// Stand-in for the event backend: its answers on people: the filter options, the user's people filter, the attendees and the speakers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class PeopleRoutes {
    private PeopleRoutes() {}

    static void register(EventBackend b) {
        // The options are the categories and the tags the people have.
        b.route("GET", "people/filters", call -> {
            JsonArray categories = new JsonArray();
            JsonArray tags = new JsonArray();
            for (JsonElement person : b.list("people")) {
                JsonElement category = person.getAsJsonObject().get("category");
                if (category != null && !categories.contains(category)) categories.add(category);
                JsonElement held = person.getAsJsonObject().get("tags");
                if (held != null) held.getAsJsonArray().forEach(tag -> { if (!tags.contains(tag)) tags.add(tag); });
            }
            JsonObject answer = new JsonObject();
            answer.add("categories", categories);
            answer.add("tags", tags);
            return answer;
        });
        b.route("GET", "people/clear", call -> {
            JsonArray kept = b.list("peopleFilter");
            while (kept.size() > 0) kept.remove(0);
            return new JsonObject();
        });
        // Keeps the filter and answers the people whose fields have each of its values.
        b.route("POST", "people/filter", call -> {
            b.put("peopleFilter", call.data);
            JsonArray people = b.list("people");
            for (Map.Entry<String, JsonElement> field : call.data.entrySet()) {
                people = EventBackend.where(people, field.getKey(), field.getValue().getAsString());
            }
            JsonObject answer = new JsonObject();
            answer.add("people", people);
            return answer;
        });
        // Attendees are the people of the member groups given as sidebarId (ids joined by commas), with the
        // categories and tags asked for; sort 1 orders them by name. Pages count from 0.
        b.route("POST", "attendees", call -> {
            JsonArray groups = new JsonArray();
            for (String group : call.text("sidebarId", "").split(",")) if (!group.isEmpty()) groups.add(group);
            JsonArray people = EventBackend.anyOf(b.list("people"), "memberGroup", groups);
            people = EventBackend.search(people, "name", call.text("input", ""));
            people = EventBackend.anyOf(people, "category", call.data.get("categories"));
            people = EventBackend.anyOf(people, "tags", call.data.get("tags"));
            if (call.number("sort", 0) == 1) people = EventBackend.sorted(people, "name");
            // Each attendee is a user of the event: their user id is their id unless they carry another.
            people = people.deepCopy();
            people.forEach(a -> { if (!a.getAsJsonObject().has("userId")) a.getAsJsonObject().add("userId", a.getAsJsonObject().get("id")); });
            return EventBackend.paged("attendees", people, call.number("page", 0) + 1, call.number("limit", 24));
        });
        b.route("GET", "attendees/detail", call -> EventBackend.byId(b.list("people"), call));
        // A member's profile, with the user's block of them (null when there is none) and whether the user bookmarked them.
        b.route("GET", "people/detail", call -> {
            JsonObject answer = new JsonObject();
            answer.add("userInfo", EventBackend.byId(b.list("people"), call));
            for (JsonElement block : EventBackend.where(b.list("blockedUsers"), "id", call.text("id", ""))) answer.add("blockedUsers", block);
            answer.addProperty("bookmark", EventBackend.where(EventBackend.where(b.list("bookmarks"), "type", "ATTENDEE"), "id", call.text("id", "")).size() > 0);
            return answer;
        });
        // The other people of the member's category.
        b.route("GET", "people/similar", call -> {
            JsonElement category = EventBackend.byId(b.list("people"), call).getAsJsonObject().get("category");
            JsonArray similar = new JsonArray();
            for (JsonElement person : category == null ? new JsonArray() : EventBackend.where(b.list("people"), "category", category.getAsString())) {
                if (!person.getAsJsonObject().get("id").getAsString().equals(call.text("id", ""))) similar.add(person);
            }
            JsonObject answer = new JsonObject();
            answer.add("recomendedList", similar);
            return answer;
        });
        // Speakers of the categories asked for, each with whether the user bookmarked them; sort 1 orders them by name.
        b.route("POST", "speakers", call -> {
            JsonArray speakers = EventBackend.search(b.list("speakers"), "name", call.text("input", ""));
            speakers = EventBackend.anyOf(speakers, "category", call.data.get("categoryId"));
            if (call.number("sort", 0) == 1) speakers = EventBackend.sorted(speakers, "name");
            JsonObject answer = EventBackend.paged("speakers", speakers, call.number("page", 1), call.number("limit", 10));
            JsonArray page = answer.getAsJsonArray("speakers");
            for (int i = 0; i < page.size(); i++) page.set(i, ProfileRoutes.marked(b, page.get(i), "SPEAKER", "isBookmark"));
            return answer;
        });
        b.route("GET", "speakers/detail", call -> EventBackend.byId(b.list("speakers"), call));
    }
}
