/*
 * The forum part of the stand-in server (NetApi's back end), over the "forum" key of the content:
 * answers are {"code": 0, "msg": "ok", "data": ...}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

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
        registerCirclesAndPosts(server, forum);
    }

    /** The circle list, a circle's tags and a post's detail (select-a-circle and post-detail screens). */
    private static void registerCirclesAndPosts(StandInServer server, JsonObject forum) {
        server.route("bbs/api/subject/all", request -> {
            int publishType = request.intParam("publishType", 0);
            String categoryId = request.param("categoryId", null);
            String keyword = request.param("keyword", "");
            String order = request.intParam("orderType", 1) == 1 ? "heat" : "createTime";
            List<JsonObject> circles = new ArrayList<>();
            for (JsonElement element : forum.getAsJsonArray("subjects")) {
                JsonObject circle = element.getAsJsonObject();
                int use = circle.get("usePostType").getAsInt();
                if ((publishType == 0 || use == 0 || use == publishType)
                        && (categoryId == null || categoryId.equals(circle.get("categoryId").getAsString()))
                        && circle.get("name").getAsString().contains(keyword)) {
                    circles.add(circle);
                }
            }
            circles.sort(Comparator.comparingLong((JsonObject circle) -> circle.get(order).getAsLong()).reversed());
            JsonArray data = new JsonArray();
            circles.forEach(data::add);
            return ok(data);
        });
        server.route("bbs/api/label/subject/all", request -> {
            String subjectId = request.param("subjectId", "");
            String isUse = request.param("isUse", null);
            JsonArray data = new JsonArray();
            for (JsonElement element : forum.getAsJsonArray("labels")) {
                JsonObject label = element.getAsJsonObject();
                if (subjectId.equals(label.get("subjectId").getAsString())
                        && (isUse == null || isUse.equals(label.get("isUse").getAsString()))) {
                    data.add(label);
                }
            }
            return ok(data);
        });
        server.route("bbs/api/post/detail", request -> {
            String id = request.param("id", "");
            for (JsonElement element : forum.getAsJsonArray("posts")) {
                if (id.equals(element.getAsJsonObject().get("id").getAsString())) {
                    JsonObject post = element.getAsJsonObject().deepCopy();
                    JsonArray urls = new JsonArray();
                    for (JsonElement path : post.getAsJsonArray("attachmentImageUrls")) {
                        urls.add(server.baseUrl() + path.getAsString());
                    }
                    post.add("attachmentImageUrls", urls);
                    return ok(post);
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("code", 404);
            answer.addProperty("msg", "no such post: " + id);
            return answer;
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
