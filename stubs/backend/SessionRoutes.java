// Stand-in for the event backend: its answers on sessions, rooms, lounges and meetings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SessionRoutes {
    private SessionRoutes() {}

    static void register(EventBackend b) {
        b.route("POST", "sessions", call -> {
            JsonObject answer = new JsonObject();
            answer.add("agenda", EventBackend.search(b.list("sessions"), "name", call.text("search", "")));
            return answer;
        });
        // The live status: the sessions marked live.
        b.route("GET", "sessions/live", call -> {
            JsonObject answer = new JsonObject();
            answer.add("liveSessions", EventBackend.where(b.list("sessions"), "isLive", "true"));
            return answer;
        });
        b.route("GET", "sessions/mine", call -> EventBackend.paged("scheduleAgenda", b.list("mySessions"),
                call.number("page", 1), call.number("limit", 10)));
        // The user joins the room's live users; answers a page of them.
        b.route("POST", "rooms/join", call -> {
            b.list("liveUsers").add(call.data);
            return EventBackend.paged("liveUserData", EventBackend.where(b.list("liveUsers"), "roomId", call.text("roomId", "")),
                    call.number("page", 1), call.number("limit", 10));
        });
        b.route("POST", "rooms", call -> EventBackend.paged("rooms",
                EventBackend.search(b.list("rooms"), "name", call.text("input", "")),
                call.number("page", 1), call.number("limit", 10)));
        b.route("POST", "lounges", call -> EventBackend.paged("loungeTables",
                EventBackend.search(b.list("lounges"), "tableName", call.text("input", "")),
                call.number("currentPage", 1), call.number("limit", 10)));
        b.route("GET", "meetings", call -> EventBackend.paged("meetings", b.list("meetings"),
                call.number("page", 1), call.number("limit", 10)));
        b.route("POST", "meetings/status", call -> {
            String id = call.text("meetingId", "");
            for (JsonElement meeting : EventBackend.where(b.list("meetings"), "id", id)) {
                meeting.getAsJsonObject().addProperty("status", call.text("status", ""));
                return meeting;
            }
            throw new EventBackend.Failure(404, "404", "No meeting " + id);
        });
    }
}
