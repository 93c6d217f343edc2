// Stand-in for the event backend: a chat's history, computed from the events its socket side kept under "messages".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MessageRoutes {
    private MessageRoutes() {}

    static void register(EventBackend b) {
        // The room's events in order: a "message" adds a message, a "reaction" (reactionType 0 takes
        // it back) counts its emoji on the message, an action pins, unpins, deletes one or
        // puts it on the main stage (or off). A page
        // (from 0, newest first) of 20 messages, oldest first, with the pinned one and the user's reactions.
        b.route("GET", "chat/messages", call -> {
            String user = call.text("userId", "");
            JsonArray messages = new JsonArray();
            JsonObject pinned = null;
            for (JsonElement item : EventBackend.where(b.list("messages"), "room", call.text("room", "-"))) {
                JsonObject event = item.getAsJsonObject();
                String type = event.has("messageType") ? event.get("messageType").getAsString() : "message";
                JsonObject target = null;
                for (JsonElement m : messages) {
                    if (event.has("selectedMessageId") && m.getAsJsonObject().get("id").equals(event.get("selectedMessageId"))) target = m.getAsJsonObject();
                }
                if (type.equals("message")) {
                    JsonObject message = event.deepCopy();
                    message.add("reactions", new JsonArray());
                    message.add("userReaction", new JsonArray());
                    messages.add(message);
                } else if (target != null && type.equals("reaction")) {
                    react(target, event.get("selectedEmoji").getAsInt(), event.get("reactionType").getAsInt() != 0, user.equals(event.get("userId").getAsString()));
                } else if (target != null) {
                    String action = event.get("action").getAsString();
                    if (action.equals("PIN")) pinned = target;
                    if (action.equals("UNPIN") && target == pinned) pinned = null;
                    if (action.equals("MAIN_STAGE")) {
                        boolean on = !target.has("isChatHighlighted") || !target.get("isChatHighlighted").getAsBoolean();
                        for (JsonElement m : messages) m.getAsJsonObject().addProperty("isChatHighlighted", false);
                        target.addProperty("isChatHighlighted", on);
                    }
                    if (action.equals("DELETE")) {
                        messages.remove(target);
                        if (target == pinned) pinned = null;
                    }
                }
            }
            int page = call.number("page", 0), size = 20;
            JsonArray shown = new JsonArray();
            for (int i = Math.max(0, messages.size() - (page + 1) * size); i < messages.size() - page * size; i++) shown.add(messages.get(i));
            JsonObject answer = new JsonObject();
            answer.add("messages", shown);
            answer.add("pinnedMessage", pinned);
            answer.addProperty("totalPages", EventBackend.totalPages(messages, size));
            return answer;
        });
    }

    private static void react(JsonObject message, int emoji, boolean add, boolean mine) {
        JsonObject reaction = null;
        for (JsonElement r : message.getAsJsonArray("reactions")) {
            if (r.getAsJsonObject().get("reactionType").getAsInt() == emoji) reaction = r.getAsJsonObject();
        }
        if (reaction == null) {
            reaction = new JsonObject();
            reaction.addProperty("reactionType", emoji);
            reaction.addProperty("count", 0);
            message.getAsJsonArray("reactions").add(reaction);
        }
        reaction.addProperty("count", Math.max(0, reaction.get("count").getAsInt() + (add ? 1 : -1)));
        JsonArray held = message.getAsJsonArray("userReaction");
        if (mine && add) held.add(emoji);
        if (mine && !add) held.remove(new com.google.gson.JsonPrimitive(emoji));
    }
}
