/*
 * The stand-in server's news navigation area (content key "nav"): the channel menu of a type (no type
 * gives "news"; selected channels and the others, each ordered by sort), the top banner url, the
 * channel sort request (new sort values for the listed ids, which become selected; the deleted ids
 * become unselected) and the current weather.
 */
package standin;

import static standin.StandInServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class NavApi implements StandInServer.Api {

    @Override
    public void register(StandInServer server) {
        JsonObject nav = server.content.getAsJsonObject("nav");
        server.route("news/navigation", request -> {
            JsonArray channels = nav.getAsJsonObject("channels").getAsJsonArray(request.param("type", "news"));
            JsonObject menu = new JsonObject();
            menu.add("sub", pick(channels, true));
            menu.add("other", pick(channels, false));
            return ok(menu);
        });
        server.route("news/advert_top", request -> ok(nav.get("banner")));
        server.route("news/navigation/sort", request -> {
            Map<String, String> form = StandInServer.parseQuery(request.body);
            JsonArray sorts = JsonParser.parseString(form.get("sort")).getAsJsonArray();
            JsonArray deleted = JsonParser.parseString(form.get("del_ids")).getAsJsonArray();
            for (Map.Entry<String, JsonElement> channelsOfType : nav.getAsJsonObject("channels").entrySet()) {
                for (JsonElement element : channelsOfType.getValue().getAsJsonArray()) {
                    JsonObject channel = element.getAsJsonObject();
                    for (JsonElement sort : sorts) {
                        if (sort.getAsJsonObject().get("id").getAsString().equals(channel.get("id").getAsString())) {
                            channel.addProperty("sort", sort.getAsJsonObject().get("sort").getAsInt());
                            channel.addProperty("selected", true);
                        }
                    }
                    for (JsonElement id : deleted) {
                        if (id.getAsString().equals(channel.get("id").getAsString())) {
                            channel.addProperty("selected", false);
                        }
                    }
                }
            }
            return ok(null);
        });
        server.route("weather/now", request -> nav.get("weather"));
    }

    /** The selected (or the other) channels of a menu, by sort. */
    private static JsonArray pick(JsonArray channels, boolean selected) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : channels == null ? new JsonArray() : channels) {
            if (e.getAsJsonObject().get("selected").getAsBoolean() == selected) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingInt(c -> c.get("sort").getAsInt()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
