package com.fenmevik.component.newstwo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.qingyuan.ServerSettings;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Base of the tests of the town map, the matrix sub-menu and the activity/tip tabs: the stand-in server and helpers. */
public abstract class MapTestSupport {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        startServer(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The stand-in server with the sample content on the port (0: a free one), set as the app's base URL. */
    protected static void startServer(int port) throws Exception {
        server = StandInServer.start(Paths.get("stubs/standin/content.json"), port);
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl());
    }

    /** Runs the main looper until the condition holds: answers arrive from the network thread. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Follows the route as the app does and shows the activity it starts. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Postcard postcard) throws ClassNotFoundException {
        postcard.navigation();
        Intent intent = nextStarted();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Gives a path of the larger app a plain activity, so the request built for it is started and can be read. */
    public static void recordRoute(String path) {
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(routes -> routes.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, group, 0, 0)));
    }
}
