package standin;

import android.content.Context;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.qingyuan.ServerSettings;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test helpers. The app reads the server's address when it starts, and Robolectric starts
 * the app before each test: call start() in @BeforeClass and stop() in @AfterClass; restart() (e.g.
 * in @Before) gives fresh sample content at the same address. recordLostRoutes() (in @Before, the
 * app has then started the router) keeps every navigation whose path has no target in LOST.
 */
public final class TestServer {
    private static final Path CONTENT = Paths.get("stubs/standin/content.json");
    private static final String LOST_PATH = "/standin/lost_routes";
    public static final List<Postcard> LOST = new ArrayList<>();
    public static StandInServer server;
    private static int port;

    private TestServer() {
    }

    public static void start() throws IOException {
        server = StandInServer.start(CONTENT, 0);
        port = URI.create(server.baseUrl()).getPort();
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl());
    }

    /** Stops a running server and starts it again at its address with the sample content. */
    public static void restart() throws IOException {
        stop();
        server = StandInServer.start(CONTENT, port);
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper (20 ms of clock a step) until done holds; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void recordLostRoutes() throws ReflectiveOperationException {
        LOST.clear();
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        register.invoke(null, Providers.class.getName());
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(LOST_PATH, meta()));
    }

    /** The last navigation to a path without target, which must be the given one. */
    public static Postcard lost(String path) {
        idleUntil(() -> !LOST.isEmpty());
        Postcard last = LOST.get(LOST.size() - 1);
        if (!path.equals(last.getPath())) {
            throw new AssertionError("navigated to " + last.getPath() + ", not " + path);
        }
        return last;
    }

    private static RouteMeta meta() {
        return RouteMeta.build(RouteType.PROVIDER, Recorder.class, LOST_PATH, "standin", null, -1, Integer.MIN_VALUE);
    }

    public static final class Providers implements IProviderGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> providers) {
            providers.put(DegradeService.class.getName(), meta());
        }
    }

    public static final class Recorder implements DegradeService {
        @Override
        public void onLost(Context context, Postcard postcard) {
            LOST.add(postcard);
        }

        @Override
        public void init(Context context) {
        }
    }
}
