// Stand-in for the event backend: its answers on the user's profile, settings, bookmarks, notes, briefcase and interactions.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Map;

final class ProfileRoutes {
    private ProfileRoutes() {}

    static void register(EventBackend b) {
        // The options of each list asked for (comma-separated): INDUSTRY_LIST answers as industry, INTEREST_LIST as interests, any other as lookingFor.
        b.route("POST", "profile/options", call -> {
            JsonObject answer = new JsonObject();
            for (String listName : call.text("listName", "").split(",")) {
                answer.add(listName.equals("INDUSTRY_LIST") ? "industry" : listName.equals("INTEREST_LIST") ? "interests" : "lookingFor",
                        EventBackend.where(b.list("options"), "listName", listName));
            }
            return answer;
        });
        // The profile as stored; the request names no field to change.
        b.route("POST", "profile", call -> b.first("profile"));
        // What a step sends is kept, also as the profile the next navigate answer carries (onboardingDone, intrests...).
        b.route("POST", "profile/update", call -> {
            toNavigation(b, call.data);
            return merge(b, "profile", call.data);
        });
        // Keeps an uploaded file (its bytes, base64) under a new name and answers that name.
        b.route("POST", "upload", call -> {
            JsonObject file = new JsonObject();
            file.addProperty("fileName", "upload" + (b.list("uploads").size() + 1) + "-" + call.text("fileName", ""));
            file.addProperty("content", call.text("content", ""));
            b.list("uploads").add(file);
            JsonObject answer = new JsonObject();
            answer.add("fileName", file.get("fileName"));
            return answer;
        });
        b.route("POST", "settings/web", call -> b.first("webSettings"));
        // The time zone and format saved are also the profile's, as the next navigate answer carries them.
        b.route("POST", "settings/web/update", call -> {
            toNavigation(b, call.data, "timeZone", "timeFormat");
            return new EventBackend.Reply(merge(b, "webSettings", call.data), "Settings saved");
        });
        // The bookmarks of each type, a page of each, each as the speaker, member or booth it names when held;
        // the page count is that of the type asked for, else of all.
        b.route("POST", "bookmarks", call -> {
            int page = call.number("page", 1);
            int limit = call.number("limit", 10);
            JsonArray bookmarks = b.list("bookmarks");
            JsonObject answer = new JsonObject();
            answer.add("speaker", held(b.list("speakers"), EventBackend.page(EventBackend.where(bookmarks, "type", "SPEAKER"), page, limit)));
            answer.add("attendee", held(b.list("people"), EventBackend.page(EventBackend.where(bookmarks, "type", "ATTENDEE"), page, limit)));
            answer.add("exhibitor", held(b.list("bravano"), EventBackend.page(EventBackend.where(bookmarks, "type", "EXHIBITOR"), page, limit)));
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
                call.number("pageNumber", 0) + 1, call.number("pageSize", 10))); // the app counts pages from 0
        // A page (currentPage from 0) of the notifications held, with the unread ones counted by sender.
        b.route("POST", "notifications", call -> {
            JsonArray notifications = b.list("notifications");
            JsonObject answer = EventBackend.paged("list", notifications, call.number("currentPage", 0) + 1, 10);
            JsonArray unread = EventBackend.where(notifications, "isRead", "false");
            answer.addProperty("orgNotCount", EventBackend.where(unread, "sender", "ORGANISER").size());
            answer.addProperty("userNotCount", unread.size() - answer.get("orgNotCount").getAsInt());
            return answer;
        });
        b.route("POST", "notifications/read", call -> {
            for (JsonElement notification : b.list("notifications")) notification.getAsJsonObject().addProperty("isRead", "true");
            return new EventBackend.Reply(new JsonObject(), "Notifications marked as read");
        });
        // Each action is kept; ADD puts the named file in the briefcase (once), REMOVE takes it out.
        b.route("POST", "briefcase/action", call -> {
            b.list("fileActions").add(call.data);
            String filename = call.text("filename", "");
            JsonArray briefcase = b.list("briefcase");
            if (!filename.isEmpty()) for (JsonElement file : EventBackend.where(briefcase, "filename", filename)) briefcase.remove(file);
            if (call.text("action", "").equals("ADD")) {
                JsonObject file = new JsonObject();
                for (String field : new String[] {"filename", "realFilename", "typeId", "type"}) file.addProperty(field, call.text(field, ""));
                file.addProperty("briefcaseType", call.text("type", ""));
                briefcase.add(file);
            }
            return call.data;
        });
        b.route("POST", "briefcase/files", call -> EventBackend.paged("list", b.list("briefcase"),
                call.number("pageNumber", 0) + 1, call.number("pageSize", 10))); // the app counts pages from 0
        // Where a file held under "media" is: its path on the media address.
        b.route("POST", "briefcase/download", call -> {
            String filename = call.text("filename", "");
            if (filename.isEmpty() || EventBackend.where(b.list("media"), "filename", filename).size() == 0) throw new EventBackend.Failure(404, "404", "No file " + filename);
            JsonObject answer = new JsonObject();
            answer.addProperty("file", "files/" + filename);
            return answer;
        });
        // Kept; a delete also removes the notes on what it names, a note ("SESSION_TAKE_NOTE") replaces them.
        b.route("POST", "interactions", call -> {
            call.data.addProperty("eventId", call.text("eventId", ""));
            call.data.addProperty("type", call.text("type", ""));
            b.list("interactions").add(call.data);
            boolean delete = call.data.has("isDelete") && call.data.get("isDelete").getAsBoolean();
            boolean note = call.text("type", "").equals("SESSION_TAKE_NOTE");
            if (delete || note) {
                JsonArray notes = b.list("notes");
                String noted = call.text("uid", "").isEmpty() ? call.text("attendeeUid", "") : call.text("uid", "");
                if (!noted.isEmpty()) for (JsonElement old : EventBackend.where(notes, "notedId", noted)) notes.remove(old);
                if (delete) return call.data;
                JsonObject added = new JsonObject();
                added.addProperty("notes", call.text("payload", ""));
                added.addProperty("noteType", call.text("noteType", ""));
                added.addProperty("notedId", noted);
                notes.add(added);
                return new EventBackend.Reply(call.data, "Note saved");
            }
            return call.data;
        });
    }

    /** A copy of the item with [flag]: whether the bookmarks hold it as a [type] (EXHIBITOR, SPEAKER). */
    static JsonElement marked(EventBackend b, JsonElement item, String type, String flag) {
        JsonObject copy = item.getAsJsonObject().deepCopy();
        boolean held = false;
        for (JsonElement bookmark : EventBackend.where(b.list("bookmarks"), "type", type)) {
            held |= copy.has("id") && bookmark.getAsJsonObject().get("id").getAsString().equals(copy.get("id").getAsString());
        }
        copy.addProperty(flag, held);
        return copy;
    }

    /** Marks each file under the item's field (none for a null item) "inBriefcase" "YES" or "NO", as the briefcase holds a file of its filename. */
    static void markBriefcased(EventBackend b, JsonObject item, String field) {
        if (item != null && item.has(field)) for (JsonElement file : item.getAsJsonArray(field)) {
            JsonObject named = file.getAsJsonObject();
            named.addProperty("inBriefcase", EventBackend.where(b.list("briefcase"), "filename", named.get("filename").getAsString()).size() > 0 ? "YES" : "NO");
        }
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

    /** Each bookmark as the item of the collection with its id, or as it is when none is held. */
    private static JsonArray held(JsonArray items, JsonArray bookmarks) {
        JsonArray found = new JsonArray();
        for (JsonElement bookmark : bookmarks) {
            JsonElement id = bookmark.getAsJsonObject().get("id");
            JsonArray item = id == null ? new JsonArray() : EventBackend.where(items, "id", id.getAsString());
            found.add(item.size() > 0 ? item.get(0) : bookmark);
        }
        return found;
    }

    private static JsonObject bookmarkAnswer(EventBackend.Call call) {
        JsonObject answer = new JsonObject();
        answer.addProperty("moduleId", call.text("moduleId", ""));
        return answer;
    }

    /** Writes the fields sent (those named, when names are given) into the profile the next navigate answer carries. */
    static void toNavigation(EventBackend b, JsonObject sent, String... names) {
        if (b.list("navigation").size() == 0) return;
        JsonObject navigation = b.list("navigation").get(0).getAsJsonObject();
        if (!navigation.has("profile")) navigation.add("profile", new JsonObject());
        for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
            if (names.length == 0 || Arrays.asList(names).contains(field.getKey())) navigation.getAsJsonObject("profile").add(field.getKey(), field.getValue());
        }
    }

    /** Writes the fields into the one object a collection holds; answers it. */
    private static JsonObject merge(EventBackend b, String collection, JsonObject fields) {
        JsonObject stored = b.list(collection).size() > 0 ? b.list(collection).get(0).getAsJsonObject() : new JsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) stored.add(field.getKey(), field.getValue());
        b.put(collection, stored);
        return stored;
    }
}
