// Stand-in for the event backend: its answers on people: the filter options, the user's people filter and the speakers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class PeopleRoutes {
    private PeopleRoutes() {}

    static void register(EventBackend b) {
        // The options are the categories the people have.
        b.route("GET", "people/filters", call -> {
            JsonArray categories = new JsonArray();
            for (JsonElement person : b.list("people")) {
                JsonElement category = person.getAsJsonObject().get("category");
                if (category != null && !categories.contains(category)) categories.add(category);
            }
            JsonObject answer = new JsonObject();
            answer.add("categories", categories);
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
        b.route("POST", "speakers", call -> EventBackend.paged("speakers",
                EventBackend.search(b.list("speakers"), "name", call.text("input", "")),
                call.number("page", 1), call.number("limit", 10)));
    }
}
