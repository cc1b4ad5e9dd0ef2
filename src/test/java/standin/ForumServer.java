package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fenmevik.qingyuan.ServerSettings;

import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: the stand-in server on a free port with the sample content, set as the app's base URL. */
public final class ForumServer {
    private ForumServer() {
    }

    public static StandInServer start() throws IOException {
        StandInServer server = StandInServer.start(Paths.get("stubs/standin/content.json"), 0);
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl());
        return server;
    }

    /** Runs the main looper until the condition holds: the answers come from the network threads. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
