/* The tips of the stand-in server: GET /tip/list?page=N gives page N (from 1) of "tips", newest first, 10 a page. */
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class TipApi implements StandInServer.Api {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(StandInServer server) {
        server.route("/tip/list", request -> {
            List<JsonElement> tips = new ArrayList<>();
            server.content.getAsJsonArray("tips").forEach(tips::add);
            tips.sort(Comparator.comparingLong((JsonElement t) -> t.getAsJsonObject().get("create_at").getAsLong()).reversed());
            return StandInServer.ok(StandInServer.slice(tips, (request.intParam("page", 1) - 1) * PAGE_SIZE, PAGE_SIZE));
        });
    }
}
