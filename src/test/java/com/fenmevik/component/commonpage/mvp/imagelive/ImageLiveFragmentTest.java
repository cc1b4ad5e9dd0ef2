package com.fenmevik.component.commonpage.mvp.imagelive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.R;
import com.fenmevik.component.commonpage.mvp.imagelive.holder.ImageLiveHolder;
import com.fenmevik.component.commonpage.mvp.liveroom.LiveRoomService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import cc.shinichi.library.ImagePreview;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ImageLiveFragmentTest {
    private static StandInServer server;
    private FragmentActivity activity;
    private ImageLiveFragment fragment;
    private RecyclerView list;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(Paths.get("stubs/standin/content.json"), 0);
        System.setProperty("qingyuan.base_url", server.baseUrl());
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        TimeZone.setDefault(null);
    }

    @Test
    public void routedPageRecordsTheVisitAndShowsTheTimeline() {
        open("1");
        await(() -> visits("1") == 1);
        pull("mRefreshListener");
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("1280人 正在观看", text(0, R.id.tv_count));
        assertEquals(" | 2019.06.10", text(1, R.id.image_live_info));
        assertEquals("11:06", text(1, R.id.image_live_name));
        assertEquals(View.VISIBLE, ((ImageLiveHolder) row(1)).getImageLiveImage().getVisibility());
        assertEquals(View.GONE, ((ImageLiveHolder) row(2)).getImageLiveImage().getVisibility());
        pull("mLoadMoreListener");
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyPageStopsLoadingMore() {
        addPosts("few", 3);
        open("few");
        pull("mRefreshListener");
        pull("mLoadMoreListener");
        addPosts("few", 20);
        pull("mLoadMoreListener");
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyRoomShowsOneHiddenRowUntilPostsArrive() {
        addPosts("empty", 0);
        open("1");
        fragment.setData(ArmsUtils.obtainAppComponentFromContext(activity).repositoryManager()
                .obtainRetrofitService(LiveRoomService.class).getLiveDetail("empty", 1).blockingFirst().getData());
        layout();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(0).itemView.findViewById(R.id.llImageLive).getVisibility());
        assertEquals("0人 正在观看", text(0, R.id.tv_count));

        addPosts("empty", 2);
        pull("mRefreshListener");
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(0).itemView.findViewById(R.id.llImageLive).getVisibility());
    }

    @Test
    public void tappingAnImageOpensThePreviewOnThatImage() {
        open("1");
        pull("mRefreshListener");
        // Row 2 has no thumb: row 3 shows the third image.
        ((ImageLiveHolder) row(3)).getImageLiveImage().performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, preview.getIntExtra(ImagePreview.EXTRA_INDEX, -1));
        assertEquals("http://127.0.0.1:8723/live/109.jpg", preview.getStringArrayListExtra(ImagePreview.EXTRA_IMAGES).get(2));
    }

    private void open(String id) {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = (ImageLiveFragment) ARouter.getInstance().build("/common_page/common_page_image_live_fragment")
                .withString("id", id).navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = fragment.getView().findViewById(R.id.recyclerView);
    }

    /** Runs the page's refresh or load-more listener and lets the request answer. */
    private void pull(String listener) {
        try {
            SmartRefreshLayout layout = fragment.getView().findViewById(R.id.refresh_layout);
            Field field = SmartRefreshLayout.class.getDeclaredField(listener);
            field.setAccessible(true);
            Object l = field.get(layout);
            if (l instanceof OnRefreshListener) {
                ((OnRefreshListener) l).onRefresh(layout);
            } else {
                ((OnLoadMoreListener) l).onLoadMore(layout);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        long end = System.currentTimeMillis() + 600;
        await(() -> System.currentTimeMillis() > end);
        layout();
    }

    private void layout() {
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

    /** Adds older posts to the room (made if new). */
    private static void addPosts(String roomId, int count) {
        synchronized (server) {
            JsonObject room = null;
            JsonArray rooms = server.content.getAsJsonObject("live").getAsJsonArray("rooms");
            for (JsonElement r : rooms) {
                room = r.getAsJsonObject().get("id").getAsString().equals(roomId) ? r.getAsJsonObject() : room;
            }
            if (room == null) {
                room = new JsonObject();
                room.addProperty("id", roomId);
                room.addProperty("hits_fake", "0");
                room.add("newslist", new JsonArray());
                rooms.add(room);
            }
            JsonArray posts = room.getAsJsonArray("newslist");
            for (int i = 0; i < count; i++) {
                JsonObject post = new JsonObject();
                post.addProperty("created_at", 1560000000L - posts.size());
                posts.add(post);
            }
        }
    }

    private static int visits(String id) {
        synchronized (server) {
            JsonElement visits = server.content.getAsJsonObject("live").getAsJsonObject("visits").get(id);
            return visits == null ? 0 : visits.getAsInt();
        }
    }

    /** Runs the main looper until the condition holds. */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertTrue("timed out", System.currentTimeMillis() < end);
            LockSupport.parkNanos(20_000_000L);
        }
    }
}
