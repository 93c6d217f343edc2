// Stand-in for the event backend: its answers on the event's state, the user's navigation and tag settings, time zone, blocked users, reports and app updates.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class EventRoutes {
    private EventRoutes() {}

    static void register(EventBackend b) {
        b.route("GET", "state", call -> b.first("state"));
        b.route("GET", "navigation/status", call -> b.first("navigation"));
        b.route("GET", "navigation/tags", call -> b.first("tagSettings"));
        b.route("POST", "users/timezone", call -> {
            b.put("timezone", call.data);
            ProfileRoutes.toNavigation(b, call.data, "timeZone", "timeFormat");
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
        b.route("GET", "users/blocked", call -> b.list("blockedUsers"));
        // Blocks the member of the id: answers the number of users blocked.
        b.route("POST", "users/block", call -> {
            JsonObject block = new JsonObject();
            block.addProperty("id", call.text("id", ""));
            block.add("name", EventBackend.byId(b.list("people"), call).getAsJsonObject().get("name"));
            b.list("blockedUsers").add(block);
            return (long) b.list("blockedUsers").size();
        });
        // Keeps the report on a member.
        b.route("POST", "users/report", call -> {
            b.list("reports").add(call.data);
            return new EventBackend.Reply(call.data, "Your report was sent");
        });
        // Keeps the user's feedback.
        b.route("POST", "feedback", call -> {
            b.list("feedback").add(call.data);
            return new EventBackend.Reply(call.data, "Thank you for your feedback");
        });
        // The newest release for the request's device and organiser, when it is newer than the request's version.
        b.route("POST", "app/update", call -> {
            JsonObject newest = null;
            JsonArray releases = EventBackend.where(b.list("appReleases"), "deviceType", call.text("deviceType", ""));
            for (JsonElement release : EventBackend.where(releases, "organiserId", call.text("organiserId", ""))) {
                if (newest == null || newer(version(release), version(newest))) newest = release.getAsJsonObject();
            }
            JsonObject answer = newest == null ? new JsonObject() : newest.deepCopy();
            answer.addProperty("isUpateAvailable", newest != null && newer(version(newest), call.text("appVersion", "")));
            return answer;
        });
    }

    private static String version(JsonElement release) {
        return release.getAsJsonObject().get("version").getAsString();
    }

    /** Whether version a (dotted numbers, as 1.2.0) comes after version b. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }
}
