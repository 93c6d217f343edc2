// Stand-in for the event backend: its answers on signing in, with email and password or with an event code, on setting a member's password, and on signing out.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LoginRoutes {
    private LoginRoutes() {}

    static void register(EventBackend b) {
        b.route("POST", "login", call -> {
            JsonObject user = user(b, "email", call.text("email", ""), "Wrong email or password");
            JsonElement password = user.get("password");
            if (password == null || !password.getAsString().equals(call.text("password", ""))) {
                throw new EventBackend.Failure(200, "401", "Wrong email or password");
            }
            return member(user);
        });
        // Keeps the signed-out device; the answer is what was sent.
        b.route("POST", "logout", call -> {
            b.list("logouts").add(call.data);
            return call.data;
        });
        b.route("POST", "login/code", call -> member(user(b, "code", call.text("code", ""), "Wrong code")));
        b.route("POST", "login/password", call -> {
            JsonObject user = user(b, "email", call.text("email", ""), "No member with this email");
            user.addProperty("password", call.text("password", ""));
            return member(user);
        });
    }

    /** The user held whose field has the (non-empty) value; else a Failure with the message. */
    private static JsonObject user(EventBackend b, String field, String value, String message) throws EventBackend.Failure {
        if (!value.isEmpty()) {
            for (JsonElement user : EventBackend.where(b.list("users"), field, value)) return user.getAsJsonObject();
        }
        throw new EventBackend.Failure(200, "401", message);
    }

    /** The member as a sign-in answers it: the user without its password and code. */
    private static JsonObject member(JsonObject user) {
        JsonObject member = user.deepCopy();
        member.remove("password");
        member.remove("code");
        return member;
    }
}
