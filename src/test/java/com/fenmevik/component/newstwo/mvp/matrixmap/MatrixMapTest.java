/*
 * Opens the matrix map activity through its route with id 1001 and checks the blocks BlueMapView
 * shows for that list: one TextView child per block, 20 for this id. The tests cover the toolbar
 * title and the fragment argument, block positions as fractions of the map's size, the drawable
 * shown for a known town, tap routing by block type, and the error view with retry. openMap must
 * run first, because it sets the activity and map fields that item and the tests read.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestServer.idleUntil;
import static standin.TestServer.lost;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.MapTestSupport;
import com.fenmevik.component.newstwo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import standin.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MatrixMapTest extends MapTestSupport {
    private MatrixMapActivity activity;
    private BlueMapView map;

    /**
     * items is the expected child count. openMap(0) returns at once, because a count of zero
     * already holds before anything loads.
     */
    private void openMap(int items) throws Exception {
        activity = launch(ARouter.getInstance().build("/news/news_micromatrix_map_activity").withString("id", "1001"));
        map = activity.findViewById(R.id.blueMapView);
        idleUntil(() -> map.getChildCount() == items);
    }

    /** The item of the block at this index of list 1001. */
    private TextView item(int index) {
        return (TextView) map.getChildAt(index);
    }

    @Test
    public void mapActivityShowsTheBlocksOfItsId() throws Exception {
        openMap(20);
        assertEquals("庆元号", ((TextView) activity.findViewById(R.id.public_toolbar_title)).getText().toString());
        MatrixMapFragment fragment = (MatrixMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.containerId);
        // The id given to the route reaches the fragment as its id argument.
        assertEquals("1001", fragment.getArguments().getString("id"));
        assertEquals("濛洲街道", item(0).getText().toString());
        assertEquals("县直部门", item(19).getText().toString());
    }

    @Test
    public void aKnownTownSitsAtItsSpotAndAnUnknownNameAtTheCorner() throws Exception {
        openMap(20);
        // Runs main-looper tasks delayed by up to 100 ms before the children's positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        TextView town = item(4);
        assertEquals("荷地镇", town.getText().toString());
        // The expected left edge is the map width times 0.648, cast to int, so any fraction of a
        // pixel is dropped.
        assertEquals((int) (0.648 * map.getWidth()), town.getLeft());
        assertEquals((int) (0.5017921146953405 * map.getHeight()), town.getTop());
        assertEquals(R.drawable.hedizhen, shadowOf(town.getCompoundDrawables()[1]).getCreatedFromResId());
        // Block 19 has no known spot, so it sits at 0,0 and gets the loading drawable.
        assertEquals(0, item(19).getLeft());
        assertEquals(0, item(19).getTop());
        assertEquals(R.drawable.loading, shadowOf(item(19).getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void aTapRoutesByBlockType() throws Exception {
        openMap(20);
        // A town block tap passes the block's id and name to the town detail route.
        item(0).performClick();
        Bundle extras = lost("/news/news_town_index_detail_activity").getExtras();
        assertEquals("3001", extras.getString("id"));
        assertEquals("濛洲街道", extras.getString("name"));
        item(3).performClick();
        assertEquals("3004", lost("/news/news_town_index_detail_activity").getExtras().getString("id"));
        // Block 19 is of the other type, so its tap goes to the news list route with title and
        // category_town_id extras instead.
        item(19).performClick();
        extras = lost("/news/news_list_activity").getExtras();
        assertEquals("3101", extras.getString("id"));
        assertEquals("县直部门", extras.getString("title"));
        assertEquals("600", extras.getString("category_town_id"));
    }

    @Test
    public void aFailedLoadShowsTheErrorAndRetryLoadsAgain() throws Exception {
        TestServer.stop();
        // With the server stopped, openMap(0) returns at once and leaves the error view to be
        // awaited below.
        openMap(0);
        View error = activity.findViewById(com.fenmevik.component.commonres.R.id.commonres_error);
        idleUntil(() -> error.getVisibility() == View.VISIBLE);
        // The map stays hidden while the error view is shown.
        assertEquals(View.GONE, map.getVisibility());
        TestServer.restart();
        error.performClick();
        idleUntil(() -> map.getChildCount() == 20);
        // After a successful retry, the map shows again with all 20 blocks.
        assertEquals(View.VISIBLE, map.getVisibility());
    }
}
