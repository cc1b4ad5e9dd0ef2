/*
 * Stand-in server area of the town map and the matrix sub-menu (part of the app's own API, see
 * StandInServer): the blocks of a list id, a page at a time, and the sub navigation of an id.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class MapApi implements StandInServer.Api {
    static final int PAGE_SIZE = 20;

    @Override
    public void register(StandInServer server) {
        JsonObject map = server.content.getAsJsonObject("map");
        server.route("api/news/list", request -> {
            JsonArray blocks = listOf(map, "lists", request.param("id", ""));
            JsonObject data = new JsonObject();
            data.add("block", StandInServer.slice(blocks.asList(), request.intParam("page", 0) * PAGE_SIZE, PAGE_SIZE));
            return StandInServer.ok(data);
        });
        server.route("api/news/sub_nav", request -> {
            JsonObject data = new JsonObject();
            data.add("sub", listOf(map, "sub_nav", request.param("id", "")));
            return StandInServer.ok(data);
        });
    }

    /** The entries kept under group/id; an id with none has an empty list. */
    private static JsonArray listOf(JsonObject map, String group, String id) {
        JsonElement list = map.getAsJsonObject(group).get(id);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }
}
