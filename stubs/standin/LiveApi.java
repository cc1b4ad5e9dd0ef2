/*
 * Stand-in server area for the image-text live rooms (content key "live"): a room's posts a page
 * at a time, newest first, with the room's created_at and hits_fake; visits counted per id.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class LiveApi implements StandInServer.Api {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        JsonObject live = server.content.getAsJsonObject("live");
        server.route("api/live/detail", request -> {
            JsonObject room = room(live, request.param("id", ""));
            List<JsonElement> posts = new ArrayList<>();
            room.getAsJsonArray("newslist").forEach(posts::add);
            posts.sort(Comparator.comparingLong((JsonElement p) -> p.getAsJsonObject().get("created_at").getAsLong()).reversed());
            JsonObject data = room.deepCopy();
            data.add("newslist", StandInServer.slice(posts, (request.intParam("page", 1) - 1) * PAGE_SIZE, PAGE_SIZE));
            return StandInServer.ok(data);
        });
        server.route("api/live/visit", request -> {
            String id = request.param("id", "");
            JsonObject visits = live.getAsJsonObject("visits");
            int count = visits.has(id) ? visits.get(id).getAsInt() + 1 : 1;
            visits.addProperty(id, count);
            return StandInServer.ok(new JsonPrimitive(count));
        });
    }

    private static JsonObject room(JsonObject live, String id) {
        for (JsonElement room : live.getAsJsonArray("rooms")) {
            if (room.getAsJsonObject().get("id").getAsString().equals(id)) {
                return room.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no live room " + id);
    }
}
