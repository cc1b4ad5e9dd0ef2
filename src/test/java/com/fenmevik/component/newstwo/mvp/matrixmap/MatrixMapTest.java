package com.fenmevik.component.newstwo.mvp.matrixmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.MapTestSupport;
import com.fenmevik.component.newstwo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
public class MatrixMapTest extends MapTestSupport {
    private MatrixMapActivity activity;

    private BlueMapView openMap() throws Exception {
        activity = launch(ARouter.getInstance().build("/news/news_micromatrix_map_activity").withString("id", "1001"));
        return activity.findViewById(R.id.blueMapView);
    }

    private BlueMapView loadedMap() throws Exception {
        BlueMapView map = openMap();
        waitFor(() -> map.getChildCount() == 20);
        return map;
    }

    private static TextView item(BlueMapView map, String name) {
        for (int i = 0; i < map.getChildCount(); i++) {
            TextView item = (TextView) map.getChildAt(i);
            if (name.contentEquals(item.getText())) {
                return item;
            }
        }
        throw new AssertionError("no item " + name);
    }

    @Test
    public void mapActivityShowsTheBlocksOfItsId() throws Exception {
        BlueMapView map = loadedMap();
        assertEquals("庆元号", ((TextView) activity.findViewById(R.id.public_toolbar_title)).getText().toString());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.containerId);
        assertTrue(fragment instanceof MatrixMapFragment);
        assertEquals("1001", fragment.getArguments().getString("id"));
        assertEquals("濛洲街道", ((TextView) map.getChildAt(0)).getText().toString());
        assertEquals("县直部门", ((TextView) map.getChildAt(19)).getText().toString());
    }

    @Test
    public void aKnownTownSitsAtItsSpotAndAnUnknownNameAtTheCorner() throws Exception {
        BlueMapView map = loadedMap();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView town = item(map, "荷地镇");
        TextView unknown = item(map, "县直部门");
        assertTrue(map.getWidth() > 0 && map.getHeight() > 0);
        assertEquals((int) (0.648 * map.getWidth()), town.getLeft());
        assertEquals((int) (0.5017921146953405 * map.getHeight()), town.getTop());
        assertEquals(0, unknown.getLeft());
        assertEquals(0, unknown.getTop());
        assertEquals(R.drawable.hedizhen, shadowOf(town.getCompoundDrawables()[1]).getCreatedFromResId());
        assertEquals(R.drawable.loading, shadowOf(unknown.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void aTapRoutesByBlockType() throws Exception {
        BlueMapView map = loadedMap();
        recordRoute("/news/news_town_index_detail_activity");
        item(map, "濛洲街道").performClick();
        Intent detail = nextStarted();
        assertEquals("3001", detail.getStringExtra("id"));
        assertEquals("濛洲街道", detail.getStringExtra("name"));
        item(map, "竹口镇").performClick();
        assertEquals("3004", nextStarted().getStringExtra("id"));

        item(map, "县直部门").performClick();
        assertNull(nextStarted());
        recordRoute("/news/news_list_activity");
        item(map, "县直部门").performClick();
        Intent list = nextStarted();
        assertEquals("3101", list.getStringExtra("id"));
        assertEquals("县直部门", list.getStringExtra("title"));
        assertEquals("600", list.getStringExtra("category_town_id"));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsAgain() throws Exception {
        int port = URI.create(server.baseUrl()).getPort();
        server.stop();
        BlueMapView map = openMap();
        View error = activity.findViewById(com.fenmevik.component.commonres.R.id.commonres_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, map.getVisibility());

        startServer(port);
        error.performClick();
        waitFor(() -> map.getChildCount() == 20);
    }
}
