package com.fenmevik.component.newstwo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.qingyuan.ServerSettings;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Base of the town map, matrix sub-menu and activity/tip tab tests: the stand-in server, helpers. */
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

    protected static void startServer(int port) throws Exception {
        server = StandInServer.start(Paths.get("stubs/standin/content.json"), port);
        System.setProperty(ServerSettings.BASE_URL_PROPERTY, server.baseUrl());
    }

    /** Runs the main looper until the condition holds (answers come from the network thread). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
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
    protected static <T extends Activity> T launch(Postcard postcard) throws ClassNotFoundException {
        postcard.navigation();
        Intent intent = nextStarted();
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A plain activity at a path of the larger app: the request built for it starts and can be read. */
    protected static void recordRoute(String path) {
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(routes -> routes.put(path, RouteMeta.build(RouteType.ACTIVITY, Activity.class, path, group, 0, 0)));
    }

    protected static void assertTabs(View root, int tabsId, String... titles) {
        SlidingTabLayout tabs = root.findViewById(tabsId);
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
    }

    protected static Fragment page(View root, int pagerId, int position) {
        ViewPager pager = root.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }
}
