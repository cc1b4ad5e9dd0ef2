/*
 * The forum part of the stand-in server (NetApi's back end), over the "forum" key of the content:
 * answers are {"code": 0, "msg": "ok", "data": ...}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ForumApi implements StandInServer.Api {

    @Override
    public void register(StandInServer server) {
        JsonObject forum = server.content.getAsJsonObject("forum");
        server.route("bbs/api/subject/list", request -> {
            String recommend = request.param("recommend", null);
            int size = request.intParam("size", 10);
            JsonArray records = new JsonArray();
            for (JsonElement subject : forum.getAsJsonArray("subjects")) {
                if (records.size() < size && (recommend == null
                        || recommend.equals(subject.getAsJsonObject().get("recommend").getAsString()))) {
                    records.add(subject);
                }
            }
            JsonObject page = new JsonObject();
            page.add("records", records);
            return ok(page);
        });
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }
}
