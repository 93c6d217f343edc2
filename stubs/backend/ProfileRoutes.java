// Stand-in for the event backend: its answers on the user's profile, settings, bookmarks, notes, briefcase and interactions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class ProfileRoutes {
    private ProfileRoutes() {}

    static void register(EventBackend b) {
        // The options of the list asked for (INDUSTRY_LIST answers as industry, any other as lookingFor).
        b.route("POST", "profile/options", call -> {
            String listName = call.text("listName", "");
            JsonObject answer = new JsonObject();
            answer.add(listName.equals("INDUSTRY_LIST") ? "industry" : "lookingFor", EventBackend.where(b.list("options"), "listName", listName));
            return answer;
        });
        // The profile as stored; the request names no field to change.
        b.route("POST", "profile", call -> b.first("profile"));
        b.route("POST", "profile/update", call -> merge(b, "profile", call.data));
        b.route("POST", "settings/web", call -> b.first("webSettings"));
        b.route("POST", "settings/web/update", call -> merge(b, "webSettings", call.data));
        // The bookmarks of each type, a page of each; the page count is that of the type asked for, else of all.
        b.route("POST", "bookmarks", call -> {
            int page = call.number("page", 1);
            int limit = call.number("limit", 10);
            JsonArray bookmarks = b.list("bookmarks");
            JsonObject answer = new JsonObject();
            answer.add("speaker", EventBackend.page(EventBackend.where(bookmarks, "type", "SPEAKER"), page, limit));
            answer.add("attendee", EventBackend.page(EventBackend.where(bookmarks, "type", "ATTENDEE"), page, limit));
            answer.add("exhibitor", EventBackend.page(EventBackend.where(bookmarks, "type", "EXHIBITOR"), page, limit));
            answer.addProperty("totalPages", EventBackend.totalPages(EventBackend.where(bookmarks, "type", call.text("type", "")), limit));
            return answer;
        });
        // Bookmarks the item moduleId of moduleType (SPEAKER, ATTENDEE, EXHIBITOR), once; the answer names it.
        b.route("POST", "bookmarks/add", call -> {
            JsonArray bookmarks = b.list("bookmarks");
            if (bookmarked(bookmarks, call).size() == 0) {
                JsonObject bookmark = new JsonObject();
                bookmark.addProperty("id", call.text("moduleId", ""));
                bookmark.addProperty("type", call.text("moduleType", ""));
                bookmarks.add(bookmark);
            }
            return new EventBackend.Reply(bookmarkAnswer(call), "Bookmarked");
        });
        b.route("POST", "bookmarks/remove", call -> {
            JsonArray bookmarks = b.list("bookmarks");
            for (JsonElement bookmark : bookmarked(bookmarks, call)) bookmarks.remove(bookmark);
            return bookmarkAnswer(call);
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

    /** The bookmarks of the item the request names: its moduleId and moduleType. */
    private static JsonArray bookmarked(JsonArray bookmarks, EventBackend.Call call) {
        JsonArray found = new JsonArray();
        for (JsonElement bookmark : bookmarks) {
            JsonObject item = bookmark.getAsJsonObject();
            if (item.has("id") && item.get("id").getAsString().equals(call.text("moduleId", ""))
                    && item.has("type") && item.get("type").getAsString().equals(call.text("moduleType", ""))) found.add(bookmark);
        }
        return found;
    }

    private static JsonObject bookmarkAnswer(EventBackend.Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("moduleId", call.text("moduleId", ""));
        return answer;
    }

    /** Writes the fields into the one object a collection holds; answers it. */
    private static JsonObject merge(EventBackend b, String collection, JsonObject fields) {
        JsonObject stored = b.list(collection).size() > 0 ? b.list(collection).get(0).getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) stored.add(field.getKey(), field.getValue());
        b.put(collection, stored);
        return stored;
    }
}
