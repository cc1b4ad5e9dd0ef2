/*
 * Runs ImageLiveFragment under Robolectric against a local test server whose JSON content the
 * tests read and edit directly. The server starts once for the class, and the default time zone is
 * fixed while the class runs. Each test opens the fragment through its route for room 1 and drives
 * it with refresh and load-more on its SmartRefreshLayout. The list is then laid out at a fixed
 * size, so rows can be looked up by position and their views checked.
 */
package com.fenmevik.component.commonpage.mvp.imagelive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestServer.idleUntil;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.ImageLiveHolder;
import com.fenmevik.component.commonpage.mvp.liveroom.LiveRoomService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

import cc.shinichi.library.ImagePreview;
import standin.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ImageLiveFragmentTest {
    private FragmentActivity activity;
    private ImageLiveFragment fragment;
    private RecyclerView list;

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
        // A fixed zone makes the formatted post dates and times in the rows the same on every
        // machine. stopServer passes null, which restores the JVM's own default.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
        TimeZone.setDefault(null);
    }

    @Before
    public void setUp() throws Exception {
        TestServer.restart();
    }

    /** By its route the page records the visit, then refresh and load-more fill the timeline. */
    @Test
    public void routedPageRecordsTheVisitAndShowsTheTimeline() {
        open();
        // The visit reaches the server asynchronously, so the test first waits until room 1 has a
        // count and only then checks that it is exactly one.
        idleUntil(() -> live().getAsJsonObject("visits").has("1"));
        assertEquals(1, live().getAsJsonObject("visits").get("1").getAsInt());
        pull(true);
        // Room 1 holds 12 posts and pages hold 10, so the first page fills 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("1280人 正在观看", text(0, R.id.tv_count));
        assertEquals(" | 2019.06.10", text(1, R.id.image_live_info));
        assertEquals("11:06", text(1, R.id.image_live_name));
        // Row 1's post has a thumb and row 2's has none, so the image view is shown on one and
        // taken out of layout on the other.
        assertEquals(View.VISIBLE, ((ImageLiveHolder) row(1)).getImageLiveImage().getVisibility());
        assertEquals(View.GONE, ((ImageLiveHolder) row(2)).getImageLiveImage().getVisibility());
        pull(false);
        // Load-more appends the remaining 2 posts.
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyPageStopsLoadingMore() {
        open();
        pull(true);
        pull(false);
        // This third pull gets an empty page.
        pull(false);
        addPosts("1", 20);
        pull(false);
        // Still 12: after the empty page, load-more no longer reaches the server, so the 20 added
        // posts stay unseen until a refresh.
        assertEquals(12, list.getAdapter().getItemCount());

        // a refresh restarts paging: load-more reaches page 2 again
        pull(true);
        assertEquals(10, list.getAdapter().getItemCount());
        pull(false);
        // With 32 posts, page 2 is now full, giving 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyRoomShowsOneHiddenRowUntilPostsArrive() {
        open();
        // Feeds the fragment room 2's detail, fetched straight from the app's Retrofit service and
        // blocking for the first result.
        fragment.setData(ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(LiveRoomService.class).getLiveDetail("2", 1).blockingFirst().getData());
        layout();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(0).itemView.findViewById(R.id.llImageLive).getVisibility());
        assertEquals("36人 正在观看", text(0, R.id.tv_count));

        // later loads ask for the room of setData, not the routed one
        addPosts("2", 2);
        pull(true);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(0).itemView.findViewById(R.id.llImageLive).getVisibility());
    }

    @Test
    public void tappingAnImageOpensThePreviewOnThatImage() {
        open();
        pull(true);
        // Row 2 has no thumb: row 3 shows the third image.
        ((ImageLiveHolder) row(3)).getImageLiveImage().performClick();
        // The preview opens as an activity, so its intent is read from the shadow activity's
        // started list.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, preview.getIntExtra(ImagePreview.EXTRA_INDEX, -1));
        assertEquals("http://127.0.0.1:8723/live/109.jpg", preview.getStringArrayListExtra(ImagePreview.EXTRA_IMAGES).get(2));
    }

    @Test
    public void aFailedLoadShowsTheErrorViewAndRetryReloadsAndAFailedLoadMoreAsksForItsPageAgain() throws Exception {
        // With the server down, every request fails until it is restarted.
        TestServer.stop();
        open();
        ((SmartRefreshLayout) fragment.getView().findViewById(R.id.refresh_layout)).autoRefresh();
        View error = fragment.getView().findViewById(R.id.commonres_error);
        // three retries two seconds apart come first
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        TestServer.restart();
        error.performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, error.getVisibility());

        TestServer.stop();
        // This load-more fails. The next one, with the server back, must ask for page 2 again, and
        // its 2 posts bring the list to 12.
        pull(false);
        TestServer.restart();
        pull(false);
        assertEquals(12, list.getAdapter().getItemCount());
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so the fragment can be
        // added right away.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built through its ARouter path with id 1, so the room comes from the routed argument.
        fragment = (ImageLiveFragment) ARouter.getInstance().build("/common_page/common_page_image_live_fragment")
                .withString("id", "1").navigation();
        // commitNow creates the fragment's view before the next line looks up the list in it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = fragment.getView().findViewById(R.id.recyclerView);
    }

    /** Pulls to refresh or to load more and waits until the layout has settled again. */
    private void pull(boolean refresh) {
        SmartRefreshLayout layout = fragment.getView().findViewById(R.id.refresh_layout);
        // autoRefresh and autoLoadMore act only from the idle state, so waiting first keeps a pull
        // from being dropped while an earlier one runs. The wait afterwards lasts until the load
        // has finished.
        idleUntil(() -> layout.getState() == RefreshState.None);
        if (refresh) {
            layout.autoRefresh();
        } else {
            layout.autoLoadMore();
        }
        idleUntil(() -> layout.getState() == RefreshState.None);
        layout();
    }

    private void layout() {
        // An exact 1080 by 20000 size is tall enough to lay out every row of these short lists.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so this
        // makes row() work for every position.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    private RecyclerView.ViewHolder row(int position) {
        return list.findViewHolderForAdapterPosition(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).itemView.findViewById(id)).getText().toString();
    }

    private static JsonObject live() {
        return TestServer.server.content.getAsJsonObject("live");
    }

    /** Adds posts older than the others to the room. */
    private static void addPosts(String roomId, int count) {
        // Holds the server object's lock while adding to its content, so code that locks the same
        // object waits for the whole batch.
        synchronized (TestServer.server) {
            for (JsonElement room : live().getAsJsonArray("rooms")) {
                if (room.getAsJsonObject().get("id").getAsString().equals(roomId)) {
                    for (int i = 0; i < count; i++) {
                        JsonObject post = new JsonObject();
                        // Each new post is one second older than the one before it.
                        post.addProperty("created_at", 1560000000L - i);
                        room.getAsJsonObject().getAsJsonArray("newslist").add(post);
                    }
                }
            }
        }
    }
}
