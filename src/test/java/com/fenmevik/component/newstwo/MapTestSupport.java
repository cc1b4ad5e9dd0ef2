/*
 * Shared set-up for the map, matrix sub-menu and activity/tip tests: one test server per class,
 * route recording before each test, and a main-looper drain after it. launch follows an ARouter
 * postcard, takes the intent that Robolectric recorded as started, and builds that activity class
 * with that intent, so screens open the same way the app opens them. assertTabs and page read the
 * tab titles and the pager fragments of a shown screen.
 */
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
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.TestServer;

/** Base of the town map, matrix sub-menu and activity/tip tab tests. */
public abstract class MapTestSupport {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Before
    public void recordLostRoutes() throws Exception {
        TestServer.recordLostRoutes();
    }

    /** Runs what the test left queued: ButterKnife re-enables its clicks from there. */
    @After
    public void runQueuedTasks() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Follows the route as the app does and shows the activity it starts. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Postcard postcard) throws ClassNotFoundException {
        postcard.navigation();
        // Under Robolectric the start only queues the intent on the shadow application, and this
        // call takes it from that queue.
        Intent intent = nextStarted();
        // The class comes from the intent's component, so the cast to T is unchecked, and a class
        // mismatch shows up only where the caller assigns the result.
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    protected static Intent nextStarted() {
        // Each call consumes one queued start, and the call returns null once the queue is empty.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void assertTabs(View root, int tabsId, String... titles) {
        SlidingTabLayout tabs = root.findViewById(tabsId);
        // The counts are compared first, so an extra or missing tab fails before any title is
        // compared.
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
        }
    }

    protected static Fragment page(View root, int pagerId, int position) {
        ViewPager pager = root.findViewById(pagerId);
        // The pager's adapter must be a FragmentPagerAdapter, and positions are zero-based in tab
        // order.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }
}
