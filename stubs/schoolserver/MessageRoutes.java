// Part of the stand-in school server (see SchoolServer): the broadcast messages a user received,
// from the seed's "messages"; their attachments are among the server's files (the seed's "files").
package schoolserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

class MessageRoutes {
    private final SchoolServer server;

    MessageRoutes(SchoolServer server) {
        this.server = server;
        server.route("/api/mobile/broadcast/inbox", this::inbox);
    }

    /** The messages sent to the user in the school's academic year. */
    private JsonObject inbox(SchoolServer.Request request) {
        JsonArray data = new JsonArray();
        for (JsonElement element : server.state.getAsJsonArray("messages")) {
            JsonObject item = element.getAsJsonObject();
            if (SchoolServer.is(item, "schoolId", request.param("schoolid"))
                    && SchoolServer.is(item, "academicyearId", request.param("academicyearId"))
                    && item.getAsJsonArray("userIds").contains(new JsonPrimitive(request.intParam("userid")))) {
                data.add(item);
            }
        }
        return data.size() == 0 ? SchoolServer.refusal("No message found") : SchoolServer.success(data);
    }
}
