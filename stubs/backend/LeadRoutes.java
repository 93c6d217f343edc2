// Stand-in for the event backend: its answer to a lead scanned at a booth.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LeadRoutes {
    private LeadRoutes() {}

    static void register(EventBackend b) {
        // The scanned code is a member's QR code hash: the member is kept among the user's leads and
        // named by id. A code no member has is answered in the error part.
        b.route("POST", "leads/scan", call -> {
            String code = call.text("qrCode", "");
            for (JsonElement person : b.list("people")) {
                JsonElement hash = person.getAsJsonObject().get("qrCodeHash");
                if (hash == null || !hash.getAsString().equals(code)) continue;
                JsonObject lead = new JsonObject();
                lead.add("userId", person.getAsJsonObject().get("id"));
                b.list("leads").add(lead);
                return new EventBackend.Reply(lead, person.getAsJsonObject().get("name").getAsString() + " was added to your leads");
            }
            throw new EventBackend.Failure(200, "404", "No member has this code");
        });
    }
}
