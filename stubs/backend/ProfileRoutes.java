// Stand-in for the event backend: its answers on the user's profile, settings, bookmarks, notes, briefcase and interactions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ProfileRoutes {
    private ProfileRoutes() {}

    static void register(EventBackend b) {
        b.route("POST", "profile/options", call -> {
            JsonObject answer = new JsonObject();
            answer.add("lookingFor", EventBackend.where(b.list("options"), "listName", call.text("listName", "")));
            return answer;
        });
        b.route("POST", "profile/update", call -> merge(b, "profile", call.data));
        b.route("POST", "settings/web", call -> b.first("webSettings"));
        b.route("POST", "settings/web/update", call -> merge(b, "webSettings", call.data));
        // The bookmarks of each type, a page of each.
        b.route("POST", "bookmarks", call -> {
            int page = call.number("page", 1);
            int limit = call.number("limit", 10);
            JsonArray bookmarks = b.list("bookmarks");
            JsonObject answer = new JsonObject();
            answer.add("speaker", EventBackend.page(EventBackend.where(bookmarks, "type", "SPEAKER"), page, limit));
            answer.add("attendee", EventBackend.page(EventBackend.where(bookmarks, "type", "ATTENDEE"), page, limit));
            answer.add("exhibitor", EventBackend.page(EventBackend.where(bookmarks, "type", "EXHIBITOR"), page, limit));
            answer.addProperty("totalPages", EventBackend.totalPages(bookmarks, limit));
            return answer;
        });
        b.route("POST", "briefcase/notes", call -> EventBackend.paged("list",
                EventBackend.where(b.list("notes"), "noteType", call.text("type", "")),
                call.number("pageNumber", 1), call.number("pageSize", 10)));
        b.route("POST", "briefcase/action", call -> {
            b.list("fileActions").add(call.data);
            return call.data;
        });
        b.route("POST", "briefcase/download", call -> {
            String id = call.text("id", "");
            for (JsonElement file : EventBackend.where(b.list("briefcase"), "id", id)) return file;
            throw new EventBackend.Failure(404, "404", "No file " + id);
        });
        // Kept; a delete also removes the notes on what it names.
        b.route("POST", "interactions", call -> {
            call.data.addProperty("eventId", call.text("eventId", ""));
            call.data.addProperty("type", call.text("type", ""));
            b.list("interactions").add(call.data);
            if (call.data.has("isDelete") && call.data.get("isDelete").getAsBoolean()) {
                JsonArray notes = b.list("notes");
                for (String noted : new String[] {call.text("uid", ""), call.text("attendeeUid", "")}) {
                    if (noted.isEmpty()) continue;
                    for (JsonElement note : EventBackend.where(notes, "notedId", noted)) notes.remove(note);
                }
            }
            return call.data;
        });
    }

    /** Writes the fields into the one object a collection holds; answers it. */
    private static JsonObject merge(EventBackend b, String collection, JsonObject fields) {
        JsonObject stored = b.list(collection).size() > 0 ? b.list(collection).get(0).getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) stored.add(field.getKey(), field.getValue());
        b.put(collection, stored);
        return stored;
    }
}
