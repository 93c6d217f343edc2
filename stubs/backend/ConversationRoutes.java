// Stand-in for the event backend: its answers on the user's one-to-one conversations (list, open, delete); their messages are the kept socket messages of the room "chat/<id>".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ConversationRoutes {
    private ConversationRoutes() {}

    static void register(EventBackend b) {
        // The chats with members the user has not blocked, each with the last message kept in its room.
        b.route("GET", "chats", call -> {
            JsonArray chats = new JsonArray();
            for (JsonElement kept : b.list("chats")) {
                JsonObject chat = kept.deepCopy().getAsJsonObject();
                if (EventBackend.where(b.list("blockedUsers"), "id", chat.get("targetId").getAsString()).size() > 0) continue;
                JsonArray messages = EventBackend.where(b.list("messages"), "room", "chat/" + chat.get("id").getAsString());
                if (messages.size() > 0) chat.add("lastMessage", messages.get(messages.size() - 1).getAsJsonObject().get("message"));
                chats.add(chat);
            }
            return chats;
        });
        // The chat of the id, else the one with the target member, else a new one with them; its unread count is now 0.
        b.route("POST", "chats/open", call -> {
            String id = call.text("id", ""), targetId = call.text("targetId", "");
            JsonObject chat = null;
            for (JsonElement kept : b.list("chats")) {
                JsonObject item = kept.getAsJsonObject();
                if (item.get("id").getAsString().equals(id)) {
                    chat = item;
                    break;
                }
                if (chat == null && item.get("targetId").getAsString().equals(targetId)) chat = item;
            }
            if (chat == null) {
                chat = new JsonObject();
                chat.addProperty("id", "chat-" + (b.list("chats").size() + 1));
                chat.addProperty("targetId", targetId);
                chat.addProperty("name", call.text("name", ""));
                b.list("chats").add(chat);
            }
            chat.addProperty("unRead", 0);
            return chat;
        });
        // Answers the number of chats left.
        b.route("POST", "chats/delete", call -> {
            JsonArray chats = b.list("chats");
            chats.remove(EventBackend.byId(chats, call));
            return chats.size();
        });
    }
}
