// Stand-in for the event backend: its answers on sessions, rooms, lounges and meetings.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SessionRoutes {
    private SessionRoutes() {}

    static void register(EventBackend b) {
        // Sessions by name, of any tag and category given; a page of them when a limit is given; their files marked as the briefcase holds them.
        b.route("POST", "sessions", call -> {
            JsonArray agenda = EventBackend.anyOf(EventBackend.anyOf(EventBackend.search(b.list("sessions"), "name", call.text("search", "")),
                    "tags", call.data.get("tags")), "category", call.data.get("categories"));
            JsonObject answer = EventBackend.paged("agenda", agenda, call.number("page", 1), call.number("limit", Math.max(1, agenda.size())));
            JsonArray page = answer.getAsJsonArray("agenda");
            for (int i = 0; i < page.size(); i++) {
                page.set(i, page.get(i).deepCopy());
                ProfileRoutes.markBriefcased(b, page.get(i).getAsJsonObject().getAsJsonObject("agendaInfo"), "multipleFile");
            }
            if ("YES".equals(call.text("sendLiveAgenda", ""))) answer.add("liveAgenda", EventBackend.where(answer.getAsJsonArray("agenda"), "isLive", "true"));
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
        // The user's sessions as a calendar file, kept under "media"; answers its address.
        b.route("GET", "sessions/mine/calendar", call -> {
            StringBuilder calendar = new StringBuilder("BEGIN:VCALENDAR\n");
            for (JsonElement session : b.list("mySessions")) {
                calendar.append("BEGIN:VEVENT\nSUMMARY:").append(session.getAsJsonObject().get("name").getAsString()).append("\nEND:VEVENT\n");
            }
            JsonObject file = new JsonObject();
            file.addProperty("filename", "my-schedule.ics");
            file.addProperty("content", calendar.append("END:VCALENDAR\n").toString());
            for (JsonElement old : EventBackend.where(b.list("media"), "filename", "my-schedule.ics")) b.list("media").remove(old);
            b.list("media").add(file);
            JsonObject answer = new JsonObject();
            answer.addProperty("url", b.mediaUrl() + "my-schedule.ics");
            return answer;
        });
        // The user joins the room's live users (once); answers a page of them.
        b.route("POST", "rooms/join", call -> {
            JsonArray users = EventBackend.where(b.list("liveUsers"), "roomId", call.text("roomId", ""));
            boolean joined = false;
            for (JsonElement user : users) joined |= call.data.has("userId") && call.data.get("userId").equals(user.getAsJsonObject().get("userId"));
            if (!joined) {
                JsonObject user = call.data.deepCopy();
                user.remove("page");
                user.remove("limit");
                b.list("liveUsers").add(user);
                users.add(user);
            }
            return EventBackend.paged("liveUserData", users, call.number("page", 1), call.number("limit", 10));
        });
        // Rooms by name; only the live ones for showLive "1"; of the organisations and from the start to the end millis given.
        b.route("POST", "rooms", call -> {
            JsonArray rooms = new JsonArray();
            long start = Long.parseLong(call.text("startDate", "0")), end = Long.parseLong(call.text("endDate", "" + Long.MAX_VALUE));
            for (JsonElement room : EventBackend.anyOf(EventBackend.search(b.list("rooms"), "name", call.text("input", "")), "organisationId", call.data.get("organisationIds"))) {
                JsonElement time = room.getAsJsonObject().get("startTime");
                boolean live = room.getAsJsonObject().has("isLive") && room.getAsJsonObject().get("isLive").getAsBoolean();
                if ((!"1".equals(call.text("showLive", "")) || live) && (time == null || time.getAsLong() >= start && time.getAsLong() <= end)) rooms.add(room);
            }
            return EventBackend.paged("rooms", rooms, call.number("page", 1), call.number("limit", 10));
        });
        // The organisations that hold a room, for the rooms filter.
        b.route("GET", "rooms/organisations", call -> {
            JsonObject answer = new JsonObject();
            JsonArray held = new JsonArray();
            for (JsonElement room : b.list("rooms")) if (room.getAsJsonObject().has("organisationId")) held.add(room.getAsJsonObject().get("organisationId"));
            answer.add("organisationList", held.size() == 0 ? held : EventBackend.anyOf(b.list("organisations"), "id", held));
            return answer;
        });
        // A room's details: the room with the id given, none when no room has it.
        b.route("GET", "rooms/details", call -> {
            JsonObject answer = new JsonObject();
            for (JsonElement room : EventBackend.where(b.list("rooms"), "id", call.text("id", ""))) answer.add("room", room);
            return answer;
        });
        b.route("POST", "lounges", call -> EventBackend.paged("loungeTables",
                EventBackend.search(b.list("lounges"), "tableName", call.text("input", "")),
                call.number("currentPage", 1), call.number("limit", 10)));
        // Sits the user at the table (once; no seat when it is full); answers the table with its users.
        b.route("POST", "lounges/join", call -> {
            JsonObject table = EventBackend.byId(b.list("lounges"), new EventBackend.Call(java.util.Map.of("id", call.text("tableId", "")), new JsonObject())).getAsJsonObject();
            if (!table.has("channelUsers")) table.add("channelUsers", new JsonArray());
            JsonArray users = table.getAsJsonArray("channelUsers");
            if (EventBackend.where(users, "userId", call.text("userId", "")).size() == 0) {
                if (users.size() >= Integer.parseInt(table.get("capacity").getAsString())) throw new EventBackend.Failure(200, "400", "No spots available");
                JsonObject user = call.data.deepCopy();
                user.remove("tableId");
                user.addProperty("loungeChannelId", "lounge/" + table.get("sourceId"));
                user.addProperty("loungeChannelUserId", call.text("userId", ""));
                users.add(user);
            }
            JsonObject answer = new JsonObject();
            answer.add("loungeTables", new JsonArray());
            answer.getAsJsonArray("loungeTables").add(table);
            return answer;
        });
        // Takes the user from every table of the lounge.
        b.route("POST", "lounges/leave", call -> {
            for (JsonElement table : b.list("lounges")) {
                JsonArray users = table.getAsJsonObject().getAsJsonArray("channelUsers");
                if (users != null) for (JsonElement user : EventBackend.where(users, "userId", call.text("userId", ""))) users.remove(user);
            }
            return new EventBackend.Reply(new JsonObject(), "Left the lounge");
        });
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
        // The user's meetings as the meetings page reads them: {meetings: {listitem, totalPages}}.
        b.route("GET", "meetings/list", call -> {
            JsonObject page = EventBackend.paged("listitem", b.list("meetings"), call.number("page", 1), call.number("limit", 10));
            JsonObject answer = new JsonObject();
            answer.add("meetings", page);
            return answer;
        });
        // A member's busy slots: those kept for the member, with their meetings' times.
        b.route("GET", "meetings/busy", call -> {
            JsonObject answer = new JsonObject();
            answer.add("busySlots", EventBackend.where(b.list("busySlots"), "userId", call.text("userId", "x")));
            return answer;
        });
        // An invite: kept as a pending meeting with the member, whose slot becomes busy.
        b.route("POST", "meetings/invite", call -> {
            JsonObject meeting = call.data.deepCopy();
            meeting.addProperty("id", "m" + (b.list("meetings").size() + 1));
            meeting.addProperty("status", "PENDING");
            JsonObject target = new JsonObject();
            target.addProperty("id", call.text("attendeeId", ""));
            meeting.add("targetUser", target);
            b.list("meetings").add(meeting);
            JsonObject slot = new JsonObject();
            slot.addProperty("userId", call.text("attendeeId", ""));
            slot.addProperty("meetingStartTimeMilli", call.text("meetingStartTime", ""));
            slot.addProperty("meetingEndTimeMilli", call.text("meetingEndTime", ""));
            b.list("busySlots").add(slot);
            return new EventBackend.Reply(meeting, "Meeting invite sent");
        });
        // Joining a meeting marks it joined; answers the meeting.
        b.route("POST", "meetings/join", call -> {
            for (JsonElement meeting : EventBackend.where(b.list("meetings"), "id", call.text("meetingId", ""))) {
                meeting.getAsJsonObject().addProperty("status", "JOINED");
                return new EventBackend.Reply(meeting, "Joined the meeting");
            }
            throw new EventBackend.Failure(404, "404", "No meeting " + call.text("meetingId", ""));
        });
        // The welcome video's poll, answered outside the envelope: the first live clip, none when no clip is live.
        b.route("GET", "clips/next", call -> {
            JsonObject answer = new JsonObject();
            for (JsonElement clip : EventBackend.where(b.list("clips"), "isLive", "true")) {
                answer.add("next_live_clip", clip);
                break;
            }
            return new EventBackend.Raw(answer);
        });
    }
}
