// Stand-in for the event backend: its answers on the event's state, the user's navigation and tag settings, time zone and blocked users.
package backend;

import com.google.gson.JsonArray;

final class EventRoutes {
    private EventRoutes() {}

    static void register(EventBackend b) {
        b.route("GET", "state", call -> b.first("state"));
        b.route("GET", "navigation/status", call -> b.first("navigation"));
        b.route("GET", "navigation/tags", call -> b.first("tagSettings"));
        b.route("POST", "users/timezone", call -> {
            b.put("timezone", call.data);
            return call.data;
        });
        // Answers the number of users still blocked.
        b.route("POST", "users/unblock", call -> {
            JsonArray blocked = b.list("blockedUsers");
            String id = call.text("id", "");
            for (int i = 0; i < blocked.size(); i++) {
                if (blocked.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                    blocked.remove(i);
                    return blocked.size();
                }
            }
            throw new EventBackend.Failure(404, "404", "User " + id + " is not blocked");
        });
    }
}
